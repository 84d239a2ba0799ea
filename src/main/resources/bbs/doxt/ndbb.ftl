<#-- 年度监测报告（YEAR_MONITOR_PRESENTATION，NianDuJianCeDataAssembly）与店铺变动报表（GENERATE_DATA_EXCEL_THREE，BianDongBaoBiaoDataAssembly）
     共用：各部分只在其数据键存在时输出 -->
<#include "common.ftl">
<#-- 店铺变动一行：平台名与 map m 中 变动总数、新增、下架、上架、证照变动 的键 -->
<#function bhRow label m k><#return {"平台": label, "变动总数": m[k[0]]!"", "新增店铺": m[k[1]]!"", "下架店铺": m[k[2]]!"", "上架店铺": m[k[3]]!"", "证照变动": m[k[4]]!""}></#function>
<#-- 违规整改一行：名称、整改、未整改、下架 -->
<#function zgRow label a b c><#return {"项目": label, "已整改": a!"", "未整改": b!"", "已下架": c!""}></#function>
<#assign bhCols = ["平台", "变动总数", "新增店铺", "下架店铺", "上架店铺", "证照变动"]>
<#assign zgCols = ["项目", "已整改", "未整改", "已下架"]>
<#-- 图表；分类为空（<c:ptCount val="0"/>）时写“无数据”，不画空图 -->
<#macro chartOf id cat><#if cat?is_string && cat?starts_with('<c:ptCount val="0"/>')><@p "无数据"/><#else><@chart id/></#if></#macro>
<@open/>
<@heading title/>
<@p contents/>
<@kv "地区" area/>
<@kv "编制单位" company/>
<@kv "日期" datetime/>
<@kv label="数据来源" value=(sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan)/>
<#if Bdhz??>

<@h "店铺变动汇总"/>
<@rows label="各平台店铺变动" list=[
  bhRow("三平台合计", Bdhz, ["", "xin", "xiajia", "shangjia", "zzbd"]),
  bhRow(sourcetxt_elma, BdElm, ["", "xin", "xiajia", "shangjia", "zzbd"]),
  bhRow(sourcetxt_baidu, BdBd, ["", "xin", "xiajia", "shangjia", "zzbd"]),
  bhRow(sourcetxt_meituan, BdMt, ["", "xin", "xiajia", "shangjia", "zzbd"])]
  cols=["平台", "新增店铺", "下架店铺", "上架店铺", "证照变动"]/>
</#if>
<#if zzdpzj??>
<@kv label="统计期间" value=(stateTime + " 至 " + endTime)/>

<@h "一、店铺总体情况"/>
<@kv "在营店铺总计" zzdpzj/>
<@kv (sourcetxt_elma + "在营店铺") Sptzzdpelm/>
<@kv (sourcetxt_baidu + "在营店铺") Sptzzdpbd/>
<@kv (sourcetxt_meituan + "在营店铺") Sptzzdpmt/>
<@kv "下架店铺总计" xjdpzj/>
<@kv (sourcetxt_elma + "下架店铺") Sptxjdpelm/>
<@kv (sourcetxt_baidu + "下架店铺") Sptxjdpbd/>
<@kv (sourcetxt_meituan + "下架店铺") Sptxjdpmt/>

<@h "二、网页端店铺及违规变化"/>
<@rows label="网页端店铺变动汇总" list=[
  bhRow("三平台合计", dpbzhz, ["totalbh", "xzdp", "xjdp", "sjdp", "zzbd"]),
  bhRow(sourcetxt_elma, dpbzhz, ["elmbh", "elmxz", "elmxj", "elmsj", "elmzzbd"]),
  bhRow(sourcetxt_baidu, dpbzhz, ["bdbh", "bdxz", "bdxj", "bdsj", "bdzzbd"]),
  bhRow(sourcetxt_meituan, dpbzhz, ["mtbh", "mtxz", "mtxj", "mtsj", "mtzzbd"])] cols=bhCols/>
