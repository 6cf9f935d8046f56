/*
 * Serializable record of one warning threshold setting with entity id and type, a parameter code
 * and value pair, a message level and an enable flag.
 */
package com.valdanix.xihu.ewc.api.dto;

import javax.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
 * Data warning Config Dto 实体类
 */
@Data
public class DataWarningConfigDTO implements Serializable {

    /**
     * A fixed version id keeps serialized forms readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    //主键
    private Long id;
    //主体id
    @NotNull(message = "主体id不能为空～")
    private Long entityId;
    //主体类型
    @NotNull(message = "主体类型不能为空～")
    private Integer entityType;
    //阈值参数编码
    private String paramCode;
    //阈值参数值
    private String paramValue;
    //消息级别
    @NotNull(message = "消息级别不能为空～")
    private Integer msgLevel;
    //是否启用
    private Integer enable;

}
