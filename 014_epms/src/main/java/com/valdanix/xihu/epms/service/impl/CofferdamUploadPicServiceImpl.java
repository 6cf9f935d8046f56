/*
 * Keeps the pictures attached to a cofferdam report and turns stored picture ids into file details
 * from the remote file-record service. Saving replaces the whole picture set of one report. The
 * two read methods that return FileDTO lists fetch all of their ids in one remote call, then build
 * each full URL from the record's master URL plus its fid. listPicsByUploadId returns the raw rows
 * without any remote lookup.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.epms.api.dto.FileDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.CofferdamUploadPic;
import com.valdanix.xihu.epms.dao.mapper.CofferdamUploadPicMapper;
import com.valdanix.xihu.epms.service.CofferdamUploadPicService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CofferdamUploadPicServiceImpl extends ServiceImpl<CofferdamUploadPicMapper, CofferdamUploadPic> implements CofferdamUploadPicService {

    /**
     * Used directly for the raw selects; the inherited remove, saveBatch and list helpers go
     * through the same mapper.
     */
    @Resource
    private CofferdamUploadPicMapper cofferdamUploadPicMapper;

    /**
     * Resolves picture ids into file records; a failed call surfaces as UnifiedException in both
     * lookup methods.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public void saveUploadPic(Long uploadId, List<String> reqPics, String remark) {
        //删除之前的图片
        this.remove(new LambdaQueryWrapper<CofferdamUploadPic>().eq(CofferdamUploadPic::getCofferdamUploadId, uploadId));
        if (!CollectionUtils.isEmpty(reqPics)) {
            List<CofferdamUploadPic> pics = new ArrayList<>();
            reqPics.forEach(t -> {
                CofferdamUploadPic pic = new CofferdamUploadPic();
                pic.setCofferdamUploadId(uploadId);
                pic.setPicId(t);
                pic.setRemark(remark);
                // Each row gets its own timestamp, so pictures in one save can differ by a few
                // milliseconds; mapByUploadIds sorts on this value.
                pic.setUploadTime(LocalDateTime.now());
                pics.add(pic);
            });
            // All rows go in one batch, and duplicate ids in reqPics become duplicate rows.
            this.saveBatch(pics);
        }
    }

    @Override
    public List<FileDTO> listByUploadId(Long uploadId) {
        List<FileDTO> fileDTOS = new ArrayList<>();
        List<CofferdamUploadPic> cofferdamUploadPics = this.list(new LambdaQueryWrapper<CofferdamUploadPic>().eq(CofferdamUploadPic::getCofferdamUploadId, uploadId));
        if (!CollectionUtils.isEmpty(cofferdamUploadPics)) {
            List<String> pics = cofferdamUploadPics.stream().map(t -> t.getPicId()).collect(Collectors.toList());
            // One remote call covers every picture of the report, and the result keeps the order
            // the file service returns.
            Result<List<FileRecordDto>> fileDtos = fileRecordFeignClient.details(pics);
            if (!Result.isSuccess(fileDtos)) {
                throw new UnifiedException("获取围堰上报图片失败～");
            }
            if (!CollectionUtils.isEmpty(fileDtos.getRet())) {
                fileDtos.getRet().forEach(t -> {
                    FileDTO fileDTO = new FileDTO();
                    BeanUtils.copyProperties(t, fileDTO);
                    fileDTO.setFullUrl(t.getSeaWeedfsMasterUrl() + t.getFid());
                    fileDTOS.add(fileDTO);
                });
            }
        }
        return fileDTOS;
    }

    @Override
    public Map<Long, List<FileDTO>> mapByUploadIds(List<Long> uploads) {
        Map<Long, List<FileDTO>> map = new HashMap<>(16);
        if (!CollectionUtils.isEmpty(uploads)) {
            List<CofferdamUploadPic> cofferdamUploadPics = cofferdamUploadPicMapper.
                    selectList(new LambdaQueryWrapper<CofferdamUploadPic>().in(CofferdamUploadPic::getCofferdamUploadId, uploads));
            //按上传时间倒序
            cofferdamUploadPics.sort((o1, o2) -> o2.getUploadTime().compareTo(o1.getUploadTime()));
            if (!CollectionUtils.isEmpty(cofferdamUploadPics)) {
                Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>(16);
                List<String> fileIds = cofferdamUploadPics.stream().map(t -> t.getPicId()).collect(Collectors.toList());
                Result<List<FileRecordDto>> fileDtos = fileRecordFeignClient.details(fileIds);
                if (!Result.isSuccess(fileDtos)) {
                    throw new UnifiedException("获取围堰上报图片失败～");
                }
                if (!CollectionUtils.isEmpty(fileDtos.getRet())) {
                    // Records are keyed by their id, which must equal the picId stored in the
                    // rows; toMap throws IllegalStateException if two returned records share an
                    // id.
                    fileRecordDtoMap.putAll(fileDtos.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
                }
                // Only reports that have rows get a key. For example, uploads [5, 6] with rows 5→a
                // (newer), 5→b, and 6→c give {5: [a, b], 6: [c]}, and upload 7 with no rows is
                // absent.
                cofferdamUploadPics.stream().collect(Collectors.groupingBy(CofferdamUploadPic::getCofferdamUploadId)).forEach((k,v)->{
                    List<FileDTO> fileDTOS = new ArrayList<>();
                    map.put(k, fileDTOS);
                    v.stream().forEach(t-> {
                        FileDTO fileDTO = new FileDTO();
                        FileRecordDto dto = fileRecordDtoMap.get(t.getPicId());
                        // A picture with no matching file record is dropped, so a report's list
                        // can end up empty but still present.
                        if (dto != null) {
                            BeanUtils.copyProperties(dto, fileDTO);
                            fileDTO.setFullUrl(dto.getSeaWeedfsMasterUrl() + dto.getFid());
                            fileDTOS.add(fileDTO);
                        }
                    });
                });
            }
        }
        return map;
    }

    @Override
    public List<CofferdamUploadPic> listPicsByUploadId(Long uploadId) {
        // Returns the stored rows as they are, with picId, time and remark. audit uses this to
        // copy the pictures onto the cofferdam.
        return cofferdamUploadPicMapper.selectList(new LambdaQueryWrapper<CofferdamUploadPic>().eq(CofferdamUploadPic::getCofferdamUploadId, uploadId));
    }
}
