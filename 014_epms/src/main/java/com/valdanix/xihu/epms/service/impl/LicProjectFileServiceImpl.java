/*
 * Lists, adds and deletes the file links of a project. list reads the project's rows, then makes
 * two remote calls, one for staff and one for file records. It turns each result into a lookup
 * map, so every row gets its creator name and file details without further calls. save and remove
 * check their input and return a failed Result rather than throwing when it is missing. Otherwise
 * they pass straight through to the mapper.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjectFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicProjectFile;
import com.valdanix.xihu.epms.dao.mapper.LicProjectFileMapper;
import com.valdanix.xihu.epms.service.LicProjectFileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class LicProjectFileServiceImpl extends ServiceImpl<LicProjectFileMapper, LicProjectFile> implements LicProjectFileService {

    @Resource
    private LicProjectFileMapper licProjectFileMapper;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    @Resource
    private OrgStaffFeignClient orgStaffFeignClient;

    @Override
    public Result<List<LicProjectFileDTO>> list(Long projectId) {
        List<LicProjectFile> list = licProjectFileMapper.selectList(new LambdaQueryWrapper<LicProjectFile>()
                .eq(LicProjectFile::getProjectId, projectId));

        //查询用户信息
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            // Staff are indexed by id, so each row's creator is a single map lookup. If data is
            // null the map stays empty and every createName ends up null. Collectors.toMap throws
            // on a repeated id or a null name.
            staffMap = staffResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }

        //查询文件信息
        List<String> fileids = list.parallelStream().map(LicProjectFile::getFileid).collect(Collectors.toList());
        // Every file id of the project goes to the file service in one call, whatever the number
        // of rows.
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        // Only rc 0 counts as success. On any other code the map stays empty and the DTOs keep
        // just the fields copied from the entity.
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }

        //加载数据
        List<LicProjectFileDTO> dtos = new ArrayList<>();
        for (LicProjectFile entity : list) {
            LicProjectFileDTO dto = new LicProjectFileDTO();
            BeanUtils.copyProperties(entity, dto);

            // A creator id missing from the staff map leaves createName null.
            dto.setCreateName(staffMap.get(entity.getCreateId()));

            FileRecordDto fileDto = fileRecordMap.get(entity.getFileid());
            if (null != fileDto) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                // The link is the master URL, a slash and the fid: master M and fid F give M/F.
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            }

            dtos.add(dto);
        }

        return Result.success(dtos);
    }


    @Override
    public Result<Long> save(LicProjectFileDTO dto) {
        // Validation failures return a failed Result with a message instead of throwing.
        if (null == dto.getProjectId()) {
            return Result.fail("无效的项目ID");
        }
        if (StringUtils.isBlank(dto.getFileid())) {
            return Result.fail("无效的文件ID");
        }

        LicProjectFile entity = new LicProjectFile();
        BeanUtils.copyProperties(dto, entity);
        // Copying happens first, so these fixed ids of 1 replace any creator or updater id the
        // caller sent.
        entity.setCreateId(1L);
        entity.setUpdateId(1L);

        licProjectFileMapper.insert(entity);
        // The insert fills the generated key into the entity, which is why its id can be returned
        // here.
        return Result.success(entity.getId());
    }


    @Override
    public Result<Integer> remove(List<Long> ids) {
        // A null or empty list is refused; otherwise the result carries the number of rows
        // deleted.
        if (null == ids || ids.isEmpty()) {
            return Result.fail("无效的ID");
        }

        return Result.success(licProjectFileMapper.deleteBatchIds(ids));
    }
}
