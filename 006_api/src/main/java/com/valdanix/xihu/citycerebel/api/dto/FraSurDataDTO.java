/*
 * Carries one record of section monitoring readings: measured values as Doubles, their graded
 * judgements as Longs, and descriptive text such as colour change and transparency status. Lombok
 * @Data generates getters, setters, equals, hashCode and toString over every field, so adding or
 * removing a field changes equality and string output. Every field is a boxed or reference type,
 * so each can be null when a reading or grade is absent. Monitor time appears both as a string and
 * as a Long, and nothing in this class keeps the two in step.
 */
package com.valdanix.xihu.citycerebel.api.dto;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 断面监测数据表
 * </p>
 *
 */
@Data
public class FraSurDataDTO {

    /**
     * Boxed, so it reads null rather than 0 when the source record lacks it.
     */
    private Long objectid;

    /**
     * 监测时间字符串
     */
    private String monitorTime;

    /**
     * 监测时间时间戳
     */
    private Long monitorTimeLong;

    /**
     * No range check here, so callers must handle null and unexpected values.
     */
    private Integer monitorTimeType;

    /**
     * pH
     */
    private Double ph;

    /**
     * 透明度 单位（米）
     */
    private Double transparency;

    /**
     * 水温 单位摄氏度
     */
    private Double waterTem;

    /**
     * ORP
     */
    private Double orp;

    /**
     * 溶解氧
     */
    private Double rjy;

    /**
     * 溶解氧研判，1正常2一般3较差4差
     */
    private Long rjyDecide;

    /**
     * 氨氮
     */
    private Double nh3;

    /**
     * 氨氮研判
     */
    private Long nh3Decide;

    /**
     * 高锰酸盐
     */
    private Double permanganate;

    /**
     * 高锰酸盐研判
     */
    private Long permanganateDecide;

    /**
     * 总磷
     */
    private Double zl;

    /**
     * 总磷研判
     */
    private Long zlDecide;

    /**
     * 综合评判(包含氨氮及总磷) 1正常2一般3较差4差
     */
    private Long synthesizeDecide;

    /**
     * 预综合评判（不包含氨氮及总磷）
     */
    private Long preSynthesizeDecide;

    /**
     * 是否变色。0-没有，1，亮黄色（快速变清），2，悬浮物过多（有较多悬浮物），3，油点/油膜，4，沉淀物，5，异味，6，泡沫 多个原因逗号拼接
     */
    private String change;

    /**
     * 透明度状况 正常（05）、较差（14）、一般（4）、较好（1〜3）、未知(空字段，无颜色)、清澈（一般2-3米）、浑浊(0米+水边)，黄白色（15-0米，1-05米）、白色（0）、无色（3-2.5米）、
     */
    private String transparencyStatus;

    /**
     * 传入实时图像红色字节
     */
    private String redByte;

    /**
     * 逻辑删除
     */
    private Integer isDeleted;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 断面id
     */
    private Long fractureSurfaceId;

    /**
     * 断面code
     */
    private String fractureSurfaceCode;

    /**
     * 特征污染物
     */
    private String featurePollution;

    /**
     * 管控级别
     */
    private String controLevel;

    /**
     * 数据来源（A:手动录入 B：自动同步数据）
     */
    private String dataSource;

    /**
     * 所属水体类型
     */
    private String riverType;

    /**
     * 所属水体id
     */
    private Long riverId;

    /**
     * 所属小流域ids
     */
    private String divisionIds;

    /**
     * Free text with no length or null check in this class; it takes part in the generated equals
     * and hashCode.
     */
    private String memo;

    /**
     * Like memo, unchecked text that is included in the generated equals and toString.
     */
    private String name;
}
