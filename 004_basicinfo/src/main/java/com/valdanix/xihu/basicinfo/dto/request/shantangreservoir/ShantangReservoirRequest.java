/*
 * Holds the data submitted for one reservoir record, with Bean Validation constraints marking the
 * required fields. A @NotEmpty string must be non-null and have at least one character, so
 * whitespace alone still passes. A @NotNull number only has to be present, with no range check.
 * The remaining fields, including objectid, both dates, pics, geometry and the ordering value, may
 * be null. The constraints apply only when a validator checks the object, and each failure reports
 * the message given in its annotation.
 */
package com.valdanix.xihu.basicinfo.dto.request.shantangreservoir;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode over every field, including the
 * pics list and geometry, plus a no-argument constructor, because no field is final.
 */
@Data
public class ShantangReservoirRequest {

    /**
     * 主键ID
     */
    private Long objectid;

    /**
     * 工程代码
     */
    @NotEmpty(message = "工程代码不能为空")
    private String projectCode;

    /**
     * 工程名称
     */
    @NotEmpty(message = "工程名称不能为空")
    private String projectName;

    /**
     * '所在地区'
     */
    @NotEmpty(message = "所在地区不能为空")
    private String locationArea;

    /**
     * '所在河流'
     */
    @NotNull(message = "所在河流不能为空")
    private Long riverId;

    /**
     * '所在村'
     */
    private String locationVillage;

    /**
     * '类别'
     */
    @NotNull(message = "类别不能为空")
    private Integer categoryId;

    /**
     * '类型'
     */
    @NotNull(message = "类型不能为空")
    private Integer typeId;

    /**
     * '工程等级'
     */
    @NotNull(message = "工程等级不能为空")
    private Integer projectLevelId;

    /**
     * '竣工时间'
     */
    private LocalDateTime overTime;

    /**
     * '是否竣工验收'
     */
    @NotNull(message = "是否竣工验收不能为空")
    private Integer isAccept;

    /**
     * '竣工验收时间'
     */
    private LocalDateTime acceptTime;

    /**
     * '是否有闸门'
     */
    @NotNull(message = "是否有闸门不能为空")
    private Integer isGate;

    /**
     * '是否有备用电源'
     */
    @NotNull(message = "是否有备用电源不能为空")
    private Integer isBackupPower;

    /**
     * '影响城镇'
     */
    private String influenceTown;
    /**
     * '基本情况'
     */
    private String buildInfo;

    /**
     * '备注'
     */
    private String remark;
    /**
     * '大类型'
     */
    private Integer bigType;
    /**
     * 经纬度
     */
    @NotEmpty(message = "经纬度不能为空")
    private String lonLat;
    /**
     * 图片key
     */
    private List<String> pics;
    /**
     * 图形信息
     */
    private GeoModel<GeoSinPoint> geometry;
    /**
     * 所属流域id
     */
    private Long divisionId;

    /**
     * 排序字段
     */
    private Long orderField;

}
