/*
 * Maps records returned by the file service into FileDTO objects. Properties are copied by
 * matching name, and fullUrl is derived from the master URL and fid. The list form reuses the
 * single-record conversion for each element.
 */
package com.valdanix.xihu.asiangames.application.converter;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class FileRecordDtoConverter {
    /**
     * 将文件服务返回的FileRecordDto转换成FileDTO
     * @param fileRecordDto 文件服务返回的数据
     * @return 转换后的数据，入参为空时返回空的FileDTO
     */
    public static FileDTO convertToFileDTO(FileRecordDto fileRecordDto) {
        FileDTO fileDTO = new FileDTO();
        // A null record still yields a new, empty FileDTO rather than null.
        if (fileRecordDto != null) {
            BeanUtils.copyProperties(fileRecordDto, fileDTO);
            // 拼接SeaWeedfsMasterUrl
            fileDTO.setFullUrl(fileDTO.getSeaWeedfsMasterUrl() + fileDTO.getFid());
        }
        return fileDTO;
    }

    /**
     * 将文件服务返回的FileRecordDto列表转换成FileDTO列表
     * @param list 文件服务返回的数据
     * @return 转换后的数据
     */
    public static List<FileDTO> convertToFileDTOList(List<FileRecordDto> list) {
        List<FileDTO> fileDTOS = new ArrayList<>();
        // A null or empty input list gives an empty list. A null element inside a non-empty list
        // becomes an empty FileDTO.
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                FileDTO fileDTO = convertToFileDTO(t);
                fileDTOS.add(fileDTO);
            });
        }
        return fileDTOS;
    }
}
