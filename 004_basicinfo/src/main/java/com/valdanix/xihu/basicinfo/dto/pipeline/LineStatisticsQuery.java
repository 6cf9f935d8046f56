package com.valdanix.xihu.basicinfo.dto.pipeline;

import lombok.Data;

/**
 * 入参实体类
 */
@Data
public class LineStatisticsQuery {

    /**
     * 设施所属 管线>合流污水管线,排水渠,管渠>雨水管线,管渠>污水管线
     */
    private String groupType;
    /**
     * 设施用途
     */
    private String typeinfo;

    /**
     * 材质
     */
    private String material;
}
