<?xml version="1.0" encoding="UTF-8"?>
<#import "common.ftl" as c>
<#-- 全国缺失汇总（RESERVE_TEMPLATE_ONE）：citymx 每市一行，汇总及饿了么、百度、美团的缺证数与比率 -->
<#assign groups = [["饿了么", "elm"], ["百度", "bd"], ["美团", "mt"]]>
<#assign heads = ["店铺总数", "缺营业执照数", "缺营业执照率(%)", "缺许可证数", "缺许可证率(%)", "证照齐全数", "证照齐全率(%)"]>
<#-- 数值（含数字文本）为 Number 单元格，其余为 String -->
<#macro cell x="" style=""><Cell<#if style?has_content> ss:StyleID="${style}"</#if>><#if x?is_number><Data ss:Type="Number">${x?c}</Data><#elseif x?is_string && x?matches(r"-?[0-9]+(\.[0-9]+)?")><Data ss:Type="Number">${x}</Data><#else><Data ss:Type="String">${c.v(x)}</Data></#if></Cell></#macro>
<?mso-application progid="Excel.Sheet"?>
<Workbook xmlns="urn:schemas-microsoft-com:office:spreadsheet" xmlns:ss="urn:schemas-microsoft-com:office:spreadsheet">
<Styles><Style ss:ID="t"><Font ss:Bold="1" ss:Size="14"/></Style><Style ss:ID="h"><Font ss:Bold="1"/><Alignment ss:Horizontal="Center"/></Style></Styles>
<Worksheet ss:Name="全国缺失汇总">
<Table>
<Row><@cell "全国缺失汇总" "t"/></Row>
<Row><Cell ss:MergeAcross="1"/><Cell ss:MergeAcross="6" ss:StyleID="h"><Data ss:Type="String">汇总</Data></Cell><#list groups as g><Cell ss:MergeAcross="6" ss:StyleID="h"><Data ss:Type="String">${g[0]}</Data></Cell></#list></Row>
<Row><@cell "省份" "h"/><@cell "城市" "h"/><#list 1..4 as i><#list heads as h><@cell h "h"/></#list></#list></Row>
<#list citymx as row>
<Row><@cell row.province!""/><@cell row.city!""/><#list ["total", "yyzz", "hzqyyzzl", "xkz", "hzqxkzl", "sz", "hzczl"] as k><@cell row[k]!""/></#list><#list groups as g><#list ["total", "yyzz", "qyyzzl", "xkz", "qxkzl", "sz", "czl"] as k><@cell row[g[1] + k]!""/></#list></#list></Row>
</#list>
</Table>
</Worksheet>
</Workbook>
