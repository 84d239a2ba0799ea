package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewHuZhouDataAssembly extends AbstractDataAssembly {


    /*
     * Returns one row per statistic: the count of the given month, of the month before
     * and of each district; the rate rows hold percentages of the shop totals.
     * The platform argument is a parenthesized value list; its values are bound as the list parameter of "platform in".
     */
    private List<Map<String, Object>> getBiaoGe(Session session,
                                                String datestr, String cityno, String origin,String platform) {
        List<String> platformValues = parseValueList(platform);
        platform = "(:platform)";
        String sql ="\t\t "
                + " SELECT \t\t  '总数' as name,\t\t  IFNULL(a0.amount,0) AS Dytotal,\t\t\t"
                + "IFNULL(a1.amount,0) AS Sytotal,\t\t\t"
                + "				IFNULL(a2.amount,0) AS Aj,\t\t\t"
                + "IFNULL(a3.amount,0) AS Dq,\t\t\t"
                + "IFNULL(a4.amount,0) AS Jk,\t\t\t"
                + "		IFNULL(a5.amount,0) AS Ly,\t\t\t"
                + "IFNULL(a6.amount,0) AS Nx,\t\t\t"
                + "IFNULL(a7.amount,0) AS Wx,\t\t\t"
                + "IFNULL(a8.amount,0) AS Cx "

                + "\t\t from \t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                " and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a0,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'), " +
                " INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1,"

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a2,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   " +
                "and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a3,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform " +
                "in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='经济开发区')a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a5,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='南浔区')a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a7,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a8"

                + "\t\t union all "


                + "\t\t SELECT "
                + "\t\t '营业执照缺失' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx"

                + "\t\t from "

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0 " +
                " and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='6')a0,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='6')a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='安吉县'and shopBimgStatus='6')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' " +
                "and shopBimgStatus='6')a3,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='经济开发区'and shopBimgStatus='6')a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'" +
                "and shopBimgStatus='6')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'" +
                "and shopBimgStatus='6')a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'" +
                "and shopBimgStatus='6')a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'" +
                "and shopBimgStatus='6')a8"
                + "	\t\tunion all "

                + "\t\t SELECT"

                + "	\t\t'许可证缺失' as name, \t"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx	"

                + "\t\t from"

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'  " +
                " and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                "and shopCimgStatus='6')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   " +
                "and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='6')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='安吉县'and shopCimgStatus='6')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and " +
                "district='德清县'and shopCimgStatus='6')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'  " +
                " and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopCimgStatus='6')a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopCimgStatus='6')a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopCimgStatus='6')a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopCimgStatus='6')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  " +
                "dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and  origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopCimgStatus='6')a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '证照缺失店铺数' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0)  AS Cx	"
                + "\t\t from "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                "and (shopBimgStatus='6' or shopCimgStatus='6'))a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='6' or shopCimgStatus='6'))a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin)" +
                " and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='6' or shopCimgStatus='6'))a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) a" +
                "nd platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='6' or shopCimgStatus='6'))a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='6' or shopCimgStatus='6'))a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin)" +
                " and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='6' or shopCimgStatus='6'))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='吴兴区' and (shopBimgStatus='6' or shopCimgStatus='6'))a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  " +
                "dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0 " +
                " and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='长兴县' and (shopBimgStatus='6' or shopCimgStatus='6'))a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '营业执照模糊' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx	"

                + "\t\t from "

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='65')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform +"    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='65')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopBimgStatus='65')a2,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopBimgStatus='65')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopBimgStatus='65')a4,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopBimgStatus='65')a5,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopBimgStatus='65')a6,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopBimgStatus='65')a7,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopBimgStatus='65')a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '许可证模糊' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx	"

                + "\t\t from "

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopCimgStatus='65')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='65')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'" +
                "and shopCimgStatus='65')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'" +
                "and shopCimgStatus='65')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'" +
                "and shopCimgStatus='65')a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopCimgStatus='65')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopCimgStatus='65')a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopCimgStatus='65')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopCimgStatus='65')a8 "

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '模糊' as name,"
                + "\t\t  IFNULL(a0.amount,0)  AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0)  AS Cx"

                + "\t\t from "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='65' or      shopCimgStatus='65' ))a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='65'or shopCimgStatus='65' ))a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '超期' as name,"
                + "\t\t  IFNULL(a0.amount,0)  AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0)  AS Cx	"

                + "\t\t from "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='87' or      shopCimgStatus='87' ))a0,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='87'or shopCimgStatus='87' ))a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='87'or shopCimgStatus='87' ))a2,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='87'or shopCimgStatus='87' ))a3,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='87'or shopCimgStatus='87' ))a8"

                + "	\t\t  union all"
                + "	\t\t SELECT"
                + "	\t\t'假证' as name, "
                + "	\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "	\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "	\t\t\tIFNULL(a8.amount,0) AS Cx"

                + "	\t\t from "

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopCimgStatus='71')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='71')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopCimgStatus='71')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopCimgStatus='71')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopCimgStatus='71')a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='旅游度假区'and shopCimgStatus='71')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='南浔区'and shopCimgStatus='71')a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='吴兴区'and shopCimgStatus='71')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='长兴县'and shopCimgStatus='71')a8"

                + "	\t\t  union all"

                + "	\t\t SELECT "
                + "	\t\t '不是证照' as name,"
                + "	\t\t  IFNULL(a0.amount,0)  AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "	\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "	\t\t\tIFNULL(a8.amount,0)  AS Cx	"
                + "	\t\t from "

                + "	\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='72' or      shopCimgStatus='72' ))a0,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='72'or shopCimgStatus='72' ))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                +  platform +"    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and " +
                "platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'" +
                " and (shopBimgStatus='72'or shopCimgStatus='72' ))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='吴兴区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and " +
                "platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='长兴县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a8"
                + "	\t\t union all"
                + "	\t\t  SELECT "

                + "	\t\t '营业执照待核查' as name,"

                + "	\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "	\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "	\t\t\tIFNULL(a8.amount,0) AS Cx"

                + "	\t\t from "

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='71')a0,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='71')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopBimgStatus='71')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopBimgStatus='71')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopBimgStatus='71')a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopBimgStatus='71')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopBimgStatus='71')a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopBimgStatus='71')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'" +
                "and shopBimgStatus='71')a8"
                + "	\t\t union all"

                + "	\t\t  SELECT "
                + "	\t\t '合格率' as name,"
                + "	\t\t	(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS Dytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a1.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS Sytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a2.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS Aj,"
                + "	\t\t	(CASE  WHEN IFNULL( a3.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS Dq,"
                + "	\t\t	(CASE  WHEN IFNULL( a4.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a4.amount,0) / IFNULL( a14.amount,0) * 100,2) END) AS Jk,"
                + "	\t\t	(CASE  WHEN IFNULL( a5.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a5.amount,0) / IFNULL( a15.amount,0) * 100,2) END) AS Ly,"
                + "	\t\t	(CASE  WHEN IFNULL( a6.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a6.amount,0) / IFNULL( a16.amount,0) * 100,2) END) AS Nx,"
                + "	\t\t	(CASE  WHEN IFNULL( a7.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a7.amount,0) / IFNULL( a17.amount,0) * 100,2) END) AS Wx,"
                + "	\t\t	(CASE  WHEN IFNULL( a8.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a8.amount,0) / IFNULL( a18.amount,0) * 100,2) END) AS Cx"


                + "  	\t\tfrom "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='90' or shopCimgStatus='90'))a0, "

                + "	\t\t	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                 + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='90' or shopCimgStatus='90'))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and (shopBimgStatus='90' or shopCimgStatus='90'))a2,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and (shopBimgStatus='90' or shopCimgStatus='90'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and (shopBimgStatus='90' or shopCimgStatus='90'))a4,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and (shopBimgStatus='90' or shopCimgStatus='90'))a5,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and (shopBimgStatus='90' or shopCimgStatus='90'))a6,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and (shopBimgStatus='90' or shopCimgStatus='90'))a7,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and (shopBimgStatus='90' or shopCimgStatus='90'))a8,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and" +
                " platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a11,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in" +
                "  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a12,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a13,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in " +
                " "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区')a14,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a15,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区')a16,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a17,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a18"

                + "	\t\t  union all"

                + "	\t\t  SELECT "
                + "	\t\t '持证率' as name,"
                + "	\t\t	(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS Dytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a1.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS Sytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a2.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS Aj,"
                + "	\t\t	(CASE  WHEN IFNULL( a3.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS Dq,"
                + "	\t\t	(CASE  WHEN IFNULL( a4.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a4.amount,0) / IFNULL( a14.amount,0) * 100,2) END) AS Jk,"
                + "	\t\t	(CASE  WHEN IFNULL( a5.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a5.amount,0) / IFNULL( a15.amount,0) * 100,2) END) AS Ly,"
                + "	\t\t	(CASE  WHEN IFNULL( a6.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a6.amount,0) / IFNULL( a16.amount,0) * 100,2) END) AS Nx,"
                + "	\t\t	(CASE  WHEN IFNULL( a7.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a7.amount,0) / IFNULL( a17.amount,0) * 100,2) END) AS Wx,"
                + "	\t\t	(CASE  WHEN IFNULL( a8.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a8.amount,0) / IFNULL( a18.amount,0) * 100,2) END) AS Cx"

                + "  	\t\tfrom "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus!='6' or shopCimgStatus!='6'))a0, "

                + "	\t\t	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                 + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus!='6' or shopCimgStatus!='6'))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a2,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a4,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a5,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a6,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a7,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a8,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a11,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a12,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a13,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区')a14,"

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a15,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区')a16,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a17,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a18 "

                + "	\t\t  union all "

                + "	\t\t  SELECT "
                + "	\t\t '证照缺失率' as name,"
                + "	\t\t	(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS Dytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a1.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS Sytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a2.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS Aj,"
                + "	\t\t	(CASE  WHEN IFNULL( a3.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS Dq,"
                + "	\t\t	(CASE  WHEN IFNULL( a4.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a4.amount,0) / IFNULL( a14.amount,0) * 100,2) END) AS Jk,"
                + "	\t\t	(CASE  WHEN IFNULL( a5.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a5.amount,0) / IFNULL( a15.amount,0) * 100,2) END) AS Ly,"
                + "	\t\t	(CASE  WHEN IFNULL( a6.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a6.amount,0) / IFNULL( a16.amount,0) * 100,2) END) AS Nx,"
                + "	\t\t	(CASE  WHEN IFNULL( a7.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a7.amount,0) / IFNULL( a17.amount,0) * 100,2) END) AS Wx,"
                + "	\t\t	(CASE  WHEN IFNULL( a8.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a8.amount,0) / IFNULL( a18.amount,0) * 100,2) END) AS Cx"

                + "  	\t\tfrom "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a0, "

                + "	\t\t	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and (shopBimgStatus='6' or shopCimgStatus='6'))a2,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and (shopBimgStatus='6' or shopCimgStatus='6'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and (shopBimgStatus='6' or shopCimgStatus='6'))a4,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and (shopBimgStatus='6' or shopCimgStatus='6'))a5,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and (shopBimgStatus='6' or shopCimgStatus='6'))a6,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and (shopBimgStatus='6' or shopCimgStatus='6'))a7,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and (shopBimgStatus='6' or shopCimgStatus='6'))a8,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a11,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a12,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a13,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区')a14,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a15,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区')a16,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a17,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a18"

                + "	\t\tunion all"

                + "	\t\t  SELECT "
                + "	\t\t '违规总计' as name,"

                + "	\t\t  IFNULL(a0.amount,0)+IFNULL(a10.amount,0)+IFNULL(a20.amount,0)+IFNULL(a30.amount,0)+IFNULL(a40.amount,0) AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0)+IFNULL(a11.amount,0)+IFNULL(a21.amount,0)+IFNULL(a31.amount,0)+IFNULL(a41.amount,0)  AS Sytotal,"

                + "	\t\t\tIFNULL(a2.amount,0)+IFNULL(a12.amount,0)+IFNULL(a22.amount,0)+IFNULL(a32.amount,0)+IFNULL(a42.amount,0)  AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0)+IFNULL(a13.amount,0)+IFNULL(a23.amount,0)+IFNULL(a33.amount,0)+IFNULL(a43.amount,0)  AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0)+IFNULL(a14.amount,0)+IFNULL(a24.amount,0)+IFNULL(a34.amount,0)+IFNULL(a44.amount,0)  AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0)+IFNULL(a15.amount,0)+IFNULL(a25.amount,0)+IFNULL(a35.amount,0)+IFNULL(a45.amount,0)  AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0)+IFNULL(a16.amount,0)+IFNULL(a26.amount,0)+IFNULL(a36.amount,0)+IFNULL(a46.amount,0)  AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0)+IFNULL(a17.amount,0)+IFNULL(a27.amount,0)+IFNULL(a37.amount,0)+IFNULL(a47.amount,0)  AS Wx,"
                + "	\t\tIFNULL(a8.amount,0)+IFNULL(a18.amount,0)+IFNULL(a28.amount,0)+IFNULL(a38.amount,0)+IFNULL(a48.amount,0) AS Cx	"
                + "	\t\t from "
                + "	\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a0,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+  "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='6' or shopCimgStatus='6'))a2,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='6' or shopCimgStatus='6'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='6' or shopCimgStatus='6'))a4,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='6' or shopCimgStatus='6'))a5,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='6' or shopCimgStatus='6'))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and" +
                " platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='6' or shopCimgStatus='6'))a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='6' or shopCimgStatus='6'))a8,"



                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='65' or      shopCimgStatus='65' ))a10,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='65'or shopCimgStatus='65' ))a11,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a12,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a13,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a14,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a15,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a16,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a17,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a18,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopCimgStatus='71')a20,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='71')a21,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopCimgStatus='71')a22,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopCimgStatus='71')a23,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopCimgStatus='71')a24,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopCimgStatus='71')a25,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopCimgStatus='71')a26,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopCimgStatus='71')a27,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopCimgStatus='71')a28,"
                + "	\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                +  platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='72' or      shopCimgStatus='72' ))a30,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='72'or shopCimgStatus='72' ))a31,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a32,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a33,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a34,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a35,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a36,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a37,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and" +
                " platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a38,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='71')a40,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='71')a41,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopBimgStatus='71')a42,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopBimgStatus='71')a43,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopBimgStatus='71')a44,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopBimgStatus='71')a45,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopBimgStatus='71')a46,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopBimgStatus='71')a47,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0" +
                "  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='长兴县'and shopBimgStatus='71')a48";

        Query query = session.createSQLQuery(sql).setResultTransformer(
                Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("datestr", datestr);
        query.setString("origin", origin);
        query.setParameterList("platform", platformValues);
        List list = query.list();
        List<Map<String, Object>> list_result = new ArrayList<Map<String, Object>>();
        if (list.size() > 0) {
            list_result = list;
        }
        return list_result;
    }

    /*
     * Splits a value list such as ('a','b') or (1,2) into its single values.
     */
    private static List<String> parseValueList(String list) {
        String s = list == null ? "" : list.trim();
        if (s.length() < 2 || s.charAt(0) != '(' || s.charAt(s.length() - 1) != ')') {
            throw new IllegalArgumentException("platform is not a value list: " + list);
        }
        String body = s.substring(1, s.length() - 1);
        List<String> values = new ArrayList<String>();
        int i = 0;
        int n = body.length();
        if (body.trim().isEmpty()) {
            return values;
        }
        while (true) {
            while (i < n && Character.isWhitespace(body.charAt(i))) i++;
            StringBuilder value = new StringBuilder();
            if (i < n && body.charAt(i) == '\'') {
                i++;
                while (true) {
                    if (i >= n) {
                        throw new IllegalArgumentException("platform is not a value list: " + list);
                    }
                    char c = body.charAt(i++);
                    if (c == '\'') {
                        if (i < n && body.charAt(i) == '\'') {
                            value.append('\'');
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        value.append(c);
                    }
                }
                while (i < n && Character.isWhitespace(body.charAt(i))) i++;
                values.add(value.toString());
            } else {
                while (i < n && body.charAt(i) != ',') {
                    value.append(body.charAt(i++));
                }
                String token = value.toString().trim();
                if (token.isEmpty() || token.indexOf('\'') >= 0) {
                    throw new IllegalArgumentException("platform is not a value list: " + list);
                }
                values.add(token);
            }
            if (i >= n) {
                break;
            }
            if (body.charAt(i) != ',') {
                throw new IllegalArgumentException("platform is not a value list: " + list);
            }
            i++;
        }
        return values;
    }

}
