/*
 * Maps each response type code (1 to 4) to a global common layer id (0 to 3) and a description.
 * Both lookups scan values() in declaration order and stop at the first constant whose type equals
 * the argument. Setters change the enum constants themselves, so a change is seen wherever that
 * constant is used.
 */
package com.valdanix.xihu.datalayer.api.enums;

/**
 * CommonLayerEnum.
 * 全局通用图层枚举(查数槽响应类型)
 *
 */
public enum CommonLayerEnum {
    //单点
    SINGLE_POINT(1, 0L, "单点"),
    //多点
    MULTI_POINT(2, 1L, "多点"),
    //多线
    MULTI_LINE(3, 2L, "多线"),
    //多边形
    POLYGON(4, 3L, "多边形");

    /**
     * 查数槽响应类型
     */
    private Integer type;

    /**
     * 全局通用图层id
     */
    private Long id;

    /**
     * 描述
     */
    private String desc;

    private CommonLayerEnum(Integer type, Long id, String desc) {
        this.type = type;
        this.id = id;
        this.desc = desc;
    }

    /**
     * An unknown type gives -1. For example, type 3 matches MULTI_LINE and returns 2, while null
     * gives -1 because equals(null) is false.
     */
    public static Long getIdByType(Integer type) {
        Long layerId = -1l;

        for (CommonLayerEnum layerEnum : CommonLayerEnum.values()) {
            if (layerEnum.getType().equals(type)) {
                layerId = layerEnum.getId();
                break;
            }
        }

        return layerId;
    }

    /**
     * Returns the matching constant, or null for an unknown or null type.
     */
    public static CommonLayerEnum getByType(Integer type) {
        CommonLayerEnum r = null;

        for (CommonLayerEnum layerEnum : CommonLayerEnum.values()) {
            if (layerEnum.getType().equals(type)) {
                r = layerEnum;
                break;
            }
        }

        return r;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
