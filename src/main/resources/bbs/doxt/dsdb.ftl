<?xml version="1.0" encoding="UTF-8"?>
<#import "common.ftl" as c>
<#-- 城市变动率表（GENERATE_DATA_EXCEL_CITYNO）：cityExcel 每市一行，cityExcelmax 各变动率的最大值/最小值 -->
<#assign groups = [["汇总", ""], ["美团", "mt"], ["饿了么", "elm"], ["百度", "bd"]]>
<#assign pers = [["xz", "新增率(%)"], ["xj", "下架率(%)"], ["sj", "上架率(%)"], ["zzbd", "证照变动率(%)"], ["bd", "变动率(%)"]]>
<#-- 数值（含数字文本）为 Number 单元格，其余为 String -->
<#macro cell x="" style=""><Cell<#if style?has_content> ss:StyleID="${style}"</#if>><#if x?is_number><Data ss:Type="Number">${x?c}</Data><#elseif x?is_string && x?matches(r"-?[0-9]+(\.[0-9]+)?")><Data ss:Type="Number">${x}</Data><#else><Data ss:Type="String">${c.v(x)}</Data></#if></Cell></#macro>
<?mso-application progid="Excel.Sheet"?>
<Workbook xmlns="urn:schemas-microsoft-com:office:spreadsheet" xmlns:ss="urn:schemas-microsoft-com:office:spreadsheet">
<Styles><Style ss:ID="t"><Font ss:Bold="1" ss:Size="14"/></Style><Style ss:ID="h"><Font ss:Bold="1"/><Alignment ss:Horizontal="Center"/></Style></Styles>
<Worksheet ss:Name="城市变动率">
<Table>
<Row><@cell "城市变动率" "t"/></Row>
<Row><Cell ss:MergeAcross="1"/><#list groups as g><Cell ss:MergeAcross="6" ss:StyleID="h"><Data ss:Type="String">${g[0]}</Data></Cell></#list></Row>
<Row><@cell "省份" "h"/><@cell "城市" "h"/><#list groups as g><@cell "期初店铺数" "h"/><@cell "期末店铺数" "h"/><#list pers as p><@cell p[1] "h"/></#list></#list></Row>
<#list cityExcel as row>
<Row><@cell row.province!""/><@cell row.cityno!""/><#list groups as g><@cell row["nums_start" + g[1]]!""/><@cell row["nums_end" + g[1]]!""/><#list pers as p><@cell row[p[0] + "per" + g[1]]!""/></#list></#list></Row>
</#list>
<#list [["max", "最大值"], ["min", "最小值"]] as m>
<Row><@cell m[1] "h"/><Cell/><#list groups as g><Cell/><Cell/><#list pers as p><@cell cityExcelmax[p[0] + "per" + m[0] + g[1]]!""/></#list></#list></Row>
</#list>
</Table>
</Worksheet>
</Workbook>
