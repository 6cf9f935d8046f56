/*
 * Stores and serves package version records. New records are created from request fields. All
 * records are listed newest id first, each joined with file details from the file-record service
 * in one batched call by file id. The newest record for a type is returned as chosen by the
 * mapper's query at the current time. When a file lookup fails or misses, listAll still returns
 * the record with an empty file object, and newest returns it with no file set.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ApplicationManage;
import com.valdanix.xihu.basicinfo.dao.mapper.ApplicationManageMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.request.applicationManage.ApplicationManageRequest;
import com.valdanix.xihu.basicinfo.dto.response.applicationManage.ApplicationManageDTO;
import com.valdanix.xihu.basicinfo.service.ApplicationManageService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 包版本管理 服务实现类
 * </p>
 *
 */
@Service
public class ApplicationManageServiceImpl extends ServiceImpl<ApplicationManageMapper, ApplicationManage> implements ApplicationManageService {

    /**
     * Client for the file-record service; both read methods use it to turn a stored file id into
     * file name, size, suffix and download URL.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Copies only file id, open time, type and version number from the request onto a new entity,
     * so every other column keeps its default; returns true when the insert reports at least one
     * affected row.
     */
    @Override
    public Boolean createNewVersion(ApplicationManageRequest req) {
        ApplicationManage applicationManage = new ApplicationManage();
        applicationManage.setFileId(req.getFileId());
        applicationManage.setOpenTime(req.getOpenTime());
        applicationManage.setType(req.getType());
        applicationManage.setVersionNo(req.getVersionNo());
        int rs = baseMapper.insert(applicationManage);
        return rs > 0;
    }

    @Override
    public List<ApplicationManageDTO> listAll() {
        List<ApplicationManageDTO> rs = new ArrayList<>();
        // Ordering by id descending puts the most recently inserted versions first, and the output
        // list keeps this order.
        List<ApplicationManage> applicationManages = baseMapper.selectList(
                new LambdaQueryWrapper<ApplicationManage>()
                        .orderByDesc(ApplicationManage::getId));
        // With no rows the remote call is skipped and an empty list is returned.
        if (!CollectionUtils.isEmpty(applicationManages)) {
            List<String> fileIds = new ArrayList<>();
            Map<String, ApplicationManage> caches = new HashMap<>();
            applicationManages.forEach(e -> {
                fileIds.add(e.getFileId());
                caches.put(e.getFileId(), e);
            });
            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            // A single batched lookup for all file ids, rather than one remote call per record.
            Result<List<FileRecordDto>> fileDtos = fileRecordFeignClient.details(fileIds);
            if (Result.isSuccess(fileDtos) && !CollectionUtils.isEmpty(fileDtos.getRet())) {
                // If the service returns the same id twice, the merge function keeps the first
                // one; without it Collectors.toMap would throw IllegalStateException on the
                // duplicate key.
                fileRecordDtoMap.putAll(fileDtos.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, v -> v, (v1, v2) -> v1)));
            }

            // Walks the original ordered list, so output order matches the query; a record whose
            // file was not found still gets an empty CommonFileDTO rather than null.
            applicationManages.forEach(e -> {
                ApplicationManageDTO applicationManageDTO = new ApplicationManageDTO();
                BeanUtils.copyProperties(e, applicationManageDTO);
                CommonFileDTO fileDTO = new CommonFileDTO();
                applicationManageDTO.setFile(fileDTO);
                FileRecordDto fileRecordDto = fileRecordDtoMap.get(applicationManageDTO.getFileId());
                if (fileRecordDto != null) {
                    fileDTO.setSuffix(fileRecordDto.getSuffix());
                    // The URL is the storage master URL and the fid concatenated directly, with no
                    // separator added between them.
                    fileDTO.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + fileRecordDto.getFid());
                    fileDTO.setFileSize(fileRecordDto.getFileSize());
                    fileDTO.setFileName(fileRecordDto.getFileName());
                    fileDTO.setFileId(fileRecordDto.getId());
                }
                rs.add(applicationManageDTO);
            });

        }

        return rs;
    }

    @Override
    public ApplicationManageDTO newest(Integer type) {
        ApplicationManageDTO rt = new ApplicationManageDTO();
        // Which record counts as newest is decided by the mapper query, which receives the current
        // time and the requested type.
        ApplicationManage applicationManage = baseMapper.newest(LocalDateTime.now(), type);
        if (applicationManage == null) {
            // Thrown instead of returning null when no newest package exists for the type.
            throw new UnifiedException("不存在最新的包");
        }
        BeanUtils.copyProperties(applicationManage, rt);
        // One remote lookup for this record's file id; if it does not succeed, rt is returned
        // without a file.
        final Result<FileRecordDto> dtoResult = fileRecordFeignClient.detail(rt.getFileId());
        if (Result.isSuccess(dtoResult) && dtoResult != null) {
            CommonFileDTO fileDTO = new CommonFileDTO();
            FileRecordDto fileRecordDto = dtoResult.getRet();
            fileDTO.setFileId(fileRecordDto.getId());
            fileDTO.setFileName(fileRecordDto.getFileName());
            fileDTO.setFileSize(fileRecordDto.getFileSize());
            fileDTO.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + fileRecordDto.getFid());
            fileDTO.setSuffix(fileRecordDto.getSuffix());
            rt.setFile(fileDTO);
        }
        return rt;
    }
}
