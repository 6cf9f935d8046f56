/*
 * Manages icon plans, each identified by app type, entity type and name. When a plan is opened
 * through save or updateStatus, every plan with the same app type and entity type is first closed,
 * and then the requested state is written, so the target plan ends up as the only open one in that
 * pair. delete removes a plan and its icon settings in one transaction. detail loads the plan's
 * settings through listByPlanId and attaches file details fetched in one batch through
 * PictureHelper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlan;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlanConfig;
import com.valdanix.xihu.basicinfo.dao.mapper.IconPlanConfigMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.IconPlanMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanListRequest;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanSaveRequest;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanUpdateStatusRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanConfigDTO;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanDTO;
import com.valdanix.xihu.basicinfo.enums.OpenConsts;
import com.valdanix.xihu.basicinfo.helper.PictureHelper;
import com.valdanix.xihu.basicinfo.service.IconPlanService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class IconPlanServiceImpl extends ServiceImpl<IconPlanMapper, IconPlan> implements IconPlanService {


    @Resource
    private IconPlanConfigMapper iconPlanConfigMapper;

    @Resource
    private PictureHelper pictureHelper;

    /**
     * A null appType or entityTypeId adds no condition, so with both null every plan is returned.
     * An empty result gives an empty list.
     */
    @Override
    public List<IconPlanDTO> list(IconPlanListRequest req) {
        List<IconPlanDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<IconPlan> queryWrapper = new LambdaQueryWrapper<>();
        if (req.getAppType() != null) {
            queryWrapper.eq(IconPlan::getAppType, req.getAppType());
        }
        if (req.getEntityTypeId() != null) {
            queryWrapper.eq(IconPlan::getEntityTypeId, req.getEntityTypeId());
        }
        List<IconPlan> plans = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(plans)) {
            plans.forEach(t -> {
                IconPlanDTO dto = new IconPlanDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
            });

        }
        return dtos;
    }

    @Transactional
    @Override
    public Boolean delete(Long id) {
        // The settings are deleted even when no plan row matched. The returned flag reflects only
        // the plan row.
        int f = baseMapper.deleteById(id);
        iconPlanConfigMapper.delete(new LambdaQueryWrapper<IconPlanConfig>().eq(IconPlanConfig::getPlanId, id));
        return f > 0;
    }

    @Transactional
    @Override
    public Boolean save(IconPlanSaveRequest req) {
        // Looks up a plan with the same app type, entity type and name, which is used below to
        // detect duplicate names.
        IconPlan iconPlan = baseMapper.selectOne(new LambdaQueryWrapper<IconPlan>()
                .eq(IconPlan::getAppType, req.getAppType())
                .eq(IconPlan::getEntityTypeId, req.getEntityTypeId())
                .eq(IconPlan::getName, req.getName()));

        //要开放 把其他的全部关闭
        if (OpenConsts.OPEN.equals(req.getIsOpen())) {
            IconPlan updateInfo = new IconPlan();
            updateInfo.setIsOpen(OpenConsts.NOT_OPEN);
            // Closes every plan of the request's entity type and app type, including the one being
            // saved. The insert or update that follows then sets its own state.
            baseMapper.update(updateInfo, new LambdaQueryWrapper<IconPlan>()
                    .eq(IconPlan::getEntityTypeId, req.getEntityTypeId())
                    .eq(IconPlan::getAppType, req.getAppType()));
        }

        // For a new plan, a name that already exists in the pair is rejected. Otherwise all
        // request fields are copied and inserted.
        if (req.getId() == null) {
            if (iconPlan != null) {
                throw new UnifiedException("图标方案名称重复！");
            }
            iconPlan = new IconPlan();
            BeanUtils.copyProperties(req, iconPlan);
            baseMapper.insert(iconPlan);
        } else {
            // If the name belongs to a different id, it is a duplicate. If it belongs to this same
            // plan, only isOpen changes on the stored row.
            if (iconPlan != null) {
                if (!iconPlan.getId().equals(req.getId())) {
                    throw new UnifiedException("图标方案名称重复");
                }
                iconPlan.setIsOpen(req.getIsOpen());
                baseMapper.updateById(iconPlan);
            } else {
                //更新名称
                iconPlan = new IconPlan();
                // No plan in the pair has this name, so this is a rename. For example, plan 5
                // renamed from A to B finds no row named B and lands here. Only id, name and
                // isOpen are set on the update entity.
                iconPlan.setId(req.getId());
                iconPlan.setName(req.getName());
                iconPlan.setIsOpen(req.getIsOpen());
                baseMapper.updateById(iconPlan);
            }
        }
        return true;
    }

    @Override
    public IconPlanDTO detail(Long id) {
        IconPlanDTO iconPlanDTO = new IconPlanDTO();
        IconPlan iconPlan = baseMapper.selectById(id);
        // A missing id raises UnifiedException instead of returning an empty DTO.
        if (iconPlan == null) {
            throw new UnifiedException("图标方案不存在！");
        }
        BeanUtils.copyProperties(iconPlan, iconPlanDTO);

        List<IconPlanConfigDTO> configs = iconPlanConfigMapper.listByPlanId(id);
        // configs is attached even when it is empty.
        iconPlanDTO.setConfigs(configs);
        if (!CollectionUtils.isEmpty(configs)) {
            // Null file ids are skipped. A config with no matching file record keeps a null icon.
            List<String> fileIds = configs.stream().filter(t -> t.getFileId() != null).map(t -> t.getFileId()).collect(Collectors.toList());
            List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(fileIds);
            Map<String, CommonFileDTO> commonFileDTOMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(fileRecordDtos)) {
                fileRecordDtos.forEach(t -> {
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileId(t.getId());
                    commonFileDTO.setFileName(t.getFileName());
                    commonFileDTO.setFileSize(t.getFileSize());
                    // The URL is the master URL directly followed by fid.
                    commonFileDTO.setPicurl(t.getSeaWeedfsMasterUrl() + t.getFid());
                    commonFileDTO.setSuffix(t.getSuffix());
                    commonFileDTOMap.put(commonFileDTO.getFileId(), commonFileDTO);
                });
            }

            configs.forEach(t -> {
                t.setIcon(commonFileDTOMap.get(t.getFileId()));

            });
        }
        return iconPlanDTO;
    }

    @Override
    public Boolean updateStatus(IconPlanUpdateStatusRequest req) {
        // Unlike save, this takes the app type and entity type from the stored plan, not from the
        // request.
        IconPlan iconPlan = baseMapper.selectById(req.getId());
        if (iconPlan == null) {
            throw new UnifiedException("图标方案不存在！");
        }
        //要开放 把其他的全部关闭
        if (OpenConsts.OPEN.equals(req.getIsOpen())) {
            IconPlan updateInfo = new IconPlan();
            updateInfo.setIsOpen(OpenConsts.NOT_OPEN);
            // Closing runs before the target's own update, so when opening, the target is closed
            // here and then reopened, ending as the only open plan of its pair.
            baseMapper.update(updateInfo, new LambdaQueryWrapper<IconPlan>()
                    .eq(IconPlan::getAppType, iconPlan.getAppType())
                    .eq(IconPlan::getEntityTypeId, iconPlan.getEntityTypeId()));
        }
        iconPlan.setIsOpen(req.getIsOpen());
        int f = baseMapper.updateById(iconPlan);
        // True only if the plan row was updated.
        return f > 0;
    }
}
