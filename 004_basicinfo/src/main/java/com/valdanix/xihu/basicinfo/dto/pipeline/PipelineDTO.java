/*
 * Holds one pipeline's record: its id, burial depths, material, road, length, category, ledger
 * text, overflow index threshold and warning threshold.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import lombok.Data;

@Data
public class PipelineDTO {
    /**
     * 管线唯一编号
     */
    private Long objectid;
    /**
     * 起点埋深
     */
    private Double startDeep;
    /**
     * 终点埋深
     */
    private Double endDeep;
    /**
     * 材质
     */
    private String material;
    /**
     * 所属道路
     */
    private String roadName;
    /**
     * 管线长度
     */
    private Double shapeLeng;
    /**
     * 管线类别
     */
    private String typeinfo;
    /**
     * 附属台账
     */
    private String dS;
    /**
     * 	溢流指数阈值
     */
    private Double overflowPer;
    /**
     * 管线预警阈值
     */
    private Integer overflowWarn;
}
