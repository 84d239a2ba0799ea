<#include "common.ftl">
<#-- 分区域市报（FenQuShiBaoBiaoDataAssembly）；分区表为 String[8] 行，最后一行为总计 -->
<#macro arrTable label list>
<@h label/>
<#if list?is_sequence && list?has_content>
<w:tbl><w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<w:tblGrid><#list 1..8 as i><w:gridCol w:w="1200"/></#list></w:tblGrid>
<w:tr><#list ["分区", "总数", "缺营业执照", "缺营业执照比例（%）", "缺许可证", "缺许可证比例（%）", "两证都缺", "两证都缺比例（%）"] as x><w:tc><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>${v(x)}</w:t></w:r></w:p></w:tc></#list></w:tr>
<#list list as row><w:tr><#list row as x><w:tc><w:p><w:r><w:t>${v(x!"")}</w:t></w:r></w:p></w:tc></#list></w:tr>
</#list></w:tbl>
<#else><@p "无数据"/></#if>
</#macro>
<#macro s5 label total yyzz yyzzper xkz xkzper>
<@h label/>
<@kv "监测总数" total/>
<@kv "缺营业执照" yyzz + "（" + yyzzper + "%）"/>
<@kv "缺许可证" xkz + "（" + xkzper + "%）"/>
</#macro>
<@open/>
<@heading area + title/>
<@kv "来源" origin/>
<@kv "内容" contents/>
<@kv "平台" sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan/>
<@kv "编制单位" company/>
<@kv "网址" company_url/>
<@kv "日期" datetime/>

<@h "一、汇总简报"/>
<@s5 "三大平台" sandatotal sandayyzzamount sandayyzzper sandaxkzamount sandaxkzper/>
<@s5 sourcetxt_elma elmtotal elmyyzzamount elmyyzzper elmxkzamount elmxkzper/>
<@s5 sourcetxt_baidu baidutotal baiduyyzzamount baiduyyzzper baiduxkzamount baiudxkzper/>
<@s5 sourcetxt_meituan meituantotal meituanyyzzamount meituanyyzzper meituanxkzamount meituanxkzper/>

<@h "二、各分区统计"/>
<@arrTable "三大平台" FenQuSanDa/>
<@arrTable sourcetxt_elma FenQuElm/>
<@arrTable sourcetxt_baidu FenQuBaiDu/>
<@arrTable sourcetxt_meituan FenQuMeiTuan/>

<@h "三、各分区缺营业执照"/>
<@chart 1/>
<@h "四、各分区缺许可证"/>
<@chart 2/>
<@h "五、三大平台缺营业执照分区占比"/>
<@chart 3/>
<@h "六、三大平台缺许可证分区占比"/>
<@chart 4/>
<@close [1,2,3,4]>
<@barChart id=1 series=[[sourcetxt_elma, cityName, elmyyzzacounttotal], [sourcetxt_baidu, cityName, baiduyyzzacounttotal], [sourcetxt_meituan, cityName, meituanyyzzacounttotal]]/>
<@barChart id=2 series=[[sourcetxt_elma, cityName, elmxkzacounttotal], [sourcetxt_baidu, cityName, baiduxkzacounttotal], [sourcetxt_meituan, cityName, meituanxkzacounttotal]]/>
<@pieChart 3 "缺营业执照" BingTuName SanDayyzzacounttotal/>
<@pieChart 4 "缺许可证" BingTuName SanDaxkzacounttotal/>
</@close>
