/*
 * Serves the /video HTTP endpoints for video monitoring points. These cover paging, Excel export,
 * listing by owner entity or type, deletion, create or update, binding and relation queries,
 * enable or disable, and the district platform's sync, pan-tilt control and stream URLs. Nearly
 * every endpoint hands its work to VideoService and wraps the answer in Result. Create or update
 * also sends geometry through GeoHelper to the video map layer, and deletion also clears entity
 * records through EntityInfoHelper. The district sync state lives under the Redis key in
 * SYNCHRONIZE_DISTRICT_PLATFORM_JOB: the sync call is given the key's name, and the status and
 * clear endpoints read, create or delete the key.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.VideoBindDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.SiteWarnStatisticDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.VideoBelongTypeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.service.VideoService;
import com.valdanix.xihu.basicinfo.service.impl.VideoServiceImpl;
import com.valdanix.xihu.basicinfo.utils.DistributedLock;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.common.enums.ApiEnum;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformControlRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewURL;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewUrlRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公共视频	视频 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/video")
@Api(tags = {"公共视频"})
public class VideoController {
    // Main service behind almost every endpoint. It also supplies the generic removeByIds, count
    // and updateById calls used here.
    @Resource
    private VideoService videoService;

    // Used only by addOrUpdate, to write a video's point geometry to the map layer.
    @Resource
    private GeoHelper geoHelper;

    // Used only by deleteVideo, to remove the entity records kept for the deleted video ids.
    @Resource
    private EntityInfoHelper entityInfoHelper;


    // Raw template, so values come back as Object. synchronizeDistrictPlatformStatus casts the
    // stored value to int, so the value's type depends on the template's serializer.
    @Resource
    private RedisTemplate redisTemplate;

    // Shared Redis key and job name for district platform sync. The sync, status and clear
    // endpoints must all use this same string to see one state.
    private static final String SYNCHRONIZE_DISTRICT_PLATFORM_JOB = "synchronizeDistrictPlatformJob";

    // The concrete service class, injected next to the interface. The only user is test, which
    // calls updateGeoList through it.
    @Resource
    private VideoServiceImpl videoServiceImpl;

    //-------------------------------------------公共视频----------------Start----------------------------------

    /**
     * 分页查询
     */
    @GetMapping("/pageVideo")
    @ApiOperation(value = "分页查询")
    @OperationLog(action = "公共视频-分页查询")
    public Result<IPage<VideoDTO>> pageVideo(VideoRequestDTO requestDTO) {
        // Returns the service's Result unchanged, without re-wrapping it.
        return videoService.pageVideo(requestDTO);
    }

    /**
     * 导出
     */
    @GetMapping("/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "公共视频-导出")
    public void export(VideoRequestDTO requestDTO, HttpServletResponse response) {
        // Overwrites any belongType the caller sent, so the export only ever covers the
        // self-platform videos. Only the one page the request selects is exported.
        requestDTO.setBelongType(VideoBelongTypeEnum.SELF_PLATFORM.getType());
        Result<IPage<VideoDTO>> iPageResult = videoService.pageVideo(requestDTO);
        // Numbers rows only when the result has records. An empty page skips numbering and exports
        // an empty sheet.
        if (iPageResult != null && !CollectionUtils.isEmpty(iPageResult.getData().getRecords())) {
            List<VideoDTO> records = iPageResult.getData().getRecords();
            // Serial numbers are 1-based in page order. For example, three records get Xuhao 1, 2
            // and 3, whatever the page number is.
            for (int i = 0; i < records.size(); i++) {
                records.get(i).setXuhao(i + 1);
            }
        }

        String sheetName = "视频";
        String title = "视频信息列表";
        // ExportParams takes the title first and the sheet name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // ExcelHelper writes the workbook straight to the servlet response. An IOException
            // becomes UnifiedException, so the caller sees the unified failure message and no
            // stack trace.
            ExcelHelper.exportExcel(response, VideoDTO.class, iPageResult.getData().getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }
    }

    /**
     * 根据主体id获得列表
     */
    @GetMapping("/listById")
    @ApiOperation(value = "根据主体id获得列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "所属主体id", required = true)
    })
    @OperationLog(action = "公共视频-根据主体id获得列表")
    public Result<List<VideoDTO>> listById(Long id, BusinessTypeEnum entityType) {
        return videoService.listById(id, entityType);
    }

    /**
     * 根据类型获得列表
     */
    @GetMapping("/listAll")
    @ApiOperation(value = "根据类型获得列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityType", value = "类型"),
            @ApiImplicitParam(name = "orderByWarnState", value = "需要根据预警排序 0 不排序 1 排序"),
    })
    @OperationLog(action = "公共视频-根据类型获得列表")
    public Result<List<VideoDTO>> listAll(BusinessTypeEnum entityType, Integer orderByWarnState) {
        return Result.success(videoService.listAll(entityType, orderByWarnState));
    }

    /**
     * 根据类型获得列表分页
     */
    @GetMapping("/page")
    @ApiOperation(value = "根据类型获得列表分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityType", value = "类型"),
            @ApiImplicitParam(name = "orderByWarnState", value = "需要根据预警排序 0 不排序 1 排序"),
            @ApiImplicitParam(name = "name", value = "摄像头名称"),
            @ApiImplicitParam(name = "current", value = "页码", required = true),
            @ApiImplicitParam(name = "size", value = "页数", required = true),
    })
    @OperationLog(action = "公共视频-根据类型获得列表分页")
    public Result<Page<VideoDTO>> page(BusinessTypeEnum entityType, Integer orderByWarnState, String name, Integer current, Integer size) {
        return Result.success(videoService.page(entityType, orderByWarnState, name, current, size));
    }

    /**
     * 批量删除
     */
    @PostMapping("/deleteVideo")
    @ApiOperation(value = "批量刪除")
    @ApiImplicitParam(name = "ids", value = "主键id集合", required = true)
    @OperationLog(action = "公共视频-批量刪除")
    public Result<?> deleteVideo(@RequestBody List<Long> ids) {
        // Rows are removed first, and the entity info for the same ids is cleared under
        // MONITOR_STA_VIDEO whether or not the removal succeeded. The returned message reflects
        // only the row removal.
        boolean f = videoService.removeByIds(ids);
        entityInfoHelper.batchDelete(ids, EntityTypeCodeEnum.MONITOR_STA_VIDEO);
        if (f) {
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");
    }

    /**
     * 新增或修改
     */
    @PostMapping("/addOrUpdate")
    @ApiOperation(value = "新增或修改")
    @OperationLog(action = "公共视频-新增或修改")
    public Result<?> addOrUpdate(@RequestBody VideoDTO dto) {
        // The service returns the saved Video, whose objectid is needed below. For a new record
        // that id exists only after the save, so the geometry step must follow it.
        Video video = videoService.addOrUpdate(dto);
        // The map layer is touched only when the request carries geometry. Without it, any
        // geometry already stored is left as it is.
        if (dto.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = dto.getGeometry();
            geoModel.setObjectId(video.getObjectid());
            // Passes an empty attribute map, so only the point and its objectId go to the layer
            // given by ArcgisLayerIndexEnum.VIDEO.
            geoHelper.updateGeoInfo(geoModel, new HashMap<>(), ArcgisLayerIndexEnum.VIDEO.getIndex());
        }
        return Result.success(video);
    }

    /**
     * 绑定
     */
    @PostMapping("bind")
    @ApiOperation(value = "绑定")
    @OperationLog(action = "公共视频-绑定")
    public Result<Boolean> bind(@RequestBody @Valid VideoBindDTO req) {
        // @Valid runs bean validation on VideoBindDTO before the service is called. A request that
        // fails validation never reaches bind.
        return Result.success(videoService.bind(req));
    }

    /**
     * 查询未绑定水文监测站点
     */
    @GetMapping("/unBindList")
    @ApiOperation(value = "查询未绑定水文监测站点")
    @OperationLog(action = "公共视频-查询未绑定水文监测站点")
    public Result<List<VideoDTO>> unBindList() {
        return Result.success(videoService.unBindList());
    }

    @GetMapping("relationList")
    @ApiOperation(value = "关联的列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityType", value = "主体类型 @values " +
                    "SLUICE_PUMP_STATION(闸泵站)｜RIVER(河道) (此处是用的枚举)"),
            @ApiImplicitParam(name = "entityId", value = "主体id 例如：闸泵站id")
    })
    @OperationLog(action = "公共视频-关联的列表")
    public Result<List<VideoDTO>> relationList(@RequestParam BusinessTypeEnum entityType, @RequestParam String entityId) {
        // entityId arrives as a String here. entityRelationList takes its relation id as a Long
        // instead.
        return Result.success(videoService.relationList(entityType, entityId));
    }

    @GetMapping("entityRelationList")
    @ApiOperation(value = "关联的列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityTypeCode", value = "主体类型编码 例如:C2000001"),
            @ApiImplicitParam(name = "relationId", value = "主体关系id")
    })
    @OperationLog(action = "公共视频-关联的列表")
    public Result<List<VideoDTO>> entityRelationList(@RequestParam String entityTypeCode, @RequestParam Long relationId) {
        return Result.success(videoService.entityRelationList(entityTypeCode, relationId));
    }

    /**
     * 根据主体id查询视频监测点列表（区分所属和关联）
     */
    @GetMapping("/listBindByObjectId")
    @ApiOperation(value = "根据主体id查询视频监测点列表（区分所属和关联）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectId", value = "所属主体id", required = true)
    })
    @OperationLog(action = "公共视频-根据主体id查询视频监测点列表（区分所属和关联）")
    public Result<List<VideoDTO>> listBindByObjectId(Long objectId, BusinessTypeEnum entityType) {
        // The service returns both owned and related videos for the entity; this method only wraps
        // the list.
        List<VideoDTO> videoDTOS = videoService.listBindByObjectId(objectId, entityType);
        return Result.success(videoDTOS);
    }

    @GetMapping("relieveSubordinate")
    @ApiOperation(value = "解除所属关系")
    @OperationLog(action = "公共视频-解除所属关系")
    public Result<Boolean> relieveSubordinate(@RequestParam @NotNull(message = "id不能为空") Long id) {
        // @NotNull rejects a missing id with the message "id不能为空" before the service is called.
        boolean b = videoService.relieveSubordinate(id);
        return Result.success(b);
    }

    @GetMapping("statisticWarnNum")
    @ApiOperation(value = "统计预警个数")
    @OperationLog(action = "公共视频-统计预警个数")
    public Result<SiteWarnStatisticDTO> statisticWarnNum() {
        SiteWarnStatisticDTO siteWarnStatisticDTO = new SiteWarnStatisticDTO();
        // Counts only videos that are online, in warning and enabled, with each of the three flags
        // equal to 1. A video missing any one flag is not counted.
        int count = videoService.count(new LambdaQueryWrapper<Video>()
                .eq(Video::getIsOnline, 1)
                .eq(Video::getWarnState, 1)
                .eq(Video::getIsUse, 1));
        siteWarnStatisticDTO.setWarningNum(count);
        return Result.success(siteWarnStatisticDTO);
    }


    /**
     * 同步：用于同步海康对接
     *
     * @return 同步结果
     */
    @GetMapping("/synchronize")
    @ApiOperation(value = "同步：用于同步海康对接")
    @OperationLog(action = "公共视频-同步：用于同步海康对接")
    public Result<Boolean> synchronize() {
        Boolean synchronize = videoService.synchronize();
        return Result.success(synchronize);
    }

    /**
     * 同步：用于同步区平台视频
     *
     * @return 同步结果
     */
    @GetMapping("/synchronizeDistrictPlatform")
    @ApiOperation(value = "同步：用于同步区平台视频")
    @OperationLog(action = "公共视频-同步：用于同步区平台视频")
    public Result<Boolean> synchronizeDistrictPlatform() {
        // Passes the key name to the service, which is the same string the status and clear
        // endpoints use against Redis.
        return Result.success(videoService.synchronizeDistrictPlatform(SYNCHRONIZE_DISTRICT_PLATFORM_JOB));
    }

    /**
     * 获取区视频同步状态
     *
     */
    @GetMapping("/synchronizeDistrictPlatformStatus")
    @ApiOperation(value = "获取区视频同步状态")
    @OperationLog(action = "公共视频-获取区视频同步状态")
    public Result<Integer> synchronizeDistrictPlatformStatus() {
        Object jobStatus = redisTemplate.opsForValue().get(SYNCHRONIZE_DISTRICT_PLATFORM_JOB);
        // A missing key is treated as status 1. The key is written as 1 and read back, so the
        // first status call after clear reports 1 and leaves the key in place.
        if (jobStatus == null) {
            redisTemplate.opsForValue().set(SYNCHRONIZE_DISTRICT_PLATFORM_JOB, 1);
            jobStatus = redisTemplate.opsForValue().get(SYNCHRONIZE_DISTRICT_PLATFORM_JOB);
        }
        // The cast unboxes the Object to int. This needs the stored value to deserialize as an
        // Integer; a null would throw here.
        return Result.success((int)jobStatus);
    }

    /**
     * 清除区视频更新状态
     *
     */
    @GetMapping("/clear")
    @ApiOperation(value = "清除区视频更新状态")
    @OperationLog(action = "公共视频-清除区视频更新状态")
    public Result<Integer> clear() {
        // Releases the distributed lock held under the job key with value "1", then deletes the
        // status key. The next status call will then start it over at 1.
        DistributedLock.releaseLock(SYNCHRONIZE_DISTRICT_PLATFORM_JOB, "1");
        redisTemplate.delete(SYNCHRONIZE_DISTRICT_PLATFORM_JOB);
        return Result.success();
    }

    @ApiOperation("区平台根据监控点编号进行云台操作")
    @PostMapping("/districtPlatformControlling")
    @OperationLog(action = "公共视频-区平台根据监控点编号进行云台操作")
    public Result districtPlatformControlling(@RequestBody @Valid DistrictPlatformControlRequest request){
        // Returns an untyped Result, because the service result type is not fixed here.
        return Result.success(videoService.districtPlatformControlling(request));
    }

    @ApiOperation("获取区平台监控点预览取流URL")
    @PostMapping("/districtPlatformPreviewurl")
    @OperationLog(action = "公共视频-获取区平台监控点预览取流URL")
    public Result<PreviewURL> districtPlatformPreviewurl(@RequestBody @Valid PreviewUrlRequest request){
        // Uses the two-argument success call, which sets "success" as the message next to the
        // preview URL data.
        return Result.success("success", videoService.districtPlatformPreviewurl(request));
    }

    @GetMapping("/getDistrictPlaftomVideoUrl")
    @ApiOperation(value = "获取区平台视频url")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "cameraIndexCode", value = "摄像头编号"),
            @ApiImplicitParam(name = "protocol", value = "hls ｜ rtmp ｜ rtsp"),
            @ApiImplicitParam(name = "type", value = "1：预览；2：回放；3：下载；4：控制")
    })
    @OperationLog(action = "公共视频-获取区平台视频url")
    public Result<String> getDistrictPlaftomVideoUrl(@RequestParam String cameraIndexCode, @RequestParam String protocol, @RequestParam String type) {
        // Builds the Result by hand, setting only the data and the SUCCESS code. No message is
        // set.
        Result<String> r = new Result<>();
        r.setData(videoService.getDistrictPlatformUrl(cameraIndexCode, protocol, type));
        r.setCode(ApiEnum.SUCCESS.getCode());
        return r;
    }


    @GetMapping("/isUseById")
    @ApiOperation(value = "启用禁用")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "主键id"),
            @ApiImplicitParam(name = "id", value = "是否启用，0启用 1禁用")
    })
    @OperationLog(action = "公共视频-启用禁用")
    public Result<Boolean> isUseById(@Validated @RequestParam Long id, @RequestParam @Validated Integer isUse) {
        // Builds a new entity with only the id and isUse set, so updateById receives no other
        // values from this request.
        Video video = new Video();
        video.setObjectid(id);
        video.setIsUse(isUse);
        boolean b = videoService.updateById(video);
        return Result.success(b);
    }

    // Has no request mapping, so Spring does not route it. It builds one Video with id 45 and
    // fixed latitude and longitude strings, then passes it to updateGeoList. The video is added to
    // the list before its fields are set; this works because the list holds a reference to the
    // same object.
    public Result<Boolean> test(){
        ArrayList<Video> list = new ArrayList<>();
        Video video = new Video();
        list.add(video);
        video.setObjectid(45L);
        video.setLatitude("30.2738");
        video.setLongitude("120.1418");
        videoServiceImpl.updateGeoList(list);
        return Result.success();
    }


    //-------------------------------------------公共视频----------------end----------------------------------
}
