/*
 * Carries the result of one facility-equipment check during a river patrol, linked to a patrol
 * record and a river, with one numeric value per facility type. Lombok @Data generates the
 * getters, setters, equals/hashCode and toString, and FieldDefaults makes every field private. The
 * facility fields are Integer except manageHouse, which is Double. The @TableField("DRAFT") on
 * draft maps that field to the DRAFT column when MyBatis-Plus handles it.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * <p>
 * 河流巡查设施设备检查结果数据传输DTO
 * </p>
 *
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PatFacCheckDTO {

    /**
     * 设备巡查主键ID
     */
    Long id;

    /**
     * Identifier of the river whose facilities this check covers.
     */
    Long riverId;

    /**
     * 巡查记录ID
     */
    Long patrolRecordId;

    /**
     * 指示标志
     */
    Integer signboard;

    /**
     * 栏杆
     */
    Integer railing;

    /**
     * 禁航设施
     */
    @TableField("DRAFT")
    Integer draft;

    /**
     * 码头
     */
    Integer port;

    /**
     * 平台
     */
    Integer platform;

    /**
     * 管理房
     */
    Double manageHouse;

    /**
     * 泊位：船只
     */
    Integer ship;

    /**
     * 人工水生植物种植区
     */
    Integer artificialPlants;

    /**
     * 浮叶植物种植区
     */
    Integer pytoplankton;

    /**
     * 沉水植物种植区
     */
    Integer submergedPlants;

    /**
     * 原生树种保护种植岛
     */
    Integer islands;

    /**
     * 其他
     */
    Integer others;

    /**
     * Time of the check; LocalDateTime stores no time zone, so the value is read in whatever zone
     * it was written in.
     */
    LocalDateTime checkTime;

    /**
     * 是否已确认
     */
    Integer isComfirmed;

}
