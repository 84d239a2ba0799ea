<#include "common.ftl">
<#-- 海口市月报（HAIKOUDataAssembly）；违规表为 String[11] 行 -->
<#macro arrTable label list heads>
<@h label/>
<#if list?is_sequence && list?has_content>
<w:tbl><w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<w:tblGrid><#list heads as x><w:gridCol w:w="850"/></#list></w:tblGrid>
<w:tr><#list heads as x><w:tc><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>${v(x)}</w:t></w:r></w:p></w:tc></#list></w:tr>
<#list list as row><w:tr><#list row as x><w:tc><w:p><w:r><w:t>${v(x!"")}</w:t></w:r></w:p></w:tc></#list></w:tr>
</#list></w:tbl>
<#else><@p "无数据"/></#if>
</#macro>
<#assign heads = ["区域", "总数", "缺营业执照", "缺许可证", "许可证超期", "营业执照疑似假证或失效", "证件模糊不清", "查无许可证", "两证不符", "销量", "违规总计"]>
<@open/>
<@heading title/>
<@kv "来源" origin/>
<@kv "区域" area/>
<@kv "内容" contents/>
<@kv "平台" sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan/>
<@kv "编制单位" company/>
<@kv "网址" company_url/>
<@kv "日期" datetime/>

<@h "一、汇总简报"/>
<@h "上月（" + title1 + "月）"/>
<@kv "监测总数" total1/>
<@kv "缺营业执照" yyzzamount1 + "（" + yyzzper1 + "%）"/>
<@kv "缺许可证" xkzamount1 + "（" + xkzper1 + "%）"/>
<@kv "许可证超期" xkzcq1 + "（" + xkzcqper1 + "%）"/>
<@kv "营业执照疑似假证或失效" yyzzjz1 + "（" + yyzzjzper1 + "%）"/>
<@kv "证件模糊不清" zjmhbq1 + "（" + zjmhbqper1 + "%）"/>
<@kv "查无许可证" cwxkz1 + "（" + cwxkzper1 + "%）"/>
<@kv "两证不符" lzbf1 + "（" + lzbfper1 + "%）"/>
<@h "当月（" + title2 + "月）"/>
<@kv "监测总数" total2/>
<@kv "缺营业执照" yyzzamount2 + "（" + yyzzper2 + "%），" + (yyzzTbl!"")/>
<@kv "缺许可证" xkzamount2 + "（" + xkzper2 + "%），" + (qxkzTbl!"")/>
<@kv "许可证超期" xkzcq2 + "（" + xkzcqper2 + "%），" + (xkzcqTbl!"")/>
<@kv "营业执照疑似假证或失效" yyzzjz2 + "（" + yyzzjzper2 + "%），" + (yyzzjzTbl!"")/>
<@kv "证件模糊不清" zjmhbq2 + "（" + zjmhbqper2 + "%），" + (zjmhbqTbl!"")/>
<@kv "查无许可证" cwxkz2 + "（" + cwxkzper2 + "%），" + (cwxkzTbl!"")/>
<@kv "两证不符" lzbf2 + "（" + lzbfper2 + "%），" + (lzbfTbl!"")/>

<@h "二、监控汇总"/>
<@arrTable "三大平台" SanDaPingTai heads/>
<@arrTable sourcetxt_elma ElmWeiGui heads/>
<@arrTable sourcetxt_baidu BaiDuWeiGui heads/>
<@arrTable sourcetxt_meituan MeiTuanWeiGui heads/>

<@h "三、店铺数量"/>
<@kv sourcetxt_elma elmShangyue + "月 " + elmcount1 + " 家，" + elmDangyue + "月 " + elmcount2 + " 家"/>
<@kv sourcetxt_baidu baiduShangyue + "月 " + baiducount1 + " 家，" + baiduDangyue + "月 " + baiducount2 + " 家"/>
<@kv sourcetxt_meituan meituanShangyue + "月 " + meituancount1 + " 家，" + meituanDangyue + "月 " + meituancount2 + " 家"/>
<@kv "汇总" huizongShangyue + "月 " + huizongtotal1 + " 家，" + huizongDangyue + "月 " + huizongtotal2 + " 家"/>
<@chart 1/>

<@h "四、缺营业执照历史对比"/>
<@kv sourcetxt_elma elmyyzzsy + "月 " + elmyyzzcount1 + " 家，" + elmyyzzdy + "月 " + elmyyzzcount2 + " 家"/>
<@kv sourcetxt_baidu baiduyyzzsy + "月 " + baiduyyzzcount1 + " 家，" + baiduyyzzdy + "月 " + baiduyyzzcount2 + " 家"/>
<@kv sourcetxt_meituan meituanyyzzsy + "月 " + meituanyyzzcount1 + " 家，" + meituanyyzzdy + "月 " + meituanyyzzcount2 + " 家"/>
<@kv "汇总" yyzzhuizongShangyue + "月 " + yyzzhuizongtotal1 + " 家，" + yyzzhuizongDangyue + "月 " + yyzzhuizongtotal2 + " 家"/>
<@chart 2/>

<@h "五、缺许可证历史对比"/>
<@kv sourcetxt_elma elmxkzsy + "月 " + elmxkzcount1 + " 家，" + elmxkzdy + "月 " + elmxkzcount2 + " 家"/>
<@kv sourcetxt_baidu baiduxkzsy + "月 " + baiduxkzcount1 + " 家，" + baiduxkzdy + "月 " + baiduxkzcount2 + " 家"/>
<@kv sourcetxt_meituan meituanxkzsy + "月 " + meituanxkzcount1 + " 家，" + meituanxkzdy + "月 " + meituanxkzcount2 + " 家"/>
<@kv "汇总" xkzhuizongShangyue + "月 " + xkzhuizongtotal1 + " 家，" + xkzhuizongDangyue + "月 " + xkzhuizongtotal2 + " 家"/>
<@chart 3/>

<@h "六、商家评论占比"/>
<@p pinglun/>
<@chart 4/>
<@h "七、热门商圈"/>
<@p remen/>
<@chart 5/>
<@h "八、商圈"/>
<@p dianpu/>
<@chart 6/>
<#assign plats = [sourcetxt_elma, sourcetxt_baidu, sourcetxt_meituan, "汇总"]>
<@close [1,2,3,4,5,6]>
<@barChart id=1 series=[[huizongShangyue + "月", plats, [elmcount1, baiducount1, meituancount1, huizongtotal1]], [huizongDangyue + "月", plats, [elmcount2, baiducount2, meituancount2, huizongtotal2]]]/>
<@barChart id=2 series=[[yyzzhuizongShangyue + "月", plats, [elmyyzzcount1, baiduyyzzcount1, meituanyyzzcount1, yyzzhuizongtotal1]], [yyzzhuizongDangyue + "月", plats, [elmyyzzcount2, baiduyyzzcount2, meituanyyzzcount2, yyzzhuizongtotal2]]]/>
<@barChart id=3 series=[[xkzhuizongShangyue + "月", plats, [elmxkzcount1, baiduxkzcount1, meituanxkzcount1, xkzhuizongtotal1]], [xkzhuizongDangyue + "月", plats, [elmxkzcount2, baiduxkzcount2, meituanxkzcount2, xkzhuizongtotal2]]]/>
<@pieChart 4 "商家评论" list1 list2/>
<@pieChart 5 "热门商圈" ReMenName ReMenDIanPu/>
<@pieChart 6 "商圈" ShangQuanName ShangQuanDIanPu/>
</@close>
