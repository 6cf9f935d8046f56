/*
 * Request body for a barge record: river link, code, location, start and end coordinates, size,
 * form, usage flag, pictures and a line geometry.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;

import java.util.List;

import lombok.Data;

@Data
public class BargeReqDTO {

    private Long objectid;

    //所属河流ID
    private Long riverId;
    //所属河流名称
    private String riverName;
    //编码
    private String code;
    //位置
    private String location;
    //起点坐标X
    private String startCoordinateX;
    //起点坐标Y
    private String startCoordinateY;
    //终点坐标X
    private String endCoordinateX;
    //终点坐标Y
    private String endCoordinateY;
    //面积
    private Double area;
    //类型
    private Integer category;
    //形式（0：砖砌；1：C15混凝土；2：木质；3：其他）
    private Integer form;
    //长度（米）
    private Double length;
    //备注
    private String remark;
    //启用状态 0：未启用；1：启用
    private Integer isUse;

    private List<String> pics;

    /**
     * Line geometry wrapped in GeoModel, held alongside the separate string start and end
     * coordinates.
     */
    private GeoModel<GeoLine> geometryLine;

    private String name;
}
