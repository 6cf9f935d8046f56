/*
 * Lists and synchronizes the files attached to a rectification record. list narrows rows by
 * whichever of the three ids are given, fetches file records from the file service in one call,
 * and copies their name, suffix, size and picture link onto each DTO. save treats the given file
 * ids as the full wanted set for a contact list and rectification pair. It inserts ids not yet
 * linked and deletes links whose file id is no longer listed, both in one transaction. remove
 * deletes rows by primary key.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicRectifyFile;
import com.valdanix.xihu.epms.dao.mapper.LicRectifyFileMapper;
import com.valdanix.xihu.epms.service.LicRectifyFileService;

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
public class LicRectifyFileServiceImpl extends ServiceImpl<LicRectifyFileMapper, LicRectifyFile> implements LicRectifyFileService {

    @Resource
    private LicRectifyFileMapper licRectifyFileMapper;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;


    @Override
    public Result<List<LicRectifyFileDTO>> list(Long projectId, Long contactlistId, Long rectifyId) {
        // Each id is optional and adds an equality condition only when non-null. With all three
        // null the query has no conditions and returns every row.
        LambdaQueryWrapper<LicRectifyFile> query = new LambdaQueryWrapper<>();
        if (null != projectId) {
            query.eq(LicRectifyFile::getProjectId, projectId);
        }
        if (null != contactlistId) {
            query.eq(LicRectifyFile::getContactlistId, contactlistId);
        }
        if (null != rectifyId) {
            query.eq(LicRectifyFile::getRectifyId, rectifyId);
        }

        List<LicRectifyFile> files = licRectifyFileMapper.selectList(query);

        //查询文件信息
        List<String> fileids = files.parallelStream().map(LicRectifyFile::getFileid).collect(Collectors.toList());
        // All file ids go to the file service in a single call. A non-zero rc leaves the map
        // empty, so the DTOs carry only the entity fields.
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }

        //加载数据
        List<LicRectifyFileDTO> dtos = new ArrayList<>();
        for (LicRectifyFile entity : files) {
            LicRectifyFileDTO dto = new LicRectifyFileDTO();
            BeanUtils.copyProperties(entity, dto);

            // Rows whose file id has no record keep null file name, suffix, size and picture link.
            FileRecordDto fileDto = fileRecordMap.get(entity.getFileid());
            if (null != fileDto) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            }

            dtos.add(dto);
        }

        return Result.success(dtos);
    }


    /**
     * With rollbackFor Exception, a failure in the delete also undoes the batch insert made before
     * it.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result save(Long projectId, Long contactlistId, Long rectifyId, List<String> fileids) {
        // Existing links are found by contactlistId and rectifyId only, so projectId plays no part
        // in deciding what is already linked.
        List<LicRectifyFile> exists = licRectifyFileMapper.selectList(new LambdaQueryWrapper<LicRectifyFile>()
                .eq(LicRectifyFile::getContactlistId, contactlistId)
                .eq(LicRectifyFile::getRectifyId, rectifyId));
        // Keyed by file id; Collectors.toMap throws if two stored rows share a file id.
        Map<String, LicRectifyFile> existMap = exists.parallelStream().collect(Collectors.toMap(LicRectifyFile::getFileid, e -> e));

        // Rows whose file id is missing from the request are removed by primary key. Example:
        // stored a and b with request [b, c, c] deletes a's row, keeps b and inserts c once.
        List<Long> deletes = existMap.keySet().parallelStream().filter(e -> !fileids.contains(e)).map(e -> existMap.get(e).getId()).collect(Collectors.toList());

        // File ids already linked are left untouched; a file id repeated in the request is
        // inserted once.
        List<LicRectifyFile> inserts = fileids.parallelStream().distinct().filter(e -> !existMap.containsKey(e)).map(e -> {
            LicRectifyFile entity = new LicRectifyFile();
            entity.setProjectId(projectId);
            entity.setContactlistId(contactlistId);
            entity.setRectifyId(rectifyId);
            entity.setFileid(e);
            // New rows get fixed creator and updater ids of 1.
            entity.setCreateId(1L);
            entity.setUpdateId(1L);
            return entity;
        }).collect(Collectors.toList());

        if (!inserts.isEmpty()) {
            // saveBatch comes from the MyBatis-Plus ServiceImpl base and inserts the whole list.
            saveBatch(inserts);
        }
        if (!deletes.isEmpty()) {
            licRectifyFileMapper.deleteBatchIds(deletes);
        }


        return Result.success();
    }

    @Override
    public Result<Integer> remove(List<Long> ids) {
        // A null or empty list fails; otherwise the deleted row count is returned.
        if (null == ids || ids.isEmpty()) {
            return Result.fail("无效的ID");
        }

        return Result.success(licRectifyFileMapper.deleteBatchIds(ids));
    }
}
