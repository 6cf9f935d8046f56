/*
 * Describes a table to create: its name, description and function, its column and index
 * definitions, and its layer, font and color settings.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class MetadataCreateDTO {

    /**
     * The name must be non-empty and at most 50 characters long. The description and function
     * share the 50-character limit but may be left empty.
     */
    @NotEmpty(message = "表名不能为空！")
    @Length(max = 50)
    private String tableName;

    @Length(max = 50)
    private String tableDesc;

    @Length(max = 50)
    private String tableFunction;

    @Valid
    private List<MetadataParamDTO> columns;

    @Valid
    private List<MetadataIndexDTO> indexes;

    /** 图层类型 */
    private Integer layerType;

    /** 是否有图层信息 */
    private Integer haveLayer;

    /** 字体信息 */
    private String fonts;

    /** 颜色 */
    private String color;
}
