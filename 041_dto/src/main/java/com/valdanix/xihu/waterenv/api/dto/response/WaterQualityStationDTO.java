package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * Description: 水质监测站点信息
 * </p>
 */
@Data
public class WaterQualityStationDTO {

    /**
     * Readings from ph to zl are kept as strings, so they pass through as given, without numeric
     * parsing or rounding. timestamp is the time of this station's most recent readings.
     */
    private Long id;

    /**
     * 河道分类（1太湖2总氮0其他）
     */
    private Integer area;

    /**
     * 河道分类 Name
     */
    private String areaName;


    /**
     * 所属河流ID
     */

    private Long belongRiverId;

    /**
     * 所属河流対应名称
     */
    private String belongRiverName;

    /**
     * 站点
     */
    private String siteName;

    /**
     * 站点编码
     */
    private String siteCode;

    /**
     * ph
     */
    private String ph;

    /**
     * 浊度
     */
    private String zd;

    /**
     * 水温
     */
    private String temperature;

    /**
     * 电导率
     */
    private String ddl;

    /**
     * 溶解氧
     */
    private String rjy;

    /**
     * 高锰酸/COD
     */
    private String cod;

    /**
     * 总氮
     */
    private String nd;

    /**
     * 总磷
     */
    private String zl;

    /**
     * 该站点最近的时间
     */
    private LocalDateTime timestamp;


}
