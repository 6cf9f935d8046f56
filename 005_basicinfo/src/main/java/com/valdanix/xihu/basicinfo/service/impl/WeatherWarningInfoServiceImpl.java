/*
 * Lists current and historical weather warnings from mapper queries and attaches icon file details
 * fetched through IFileRecordFeignClient. listAll and listHis run the same enrichment: they
 * collect the non-null icon ids, fetch the file records in one batch call, index them by id and
 * give each warning a CommonFileDTO.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningInfoMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.request.weather.WeatherWarningInfoListRequest;
import com.valdanix.xihu.basicinfo.dto.response.weather.WeatherWarningInfoDTO;
import com.valdanix.xihu.basicinfo.service.WeatherWarningInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WeatherWarningInfoServiceImpl extends ServiceImpl<WeatherWarningInfoMapper, WeatherWarningInfo> implements WeatherWarningInfoService {

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public List<WeatherWarningInfoDTO> listAll(WeatherWarningInfoListRequest request) {
        // The request goes straight to the mapper's listAll query, which defines any filtering.
        List<WeatherWarningInfoDTO> dtos = baseMapper.listAll(request);

        List<String> fileIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dtos)) {
            // Warnings without an icon are left out of the request. Ids are not de-duplicated, so
            // two warnings that share an icon send that id twice.
            fileIds.addAll(dtos.stream().filter(t -> t.getIcon() != null).map(t -> t.getIcon()).collect(Collectors.toList()));
            Result<List<FileRecordDto>> filesR = fileRecordFeignClient.details(fileIds);
            // When the call returns null or an unsuccessful Result, no warning gets an iconInfo,
            // and the list is returned as the mapper gave it.
            if (filesR != null && Result.isSuccess(filesR)) {
                Map<String, FileRecordDto> dtoMap = new HashMap<>();
                // Collectors.toMap throws IllegalStateException if the file service returns two
                // records with the same id.
                dtoMap.putAll(filesR.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
                dtos.forEach(t -> {
                    CommonFileDTO iconInfo = new CommonFileDTO();
                    FileRecordDto fileRecordDto = dtoMap.get(t.getIcon());
                    // On a successful call, every warning gets an iconInfo. Warnings with no icon,
                    // or whose file was not returned, keep an empty CommonFileDTO.
                    t.setIconInfo(iconInfo);
                    if (fileRecordDto != null) {
                        iconInfo.setFileId(fileRecordDto.getId());
                        iconInfo.setFileName(fileRecordDto.getFileName());
                        iconInfo.setFileSize(fileRecordDto.getFileSize());
                        // The master URL and the fid are joined with no separator, so any
                        // separator must already be part of the master URL.
                        iconInfo.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + fileRecordDto.getFid());
                        iconInfo.setSuffix(fileRecordDto.getSuffix());
                    }
                });
            }
        }
        return dtos;
    }

    @Override
    public List<WeatherWarningInfoDTO> listHis() {
        // The same icon enrichment as in listAll, applied to the mapper's listHis query, which
        // takes no filter.
        List<WeatherWarningInfoDTO> dtos = baseMapper.listHis();
        List<String> fileIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dtos)) {
            fileIds.addAll(dtos.stream().filter(t -> t.getIcon() != null).map(t -> t.getIcon()).collect(Collectors.toList()));
            Result<List<FileRecordDto>> filesR = fileRecordFeignClient.details(fileIds);
            if (filesR != null && Result.isSuccess(filesR)) {
                Map<String, FileRecordDto> dtoMap = new HashMap<>();
                dtoMap.putAll(filesR.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
                dtos.forEach(t -> {
                    CommonFileDTO iconInfo = new CommonFileDTO();
                    FileRecordDto fileRecordDto = dtoMap.get(t.getIcon());
                    t.setIconInfo(iconInfo);
                    if (fileRecordDto != null) {
                        iconInfo.setFileId(fileRecordDto.getId());
                        iconInfo.setFileName(fileRecordDto.getFileName());
                        iconInfo.setFileSize(fileRecordDto.getFileSize());
                        iconInfo.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + fileRecordDto.getFid());
                        iconInfo.setSuffix(fileRecordDto.getSuffix());
                    }
                });
            }
        }
        return dtos;
    }
}
