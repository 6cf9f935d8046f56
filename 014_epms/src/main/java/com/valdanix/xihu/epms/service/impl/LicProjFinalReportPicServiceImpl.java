/*
 * Keeps the pictures attached to a final report and reads them back with file-record details. list
 * loads the picture rows of one report, fetches their file records in a single remote call and
 * merges name, suffix, size and a URL into each DTO. saveAndModify makes the stored pictures of a
 * report match a given id list by inserting new ids and deleting dropped ones, and removeByIds
 * deletes rows by primary key.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.epms.api.dto.request.LicProjFinalReportPicDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReportPic;
import com.valdanix.xihu.epms.dao.mapper.LicProjFinalReportPicMapper;
import com.valdanix.xihu.epms.service.LicProjFinalReportPicService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class LicProjFinalReportPicServiceImpl extends ServiceImpl<LicProjFinalReportPicMapper, LicProjFinalReportPic>
        implements LicProjFinalReportPicService {

    @Resource
    private LicProjFinalReportPicMapper licProjFinalReportPicMapper;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public List<LicProjFinalReportPicDTO> list(Long finalReportId) {
        if(finalReportId == null){
            throw new UnifiedException("结案报告id不能为空");
        }
        List<LicProjFinalReportPic> licProjFinalReportPics = licProjFinalReportPicMapper.selectList(new LambdaQueryWrapper<LicProjFinalReportPic>()
                .eq(LicProjFinalReportPic::getFinalReportId, finalReportId));
        // A report with no pictures raises UnifiedException instead of returning an empty list.
        if(CollectionUtils.isEmpty(licProjFinalReportPics)){
            throw new UnifiedException("该结案报告下不存在图片");
        }
        List<String> picIds = licProjFinalReportPics.stream().map(LicProjFinalReportPic::getPicId).collect(Collectors.toList());

        // rc 0 marks success; any other code leaves the map empty, and every DTO then carries only
        // the fields copied from its entity.
        Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(picIds);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            // {id : dto}
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        List<LicProjFinalReportPicDTO> dtos = new ArrayList<>();
        for (LicProjFinalReportPic entity : licProjFinalReportPics) {
            LicProjFinalReportPicDTO dto = new LicProjFinalReportPicDTO();
            BeanUtils.copyProperties(entity, dto);
            FileRecordDto fileDto = fileRecordMap.get(entity.getPicId());
            if (null != fileDto) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                // The URL is the storage master URL and the fid joined by a slash.
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            }
            dtos.add(dto);
        }
        return dtos;
    }

    @Override
    public LicProjFinalReportPicDTO saveAndModify(Long projectId, Long finalReportId, List<String> picIds) {
        // Existing pictures are found by report id alone; projectId is only written on new rows.
        List<LicProjFinalReportPic> exists = licProjFinalReportPicMapper
                .selectList(new LambdaQueryWrapper<LicProjFinalReportPic>()
                        .eq(LicProjFinalReportPic::getFinalReportId, finalReportId));
        // Collectors.toMap throws IllegalStateException if a picture id is stored twice for the
        // report, so stored ids must be unique per report.
        Map<String, LicProjFinalReportPic> existMap = exists.parallelStream().collect(Collectors.toMap(LicProjFinalReportPic::getPicId, e -> e));
        // Stored pictures whose id is missing from picIds are deleted. Example: stored A and B
        // with picIds [B, " ", C, C] deletes A's row, skips the blank entry, inserts C once and
        // keeps B.
        List<Long> deletes = existMap.keySet()
                .parallelStream().filter(e->!picIds.contains(e)).map(e -> existMap.get(e).getId()).collect(Collectors.toList());
        List<LicProjFinalReportPic> files = new ArrayList<>();
        for (String picId : picIds) {
            // Blank entries are ignored and never become rows.
            if (StringUtils.isBlank(picId)) {
                continue;
            }
            // Stored ids and ids already queued for insert in this call are skipped.
            if (!existMap.containsKey(picId) && files.stream().noneMatch(f -> picId.equals(f.getPicId()))) {
                LicProjFinalReportPic entity = new LicProjFinalReportPic();
                entity.setProjectId(projectId);
                entity.setFinalReportId(finalReportId);
                entity.setPicId(picId);
                // Creator and updater ids are fixed at 1.
                entity.setCreateId(1L);
                entity.setUpdateId(1L);
                files.add(entity);
            }
        }
        // Inserts run before deletes, and the method returns null whatever it changed.
        if (!files.isEmpty()) {
            saveBatch(files);
        }
        if (!deletes.isEmpty()) {
            licProjFinalReportPicMapper.deleteBatchIds(deletes);
        }
        return null;
    }

    @Override
    public Boolean removeByIds(List<Long> ids) {
        if (null != ids && !ids.isEmpty()) {
            // Returns true when at least one row was deleted; a null or empty list raises
            // UnifiedException.
            int i = licProjFinalReportPicMapper.deleteBatchIds(ids);
            return i > 0;
        } else {
            throw new UnifiedException("无效的ID");
        }
    }
}
