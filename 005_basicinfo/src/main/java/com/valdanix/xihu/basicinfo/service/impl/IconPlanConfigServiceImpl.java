/*
 * Stores and reads the icon settings that link an icon plan to an item and a file, and enriches
 * the results with file details from the file service. save either batch-upserts the submitted
 * settings or, when none are submitted, deletes every setting of the plan. The single lookup goes
 * from the item code to its entity type, then to an open plan for that app type, then to the
 * setting for that plan and item, and finally to the file record. The list lookup loads all items
 * and all open plans for the app type, maps settings by item, and resolves their files in one
 * batch through PictureHelper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.dao.entity.EntityIconItem;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlan;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlanConfig;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityIconItemMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.IconPlanConfigMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.IconPlanMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanConfigSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanConfigDTO;
import com.valdanix.xihu.basicinfo.enums.OpenConsts;
import com.valdanix.xihu.basicinfo.helper.PictureHelper;
import com.valdanix.xihu.basicinfo.service.IconPlanConfigService;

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
public class IconPlanConfigServiceImpl extends ServiceImpl<IconPlanConfigMapper, IconPlanConfig> implements IconPlanConfigService {


    @Resource
    private IconPlanMapper iconPlanMapper;
    @Resource
    private EntityIconItemMapper entityIconItemMapper;


    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Resource
    private PictureHelper pictureHelper;

    /**
     * Runs in one transaction. Each submitted item is copied field by field into an entity, and
     * saveOrUpdateBatch inserts or updates it by id. Settings of the plan that are missing from a
     * non-empty list stay in place. A null or empty list deletes every setting whose planId equals
     * req.getPlanId().
     */
    @Transactional
    @Override
    public Boolean save(IconPlanConfigSaveRequest req) {
        if (!CollectionUtils.isEmpty(req.getItems())) {
            List<IconPlanConfig> configList = new ArrayList<>();
            req.getItems().forEach(t -> {
                IconPlanConfig config = new IconPlanConfig();
                BeanUtils.copyProperties(t, config);
                configList.add(config);
            });
            saveOrUpdateBatch(configList);
        } else {
            remove(new LambdaQueryWrapper<IconPlanConfig>().eq(IconPlanConfig::getPlanId, req.getPlanId()));
        }

        return true;
    }

    @Override
    public IconPlanConfigDTO selectByItemCodeAndAppType(Integer appType, String itemCode) {
        IconPlanConfigDTO dto = new IconPlanConfigDTO();
        // selectOne expects at most one item per code.
        EntityIconItem item = entityIconItemMapper.selectOne(new LambdaQueryWrapper<EntityIconItem>().eq(EntityIconItem::getCode, itemCode));
        // When any step of the chain finds nothing, the method returns the same empty DTO with all
        // fields null, never null itself.
        if (item != null && item.getEntityTypeId() != null) {
            List<IconPlan> iconPlans = iconPlanMapper.selectList(new LambdaQueryWrapper<IconPlan>()
                    .eq(IconPlan::getEntityTypeId, item.getEntityTypeId())
                    .eq(IconPlan::getAppType, appType)
                    .eq(IconPlan::getIsOpen, OpenConsts.OPEN));
            if (!CollectionUtils.isEmpty(iconPlans)) {
                // Only the first open plan is used. save and updateStatus in IconPlanServiceImpl
                // close the other plans of the same entity type and app type when one is opened,
                // so normally only one plan matches here.
                IconPlan iconPlan = iconPlans.get(0);
                IconPlanConfig config = baseMapper.selectOne(new LambdaQueryWrapper<IconPlanConfig>()
                        .eq(IconPlanConfig::getPlanId, iconPlan.getId())
                        .eq(IconPlanConfig::getItemId, item.getId()));
                if (config != null) {
                    BeanUtils.copyProperties(config, dto);
                    dto.setIconItemCode(item.getCode());
                    dto.setIconItemName(item.getName());
                    if (dto.getFileId() != null) {
                        // Remote file lookup. If the result or its ret is null, icon stays null
                        // while the copied setting fields and the item code and name are kept.
                        Result<FileRecordDto> recordDtoResult = fileRecordFeignClient.detail(dto.getFileId());
                        if (recordDtoResult != null && recordDtoResult.getRet() != null) {
                            FileRecordDto t = recordDtoResult.getRet();
                            //不为空都赋值
                            CommonFileDTO commonFileDTO = new CommonFileDTO();
                            commonFileDTO.setFileId(t.getId());
                            commonFileDTO.setFileName(t.getFileName());
                            commonFileDTO.setFileSize(t.getFileSize());
                            // The picture URL is the plain concatenation of the master URL and
                            // fid, so any separator must already be part of the master URL.
                            commonFileDTO.setPicurl(t.getSeaWeedfsMasterUrl() + t.getFid());
                            commonFileDTO.setSuffix(t.getSuffix());
                            dto.setIcon(commonFileDTO);
                        }

                    }

                }

            }

        }

        return dto;
    }

    @Override
    public List<IconPlanConfigDTO> selectByAppType(Integer appType) {

        List<IconPlanConfigDTO> dtos = new ArrayList<>();
        // Every item is loaded without a filter, and the results follow this item order.
        List<EntityIconItem> items = entityIconItemMapper.selectList(new LambdaQueryWrapper<>());
        List<IconPlan> iconPlans = iconPlanMapper.selectList(new LambdaQueryWrapper<IconPlan>()
                .eq(IconPlan::getAppType, appType)
                .eq(IconPlan::getIsOpen, OpenConsts.OPEN));
        if (!CollectionUtils.isEmpty(iconPlans)) {
            List<Long> planIds = iconPlans.stream().map(t -> t.getId()).collect(Collectors.toList());
            List<IconPlanConfig> configs = baseMapper.selectList(new LambdaQueryWrapper<IconPlanConfig>().in(IconPlanConfig::getPlanId, planIds));
            if (!CollectionUtils.isEmpty(configs)) {
                // Settings without a fileId are dropped before mapping, so their items produce no
                // DTO. Collectors.toMap throws IllegalStateException if two kept settings share an
                // itemId, for example when two open plans both configure the same item.
                Map<Long, IconPlanConfig> iconPlanConfigMap = configs.stream().filter(t -> t.getFileId() != null).collect(Collectors.toMap(IconPlanConfig::getItemId, t -> t));
                if (!CollectionUtils.isEmpty(items)) {
                    // One DTO is built per item that has a file-bearing setting. Items with no
                    // setting in the open plans are skipped.
                    items.forEach(t -> {
                        IconPlanConfig iconPlanConfig = iconPlanConfigMap.get(t.getId());
                        if (iconPlanConfig != null) {
                            IconPlanConfigDTO iconPlanConfigDTO = new IconPlanConfigDTO();
                            iconPlanConfigDTO.setIconItemName(t.getName());
                            iconPlanConfigDTO.setIconItemCode(t.getCode());
                            iconPlanConfigDTO.setItemId(t.getId());
                            iconPlanConfigDTO.setFileId(iconPlanConfig.getFileId());
                            iconPlanConfigDTO.setPlanId(iconPlanConfig.getPlanId());
                            iconPlanConfigDTO.setId(iconPlanConfig.getId());
                            dtos.add(iconPlanConfigDTO);
                        }

                    });
                }
            }
        }
        // Every fileId here is already non-null because of the earlier filter, and all files are
        // fetched in one batch call.
        List<String> fileIds = dtos.stream().filter(t -> t.getFileId() != null).map(t -> t.getFileId()).collect(Collectors.toList());
        List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(fileIds);
        Map<String, CommonFileDTO> commonFileDTOMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(fileRecordDtos)) {
            fileRecordDtos.forEach(t -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileId(t.getId());
                commonFileDTO.setFileName(t.getFileName());
                commonFileDTO.setFileSize(t.getFileSize());
                commonFileDTO.setPicurl(t.getSeaWeedfsMasterUrl() + t.getFid());
                commonFileDTO.setSuffix(t.getSuffix());
                commonFileDTOMap.put(commonFileDTO.getFileId(), commonFileDTO);
            });
        }

        dtos.forEach(t -> {
            // A DTO whose file id has no matching record from the helper gets a null icon.
            t.setIcon(commonFileDTOMap.get(t.getFileId()));

        });
        return dtos;
    }
}
