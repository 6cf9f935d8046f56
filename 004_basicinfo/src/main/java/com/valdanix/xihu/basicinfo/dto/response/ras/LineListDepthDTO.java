package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;

import lombok.Data;

/**
 * 断面不同深度DTO
 */
@Data
public class LineListDepthDTO implements Serializable {

    /**
     * ObjectId
     */
    private Long objectId;

    /**
     * 断面id
     */
    private Long id;
    /**
     * 断面名称
     */
    private String lineName;

    /**
     * 所属河流ID
     */
    private Long riversId;
    /**
     * 断面序号
     */
    private Long lineOrder;
    /**
     * 平均深度
     */
    private String avgDepth;
    /**
     * 最大深度
     */
    private String maxDepth;
    /**
     * 深度区域
     */
    private String depthArea;
    /**
     * 年月
     */
    private String yearMonth;

}
