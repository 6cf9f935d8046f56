/*
 * Handles a river's green shoreline records over HTTP: listing by river, saving or editing with
 * optional line geometry, batch deletion by id strings, and listing a shoreline's pictures.
 * Handlers delegate to GreenShorelineService. The picture handler first loads the record to get
 * its river id. It then builds a storage path and turns the files PicSpaceService finds there into
 * response DTOs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.GreenShoreline;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.response.GreenShoreLinePicDTO;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.GreenShorelineService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/greenShoreline")
@Api(tags = "河道绿化岸线")
public class GreenShorelineController {

    @Resource
    private GreenShorelineService greenShorelineService;

    @Resource
    private PicSpaceService picSpaceService;

    @GetMapping("listByRiverId")
    @ApiOperation("列表")
    @OperationLog(action = "河道绿化岸线-列表")
    public Result<List<GreenShorelineDTO>> listByRiverId(@RequestParam("riverId")
                                                         @NotNull(message = "riverId不能为空")Long riverId){
        return Result.success(greenShorelineService.listByRiverId(riverId));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("保存和编辑")
    @OperationLog(action = "河道绿化岸线-保存和编辑")
    public Result<GreenShorelineDTO> saveAndModify(@RequestBody GreenShorelineDTO request){
        GreenShorelineDTO greenShorelineDTO = greenShorelineService.saveAndModify(request);
        if (request.getGeometryLine() != null) {
            GeoModel<GeoLine> geometryLine = request.getGeometryLine();
            // The geometry takes its objectid from the DTO the service returned, not from the
            // request, and the attribute map sent with it is empty.
            geometryLine.setObjectId(greenShorelineDTO.getObjectid());
            Map<String, Object> map = new HashMap<>();
            greenShorelineService.updateGeoLine(geometryLine, map);
        }
        return Result.success(greenShorelineDTO);
    }

    /**
     * Ids arrive as a plain String[] query parameter on a GET, either comma-separated like ids=3,7
     * or as repeated ids parameters.
     */
    @GetMapping("/deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "河道绿化岸线-批量删除")
    public Result<Boolean> deleteBatches(String[] ids){
        // A missing or empty array is rejected with UnifiedException before any parsing.
        if(ids == null || ids.length<1){
            throw new UnifiedException("删除id不能为空");
        }
        // Each string is parsed with Long.valueOf, so ["3","7"] becomes [3L, 7L]. A non-numeric id
        // throws NumberFormatException before the service is called, so nothing is deleted.
        List<Long> idList = Arrays.asList(ids).stream().map(id -> Long.valueOf(id)).collect(Collectors.toList());
        return Result.success(greenShorelineService.deleteBatches(idList));
    }

    @GetMapping("listByGreenShoreLineId")
    @ApiOperation("根据河道绿化岸线id获取图片列表")
    @OperationLog(action = "河道绿化岸线-根据河道绿化岸线id获取图片列表")
    public Result<List<GreenShoreLinePicDTO>> listByGreenShoreLineId(@RequestParam("id") @NotNull(message = "绿化岸线id不能为空") Long id){
        List<GreenShoreLinePicDTO> picDTOS = new ArrayList<>();
        // An unknown id stops the request with UnifiedException before any path is built.
        GreenShoreline greenShoreline = greenShorelineService.getById(id);
        if(greenShoreline == null){
            throw  new UnifiedException("河道绿化岸线不存在！");
        }
        // The path is river, the record's river id, greenShoreLine, then the shoreline id. Unlike
        // the garden-road path, it has no riverFacility or abst() segment.
        String path = new PicPathUtil().path("river").table(greenShoreline.getRiverId())
                .path("greenShoreLine").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // A null or empty listing yields an empty list in the response.
        if(!CollectionUtils.isEmpty(picSpacePages)){
            picSpacePages.forEach(pic -> {
                GreenShoreLinePicDTO greenShoreLinePicDTO = new GreenShoreLinePicDTO();
                greenShoreLinePicDTO.setFileName(pic.getFileName());
                greenShoreLinePicDTO.setFileSize(pic.getFileSize());
                greenShoreLinePicDTO.setPicId(pic.getPic());
                greenShoreLinePicDTO.setPicUrl(pic.getPicurl());
                // Every picture entry repeats the shoreline's river id and the requested shoreline
                // id alongside its file fields.
                greenShoreLinePicDTO.setRiverId(greenShoreline.getRiverId());
                greenShoreLinePicDTO.setGreenShoreLineId(id);
                greenShoreLinePicDTO.setSuffix(pic.getSuffix());
                picDTOS.add(greenShoreLinePicDTO);
            });
        }
        return Result.success(picDTOS);
    }

}