<@p "网页端全平台分区店铺变化"/>
<@chartOf 1 qptname/>
<@p ("网页端" + sourcetxt_elma + "分区店铺变化")/>
<@chartOf 2 elmname/>
<@p ("网页端" + sourcetxt_baidu + "分区店铺变化")/>
<@chartOf 3 bdname/>
<@p ("网页端" + sourcetxt_meituan + "分区店铺变化")/>
<@chartOf 4 mtname/>
<@rows label="网页端违规店铺变化" list=[
  {"平台": "三平台合计", "违规变化总数": wgbh.bhzs!"", "已整改": wgbh.zgzs!"", "未整改": wgbh.wzgzs!"", "已下架": wgbh.yxjzs!""},
  {"平台": sourcetxt_elma, "违规变化总数": wgbh.bhelm!"", "已整改": wgbh.zgelm!"", "未整改": wgbh.wzgelm!"", "已下架": wgbh.yxjelm!""},
  {"平台": sourcetxt_baidu, "违规变化总数": wgbh.bhbd!"", "已整改": wgbh.zgbd!"", "未整改": wgbh.wzgbd!"", "已下架": wgbh.yxjbd!""},
  {"平台": sourcetxt_meituan, "违规变化总数": wgbh.bhmt!"", "已整改": wgbh.zgmt!"", "未整改": wgbh.wzgmt!"", "已下架": wgbh.yxjmt!""}]
  cols=["平台", "违规变化总数", "已整改", "未整改", "已下架"]/>
<@kv "网页端违规店铺已整改" zg/>
<@kv "网页端违规店铺未整改" wzg/>
<@kv "网页端违规店铺已下架" yxj/>
<@kv "不是许可证" wgqk.bsxkz!""/>
<@kv "许可证超期" wgqk.xkzcq!""/>
<@rows label="网页端违规类型整改情况" list=[
  zgRow("不是许可证", bsxkzzg.num, bsxkzwzg.num, bsxkzyxj.num),
  zgRow("许可证超期", xkzcqzg.num, xkzcqwzg.num, xkzcqyxj.num),
  zgRow(sourcetxt_baidu, zgbdwg.num, wzgbdwg.num, yxjbdwg.num),
  zgRow(sourcetxt_meituan, zgmtwg.num, wzgmtwg.num, yxjmtwg.num)] cols=zgCols/>
<@p ("网页端" + sourcetxt_elma + "店铺数量趋势")/>
<@chartOf 21 Sptelmmmonth/>
<@p ("网页端" + sourcetxt_baidu + "店铺数量趋势")/>
<@chartOf 22 Sptbdmonth/>
<@p ("网页端" + sourcetxt_meituan + "店铺数量趋势")/>
<@chartOf 23 Sptmtmonth/>
<@p ("网页端" + "三平台" + "店铺数量趋势")/>
<@chartOf 24 Sptnummonth/>
<@p ("网页端" + sourcetxt_elma + "缺失营业执照店铺趋势")/>
<@chartOf 25 Sptelmyyzzmonth/>
<@p ("网页端" + sourcetxt_baidu + "缺失营业执照店铺趋势")/>
<@chartOf 26 Sptbdyyzzmonth/>
<@p ("网页端" + sourcetxt_meituan + "缺失营业执照店铺趋势")/>
<@chartOf 27 Sptmtyyzzmonth/>
<@p ("网页端" + "三平台" + "缺失营业执照店铺趋势")/>
<@chartOf 28 Sptnumyyzzmonth/>
<@p ("网页端" + sourcetxt_elma + "缺失许可证店铺趋势")/>
<@chartOf 29 Sptelmxkzmonth/>
<@p ("网页端" + sourcetxt_baidu + "缺失许可证店铺趋势")/>
<@chartOf 30 Sptbdxkzmonth/>
<@p ("网页端" + sourcetxt_meituan + "缺失许可证店铺趋势")/>
<@chartOf 31 Sptmtxkzmonth/>
<@p ("网页端" + "三平台" + "缺失许可证店铺趋势")/>
<@chartOf 32 Sptnumxkzmonth/>

