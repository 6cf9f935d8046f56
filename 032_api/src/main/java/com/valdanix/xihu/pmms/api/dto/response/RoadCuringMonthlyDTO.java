/*
 * Carries one road's monthly rain and sewage maintenance record as a response object, with
 * Lombok's @Data supplying getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok capitalises the first letter for accessor names, so mDate gets getMDate and setMDate.
 */
@Data
public class RoadCuringMonthlyDTO  implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization read objects written by builds that declare
     * the same value.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long roadId;
    private String roadName;
    private Long orgId;
    private String orgName;
    /**
     * 起始点
     */
    private String startEndPoint;
    /**
     * 备注信息
     */
    private String others;
    /**
     * 是否已填报
     */
    private Integer isSubmit;
    /**
     * 填报时间
     */
    private LocalDateTime submitTime;
    private LocalDateTime mDate;
    /**
     * 是否重点区域
     */
    private Integer isKeyarea;
    /**
     * 清运污泥
     */
    private Double clearSludge;
    /**
     * 暗渠清掏
     */
    private Double closedDitch;
    /**
     * 明渠清掏
     */
    private Double openDitch;
    /**
     * Pipe figures are Double quantities, while manhole and outfall fields are Long counts.
     */
    private Double rainMainPipe;
    private Double rainBranchPipe;
    /**
     * 井篦
     */
    private Long rainManhole;
    private Long rainOutfall;
    private Double sewagePipe;
    private Long sewageManhole;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
}
