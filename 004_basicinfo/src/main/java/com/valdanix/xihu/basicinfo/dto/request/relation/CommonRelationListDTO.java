/*
 * Carries a subject record, given by type and id, together with a list of related ids of one
 * business type, so several links can be sent in one request.
 */
package com.valdanix.xihu.basicinfo.dto.request.relation;

import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class CommonRelationListDTO {
    /**
     * 主体类型
     */
    private BusinessTypeEnum entityType;

    /**
     * 主体id
     */
    @NotNull(message = "主体id不能为空")
    private Long entityId;

    /**
     * 关联类型
     */
    private BusinessTypeEnum relationType;

    /**
     * 关联id
     */
    @NotEmpty(message = "关联id不能为空")
    private List<Long> relationIds;
}