<@h "三、移动端店铺及违规变化"/>
<@rows label="移动端店铺变动汇总" list=[
  bhRow("三平台合计", dpbzhzyd, ["totalbh", "xzdp", "xjdp", "sjdp", "zzbd"]),
  bhRow(sourcetxt_elma, dpbzhzyd, ["elmbh", "elmxz", "elmxj", "elmsj", "elmzzbd"]),
  bhRow(sourcetxt_baidu, dpbzhzyd, ["bdbh", "bdxz", "bdxj", "bdsj", "bdzzbd"]),
  bhRow(sourcetxt_meituan, dpbzhzyd, ["mtbh", "mtxz", "mtxj", "mtsj", "mtzzbd"])] cols=bhCols/>
<@p "移动端全平台分区店铺变化"/>
<@chartOf 8 qptnameyd/>
<@p ("移动端" + sourcetxt_elma + "分区店铺变化")/>
<@chartOf 9 elmnameyd/>
<@p ("移动端" + sourcetxt_baidu + "分区店铺变化")/>
<@chartOf 10 bdnameyd/>
<@p ("移动端" + sourcetxt_meituan + "分区店铺变化")/>
<@chartOf 11 mtnameyd/>
<@rows label="移动端违规店铺变化" list=[
  {"平台": "三平台合计", "违规变化总数": wgbhyd.bhzs!"", "已整改": wgbhyd.zgzs!"", "未整改": wgbhyd.wzgzs!"", "已下架": wgbhyd.yxjzs!""},
  {"平台": sourcetxt_elma, "违规变化总数": wgbhyd.bhelm!"", "已整改": wgbhyd.zgelm!"", "未整改": wgbhyd.wzgelm!"", "已下架": wgbhyd.yxjelm!""},
  {"平台": sourcetxt_baidu, "违规变化总数": wgbhyd.bhbd!"", "已整改": wgbhyd.zgbd!"", "未整改": wgbhyd.wzgbd!"", "已下架": wgbhyd.yxjbd!""},
  {"平台": sourcetxt_meituan, "违规变化总数": wgbhyd.bhmt!"", "已整改": wgbhyd.zgmt!"", "未整改": wgbhyd.wzgmt!"", "已下架": wgbhyd.yxjmt!""}]
  cols=["平台", "违规变化总数", "已整改", "未整改", "已下架"]/>
<@kv "移动端违规店铺已整改" zgyd/>
<@kv "移动端违规店铺未整改" wzgyd/>
<@kv "移动端违规店铺已下架" yxjyd/>
<@rows label="移动端违规类型分布" list=[
  {"违规类型": "营业执照缺失", "店铺数": wgqkyd.yyzzqs!""}, {"违规类型": "营业执照模糊", "店铺数": wgqkyd.yyzzmh!""},
  {"违规类型": "无效上传", "店铺数": wgqkyd.wxsc!""}, {"违规类型": "错误营业执照", "店铺数": wgqkyd.cwyyzz!""},
  {"违规类型": "不是证照", "店铺数": wgqkyd.bszz!""}, {"违规类型": "许可证缺失", "店铺数": wgqkyd.xkzqs!""},
  {"违规类型": "许可证模糊", "店铺数": wgqkyd.xkzmh!""}, {"违规类型": "许可证（代码66）", "店铺数": wgqkyd.xkzlz!""},
  {"违规类型": "许可证待核查", "店铺数": wgqkyd.xkzdhc!""}] cols=["违规类型", "店铺数"]/>
<@rows label="移动端违规类型整改情况" list=[
  zgRow("营业执照缺失", yyzzqszg, yyzzqswzg, yyzzqsxj), zgRow("营业执照模糊", yyzzmhzg, yyzzmhwzg, yyzzmhxj),
  zgRow("无效上传", wxsczg, wxscwzg, wxscxj), zgRow("错误营业执照", cwyyzzzg, cwyyzzwzg, cwyyzzxj),
  zgRow("不是证照", bszzzg, bszzwzg, bszzxj), zgRow("许可证缺失", xkzqszg, xkzqswzg, xkzqsxj),
  zgRow("许可证模糊", xkzmhzg, xkzmhwzg, xkzmhxj), zgRow("许可证（代码66）", xkzlzzg, xkzlzwzg, xkzlzxj),
  zgRow("许可证待核查", xkzdhczg, xkzdhcwzg, xkzdhcxj)] cols=zgCols/>
