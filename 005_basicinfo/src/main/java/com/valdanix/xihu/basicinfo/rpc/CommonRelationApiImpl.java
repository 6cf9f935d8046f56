/*
 * Exposes one internal GET endpoint that lists the relation rows attached to a given entity id and
 * entity type. The query filters on both columns at once, and each matching row is copied field by
 * field into a response DTO, so callers receive DTOs rather than the persistence objects. A query
 * that finds nothing still comes back as a successful, empty list.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.CommonRealationApi;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;
import com.valdanix.xihu.basicinfo.dao.mapper.CommonRelationMapper;
import com.valdanix.xihu.basicinfo.dto.CommonRelationResDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "公共关联-内部")
@RequestMapping("/feign/commonRelation")
public class CommonRelationApiImpl implements CommonRealationApi {

    @Resource
    private CommonRelationMapper commonRelationMapper;

    @GetMapping("listByEntity")
    public Result<List<CommonRelationResDTO>> listByEntity(
            @RequestParam("entityId") Long entityId,
            @RequestParam("entityType") String entityType
            ) {
        List<CommonRelation> commonRelations = commonRelationMapper.selectList(new LambdaQueryWrapper<CommonRelation>()
                .eq(CommonRelation::getEntityId, entityId)
                .eq(CommonRelation::getEntityType, entityType)
        );
        List<CommonRelationResDTO> retList = new ArrayList<>();
        // The isEmpty check covers both a null and an empty query result, which leaves retList
        // empty rather than null.
        if(!CollectionUtils.isEmpty(commonRelations)){
            commonRelations.forEach(c -> {
                CommonRelationResDTO commonRelationDTO = new CommonRelationResDTO();
                // copyProperties copies only the properties whose names and types match between
                // the entity and the DTO; any DTO property without a match keeps its default
                // value.
                BeanUtils.copyProperties(c, commonRelationDTO);
                retList.add(commonRelationDTO);
            });
        }
        return Result.success(retList);
    }
}
