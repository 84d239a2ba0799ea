<#include "common.ftl">
<#-- 城市分区对比（FenQuDuiBiDataAssembly）：本月、上月、上上月 -->
<#macro s5 label m>
<@h label/>
<@kv "监测总数" m.total/>
<@kv "缺营业执照" m.yyzzamount/>
<@kv "缺营业执照比例（%）" m.yyzzper/>
<@kv "缺许可证" m.xkzamount/>
<@kv "缺许可证比例（%）" m.xkzper/>
</#macro>
<#macro mapTable label list cols heads>
<@h label/>
<#if list?is_sequence && list?has_content>
<w:tbl><w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<w:tblGrid><#list cols as k><w:gridCol w:w="1500"/></#list></w:tblGrid>
<w:tr><#list heads as x><w:tc><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>${v(x)}</w:t></w:r></w:p></w:tc></#list></w:tr>
<#list list as row><w:tr><#list cols as k><w:tc><w:p><w:r><w:t>${v(row[k]!"")}</w:t></w:r></w:p></w:tc></#list></w:tr>
</#list></w:tbl>
<#else><@p "无数据"/></#if>
</#macro>
<#assign fqCols = ["AREA", "total", "yyzzamount", "yyzzper", "xkzamount", "xkzper"]>
<#assign fqHeads = ["分区", "总数", "缺营业执照", "缺营业执照比例（%）", "缺许可证", "缺许可证比例（%）"]>
<#assign months = [monthSsy?c + "月", monthSy?c + "月", monthdy + "月"]>
<@open/>
<@heading area + title/>
<@kv "来源" origin/>
<@kv "内容" contents/>
<@kv "平台" sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan/>
<@kv "编制单位" company/>
<@kv "网址" company_url/>
<@kv "日期" datetime/>

<@h "一、汇总简报"/>
<@s5 "三大平台（截至" + monthdy + "月）" dataDy/>
<@s5 "三大平台（截至" + monthSy?c + "月）" dataSy/>
<@s5 "三大平台（截至" + monthSsy?c + "月）" dataSsy/>
<@kv "三大平台缺营业执照比例较上月" DyBhSptyyzz/>
<@kv "三大平台缺许可证比例较上月" DyBhSptxkz/>
<@s5 sourcetxt_elma + "（截至" + monthdy + "月）" ElmdataDy/>
<@s5 sourcetxt_elma + "（截至" + monthSy?c + "月）" ElmdataSy/>
<@s5 sourcetxt_elma + "（截至" + monthSsy?c + "月）" ElmdataSsy/>
<@kv sourcetxt_elma + "缺营业执照比例较上月" DyBhElmyyzz/>
<@kv sourcetxt_elma + "缺许可证比例较上月" DyBhElmxkz/>
<@s5 sourcetxt_baidu + "（截至" + monthdy + "月）" BaiDudataDy/>
<@s5 sourcetxt_baidu + "（截至" + monthSy?c + "月）" BaiDudataSy/>
<@s5 sourcetxt_baidu + "（截至" + monthSsy?c + "月）" BaiDudataSsy/>
<@kv sourcetxt_baidu + "缺营业执照比例较上月" DyBhBdyyzz/>
<@kv sourcetxt_baidu + "缺许可证比例较上月" DyBhBdxkz/>
<@s5 sourcetxt_meituan + "（截至" + monthdy + "月）" MeiTuandataDy/>
<@s5 sourcetxt_meituan + "（截至" + monthSy?c + "月）" MeiTuandataSy/>
<@s5 sourcetxt_meituan + "（截至" + monthSsy?c + "月）" MeiTuandataSsy/>
<@kv sourcetxt_meituan + "缺营业执照比例较上月" DyBhMtyyzz/>
<@kv sourcetxt_meituan + "缺许可证比例较上月" DyBhvxkz/>

<@h "二、各分区统计"/>
<@mapTable "三大平台" FenQuSanDa fqCols fqHeads/>
<@mapTable sourcetxt_elma FenQuElm fqCols fqHeads/>
<@mapTable sourcetxt_baidu FenQuBaiDu fqCols fqHeads/>
<@mapTable sourcetxt_meituan FenQuMeiTuan fqCols fqHeads/>
<@p "各分区缺营业执照"/>
<@chart 1/>
<@p "各分区缺许可证"/>
<@chart 2/>
<@p "三大平台缺营业执照分区占比"/>
<@chart 3/>
<@p "三大平台缺许可证分区占比"/>
<@chart 4/>

<@h "三、近三个月缺营业执照对比"/>
<#assign yyCols = ["month", "total", "yyzz", "yyzzwqs"]>
<#assign yyHeads = ["月份", "总数", "缺营业执照", "有营业执照"]>
<@mapTable sourcetxt_elma QyyzzdbElm yyCols yyHeads/>
<@chart 5/>
<@mapTable sourcetxt_baidu QyyzzdbBd yyCols yyHeads/>
<@chart 6/>
<@mapTable sourcetxt_meituan QyyzzdbMt yyCols yyHeads/>
<@chart 7/>
<@h "四、近三个月缺许可证对比"/>
<#assign xkCols = ["month", "total", "xkz", "xkzwqs"]>
<#assign xkHeads = ["月份", "总数", "缺许可证", "有许可证"]>
<@mapTable sourcetxt_elma QXkzdbElm xkCols xkHeads/>
<@chart 8/>
<@mapTable sourcetxt_baidu QXkzdbBd xkCols xkHeads/>
<@chart 9/>
<@mapTable sourcetxt_meituan QXkzdbMt xkCols xkHeads/>
<@chart 10/>
<@close [1,2,3,4,5,6,7,8,9,10]>
<@barChart id=1 series=[[sourcetxt_elma, cityname, Elmyyzzdb], [sourcetxt_baidu, cityname, Bdyyzzdb], [sourcetxt_meituan, cityname, Mtyyzzdb]]/>
<@barChart id=2 series=[[sourcetxt_elma, cityname, Elmxkzdb], [sourcetxt_baidu, cityname, Bdxkzdb], [sourcetxt_meituan, cityname, Mtxkzdb]]/>
<@pieChart 3 "缺营业执照" name yyzzdb/>
<@pieChart 4 "缺许可证" name xkzdb/>
<@barChart id=5 series=[["缺营业执照", months, listQyyzzdbElm], ["有营业执照", months, listQyyzzwqsdbElm]]/>
<@barChart id=6 series=[["缺营业执照", months, listQyyzzdbBd], ["有营业执照", months, listQyyzzwqsdbBd]]/>
<@barChart id=7 series=[["缺营业执照", months, listQyyzzdbMt], ["有营业执照", months, listQyyzzwqsdbMt]]/>
<@barChart id=8 series=[["缺许可证", months, listQXkzdbElm], ["有许可证", months, listQXkzwqsdbElm]]/>
<@barChart id=9 series=[["缺许可证", months, listQXkzdbBd], ["有许可证", months, listQXkzwqsdbBd]]/>
<@barChart id=10 series=[["缺许可证", months, listQXkzdbMt], ["有许可证", months, listQXkzwqsdbMt]]/>
</@close>
