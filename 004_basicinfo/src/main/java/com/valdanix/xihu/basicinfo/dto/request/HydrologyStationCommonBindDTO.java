package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 绑定关系DTO
 */
@Data
public class HydrologyStationCommonBindDTO {

    /**
     * 要绑定的id数组
     */
    @NotEmpty(message = "绑定id不能为空！")
    private List<Long> bindIds;

    /**
     * 绑定主体id
     */
    @NotNull(message = "绑定主体id不能为null")
    private Long objectId;

    /**
     * 绑定主体类型
     */
    @NotEmpty(message = "绑定主体类型不能为空！")
    private String objectType;
}
