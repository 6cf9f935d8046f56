/*
 * Pairs one polder id with the relation items to save for it; bean validation rejects a null id.
 */
package com.valdanix.xihu.basicinfo.dto.response.polder;

import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationSaveDTO;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class PolderRelationSaveListDTO {
    /**
     * 圩区id
     */
    @NotNull(message = "圩区id不能为空！")
    private Long polderId;

    @NotEmpty(message = "关联对象不能为空！")
    private List<PolderRelationSaveDTO> items;

}
