/*
 * Reads and writes a river's management info, held as `ManageInfo` rows tagged with
 * `BusinessTypeEnum.RIVER` and pointing at the river through `entityId`. Lookups go by row id or
 * by river id. The river-id lookup also fills in names for the linked main org, duty org and
 * managing department. `saveAndModify` keeps at most one row per river on the insert path by
 * deleting any existing row first.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dao.entity.RiverManage;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepartmentMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverManageMapper;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverManageDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.RiverManageService;
import com.valdanix.xihu.common.api.Result;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiverManageServiceImpl extends ServiceImpl<RiverManageMapper, RiverManage> implements RiverManageService {


    @Resource
    private RiverManageMapper riverManageMapper;

    @Resource
    private OrgDepartmentMapper orgDepartmentMapper;

    @Resource
    private OrgMapper orgMapper;

    @Resource
    private ManageInfoMapper manageInfoMapper;

    @Override
    public Result<RiverManageDTO> findOneById(Long id) {
        // A null id fails early instead of querying with a null condition.
        if (id == null) {
            return Result.fail("id无效");
        }

        // The type condition ensures a row of another business type with the same id is not
        // returned.
        ManageInfo manageInfo = manageInfoMapper.selectOne(new LambdaQueryWrapper<ManageInfo>().eq(ManageInfo::getId, id).eq(ManageInfo::getType, BusinessTypeEnum.RIVER));
        if (manageInfo == null) {
            return Result.fail("该条记录不存在");
        }

        RiverManageDTO riverManageDTO = new RiverManageDTO();
        BeanUtils.copyProperties(manageInfo, riverManageDTO);
        // `entityId` has no counterpart by that name in the DTO, so it is copied to `riverId` by
        // hand.
        riverManageDTO.setRiverId(manageInfo.getEntityId());

        return Result.success(riverManageDTO);
    }

    @Override
    public Result save() {
        return null;
    }

    @Override
    public Result<RiverManageDTO> findOneByRiverId(Long riverId) {
        if (riverId == null) {
            return Result.fail("id无效");
        }

        ManageInfoDTO manageInfoDTO = manageInfoMapper.findByEntityId(BusinessTypeEnum.RIVER, riverId);
        if (manageInfoDTO == null) {
            return Result.fail("该条记录不存在");
        }

        // Each of the three names is looked up only when its id is set; an id with no matching row
        // leaves the name unset instead of failing.
        if (manageInfoDTO.getMainOrgId() != null) {
            Org org = orgMapper.selectById(manageInfoDTO.getMainOrgId());
            if (org != null) {
                manageInfoDTO.setMainOrgName(org.getName());
            }
        }

        if (manageInfoDTO.getDutyOrgId() != null) {
            Org org = orgMapper.selectById(manageInfoDTO.getDutyOrgId());
            if (org != null) {
                manageInfoDTO.setDutyOrgName(org.getName());
            }
        }

        if (manageInfoDTO.getManageDepartmentId() != null) {
            OrgDepartment orgDepartment = orgDepartmentMapper.selectById(manageInfoDTO.getManageDepartmentId());
            if (orgDepartment != null) {
                manageInfoDTO.setManageDepartmentName(orgDepartment.getName());
            }
        }

        RiverManageDTO riverManageDTO = new RiverManageDTO();
        BeanUtils.copyProperties(manageInfoDTO, riverManageDTO);
        riverManageDTO.setRiverId(manageInfoDTO.getEntityId());
        return Result.success(riverManageDTO);
    }

    @Override
    @Transactional
    //这里一个河道对应一条数据
    public Result saveAndModify(RiverManageDTO riverManageDTO) {
        Long id = riverManageDTO.getId();
        ManageInfo manageInfo = new ManageInfo();
        //当id为空时，将riverId和type只保存一个
        if (id == null) {
            //如果没有河道id则直接报错
            if (riverManageDTO.getRiverId() == null) {
                return Result.fail("请先选择河道");
            }

            // Example: river 7 already has a row. It is deleted by entity id and type, and a new
            // row is inserted, so river 7 ends with a single row under a new id.
            ManageInfoDTO manageInfoDTO = manageInfoMapper.findByEntityId(BusinessTypeEnum.RIVER, riverManageDTO.getRiverId());
            if (manageInfoDTO != null) {
                //如果该条记录已经存在则删除
                Map<String, Object> map = new HashMap<>();
                // `deleteByMap` keys are column names, not entity property names.
                map.put("ENTITY_ID", riverManageDTO.getRiverId());
                map.put("TYPE", BusinessTypeEnum.RIVER);
                manageInfoMapper.deleteByMap(map);
            }

            //新增数据
            BeanUtils.copyProperties(riverManageDTO, manageInfo);
            manageInfo.setEntityId(riverManageDTO.getRiverId());
            manageInfo.setType(BusinessTypeEnum.RIVER);
            manageInfoMapper.insert(manageInfo);
            // The id set on the entity by the insert is written back into the returned DTO.
            riverManageDTO.setId(manageInfo.getId());
            riverManageDTO.setRiverId(manageInfo.getEntityId());
            return Result.success(riverManageDTO);
        }

        //修改
        BeanUtils.copyProperties(riverManageDTO, manageInfo);
        manageInfo.setType(BusinessTypeEnum.RIVER);
        manageInfo.setEntityId(riverManageDTO.getRiverId());
        manageInfoMapper.updateById(manageInfo);

        riverManageDTO.setRiverId(manageInfo.getEntityId());
        return Result.success(riverManageDTO);
    }

    @Override
    public Result remove(Long id) {
        if (id == null) {
            return Result.fail("无效id");
        }
        //删除的条件
        Map<String, Object> map = new HashMap<>();
        map.put("ID", id);
        map.put("TYPE", BusinessTypeEnum.RIVER);
        manageInfoMapper.deleteByMap(map);
        return Result.success();
    }
}
