/*
 * Holds one station's real-time view for a response. It carries the station's identity and type,
 * the river, water system and district it sits in, and its pump and gate counts. It also carries
 * the auto/manual flag, per-pump and per-gate status lists, and management and maintenance
 * contacts.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import java.util.List;

import lombok.Data;

@Data
public class StationRealDTO {
    /**
     * Like every numeric field here, this uses a boxed type, so an unset value stays null rather
     * than zero.
     */
    private Long objectid;

    /**
     * 站点code
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     *站点类型
     * 1-泵站 2-涵闸 3-翻水站
     */
    private Integer type;

    /**
     * 河道ID
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 水系ID
     */
    private Integer waterSystemId;
    /**
     * 行政区划ID
     */
    private Integer districtId;
    /**
     * 水系名称
     */
    private String waterSystemName;

    /**
     * 行政区划名称
     */
    private String districtName;

    /**
     * 闸泵数量（水泵总数量或者闸门总数量）
     */
    private Integer pumpNum;

    /**
     * 水闸数量
     */
    private Integer sluiceGateNum;

    /**
     * 站点数据代码
     */
    private String stationDataCode;

    /**
     * 自动手动标志(1=自动，0=手动)
     */
    private Integer isAuto;

    /**
     * 泵站水泵状态
     */
    private List<StaPumpRealDTO> pumps;

    /**
     * 闸站闸门状态
     */
    private List<StaSluiceGateRealDTO> sluiceGates;

    /**
     * 功能（）
     */
    private String function;
    /**
     * 标准（）
     */
    private String standard;
    /**
     * 管理单位
     */
    private String manageOrgName;

    /**
     * 联系人
     */
    private String manageContact;

    /**
     * 联系电话
     */
    private String managePhone;
    /**
     * 养护单位
     */
    private String curingOrgName;

    /**
     * 联系人
     */
    private String curingContact;

    /**
     * 联系电话
     */
    private String curingPhone;

    /**
     * 最近养护时间时间
     */
    private String yangHuTime;

    /**
     * 建设年份
     */
    private String buildYear;
}
