<#include "common.ftl">
<#-- 省级分区报表（ShengBuFenQuDataAssembly）；违规表为 String[4] 行：城市、总数、缺营业执照、缺许可证 -->
<#macro arrTable label list>
<@h label/>
<#if list?is_sequence && list?has_content>
<w:tbl><w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<w:tblGrid><w:gridCol w:w="2400"/><w:gridCol w:w="2400"/><w:gridCol w:w="2400"/><w:gridCol w:w="2400"/></w:tblGrid>
<w:tr><#list ["城市", "总数", "缺营业执照", "缺许可证"] as x><w:tc><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>${v(x)}</w:t></w:r></w:p></w:tc></#list></w:tr>
<#list list as row><w:tr><#list row as x><w:tc><w:p><w:r><w:t>${v(x!"")}</w:t></w:r></w:p></w:tc></#list></w:tr>
</#list></w:tbl>
<#else><@p "无数据"/></#if>
</#macro>
<@open/>
<@heading parentno + "外卖平台监测报告"/>
<@kv "来源" origin/>
<@kv "内容" contents/>
<@kv "平台" sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan/>
<@kv "编制单位" company/>
<@kv "网址" company_url/>
<@kv "日期" datetime/>

<@h "一、汇总简报"/>
<@kv "监测总数" total/>
<@kv "缺营业执照比例（%）" yyzzper/>
<@kv "缺许可证比例（%）" xkzper/>
<@kv "证照齐全比例（%）" lzdqper/>
<@h sourcetxt_elma/>
<@kv "监测总数" Elmtotal/>
<@kv "缺营业执照" Elmyyzzamount/>
<@kv "缺营业执照比例（%）" Elmyyzzper/>
<@kv "缺许可证" Elmxkzamount/>
<@kv "缺许可证比例（%）" Elmxkzper/>
<@h sourcetxt_baidu/>
<@kv "监测总数" BaiDutotal/>
<@kv "缺营业执照" BaiDuyyzzamount/>
<@kv "缺营业执照比例（%）" BaiDuyyzzper/>
<@kv "缺许可证" BaiDuxkzamount/>
<@kv "缺许可证比例（%）" BaiDuxkzper/>
<@h sourcetxt_meituan/>
<@kv "监测总数" MeiTuantotal/>
<@kv "缺营业执照" MeiTuanyyzzamount/>
<@kv "缺营业执照比例（%）" MeiTuanyyzzper/>
<@kv "缺许可证" MeiTuanxkzamount/>
<@kv "缺许可证比例（%）" MeiTuanxkzper/>

<@h "二、各地市违规汇总"/>
<@arrTable "三大平台" WeiGuiHuiZong/>
<@p "各地市缺证比例（%）"/>
<@chart 1/>
<@arrTable sourcetxt_elma ElmWeiGui/>
<w:p><w:r>${elmkong}</w:r></w:p>
<@arrTable sourcetxt_baidu BaiDuWeiGui/>
<w:p><w:r>${baidukong}</w:r></w:p>
<@arrTable sourcetxt_meituan MeiTuanWeiGui/>
<w:p><w:r>${meituankong}</w:r></w:p>
<@close [1,12,13,14]>
<@barChart id=1 series=[["缺营业执照比例", cityName, yyzzcount], ["缺许可证比例", cityName, xkzcount]]/>
<@barChart id=12 series=[["缺营业执照", cityName, elmyyzzcount], ["缺许可证", cityName, elmxkzcount], ["两证都缺", cityName, elmlzdqcount]]/>
<@barChart id=13 series=[["缺营业执照", cityName, baiduyyzzcount], ["缺许可证", cityName, baiduxkzcount], ["两证都缺", cityName, baidulzdqcount]]/>
<@barChart id=14 series=[["缺营业执照", cityName, meituanyyzzcount], ["缺许可证", cityName, meituanxkzcount], ["两证都缺", cityName, meituanlzdqcount]]/>
</@close>
