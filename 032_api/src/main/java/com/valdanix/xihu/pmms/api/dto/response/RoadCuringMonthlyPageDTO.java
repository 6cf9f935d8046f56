/*
 * Carries one road's monthly curing record as a flat, serializable row for paged responses. It
 * holds the road and its area by id and name, the submit flag and time, the month, a
 * key-maintenance flag, drainage quantities and audit timestamps. Lengths are Double and manhole
 * or outlet counts are Long, the same split as in the rain and sewage export rows.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so a field
 * added here is picked up by all of them with no further code.
 */
@Data
public class RoadCuringMonthlyPageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 道路id
     */
    private Long roadId;

    /**
     * 道路名称
     */
    private String roadName;

    /**
     * 区域id
     */
    private Long orgId;

    /**
     * 区域名称
     */
    private String orgName ;

    /**
     * 起止点
     */
    private String startEndPoint;

    /**
     * 其他
     */
    private String others;

    /**
     * 是否提交
     */
    private Integer isSubmit;

    /**
     * 提交时间
     */
    private LocalDateTime submitTime;

    /**
     * 月份
     */
    private LocalDateTime mDate;

    /**
     * 是否重点养护
     */
    private Integer isKeyarea;

    /**
     * 清淤
     */
    private Double clearSludge;

    /**
     * 暗沟
     */
    private Double closedDitch;
    /**
     * 明沟
     */
    private Double openDitch;

    /**
     * 雨水管干管
     */
    private Double rainMainPipe;

    /**
     * 雨水支管
     */
    private Double rainBranchPipe;

    /**
     * 雨水检查井
     */
    private Long rainManhole;

    /**
     * 雨水口
     */
    private Long rainOutfall;

    /**
     * 污水管
     */
    private Double sewagePipe;

    /**
     * 污水井
     */
    private Long sewageManhole;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;
}
