/*
 * Maps each map layer used by the basic-info module to a numeric layer index and a display label,
 * so callers can name a layer by constant instead of by a raw number. Each constant carries one
 * Long index and one name, and both are read through the getters. The indexes rise in declaration
 * order but leave gaps, so an index cannot be used as a position in values().
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * arcgis图层编号枚举
 */
public enum ArcgisLayerIndexEnum {
    //河道通用多点
    RIVER_GEN_MUL_POINT(Long.valueOf(0), "河道通用多点"),
    //河道通用单点
    RIVER_GEN_SIN_POINT(Long.valueOf(1), "河道通用单点"),
    //河道通用线
    RIVER_GEN_LINE(Long.valueOf(2), "河道通用线"),
    //河道线
    RIVER(Long.valueOf(3), "河道"),
    //河道生态设施记录
    RIVER_ECO_FACILITIES_REC(Long.valueOf(4), "河道生态设施记录"),
    //河道入河排污口
    RIVER_DISCHARGE_PORT (Long.valueOf(5), "河道入河排污口"),
    //河道标志牌
    RIVER_SIGNBOARD (Long.valueOf(6), "河道标志牌"),
    //河道断面
    RIVER_FRACTURE_SURFACE (Long.valueOf(7), "河道断面"),
    //河道水文信息
    RIVER_HYDROLOGY (Long.valueOf(8), "河道水文信息"),
    //河道视频监控
    RIVER_VIDEO (Long.valueOf(9), "河道视频监控"),
    //河道淤积断面
    RIVER_SED_FRA_SURFACE (Long.valueOf(10), "河道淤积断面"),
    //行政区划
    RIVER_DIVISION (Long.valueOf(11), "行政区划"),
    //站点
    STATION (Long.valueOf(12), "站点"),
    //河道多边形
    RIVER_POLYGON (Long.valueOf(13), "河道多边形"),
    //单位
    ORG (Long.valueOf(14), "单位"),
    //部门
    DEPARTMENT (Long.valueOf(15), "部门"),
    //河道附属设施
    RIVER_ATTACHED_FAC (Long.valueOf(16), "河道附属设施"),
    //山塘水库
    SHANTANG_RESERVOIR (Long.valueOf(22), "山塘水库"),
    //小微水体
    MICRO_WATER (Long.valueOf(23), "小微水体"),
    //河长制公示牌
    RIVER_CHIEF (Long.valueOf(25), "河长制公示牌"),
    //水质监测站
    WATER_QUALITY (Long.valueOf(26), "水质监测站"),
    //水文监测站
    HYDROLOGY_STATION (Long.valueOf(27), "水文监测站"),
    //视频
    VIDEO (Long.valueOf(28), "视频"),
    /**城管***/
    //窨井
    MAN_HOLE(Long.valueOf(33),"窨井"),
    //基础管线
    PIPELINE(Long.valueOf(35),"基础管线"),
    //河道多线
    RIVER_LINE(Long.valueOf(37),"河道多线"),
    //城管驿站
    URBAN_MANAGE_STATION(Long.valueOf(40),"城管驿站"),
    //圩区
    POLDER (Long.valueOf(46), "圩区"),
    //执法中队
    LAW_ENFORCEMENT_SQUADRON (Long.valueOf(47), "执法中队"),

    //公厕
    PUBLIC_TOILETS(Long.valueOf(48),"公厕"),
    //车船
    VEHICLE_LAYER(Long.valueOf(49),"车船"),
    //积水点
    PONDING_LAYER(Long.valueOf(50),"积水点"),
    //环卫站所
    ENV_SANITATION_OFFICE(Long.valueOf(52),"环卫站所"),
    //电子围栏
    ELETRONIC_FENCE(Long.valueOf(58),""),
    //河道绿化岸线
    GREEN_SHORELINE(Long.valueOf(59),"河道绿化岸线"),

    /**
     * Bridge layer; index 60 comes directly after the green-shoreline layer at 59.
     */
    BRIDGE(Long.valueOf(60),"桥梁"),

    //道路线
    ROAD_LINE(Long.valueOf(61),"道路线"),

    //道路面
    ROAD_POLYGON(Long.valueOf(62),"道路面"),

    //河道断面水质多边形
    RIVER_SURFACE_WAT_QUA_POLYGON(Long.valueOf(63),"河道断面水质多边形"),

    //河道水质站影响范围
    RIVER_WAT_QUA_STATION_SCOPE(Long.valueOf(64),"河道水质站影响范围"),

    //小微水体点
    MICRO_WATER_POINT(Long.valueOf(65),"小微水体点"),

    //亚运项目
    ASIAN_PROJECT(Long.valueOf(66),"亚运项目"),

    //增氧机
    AERATOR(Long.valueOf(67),"增氧机"),

    //水生植物
    AQUATIC_ECO_PLANT(Long.valueOf(68),"水生植物"),

    //驳坎
    BARGE(Long.valueOf(69),"驳坎"),

    //高程点
    ELEVATION(Long.valueOf(70),"高程点"),

    //环卫道路线
    ENV_SAN_ROAD_LINE(Long.valueOf(71),"环卫道路线"),

    //环卫道路面
    ENV_SAN_ROAD_POLYGON(Long.valueOf(72),"环卫道路面"),

    //喷泉
    FOUNTAIN(Long.valueOf(73),"喷泉"),

    //园路
    GARDEN_ROAD(Long.valueOf(74),"园路"),

    //执法道路线
    LAW_ENF_ROAD_LINE(Long.valueOf(75),"执法道路线"),

    //执法道路面
    LAW_ENF_ROAD_POLYGON(Long.valueOf(76),"执法道路面"),

    //栈道
    PLANK_ROAD(Long.valueOf(77),"栈道"),

    //栏杆
    RAILING(Long.valueOf(78),"栏杆"),

    //水尺
    WATER_GUAGE(Long.valueOf(79),"水尺");

    /**
     * Numeric layer index. Each constant has a distinct value, and some numbers, such as 17 to 21,
     * are left unused.
     */
    private Long index;

    /**
     * Readable label for the layer, given in Chinese like the constant comments.
     */
    private String name;

    /**
     * Enum constructors run once per constant when the enum class is initialised, so these values
     * are set at load time and stay until a setter changes them.
     */
    ArcgisLayerIndexEnum(Long index, String name){
        this.index = index;
        this.name = name;
    }

    public Long getIndex() {
        return index;
    }

    /**
     * Each enum constant is a single shared instance, so an index set here replaces the value for
     * every caller in the same JVM until it is set again.
     */
    public void setIndex(Long index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * Like setIndex, this changes the label on the shared constant for all code that uses it.
     */
    public void setName(String name) {
        this.name = name;
    }
}
