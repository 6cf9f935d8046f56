/*
 * Carries an update to one metadata table: id is required, the two description fields are capped
 * at 50 characters, and @Valid makes the validator also check every nested column and index entry.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class MetadataUpdateDTO {

    @NotNull(message = "id不能为空！")
    private Long id;

    /**
     * 实体表名
     */
    private String tableName;

    /**
     * 表名描述
     */
    @Length(max = 50)
    private String tableDesc;

    /**
     * 功能名称
     */
    @Length(max = 50)
    private String tableFunction;

    /**
     * 表字段
     */
    @Valid
    private List<MetadataParamDTO> columns;

    /**
     * 索引信息
     */
    @Valid
    private List<MetadataIndexDTO> indexes;

    /**
     * 图层分类
     */
    private Integer layerType;

    /**
     * 是否绑定图层
     */
    private Integer haveLayer;

    //字体库
    private String fonts;

    //颜色库
    private String color;

}
