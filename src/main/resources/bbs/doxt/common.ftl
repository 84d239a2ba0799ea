<#-- 报告模板公用宏：Word XML 包（Flat OPC）的框架、段落、表格与图表部件 -->
<#macro open>
<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<pkg:package xmlns:pkg="http://schemas.microsoft.com/office/2006/xmlPackage">
<pkg:part pkg:name="/_rels/.rels" pkg:contentType="application/vnd.openxmlformats-package.relationships+xml"><pkg:xmlData>
<Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships"><Relationship Id="rId1" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument" Target="word/document.xml"/></Relationships>
</pkg:xmlData></pkg:part>
<pkg:part pkg:name="/word/document.xml" pkg:contentType="application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"><pkg:xmlData>
<w:document xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main" xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/relationships" xmlns:wp="http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing" xmlns:a="http://schemas.openxmlformats.org/drawingml/2006/main" xmlns:c="http://schemas.openxmlformats.org/drawingml/2006/chart" xmlns:mc="http://schemas.openxmlformats.org/markup-compatibility/2006" xmlns:w14="http://schemas.microsoft.com/office/word/2010/wordml" mc:Ignorable="w14"><w:body>
</#macro>
<#-- 正文结束；charts：图表编号，关系 rId<编号> 指向 /word/charts/chart<编号>.xml -->
<#macro close charts=[]>
<w:sectPr><w:pgSz w:w="11906" w:h="16838"/><w:pgMar w:top="1440" w:right="1080" w:bottom="1440" w:left="1080" w:header="851" w:footer="992" w:gutter="0"/></w:sectPr>
</w:body></w:document>
</pkg:xmlData></pkg:part>
<pkg:part pkg:name="/word/_rels/document.xml.rels" pkg:contentType="application/vnd.openxmlformats-package.relationships+xml"><pkg:xmlData>
<Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships"><#list charts as id><Relationship Id="rId${id?c}" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart" Target="charts/chart${id?c}.xml"/></#list></Relationships>
</pkg:xmlData></pkg:part>
<#nested>
</pkg:package>
</#macro>
<#-- 值：数字不分组，空值为空 -->
<#function v x=""><#if x?is_number><#return x?c><#elseif x?is_boolean><#return x?c><#elseif x?is_date_like><#return x?string("yyyy-MM-dd")><#elseif x?is_string><#return x?xml><#else><#return ""></#if></#function>
<#macro heading text><w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>${v(text)}</w:t></w:r></w:p></#macro>
<#macro h text><w:p><w:r><w:rPr><w:b/><w:sz w:val="28"/></w:rPr><w:t>${v(text)}</w:t></w:r></w:p></#macro>
<#macro p text><w:p><w:r><w:t xml:space="preserve">${v(text)}</w:t></w:r></w:p></#macro>
<#macro kv label value=""><w:p><w:r><w:t xml:space="preserve">${v(label)}：${v(value)}</w:t></w:r></w:p></#macro>
<#-- 一个 map 的各项 -->
<#macro map label m><@h label/><#if m?is_hash><#list m?keys as k><@kv k m[k]!""/></#list></#if></#macro>
<#-- 一组值 -->
<#macro items label list><w:p><w:r><w:t xml:space="preserve">${v(label)}：<#if list?is_sequence><#list list as x>${v(x)}<#sep>、</#list></#if></w:t></w:r></w:p></#macro>
<#-- 表格：一行一个 map，列为第一行的键（或 cols） -->
<#macro rows label list cols=[]>
<@h label/>
<#if list?is_sequence && list?has_content><#local keys = cols?has_content?then(cols, list[0]?keys)>
<w:tbl><w:tblPr><w:tblStyle w:val="TableGrid"/><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<w:tblGrid><#list keys as k><w:gridCol w:w="1000"/></#list></w:tblGrid>
<w:tr><#list keys as k><w:tc><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>${v(k)}</w:t></w:r></w:p></w:tc></#list></w:tr>
<#list list as row><w:tr><#list keys as k><w:tc><w:p><w:r><w:t>${v(row[k]!"")}</w:t></w:r></w:p></w:tc></#list></w:tr>
</#list></w:tbl>
<#else><@p "无数据"/></#if>
</#macro>
<#-- 正文中的图表（关系 rId<id>） -->
<#macro chart id><w:p><w:r><w:drawing><wp:inline distT="0" distB="0" distL="0" distR="0"><wp:extent cx="5486400" cy="2743200"/><wp:docPr id="${id?c}" name="图表 ${id?c}"/><a:graphic><a:graphicData uri="http://schemas.openxmlformats.org/drawingml/2006/chart"><c:chart r:id="rId${id?c}"/></a:graphicData></a:graphic></wp:inline></w:drawing></w:r></w:p></#macro>
<#macro chartPart id><pkg:part pkg:name="/word/charts/chart${id?c}.xml" pkg:contentType="application/vnd.openxmlformats-officedocument.drawingml.chart+xml"><pkg:xmlData>
<c:chartSpace xmlns:c="http://schemas.openxmlformats.org/drawingml/2006/chart" xmlns:a="http://schemas.openxmlformats.org/drawingml/2006/main" xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/relationships"><c:chart><c:autoTitleDeleted val="0"/><c:plotArea><c:layout/><#nested></c:plotArea><c:legend><c:legendPos val="r"/></c:legend><c:plotVisOnly val="1"/></c:chart></c:chartSpace>
</pkg:xmlData></pkg:part></#macro>
<#-- 缓存点：cat 为 <c:ptCount/><c:pt>… 文本（OfficeUtils.getPieChart）或值的序列 -->
<#macro pts data><#if data?is_sequence><c:ptCount val="${data?size?c}"/><#list data as x><c:pt idx="${x?index?c}"><c:v>${v(x)}</c:v></c:pt></#list><#else>${data!""}</#if></#macro>
<#assign colors = ["4F81BD", "C0504D", "9BBB59", "8064A2", "4BACC6", "F79646"]>
<#macro fill i><c:spPr><a:solidFill><a:srgbClr val="${colors[i % colors?size]}"/></a:solidFill><a:ln w="19050"><a:solidFill><a:srgbClr val="${colors[i % colors?size]}"/></a:solidFill></a:ln></c:spPr></#macro>
<#-- 一个数据系列；points：饼图每个扇区各自着色 -->
<#macro ser name cat val idx=0 points=false><c:ser><c:idx val="${idx?c}"/><c:order val="${idx?c}"/><c:tx><c:v>${v(name)}</c:v></c:tx><@fill idx/><#if points><#list 0..15 as i><c:dPt><c:idx val="${i?c}"/><c:bubble3D val="0"/><@fill i/></c:dPt></#list></#if><c:cat><c:strRef><c:f>Sheet1!$A$2</c:f><c:strCache><@pts cat/></c:strCache></c:strRef></c:cat><c:val><c:numRef><c:f>Sheet1!$B$2</c:f><c:numCache><c:formatCode>General</c:formatCode><@pts val/></c:numCache></c:numRef></c:val></c:ser></#macro>
<#-- 饼图 -->
<#macro pieChart id name cat val><@chartPart id><c:pieChart><c:varyColors val="1"/><@ser name cat val 0 true/></c:pieChart></@chartPart></#macro>
<#-- 柱状图：series 为 [名称, 分类, 值] 的序列 -->
<#macro barChart id series><@chartPart id><c:barChart><c:barDir val="col"/><c:grouping val="clustered"/><c:varyColors val="0"/><#list series as s><@ser s[0] s[1] s[2] s?index/></#list><c:axId val="1"/><c:axId val="2"/></c:barChart><c:catAx><c:axId val="1"/><c:scaling/><c:delete val="0"/><c:axPos val="b"/><c:crossAx val="2"/></c:catAx><c:valAx><c:axId val="2"/><c:scaling/><c:delete val="0"/><c:axPos val="l"/><c:crossAx val="1"/></c:valAx></@chartPart></#macro>
<#-- 折线图：series 为 <c:ser> 文本（OfficeUtils.getZheXianTu）或 [名称, 分类, 值] 的序列 -->
<#macro lineChart id series><@chartPart id><c:lineChart><c:grouping val="standard"/><c:varyColors val="0"/><#if series?is_sequence><#list series as s><@ser s[0] s[1] s[2] s?index/></#list><#else>${series}</#if><c:marker val="1"/><c:axId val="1"/><c:axId val="2"/></c:lineChart><c:catAx><c:axId val="1"/><c:scaling/><c:delete val="0"/><c:axPos val="b"/><c:crossAx val="2"/></c:catAx><c:valAx><c:axId val="2"/><c:scaling/><c:delete val="0"/><c:axPos val="l"/><c:crossAx val="1"/></c:valAx></@chartPart></#macro>
