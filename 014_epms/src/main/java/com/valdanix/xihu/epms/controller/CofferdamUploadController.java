/*
 * Handles field reports about cofferdams: new-build and demolition submissions, report detail and
 * paging, and auditing. Submission and "my" paging read the token header and, when it is
 * non-empty, resolve it through StaffHelper so the staff id is set on the request before the
 * upload service runs. Audit loads the report and records the auditor and time on it. It then lets
 * the upload service apply the decision. When the service returns a positive cofferdam id and the
 * report has coordinates, it writes a point geometry for that cofferdam through CofferdamService,
 * in the same way as CofferdamController.save.
 */
package com.valdanix.xihu.epms.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadAddRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadAuditRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadDemolitionRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadPageRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamUploadDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamUploadPageDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.CofferdamUpload;
import com.valdanix.xihu.epms.helper.StaffHelper;
import com.valdanix.xihu.epms.service.CofferdamService;
import com.valdanix.xihu.epms.service.CofferdamUploadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.HashMap;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cofferdamUpload")
@Api(tags = "围堰上报")
public class CofferdamUploadController {

    @Resource
    private CofferdamUploadService cofferdamUploadService;

    /**
     * Needed only by audit, to write the geometry of the cofferdam that an approved report yields.
     */
    @Resource
    private CofferdamService cofferdamService;


    @ApiOperation(value = "新增上报保存(提交)")
    @PostMapping("addSave")
    public Result<Long> addSave(@RequestBody @Valid CofferdamUploadAddRequest req, @RequestHeader("token") String token) {
        if (!StringUtils.isEmpty(token)) {
            OrgStaffDetail staff = StaffHelper.getStaff(token);
            req.setStaffId(staff.getId());
        }
        return Result.success(cofferdamUploadService.addSave(req));
    }

    @ApiOperation(value = "拆除上报保存")
    @PostMapping("demolitionSave")
    public Result<Long> demolitionSave(@RequestBody @Valid CofferdamUploadDemolitionRequest req, @RequestHeader("token") String token) {
        if (!StringUtils.isEmpty(token)) {
            OrgStaffDetail staff = StaffHelper.getStaff(token);
            req.setStaffId(staff.getId());
        }
        return Result.success(cofferdamUploadService.demolitionSave(req));
    }


    @ApiOperation(value = "上报详情")
    @GetMapping("detail")
    public Result<CofferdamUploadDTO> detail(@RequestParam("id") Long id) {
        return Result.success(cofferdamUploadService.detail(id));
    }

    @ApiOperation(value = "我的上报分页")
    @GetMapping("myPage")
    public Result<Page<CofferdamUploadPageDTO>> myPage(CofferdamUploadPageRequest req, @RequestHeader("token") String token) {
        if (!StringUtils.isEmpty(token)) {
            OrgStaffDetail staff = StaffHelper.getStaff(token);
            req.setStaffId(staff.getId());
        }
        return Result.success(cofferdamUploadService.page(req));
    }

    @ApiOperation(value = "上报分页")
    @GetMapping("addPage")
    public Result<Page<CofferdamUploadPageDTO>> Page(CofferdamUploadPageRequest req) {
        return Result.success(cofferdamUploadService.page(req));
    }

    @ApiOperation(value = "审核")
    @PostMapping("audit")
    public Result<Boolean> audit(@RequestBody @Valid CofferdamUploadAuditRequest req, @RequestHeader(value = "token", required = false) String token) {
        CofferdamUpload cofferdamUpload = cofferdamUploadService.getById(req.getCofferdamUploadId());
        if (cofferdamUpload == null) {
            throw new UnifiedException("不存在的围堰上报～");
        }

        // The auditor id defaults to 1 and is replaced by the caller's staff id when a non-empty
        // token is sent.
        cofferdamUpload.setAuditId(1L);
        if (!StringUtils.isEmpty(token)) {
            OrgStaffDetail staff = StaffHelper.getStaff(token);
            cofferdamUpload.setAuditId(staff.getId());
        }
        // Auditor and time are set before the service call, so the service receives them on the
        // entity it processes.
        cofferdamUpload.setAuditTime(LocalDateTime.now());

        // The service gets the adopted flag and the loaded report, and returns a cofferdam id; the
        // geometry is written only when that id is above zero.
        Long cofferdamId = cofferdamUploadService.audit(req.getAdopted(), cofferdamUpload);

        if (cofferdamId > 0 && !StringUtils.isEmpty(cofferdamUpload.getLatitude()) && !StringUtils.isEmpty(cofferdamUpload.getLongitude())) {
            GeoModel<GeoSinPoint> geoModel = new GeoModel();
            GeoSinPoint point = new GeoSinPoint();
            // As in CofferdamController.save, longitude becomes X and latitude Y, and a
            // non-numeric string throws at this point.
            point.setX(new BigDecimal(cofferdamUpload.getLongitude()).doubleValue());
            point.setY(new BigDecimal(cofferdamUpload.getLatitude()).doubleValue());
            point.setWkid(4326);
            geoModel.setObjectId(cofferdamId);
            geoModel.setGeometry(point);
            cofferdamService.updateGeo(geoModel, new HashMap<>());
        }

        return Result.success(true);
    }
}
