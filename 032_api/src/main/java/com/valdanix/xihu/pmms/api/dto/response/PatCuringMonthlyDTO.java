/*
 * Serializable data holder for one monthly river curing and patrol report row. It carries the
 * responsible department and river chief, river size and staffing figures, and pairs of work and
 * facility figures, each beside a same-typed field suffixed Total. It also holds free-text
 * remarks, the submit flag and timestamps; no value is computed here.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and printed output.
 */
@Data
public class PatCuringMonthlyDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
     * makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Long id;
    /**
     * 所属部门ID
     */
    private Long orgId;
    /**
     * 所属部门
     */
    private String orgName;
    /**
     * 所属河长ID
     */
    private Long staffId;
    /**
     * 河长名称
     */
    private String staffName;
    /**
     * 责任河道数量
     */
    private Integer riverNum;
    /**
     * 责任河道总长度
     */
    private Double riverLength;
    /**
     * 水面总面积
     */
    private Double waterAreaTotal;
    /**
     * 岸线总面积
     */
    private Double bankAreaTotal;
    /**
     * 保洁员数量
     */
    private Long cleanerNum;
    /**
     * 巡查员数量
     */
    private Long patrolNum;
    /**
     * 船只数量
     */
    private Long boatNum;
    /**
     * 漂浮物
     */
    private Double floating;
    /**
     * Each Total field mirrors its base field's type, but nothing here relates the two values, so
     * the caller must fill both.
     */
    private Double floatingTotal;
    /**
     * 水生植物乱长
     */
    private Double waterweeds;
    private Double waterweedsTotal;
    /**
     * 违建、障碍物、
     * 侵占河道水域
     */
    private Double obstacle;
    private Double obstacleTotal;
    /**
     * 河湖蚊虫滋生
     */
    private Double mosquito;
    private Double mosquitoTotal;
    /**
     * 补植
     */
    private Double seedReplant;
    private Double seedReplantTotal;
    /**
     * 除萌修枝
     */
    private Long seedPrune;
    /**
     * Pruning figures are Long whereas replanting above is Double, so count-like and measured
     * items differ in numeric type.
     */
    private Long seedPruneTotal;
    /**
     * 人工除草
     */
    private Double weeding;
    private Double weedingTotal;
    /**
     * 浇灌
     */
    private Double irrigation;
    private Double irrigationTotal;
    /**
     * 施肥
     */
    private Double fertilize;
    private Double fertilizeTotal;
    /**
     * 绿化病虫害防治
     */
    private Double greInsectPrev;
    private Double greInsectPrevTotal;
    /**
     * 垃圾
     */
    private Double garbage;
    private Double garbageTotal;
    /**
     * 运输
     */
    private Double transport;
    private Double transportTotal;
    /**
     * 修剪
     */
    private Long trim;
    /**
     * Every field is a boxed type, so an unset figure stays null rather than zero and must be
     * null-checked before arithmetic.
     */
    private Long trimTotal;
    /**
     * 水藻病虫害防治
     */
    private Double watInsectPrev;
    private Double watInsectPrevTotal;
    /**
     * 清除漂浮物
     */
    private Long watCleaning;
    private Long watCleaningTotal;
    /**
     * 巡查自查问题
     */
    private Long patSelfProblem;
    private Long patSelfProblemTotal;
    /**
     * 整改
     */
    private Long rectification;
    private Long rectificationTotal;
    /**
     * 重点巡查情况
     */
    private String importantSitRemark;
    /**
     * 挡土墙
     */
    private Double retainingWall;
    /**
     * Retaining wall figures are Double while the facility fields after it are Long, so mapping
     * code must respect each field's type.
     */
    private Double retainingWallTotal;
    /**
     * 围栏(钢板桩)
     */
    private Long enclosurePile;
    private Long enclosurePileTotal;
    /**
     * 防护网
     */
    private Long guardrail;
    private Long guardrailTotal;
    /**
     * 卫生防疫设施
     */
    private Long sanitationFac;
    private Long sanitationFacTotal;
    /**
     * 保护地附属设施
     */
    private Long attachment;
    private Long attachmentTotal;
    /**
     * 硬化地面
     */
    private Long hardGround;
    private Long hardGroundTotal;
    /**
     * 突变
     */
    private String abruptChange;
    /**
     * 救生衣配备
     */
    private Long lifeJacketNoSta;
    private Long lifeJacketNoStaTotal;
    /**
     * 安全设施
     */
    private Long facCheck;
    /**
     * Safety facility checks follow the same value and Total pairing as the items above.
     */
    private Long facCheckTotal;

    /**
     * 其他
     */
    private String others;
    /**
     * 负责人
     */
    private String personInCharge;
    /**
     * 提交状态
     */
    private Integer isSubmit;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 更新时间
     */
    private LocalDateTime updateTime;
    /**
     * 提交时间
     */
    private LocalDateTime submitTime;
    /**
     * 时间
     */
    private LocalDateTime mDate;
}
