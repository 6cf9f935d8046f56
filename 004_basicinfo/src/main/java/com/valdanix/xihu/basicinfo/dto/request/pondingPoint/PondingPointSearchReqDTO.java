package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import com.valdanix.xihu.basicinfo.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description: 积水点查询请求类
 */
@Data
public class PondingPointSearchReqDTO extends SearchBase {

    /**
     * 名称
     */
    private String name;

    /**
     * 上报时间起始
     */
    private LocalDateTime reportTimeStart;

    /**
     * 上报时间结束
     */
    private LocalDateTime reportTimeEnd;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建人Id
     */
    private Long createId;

    /**
     * 角色类型
     */
    private Integer roleType;

    /**
     * 组织节点Id
     */
    private Long orgId;

    /**
     * 防汛任务Id
     */
    private Long defenseTaskId;

}
