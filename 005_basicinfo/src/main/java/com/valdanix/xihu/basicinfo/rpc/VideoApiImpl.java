/*
 * Serves internal access to camera records: a full list, a lookup by camera code, and an update of
 * a record by objectid. Reads copy Video entities into VideoDTOs, and the update copies the DTO
 * back into a new Video before calling updateById. Each answer is wrapped in Result.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.VideoApi;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.mapper.VideoMapper;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 视频 内部接口类
 */
@RestController
@RequestMapping("/feign/video")
@Api(tags = "视频-内部")
public class VideoApiImpl implements VideoApi {

    @Resource
    private VideoMapper videoMapper;
    @Override
    @GetMapping("list")
    public Result<List<VideoDTO>> list() {

        List<VideoDTO> retList = new ArrayList<>();
        // A null wrapper reads every video row, so a null or empty result still returns an empty
        // list.
        List<Video> videos = videoMapper.selectList(null);
        if (!CollectionUtils.isEmpty(videos)) {
            videos.forEach(v->{
                VideoDTO videoDTO = new VideoDTO();
                BeanUtils.copyProperties(v,videoDTO);
                retList.add(videoDTO);
            });
        }

        return Result.success(retList);
    }

    @Override
    @GetMapping("findByCameraId")
    public Result<VideoDTO> findByCameraId(@RequestParam("cameraId") String cameraId) {
        // The cameraId parameter is matched against the entity's code column, not its objectid.
        Video video = videoMapper.selectOne(new LambdaQueryWrapper<Video>().eq(Video::getCode, cameraId));
        // An unknown code gives Result.fail() instead of a success with a null body.
        if(video==null){
            return Result.fail();
        }
        VideoDTO videoDTO = new VideoDTO();
        BeanUtils.copyProperties(video,videoDTO);
        return Result.success(videoDTO);
    }

    @PostMapping("modifyWarnStateById")
    @Override
    public Result<Boolean> modifyWarnStateById(@RequestBody VideoDTO videoDTO) {
        // i stays 0 when the request has no body or no objectid, so the reply then reports false
        // and no update is run.
        int i = 0;
        if(videoDTO!=null&&videoDTO.getObjectid()!=null){
            Video video = new Video();
            // The DTO's matching properties fill a fresh entity, including objectid, and
            // updateById uses that value as the key.
            BeanUtils.copyProperties(videoDTO,video);
            i = videoMapper.updateById(video);
        }

        // True only when updateById reports at least one affected row. A missing id or an objectid
        // with no matching row gives false, yet the call is still wrapped as a success.
        return Result.success(i>0);
    }
}
