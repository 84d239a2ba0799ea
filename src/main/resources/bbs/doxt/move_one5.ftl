<#-- 移动端月报示例（bbs.office.WordTestMobile） -->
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
${table_one}
<@p ""/>
${table_two}
<@p ""/>
${table_three}
<@p ""/>
${table_four}
<@kv "测试值" test_one/>
<@h "三、分布图"/>
<@chart 1/>
<@close [1]>
<@pieChart 1 "分布" pie_chart_title pie_chart_data/>
</@close>
