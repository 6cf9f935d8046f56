/*
 * Serves the file slots of a contact list. list reads the rows for one contact list, optionally
 * narrowed to one type, then makes one details call to the remote file-record client for all their
 * file ids. It merges name, suffix, size and a download URL from those records into the DTOs. save
 * updates the row that already holds a contact list and type instead of adding a second one, and
 * inserts only when none exists. remove deletes rows by primary key.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlistFile;
import com.valdanix.xihu.epms.dao.mapper.LicContactlistFileMapper;
import com.valdanix.xihu.epms.enums.LicContactlistFileTypeEnum;
import com.valdanix.xihu.epms.service.LicContactlistFileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service
public class LicContactlistFileServiceImpl extends ServiceImpl<LicContactlistFileMapper, LicContactlistFile> implements LicContactlistFileService {

    @Resource
    private LicContactlistFileMapper licContactlistFileMapper;

    /**
     * Remote client that turns file ids into stored file records; list needs it for names, sizes
     * and URLs.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public Result<List<LicContactlistFileDTO>> list(Long contactlistId, LicContactlistFileTypeEnum type) {
        LambdaQueryWrapper<LicContactlistFile> query = new LambdaQueryWrapper();
        query.eq(LicContactlistFile::getContactlistId, contactlistId);
        // A null type leaves this filter off, so files of every type for the contact list are
        // returned.
        if(null != type) {
            query.eq(LicContactlistFile::getType, type);
        }

        List<LicContactlistFile> files = licContactlistFileMapper.selectList(query);

        // All file ids go to the remote client in a single details call instead of one call per
        // row.
        List<String> fileids = files.parallelStream().map(LicContactlistFile::getFileid).collect(Collectors.toList());
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        // Any non-zero rc leaves the map empty. The DTOs are still returned, but without file
        // name, suffix, size or URL.
        if(0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            // The map is keyed by record id so each row can find its file through its fileid.
            // Collectors.toMap throws IllegalStateException if two returned records share an id.
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }

        List<LicContactlistFileDTO> dtos = new ArrayList<>();
        for (LicContactlistFile entity : files) {
            LicContactlistFileDTO dto = new LicContactlistFileDTO();
            // Copies same-named properties, so contact list id, type and fileid come straight from
            // the row.
            BeanUtils.copyProperties(entity, dto);
            FileRecordDto fileDto = fileRecordMap.get(entity.getFileid());
            if(null != fileDto) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                // The URL is the storage master URL, a slash, then the fid: master M and fid F
                // give M/F.
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            }
            dtos.add(dto);
        }
        return Result.success(dtos);
    }

    @Override
    public Result<Long> save(LicContactlistFileDTO dto) {
        // All three values are required because contact list and type pick the slot and fileid
        // fills it. The first missing value returns a failure and nothing is written.
        if(null == dto.getContactlistId()) {
            return Result.fail("无效的联系单ID");
        }
        if(StringUtils.isBlank(dto.getFileid())) {
            return Result.fail("无效的文件ID");
        }
        if(null == dto.getType()) {
            return Result.fail("无效的类型");
        }

        // 确保单个联系单每种类型文件只有一个
        LicContactlistFile exist = licContactlistFileMapper.selectOne(new LambdaQueryWrapper<LicContactlistFile>()
                .eq(LicContactlistFile::getContactlistId, dto.getContactlistId())
                .eq(LicContactlistFile::getType, dto.getType()));
        // Replacing the file id in place keeps the row id stable, and that id is returned just as
        // a new id is after an insert.
        if(null != exist) {
            exist.setFileid(dto.getFileid());
            exist.setUpdateId(1L);
            licContactlistFileMapper.updateById(exist);
            return Result.success(exist.getId());
        }

        LicContactlistFile entity = new LicContactlistFile();
        BeanUtils.copyProperties(dto, entity);
        entity.setCreateId(1L);
        entity.setUpdateId(1L);
        // MyBatis-Plus insert writes the generated key back into the entity, so getId on the next
        // line returns the new id.
        licContactlistFileMapper.insert(entity);
        return Result.success(entity.getId());
    }

    @Override
    public Result<Integer> remove(List<Long> ids) {
        // A null or empty list returns a failure without touching the table. Otherwise the result
        // carries the number of rows deleted.
        if(null != ids && !ids.isEmpty()) {
            return Result.success(licContactlistFileMapper.deleteBatchIds(ids));
        }
        return Result.fail("无效的ID");
    }

}
