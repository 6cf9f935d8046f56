/*
 * Stores river strategy file records and returns them for one river, together with their download
 * URLs from the file-record service and the uploader's staff name. addOrUpdate stamps the upload
 * time and saves. getAll reads the rows and then enriches them with one batch call to each source.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.RiverStrategyFile;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverStrategyFileMapper;
import com.valdanix.xihu.basicinfo.service.RiverStrategyFileService;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 河道攻略 服务实现类
 * </p>
 */
@Service
public class RiverStrategyFileServiceImpl extends ServiceImpl<RiverStrategyFileMapper, RiverStrategyFile> implements RiverStrategyFileService {

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    @Resource
    private OrgStaffMapper orgStaffMapper;

    @Override
    public Result<Long> addOrUpdate(RiverStrategyFile dto) {
        // The upload time is reset to now on both insert and update.
        dto.setUploadTime(LocalDateTime.now());
        // MyBatis-Plus saveOrUpdate inserts when the id is null or matches no row and updates
        // otherwise; the id read afterwards is the saved record's.
        this.saveOrUpdate(dto);
        return Result.success(dto.getId());
    }

    /**
     * 查询所有附件
     */
    @Override
    public Result<List<RiverStrategyFile>> getAll(Long riverId) {
        List<RiverStrategyFile> files = this.list(new LambdaQueryWrapper<RiverStrategyFile>()
                .eq(RiverStrategyFile::getRiverId, riverId)
        );
        if (CollUtil.isNotEmpty(files)) {
            //批量查询文件
            List<String> fileIdStrs = files.stream().map(e -> e.getFileId()).collect(Collectors.toList());
            // One feign call fetches every file record; a result code other than 0 leaves the map
            // empty, so no fileUrl is set.
            com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileIdStrs);
            Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
            if (0 == fileResult.getRc()) {
                List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                // toMap throws IllegalStateException if two returned records share an id.
                fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
            }

            //查询名字
            List<Long> staffIds = files.stream().filter(e -> null != e.getUserCreateId()).map(e -> e.getUserCreateId()).collect(Collectors.toList());
            // Names are put into a HashMap, which accepts a null name.
            Map<Long, String> stringMap = new HashMap<>();
            if (CollUtil.isNotEmpty(staffIds)) {
                // Staff names are loaded in one batch for the non-null creator ids.
                orgStaffMapper.selectBatchIds(staffIds).forEach(e -> stringMap.put(e.getId(), e.getName()));
            }


            for (RiverStrategyFile file : files) {
                if (fileRecordMap.containsKey(file.getFileId())) {
                    FileRecordDto dto = fileRecordMap.get(file.getFileId());
                    // The URL is the master URL, "/", the fid, "." and the lowercased suffix; for
                    // example, fid f1 with suffix PDF ends in "/f1.pdf".
                    file.setFileUrl(dto.getSeaWeedfsMasterUrl() + "/" + dto.getFid() + "." + dto.getSuffix().toLowerCase());
                }
                // A creator id with no staff row leaves userName unset.
                if (null != file.getUserCreateId() && stringMap.containsKey(file.getUserCreateId())) {
                    file.setUserName(stringMap.get(file.getUserCreateId()));
                }
            }
        }
        return Result.success(files);
    }
}
