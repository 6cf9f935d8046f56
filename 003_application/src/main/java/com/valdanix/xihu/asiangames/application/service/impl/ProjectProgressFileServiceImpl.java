/*
 * Keeps the files attached to a project progress record, per file type, as rows in a link table,
 * and reads them back as file DTOs. saveByType brings the links for one progress id and type in
 * line with a requested list of file ids. list resolves every link of a progress id through
 * PictureHelper in one batch. delete removes links by their own row ids, which list returns in the
 * DTO's fileId field.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.asiangames.application.converter.FileRecordDtoConverter;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgressFile;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectProgressFileMapper;
import com.valdanix.xihu.asiangames.application.helper.PictureHelper;
import com.valdanix.xihu.asiangames.application.service.ProjectProgressFileService;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressFileDTO;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ProjectProgressFileServiceImpl extends ServiceImpl<ProjectProgressFileMapper, ProjectProgressFile> implements ProjectProgressFileService {

    @Resource
    private ProjectProgressFileMapper projectProgressFileMapper;
    @Resource
    private PictureHelper pictureHelper;
    /**
     * Makes the stored files for the request's progress id and type match request.getFileIds().
     * Stored ids missing from the request are deleted, and requested ids not yet stored are
     * inserted. Example: stored [a, b] with requested [b, c] leaves collect as [a] to delete and
     * fileIds as [c] to insert. Returns true only when at least one row is inserted, so a call
     * that only deletes returns false.
     */
    @Override
    public Boolean saveByType(FileSaveRequest request) {
        List<String> fileIds = request.getFileIds();
        List<ProjectProgressFile> files = projectProgressFileMapper.selectList(new LambdaQueryWrapper<ProjectProgressFile>()
                .eq(ProjectProgressFile::getProjectProgressId, request.getId())
                .eq(ProjectProgressFile::getType, request.getType()));
        int i = 0;
        if (!CollectionUtils.isEmpty(files)) {
            List<String> collect = files.stream().map(ProjectProgressFile::getFileId).collect(Collectors.toList());
            collect.removeAll(fileIds);
            if (!CollectionUtils.isEmpty(collect)) {
                projectProgressFileMapper.delete(new LambdaUpdateWrapper<ProjectProgressFile>()
                        .eq(ProjectProgressFile::getProjectProgressId, request.getId())
                        .eq(ProjectProgressFile::getType, request.getType())
                        .in(ProjectProgressFile::getFileId,collect));
            }
            List<String> oldFileIds = files.stream().map(ProjectProgressFile::getFileId).collect(Collectors.toList());
            // removeAll works on the list returned by getFileIds, so only ids not already stored
            // reach the insert loop.
            fileIds.removeAll(oldFileIds);
        }
        for (String fileId : fileIds) {
            ProjectProgressFile projectProgressFile = new ProjectProgressFile();
            projectProgressFile.setProjectProgressId(request.getId());
            projectProgressFile.setType(request.getType());
            projectProgressFile.setFileId(fileId);
            int insert = projectProgressFileMapper.insert(projectProgressFile);
            i += insert;
        }
        return i>0;
    }

    /**
     * Resolves every linked file of the progress id in one call and builds one DTO for each record
     * returned. A link whose file is not returned produces no DTO.
     */
    @Override
    public List<ProjectProgressFileDTO> list(Long projectId) {
        List<ProjectProgressFileDTO> fileDTOS = new ArrayList<>();
        List<ProjectProgressFile> files = projectProgressFileMapper.selectList(new LambdaQueryWrapper<ProjectProgressFile>()
                .eq(ProjectProgressFile::getProjectProgressId, projectId));
        if (!CollectionUtils.isEmpty(files)) {
            List<String> fileIds = files.stream().map(ProjectProgressFile::getFileId).collect(Collectors.toList());
            // If one file id is linked twice under this progress id, for example under two
            // types, the first link is kept.
            Map<String, ProjectProgressFile> fileMap = files.stream().collect(Collectors.toMap(ProjectProgressFile::getFileId, Function.identity(), (a, b) -> a));
            List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(fileIds);
            List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
            if (!CollectionUtils.isEmpty(dtos)) {
                dtos.forEach(t -> {
                    ProjectProgressFileDTO projectFileDTO = new ProjectProgressFileDTO();
                    BeanUtils.copyProperties(t,projectFileDTO);
                    // The FileDTO id is matched against the stored file id. type comes from the
                    // link row, and fileId receives the link row's own id, which is the value
                    // delete takes.
                    ProjectProgressFile projectProgressFile = fileMap.get(t.getId());
                    projectFileDTO.setType(projectProgressFile.getType());
                    projectFileDTO.setFileId(projectProgressFile.getId());
                    fileDTOS.add(projectFileDTO);
                });
            }
        }
        return fileDTOS;
    }

    @Override
    public Boolean delete(List<Long> ids) {
        // ids are link row ids; the result counts the removed rows, so true means at least one of
        // them existed.
        int i = projectProgressFileMapper.deleteBatchIds(ids);
        return i>0;
    }
}
