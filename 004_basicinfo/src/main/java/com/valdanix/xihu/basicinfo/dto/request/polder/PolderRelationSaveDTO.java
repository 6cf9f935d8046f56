/*
 * Carries one entity type with lists of entity ids and entity names for saving polder links. Bean
 * validation rejects a null type, and rejects either list when it is null or empty.
 */
package com.valdanix.xihu.basicinfo.dto.request.polder;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * description: 联圩信息保存dto
 *
 */
@Data
public class PolderRelationSaveDTO {

    @NotNull(message = "主体类型不能为空！")
    private Integer entityType;

    @NotEmpty(message = "主体id不能为空！")
    private List<Long> entityIds;

    @NotEmpty(message = "主体名称不能为空！")
    private List<String> entityNames;
}
