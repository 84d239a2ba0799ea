<#-- 单平台不分区报告（SingleWordTemplate ← SingleDataAssembly） -->
<#include "common.ftl">
<@open/>
<@heading title/>
<@kv "平台" platform_name/>
<@kv "数据来源" data_source_name/>
<@kv "监测平台" sourcetxt_elma + " " + sourcetxt_meituan + " " + sourcetxt_baidu/>
<@kv "报告日期" datetime/>
<@kv "监测内容" contents/>
<@kv "监测地区" area/>
<@kv "报告单位" company/>
<@kv "单位网址" company_url/>
<@h platform_name + data_source_name + "汇总"/>
<@kv "店铺总数" dataAllMap.total/>
<@kv "缺营业执照户数" dataAllMap.yyzzamount/>
<@kv "缺营业执照率(%)" dataAllMap.yyzzper/>
<@kv "缺许可证户数" dataAllMap.xkzamount/>
<@kv "缺许可证率(%)" dataAllMap.xkzper/>
<@kv "证照齐全户数" dataAllMap.hgamount/>
<@kv "证照齐全率(%)" dataAllMap.hgper/>
<@close/>
