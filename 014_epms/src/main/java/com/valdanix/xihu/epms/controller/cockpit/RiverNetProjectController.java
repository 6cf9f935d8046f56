/*
 * Exposes the river-network permit map's data as GET endpoints under /riverNetProject, one per
 * panel action: the right-side project list, left-side statistics, approval and area summaries,
 * and per-project detail, bills, pictures and steel-bridge info. Each method binds query
 * parameters and passes them straight to RiverNetProjectService, returning that service's Result
 * unchanged. The controller holds no logic or state of its own apart from the injected service.
 */
package com.valdanix.xihu.epms.controller.cockpit;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.NameValueDTO;
import com.valdanix.xihu.epms.api.dto.request.rivernet.RightListRequest;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.AreaOverviewDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.BillDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.RiverNetLicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.RiverNetProjectDetailDTO;
import com.valdanix.xihu.epms.service.RiverNetProjectService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/riverNetProject")
@Api(tags = "河网水系--涉河许可专题图")
public class RiverNetProjectController {

    /**
     * Single injected service shared by every endpoint; all data and error handling come from it.
     */
    @Resource
    private RiverNetProjectService riverNetProjectService;

    @ApiOperation("右侧项目列表")
    @GetMapping("projectList")
    public Result<List<RiverNetLicProjectDTO>> projectList(RightListRequest req) {
        // Spring binds the query string into RightListRequest; only start time, end time and type
        // are forwarded, in that order.
        return riverNetProjectService.projectList(req.getStartTime(), req.getEndTime(), req.getType());
    }



    @ApiOperation("左侧基础统计")
    @GetMapping("basicStatistic")
    public Result<List<NameValueDTO>> basicStatistic() {
        // Takes no parameters, so the result depends only on what the service reads.
        return riverNetProjectService.basicStatistic();
    }

    @ApiOperation("左侧审批情况")
    @GetMapping("approveInfo")
    public Result<List<NameValueDTO>> approveInfo() {
        return riverNetProjectService.approveInfo();
    }

    @ApiOperation("左侧区域总览")
    @GetMapping("areaOverview")
    @ApiImplicitParam(name = "type", value = "类型 1：已审批 2：未审批", required = true)
    public Result<AreaOverviewDTO> areaOverview(Integer type) {
        // Per the parameter note, 1 means approved and 2 not approved; the controller forwards the
        // value as given.
        return riverNetProjectService.areaOverview(type);
    }

    @ApiOperation("点击后左侧基础信息")
    @GetMapping("projectDetail")
    @ApiImplicitParam(name = "id", value = "项目id", required = true)
    public Result<RiverNetProjectDetailDTO> projectDetail(Long id) {
        // Project id selects the record whose basic info fills the left panel after a click.
        return riverNetProjectService.projectDetail(id);
    }

    @ApiOperation("点击后左侧单子列表")
    @GetMapping("billList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "項目id", required = true),
            @ApiImplicitParam(name = "type", value = "类型 1：检查单 2：联系单", required = true)})
    public Result<List<BillDTO>> billList(Long id, Integer type) {
        // Both values are forwarded together: id picks the project, and type chooses the bill kind
        // (1 checklist, 2 contact sheet).
        return riverNetProjectService.billList(id, type);
    }

    @ApiOperation("点击后右侧图片信息")
    @GetMapping("picList")
    @ApiImplicitParam(name = "id", value = "项目id", required = true)
    public Result<List<PicSpacePage>> picList(Long id) {
        // Returns the project's pictures for the right panel, keyed by the same project id as the
        // detail call.
        return riverNetProjectService.picList(id);
    }

    @ApiOperation("鼠标移动显示钢便桥信息")
    @GetMapping("easyBridge")
    @ApiImplicitParam(name = "id", value = "钢便桥id", required = true)
    public Result<SteelEasyBridgeDTO> easyBridge(Long id) {
        // Id here is a steel-bridge id, not a project id, used for mouse-over display.
        return riverNetProjectService.easyBridge(id);
    }



}
