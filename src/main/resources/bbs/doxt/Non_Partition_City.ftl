<#-- 城市不分区报告（NonPartitionCityWordTemplate ← NonPartitionCityDataAssembly） -->
<#include "common.ftl">
<#macro stats label m>
<@h label/>
<@kv "店铺总数" m.total/>
<@kv "缺营业执照户数" m.yyzzamount/>
<@kv "缺营业执照率(%)" m.yyzzper/>
<@kv "缺许可证户数" m.xkzamount/>
<@kv "缺许可证率(%)" m.xkzper/>
<@kv "证照齐全户数" m.hgamount/>
<@kv "证照齐全率(%)" m.hgper/>
</#macro>
<@open/>
<@heading title/>
<@kv "数据来源" sourcetxt_elma + " " + sourcetxt_meituan + " " + sourcetxt_baidu + "（" + data_source_name + "）"/>
<@kv "报告日期" datetime/>
<@kv "监测内容" contents/>
<@kv "监测地区" area/>
<@kv "报告单位" company/>
<@kv "单位网址" company_url/>
<@stats "一、三大平台汇总" dataAllMap/>
<@stats "二、" + sourcetxt_elma dataElmMap/>
<@stats "三、" + sourcetxt_baidu dataBdMap/>
<@stats "四、" + sourcetxt_meituan dataMtMap/>
<@close/>
