package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
  * 养护部月度报表表单保存请求对象
 */
@Data
public class PatCuringMonthlySaveRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @NotNull(message = "id不能为空～")
    private Long id;

    /**
     * 工号
     */
    private Long staffId;

    /**
     * 河道管理面积 河道数量
     */
    private Integer riverNum;

    /**
     * 河道管理面积 河道长度 m
     */
    private Double riverLength;

    /**
     * 河道管理面积 水域面积 m²
     */
    private Double waterAreaTotal;

    /**
     * 河道管理面积 沿岸面积 m²
     */
    private Double bankAreaTotal;

    /**
     * 人员配备 保洁人员
     */
    private Long cleanerNum;

    /**
     * 人员配备 巡河人员
     */
    private Long patrolNum;

    /**
     * 人员配备 船只
     */
    private Long boatNum;

    /**
     * 水面保洁 水面漂浮物清理 本月新增 m³
     */
    private Double floating;

    /**
     * 水面保洁 水面漂浮物清理 本月累计 m³
     */
    private Double floatingTotal;

    /**
     * 水面保洁 水草清理 本月新增 m³
     */
    private Double waterweeds;

    /**
     * 水面保洁 水草清理 本月累计 m³
     */
    private Double waterweedsTotal;

    /**
     * 水面保洁 水面阻拦清理 本月新增 m³
     */
    private Double obstacle;

    /**
     * 水面保洁 水面阻拦清理 本月累计 m³
     */
    private Double obstacleTotal;

    /**
     * 水面保洁 水面蚊虫处置 本月新增 m³
     */
    private Double mosquito;

    /**
     * 水面保洁 水面蚊虫处置 本月累计 m³
     */
    private Double mosquitoTotal;

    /**
     * 沿岸绿化 乔灌木补栽补植 本月新增 万株
     */
    private Double seedReplant;

    /**
     * 沿岸绿化 乔灌木补栽补植 本月累计 万株
     */
    private Double seedReplantTotal;

    /**
     * 沿岸绿化 高大乔木修剪 本月新增 棵
     */
    private Long seedPrune;

    /**
     * 沿岸绿化 高大乔木修剪 本月累计 棵
     */
    private Long seedPruneTotal;

    /**
     * 沿岸绿化 杂草清理 本月新增 万m²
     */
    private Double weeding;

    /**
     * 沿岸绿化 杂草清理 本月累计 万m²
     */
    private Double weedingTotal;

    /**
     * 沿岸绿化 灌溉 本月新增 万m²
     */
    private Double irrigation;

    /**
     * 沿岸绿化 灌溉 本月累计 万m²
     */
    private Double irrigationTotal;

    /**
     * 沿岸绿化 施肥 本月新增 万m²
     */
    private Double fertilize;

    /**
     * 沿岸绿化 施肥 本月累计 万m²
     */
    private Double fertilizeTotal;

    /**
     * 沿岸绿化 绿地病虫防治 本月新增 万m²
     */
    private Double greInsectPrev;

    /**
     * 沿岸绿化 绿地病虫防治 本月累计 万m²
     */
    private Double greInsectPrevTotal;

    /**
     * 沿岸保洁 垃圾清理 本月新增 万m²
     */
    private Double garbage;

    /**
     * 沿岸保洁 垃圾清理 本月累计 万m²
     */
    private Double garbageTotal;

    /**
     * 沿岸保洁 垃圾转运 本月新增 万m²
     */
    private Double transport;

    /**
     * 沿岸保洁 垃圾转运 本月累计 万m²
     */
    private Double transportTotal;

    /**
     * 园林修整 修树 本月新增 棵
     */
    private Long trim;

    /**
     * 园林修整 修树 本月累计 棵
     */
    private Long trimTotal;

    /**
     * 水生植物及水体病虫防治 本月新增 棵
     */
    private Double watInsectPrev;

    /**
     * 水生植物及水体病虫防治 本月累计 棵
     */
    private Double watInsectPrevTotal;

    /**
     * 沉水植物管养 水草收割 本月新增
     */
    private Long watCleaning;

    /**
     * 沉水植物管养 水草收割 本月累计
     */
    private Long watCleaningTotal;

    /**
     * 巡河自主处理问题 本月新增
     */
    private Long patSelfProblem;

    /**
     * 巡河自主处理问题 本月累计
     */
    private Long patSelfProblemTotal;

    /**
     * 管理专员劝阻，河道周边复查问题 本月新增
     */
    private Long rectification;

    /**
     * 管理专员劝阻，河道周边复查问题 本月累计
     */
    private Long rectificationTotal;

    /**
     * 重点位置日常巡查 现场情况备注
     */
    private String importantSitRemark;

    /**
     * 重点位置日常巡查 挡墙 本月新增 m
     */
    private Double retainingWall;

    /**
     * 重点位置日常巡查 挡墙 本月累计 m
     */
    private Double retainingWallTotal;

    /**
     * 重点位置日常巡查 围堤 本月新增 米
     */
    private Long enclosurePile;

    /**
     * 重点位置日常巡查 围堤 本月累计 米
     */
    private Long enclosurePileTotal;

    /**
     * 重点位置日常巡查 护栏 本月新增 米
     */
    private Long guardrail;

    /**
     * 重点位置日常巡查 护栏 本月累计 米
     */
    private Long guardrailTotal;

    /**
     * 重点位置日常巡查 卫生设施 本月新增 个
     */
    private Long sanitationFac;

    /**
     * 重点位置日常巡查 卫生设施 本月累计 个
     */
    private Long sanitationFacTotal;

    /**
     * 重点位置日常巡查 附着物 本月新增 米
     */
    private Long attachment;

    /**
     * 重点位置日常巡查 附着物 本月累计 米
     */
    private Long attachmentTotal;

    /**
     * 重点位置日常巡查 硬隔 本月新增 米
     */
    private Long hardGround;

    /**
     * 重点位置日常巡查 硬隔 本月累计 米
     */
    private Long hardGroundTotal;

    /**
     * 重点工作行动，针对往期突变点 巡河情况备注
     */
    private String abruptChange;

    /**
     * 重点工作行动 救生衣穿戴 本月新增
     */
    private Long lifeJacketNoSta;

    /**
     * 重点工作行动 救生衣穿戴 本月累计
     */
    private Long lifeJacketNoStaTotal;

    /**
     * 重点工作行动 设施检查 本月新增
     */
    private Long facCheck;

    /**
     * 重点工作行动 设施检查 本月累计
     */
    private Long facCheckTotal;

    /**
     * 日常巡河以外其它工作类型 其他工作备注
     */
    private String others;

    /**
     * 负责人
     */
    private String personInCharge;

    /**
     * 是否提交
     */
    private Integer isSubmit;

}
