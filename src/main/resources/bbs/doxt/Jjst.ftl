<#-- 经营实体统计补充报告（ECONOMICS_ENTITY_TEMPLATE，JingYingShiTiDataAssembly） -->
<#include "common.ftl">
<#-- 图表；分类为空（<c:ptCount val="0"/>）时写“无数据”，不画空图 -->
<#macro chartOf id cat><#if cat?is_string && cat?starts_with('<c:ptCount val="0"/>')><@p "无数据"/><#else><@chart id/></#if></#macro>
<@open/>
<@heading title/>
<@p contents/>
<@kv "地区" area/>
<@kv "编制单位" company/>
<@kv "日期" datetime/>
<@kv label="数据来源" value=(sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan)/>

<@h "一、经营实体监测情况"/>
<@kv "经营实体总数" jjsttotal/>
<@kv (sourcetxt_elma + "经营实体数") jjstelm/>
<@kv (sourcetxt_baidu + "经营实体数") jjstbd/>
<@kv (sourcetxt_meituan + "经营实体数") jjstmt/>
<#function combo label m>
<#return {"来源": label, "三平台": m.spt!"", "饿了么+美团": m.elmmt!"", "饿了么+百度": m.elmbd!"", "百度+美团": m.bdmt!"", "饿了么": m.elm!"", "百度": m.bd!"", "美团": m.mt!""}>
</#function>
<@rows label="经营实体汇总表（各平台及平台组合）" list=[combo("移动端", ydd), combo("网页端", wyd), combo("APP", app), combo("全部来源", sdk)]
  cols=["来源", "三平台", "饿了么+美团", "饿了么+百度", "百度+美团", "饿了么", "百度", "美团"]/>
<@rows label="经营实体与店铺数对比" list=[
  {"来源": "总量", "类别": "经营实体", "饿了么": zljjstelm, "百度": zljjstbd, "美团": zljjstmt, "合计": zljjsttotal},
  {"来源": "总量", "类别": "店铺", "饿了么": zldpelm, "百度": zldpbd, "美团": zldpmt, "合计": zldptotal},
  {"来源": "移动端", "类别": "经营实体", "饿了么": ydjjstelm, "百度": ydjjstbd, "美团": ydjjstmt, "合计": ydjjsttotal},
  {"来源": "移动端", "类别": "店铺", "饿了么": yddpelm, "百度": yddpbd, "美团": yddpmt, "合计": yddptotal},
  {"来源": "网页端", "类别": "经营实体", "饿了么": wyjjstelm, "百度": wyjjstbd, "美团": wyjjstmt, "合计": wyjjsttotal},
  {"来源": "网页端", "类别": "店铺", "饿了么": wydpelm, "百度": wydpbd, "美团": wydpmt, "合计": wydptotal}]
  cols=["来源", "类别", "饿了么", "百度", "美团", "合计"]/>

<@h "二、分区统计"/>
<@p "各平台分区经营实体数量"/>
<@chartOf 1 Fqzztjjstelm/>
<@p "各平台分区去重店铺数量"/>
<@chartOf 2 Fqzztdpelm/>

<@h "三、各平台组合的分区经营实体数量"/>
<@chartOf 3 fqzztspt/>
<@close [1, 2, 3]>
<@barChart id=1 series=[["饿了么", Fqzztjjstelm, Fqzztjjstelmnum], ["百度", Fqzztjjstbd, Fqzztjjstbdnum], ["美团", Fqzztjjstmt, Fqzztjjstmtnum]]/>
<@barChart id=2 series=[["饿了么", Fqzztdpelm, Fqzztdpelmnum], ["百度", Fqzztdpbd, Fqzztdpbdnum], ["美团", Fqzztdpmt, Fqzztdpmtnum]]/>
<@barChart id=3 series=[["三平台", fqzztspt, fqzztsptnum], ["饿了么+美团", fqzztelmmt, fqzztelmmtnum], ["饿了么+百度", fqzztelmbd, fqzztelmbdnum],
  ["百度+美团", fqzztbdmt, fqzztbdmtnum], ["饿了么", fqzztelm, fqzztelmnum], ["百度", fqzztbd, fqzztbdnum], ["美团", fqzztmt, fqzztmtnum]]/>
</@close>
