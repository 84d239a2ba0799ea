<#include "common.ftl">
<#-- 湖州（330500）外卖平台监测报告：NewHuZhouDataAssembly -->
<#function tser name l><#return [name, l?map(r -> r.MONTH!""), l?map(r -> r.amount!"")]></#function>
<#function dser m><#local s = []><#list m?keys?sort as k><#local s = s + [tser(k, m[k])]></#list><#return s></#function>
<#macro trend label l><@h label/><#list l as r><@kv r.MONTH!"", r.amount!""/></#list></#macro>
<#macro dmap label m><@h label/><#list m?keys?sort as k><@kv k m[k]?map(r -> (r.MONTH!"") + "：" + (r.amount!""))?join("，")/></#list></#macro>
<#macro pair label sy dy><@h label/><@map "上月（" + month1 + "月）" sy/><@map "本月（" + month + "月）" dy/></#macro>
<#macro lv label elm baidu meituan><@kv label + "（饿了么/百度/美团）", elm + "/" + baidu + "/" + meituan/></#macro>
<#assign pts4 = ["总计", "饿了么", "百度", "美团"]>
<#assign bgCols = ["name", "Dytotal", "Sytotal", "Aj", "Dq", "Jk", "Ly", "Nx", "Wx", "Cx"]>
<#assign fqYyzz = ["NAME", "yyzzamount"] fqXkz = ["NAME", "xkzamount"]>
<#macro county name count zzqq qxkz qyyzz><@map name + "（证照齐全/缺许可证/缺营业执照）" count/><@kv name + "占比（证照齐全/缺许可证/缺营业执照）", zzqq + "/" + qxkz + "/" + qyyzz/></#macro>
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

<@h "一、上月监测数据（" + month1 + "月）"/>
<@map "三大平台汇总" SanDaTotal/>
<@map "饿了么" ElmTotal/>
<@map "百度" BaiDuTotal/>
<@map "美团" MeiTuanTotal/>

<@h "二、本月监测数据（" + month + "月）"/>
<@map "三大平台汇总" DyHzSpt/>
<@kv "营业执照缺失率变化" DyBhSptyyzz/>
<@kv "许可证缺失率变化" DyBhSptxkz/>
<@map "饿了么" DyHzElm/>
<@kv "饿了么营业执照缺失率变化" DyBhElmyyzz/>
<@kv "饿了么许可证缺失率变化" DyBhElmxkz/>
<@map "百度" DyHzBd/>
<@kv "百度营业执照缺失率变化" DyBhBdyyzz/>
<@kv "百度许可证缺失率变化" DyBhBdxkz/>
<@map "美团" DyHzMt/>
<@kv "美团营业执照缺失率变化" DyBhMtyyzz/>
<@kv "美团许可证缺失率变化" DyBhvxkz/>

<@h "三、本月与上月对比"/>
<@pair "监测店铺数" shangyue dangyue/>
<@lv "店铺数变化" elmlv baidulv meituanlv/>
<@p "上月店铺数"/><@chart 1/>
<@p "本月店铺数"/><@chart 2/>
<@pair "证照缺失店铺数" shangyuezzqs dangyuezzqs/>
<@lv "证照缺失变化" elmlvzzqs baidulvzzqs meituanlvzzqs/>
<@p "上月证照缺失"/><@chart 3/>
<@p "本月证照缺失"/><@chart 4/>
<@pair "证照模糊" shangyuemh dangyuemh/>
<@pair "证照超期" shangyuecq dangyuecq/>
<@pair "疑似假证" shangyuejz dangyuejz/>
<@pair "证照齐全率" shangyuezzqsl dangyuezzqsl/>
<@lv "证照齐全率变化" elmlvzzqsl baidulvzzqsl meituanlvzzqsl/>
<@p "上月证照齐全率"/><@chart 5/>
<@p "本月证照齐全率"/><@chart 6/>
<@pair "持证率" shangyueczl dangyueclz/>
<@lv "持证率变化" elmlvczl baidulvczl meituanlvczl/>
<@p "上月持证率"/><@chart 7/>
<@p "本月持证率"/><@chart 8/>
<@pair "合格率" shangyuehgl dangyuehgl/>
<@lv "合格率变化" elmlvhgl baidulvhgl meituanlvhgl/>
<@p "上月合格率"/><@chart 9/>
<@p "本月合格率"/><@chart 10/>

<@h "四、分区统计表"/>
<@rows "饿了么" BiaoGeElm bgCols/>
<@rows "百度" BiaoGeBd bgCols/>
<@rows "美团" BiaoGeMt bgCols/>
<@rows "汇总" BiaoGeHz bgCols/>

<@h "五、近三个月营业执照缺失趋势"/>
<@trend "饿了么" yyzzelm/>
<@trend "百度" yyzzbd/>
<@trend "美团" yyzzmt/>
<@trend "汇总" yyzzhz/>
<@chart 11/>

<@h "六、分区逐月趋势"/>
<@dmap "饿了么分区营业执照缺失" all/><@chart 12/>
<@dmap "百度分区营业执照缺失" allbaidu/><@chart 13/>
<@dmap "美团分区营业执照缺失" allmeituan/><@chart 14/>
<@dmap "饿了么分区许可证缺失" mapelmxkz/><@chart 15/>
<@dmap "百度分区许可证缺失" mapbaiduxkz/><@chart 16/>
<@dmap "美团分区许可证缺失" mapmeituanxkz/><@chart 17/>

<@h "七、区县证照情况"/>
<@rows "区县营业执照缺失" getFenQuyyzz fqYyzz/>
<@rows "区县许可证缺失" getFenQuxkz fqXkz/>
<@county "吴兴区" count7 zzqqwx qxkzwx qyyzzwx/>
<@county "南浔区" count6 zzqqnx qxkznx qyyzznx/>
<@county "经济开发区" count5 zzqqjj qxkzjj qyyzzjj/>
<@county "旅游度假区" count4 zzqqlydj qxkzlydj qyyzzlydj/>
<@county "长兴县" count3 zzqqcx qxkzcx qyyzzcx/>
<@county "安吉县" count2 zzqqaj qxkzaj qyyzzaj/>
<@county "德清县" count1 zzqqdq qxkzdq qyyzzdq/>
<@close [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17]>
<@pieChart 1 "上月店铺数" pts4 zzttotal/>
<@pieChart 2 "本月店铺数" pts4 zzttotal1/>
<@pieChart 3 "上月证照缺失" pts4 zzttotalzzqs/>
<@pieChart 4 "本月证照缺失" pts4 zzttotalzzqs1/>
<@pieChart 5 "上月证照齐全率" pts4 zzttotalzzqsl/>
<@pieChart 6 "本月证照齐全率" pts4 zzttotalzzqsl1/>
<@pieChart 7 "上月持证率" pts4 zzttotalczl/>
<@pieChart 8 "本月持证率" pts4 zzttotalczl1/>
<@pieChart 9 "上月合格率" pts4 zzttotalhgl/>
<@pieChart 10 "本月合格率" pts4 zzttotalhgl1/>
<@lineChart id=11 series=[tser("饿了么", yyzzelm), tser("百度", yyzzbd), tser("美团", yyzzmt), tser("汇总", yyzzhz)]/>
<@lineChart id=12 series=dser(all)/>
<@lineChart id=13 series=dser(allbaidu)/>
<@lineChart id=14 series=dser(allmeituan)/>
<@lineChart id=15 series=dser(mapelmxkz)/>
<@lineChart id=16 series=dser(mapbaiduxkz)/>
<@lineChart id=17 series=dser(mapmeituanxkz)/>
</@close>
