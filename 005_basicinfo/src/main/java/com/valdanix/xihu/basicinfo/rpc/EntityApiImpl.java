/*
 * Answers internal lookups of entity records by a batch of ids, by entity type id, or by entity
 * type code. The first two build MyBatis-Plus lambda queries through the service and copy each
 * matching entity into an EntityInfoDTO, so no match gives an empty list. The code-based lookup is
 * left entirely to the service. Every path wraps its data in a success result.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.EntityApi;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dto.request.BatchListRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 通用主体
 */
@RestController
@RequestMapping("feign/entity")
@Api(tags = "通用主体-内部接口")
public class EntityApiImpl implements EntityApi {

    @Resource
    private EntityInfoService entityInfoService;

    @PostMapping("getByIds")
    public Result<List<EntityInfoDTO>> getByIds(@RequestBody BatchListRequest req) {
        List<EntityInfoDTO> entityInfoDTOS = new ArrayList<>();
        // A null or empty id list skips the database entirely, because an IN condition with no
        // values would produce invalid SQL. For example, ids [3, 7] run one query with IN (3, 7)
        // and yield at most two DTOs.
        if(!CollectionUtils.isEmpty(req.getIds())) {
            List<EntityInfo> entityInfos = entityInfoService.list(new LambdaQueryWrapper<EntityInfo>()
                    .in(EntityInfo::getId, req.getIds())
            );
            if(!CollectionUtils.isEmpty(entityInfos)) {
                entityInfos.forEach(t -> {
                    EntityInfoDTO entityInfoDTO = new EntityInfoDTO();
                    BeanUtils.copyProperties(t, entityInfoDTO);
                    entityInfoDTOS.add(entityInfoDTO);
                });
            }
        }
        return Result.success(entityInfoDTOS);
    }

    @GetMapping("getByEntityTypeId")
    public Result<List<EntityInfoDTO>> getByEntityTypeId(@RequestParam Long entityTypeId) {
        List<EntityInfoDTO> entityInfoDTOS = new ArrayList<>();
        List<EntityInfo> entityInfos = entityInfoService.list(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getEntityTypeId, entityTypeId)
        );
        if(!CollectionUtils.isEmpty(entityInfos)) {
            entityInfos.forEach(t -> {
                EntityInfoDTO entityInfoDTO = new EntityInfoDTO();
                BeanUtils.copyProperties(t, entityInfoDTO);
                entityInfoDTOS.add(entityInfoDTO);
            });
        }
        return Result.success(entityInfoDTOS);
    }

    @GetMapping("getByEntityTypeCode")
    public Result<List<EntityInfoDTO>> getByEntityTypeCode(@RequestParam String entityTypeCode) {
        // Conversion and any empty-result handling for the code lookup happen inside the service.
        return Result.success(entityInfoService.getByEntityTypeCode(entityTypeCode));
    }

}
