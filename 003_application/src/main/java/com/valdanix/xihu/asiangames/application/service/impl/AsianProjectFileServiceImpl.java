/*
 * Keeps the file rows attached to a project in step with a requested set of file ids, and reads
 * them back with details fetched through PictureHelper. save and saveByType run the same diff:
 * they load the current rows, delete those whose file id is no longer requested, then insert one
 * row for each requested id not already stored. save compares against every type of the project,
 * while saveByType compares only within the request's type. list joins rows to the fetched file
 * records by file id, and delete removes rows by primary key.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.asiangames.application.converter.FileRecordDtoConverter;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProjectFile;
import com.valdanix.xihu.asiangames.application.dao.mapper.AsianProjectFileMapper;
import com.valdanix.xihu.asiangames.application.helper.PictureHelper;
import com.valdanix.xihu.asiangames.application.service.AsianProjectFileService;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectFileDTO;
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
public class AsianProjectFileServiceImpl extends ServiceImpl<AsianProjectFileMapper, AsianProjectFile>
    implements AsianProjectFileService {

    @Resource
    private AsianProjectFileMapper asianProjectFileMapper;

    @Resource
    private PictureHelper pictureHelper;

    @Override
    public Boolean save(FileSaveRequest request) {
        //删除原有数据
        List<String> fileIds = request.getFileIds();
        // Loads all rows of the project regardless of type, so a file id already stored under
        // another type counts as present and is not inserted again under the request's type.
        List<AsianProjectFile> files = asianProjectFileMapper.selectList(new LambdaQueryWrapper<AsianProjectFile>().
                eq(AsianProjectFile::getProjectId, request.getId()));
        // Counts inserted rows only; deletions do not add to it.
        int i = 0;
        if(!CollectionUtils.isEmpty(files)){
            List<String> collect = files.stream().map(AsianProjectFile::getFileId).collect(Collectors.toList());
            // collect becomes the stored ids missing from the request; e.g. stored {a,b} and
            // requested {b,c} leaves {a} to delete.
            collect.removeAll(fileIds);//待删除的数据
            if(!CollectionUtils.isEmpty(collect)){
                // This delete spans every type of the project, so saving with type 1 also drops a
                // type 2 row whose file id is not in the request.
                asianProjectFileMapper.delete(new LambdaUpdateWrapper<AsianProjectFile>().eq(AsianProjectFile::getProjectId,request.getId()).
                        in(AsianProjectFile::getFileId, collect));
            }
            // A fresh copy is taken because collect was already reduced by removeAll.
            List<String> oldFileIds = files.stream().map(AsianProjectFile::getFileId).collect(Collectors.toList());
            // Trims the request's own list in place; with the example above it ends as {c}, the
            // only id inserted.
            fileIds.removeAll(oldFileIds);//添加的数据
        }
        // Any id repeated in the request is inserted once per occurrence, whether or not the
        // project already had rows.
        for(String fileId : fileIds){
            AsianProjectFile asianProjectFile = new AsianProjectFile();
            asianProjectFile.setProjectId(request.getId());
            asianProjectFile.setType(request.getType());
            asianProjectFile.setFileId(fileId);
            int insert = asianProjectFileMapper.insert(asianProjectFile);
            i += insert;
        }
        // With the example, the one insert gives true; a request such as {b} that only removes a
        // file returns false even though a was deleted.
        return i > 0;
    }

    @Override
    public Boolean saveByType(FileSaveRequest request) {
        //删除原有数据
        List<String> fileIds = request.getFileIds();
        // Scoped to the request's type, so rows of other types are neither compared nor deleted,
        // and the same file id may exist under several types.
        List<AsianProjectFile> files = asianProjectFileMapper.selectList(new LambdaQueryWrapper<AsianProjectFile>().
                eq(AsianProjectFile::getProjectId, request.getId()).
                eq(AsianProjectFile::getType,request.getType()));
        int i = 0;
        if(!CollectionUtils.isEmpty(files)){
            List<String> collect = files.stream().map(AsianProjectFile::getFileId).collect(Collectors.toList());
            collect.removeAll(fileIds);//待删除的数据
            if(!CollectionUtils.isEmpty(collect)){
                asianProjectFileMapper.delete(new LambdaUpdateWrapper<AsianProjectFile>().eq(AsianProjectFile::getProjectId,request.getId()).
                        eq(AsianProjectFile::getType,request.getType()).
                        in(AsianProjectFile::getFileId, collect));
            }
            List<String> oldFileIds = files.stream().map(AsianProjectFile::getFileId).collect(Collectors.toList());
            // As in save, the caller's list is cut down in place to the ids that get inserted.
            fileIds.removeAll(oldFileIds);//添加的数据
        }
        for(String fileId : fileIds){
            AsianProjectFile asianProjectFile = new AsianProjectFile();
            asianProjectFile.setProjectId(request.getId());
            asianProjectFile.setType(request.getType());
            asianProjectFile.setFileId(fileId);
            int insert = asianProjectFileMapper.insert(asianProjectFile);
            i += insert;
        }
        // Same rule as save: true only when at least one row was inserted.
        return i > 0;
    }

    @Override
    public List<AsianProjectFileDTO> list(Long projectId, Integer type) {
        List<AsianProjectFileDTO> fileDTOS = new ArrayList<>();
        // Rows come newest first; when type is null the type condition is skipped and all of the
        // project's files are returned.
        List<AsianProjectFile> files = asianProjectFileMapper.selectList(new LambdaQueryWrapper<AsianProjectFile>()
                .eq(AsianProjectFile::getProjectId, projectId)
                .eq(type != null,AsianProjectFile::getType, type).orderByDesc(AsianProjectFile::getCreateTime));
        if(!CollectionUtils.isEmpty(files)){
            List<String> fileIds = files.stream().map(AsianProjectFile::getFileId).collect(Collectors.toList());
            // If one fileId is stored twice for the project, the newest row is kept.
            Map<String,AsianProjectFile> fileMap = files.stream().
                    collect(Collectors.toMap(AsianProjectFile::getFileId, Function.identity(), (a, b) -> a));
            // Ids are passed in row order, duplicates included.
            List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(fileIds);
            List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
            if(!CollectionUtils.isEmpty(dtos)){
                // The result has one entry per converted DTO, so a stored file id that yields no
                // DTO is left out.
                dtos.forEach(t -> {
                    AsianProjectFileDTO projectFileDTO = new AsianProjectFileDTO();
                    BeanUtils.copyProperties(t, projectFileDTO);
                    // The DTO's id is looked up against the file-id keys of fileMap.
                    AsianProjectFile asianProjectFile = fileMap.get(t.getId());
                    projectFileDTO.setType(asianProjectFile.getType());
                    projectFileDTO.setFileId(asianProjectFile.getId());
                    fileDTOS.add(projectFileDTO);
                });
            }
        }
        return fileDTOS;
    }

    @Override
    public Boolean delete(List<Long> ids) {
        // ids are primary keys of attachment rows, not file ids; the result is true when at least
        // one row was deleted.
        int i = asianProjectFileMapper.deleteBatchIds(ids);
        return i > 0;
    }
}
