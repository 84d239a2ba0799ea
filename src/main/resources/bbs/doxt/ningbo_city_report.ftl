<#-- 宁波市月度对比报告（NingBoMonthWordeTemplate ← NingBoDataAssembly；批次内本月与上月） -->
<#include "common.ftl">
<#macro stats label m>
<@h label/>
<@kv "店铺总数" m.total/>
<@kv "缺营业执照户数" m.yyzzamount/>
<@kv "缺营业执照率(%)" m.yyzzper/>
<@kv "缺许可证户数" m.xkzamount/>
<@kv "缺许可证率(%)" m.xkzper/>
</#macro>
<#macro cell text bold=false><w:tc><w:p><w:r><#if bold><w:rPr><w:b/></w:rPr></#if><w:t>${v(text)}</w:t></w:r></w:p></w:tc></#macro>
<#macro fenqu label list>
<@h label/>
<#local cols = [["AREA", "分区"], ["total", "店铺总数"], ["yyzzamount", "缺营业执照"], ["yyzzper", "缺营业执照率(%)"], ["DyBhyyzz", "较上月"], ["xkzamount", "缺许可证"], ["xkzper", "缺许可证率(%)"], ["DyBhxkz", "较上月"]]>
<w:tbl><w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<w:tblGrid><#list cols as c><w:gridCol w:w="1200"/></#list></w:tblGrid>
<w:tr><#list cols as c><@cell c[1] true/></#list></w:tr>
<#list list as row><w:tr><#list cols as c><@cell row[c[0]]!""/></#list></w:tr>
</#list></w:tbl>
</#macro>
<#macro part no name sy dy bhyyzz bhxkz list>
<@h no + "、" + name/>
<@stats name + "（截至" + monthSy + "月）" sy/>
<@stats name + "（截至" + monthdy + "月）" dy/>
<@kv "缺营业执照率较上月" bhyyzz/>
<@kv "缺许可证率较上月" bhxkz/>
<@fenqu name + "各分区（截至" + monthdy + "月）" list/>
</#macro>
<@open/>
<@heading title/>
<@kv "数据来源" origin/>
<@kv "监测平台" sourcetxt_elma + " " + sourcetxt_baidu + " " + sourcetxt_meituan/>
<@kv "报告日期" datetime/>
<@kv "监测内容" contents/>
<@kv "监测地区" area/>
<@kv "报告单位" company/>
<@kv "单位网址" company_url/>
<@kv "本月" monthdy + "月"/>
<@kv "上月" monthSy + "月"/>
<@part "一" "三大平台" dataSy dataDy DyBhSptyyzz DyBhSptxkz FenQuSanDa/>
<@part "二" sourcetxt_elma ElmdataSy ElmdataDy DyBhElmyyzz DyBhElmxkz FenQuElm/>
<@part "三" sourcetxt_baidu BaiDudataSy BaiDudataDy DyBhBdyyzz DyBhBdxkz FenQuBaiDu/>
<@part "四" sourcetxt_meituan MeiTuandataSy MeiTuandataDy DyBhMtyyzz DyBhvxkz FenQuMeiTuan/>
<@close/>
