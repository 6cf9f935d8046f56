package com.valdanix.xihu.basicinfo.dto.response.station;

import lombok.Data;

/**
 * <p>
 * Description:水泵站水工建筑物
 * </p>
 */
@Data
public class StaPumpHydBldOverviewDTO {

    /**
     * Elevations, sizes and counts are all plain strings here, so no numeric format or unit is
     * enforced; Lombok equality compares every field, including id.
     */
    private Long id;
    //泵站地面高程
    private String floorElevation;
    //泵站堰顶高程
    private String topElevation;
    //泵站墙体尺寸
    private String roomSize;
    //机器间尺寸
    private String pumpRoomSize;
    //水池有效底面高程
    private String effPoolFloEle;
    //水池有效顶面高程
    private String effPoolTopEle;
    //进水池底面标高
    private String inlPoolFloEle;
    //门槽配备数量
    private String matchingGateNum;
    //启闭机型号
    private String hoistModel;
    //闸门尺寸
    private String gateSize;
    //闸门生产厂家
    private String manufacturer;

    //应急供电设备
    private String emePowerSupply;



}
