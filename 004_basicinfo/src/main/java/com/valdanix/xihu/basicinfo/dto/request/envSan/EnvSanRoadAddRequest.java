package com.valdanix.xihu.basicinfo.dto.request.envSan;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * @description 新增道路请求参数
 */
@Data
public class EnvSanRoadAddRequest {

    /**
     * 编号
     */
    @NotEmpty(message = "编号不能为空！")
    private String code;

    /**
     * 名称
     */
    @NotEmpty(message = "名称不能为空！")
    private String name;

    /**
     * 类型
     */
    @NotNull(message = "类型不能为空！")
    private Integer type;

    /**
     * 起点
     */
    private String startPoint;

    /**
     * 终点
     */
    private String endPoint;

    /**
     * 长度
     */
    private Double length;

    /**
     * 宽度
     */
    private Double width;

    /**
     * 备注
     */
    private String remark;

    /**
     * 清扫面积
     */
    private Double cleanArea;

    /**
     * 序号
     */
    private Integer orderField;

    /**
     * 照片
     */
    private List<String> pics;

    /**
     * 多边形
     */
    private GeoModel<GeoPolygon> geometryPolygon;

    /**
     * 线
     */
    private GeoModel<GeoLine> geometryLine;
}
