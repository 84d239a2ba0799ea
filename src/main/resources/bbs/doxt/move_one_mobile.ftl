<#-- 移动端月报（bbs.business.CreateWordCenter.createWord ← DataAssembly.getMobileMonitoringReport；
     bbs.datacenter.words.runword 另加 table_one..table_four、test_one、pie_chart_title、pie_chart_data） -->
<#include "common.ftl">
<@open/>
<@heading title/>
<@heading title_one/>
<@kv "数据来源" sourcetxt/>
<@kv "报告单位" company/>
<@kv "报告日期" datetime/>
<@kv "监测内容" contents/>
<@kv "监测地区" area/>
<@h "一、移动端汇总"/>
<@kv "店铺总数" total/>
<@kv "缺营业执照户数" total_defect_mirror/>
<@kv "缺营业执照率(%)" total_defect_mirror_rate/>
<@kv "缺许可证户数" total_defect_card/>
<@kv "缺许可证率(%)" total_defect_card_rate/>
<@h "饿了么"/>
<@kv "店铺总数" elem_total/>
<@kv "缺营业执照户数" elem_total_defect_mirror/>
<@kv "缺营业执照率(%)" elem_total_defect_mirror_rate/>
<@kv "缺许可证户数" elem_total_defect_card/>
<@kv "缺许可证率(%)" elem_total_defect_card_rate/>
<@h "美团"/>
<@kv "店铺总数" meituan_total/>
<@kv "缺营业执照户数" meituan_total_defect_mirror/>
<@kv "缺营业执照率(%)" meituan_total_defect_mirror_rate/>
<@kv "缺许可证户数" meituan_total_defect_card/>
<@kv "缺许可证率(%)" meituan_total_defect_card_rate/>
<@h "百度"/>
<@kv "店铺总数" baidu_total/>
<@kv "缺营业执照户数" baidu_total_defect_mirror/>
<@kv "缺营业执照率(%)" baidu_total_defect_mirror_rate/>
<@kv "缺许可证户数" baidu_total_defect_card/>
<@kv "缺许可证率(%)" baidu_total_defect_card_rate/>
<@h "二、分区统计"/>
${table_total}
<@p ""/>
${table_elema}
<@p ""/>
${table_meituan}
<@p ""/>
${table_baidu}
<@h "三、各区缺营业执照户数"/>
<@chart 1/>
<@h "四、各区缺许可证户数"/>
<@chart 2/>
<@h "五、缺营业执照分布"/>
<@chart 3/>
<@h "六、缺许可证分布"/>
<@chart 4/>
<#if table_one??>
<@h "七、附表"/>
${table_one}
<@p ""/>
${table_two}
<@p ""/>
${table_three}
<@p ""/>
${table_four}
<@kv "测试值" test_one/>
<@h "八、附图"/>
<@chart 5/>
</#if>
<@kv "单位名称" companyname/>
<@kv "签署日期" InscribedDate/>
<@close (table_one??)?then([1, 2, 3, 4, 5], [1, 2, 3, 4])>
<@barChart id=1 series=[["饿了么", partitionlack_bu_titile, partitionlack_bu_elema], ["美团", partitionlack_bu_titile, partitionlack_bu_meituan], ["百度", partitionlack_bu_titile, partitionlack_bu_baidu]]/>
<@barChart id=2 series=[["饿了么", partitionlack_per_titile, partitionlack_per_elema], ["美团", partitionlack_per_titile, partitionlack_per_meituan], ["百度", partitionlack_per_titile, partitionlack_per_baidu]]/>
<@pieChart 3 "缺营业执照" lack_pie_titile lack_pie_datas/>
<@pieChart 4 "缺许可证" lack_permit_titiles lack_permit_datas/>
<#if table_one??><@pieChart 5 "附图" pie_chart_title pie_chart_data/></#if>
</@close>
