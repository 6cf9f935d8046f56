/*
 * Manages link rows in the common relation table. save turns one request into one row per related
 * id and stores them as a batch. delete removes only the rows that match all four of entity id,
 * entity type, relation type and relation id. Both request bodies pass bean validation before the
 * method runs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;
import com.valdanix.xihu.basicinfo.dto.request.relation.CommonRelationDTO;
import com.valdanix.xihu.basicinfo.dto.request.relation.CommonRelationListDTO;
import com.valdanix.xihu.basicinfo.service.CommonRelationService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公共-关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/commonRelation")
@Api(tags = "公共关联表")
public class CommonRelationController {

    @Resource
    private CommonRelationService commonRelationService;

    @PostMapping("save")
    @ApiOperation("保存")
    public Result<Boolean> save(@RequestBody @Valid CommonRelationListDTO req){

        List<CommonRelation> commonRelations = new ArrayList<>();

        // One CommonRelation is built for each relationId. For example, entityId 7 with
        // relationIds [3, 5] gives two rows that share the entity and type fields.
        req.getRelationIds().forEach((relationId)->{

            CommonRelation commonRelation = new CommonRelation();
            // Both types are stored as their toString text, so later lookups and deletes have to
            // compare against that same text form.
            commonRelation.setEntityType(req.getEntityType().toString());
            commonRelation.setRelationType(req.getRelationType().toString());
            commonRelation.setEntityId(req.getEntityId());
            commonRelation.setRelationId(relationId);
            commonRelations.add(commonRelation);
        });

        return Result.success(commonRelationService.saveBatch(commonRelations));
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    public Result<Boolean> delete(@RequestBody @Valid CommonRelationDTO req){

        // The four conditions are combined with AND, so a row is removed only when every field
        // matches. If no row matches, remove reports false and the Result carries false.
        return Result.success(
                commonRelationService.remove(new LambdaQueryWrapper<CommonRelation>()
                .eq(CommonRelation::getEntityId, req.getEntityId())
                .eq(CommonRelation::getEntityType, req.getEntityType())
                .eq(CommonRelation::getRelationType,req.getRelationType())
                .eq(CommonRelation::getRelationId,req.getRelationId())
        ));
    }
}
