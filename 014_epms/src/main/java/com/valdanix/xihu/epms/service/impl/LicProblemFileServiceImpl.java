/*
 * Links uploaded files to a problem entry of a project contact list and reads them back with
 * details from the file-record service. list filters the link rows by whichever ids are non-null,
 * fetches all their file records in one remote call and merges name, suffix, size and a URL into
 * each DTO. save makes the stored links for a contact list and problem match a given id list, and
 * remove deletes link rows by primary key.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProblemFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicProblemFile;
import com.valdanix.xihu.epms.dao.mapper.LicProblemFileMapper;
import com.valdanix.xihu.epms.service.LicProblemFileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LicProblemFileServiceImpl extends ServiceImpl<LicProblemFileMapper, LicProblemFile>
        implements LicProblemFileService {

    @Resource
    private LicProblemFileMapper licProblemFileMapper;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public Result<List<LicProblemFileDTO>> list(Long projectId, Long contactlistId, Long problemId) {
        // Each id is applied only when non-null, so passing all three as null selects every link
        // row.
        LambdaQueryWrapper<LicProblemFile> query = new LambdaQueryWrapper<>();
        if (null != projectId) {
            query.eq(LicProblemFile::getProjectId, projectId);
        }
        if (null != contactlistId) {
            query.eq(LicProblemFile::getContactlistId, contactlistId);
        }
        if (null != problemId) {
            query.eq(LicProblemFile::getProblemId, problemId);
        }
        List<LicProblemFile> files = licProblemFileMapper.selectList(query);
        List<String> fileids = files.parallelStream().map(LicProblemFile::getFileid).collect(Collectors.toList());
        // One batched call covers all file ids; rc 0 marks success, and any other code leaves the
        // map empty so the DTOs come back without file details.
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            // {id : dto}
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        List<LicProblemFileDTO> dtos = new ArrayList<>();
        for (LicProblemFile entity : files) {
            LicProblemFileDTO dto = new LicProblemFileDTO();
            BeanUtils.copyProperties(entity, dto);
            // A link whose file record was not returned keeps only the fields copied from the
            // entity.
            FileRecordDto fileDto = fileRecordMap.get(entity.getFileid());
            if (null != fileDto) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                // The URL is the storage master URL and the fid joined by a slash.
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            }
            dtos.add(dto);
        }
        return Result.success(dtos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(Long projectId, Long contactlistId, Long problemId, List<String> fileids) {
        // Existing links are matched by contact list and problem only; projectId is written on new
        // rows but is not used to find old ones.
        List<LicProblemFile> exists = licProblemFileMapper
                .selectList(new LambdaQueryWrapper<LicProblemFile>()
                        .eq(LicProblemFile::getContactlistId, contactlistId)
                        .eq(LicProblemFile::getProblemId, problemId));
        // Collectors.toMap throws IllegalStateException if two stored rows share a file id, so
        // stored file ids must be unique for this contact list and problem.
        Map<String, LicProblemFile> existMap = exists.parallelStream().collect(Collectors.toMap(LicProblemFile::getFileid, e -> e));
        // Stored rows whose file id is absent from fileids are deleted by primary key. Example:
        // stored A and B with fileids [B, C, C] deletes A's row, inserts C once and leaves B
        // untouched.
        List<Long> deletes = existMap.keySet()
                .parallelStream().filter(e->!fileids.contains(e)).map(e -> existMap.get(e).getId()).collect(Collectors.toList());
        // Stored ids are filtered out, and an id repeated in fileids is inserted once.
        List<LicProblemFile> inserts = fileids.parallelStream().distinct()
                .filter(e->!existMap.containsKey(e)).map(e -> {
                    LicProblemFile entity = new LicProblemFile();
                    entity.setProjectId(projectId);
                    entity.setContactlistId(contactlistId);
                    entity.setProblemId(problemId);
                    entity.setFileid(e);
                    // Creator and updater ids are fixed at 1.
                    entity.setCreateId(1L);
                    entity.setUpdateId(1L);
                    return entity;
                }).collect(Collectors.toList());
        // Inserts run before deletes inside one transaction, and any exception rolls both back.
        if (!inserts.isEmpty()) {
            saveBatch(inserts);
        }
        if (!deletes.isEmpty()) {
            licProblemFileMapper.deleteBatchIds(deletes);
        }
        return Result.success();
    }

    /**
     * 删除照片
     */
    @Override
    public Result<Integer> remove(List<Long> ids) {
        if (null != ids && !ids.isEmpty()) {
            // Returns the number of rows deleted; a null or empty list gives a failure result
            // without calling the mapper.
            return Result.success(licProblemFileMapper.deleteBatchIds(ids));
        } else {
            return Result.fail("无效的ID");
        }
    }
}
