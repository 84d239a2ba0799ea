<#include "common.ftl">
<#-- 其他城市（按城市编号分表）外卖平台监测报告：NewDmAssembly -->
<#function tser name l><#return [name, l?map(r -> r.MONTH!""), l?map(r -> r.amount!"")]></#function>
<#function dser m><#local s = []><#list m?keys?sort as k><#local s = s + [tser(k, m[k])]></#list><#return s></#function>
<#macro trend label l><@h label/><#list l as r><@kv r.MONTH!"", r.amount!""/></#list></#macro>
<#macro dmap label m><@h label/><#list m?keys?sort as k><@kv k m[k]?map(r -> (r.MONTH!"") + "：" + (r.amount!""))?join("，")/></#list></#macro>
<#assign plats = ["饿了么", "百度", "美团", "汇总"]>
<#assign wgCat = ["营业执照缺失", "许可证缺失", "错误营业执照", "错误许可证", "营业执照模糊", "许可证模糊", "营业执照过期", "许可证过期",
  "超范围经营", "两证不符", "异地经营", "疑似假证", "不是证照", "营业执照lz", "许可证lz"]>
<#assign jkCols = ["district", "total", "yyzzqs", "xkzqs", "cwyyzz", "cwxkz", "yyzzmh", "xkzmh", "yyzzgq", "xkzgq", "cfwjy", "lzbf", "ydjy", "ysjz", "bszz", "yyzzlz", "xkzlz", "wqzj"]>
<#assign fqYyzz = ["district", "yyzzamount"] fqXkz = ["district", "xkzamount"] fqWqs = ["district", "wqs"] plCols = ["comtag", "amount"]>
<@open/>
<@heading title/>
<@kv "监测城市" cs/>
<@kv "城市编号" area/>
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
<@kv "本月店铺总数" sandatotal/>
<@kv "本月营业执照缺失数" sandayyzzamount/>
<@kv "本月营业执照缺失率" sandayyzzper/>
<@kv "本月许可证缺失数" sandaxkzamount/>
<@kv "本月许可证缺失率" sandaxkzper/>
<@kv "营业执照缺失率变化" DyBhSptyyzz/>
<@kv "许可证缺失率变化" DyBhSptxkz/>
<@map "饿了么" Jksjelm/>
<@kv "饿了么营业执照缺失率变化" DyBhElmyyzz/>
<@kv "饿了么许可证缺失率变化" DyBhElmxkz/>
<@map "百度" Jksjbd/>
<@kv "百度营业执照缺失率变化" DyBhBdyyzz/>
<@kv "百度许可证缺失率变化" DyBhBdxkz/>
<@map "美团" Jksjmt/>
<@kv "美团营业执照缺失率变化" DyBhMtyyzz/>
<@kv "美团许可证缺失率变化" DyBhvxkz/>

<@h "三、分区监控汇总"/>
<@rows "三大平台分区汇总" JkhzSpt jkCols/>
<@rows "饿了么分区汇总" jkhzelm jkCols/>
<@rows "百度分区汇总" jkhzbd jkCols/>
<@rows "美团分区汇总" jkhzmt jkCols/>

<@h "四、近三个月趋势"/>
<@trend "饿了么店铺数" dpelm/>
<@trend "百度店铺数" dpbd/>
<@trend "美团店铺数" dpmt/>
<@trend "店铺数汇总" dphz/>
<@chart 1/>
<@trend "饿了么营业执照缺失" yyzzelm/>
<@trend "百度营业执照缺失" yyzzbd/>
<@trend "美团营业执照缺失" yyzzmt/>
<@trend "营业执照缺失汇总" yyzzhz/>
<@chart 2/>
<@trend "饿了么许可证缺失" xkzelm/>
<@trend "百度许可证缺失" xkzbd/>
<@trend "美团许可证缺失" xkzmt/>
<@trend "许可证缺失汇总" xkzhz/>
<@chart 3/>

<@h "五、违规情况"/>
<@p "三大平台违规分布"/><@chart 4/>
<@p "饿了么违规分布"/><@chart 5/>
<@p "百度违规分布"/><@chart 6/>
<@p "美团违规分布"/><@chart 7/>
<@kv "饿了么营业执照缺失" WgTuElmyyzz/>
<@kv "百度营业执照缺失" WgTuBdyyzz/>
<@kv "美团营业执照缺失" WgTuMtyyzz/>
<@kv "汇总营业执照缺失" WgTuHzyyzz/>
<@kv "饿了么许可证缺失" WgTuElmxkz/>
<@kv "百度许可证缺失" WgTuBdxkz/>
<@kv "美团许可证缺失" WgTuMtxkz/>
<@kv "汇总许可证缺失" WgTuHzxkz/>
<@kv "饿了么两证齐全" WgTuElmwqs/>
<@kv "百度两证齐全" WgTuBdwqs/>
<@kv "美团两证齐全" WgTuMtwqs/>
<@kv "汇总两证齐全" WgTuHzwqs/>
<@rows "分区营业执照缺失" WgFqyyzz fqYyzz/>
<@rows "分区许可证缺失" WgFqxkz fqXkz/>
<@rows "分区两证齐全" WgFqwqs fqWqs/>

<@h "六、分区逐月趋势"/>
<@dmap "饿了么分区营业执照缺失" all/><@chart 8/>
<@dmap "百度分区营业执照缺失" allbaidu/><@chart 9/>
<@dmap "美团分区营业执照缺失" allmeituan/><@chart 10/>
<@dmap "饿了么分区许可证缺失" mapelmxkz/><@chart 11/>
<@dmap "百度分区许可证缺失" mapbaiduxkz/><@chart 12/>
<@dmap "美团分区许可证缺失" mapmeituanxkz/><@chart 13/>

<@h "七、商家评论"/>
<@kv "商家评论" pinglun/>
<@rows "商家评论统计" ShangJiaPingLun plCols/>
<@chart 14/>
<@close [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14]>
<@lineChart id=1 series=[tser(plats[0], dpelm), tser(plats[1], dpbd), tser(plats[2], dpmt), tser(plats[3], dphz)]/>
<@lineChart id=2 series=[tser(plats[0], yyzzelm), tser(plats[1], yyzzbd), tser(plats[2], yyzzmt), tser(plats[3], yyzzhz)]/>
<@lineChart id=3 series=[tser(plats[0], xkzelm), tser(plats[1], xkzbd), tser(plats[2], xkzmt), tser(plats[3], xkzhz)]/>
<@pieChart 4 "三大平台违规" wgCat SptWgzj/>
<@pieChart 5 "饿了么违规" wgCat ElmWgzj/>
<@pieChart 6 "百度违规" wgCat BdWgzj/>
<@pieChart 7 "美团违规" wgCat MtWgzj/>
<@lineChart id=8 series=dser(all)/>
<@lineChart id=9 series=dser(allbaidu)/>
<@lineChart id=10 series=dser(allmeituan)/>
<@lineChart id=11 series=dser(mapelmxkz)/>
<@lineChart id=12 series=dser(mapbaiduxkz)/>
<@lineChart id=13 series=dser(mapmeituanxkz)/>
<@pieChart 14 "商家评论" list1 list2/>
</@close>
