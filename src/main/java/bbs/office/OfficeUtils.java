/*
 * Builds fragments of Office Open XML as strings: gettable produces a WordprocessingML table,
 * while getPieChart and getZheXianTu produce chart point caches and line-chart series markup.
 * gettable takes the first row of dataList to fix the column count and widths, writes the grid and
 * a full-width title row, then renders each row through gettr_one_start, gettr_one_middle and
 * gettc_start, which wrap every cell with borders, a fill color and font settings. Cell text, the
 * title and chart point values pass through escapeXml; the title and data arguments of
 * getZheXianTu are inserted as given, so callers supply ready-made point markup for them. Each
 * call returns a new string.
 */
package bbs.office;

import bbs.utils.HexAdecimal;
import bbs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; every method builds its result in a local StringBuffer.
 */
public class OfficeUtils {
	/**
	 * 获得表格数据
	 * 
	 * @param dataList
	 * @param columnWidth
	 * @param tableName
	 * @return
	 */
	public  String gettable(List<Object> dataList, List<Long> columnWidth, String tableName) {

		StringBuffer sbf = new StringBuffer();
		sbf.append("<w:tbl>");
		sbf.append(gettblPr());

		// Set from the first row and reused for every later row, so all rows are rendered with the
		// first row's column count: a later row with fewer cells makes columnData.get throw
		// IndexOutOfBoundsException, and extra cells are ignored.
		List<Long> _columnWidth = null;
		// An empty dataList yields only the table properties and the closing tag, with no grid or
		// title row.
		for (int i = 0; i < dataList.size(); i++) {
			// Each element must be a List<String>; another element type fails with
			// ClassCastException where its cells are read.
			@SuppressWarnings("unchecked")
			List<String> columnData = (List<String>) dataList.get(i);

			// For the first row: the grid, then the title row spanning all columns, then the row
			// itself styled as a header (type 1); e.g. a 4-cell first row gives gridSpan 4 and
			// widths 2437, 1242, 1242, 1242.
			if (i == 0) {
				_columnWidth = getcolumnWidth(columnData);
				sbf.append(gettblGrid(_columnWidth));

				sbf.append(get_start_tr(tableName, _columnWidth.size()));
				sbf.append(gettr_one_start(_columnWidth, columnData, 1L));
			} else {
				// Later rows use type 2, the body colors.
				sbf.append(gettr_one_start(_columnWidth, columnData, 2L));
			}
		}
		sbf.append("</w:tbl>");
		return sbf.toString();
	}

	/**
	 * 取得列的宽度
	 * 
	 * @param dataInfo
	 * @return
	 */
	private List<Long> getcolumnWidth(List<String> dataInfo) {
		// Widths are in dxa, twentieths of a point, as the table XML declares: the first column
		// gets 2437 and each other column 1242, so four columns total 2437 + 3 × 1242 = 6163. Only
		// the row's cell count matters, not its text.
		List<Long> columnWidth = new ArrayList<>();
		for (int i = 0; i < dataInfo.size(); i++) {
			if (i == 0) {
				columnWidth.add(2437L);
			} else {
				columnWidth.add(1242L);
			}
		}
		return columnWidth;
	}

	/**
	 * 表格格式
	 * 
	 * @return
	 */
	private String gettblPr() {
		StringBuffer sbf = new StringBuffer();
		// Fixed table width of 8305 dxa and indent of 93 dxa; the tblLook flags mark the first row
		// and first column for special formatting.
		sbf.append("<w:tblPr>\n" + "      <w:tblW w:w=\"8305\" w:type=\"dxa\"/>\n" + "      <w:tblInd w:w=\"93\" w:type=\"dxa\"/>\n" + "      <w:tblLook w:val=\"04A0\" w:firstRow=\"1\" w:lastRow=\"0\" w:firstColumn=\"1\" w:lastColumn=\"0\"\n"
				+ "                 w:noHBand=\"0\" w:noVBand=\"1\"/>\n" + "   </w:tblPr>");
		return sbf.toString();
	}

