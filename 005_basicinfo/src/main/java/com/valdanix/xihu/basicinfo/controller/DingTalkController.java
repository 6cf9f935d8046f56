/*
 * Exposes two GET endpoints under dingtalk that forward to the injected DingTalkApi client. Each
 * returns the client's Result unchanged instead of wrapping a value in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.JsApiConfigResult;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("dingtalk")
@Api(tags = "钉钉")
public class DingTalkController {

    @Resource
    private DingTalkApi dingTalkApi;

    @GetMapping("getJsApiConfig")
    @ApiOperation(value = "获取jsapi配置信息")
    public Result<JsApiConfigResult> getJsApiConfig(@RequestParam("url") String url) {
        return dingTalkApi.getJsApiConfig(url);
    }

    @GetMapping("getAccessToken")
    @ApiOperation(value = "获取AccessToken")
    public Result<String> getAccessToken() {
        return dingTalkApi.getAccessToken();
    }

}
