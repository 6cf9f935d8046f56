/*
 * Carries one monitored cross-section of a river as a serializable response object, with Lombok
 * @Data supplying accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;

import lombok.Data;

@Data
public class RiverListDepthDTO implements Serializable {
    private Long objectId;            // 原表主键，唯一标识
    private Long id;
    private Long riversId;          // 河道原表的主键
    private String systemRiverName; // 系统河道名称
    private String longs;           // 断面坐标
    private Long lineOrder;         // 断面序号
    private String name;            // 监测断面名称
    /**
     * Depths, siltation and area are all Strings, so callers must parse them before computing.
     */
    private String avgDepth;        // 平均深度
    private String maxDepth;        // 最大深度
    private String siltation;       // 淤积量
    private String yearMonth;       // 时间
    private String depthArea;       // 断面面积


}
