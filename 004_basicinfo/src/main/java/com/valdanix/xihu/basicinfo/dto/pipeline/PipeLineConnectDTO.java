package com.valdanix.xihu.basicinfo.dto.pipeline;

import lombok.Data;

/**
 * 上下游生成结果 DTO
 */
@Data
public class PipeLineConnectDTO {
    /**
     * Identifier of this line segment. connectPath lists such ids joined by '>' along the route,
     * e.g. 2>3>4>5.
     */
    private Long objectid;
    /**
     * 开始点共点
     */
    private String startPoin;
    /**
     * 结束点共点
     */
    private String endPoint;
    /**
     * 开始底高
     */
    private Double startDeep;
    /**
     * 结束底高
     */
    private Double endDeep;

    /**
     * 是否是有效点位
     */
    private String dS;
    /**
     * 线段长度
     */
    private Double shapeLeng;
    /**
     * 流向 上下游关系中的深度位置
     */
    private Integer level;
    /**
     * 重要在于获取是否为预处理数据
     */
    private Integer connectByIsLeaf;
    /**
     * 走向路径 每个objectid 如，2>3>4>5
     */
    private String connectPath;
}
