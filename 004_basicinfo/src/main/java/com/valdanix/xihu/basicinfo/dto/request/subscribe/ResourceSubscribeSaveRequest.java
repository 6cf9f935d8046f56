package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * 资源订阅保存请求
 *
 * @param resourceIds 资源id
 *
 * */
@Data
public class ResourceSubscribeSaveRequest {
    /**
     * 资源id
     */
    @NotEmpty(message = "订阅资源不能为空！")
    private List<Long> resourceIds;
}
