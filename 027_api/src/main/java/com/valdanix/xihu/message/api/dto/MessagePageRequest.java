/*
 * Adds optional user, send type, channel and level filters to the paging and sort fields it
 * inherits.
 */
package com.valdanix.xihu.message.api.dto;

import com.valdanix.xihu.message.api.SearchBase;

import lombok.Data;

/**
 * 分页搜索类
 **/
@Data
public class MessagePageRequest extends SearchBase{

    private Long userId;

    private Integer sendType;

    private Integer sendChannel;

    private Integer msgLevel;

}
