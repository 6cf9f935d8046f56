package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 根据用户填写的字段获取的必须巡查的河道变量
 *
 */
@Data
public class TaskFormRecVarDTO {
    /** 变量id */
    private Long id;
    /**
     *  河道id
     */
    private Long riverId;

    /**
     * 巡查河道名称
     */
    private String relationRiver;

    /**
     * 用户选择的字段值
     */
    private String fieldValue;
}
