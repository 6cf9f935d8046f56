/*
 * Keeps the problem entries of a contact list together with their attached files. list loads each
 * problem, then calls the problem-file service once per problem to fill in its files. save treats
 * the incoming list as the complete new state, in one transaction. Stored rows whose ids are
 * missing from it are deleted, entries without an id are inserted, and entries with an id get a
 * new description. Each entry's file ids are handed to the problem-file service under that
 * problem's id.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistProblemDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProblemFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlistProblem;
import com.valdanix.xihu.epms.dao.mapper.LicContactlistProblemMapper;
import com.valdanix.xihu.epms.service.LicContactlistProblemService;
import com.valdanix.xihu.epms.service.LicProblemFileService;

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
public class LicContactlistProblemServiceImpl extends ServiceImpl<LicContactlistProblemMapper, LicContactlistProblem> implements LicContactlistProblemService {

    @Resource
    private LicContactlistProblemMapper licContactlistProblemMapper;

    /**
     * Owns the problem-file rows; both list and save reach them through it, keyed by problem id.
     */
    @Resource
    private LicProblemFileService licProblemFileService;

    @Override
    public Result<List<LicContactlistProblemDTO>> list(Long contactlistId) {
        List<LicContactlistProblem> problems = licContactlistProblemMapper.selectList(new LambdaQueryWrapper<LicContactlistProblem>()
                .eq(LicContactlistProblem::getContactlistId, contactlistId));

        List<LicContactlistProblemDTO> dtos = new ArrayList<>();
        for (LicContactlistProblem entity : problems) {
            LicContactlistProblemDTO dto = new LicContactlistProblemDTO();
            BeanUtils.copyProperties(entity, dto);
            // Only the problem id is passed, with the other two filters null, so this runs one
            // file query per problem.
            Result<List<LicProblemFileDTO>> fileResult = licProblemFileService.list(null, null, entity.getId());
            dto.setFiles(fileResult.getData());
            dtos.add(dto);
        }
        return Result.success(dtos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(Long projectId, Long contactlistId, List<LicContactlistProblemDTO> dtos) {
        List<LicContactlistProblem> exists = licContactlistProblemMapper.selectList(new LambdaQueryWrapper<LicContactlistProblem>()
                .eq(LicContactlistProblem::getContactlistId, contactlistId));
        Set<Long> existIds = exists.parallelStream().map(LicContactlistProblem::getId).collect(Collectors.toSet());
        Set<Long> dtoIds = dtos.parallelStream().map(LicContactlistProblemDTO::getId).collect(Collectors.toSet());
        // Example: stored ids {5, 6} and incoming ids {5, null} give deletes [6]; entry 5 is
        // updated and the null entry inserted. The delete list is built before any insert, so rows
        // added in this call never end up in it.
        List<Long> deletes = existIds.parallelStream().filter(e -> !dtoIds.contains(e)).collect(Collectors.toList());
        List<LicContactlistProblem> updates = new ArrayList<>();

        for (LicContactlistProblemDTO dto: dtos) {
            LicContactlistProblem entity = new LicContactlistProblem();
            // A null id marks a new entry. Its matching properties are copied, then project,
            // contact list and creator are set from the arguments.
            if(null == dto.getId()) {
                BeanUtils.copyProperties(dto, entity);
                entity.setProjectId(projectId);
                entity.setContactlistId(contactlistId);
                entity.setCreateId(1L);
                entity.setUpdateId(1L);
                licContactlistProblemMapper.insert(entity);
            } else {
                // For an existing entry only id, description and updater are set, and the update
                // waits for the batch after the loop.
                entity.setId(dto.getId());
                entity.setDescription(dto.getDescription());
                entity.setUpdateId(1L);
                updates.add(entity);
            }

            // 保存附件
            if(null != dto.getFiles() && !dto.getFiles().isEmpty()) {
                List<String> fileids = dto.getFiles().parallelStream().map(LicProblemFileDTO::getFileid).collect(Collectors.toList());
                licProblemFileService.save(projectId, contactlistId, entity.getId(), fileids);
            }
        }

        // Deletes run after the loop and before the batch update. updateBatchById is inherited
        // from ServiceImpl.
        if(!deletes.isEmpty()) {
            licContactlistProblemMapper.deleteBatchIds(deletes);
        }

        if(!updates.isEmpty()) {
            updateBatchById(updates);
        }
        return Result.success();
    }

    @Override
    public Result<Integer> remove(List<Long> ids) {
        // A null or empty list returns a failure without deleting anything. Otherwise the result
        // carries the number of rows removed.
        if(null != ids && !ids.isEmpty()) {
            return Result.success(licContactlistProblemMapper.deleteBatchIds(ids));
        }
        return Result.fail("无效的ID");
    }

}
