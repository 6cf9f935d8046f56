package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
*@Description 推送模板 -变量
*/
@Data
public class EventPushTmpVariablesDTO {
    /**
     *
     *变量编码
     */
    private String fieldCode;

    /**
     *
     *变量名称
     */
    private String fieldName;

    /**
     *
     * 变量
     */
    private String fieldVariable;
}
