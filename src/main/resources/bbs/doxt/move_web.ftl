<#-- 网页端月报（WebWordTemplate ← bbs.business.DataAssembly.getWebMonitoringReport） -->
<#include "common.ftl">
<@open/>
<@heading title/>
<@heading title_one/>
<@kv "数据来源" sourcetxt/>
<@kv "报告单位" company/>
<@kv "报告日期" datetime/>
<@kv "监测内容" contents/>
<@kv "监测地区" area/>
<@h "一、网页端汇总"/>
<@kv "店铺总数" total/>
<@kv "缺营业执照户数" total_defect_mirror/>
<@kv "缺营业执照率(%)" total_defect_mirror_rate/>
<@kv "缺许可证户数" total_defect_card/>
<@kv "缺许可证率(%)" total_defect_card_rate/>
<@kv "许可证超期户数" total_defect_card_overdue/>
<@kv "许可证超期率(%)" total_defect_card_overdue_rate/>
<@kv "失效或疑似假证户数" total_defect_false/>
<@kv "失效或疑似假证率(%)" total_defect_false_rate/>
<@kv "证件模糊户数" total_defect_or_card/>
<@kv "证件模糊率(%)" total_defect_or_card_rate/>
<@kv "查无许可证户数" total_defect_no_card/>
<@kv "查无许可证率(%)" total_defect_no_card_rate/>
<@kv "两证不符户数" total_defect_non_conformity/>
<@kv "两证不符率(%)" total_defect_non_conformity_rate/>
<@h "二、分区统计"/>
${table_total}
<#if table_elema??>
<@p ""/>
${table_elema}
</#if>
<#if table_meituan??>
<@p ""/>
${table_meituan}
</#if>
<#if table_baidu??>
<@p ""/>
${table_baidu}
</#if>
<@h "三、缺营业执照分布"/>
<@chart 1/>
<@h "四、缺许可证分布"/>
<@chart 2/>
<@kv "单位名称" companyname/>
<@kv "签署日期" InscribedDate/>
<@close [1, 2]>
<@pieChart 1 "缺营业执照" lack_pie_titile lack_pie_datas/>
<@pieChart 2 "缺许可证" lack_permit_titiles lack_permit_datas/>
</@close>
