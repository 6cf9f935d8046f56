package com.valdanix.xihu.permissioncenter.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.rpc.fallcallback.ThirdApiFallCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls the permission service; on failure Feign returns ThirdApiFallCallback's result.
 */
@FeignClient(name="permission", fallback = ThirdApiFallCallback.class)
public interface ThirdApi {
	/**
	 * 根据授权码获取权限
	 */
	@GetMapping(value = "feign/third/getAuthByAuthCode")
    Result<String> getAuthByAuthCode(@RequestParam String authCode);
}
