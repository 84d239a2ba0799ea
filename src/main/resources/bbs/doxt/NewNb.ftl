<#include "common.ftl">
<#-- 宁波（330200）外卖平台监测报告：NewNingBoDataAssembly -->
<#function tser name l><#return [name, l?map(r -> r.MONTH!""), l?map(r -> r.amount!"")]></#function>
<#macro trend label l><@h label/><#list l as r><@kv r.MONTH!"", r.amount!""/></#list></#macro>
<#macro pair label sy dy><@h label/><@map "上月（" + month1 + "月）" sy/><@map "本月（" + month + "月）" dy/></#macro>
<#macro lv label elm baidu meituan><@kv label + "（饿了么/百度/美团）", elm + "/" + baidu + "/" + meituan/></#macro>
<#macro rate label sy sye syb sym dy dye dyb dym><@kv "上月" + label + "（总计/饿了么/百度/美团）", sy + "/" + sye + "/" + syb + "/" + sym/>
<@kv "本月" + label + "（总计/饿了么/百度/美团）", dy + "/" + dye + "/" + dyb + "/" + dym/></#macro>
<#assign pts4 = ["总计", "饿了么", "百度", "美团"]>
<#assign wgCols = ["district", "total", "yyzzqs", "xkzqs", "cwyyzz", "yyzzmh", "xkzmh", "xkzgq", "lzbf", "ysjz", "bszz", "yyzzlz", "xkzlz", "wgzj"]>
<@open/>
<@heading title/>
<@kv "监测城市" area/>
<@kv "数据来源" origin/>
<@kv "内容" contents/>
<@kv "监测平台" sourcetxt_elma + "、" + sourcetxt_baidu + "、" + sourcetxt_meituan/>
<@kv "编制单位" company/>
<@kv "报告日期" datetime/>
<@kv "本月" month/>
<@kv "上月" month1/>

<@h "一、本月与上月对比"/>
<@pair "监测店铺数" shangyue dangyue/>
<@lv "店铺数变化" elmlv baidulv meituanlv/>
<@p "上月店铺数"/><@chart 1/>
<@p "本月店铺数"/><@chart 2/>
<@pair "证照缺失店铺数" shangyuezzqs dangyuezzqs/>
<@lv "证照缺失变化" elmlvzzqs baidulvzzqs meituanlvzzqs/>
<@p "上月证照缺失"/><@chart 3/>
<@p "本月证照缺失"/><@chart 4/>
<@p "证照缺失增减"/><@chart 5/>
<@pair "证照齐全率" shangyuezzqsl dangyuezzqsl/>
<@lv "证照齐全率变化" elmlvzzqsl baidulvzzqsl meituanlvzzqsl/>
<@p "上月证照齐全率"/><@chart 6/>
<@p "本月证照齐全率"/><@chart 7/>
<@p "证照齐全率增减"/><@chart 8/>
<@pair "持证率" shangyueczl dangyueclz/>
<@rate "持证率" yuefentotalczl yuefenelmczl yuefenbaiduczl yuefenmeituanczl yfdangyuetotalczl yfdangyueelmczl yfdangyuebaiduczl yfdangyuetuanczl/>
<@lv "持证率变化" elmlvczl baidulvczl meituanlvczl/>
<@pair "合格率" shangyuehgl dangyuehgl/>
<@rate "合格率" yuefentotalhgl yuefenelmhgl yuefenbaiduhgl yuefenmeituanhgl yfdangyuetotalhgl yfdangyueelmhgl yfdangyuebaiduhgl yfdangyuetuanhgl/>
<@lv "合格率变化" elmlvhgl baidulvhgl meituanlvhgl/>
<@pair "证照模糊" shangyuemh dangyuemh/>
<@lv "证照模糊变化" elmlvmh baidulvmh meituanlvmh/>
<@p "上月证照模糊"/><@chart 9/>
<@p "本月证照模糊"/><@chart 10/>
<@p "证照模糊增减"/><@chart 11/>
<@pair "证照超期" shangyuecq dangyuecq/>
<@lv "证照超期变化" elmlvcq baidulvcq meituanlvcq/>
<@p "上月证照超期"/><@chart 12/>
<@p "本月证照超期"/><@chart 13/>
<@p "证照超期增减"/><@chart 14/>
<@pair "疑似假证" shangyuejz dangyuejz/>
<@lv "疑似假证变化" elmlvjz baidulvjz meituanlvjz/>
<@p "上月疑似假证"/><@chart 15/>
<@p "本月疑似假证"/><@chart 16/>
<@p "疑似假证增减"/><@chart 17/>
<@pair "错误证照" shangyuezz dangyuezz/>
<@lv "错误证照变化" elmlvzz baidulvzz meituanlvzz/>
<@p "上月错误证照"/><@chart 18/>
<@p "本月错误证照"/><@chart 19/>
<@p "错误证照增减"/><@chart 20/>