	/**
	 * 列宽
	 */
	private String gettblGrid(List<Long> columnWidth) {
		StringBuffer sbf = new StringBuffer();
		sbf.append("<w:tblGrid>");

		// Emits one gridCol per width in column order, e.g. [2437, 1242] gives two gridCol
		// elements.
		for (int i = 0; i < columnWidth.size(); i++) {
			sbf.append("\n");
			sbf.append("<w:gridCol w:w=\"");
			sbf.append(columnWidth.get(i));
			sbf.append("\"/>");
		}
		sbf.append("</w:tblGrid>");
		return sbf.toString();
	}

	/**
	 * 获取第一行数据
	 * 
	 * @param name
	 * @param wigth
	 * @return
	 */
	private String get_start_tr(String name, int wigth) {
		// Title row: a single cell whose gridSpan is wigth, the column count passed by gettable,
		// so it stretches across the table; its cell width is fixed at 8304 dxa whatever the grid
		// sums to. The text is bold, white and size 24 half-points, i.e. 12 pt.
		StringBuffer sbf = new StringBuffer();

		sbf.append("<w:tr w:rsidR=\"00375B26\" w:rsidRPr=\"008C37C6\" w14:paraId=\"425BEEF0\" w14:textId=\"77777777\"\n" + "                              w:rsidTr=\"00C65FF0\">\n" + "                            <w:trPr>\n" + "                                <w:trHeight w:val=\"516\"/>\n"
				+ "                            </w:trPr>\n" + "                            <w:tc>\n" + "                                <w:tcPr>\n" + "                                    <w:tcW w:w=\"8304\" w:type=\"dxa\"/>\n"
				+ "                                    <w:gridSpan w:val=\"");
		sbf.append(wigth);
		sbf.append("\"/>\n" + "                                    <w:tcBorders>\n" + "                                        <w:top w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n" + "                                        <w:left w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n"
				+ "                                        <w:bottom w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n" + "                                        <w:right w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n"
				+ "                                    </w:tcBorders>\n" + "                                    <w:shd w:val=\"clear\" w:color=\"000000\" w:fill=\"254061\"/>\n"
				+ "                                    <w:noWrap/>\n" + "                                    <w:vAlign w:val=\"center\"/>\n" + "                                    <w:hideMark/>\n"
				+ "                                </w:tcPr>\n" + "                                <w:p w14:paraId=\"3AC5690D\" w14:textId=\"77777777\" w:rsidR=\"00375B26\" w:rsidRPr=\"008C37C6\"\n" + "                                     w:rsidRDefault=\"00375B26\" w:rsidP=\"00C65FF0\">\n"
				+ "                                    <w:pPr>\n" + "                                        <w:widowControl/>\n" + "                                        <w:jc w:val=\"center\"/>\n" + "                                        <w:rPr>\n"
				+ "                                            <w:rFonts w:ascii=\"宋体\" w:hAnsi=\"宋体\" w:cs=\"宋体\"/>\n" + "                                            <w:b/>\n" + "                                            <w:bCs/>\n"
				+ "                                            <w:color w:val=\"FFFFFF\"/>\n" + "                                            <w:kern w:val=\"0\"/>\n" + "                                            <w:sz w:val=\"24\"/>\n"
				+ "                                            <w:szCs w:val=\"24\"/>\n" + "                                        </w:rPr>\n" + "                                    </w:pPr>\n"
				+ "                                    <w:r w:rsidRPr=\"008C37C6\">\n" + "                                        <w:rPr>\n"
				+ "                                            <w:rFonts w:ascii=\"宋体\" w:hAnsi=\"宋体\" w:cs=\"宋体\" w:hint=\"eastAsia\"/>\n" + "                                            <w:b/>\n"
				+ "                                            <w:bCs/>\n" + "                                            <w:color w:val=\"FFFFFF\"/>\n" + "                                            <w:kern w:val=\"0\"/>\n"
				+ "                                            <w:sz w:val=\"24\"/>\n" + "                                            <w:szCs w:val=\"24\"/>\n" + "                                        </w:rPr>\n"
				+ "                                        <w:t>");
		// A null name comes back null from escapeXml, and StringBuffer.append writes it as the
		// text "null".
		sbf.append(escapeXml(name));
		sbf.append("</w:t>\n" + "                                    </w:r>\n" + "                                </w:p>\n" + "                            </w:tc>\n" + "                        </w:tr>");

		return sbf.toString();
	}

