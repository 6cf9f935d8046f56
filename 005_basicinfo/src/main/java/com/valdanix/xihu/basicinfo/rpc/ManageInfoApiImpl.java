/*
 * Answers internal lookups of the management info attached to a business entity, identified by a
 * business type and an entity id. The request goes straight to
 * ManageInfoService.findOneByEntityId.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.ManageInfoApi;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管理信息
 */
@RestController
@RequestMapping("feign/manageInfo")
@Api(tags = "管理信息-内部")
public class ManageInfoApiImpl implements ManageInfoApi {
    private static final Logger log = LoggerFactory.getLogger(ManageInfoApiImpl.class);
    @Resource
    private ManageInfoService manageInfoService;

    @Override
    @GetMapping("getByEntityIdAndEntityType")
    public Result<ManageInfoDTO> getByEntityIdAndEntityType(@RequestParam BusinessTypeEnum type, @RequestParam Long entityId) {
        // The service already returns a Result, so it is passed back as is rather than wrapped
        // again by Result.success.
        return manageInfoService.findOneByEntityId(type,entityId);
    }
}
