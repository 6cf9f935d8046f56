/*
 * Carries one camera record as a plain data object. Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString. EasyPOI reads the @Excel annotations to map fields to spreadsheet
 * columns by header name, each 20 wide, and leaves the @ExcelIgnore fields out of the sheet. No
 * logic runs here, and every field is a reference type, so any of them may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.video;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * The generated toString covers every field, password included.
 */
@Data
public class VideoDTO {
    /**
     * The name attribute is the header text EasyPOI uses for this column, so changing it changes
     * how the sheet's columns line up with fields.
     */
    @Excel(name = "序号", width = 20 )
    private Integer xuhao;

    /**
     * 对象id
     */
    @ExcelIgnore
    private Long  objectid  ;
    @ExcelIgnore
    private Long entityId;

    /**
     * The enum stays out of the sheet; only the entityTypeName text column below appears there.
     */
    @ExcelIgnore
    private BusinessTypeEnum entityType;
    @Excel(name = "实体对象类型名称", width =  20)
    private String  entityTypeName ;

    @Excel(name = "实体对象名称", width =  20)
    private String  entityName ;

    @Excel(name = "摄像头名称", width =  20)
    private String name;

    @Excel(name = "监控点编码", width =  20)
    private String code;

    @Excel(name = "监测功能", width =  20)
    private String function;

    @Excel(name = "品牌", width =  20)
    private String brand;

    @Excel(name = "类型", width =  20)
    private String type;
    @Excel(name = "型号", width =  20)
    private String typeNo;
    @Excel(name = "NVR地址", width =  20)
    private String nvrAddress;
    @Excel(name = "经度", width =  20)
    private String longitude;
    @Excel(name = "纬度", width =  20)
    private String latitude;
    @Excel(name = "ip地址", width =  20)
    private String ipAddress;
    @Excel(name = "录像机地址", width =  20)
    private String cameraAddress;
    @Excel(name = "账号", width =  20)
    private String userName;
    @Excel(name = "密码", width =  20)
    private String password;

    @ExcelIgnore
    private Integer port;

    @ExcelIgnore
    private Integer channel;

    /**
     * Geometry and altitude stay out of the sheet, which carries position only through the
     * longitude and latitude string columns.
     */
    @ExcelIgnore
    private GeoModel<GeoSinPoint> geometry;

    @ExcelIgnore
    private Integer isOnline;
    @ExcelIgnore
    private String isOnlineName;

    @ExcelIgnore
    private Integer bindType;
    @ExcelIgnore
    private String cameraId;

    @ExcelIgnore
    private Integer warnState;
    @ExcelIgnore
    private Long orderField;

    @ExcelIgnore
    private String aliasName;

    @ExcelIgnore
    private Integer isUse;

    @ExcelIgnore
    private String isUseName;

    @ExcelIgnore
    private Integer pixel;

    @ExcelIgnore
    private String pixelName;

    @ExcelIgnore
    private Integer cameraType;
    @ExcelIgnore
    private String cameraTypeName;

    @ExcelIgnore
    private Double altitude;

    private LocalDateTime updateTime;

    @ExcelIgnore
    private String warnContent;

    @ExcelIgnore
    private String warningTypeName;
    @ExcelIgnore
    private Integer belongType;




}