	/**
	 * 表格数据
	 * 
	 * @param columnWidth
	 * @param columnData
	 * @param type
	 * @return
	 */
	private String gettr_one_start(List<Long> columnWidth, List<String> columnData, Long type) {

		// The row's paraId is Utils.getCard(10) converted to hex by HexAdecimal.toHex; the other
		// rsid and textId attributes are the same fixed strings on every row.
		String br_num = HexAdecimal.toHex(Utils.getCard(10).intValue());

		StringBuffer sbf = new StringBuffer();
		sbf.append("<w:tr w:rsidR=\"00375B26\" w:rsidRPr=\"008C37C6\" w14:paraId=\"");
		sbf.append(br_num);
		sbf.append("\" w14:textId=\"77777777\"\n" + "                              w:rsidTr=\"00C65FF0\">\n" + "                            <w:trPr>\n" + "                                <w:trHeight w:val=\"516\"/>\n" + "                            </w:trPr>");
		// Cells are placed after the trPr block and before the closing tr.
		sbf.append(gettr_one_middle(columnWidth, columnData, type));
		sbf.append("</w:tr>");
		return sbf.toString();
	}

	/**
	 * 表格数据
	 * 
	 * @param columnWidth
	 * @param columnData
	 * @param type
	 */
	private String gettr_one_middle(List<Long> columnWidth, List<String> columnData, Long type) {
		// Iterates over the first row's column widths, not over columnData, pairing each width
		// with the cell at the same index. Fill depends on type and position: in type 1 the first
		// cell uses 538ED5 and the rest DBE5F1; otherwise the first cell uses 8DB4E3, the last
		// 95B3D7 and any middle one F8F8FF. Text color is 000000 in every branch.
		StringBuffer sbf = new StringBuffer();
		for (int i = 0; i < columnWidth.size(); i++) {
			// type is a Long unboxed for comparison with 1, so a null type throws
			// NullPointerException; any value other than 1 takes the body branch.
			if (type == 1) { // 表头
				if (i == 0) {
					sbf.append(gettc_start(columnWidth.get(i), columnData.get(i), "538ED5", "000000"));
				} else {
					System.out.println("columnWidth is size:" + columnWidth.size() + ";columnData is size:" + columnData.size());
					System.out.println("i:" + i + ";ttt:" + columnWidth.get(i));
					System.out.println("i:" + i + ";ttt:" + columnData.get(i));
					sbf.append(gettc_start(columnWidth.get(i), columnData.get(i), "DBE5F1", "000000"));
				}
			} else { // 正常行
				if (i == 0) {
					sbf.append(gettc_start(columnWidth.get(i), columnData.get(i), "8DB4E3", "000000"));
				} else if (i + 1 == columnWidth.size()) {
					sbf.append(gettc_start(columnWidth.get(i), columnData.get(i), "95B3D7", "000000"));
				} else {
					sbf.append(gettc_start(columnWidth.get(i), columnData.get(i), "F8F8FF", "000000"));
				}
			}
		}

		return sbf.toString();
	}

