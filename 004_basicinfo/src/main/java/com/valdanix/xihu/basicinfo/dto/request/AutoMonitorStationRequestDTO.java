package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * AutoMonitorStationRequestDTO: 请求
 *
 */


@Data
public class AutoMonitorStationRequestDTO extends SearchBase {

    //站点编码
    private String siteCode;

    //在线状态 (1: 0-2H;2:2H-24H ;3:>24H )
    private Integer isOnline;

}
