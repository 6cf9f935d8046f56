/*
 * Serves read-only GET endpoints under feign/org that look up organisation rows and return them as
 * OrgDTO copies wrapped in Result.success. Lookups by id go through OrgService, while the name,
 * third-party-id and whole-table queries build MyBatis-Plus LambdaQueryWrapper conditions against
 * OrgMapper directly. Entities are turned into DTOs with BeanUtils.copyProperties, which copies
 * properties whose names and types match. The list endpoints answer with an empty list rather than
 * null when nothing is found. The class holds no state of its own beyond the two injected beans.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.OrgApi;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/org")
@Api(tags = "组织单位-内部")
@Slf4j
public class OrgApiImpl implements OrgApi {
    
    /**
     * Used only for the batch id lookup in listByIds.
     */
    @Resource
    private OrgService orgService;

    /**
     * Backs the condition-based queries: fixed names, name filter, thirdId and the full listing.
     */
    @Resource
    private OrgMapper orgMapper;

    /**
     * Ids with no row are dropped, so the result can be shorter than the input. For example, ids
     * [1, 2, 99] with no row 99 yield two DTOs. Nothing here reorders the rows to follow orgIds.
     */
    @GetMapping("listByIds")
    public Result<List<OrgDTO>> listByIds(@RequestParam("orgIds") Long[] orgIds){
        List<OrgDTO> orgDTOS = new ArrayList<>();
        // A null or empty array skips the database call and returns an empty list.
        if (orgIds != null && orgIds.length > 0) {
            // Arrays.asList gives a fixed-size list view of the array, which is enough for the
            // read-only lookup.
            List<Long> l = Arrays.asList(orgIds);
            Collection<Org> orgs = orgService.listByIds(l);
            if (!CollectionUtils.isEmpty(orgs)){
                orgs.forEach(t ->{
                    OrgDTO orgDTO = new OrgDTO();
                    BeanUtils.copyProperties(t,orgDTO);
                    orgDTOS.add(orgDTO);
                });
            }
        }
        return Result.success(orgDTOS);
    }

    /**
     * Returns four fixed organisations, each looked up by its exact name; missing ones are skipped.
     */
    @GetMapping("listByNames")
    public Result<List<OrgDTO>> listByNames() {
        // The four lookups run in a fixed order, so the output keeps that order with any missing
        // names left out. Because selectOne is used, a name shared by several rows makes the call
        // fail instead of choosing one.
        List<OrgDTO> retList = new ArrayList<>();
        Org org1 = orgMapper.selectOne(new LambdaQueryWrapper<Org>().eq(Org::getName, "杭州西湖区市政工程有限公司"));
        // A name with no row is skipped, so the list can hold anywhere from zero to four entries.
        if (org1 != null) {
            OrgDTO orgDTO = new OrgDTO();
            BeanUtils.copyProperties(org1, orgDTO);
            retList.add(orgDTO);
        }
        Org org2 = orgMapper.selectOne(new LambdaQueryWrapper<Org>().eq(Org::getName, "杭州市路桥集团股份有限公司"));
        if (org2 != null) {
            OrgDTO orgDTO2 = new OrgDTO();
            BeanUtils.copyProperties(org2, orgDTO2);
            retList.add(orgDTO2);
        }
        Org org3 = orgMapper.selectOne(new LambdaQueryWrapper<Org>().eq(Org::getName, "杭州市排水有限公司"));
        if (org3 != null) {
            OrgDTO orgDTO3 = new OrgDTO();
            BeanUtils.copyProperties(org3, orgDTO3);
            retList.add(orgDTO3);
        }
        Org org4 = orgMapper.selectOne(new LambdaQueryWrapper<Org>().eq(Org::getName, "杭州博伟环境工程有限公司"));
        if (org4 != null) {
            OrgDTO orgDTO4 = new OrgDTO();
            BeanUtils.copyProperties(org4, orgDTO4);
            retList.add(orgDTO4);
        }
        return Result.success(retList);
    }

    /**
     * A null or empty name returns every organisation. Otherwise MyBatis-Plus like wraps the value
     * as %name%, so "Water" matches "West Water Co".
     */
    @GetMapping("listAll")
    public Result<List<OrgDTO>> listAll(@RequestParam(value = "name", required = false) String name){
        List<OrgDTO> orgDTOS = new ArrayList<>();
        LambdaQueryWrapper<Org> queryWrapper = new LambdaQueryWrapper<>();
        if(!StringUtils.isEmpty(name)){
            queryWrapper.like(Org::getName,name);
        }
        List<Org> orgs = orgMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(orgs)){
            orgs.forEach(t ->{
                OrgDTO orgDTO = new OrgDTO();
                BeanUtils.copyProperties(t,orgDTO);
                orgDTOS.add(orgDTO);
            });
        }
        return Result.success(orgDTOS);
    }

    @GetMapping("getByThirdId")
    public Result<OrgDTO> getByThirdId(@RequestParam(value = "thirdId", required = false) String thirdId){
        // The DTO is created before the query, so a miss returns an empty DTO rather than null.
        OrgDTO orgDTO = new OrgDTO();
        LambdaQueryWrapper<Org> queryWrapper = new LambdaQueryWrapper<>();
        if(!StringUtils.isEmpty(thirdId)){
            // like matches thirdId as a substring, so several rows can qualify.
            queryWrapper.like(Org::getThirdId, thirdId);
        }
        List<Org> orgList = orgMapper.selectList(queryWrapper);
        // Only the first returned row is used, and any further matches are ignored.
        Org orgs = CollectionUtils.isEmpty(orgList) ? null : orgList.get(0);
        if (orgs!=null){
            BeanUtils.copyProperties(orgs,orgDTO);
        }
        return Result.success(orgDTO);
    }

    /**
     * An empty wrapper adds no WHERE clause, so every organisation row is returned, the same as
     * listAll with no name.
     */
    @GetMapping("listOrg")
    @Override
    public Result<List<OrgDTO>> listOrg() {
        List<OrgDTO> orgDTOS = new ArrayList<>();
        LambdaQueryWrapper<Org> queryWrapper = new LambdaQueryWrapper<>();
        List<Org> orgs = orgMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(orgs)){
            orgs.forEach(t ->{
                OrgDTO orgDTO = new OrgDTO();
                BeanUtils.copyProperties(t,orgDTO);
                orgDTOS.add(orgDTO);
            });
        }
        return Result.success(orgDTOS);
    }
}
