/*
 * Holds a device's channel count, stored as text, together with its channel list; Lombok generates
 * accessors and toString.
 */
package com.valdanix.xihu.basicinfo.dto.easynvr;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class EasyChannel {
    /**
     * 设备中通道的数量
     */
    private String ChannelCount;

    /**
     * 通道列表
     */
    private List<EasyChannelInfo> Channels;
}
