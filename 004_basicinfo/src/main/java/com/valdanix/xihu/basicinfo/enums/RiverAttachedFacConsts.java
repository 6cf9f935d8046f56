package com.valdanix.xihu.basicinfo.enums;

/**
 * 河道附属设施分类
 *
 */
public class RiverAttachedFacConsts {
    /**
     * 管理房
     */
    public final static Integer MANAGE_HOUSE = 1;

    /**
     * 河埠头
     */
    public final static Integer RIVER_QUAY = 2;

    /**
     * 亲水平台
     */
    public final static Integer HYDROPHILIC_PLATFORM = 3;
    /**
     * 游船停靠
     */
    public final static Integer CRUISE_SHIP_DOCKING = 4;
    /**
     * 雕塑小品
     */
    public final static Integer SCULPTURE_SKETCH = 5;

}
