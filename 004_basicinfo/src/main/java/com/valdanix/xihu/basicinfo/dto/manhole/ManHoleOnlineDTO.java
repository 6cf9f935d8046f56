/*
 * Carries the online and offline device counts; Lombok generates its accessors.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

/**
 * 查询设备在线统计
 */
@Data
public class ManHoleOnlineDTO {
    private Integer onlineNum; //在线个数
    private Integer offlineNum; //离线个数
}
