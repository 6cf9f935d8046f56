/*
 * Carries the data a client submits to save a river discharge port: code, name, owning river,
 * drain type, disposal and completion details, photo keys and a point geometry. Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class RiverDischargePortSaveRequest {

    /**
     * No field in this class carries a validation constraint, so objectid and the rest may arrive
     * null.
     */
    private Long objectid;

    /**
     * 编号
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 所属河道
     */
    private Long riverId;
    /**
     * 排水类型
     */
    private Integer drainType;

    /**
     * 处置措施
     */
    private String disposalMethod;

    /**
     * 完成时间
     */
    private LocalDateTime dealCompletionTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 照片服务key列表
     */
    private List<String> pics;

    /**
     * 空间图层
     */
    private GeoSinPoint geometry;
}
