/*
 * Response object pairing a water quality station's fixed record (location, codes, units, region,
 * team) with its latest readings and graded result. Lombok generates getters, setters, equals,
 * hashCode and toString over every field, so equality needs all values to match. Fields are
 * wrapper or reference types with no defaults, so unset values stay null. Readings are held as
 * strings, not numbers.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class WaterQualityStationDetail {

    private Long id;
    /**
     * 所在区域
     */
    private Integer area;
    /**
     * 归属河湖id
     */
    private Long belongRiverId;
    /**
     * 名称
     */
    private String siteName;
    /**
     * 编码
     */
    private String siteCode;
    /**
     * 断面地址
     */
    private String address;
    /**
     * 对应设备编码
     */
    private String deviceCode;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 是否删除
     */
    private Integer isDeleted;
    /**
     * 存储时间
     */
    private LocalDateTime createTime;
    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    private Integer isOnline;
    /**
     * PH值
     */
    private String ph;

    /**
     * 浊度
     */
    private String zd;

    /**
     * 温度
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
     * 化学需氧量
     */
    private String cod;

    /**
     * 浓度
     */
    private String nd;

    private String zl;

    /**
     * ph 浊度 等的综合判定 1-5 最好到最差
     */
    private Long synthesizeDecide;

    /**
     * 综合判定中文抬头：综合判定：类水质{}
     */
    private String synthesizeDecideName;

    /**
     * 获取时间
     */
    private LocalDateTime dataTime;

    /**
     * Lombok's setter stores the given list as is, and equality compares the lists element by
     * element.
     */
    private List<PicSpacePage> pics;

    /**
     * 趋势
     */
    private Integer synthesizeDecideTrend;
    // 启用时间
    private LocalDateTime startUseTime;


    // 管理/建设单位id;
    private Long managerOrgId;
    /**
     * Together with the field above, the first id is the manager unit and this one is the
     * construction unit.
     */
    private Long constructOrgId;
    // 管理/建设单位名称
    private String managerOrgName;
    /**
     * Names follow the same order as the ids: manager first, then construction.
     */
    private String constructOrgName;

    //联系人
    private String constructContacts;
    /**
     * Contacts are listed construction first, then manager, the reverse of the id and name order
     * above.
     */
    private String managerContacts;

    // 电话
    private String constructPhone;
    /**
     * Phones follow the contacts' order: construction, then manager.
     */
    private String managerPhone;

    //所属区域
    private Long regionId;
    /**
     * Name kept beside the id for display.
     */
    private String regionName;

    //所属团队
    private Long divisionId;
    /**
     * Name kept beside the id for display.
     */
    private String divisionName;

    //是否重点关注
    private Integer isImportance;

    //是否绑定传感器 0、无 1、有
    private Integer bindType;
    private Integer changeTrend;
    //告警数量
    private Integer warnState;

    //管控区域 0、否 1、是
    private Integer controlQua;

    /**
     * Text kept separate from the numeric warnState count above.
     */
    private String warnContent;
    //排序字段
    private Long orderField;
}
