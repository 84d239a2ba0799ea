<#-- 月度对比报告（ComparativeMonthWordTemplate ← ComparativeMonthDataAssembly：只有报告头） -->
<#include "common.ftl">
<@open/>
<@heading title/>
<@kv "数据来源" sourcetxt_elma + " " + sourcetxt_meituan + " " + sourcetxt_baidu/>
<@kv "报告日期" datetime/>
<@kv "监测内容" contents/>
<@kv "监测地区" area/>
<@kv "报告单位" company/>
<@kv "单位网址" company_url/>
<@close/>