	/**
	 * 数据
	 * 
	 * @param width
	 * @param coulumnData
	 * @param fill
	 * @param text_color
	 */
	private String gettc_start(Long width, String coulumnData, String fill, String text_color) {
		// Builds one cell: width in dxa, no top border but single borders on the other three
		// sides, a clear shading with the given fill, and centered text of size 22 half-points,
		// i.e. 11 pt. text_color is written into both the paragraph-mark and the run properties so
		// both use the same color.
		StringBuffer sbf = new StringBuffer();
		sbf.append("<w:tc>\n" + "                                <w:tcPr>\n" + "                                    <w:tcW w:w=\"");
		sbf.append(width);
		sbf.append("\" w:type=\"dxa\"/>\n" + "                                    <w:tcBorders>\n" + "                                        <w:top w:val=\"nil\"/>\n"
				+ "                                        <w:left w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n"
				+ "                                        <w:bottom w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n"
				+ "                                        <w:right w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n" + "                                    </w:tcBorders>\n"
				+ "                                    <w:shd w:val=\"clear\" w:color=\"000000\" w:fill=\"");
		// A null fill is written as auto.
		sbf.append(fill == null ? "auto" : fill);
		sbf.append("\"/>\n" + "                                    <w:noWrap/>\n" + "                                    <w:vAlign w:val=\"center\"/>\n"
				+ "                                    <w:hideMark/>\n" + "                                </w:tcPr>\n" + "                                <w:p w14:paraId=\"");
		// Each cell paragraph gets its own paraId from a fresh Utils.getCard(10) call, converted
		// to hex.
		sbf.append(HexAdecimal.toHex(Utils.getCard(10).intValue()));
		sbf.append("\" w14:textId=\"77777777\" w:rsidR=\"00375B26\" w:rsidRPr=\"008C37C6\"\n"
				+ "                                     w:rsidRDefault=\"00375B26\" w:rsidP=\"00C65FF0\">\n" + "                                    <w:pPr>\n" + "                                        <w:widowControl/>\n"
				+ "                                        <w:jc w:val=\"center\"/>\n" + "                                        <w:rPr>\n"
				+ "                                            <w:rFonts w:ascii=\"宋体\" w:hAnsi=\"宋体\" w:cs=\"宋体\"/>\n" + "                                            <w:color w:val=\"");
		sbf.append(text_color);
		sbf.append("\"/>\n" + "                                            <w:kern w:val=\"0\"/>\n" + "                                            <w:sz w:val=\"22\"/>\n"
				+ "                                        </w:rPr>\n" + "                                    </w:pPr>\n" + "                                    <w:r w:rsidRPr=\"008C37C6\">\n"
				+ "                                        <w:rPr>\n" + "                                            <w:rFonts w:ascii=\"宋体\" w:hAnsi=\"宋体\" w:cs=\"宋体\" w:hint=\"eastAsia\"/>\n"
				+ "                                            <w:color w:val=\"");
		sbf.append(text_color);
		sbf.append("\"/>\n" + "                                            <w:kern w:val=\"0\"/>\n" + "                                            <w:sz w:val=\"22\"/>\n"
				+ "                                        </w:rPr>\n" + "                                        <w:t>");
		// Cell text is escaped; a null cell is written as the literal text "null".
		sbf.append(escapeXml(coulumnData));
		sbf.append("</w:t>\n" + "                                    </w:r>\n" + "                                </w:p>\n" + "                            </w:tc>");

		return sbf.toString();
	}

