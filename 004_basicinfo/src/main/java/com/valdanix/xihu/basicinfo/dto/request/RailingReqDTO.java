package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;

import java.util.List;

import lombok.Data;

/**
 * <p>河道栏杆</p>
 */
@Data
public class RailingReqDTO {
    /** id */
    private Long objectid;
    /** 河道id */
    private Long riverId;
    /** 河道名称 */
    private String riverName;
    /** 编号 */
    private String code;
    /** 所属街道 */
    private String subArea;
    /** 起始位置X */
    private String startCoordinateX;
    /** 起始位置Y */
    private String startCoordinateY;
    /** 终止位置X */
    private String endCoordinateX;
    /** 终止位置Y */
    private String endCoordinateY;
    /** 栏杆材质 */
    private Integer material;
    /** 长度/m */
    private Double length;
    /** 备注 */
    private String remark;
    /** 是否使用 */
    private Integer isUse;
    /** 图片 */
    private List<String> pics;
    /** 线数据 */
    private GeoModel<GeoLine> geometryLine;
    /** 名称 */
    private String name;
}
