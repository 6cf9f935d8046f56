/*
 * Provides one POST endpoint that hands a validated cofferdam picture update body to
 * CofferdamPicService and returns its boolean wrapped in Result.success.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPicUpdateRequest;
import com.valdanix.xihu.epms.service.CofferdamPicService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cofferdamPic")
@Api(tags = "围堰图片")
public class CofferdamPicController {

    /**
     * Injected service; the controller adds no logic of its own around the update call.
     */
    @Resource
    private CofferdamPicService cofferdamPicService;

    @PostMapping("update")
    @ApiOperation(value = "更新")
    public Result<Boolean> update(@RequestBody @Valid CofferdamPicUpdateRequest req) {
        return Result.success(cofferdamPicService.update(req));
    }
}