	/**
	 * 转义文本中的 XML 特殊字符
	 * 
	 * @param s
	 * @return
	 */
	private String escapeXml(String s) {
		// Null is returned unchanged rather than escaped.
		if (s == null) {
			return s;
		}
		// Ampersand is replaced first so the entities added by the later replacements are not
		// escaped again; e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * 获得饼状图表格
	 * @param data
	 * @return
	 */
	public String getPieChart(List<String> data){
		// ptCount 加上每个 pt 节点，用于 c:cat / c:val 的缓存内容
		StringBuffer sbf = new StringBuffer();
		// ptCount is the list size and each pt carries its list index, e.g. ["East", "West"] gives
		// ptCount 2 with pt idx 0 and idx 1; an empty list gives ptCount 0 and no points.
		sbf.append("<c:ptCount val=\"");
		sbf.append(data.size());
		sbf.append("\"/>");
		for(int i=0;i<data.size();i++) {
			sbf.append("<c:pt idx=\"");
			sbf.append(i);
			sbf.append("\">");
			sbf.append("<c:v>");
			// Values are escaped and written as text, so entries meant for a numCache must already
			// be number strings.
			sbf.append(escapeXml(data.get(i)));
			sbf.append("</c:v></c:pt>");
		}
		return sbf.toString();
	}
	/**
	 * 折线图标签
	 * @param title  标题
	 * @param data   数据
	 * @param pt     列表示什么
	 * @param num    序号，同时决定颜色
	 * @return
	 */
	public String getZheXianTu(String title,String data,String pt,String num) {
		// Builds one line-chart series. num fills idx, order and the accentN scheme color of both
		// the line and the data labels, so num "2" gives idx 2, order 2 and accent2. pt becomes
		// the series name, unescaped; title goes inside the category strCache and data after
		// formatCode in the numCache, both as given, so each must already be ptCount/pt markup
		// such as getPieChart returns.
		StringBuffer sbf = new StringBuffer();
		// The sheet references stay Sheet1!$B$1, $A$2:$A$4 and $B$2:$B$4 whatever the number of
		// points passed in.
		sbf.append(" <c:ser>\n" + 
				"                                <c:idx val=\"").append(num).append("\"/>\n" + 
				"                                <c:order val=\"").append(num).append("\"/>\n" + 
				"                                <c:tx>\n" + 
				"                                    <c:strRef>\n" + 
				"                                        <c:f>Sheet1!$B$1</c:f>\n" + 
				"                                        <c:strCache>\n" + 
				"                                            <c:ptCount val=\"1\"/>\n" + 
				"                                            <c:pt idx=\"0\">\n" + 
				"                                                <c:v>").append(pt).append("</c:v>\n" + 
				"                                            </c:pt>\n" + 
				"                                        </c:strCache>\n" + 
				"                                    </c:strRef>\n" + 
				"                                </c:tx>\n" + 
				"                                <c:spPr>\n" + 
				"                                    <a:ln w=\"28575\" cap=\"rnd\">\n" + 
				"                                        <a:solidFill>\n" + 
				"                                            <a:schemeClr val=\"accent").append(num).append("\"/>\n" + 
				"                                        </a:solidFill>\n" + 
				"                                        <a:round/>\n" + 
				"                                    </a:ln>\n" + 
				"                                    <a:effectLst/>\n" + 
				"                                </c:spPr>\n" + 
				"                                <c:marker>\n" + 
				"                                    <c:symbol val=\"none\"/>\n" + 
				"                                </c:marker>\n" + 
				"                                <c:dLbls>\n" + 
				"                                    <c:spPr>\n" + 
				"                                        <a:solidFill>\n" + 
				"                                            <a:schemeClr val=\"accent").append(num).append("\"/>\n" + 
				"                                        </a:solidFill>\n" + 
				"                                    </c:spPr>\n" + 
				"                                    <c:txPr>\n" + 
				"                                        <a:bodyPr/>\n" + 
				"                                        <a:lstStyle/>\n" + 
				"                                        <a:p>\n" + 
				"                                            <a:pPr>\n" + 
				"                                                <a:defRPr>\n" + 
				"                                                    <a:solidFill>\n" + 
				"                                                        <a:schemeClr val=\"bg1\"/>\n" + 
				"                                                    </a:solidFill>\n" + 
				"                                                </a:defRPr>\n" + 
				"                                            </a:pPr>\n" + 
				"                                            <a:endParaRPr lang=\"zh-CN\"/>\n" + 
				"                                        </a:p>\n" + 
				"                                    </c:txPr>\n" + 
				"                                    <c:showLegendKey val=\"0\"/>\n" + 
				"                                    <c:showVal val=\"1\"/>\n" + 
				"                                    <c:showCatName val=\"0\"/>\n" + 
				"                                    <c:showSerName val=\"0\"/>\n" + 
				"                                    <c:showPercent val=\"0\"/>\n" + 
				"                                    <c:showBubbleSize val=\"0\"/>\n" + 
				"                                    <c:showLeaderLines val=\"0\"/>\n" + 
				"                                    <c:extLst>\n" + 
				"                                        <c:ext uri=\"{CE6537A1-D6FC-4f65-9D91-7224C49458BB}\"\n" + 
				"                                               xmlns:c15=\"http://schemas.microsoft.com/office/drawing/2012/chart\">\n" + 
				"                                            <c15:showLeaderLines val=\"0\"/>\n" + 
				"                                        </c:ext>\n" + 
				"                                    </c:extLst>\n" + 
				"                                </c:dLbls>\n" + 
				"                                <c:cat>\n" + 
				"                                    <c:strRef>\n" + 
				"                                        <c:f>Sheet1!$A$2:$A$4</c:f>\n" + 
				"                                        <c:strCache>\n"+title+ 
				"</c:strCache>\n" + 
				"                                    </c:strRef>\n" + 
				"                                </c:cat>\n" + 
				"                                <c:val>\n" + 
				"                                    <c:numRef>\n" + 
				"                                        <c:f>Sheet1!$B$2:$B$4</c:f>\n" + 
				"                                        <c:numCache>\n" + 
				"                                            <c:formatCode>General</c:formatCode>"+data+
				"</c:numCache>\n" + 
				"                                    </c:numRef>\n" + 
				"                                </c:val>\n" + 
				"                                <c:smooth val=\"0\"/>\n" + 
				"                            </c:ser>");
		return sbf.toString();
	}
}
