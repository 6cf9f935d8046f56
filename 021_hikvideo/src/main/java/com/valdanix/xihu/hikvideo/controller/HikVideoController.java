/*
 * Exposes POST endpoints under /hik that hand a request object to HikVideoService and return the
 * parsed gateway reply. Each request type supplies its own gateway path, and the Class or
 * TypeReference argument tells HikVideoService which type to parse into the reply's data field.
 * The two tree endpoints go through HikTreeNodeService instead, which pages through regions and
 * cameras and assembles them in memory. Most endpoints carry an OperationLog action label.
 */
package com.valdanix.xihu.hikvideo.controller;

import com.alibaba.fastjson.TypeReference;
import com.valdanix.xihu.hikvideo.dto.TreeNode;
import com.valdanix.xihu.hikvideo.dto.request.CameraDetailRequest;
import com.valdanix.xihu.hikvideo.dto.request.CameraResouceRequest;
import com.valdanix.xihu.hikvideo.dto.request.PlaybackRequest;
import com.valdanix.xihu.hikvideo.dto.request.PreviewUrlRequest;
import com.valdanix.xihu.hikvideo.dto.request.PreviewUrlRequestV2;
import com.valdanix.xihu.hikvideo.dto.request.PtzControlRequest;
import com.valdanix.xihu.hikvideo.dto.request.RegionCamerasRequest;
import com.valdanix.xihu.hikvideo.dto.request.RegionsRequest;
import com.valdanix.xihu.hikvideo.dto.request.RootRegionRequest;
import com.valdanix.xihu.hikvideo.dto.request.SubRegionsRequest;
import com.valdanix.xihu.hikvideo.dto.response.CameraResource;
import com.valdanix.xihu.hikvideo.dto.response.HikPage;
import com.valdanix.xihu.hikvideo.dto.response.HikResponse;
import com.valdanix.xihu.hikvideo.dto.response.Playback;
import com.valdanix.xihu.hikvideo.dto.response.PreviewURL;
import com.valdanix.xihu.hikvideo.dto.response.Region;
import com.valdanix.xihu.hikvideo.services.HikAccessException;
import com.valdanix.xihu.hikvideo.services.HikTreeNodeService;
import com.valdanix.xihu.hikvideo.services.HikVideoService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hik")
public class HikVideoController {

    @Resource
    private HikVideoService hikVideoService;
    @Resource
    private HikTreeNodeService treeNodeService;

    /**
     * 获取取流URL
     *
     * @param request 请求参数
     * @return 取流URL
     */
    @PostMapping("/cameras/previewurl")
    @OperationLog(action = "西湖海康视频接口-获取监控点预览取流URL")
    public HikResponse<PreviewURL> getPreviewUrl(@RequestBody PreviewUrlRequest request) {
        // The body is bound from JSON and serialized again for the gateway; PreviewUrlRequest
        // fixes the path, and PreviewURL is the type parsed into the data field.
        return this.hikVideoService.doPost(request, PreviewURL.class);
    }

    /**
     * 预览取流URL
     *
     * @param request 请求参数
     * @return 取流URL
     */
    @PostMapping("/cameras/previewurlV2")
    @OperationLog(action = "西湖海康视频接口-获取监控点预览取流URL")
    public HikResponse<PreviewURL> getPreviewUrlV2(@RequestBody PreviewUrlRequestV2 request) {
        // Same reply type as the first preview endpoint; only the gateway path differs, because
        // PreviewUrlRequestV2 inherits every field and overrides just getRequestUrl.
        return this.hikVideoService.doPost(request, PreviewURL.class);
    }

    @PostMapping("/resource/cameras")
    @OperationLog(action = "西湖海康视频接口-分页获取监控点资源")
    public HikResponse<HikPage<CameraResource>> getCameraResources(@RequestBody CameraResouceRequest request) {
        // An anonymous TypeReference subclass keeps the nested argument CameraResource at runtime,
        // which a plain Class cannot carry, so page items parse as CameraResource instead of
        // generic JSON objects.
        return this.hikVideoService.doPost(request, new TypeReference<HikPage<CameraResource>>() {
        });
    }

    @PostMapping("/cameras/{cameraIndexCode}")
    @OperationLog(action = "西湖海康视频接口-根据编号获取监控点详细信息")
    public HikResponse<CameraResource> getCameraDetail(@PathVariable("cameraIndexCode") String cameraIndexCode) {
        // The camera code comes from the URL path, not a JSON body, so the request object is built
        // here before delegating.
        CameraDetailRequest request = new CameraDetailRequest();
        request.setCameraIndexCode(cameraIndexCode);
        return this.hikVideoService.doPost(request, CameraResource.class);
    }

    @PostMapping("/regions/cameras")
    @OperationLog(action = "西湖海康视频接口-根据区域编号获取下级监控点列表")
    public HikResponse<HikPage<CameraResource>> getRegionCameras(@RequestBody RegionCamerasRequest request) {
        return this.hikVideoService.doPost(request, new TypeReference<HikPage<CameraResource>>() {
        });
    }

    @PostMapping("/ptz/controlling")
    @OperationLog(action = "西湖海康视频接口-根据监控点编号进行云台操作")
    public HikResponse<String> ptzControll(@RequestBody PtzControlRequest request){
        // The reply's data field is parsed as a plain String.
        return this.hikVideoService.doPost(request,String.class);
    }

    @PostMapping("/root_region")
    public HikResponse<Region> rootRegion(@RequestBody RootRegionRequest request) {
        // Unlike the paged region endpoints, the reply parses into a single Region.
        return this.hikVideoService.doPost(request, Region.class);
    }

    @PostMapping("/regions")
    @OperationLog(action = "西湖海康视频接口-分页获取区域列表")
    public HikResponse<HikPage<Region>> getRegions(@RequestBody RegionsRequest request) {
        return this.hikVideoService.doPost(request, new TypeReference<HikPage<Region>>() {
        });
    }

    @PostMapping("/sub_regions")
    @OperationLog(action = "西湖海康视频接口-根据区域编号获取下一级区域列表")
    public HikResponse<HikPage<Region>> getRegions(@RequestBody SubRegionsRequest request) {
        return this.hikVideoService.doPost(request, new TypeReference<HikPage<Region>>() {
        });
    }

    @PostMapping("/region_tree")
    @OperationLog(action = "西湖海康视频接口-获取完整的区域树结构(不包含监控点)")
    public HikResponse<TreeNode<Region>> getRegionTree() throws HikAccessException {
        // A failed region page throws HikAccessException out of the controller, and a tree with no
        // root region arrives here as null.
        TreeNode<Region> regionTree = this.treeNodeService.getRegionTree();
        return HikResponse.result(regionTree);
    }

    @PostMapping("/resource_tree")
    @OperationLog(action = "西湖海康视频接口-获取资源树结构（包括区域和监测点）")
    public HikResponse<TreeNode> getResourceTree() throws HikAccessException {
        // Raw TreeNode because the tree mixes Region nodes with CameraResource leaf nodes.
        TreeNode regionTree = this.treeNodeService.getResourceTree();
        return HikResponse.result(regionTree);
    }

    @PostMapping("/cameras/playback_urls")
    @OperationLog(action = "西湖海康视频接口-获取监控点回放取流URL")
    public HikResponse<Playback> playbackUrls(@RequestBody PlaybackRequest request) {
        return this.hikVideoService.doPost(request, Playback.class);
    }

}
