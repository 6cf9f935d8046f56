package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

// 积水点统计信息
@Data
public class PondingPointCountDTO {

    /**
     * 当前防汛任务数
     */
    private Integer nowDefenseTaskNum;

    /**
     * 未绑定数
     */
    private Integer unBoundNum;

    /**
     * 历史数
     */
    private Integer historyNum;

}
