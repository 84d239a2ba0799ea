/*
 * Builds a nationwide per-city shop statistics list. getMonitoringReport checks that the first
 * argument is a String origin code, passes it to cityMx, and returns a map whose only key, citymx,
 * holds the rows. cityMx runs one native SQL query that lists each city-level area with shop
 * counts from three shop tables (elm, bd and mt), plus combined totals and percentage rates. main
 * gets the current Hibernate session and has the template manager generate a document from a
 * reserve template.
 */
package bbs.templatedata.impl;

import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

public class QuanGuoQsDataAssembly extends AbstractDataAssembly {
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    public QuanGuoQsDataAssembly() {
    }
    /**
     * Passes the five named arguments unchanged to the inherited implementation.
     */
    @Override
    public Map<String, Object> getMonitoringReport(Session argSession,
            String startTime,
            String endTime,
            String city,
            String company)throws Exception {
        return super.getMonitoringReport(argSession, startTime, endTime, city,
                company);
    }

    /**
     * Only element 0 is read, and a null or non-String value there throws before any query runs.
     */
    @Override
    public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
        Map<String, Object> result = new HashMap<String, Object>();
        if (!(arcParms[0] instanceof String))throw new Exception("传入的数据来源错误");
        String _origin=(String)(arcParms[0]);
        List<Map<String,Object>> citymx=cityMx(argSession, _origin);
        System.out.println("cityno "+ citymx);
        result.put("citymx", citymx);
        return result;
    }
    /**
     * Returns one alias-keyed map per area row whose typename is 市 and whose name is not 市辖区. Each
     * shop subquery counts, per cityno, the rows with shopstate 0, lc 0, the given origin, a
     * non-null cjtime and a non-empty city. amount counts all such rows, yyzz those with an empty
     * or null shopBimg, xkz those with an empty or null shopcimg, and zcs those where both images
     * are non-empty.
     */
    private List<Map<String,Object>> cityMx(Session argSession, String origin){
        List<Map<String,Object>> resule=new ArrayList<Map<String,Object>>();
        // Left joins keep cities without shops, whose counts become 0 and whose rates become the
        // string '0'. province falls back to the city's own name when no parent area matches.
        // Combined rates divide summed counts by summed amounts: elm with 10 shops (3 lacking
        // shopBimg) plus mt with 10 (1 lacking) gives total 20, yyzz 4 and hzqyyzzl 20.00, while
        // elmqyyzzl is 30.00 and mtqyyzzl is 10.00.
        String sql=" select " +
                "\t\t\tIFNULL(p.areaname,area.areaname) as province," +
                "\t\t\tIFNULL(area.areaname,0) as city," +
                "\t\t\tIFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0) as total," +
                "\t\t\tIFNULL(elm.yyzz,0)+IFNULL(bd.yyzz,0)+IFNULL(mt.yyzz,0) as yyzz," +
                "\t\t\t(CASE  WHEN IFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND((IFNULL(elm.yyzz,0)+IFNULL(bd.yyzz,0)+IFNULL(mt.yyzz,0)) / (IFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0)) * 100,2) END) AS hzqyyzzl," +
                "\t\t\tIFNULL(elm.xkz,0)+IFNULL(bd.xkz,0)+IFNULL(mt.xkz,0) as xkz," +
                "\t\t\t(CASE  WHEN IFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND((IFNULL(elm.xkz,0)+IFNULL(bd.xkz,0)+IFNULL(mt.xkz,0)) / (IFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0)) * 100,2)END) AS hzqxkzl," +
                "\t\t\tIFNULL(elm.zcs,0)+IFNULL(bd.zcs,0)+IFNULL(mt.zcs,0) as sz," +
                "\t\t\t(CASE  WHEN IFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND((IFNULL(elm.zcs,0)+IFNULL(bd.zcs,0)+IFNULL(mt.zcs,0)) / (IFNULL(elm.amount,0)+IFNULL(bd.amount,0)+IFNULL(mt.amount,0)) * 100,2)END) AS hzczl," +
                "\t\t\t\tIFNULL(elm.amount,0) as elmtotal," +
                "\t\t\tIFNULL(elm.yyzz,0) as elmyyzz," +
                "\t\t\t(CASE  WHEN IFNULL(elm.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(elm.yyzz,0) / IFNULL(elm.amount,0) * 100,2) END) AS elmqyyzzl," +
                "\t\t\tIFNULL(elm.xkz,0) as elmxkz," +
                "\t\t\t(CASE  WHEN IFNULL(elm.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(elm.xkz,0) / IFNULL(elm.amount,0) * 100,2) END) AS elmqxkzl," +
                "\t\t\tIFNULL(elm.zcs,0) as elmsz," +
                "\t\t\t(CASE  WHEN IFNULL(elm.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(elm.zcs,0) / IFNULL(elm.amount,0) * 100,2) END) AS elmczl," +
                "\t\t\tIFNULL(bd.amount,0) as bdtotal," +
                "\t\t\tIFNULL(bd.yyzz,0) as bdyyzz," +
                "\t\t\t(CASE  WHEN IFNULL(bd.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(bd.yyzz,0) / IFNULL(bd.amount,0) * 100,2) END) AS bdqyyzzl," +
                "\t\t\tIFNULL(bd.xkz,0) as bdxkz," +
                "\t\t\t(CASE  WHEN IFNULL(bd.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(bd.xkz,0) / IFNULL(bd.amount,0) * 100,2) END) AS bdqxkzl," +
                "\t\t\tIFNULL(bd.zcs,0) as bdsz," +
                "\t\t\t(CASE  WHEN IFNULL(bd.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(bd.zcs,0) / IFNULL(bd.amount,0) * 100,2) END) AS bdczl," +
                "\t\t\tIFNULL(mt.amount,0) as mttotal," +
                "\t\t\tIFNULL(mt.yyzz,0) as mtyyzz," +
                "\t\t\t(CASE  WHEN IFNULL(mt.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(mt.yyzz,0) / IFNULL(mt.amount,0) * 100,2) END) AS mtqyyzzl," +
                "\t\t\tIFNULL(mt.xkz,0) as mtxkz," +
                "\t\t\t(CASE  WHEN IFNULL(mt.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(mt.xkz,0) / IFNULL(mt.amount,0) * 100,2) END) AS mtqxkzl," +
                "\t\t\tIFNULL(mt.zcs,0) as mtsz," +
                "\t\t\t(CASE  WHEN IFNULL(mt.amount,0) = 0 " +
                "\tTHEN'0' ELSE ROUND(IFNULL(mt.zcs,0) / IFNULL(mt.amount,0) * 100,2) END) AS mtczl" +
                "\t\t\tfrom  " +
                "\t\t\tdyna_wm_area area left join dyna_wm_area p on " +
                "\t\t\tarea.parentno=p.areano" +
                "\t\t\tleft join " +
                "\t\t\t(" +
                "\t\t\tSELECT cityno,count(1) as amount,sum(case when (shopBimg='' or shopBimg is null)  then 1 else 0 end) yyzz," +
                "\t\t\tsum(case when (shopcimg='' or shopcimg is null) then 1 else 0 end) xkz," +
                "\t\t\tSUM(CASE WHEN (shopCimg<>'' and shopBimg<>'') THEN 1 ELSE 0  END) zcs" +
                "\t\t\tfrom dyna_wm_platshop_elm" +
                "\t\t\tWHERE  shopstate=0 and lc =0 and  origin=:origin  and cjtime is not null and city<>''" +
                "\t\t\tgroup by cityno" +
                "\t\t\t) elm  on area.areano=elm.cityno" +
                "\t\t\tleft join " +
                "\t\t\t(" +
                "\t\t\tSELECT cityno,count(1) as amount,sum(case when (shopBimg='' or shopBimg is null) then 1 else 0 end) yyzz," +
                "\t\t\tsum(case when (shopcimg='' or shopcimg is null) then 1 else 0 end) xkz," +
                "\t\t\tSUM(CASE WHEN (shopCimg<>'' and shopBimg<>'') THEN 1 ELSE 0  END) zcs" +
                "\t\t\tfrom dyna_wm_platshop_bd" +
                "\t\t\tWHERE  shopstate=0 and lc =0 and  origin=:origin  and cjtime is not null and city<>''" +
                "\t\t\tgroup by cityno" +
                "\t\t\t) bd on area.areano=bd.cityno" +
                "\t\t\tleft join " +
                "\t\t\t(" +
                "\t\t\tSELECT cityno,count(1) as amount,sum(case when (shopBimg='' or shopBimg is null) then 1 else 0 end) yyzz," +
                "\t\t\tsum(case when (shopcimg='' or shopcimg is null) then 1 else 0 end) xkz," +
                "\t\t\tSUM(CASE WHEN (shopCimg<>'' and shopBimg<>'') THEN 1 ELSE 0  END) zcs" +
                "\t\t\tfrom dyna_wm_platshop" +
                "\t\t\tWHERE  shopstate=0 and lc =0 and  origin=:origin  and cjtime is not null and city<>''" +
                "\t\t\tgroup by cityno" +
                "\t\t\t) mt on area.areano=mt.cityno" +
                "\t\t\twhere area.typename='市'and area.areaname!='市辖区' ";

        // The origin is bound as a string to the three :origin placeholders, one per shop
        // subquery.
        Query query=argSession.createSQLQuery(sql).
                setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("origin", origin);
        List list=query.list();
        
        // resule keeps its empty ArrayList when no rows come back, so callers get an empty list
        // rather than null.
        if(list.size()>0){
            resule=list;
        }
        return resule;
    }
    /**
     * Needs a current session context. It asks for the reserve template, passes empty strings plus
     * "2" to createWord, and lets any exception propagate out of main.
     */
    public static void main(String[] args) throws Exception {
        SessionContext currentContext;
       
        currentContext = EntityManagerUtil.currentContext();
        Session hsession = currentContext.getHibernateSession();
        IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.RESERVE_TEMPLATE_ONE, hsession);
        iWordTemplate.createWord(hsession, "", "","","","2","");
    }

}
