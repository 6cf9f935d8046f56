/*
 * Converts file-service records into response DTOs, building each one's full URL by joining the
 * storage master URL and the fid. The list method maps each record through the single-record
 * method. The video method fills video-prefixed fields instead of copying properties. A null
 * record yields an empty DTO rather than null.
 */
package com.valdanix.xihu.basicinfo.converter;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.VideoFileDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public  class  FileRecordDtoConverter {


    public static FileDTO convertToFileDTO(FileRecordDto fileRecordDto) {
        FileDTO fileDTO = new FileDTO();
        if (null != fileRecordDto) {
            BeanUtils.copyProperties(fileRecordDto, fileDTO);
            // Uses the values just copied into the DTO and joins them with no separator, so master
            // "m/" and fid "7" give "m/7".
            fileDTO.setFullUrl(fileDTO.getSeaWeedfsMasterUrl()+fileDTO.getFid());
        }
        return fileDTO;
    }

    public static List<FileDTO> convertToFileDTOList(List<FileRecordDto> fileRecordDtos) {
        List<FileDTO> fileDTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fileRecordDtos)) {
            // A null element still becomes an empty FileDTO, so the result has one entry per input
            // entry.
            fileRecordDtos.forEach(t -> {
                FileDTO fileDTO = convertToFileDTO(t);
                fileDTOS.add(fileDTO);
            });
        }
        return fileDTOS;
    }

    public static VideoFileDTO convertToVideoFileDTO(FileRecordDto video) {
        VideoFileDTO videoFileDTO = new VideoFileDTO();
        if (null != video) {
            videoFileDTO.setVideoId(video.getId());
            videoFileDTO.setVideoSuffix(video.getSuffix());
            videoFileDTO.setVideoFileSize(video.getFileSize());
            videoFileDTO.setVideoFileName(video.getFileName());
            videoFileDTO.setVideoFid(video.getFid());
            // Built the same way as FileDTO's full URL, by direct concatenation.
            videoFileDTO.setVideoFullUrl(video.getSeaWeedfsMasterUrl() + video.getFid());
        }
        return videoFileDTO;
    }

}
