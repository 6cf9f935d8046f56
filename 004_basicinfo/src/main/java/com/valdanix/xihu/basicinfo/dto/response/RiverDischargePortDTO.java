/*
 * Carries one river discharge port's record as a plain data holder: ids, display names, coded
 * types, location text, contact details, timestamps, elevations and attached picture files.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, so the class holds no
 * logic and needs no call order. The javax.validation bounds on the elevation and gate fields are
 * checked only when a validator runs against an instance, not when a setter assigns a value. For
 * example, 99.125 passes those bounds, 99.1255 fails @Digits with its four decimals, and 150 fails
 * @Max.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode cover every field, including both picture lists, so two
 * instances are equal only when all fields match.
 */
@Data
public class RiverDischargePortDTO {
	/**
	 * Every field is a boxed or reference type, so an unset value stays null instead of defaulting
	 * to zero.
	 */
	private Long objectid;
	//排口编号
    private String code;
    //排口名称
    private String name;
    /**
     * 所在河道id
     */
    private Long riverId;
    /**
     * 所在河道
     */
    private String riverName;
    /**
     * 所属行政区id
     */
    private Integer districtId;
    /**
     * Kept beside districtId but set on its own; nothing in this class ties the name to the id, so
     * code that changes one must also set the other.
     */
    private String districtName;
    /**
     * 排口类型(0:雨水排口，1:污水排口，2:雨污合流排口，3:事故排口，4:其它排口，5:混接排口，6:截流井，7:调蓄池，8:其它设施)
     */
    private Integer drainType;
    private String drainName;
    /**
     * 处理工艺
     */
    private String disposalMethod;
    /**
     * 处理完成的时间
     */
    private LocalDateTime dealCompletionTime;
    /**
     * 备注
     */
    private String remark;
    //纬度
    private String latitude;
    // 经度
    private String longitude;
    /**
     * 责任单位
     */
    private Long dutyOrgId;
    /**
     * Organisation name and phone are stored alongside dutyOrgId rather than looked up from it.
     */
    private String dutyOrgName;
    private String dutyOrgContractPhone;
    /**
     * 监督单位
     */
    private Long monitorOrgId;
    /**
     * Like the duty organisation fields, the monitor name is filled separately from monitorOrgId.
     */
    private String monitorOrgName;
    /**
     * 监督单位联系方式
     */
    private String monOrgContractPhone;
    /**
     * 数据创建时间
     */
    private LocalDateTime createTime;
    /**
     * 数据修改时间
     */
    private LocalDateTime updateTime;
    /**
     * 排口位置
     */
    private String location;

    /**
     * 排口管径
     */
    private String tublarProduct;

    /**
     * 排口管底高程(地下水位)
     */
    private Double bottomPipe;

       /**
     * 排口管径大小(mm)
     */
    private Double diameterPipe;

    /**
     * 排口附属设施
     */
    private String attachFacility;

    /**
     * 地理位置坐标
     */
    private String coordinate;

    /**
     * 排放方式(0:岸边排放，1:管道内排放)
     */
    private Integer dischargeMenthod;

    /**
     * 排放强度(单位： 个/平方千米)
     */
    private String dichargeIntensity;

    /**
     * 死排口状态(1:正常,2:死排口)
     */
    private Integer state;

    /**
     * 排放方式
     */
    private String dischargeMenthodName;

    /**
     * 区域
     */
    private String area;

    /**
     * 横坐标
     */
    private String coordinateX;
    /**
     * 纵坐标
     */
    private String coordinateY;

    /**
     * 污染源类型(1:工业点源,2:工业集聚区,3:生活性源及排口,4:农业种植,5:农业养殖,6:农业畜禽,7:城镇面源农村面源,8:农村生活源,9:分散式污水处理设施,10:水源地排口,11:其它)
     */
    private Integer category;

    /**
     * 水流方向(1:正向，0:反向)
     */
    private Integer waterOutFlow;

    /**
     * 是否有独立排口标识牌(0：没有，1:有)
     */
    private Integer isSignBoard;
    private Long orderField;
    /**
     * 关联排口code
     */
    private String relationCode;
    /**
     * 排口形式
     */
    private Integer outflowForm;
    /**
     * 排口形式名称
     */
    private String outflowFormName;
    /**
     * 排口是否有闸门
     */
    private Integer haveClapDoor;
    /**
     * 数据上报时间
     */
    private LocalDateTime dataTime;
    /**
     * 底高程
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    private Double bottomElevation;
    /**
     * 数据来源(0:系统填报,1:智慧大脑)
     */
    private Integer dataSource;
    /**
     * Text beside the 0/1 dataSource code, set independently of it.
     */
    private String dataSourceName;
    /**
     * Numeric id kept apart from the free-text area field above; neither is derived from the
     * other.
     */
    private Long areaId;
    private String areaName;
    /**
     * 安全水位值m
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    @Digits(integer = 3, fraction = 3, message = "小数点位数最多不能超过3位！")
    private Double floodConWatLevel;
    /**
     * 设施状态(0:正好，1:需整改，2:需第三方复核)
     */
    private Integer facilitiesStatus;
    /**
     * Text beside facilitiesStatus; no conversion from the code happens here.
     */
    private String facilitiesStatusName;
    /**
     * 闸门材料(1:铸铁，2:木材，3:钢铁，4:混凝土，5:不锈钢)
     */
    private Integer clapDoorMaterial;
    /**
     * Text beside clapDoorMaterial; the class never derives it from the 1 to 5 code.
     */
    private String clapDoorMaterialName;
    /**
     * 闸门直径/厚度(mm)
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    @Digits(integer = 3, fraction = 3, message = "小数点位数最多不能超过3位！")
    private Double clapDoorDiameter;
    /**
     * 闸门顶部高程(m)
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    @Digits(integer = 3, fraction = 3, message = "小数点位数最多不能超过3位！")
    private Double clapDoorTopElevation;
    /**
     * 闸门底部高程(m)
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    @Digits(integer = 3, fraction = 3, message = "小数点位数最多不能超过3位！")
    private Double clapDoorBottomElevation;
    /**
     * 排口内底高程(m)
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    @Digits(integer = 3, fraction = 3, message = "小数点位数最多不能超过3位！")
    private Double portSurfaceElevation;
    /**
     * 排口顶部高程(m)
     */
    @Max(value = 100, message = "最大值不能超过100")
    @Min(value = 0, message = "最小值不能小于0")
    @Digits(integer = 3, fraction = 3, message = "小数点位数最多不能超过3位！")
    private Double portTopElevation;
    /**
     * The String form and the FileDTO list below are stored independently and never converted
     * here, so either may be null while the other is filled.
     */
    private String portPics;
    private List<FileDTO> portPicList;
    /**
     * Same split as portPics: a String and a FileDTO list, each set on its own.
     */
    private String portSignBoardPics;
    private List<FileDTO> portSignBoardPicList;
    /**
     * 闸门详细地址
     */
    private String clapDoorAddress;
}