<@rows label="移动端各平台整改情况" list=[
  zgRow(sourcetxt_elma, zgelmwgyd.num, wzgelmwgyd.num, yxjelmwgyd.num),
  zgRow(sourcetxt_baidu, zgbdwgyd.num, wzgbdwgyd.num, yxjbdwgyd.num),
  zgRow(sourcetxt_meituan, zgmtwgyd.num, wzgmtwgyd.num, yxjmtwgyd.num)] cols=zgCols/>
<@p ("移动端" + sourcetxt_elma + "店铺数量趋势")/>
<@chartOf 41 Sptelmmmonthyd/>
<@p ("移动端" + sourcetxt_baidu + "店铺数量趋势")/>
<@chartOf 42 Sptbdmonthyd/>
<@p ("移动端" + sourcetxt_meituan + "店铺数量趋势")/>
<@chartOf 43 Sptmtmonthyd/>
<@p ("移动端" + "三平台" + "店铺数量趋势")/>
<@chartOf 44 Sptnummonthyd/>
<@p ("移动端" + sourcetxt_elma + "缺失营业执照店铺趋势")/>
<@chartOf 45 Sptelmyyzzmonthyd/>
<@p ("移动端" + sourcetxt_baidu + "缺失营业执照店铺趋势")/>
<@chartOf 46 Sptbdyyzzmonthyd/>
<@p ("移动端" + sourcetxt_meituan + "缺失营业执照店铺趋势")/>
<@chartOf 47 Sptmtyyzzmonthyd/>
<@p ("移动端" + "三平台" + "缺失营业执照店铺趋势")/>
<@chartOf 48 Sptnumyyzzmonthyd/>
<@p ("移动端" + sourcetxt_elma + "缺失许可证店铺趋势")/>
<@chartOf 49 Sptelmxkzmonthyd/>
<@p ("移动端" + sourcetxt_baidu + "缺失许可证店铺趋势")/>
<@chartOf 50 Sptbdxkzmonthyd/>
<@p ("移动端" + sourcetxt_meituan + "缺失许可证店铺趋势")/>
<@chartOf 51 Sptmtxkzmonthyd/>
<@p ("移动端" + "三平台" + "缺失许可证店铺趋势")/>
<@chartOf 52 Sptnumxkzmonthyd/>
</#if>
<@close (zzdpzj??)?then([1, 2, 3, 4, 8, 9, 10, 11] + (21..32) + (41..52), [])>
<#if zzdpzj??>
<@barChart id=1 series=[["新增店铺", qptname, qptxzdp], ["下架店铺", qptname, qptxjdp], ["上架店铺", qptname, qptsjdp], ["证照变动", qptname, qptzzbd]]/>
<@barChart id=2 series=[["新增店铺", elmname, elmxzdp], ["下架店铺", elmname, elmxjdp], ["上架店铺", elmname, elmsjdp], ["证照变动", elmname, elmzzbd]]/>
<@barChart id=3 series=[["新增店铺", bdname, bdxzdp], ["下架店铺", bdname, bdxjdp], ["上架店铺", bdname, bdsjdp], ["证照变动", bdname, bdzzbd]]/>
<@barChart id=4 series=[["新增店铺", mtname, mtxzdp], ["下架店铺", mtname, mtxjdp], ["上架店铺", mtname, mtsjdp], ["证照变动", mtname, mtzzbd]]/>
<@barChart id=8 series=[["新增店铺", qptnameyd, qptxzdpyd], ["下架店铺", qptnameyd, qptxjdpyd], ["上架店铺", qptnameyd, qptsjdpyd], ["证照变动", qptnameyd, qptzzbdyd]]/>
<@barChart id=9 series=[["新增店铺", elmnameyd, elmxzdpyd], ["下架店铺", elmnameyd, elmxjdpyd], ["上架店铺", elmnameyd, elmsjdpyd], ["证照变动", elmnameyd, elmzzbdyd]]/>
<@barChart id=10 series=[["新增店铺", bdnameyd, bdxzdpyd], ["下架店铺", bdnameyd, bdxjdpyd], ["上架店铺", bdnameyd, bdsjdpyd], ["证照变动", bdnameyd, bdzzbdyd]]/>
<@barChart id=11 series=[["新增店铺", mtnameyd, mtxzdpyd], ["下架店铺", mtnameyd, mtxjdpyd], ["上架店铺", mtnameyd, mtsjdpyd], ["证照变动", mtnameyd, mtzzbdyd]]/>
<@lineChart id=21 series=[[sourcetxt_elma, Sptelmmmonth, Sptelmmnum]]/>
<@lineChart id=22 series=[[sourcetxt_baidu, Sptbdmonth, Sptbdnum]]/>
<@lineChart id=23 series=[[sourcetxt_meituan, Sptmtmonth, Sptmtnum]]/>
<@lineChart id=24 series=[["三平台", Sptnummonth, Sptnumnum]]/>
<@lineChart id=25 series=[[sourcetxt_elma, Sptelmyyzzmonth, Sptelmyyzzmnum]]/>
<@lineChart id=26 series=[[sourcetxt_baidu, Sptbdyyzzmonth, Sptbdyyzznum]]/>
<@lineChart id=27 series=[[sourcetxt_meituan, Sptmtyyzzmonth, Sptmtyyzznum]]/>
<@lineChart id=28 series=[["三平台", Sptnumyyzzmonth, Sptnumyyzznum]]/>
<@lineChart id=29 series=[[sourcetxt_elma, Sptelmxkzmonth, Sptelmxkzmnum]]/>
<@lineChart id=30 series=[[sourcetxt_baidu, Sptbdxkzmonth, Sptbdxkznum]]/>
<@lineChart id=31 series=[[sourcetxt_meituan, Sptmtxkzmonth, Sptmtxkznum]]/>
<@lineChart id=32 series=[["三平台", Sptnumxkzmonth, Sptnumxkznum]]/>
<@lineChart id=41 series=[[sourcetxt_elma, Sptelmmmonthyd, Sptelmmnumyd]]/>
<@lineChart id=42 series=[[sourcetxt_baidu, Sptbdmonthyd, Sptbdnumyd]]/>
<@lineChart id=43 series=[[sourcetxt_meituan, Sptmtmonthyd, Sptmtnumyd]]/>
<@lineChart id=44 series=[["三平台", Sptnummonthyd, Sptnumnumyd]]/>
<@lineChart id=45 series=[[sourcetxt_elma, Sptelmyyzzmonthyd, Sptelmyyzzmnumyd]]/>
<@lineChart id=46 series=[[sourcetxt_baidu, Sptbdyyzzmonthyd, Sptbdyyzznumyd]]/>
<@lineChart id=47 series=[[sourcetxt_meituan, Sptmtyyzzmonthyd, Sptmtyyzznumyd]]/>
<@lineChart id=48 series=[["三平台", Sptnumyyzzmonthyd, Sptnumyyzznumyd]]/>
<@lineChart id=49 series=[[sourcetxt_elma, Sptelmxkzmonthyd, Sptelmxkzmnumyd]]/>
<@lineChart id=50 series=[[sourcetxt_baidu, Sptbdxkzmonthyd, Sptbdxkznumyd]]/>
<@lineChart id=51 series=[[sourcetxt_meituan, Sptmtxkzmonthyd, Sptmtxkznumyd]]/>
<@lineChart id=52 series=[["三平台", Sptnumxkzmonthyd, Sptnumxkznumyd]]/>
</#if>
</@close>
