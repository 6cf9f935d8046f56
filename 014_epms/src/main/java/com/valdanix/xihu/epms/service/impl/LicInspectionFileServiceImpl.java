/*
 * Links uploaded file records to an inspection and reads them back with details from the file
 * store. list loads an inspection's link rows and fetches all their records in one details call to
 * the file service. It then merges name, suffix, size and picture URL into DTOs. save makes the
 * stored links match a requested id list inside one transaction, inserting new links and deleting
 * dropped ones. remove deletes link rows by primary key.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicInspectionFile;
import com.valdanix.xihu.epms.dao.mapper.LicInspectionFileMapper;
import com.valdanix.xihu.epms.service.LicInspectionFileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * Description: 执法巡查文件实现类
 * </pre>
 *
 */
@Service
public class LicInspectionFileServiceImpl extends ServiceImpl<LicInspectionFileMapper, LicInspectionFile> implements LicInspectionFileService {

    @Resource
    private LicInspectionFileMapper licInspectionFileMapper;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public Result<List<LicInspectionFileDTO>> list(Long inspectionId) {
        //查询执法巡查文件
        List<LicInspectionFile> list = licInspectionFileMapper.selectList(new LambdaQueryWrapper<LicInspectionFile>()
                .eq(LicInspectionFile::getInspectionId, inspectionId));
        // The ids keep link-row order, and an inspection with no links still makes the details
        // call, with an empty list.
        List<String> fileids = list.parallelStream().map(LicInspectionFile::getFileid).collect(Collectors.toList());
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
        //转化补充文件名称、路径及后缀，需注意文件已删除的是否返回
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        // Only an rc of 0 is used. Any other code leaves the map empty, so every DTO comes back
        // without file name, suffix, size or URL instead of the request failing.
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            // Keyed by record id so each link row can be matched by its fileid; toMap throws
            // IllegalStateException if two returned records share an id.
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        List<LicInspectionFileDTO> dtos = new ArrayList<>();
        for (LicInspectionFile entity : list) {
            LicInspectionFileDTO dto = new LicInspectionFileDTO();
            BeanUtils.copyProperties(entity, dto);
            FileRecordDto fileDto = fileRecordMap.get(entity.getFileid());
            // A link whose record was not returned is still listed, carrying only the fields
            // copied from the link row.
            if (null != fileDto) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                // The URL is the record's master URL, a slash and its fid, e.g. master "m" and fid
                // "f" give "m/f".
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            }
            dtos.add(dto);
        }
        return Result.success(dtos);
    }

    /**
     * Example: stored links {a, b} and a request [b, c, c, ""] delete the row for a, insert one
     * row for c and leave b untouched. With rollbackFor = Exception.class, a failure in the insert
     * or the delete rolls back both.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(Long projectId, Long inspectionId, List<String> fileids) {
        //查询原关联项目文件并转化map
        List<LicInspectionFile> exists = licInspectionFileMapper.selectList(new LambdaQueryWrapper<LicInspectionFile>()
                .eq(LicInspectionFile::getInspectionId, inspectionId));
        // Keyed by fileid, so this inspection's link rows must have distinct fileids or toMap
        // throws IllegalStateException.
        Map<String, LicInspectionFile> existMap = exists.parallelStream()
                .collect(Collectors.toMap(LicInspectionFile::getFileid, e -> e));
        //取出要删除的项目文件
        List<Long> deletes = existMap.keySet().parallelStream()
                .filter(e -> !fileids.contains(e))
                .map(e -> existMap.get(e).getId())
                .collect(Collectors.toList());
        //取出要增加的项目文件
        List<LicInspectionFile> files = new ArrayList<>();
        for (String fileid : fileids) {
            // Blank ids, ids already linked and ids already queued for insert in this call are
            // skipped.
            if (StringUtils.isBlank(fileid) || existMap.containsKey(fileid)
                    || files.stream().anyMatch(f -> fileid.equals(f.getFileid()))) {
                continue;
            }
            // projectId is written only on newly inserted rows; links that already exist keep the
            // project id they were stored with.
            LicInspectionFile entity = new LicInspectionFile();
            entity.setProjectId(projectId);
            entity.setInspectionId(inspectionId);
            entity.setFileid(fileid);
            entity.setCreateId(1L);
            entity.setUpdateId(1L);
            files.add(entity);
        }
        //新增执法巡查文件
        if (!files.isEmpty()) {
            // Inserts run before the deletes, and both happen in the same transaction.
            this.saveBatch(files);
        }
        //删除执法巡查文件
        if (!deletes.isEmpty()) {
            // Deletes by the primary keys gathered from existMap, not by fileid.
            licInspectionFileMapper.deleteBatchIds(deletes);
        }
        return Result.success();
    }

    /**
     * The returned count is the number of rows actually deleted, which is smaller than ids.size()
     * when some ids match no row.
     */
    @Override
    public Result<Integer> remove(List<Long> ids) {
        //非空检测
        if (null == ids || ids.isEmpty()) {
            // Null or empty input is rejected here, so deleteBatchIds is never called with an
            // empty id list.
            return Result.fail("无效的ID");
        }
        //删除并返回删除条数
        return Result.success(licInspectionFileMapper.deleteBatchIds(ids));
    }
}
