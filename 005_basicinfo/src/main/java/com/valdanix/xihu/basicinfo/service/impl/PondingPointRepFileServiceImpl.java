/*
 * Attaches file metadata to ponding point report DTOs. Both methods read link rows from the report
 * file table by report id, fetch the matching file records from the file service in one remote
 * details call, index them by file id and set on each report a list of CommonFileDTO built from
 * the records found. addRepFileInfo handles a single report; addRepFileInfos handles a batch and
 * groups rows by report id to route each file back to its DTO.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRepFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRepFileMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDTO;
import com.valdanix.xihu.basicinfo.service.PondingPointRepFileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PondingPointRepFileServiceImpl extends ServiceImpl<PondingPointRepFileMapper, PondingPointRepFile> implements PondingPointRepFileService {
    private static final Logger log = LoggerFactory.getLogger(PondingPointRepFileServiceImpl.class);
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    /**
     * When the report has no file rows, repFiles is not set at all and keeps whatever the DTO held
     * before.
     */
    @Override
    public void addRepFileInfo(PondingPointRepDTO pondingPointRepDTO) {
        List<PondingPointRepFile> files = list(new LambdaQueryWrapper<PondingPointRepFile>()
                .eq(PondingPointRepFile::getPondingPointRepId, pondingPointRepDTO.getId()));
        if(!CollectionUtils.isEmpty(files)){
            List<String> fileIds = new ArrayList<>();
            files.forEach(t -> fileIds.add(t.getFileId()));
            // All file ids go in one call; a report with three attachments costs one remote
            // request.
            Result<List<FileRecordDto>> fileRecordsR = fileRecordFeignClient.details(fileIds);
            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            // On a failed call the error is logged and the map stays empty, so the report ends up
            // with an empty repFiles list rather than an exception.
            if(Result.isSuccess(fileRecordsR)){
                if(!CollectionUtils.isEmpty(fileRecordsR.getRet())){
                    fileRecordsR.getRet().forEach(t -> fileRecordDtoMap.put(t.getId(), t));
                }
            }else{
                log.error("获取文件失败！");
            }
            List<CommonFileDTO> repFiles = new ArrayList<>();
            // The list is attached before it is filled, so the DTO sees the additions made below.
            pondingPointRepDTO.setRepFiles(repFiles);
            files.forEach(t -> {
                FileRecordDto fileRecordDto = fileRecordDtoMap.get(t.getFileId());
                // Rows whose file record was not returned are skipped, so repFiles can be shorter
                // than the stored rows.
                if(fileRecordDto != null){
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileName(fileRecordDto.getFileName());
                    commonFileDTO.setSuffix(fileRecordDto.getSuffix());
                    commonFileDTO.setFileId(fileRecordDto.getId());
                    commonFileDTO.setFileSize(fileRecordDto.getFileSize());
                    // The picture URL is the plain concatenation of the record's master URL and
                    // its fid, with no separator added.
                    commonFileDTO.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + fileRecordDto.getFid());
                    repFiles.add(commonFileDTO);
                }
            });
        }
    }

    /**
     * Reports with no file rows are left untouched, matching the single-report method.
     */
    @Override
    public void addRepFileInfos(List<PondingPointRepDTO> dtos) {
        Map<Long, PondingPointRepDTO> repDTOMap = new HashMap<>();
        List<Long> submitIds = new ArrayList<>();
        dtos.forEach(t -> {
            // If two DTOs share an id, the later one replaces the earlier in the map and only it
            // receives files.
            repDTOMap.put(t.getId(), t);
            submitIds.add(t.getId());
        });
        // Returns early when dtos is empty, so no query or remote call runs.
        if(CollectionUtils.isEmpty(submitIds)){
            return;
        }
        List<PondingPointRepFile> submitFiles = list(new LambdaQueryWrapper<PondingPointRepFile>()
                .in(PondingPointRepFile::getPondingPointRepId, submitIds));
        if(!CollectionUtils.isEmpty(submitFiles)){
            List<String> fileIds = new ArrayList<>();
            submitFiles.forEach(t -> {
                fileIds.add(t.getFileId());
            });
            // One details call covers the files of every report in the batch.
            Result<List<FileRecordDto>> fileRecordsR = fileRecordFeignClient.details(fileIds);
            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            if(Result.isSuccess(fileRecordsR)){
                if(!CollectionUtils.isEmpty(fileRecordsR.getRet())){
                    fileRecordsR.getRet().forEach(t -> {
                        fileRecordDtoMap.put(t.getId(), t);
                    });
                }
            }else{
                log.error("获取文件失败！");
            }
            // Grouping by report id lets each DTO be found once in repDTOMap; every key comes from
            // a submitted id, so the lookup below finds a DTO.
            Map<Long, List<PondingPointRepFile>> repIdFileMap = submitFiles.stream().collect(Collectors.groupingBy(PondingPointRepFile::getPondingPointRepId));
            repIdFileMap.forEach((k, v) -> {
                PondingPointRepDTO pondingPointRepDTO = repDTOMap.get(k);
                List<CommonFileDTO> repFiles = new ArrayList<>();
                pondingPointRepDTO.setRepFiles(repFiles);
                // Files missing from the remote result are dropped per report, as in
                // addRepFileInfo.
                v.forEach(t -> {
                    FileRecordDto fileRecordDto = fileRecordDtoMap.get(t.getFileId());
                    if(fileRecordDto != null){
                        CommonFileDTO commonFileDTO = new CommonFileDTO();
                        commonFileDTO.setFileName(fileRecordDto.getFileName());
                        commonFileDTO.setSuffix(fileRecordDto.getSuffix());
                        commonFileDTO.setFileSize(fileRecordDto.getFileSize());
                        commonFileDTO.setFileId(fileRecordDto.getId());
                        commonFileDTO.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + fileRecordDto.getFid());
                        repFiles.add(commonFileDTO);
                    }
                });
            });
        }
    }
}
