SET NAMES utf8mb4;

DROP PROCEDURE IF EXISTS Gene_Report;
DROP PROCEDURE IF EXISTS Gene_Report1;
DROP PROCEDURE IF EXISTS PROC_WMDATASHIS_CITY;
DROP TABLE IF EXISTS DYNA_WM_DetailData, DYNA_WM_Report_Month, dyna_wm_jgpt_rpt_zhhz,
  dyna_wm_jgpt_rpt_zhhz_330200, dyna_wm_jgpt_rpt_zhhz_330500, dyna_wm_jgpt_rpt_zhhz_460100,
  dyna_wm_jgpt_rpt_zhhz_442000, dyna_wm_jgpt_rpt_zhhz_330800, dyna_wm_his_change, dyna_wm_his_change_city,
  dyna_wm_area, dyna_wm_area_clone, DYNA_WM_ShopCom, DYNA_WM_TradingArea, dyna_wm_platshop,
  dyna_wm_platshop_elm, dyna_wm_platshop_bd, dyna_wm_platshop_elm_p, dyna_wm_platshop_bd_p,
  dyna_wm_platshop_mt_p, datastr;

-- shop records and monthly report (Hibernate entities WM_DetailData, WM_Report_Month)
CREATE TABLE DYNA_WM_DetailData (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  shopurl VARCHAR(1000), shopname VARCHAR(255), address VARCHAR(500), busshour VARCHAR(255), phone VARCHAR(100),
  bulicensestate VARCHAR(50), licensestate VARCHAR(50), checkstate VARCHAR(100),
  bulicensecode VARCHAR(255), licensecode VARCHAR(255), bulicense VARCHAR(1000), license VARCHAR(1000),
  area VARCHAR(100), city VARCHAR(100), street VARCHAR(255), province VARCHAR(100),
  amount BIGINT, colddishstate BIGINT, cakestate BIGINT, colddish VARCHAR(255),
  lat VARCHAR(50), lon VARCHAR(50), platform BIGINT, origin BIGINT, reporttime DATETIME,
  batch VARCHAR(100), poiId VARCHAR(100)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE DYNA_WM_Report_Month (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  city VARCHAR(100), area VARCHAR(100), platform BIGINT, origin BIGINT, reporttime DATETIME,
  batch VARCHAR(100), type BIGINT, docstatus INT, checkstate VARCHAR(100),
  bulicensestate VARCHAR(50), licensestate VARCHAR(50), amount BIGINT, salenum BIGINT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- monitoring summaries: per district and per shop for each city code
CREATE TABLE dyna_wm_jgpt_rpt_zhhz (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  datestr VARCHAR(7), cityno VARCHAR(20), district VARCHAR(100), pt VARCHAR(2), origin VARCHAR(2),
  yyzzwgqk VARCHAR(8), xkzwgqk VARCHAR(8), nums INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE dyna_wm_jgpt_rpt_zhhz_330200 (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  datestr VARCHAR(7), cityno VARCHAR(20), district VARCHAR(100), platform VARCHAR(2), origin VARCHAR(2),
  shopid VARCHAR(64), zzzch VARCHAR(100), shopstate TINYINT, shopBimgStatus VARCHAR(8), shopCimgStatus VARCHAR(8)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE dyna_wm_jgpt_rpt_zhhz_330500 LIKE dyna_wm_jgpt_rpt_zhhz_330200;
CREATE TABLE dyna_wm_jgpt_rpt_zhhz_460100 LIKE dyna_wm_jgpt_rpt_zhhz_330200;
CREATE TABLE dyna_wm_jgpt_rpt_zhhz_442000 LIKE dyna_wm_jgpt_rpt_zhhz_330200;
CREATE TABLE dyna_wm_jgpt_rpt_zhhz_330800 LIKE dyna_wm_jgpt_rpt_zhhz_330200;

-- shop change history (interval rows) and its per-city period summary
CREATE TABLE dyna_wm_his_change (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cityno VARCHAR(20), district VARCHAR(100), pt VARCHAR(2), origin VARCHAR(2),
  startdate DATETIME, enddate DATETIME,
  flag_bd INT, flag_xin INT, flag_xiajia INT, flag_shangjia INT, flag_zzbd INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE dyna_wm_his_change_city (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  batch VARCHAR(100), cityno VARCHAR(20), platform VARCHAR(2), origin VARCHAR(2),
  startdate DATETIME, enddate DATETIME, shop_nums_start INT, shop_nums_end INT,
  flag_xin INT, flag_xiajia INT, flag_shangjia INT, flag_zzbd INT, flag_bd INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- areas
CREATE TABLE dyna_wm_area (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  areano VARCHAR(20), parentno VARCHAR(20), areaname VARCHAR(100), typename VARCHAR(20)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE dyna_wm_area_clone LIKE dyna_wm_area;

-- commercial complexes and trading areas
CREATE TABLE DYNA_WM_ShopCom (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  comtag VARCHAR(100), createtime DATETIME, city VARCHAR(100)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE DYNA_WM_TradingArea (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255), tag VARCHAR(100), amount BIGINT, createtime DATETIME, origin VARCHAR(2), city VARCHAR(100)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- crawled platform shops (current state and interval history)
CREATE TABLE dyna_wm_platshop (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cityno VARCHAR(20), city VARCHAR(100), origin VARCHAR(2), shopstate TINYINT, lc TINYINT,
  cjtime DATETIME, shopBimg VARCHAR(1000), shopCimg VARCHAR(1000)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE dyna_wm_platshop_elm LIKE dyna_wm_platshop;
CREATE TABLE dyna_wm_platshop_bd LIKE dyna_wm_platshop;

CREATE TABLE dyna_wm_platshop_elm_p (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  shopid VARCHAR(64), platform VARCHAR(2), origin VARCHAR(2), cityno VARCHAR(20), shopstate TINYINT,
  province_int INT, city_int INT, beginDate DATETIME, endDate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE dyna_wm_platshop_bd_p (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  shopid VARCHAR(64), platform VARCHAR(2), shopstate TINYINT,
  province_int INT, city_int INT, beginDate DATETIME, endDate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE dyna_wm_platshop_mt_p LIKE dyna_wm_platshop_bd_p;

-- month calendar 2016-01..2030-12
CREATE TABLE datastr (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  datastr VARCHAR(7) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
INSERT INTO datastr (datastr)
WITH RECURSIVE m (d) AS (SELECT DATE '2016-01-01' UNION ALL SELECT d + INTERVAL 1 MONTH FROM m WHERE d < '2030-12-01')
SELECT DATE_FORMAT(d, '%Y-%m') FROM m;

-- procedures
DELIMITER $$

CREATE PROCEDURE Gene_Report(IN p_platform VARCHAR(10), IN p_origin VARCHAR(10), IN p_reporttime VARCHAR(30),
                             IN p_batch VARCHAR(100), OUT result VARCHAR(50))
BEGIN
  INSERT INTO DYNA_WM_Report_Month (city, area, platform, origin, reporttime, batch, type, docstatus,
                                    checkstate, bulicensestate, licensestate, amount, salenum)
  SELECT city, IF(IFNULL(area, '') = '', '未分区', area), p_platform, p_origin, p_reporttime, p_batch,
         IF(p_origin = '1', 1, 2),
         CASE WHEN bulicensestate = '缺失' AND licensestate = '缺失' THEN 4
              WHEN bulicensestate = '缺失' THEN 2 WHEN licensestate = '缺失' THEN 3 ELSE 1 END,
         checkstate, bulicensestate, licensestate, COUNT(*), SUM(IFNULL(amount, 0))
  FROM DYNA_WM_DetailData WHERE batch = p_batch
  GROUP BY city, IF(IFNULL(area, '') = '', '未分区', area), bulicensestate, licensestate, checkstate;
  SET result = 'success';
END$$

CREATE PROCEDURE Gene_Report1(IN p_batch VARCHAR(4000), OUT result VARCHAR(50))
BEGIN
  SET @gene_report1_sql = CONCAT(
    'INSERT INTO DYNA_WM_Report_Month (city, area, platform, origin, reporttime, batch, type, docstatus,',
    ' checkstate, bulicensestate, licensestate, amount, salenum)',
    ' SELECT city, IF(IFNULL(area, '''') = '''', ''未分区'', area), platform, origin, NOW(), batch,',
    ' IF(origin = 1, 1, 2),',
    ' CASE WHEN bulicensestate = ''缺失'' AND licensestate = ''缺失'' THEN 4',
    ' WHEN bulicensestate = ''缺失'' THEN 2 WHEN licensestate = ''缺失'' THEN 3 ELSE 1 END,',
    ' checkstate, bulicensestate, licensestate, COUNT(*), SUM(IFNULL(amount, 0))',
    ' FROM DYNA_WM_DetailData WHERE batch IN (', p_batch, ')',
    ' GROUP BY batch, platform, origin, city, IF(IFNULL(area, '''') = '''', ''未分区'', area),',
    ' bulicensestate, licensestate, checkstate');
  PREPARE gene_report1_stmt FROM @gene_report1_sql;
  EXECUTE gene_report1_stmt;
  DEALLOCATE PREPARE gene_report1_stmt;
  SET result = 'success';
END$$

CREATE PROCEDURE PROC_WMDATASHIS_CITY(IN p_startTime VARCHAR(30), IN p_endTime VARCHAR(30),
                                      IN p_cityno VARCHAR(20), IN p_batch VARCHAR(100))
BEGIN
  DECLARE s DATETIME DEFAULT DATE_FORMAT(p_startTime, '%Y-%m-%d %H:%i:%s');
  DECLARE e DATETIME DEFAULT DATE_FORMAT(p_endTime, '%Y-%m-%d 23:59:59');
  DELETE FROM dyna_wm_his_change_city WHERE batch = p_batch AND cityno = p_cityno AND startdate = s AND enddate = e;
  INSERT INTO dyna_wm_his_change_city (batch, cityno, platform, origin, startdate, enddate, shop_nums_start,
                                       shop_nums_end, flag_xin, flag_xiajia, flag_shangjia, flag_zzbd, flag_bd)
  SELECT p_batch, p_cityno, pt, origin, s, e,
         SUM(startdate <= s AND enddate > s), SUM(startdate <= e AND enddate > e),
         SUM(IF(startdate BETWEEN s AND e, IFNULL(flag_xin, 0), 0)),
         SUM(IF(startdate BETWEEN s AND e, IFNULL(flag_xiajia, 0), 0)),
         SUM(IF(startdate BETWEEN s AND e, IFNULL(flag_shangjia, 0), 0)),
         SUM(IF(startdate BETWEEN s AND e, IFNULL(flag_zzbd, 0), 0)),
         SUM(IF(startdate BETWEEN s AND e, IFNULL(flag_bd, 0), 0))
  FROM dyna_wm_his_change WHERE cityno = p_cityno
  GROUP BY pt, origin;
END$$

DELIMITER ;
