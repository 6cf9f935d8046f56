/*
 * Declares a Feign client for the basicinfo service that fetches the entities related to one
 * entity, named by its id and its type code, with both values sent as GET query parameters.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.CommonRealationCallBack;
import com.valdanix.xihu.basicinfo.dto.CommonRelationResDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallback support is enabled and the remote call fails, CommonRealationCallBack supplies the
 * Result in place of the response.
 */
@FeignClient(name = "basicinfo", fallback = CommonRealationCallBack.class)
public interface CommonRealationApi {

    /**
     * 根据实体信息获取关联实体
     * @param entityId 实体id
     * @param entityType 实体类型编码
     */
    @GetMapping("/feign/commonRelation/listByEntity")
    Result<List<CommonRelationResDTO>> listByEntity(@RequestParam("entityId") Long entityId, @RequestParam("entityType") String entityType);
}
