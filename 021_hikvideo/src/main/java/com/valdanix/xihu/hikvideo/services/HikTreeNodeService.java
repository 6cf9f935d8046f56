/*
 * Builds in-memory trees from the gateway's flat region and camera lists. Every region, then every
 * camera, is fetched page by page through HikVideoService until a page comes back empty; a null or
 * unsuccessful reply aborts with HikAccessException. A region is linked under the node whose
 * indexCode equals its parentIndexCode, starting from the region whose parent code is -1, and a
 * camera goes under the region whose indexCode equals its unitIndexCode. Nothing is cached, so
 * each tree call fetches everything again.
 */
package com.valdanix.xihu.hikvideo.services;

import com.alibaba.fastjson.TypeReference;
import com.valdanix.xihu.hikvideo.dto.TreeNode;
import com.valdanix.xihu.hikvideo.dto.request.CameraResouceRequest;
import com.valdanix.xihu.hikvideo.dto.request.RegionsRequest;
import com.valdanix.xihu.hikvideo.dto.response.CameraResource;
import com.valdanix.xihu.hikvideo.dto.response.HikPage;
import com.valdanix.xihu.hikvideo.dto.response.HikResponse;
import com.valdanix.xihu.hikvideo.dto.response.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HikTreeNodeService {
    /**
     * Page sizes sent on each listing request; a page shorter than this does not end paging, only
     * an empty page does.
     */
    private final static int REGIONS_PAGE_SIZE = 100;
    private final static int CAMERA_PAGE_SIZE = 100;
    /**
     * Parent code that marks the root region.
     */
    private final static String ROOT_PARENT_INDEX_CODE = "-1";
    private final static Logger log = LoggerFactory.getLogger(HikTreeNodeService.class);

    @Autowired
    private HikVideoService hikVideoService;

    /**
     * 获取区域树
     *
     * @return 区域树结构
     */
    public TreeNode<Region> getRegionTree() throws HikAccessException {
        List<Region> allRegions = getAllRegions();
        // Null when there are no regions or none has the root parent code; the caller then gets a
        // null tree, not an error.
        Region rootRegion = getRoot(allRegions);
        if (rootRegion == null) {
            log.warn("构建海康区域树时未找到根节点区域");
            return null;
        }
        TreeNode<Region> root = new TreeNode<>();
        root.setData(rootRegion);
        // Regions whose parent chain does not lead to this root are never attached.
        buildRegionTree(root, allRegions);
        return root;
    }

    public TreeNode getResourceTree() throws HikAccessException {
        TreeNode<Region> root = getRegionTree();
        // A null region tree returns here before any camera page is requested.
        if (root == null) {
            return null;
        }
        List<CameraResource> allCameraResources = getAllCameras();
        // 将监测点资源添加到区域树中
        addCamerasToRegionTree(root, allCameraResources);
        return root;
    }

    private void addCamerasToRegionTree(TreeNode<Region> parent, List<CameraResource> allCameraResources) {
        // 递归添加子结点中的摄像机资源
        List<TreeNode> children = parent.getChildren();
        // Children are walked before this node's cameras are appended, so the recursion only
        // reaches region nodes, never the camera nodes added below.
        if (children != null) {
            children.stream().forEach(childRegion -> addCamerasToRegionTree(childRegion, allCameraResources));
        }
        // Every camera is scanned at every region, so cost grows with regions times cameras; a
        // camera whose unitIndexCode matches no region in the tree is dropped.
        allCameraResources.stream()
                .filter(resource -> resource.getUnitIndexCode().equals(parent.getData().getIndexCode()))
                .forEach(resource -> {
                    TreeNode<CameraResource> cameraNode = new TreeNode<>();
                    cameraNode.setData(resource);
                    parent.addChild(cameraNode);
                });
    }

    /**
     * Attaches children depth first, scanning the full list at each node; each child's subtree is
     * built before its next sibling is added. Example: regions A(-1), B(A), C(B) put B under A,
     * then C under B.
     */
    private void buildRegionTree(TreeNode<Region> parent, List<Region> allRegions) {
        // 查找所有直接父结点为当前节点的区域
        List<Region> directChildren = allRegions.stream()
                .filter(region -> region.getParentIndexCode().equals(parent.getData().getIndexCode()))
                .collect(Collectors.toList());
        directChildren.forEach(child -> {
            TreeNode<Region> childNode = new TreeNode<>();
            childNode.setData(child);
            parent.addChild(childNode);
            buildRegionTree(childNode, allRegions);
        });
    }

    /**
     * Example: 250 regions at 100 per page return 100, 100, 50 and then an empty page, so four
     * requests yield 250 regions.
     */
    public List<Region> getAllRegions() throws HikAccessException {
        int pageNo = 1;
        List<Region> results = new ArrayList<>();
        List<Region> regionPage = getRegions(pageNo);
        while (!regionPage.isEmpty()) {
            results.addAll(regionPage);
            pageNo++;
            regionPage = getRegions(pageNo);
        }
        return results;
    }

    private List<Region> getRegions(int pageNo) throws HikAccessException {
        RegionsRequest regionRequest = buildRegionsRequest(pageNo);
        HikResponse<HikPage<Region>> regionsResponse = this.hikVideoService.doPost(regionRequest,
                new TypeReference<HikPage<Region>>() {
                });
        // A null parsed reply becomes an error with no code details; an unsuccessful one carries
        // the gateway's code and msg.
        if (regionsResponse == null) {
            throw new HikAccessException("获取区域列表时发生错误");
        }
        if (!regionsResponse.isSuccess()) {
            throw new HikAccessException("获取区域列表时发生错误", regionsResponse.getCode(), regionsResponse.getMsg());
        }
        HikPage<Region> regionsPage = regionsResponse.getData();
        // A missing data field counts as an empty page, which ends the paging loop.
        return regionsPage == null ? Collections.emptyList() : regionsPage.getList();
    }

    private Region getRoot(List<Region> regions) {
        if (regions.isEmpty()) {
            return null;
        }
        // The first region is checked directly before the scan; otherwise the first region with
        // parent code -1 wins, or null if none has it.
        if (regions.get(0).getParentIndexCode().equals(ROOT_PARENT_INDEX_CODE)) {
            return regions.get(0);
        }
        return regions.stream()
                .filter(region -> region.getParentIndexCode().equals(ROOT_PARENT_INDEX_CODE))
                .findFirst()
                .orElse(null);
    }

    /**
     * Only the page number varies between region requests; the size stays REGIONS_PAGE_SIZE.
     */
    private RegionsRequest buildRegionsRequest(int pageNo) {
        RegionsRequest request = new RegionsRequest();
        request.setPageNo(pageNo);
        request.setPageSize(REGIONS_PAGE_SIZE);
        return request;
    }

    private List<CameraResource> getAllCameras() throws HikAccessException {
        int pageNo = 1;
        List<CameraResource> resources = new ArrayList<>();
        List<CameraResource> resourcePage = getCameraPage(pageNo);
        // Same empty-page stop rule as for regions, with an added guard for a null page list.
        while (resourcePage != null && !resourcePage.isEmpty()) {
            resources.addAll(resourcePage);
            pageNo++;
            resourcePage = getCameraPage(pageNo);
        }
        return resources;
    }

    private List<CameraResource> getCameraPage(int pageNo) throws HikAccessException {
        CameraResouceRequest resourceRequest = buildCameraResourceRequest(pageNo);
        HikResponse<HikPage<CameraResource>> cameraPageResponse = this.hikVideoService.doPost(resourceRequest,
                new TypeReference<HikPage<CameraResource>>() {
                });
        if (cameraPageResponse == null) {
            throw new HikAccessException("获取监测点列表时发生错误");
        }
        if (!cameraPageResponse.isSuccess()) {
            throw new HikAccessException("获取监测点列表时发生错误", cameraPageResponse.getCode(), cameraPageResponse.getMsg());
        }
        HikPage<CameraResource> cameraPage = cameraPageResponse.getData();
        return cameraPage == null ? Collections.emptyList() : cameraPage.getList();
    }

    private CameraResouceRequest buildCameraResourceRequest(int pageNo) {
        CameraResouceRequest cameraResourceRequest = new CameraResouceRequest();
        cameraResourceRequest.setPageNo(pageNo);
        cameraResourceRequest.setPageSize(CAMERA_PAGE_SIZE);
        return cameraResourceRequest;
    }
}
