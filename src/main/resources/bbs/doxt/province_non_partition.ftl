<#-- 全省不分区报告（ProNPWordTemplate ← ProNPDataAssembly），与城市不分区报告同一形状 -->
<#include "Non_Partition_City.ftl">