<@h "二、近三个月趋势"/>
<@trend "饿了么店铺数" dpelm/>
<@trend "百度店铺数" dpbd/>
<@trend "美团店铺数" dpmt/>
<@trend "店铺数汇总" dphz/>
<@chart 21/>
<@trend "饿了么营业执照缺失" yyzzelm/>
<@trend "百度营业执照缺失" yyzzbd/>
<@trend "美团营业执照缺失" yyzzmt/>
<@trend "营业执照缺失汇总" yyzzhz/>
<@chart 22/>
<@trend "饿了么许可证缺失" xkzelm/>
<@trend "百度许可证缺失" xkzbd/>
<@trend "美团许可证缺失" xkzmt/>
<@trend "许可证缺失汇总" xkzhz/>
<@chart 23/>

<@h "三、平台违规情况"/>
<@rows "三大平台" SptWg wgCols/>
<@rows "饿了么" SptElm wgCols/>
<@rows "百度" SptBd wgCols/>
<@rows "美团" SptMt wgCols/>
<@close [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23]>
<@pieChart 1 "上月店铺数" pts4 zzttotal/>
<@pieChart 2 "本月店铺数" pts4 zzttotal1/>
<@pieChart 3 "上月证照缺失" pts4 zzttotalzzqs/>
<@pieChart 4 "本月证照缺失" pts4 zzttotalzzqs1/>
<@pieChart 5 "证照缺失增减" pts4 zzttotalzzqs2/>
<@pieChart 6 "上月证照齐全率" pts4 zzttotalzzqsl/>
<@pieChart 7 "本月证照齐全率" pts4 zzttotalzzqsl1/>
<@pieChart 8 "证照齐全率增减" pts4 zzttotalzzqsl2/>
<@pieChart 9 "上月证照模糊" pts4 listzztmh/>
<@pieChart 10 "本月证照模糊" pts4 zzttotalmh1/>
<@pieChart 11 "证照模糊增减" pts4 zzttotalmh2/>
<@pieChart 12 "上月证照超期" pts4 listzztcq/>
<@pieChart 13 "本月证照超期" pts4 zzttotalcq1/>
<@pieChart 14 "证照超期增减" pts4 zzttotalcq2/>
<@pieChart 15 "上月疑似假证" pts4 listzztjz/>
<@pieChart 16 "本月疑似假证" pts4 zzttotaljz1/>
<@pieChart 17 "疑似假证增减" pts4 zzttotaljz2/>
<@pieChart 18 "上月错误证照" pts4 listzztzz/>
<@pieChart 19 "本月错误证照" pts4 zzttotalzz1/>
<@pieChart 20 "错误证照增减" pts4 zzttotalzz2/>
<@lineChart id=21 series=[tser("饿了么", dpelm), tser("百度", dpbd), tser("美团", dpmt), tser("汇总", dphz)]/>
<@lineChart id=22 series=[tser("饿了么", yyzzelm), tser("百度", yyzzbd), tser("美团", yyzzmt), tser("汇总", yyzzhz)]/>
<@lineChart id=23 series=[tser("饿了么", xkzelm), tser("百度", xkzbd), tser("美团", xkzmt), tser("汇总", xkzhz)]/>
</@close>
