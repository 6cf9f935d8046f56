/*
 * Carries a pipeline to be saved: its attribute fields plus a line geometry wrapped in GeoModel.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import com.baomidou.mybatisplus.annotation.TableField;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;

import lombok.Data;

@Data
public class PipelineSaveDTO {
    /**
     * 管线唯一编号
     */
    private Long objectid;
    /**
     * 起点埋深
     */
    @TableField("START_DEEP")
    private Double startDeep;
    /**
     * 终点埋深
     */
    @TableField("END_DEEP")
    private Double endDeep;
    /**
     * 材质
     */
    @TableField("MATERIAL")
    private String material;
    /**
     * 所属道路
     */
    @TableField("ROAD_NAME")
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
     * 坐标集合
     */
    private GeoModel<GeoLine> geometry;
}
