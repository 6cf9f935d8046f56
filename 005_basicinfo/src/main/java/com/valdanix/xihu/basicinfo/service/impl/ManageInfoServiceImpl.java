/*
 * Reads, creates, updates and deletes management-info records, each tied to one entity by a
 * business type and entity id. Results come back wrapped in Result, and failures are returned as
 * Result.fail messages rather than thrown.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepartmentMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.common.api.Result;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 管理信息的服务实现
 */
@Service
public class ManageInfoServiceImpl extends ServiceImpl<ManageInfoMapper, ManageInfo> implements ManageInfoService {


    @Resource
    private ManageInfoMapper manageInfoMapper;

    @Resource
    private OrgDepartmentMapper orgDepartmentMapper;

    @Resource
    private OrgMapper orgMapper;


    @Override
    public Result<ManageInfoDTO> findOneByEntityId(BusinessTypeEnum type, Long entityId) {
        ManageInfoDTO dto = manageInfoMapper.findByEntityId(type, entityId);
        if (dto == null) {
            return Result.fail("该条记录不存在");
        }
        return Result.success(dto);
    }


    @Override
    public Result<ManageInfo> saveAndModify(ManageInfoDTO dto) {

        // 修改还是新增
        Long id = dto.getId();


        // 参数校验
        if (null == dto.getType()) {
            return Result.fail("类型不能为空");
        }

        if (null == dto.getEntityId()) {
            return Result.fail("关联的实体ID不能为空");
        }

        // 2.转换
        ManageInfo entity = new ManageInfo();
        BeanUtils.copyProperties(dto, entity);

        // 3.保存或修改
        if (null == id) {
            // 保存前先校验是否存在这样的记录，存在不能重复创建
            ManageInfo exist = manageInfoMapper.selectOne(new LambdaQueryWrapper<ManageInfo>()
                    .eq(ManageInfo::getType, dto.getType())
                    .eq(ManageInfo::getEntityId, dto.getEntityId()));
            if (null != exist) {
                return Result.fail("已有管理信息，不能重复创建");
            }
            manageInfoMapper.insert(entity);
            return Result.success(entity);
        }
        manageInfoMapper.updateById(entity);
        return Result.success(entity);
    }

    @Override
    public Result remove(Long id) {

        manageInfoMapper.deleteById(id);

        return Result.success();
    }
}
