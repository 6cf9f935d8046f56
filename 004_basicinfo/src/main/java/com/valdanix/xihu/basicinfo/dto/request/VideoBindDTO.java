/*
 * Binds a list of ids to one entity, which is identified by entityId and a BusinessTypeEnum
 * entityType.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * @Description: 摄像头绑定
 *
 */
@Data
public class VideoBindDTO {
    /**
     * When validated, a null or empty list is rejected; entityType has no constraint and may be
     * null.
     */
    @NotEmpty(message = "绑定id不能为空！")
    private List<Long> bindIds;
    @NotNull(message = "绑定主体id不能为null")
    private Long entityId;
    private BusinessTypeEnum entityType;

}
