/*
 * Describes one column of a metadata table for bean validation: code and type are required, code
 * and name are at most 50 characters, and the length is an optional Integer that may stay null.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import com.valdanix.xihu.datalayer.api.enums.MetadataParamTypeEnum;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 元数据表字段
 */
@Data
public class MetadataParamDTO {

    private Long id;

    /** 字段编码 */
    @NotEmpty(message = "字段编码不能为空！")
    @Length(max = 50)
    private String columnCode;

    /** 字段名称 */
    @Length(max = 50)
    private String columnName;

    /** 字段类型 */
    @NotNull(message = "字段类型不能为空！")
    private MetadataParamTypeEnum columnType;

    /** 字段长度 */
    private Integer columnLength;
}
