/*
 * Project detail: it inherits the list fields of AsianProjectPageDTO and adds the project files,
 * and equality also compares the inherited fields.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 项目详情：列表字段加项目文件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AsianProjectDTO extends AsianProjectPageDTO {
    @ApiModelProperty("文件")
    private List<AsianProjectFileDTO> fileDTOS;
}
