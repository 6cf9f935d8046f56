/*
 * Keeps the rectification entries of a contact list and their attached files. list reads each
 * entry and asks the rectify-file service once per entry for its files. save takes the incoming
 * list as the full new state inside one transaction. Stored ids that are absent are deleted,
 * entries without an id are inserted, and those with an id have their description replaced. Each
 * entry's file ids are passed to the rectify-file service under that entry's id.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistRectifyDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlistRectify;
import com.valdanix.xihu.epms.dao.mapper.LicContactlistRectifyMapper;
import com.valdanix.xihu.epms.service.LicContactlistRectifyService;
import com.valdanix.xihu.epms.service.LicRectifyFileService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  服务实现类
 *
 */
@Service
public class LicContactlistRectifyServiceImpl extends ServiceImpl<LicContactlistRectifyMapper, LicContactlistRectify> implements LicContactlistRectifyService {

    @Resource
    private LicContactlistRectifyMapper licContactlistRectifyMapper;

    /**
     * Owns the rectify-file rows; list and save both go through it, keyed by rectification id.
     */
    @Resource
    private LicRectifyFileService licRectifyFileService;

    @Override
    public Result<List<LicContactlistRectifyDTO>> list(Long contactlistId) {
        List<LicContactlistRectify> problems = licContactlistRectifyMapper.selectList(new LambdaQueryWrapper<LicContactlistRectify>()
                .eq(LicContactlistRectify::getContactlistId, contactlistId));

        List<LicContactlistRectifyDTO> dtos = new ArrayList<>();
        for (LicContactlistRectify entity : problems) {
            LicContactlistRectifyDTO dto = new LicContactlistRectifyDTO();
            BeanUtils.copyProperties(entity, dto);
            // Project and contact list filters are null and only the entry id is used, so there is
            // one file lookup per entry.
            Result<List<LicRectifyFileDTO>> fileResult = licRectifyFileService.list(null, null, entity.getId());
            dto.setFiles(fileResult.getData());
            dtos.add(dto);
        }
        return Result.success(dtos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(Long projectId, Long contactlistId, List<LicContactlistRectifyDTO> dtos) {
        List<LicContactlistRectify> exists = licContactlistRectifyMapper.selectList(new LambdaQueryWrapper<LicContactlistRectify>()
                .eq(LicContactlistRectify::getContactlistId, contactlistId));
        Set<Long> existIds = exists.parallelStream().map(LicContactlistRectify::getId).collect(Collectors.toSet());
        Set<Long> dtoIds = dtos.parallelStream().map(LicContactlistRectifyDTO::getId).collect(Collectors.toSet());
        // Example: stored {7, 8} and incoming {8, null} give deletes [7]; entry 8 is updated and
        // the null one inserted. The deletes are fixed before the loop inserts anything, so new
        // rows are not removed.
        List<Long> deletes = existIds.parallelStream().filter(e -> !dtoIds.contains(e)).collect(Collectors.toList());
        List<LicContactlistRectify> updates = new ArrayList<>();

        for (LicContactlistRectifyDTO dto: dtos) {
            LicContactlistRectify entity = new LicContactlistRectify();
            // A new entry takes all matching DTO properties, then project, contact list and
            // creator from the arguments.
            if(null == dto.getId()) {
                BeanUtils.copyProperties(dto, entity);
                entity.setProjectId(projectId);
                entity.setContactlistId(contactlistId);
                entity.setCreateId(1L);
                entity.setUpdateId(1L);
                licContactlistRectifyMapper.insert(entity);
            } else {
                // An existing entry carries only id, description and updater into the batch update
                // run after the loop.
                entity.setId(dto.getId());
                entity.setDescription(dto.getDescription());
                entity.setUpdateId(1L);
                updates.add(entity);
            }

            // 保存附件
            if(null != dto.getFiles() && !dto.getFiles().isEmpty()) {
                List<String> fileids = dto.getFiles().parallelStream().map(LicRectifyFileDTO::getFileid).collect(Collectors.toList());
                licRectifyFileService.save(projectId, contactlistId, entity.getId(), fileids);
            }
        }

        // Deletion comes after the loop and before updateBatchById, which is inherited from
        // ServiceImpl.
        if(!deletes.isEmpty()) {
            licContactlistRectifyMapper.deleteBatchIds(deletes);
        }

        if(!updates.isEmpty()) {
            updateBatchById(updates);
        }
        return Result.success();
    }

    @Override
    public Result<Integer> remove(List<Long> ids) {
        // A null or empty list returns a failure instead of issuing a delete. Otherwise the result
        // is the deleted row count.
        if(null != ids && !ids.isEmpty()) {
            return Result.success(licContactlistRectifyMapper.deleteBatchIds(ids));
        }
        return Result.fail("无效的ID");
    }

}
