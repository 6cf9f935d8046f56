/*
 * Handles a community's flood-prevention contacts and its description text. Contacts are read
 * through CommunityChargeService and written in bulk by copying each DTO onto an entity.
 * Descriptions live on the Division record, which is loaded by id, edited and written back. When
 * the service reports failure, the write endpoints throw UnifiedException, while a community that
 * does not exist produces a fail Result rather than an exception.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.hutool.core.bean.BeanUtil;

import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityCharge;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dto.response.CommunityChargeDTO;
import com.valdanix.xihu.basicinfo.service.CommunityChargeService;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
@RequestMapping("/communityCharge")
@Api(tags = "社区负责人")
public class CommunityChargeController {

    @Resource
    private CommunityChargeService communityChargeService;

    @Resource
    private DivisionService divisionService;

    @GetMapping("getCommunityCharge")
    @ApiOperation("获取社区防汛负责人列表.")
    public Result<List<CommunityChargeDTO>> getCommunityCharge(Long communityId){
        return Result.success(communityChargeService.getCommunityChargeList(communityId));
    }


    @PostMapping("addOrUpdate")
    @ApiOperation("新增或修改社区负责人.")
    public Result addOrUpdateChargeMan(@RequestBody @Valid List<CommunityChargeDTO> communityChargeDTOs){
        List<CommunityCharge> communityCharges = Lists.newArrayList();
        for (CommunityChargeDTO communityChargeDTO : communityChargeDTOs) {
            CommunityCharge communityCharge = new CommunityCharge();
            // Copies the properties whose names match. The DTO's chargeId is not the entity's id,
            // so it is mapped separately below.
            BeanUtil.copyProperties(communityChargeDTO,communityCharge);
            // With no chargeId the entity id stays null and saveOrUpdateBatch inserts a new row.
            // With a chargeId the existing row is updated.
            if (communityChargeDTO.getChargeId()!=null)
            {
                communityCharge.setId(communityChargeDTO.getChargeId());
            }
            communityCharges.add(communityCharge);
        }

        // Succeeds only when the whole batch reports success; otherwise the exception below is
        // thrown.
        if (communityChargeService.saveOrUpdateBatch(communityCharges)){
            return Result.success("操作成功!");
        }
        throw new UnifiedException("操作失败");
    }

    @ApiOperation("删除社区负责人.")
    @PostMapping("delete")
    public Result deleteChargeMan(@RequestBody List<Long> chargeIds){
        // removeByIds returns false when nothing was deleted, for example when none of the ids
        // exist, and that becomes the exception below.
        if (communityChargeService.removeByIds(chargeIds))
        {
            return Result.success("删除成功!");
        }
        throw new UnifiedException("删除失败");

    }

    @ApiOperation("获取社区概况.")
    @GetMapping("getCommunityDescription")
    public Result getCommunityDescription(Long communityId){
        Division division = divisionService.getById(communityId);
        // A missing community, including one looked up with a null id, gets a fail Result here
        // rather than an exception.
        if (division==null)
            return Result.fail("没有该社区!");
        // The description is returned as stored, which may be null.
        String description = division.getDescription();
        return Result.success(description);

    }

    @ApiOperation("修改社区描述.")
    @GetMapping("updateCommunityDescription")
    public Result updateConmmunityDescription(Long communityId,String description){
        // The community is loaded first so that an unknown id is reported as missing before any
        // update is tried.
        Division division = divisionService.getById(communityId);
        if (division==null)
            return Result.fail("没有该社区!");
        division.setDescription(description);
        // Only a false result from updateById leads to UnifiedException.
        if (divisionService.updateById(division))
            return Result.success("修改成功!");
        throw new UnifiedException("修改失败");
    }

}
