/*
 * Handles warning-publish records kept by a remote warning-publish API and enriches them with
 * local hydrology-station data and staff names. Save and delete map the request onto the remote
 * DTO and forward it. Detail and page take the remote results and add the station's id, code and
 * name from HydrologyStationService. They also turn comma-separated receiver staff ids into
 * comma-separated names. Every remote call is checked the same way: a result code of 0 is turned
 * into a UnifiedException, and any other code lets processing continue.
 */
package com.valdanix.xihu.hms.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.OrgStaffApi;
import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.rpc.WarningPublishApi;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.WarningPublishPageRequest;
import com.valdanix.xihu.hms.api.dto.request.WarningPublishSaveRequest;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.service.HydrologyStationService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 预警发布
 */
@RestController
@RequestMapping("/earlyWarningPublish")
@Api(tags = "预警发布")
public class EarlyWarningPublishController {

    private static final Logger log = LoggerFactory.getLogger(EarlyWarningPublishController.class);

    /**
     * Remote store for the warning-publish records; every endpoint in this controller reads or
     * writes through it.
     */
    @Resource
    private WarningPublishApi warningPublishApi;
    @Resource
    private HydrologyStationService hydrologyStationService;
    /**
     * Used only by detail, to resolve the receiver ids of a single record in one call.
     */
    @Resource
    private OrgStaffApi orgStaffApi;
    /**
     * Used only by page, which loads the whole staff list once instead of looking up each row.
     */
    @Resource
    private OrgStaffFeignClient orgStaffFeignClient;


    /**
     * 预警发布保存
     */
    @PostMapping("save")
    @ApiOperation(value = "保存")
    @OperationLog(action = "预警发布-保存")
    public Result<Long> save(@RequestBody @Valid WarningPublishSaveRequest req) {
        WarningPublishDTO dto = new WarningPublishDTO();
        BeanUtils.copyProperties(req, dto);
        // These sets run after copyProperties so they override anything it copied. hydId and
        // hydType become the remote entityId and entityType, and publishType is sent in its
        // toString form.
        dto.setPublishTypes(req.getPublishType().toString());
        dto.setEntityId(req.getHydId());
        dto.setEntityType(req.getHydType());
        Result<Long> rs = warningPublishApi.save(dto);
        // Code 0 is treated as failure here; any other code returns the remote result, including
        // its new id, unchanged.
        if (rs.getCode() == 0) {
            throw new UnifiedException("保存失败！");
        }

        return rs;
    }


    /**
     * 删除
     */
    @PostMapping("delete")
    @ApiOperation(value = "删除")
    @OperationLog(action = "预警发布-删除")
    public Result<Boolean> delete(@RequestParam Long id) {

        // Deletion is handled entirely by the remote API, under the same code-0 failure rule as
        // save.
        Result<Boolean> r = warningPublishApi.delete(id);
        if (r.getCode() == 0) {
            throw new UnifiedException("删除失败！");
        }

        return r;
    }


    /**
     * 批量删除
     */
    @PostMapping("batchDelete")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "预警发布-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request) {
        // Ids are deleted one call at a time, in list order. The first failing call throws and
        // ends the loop, and deletions already made by earlier calls are not undone here.
        for (Long id : request.getIds()) {
            Result<Boolean> r = warningPublishApi.delete(id);
            if (r.getCode() == 0) {
                throw new UnifiedException("删除失败！");
            }
        }
        // Returns a new success result with no data rather than any of the remote results.
        return Result.success();
    }


    /**
     * 详情
     */
    @PostMapping("detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "预警发布-详情")
    public Result<com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO> detail(@RequestParam Long id) {
        // The response type is the hms-side DTO. It is built field by field from the remote record
        // plus the local station, not copied.
        com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO rs = new com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO();
        Result<WarningPublishDTO> data = warningPublishApi.detail(id);
        // A missing payload is rejected just like a code-0 result, so the lines below can call
        // data.getData() without checking it.
        if (data.getCode() == 0 || data.getData() == null) {
            throw new UnifiedException("获取详情失败");
        }

        log.info(data.toString());

        // The record's entityId is treated as a local HydrologyStation primary key. If no station
        // has that key, the whole request fails instead of returning a partial record.
        HydrologyStation hydrologyStation = hydrologyStationService.getBaseMapper().selectById(data.getData().getEntityId());
        log.info(String.valueOf(hydrologyStation));
        if (hydrologyStation == null) {
            throw new UnifiedException("站点不存在！");
        }
        rs.setHydId(hydrologyStation.getId());
        rs.setHydCode(hydrologyStation.getCode());
        rs.setHydName(hydrologyStation.getName());
        // The type comes from the remote record, not from the station row.
        rs.setHydType(data.getData().getEntityType());

        rs.setIsOpen(data.getData().getIsOpen());
        rs.setId(data.getData().getId());
        rs.setPublishType(data.getData().getPublishTypes());
        rs.setReceiveStaffIds(data.getData().getReceiveStaffIds());


        rs.setWarningType(data.getData().getWarningType());

        // Example: "3,7" becomes the ids [3, 7], which are resolved in one listByIds call. If the
        // ids are null or empty, receiveStaffNames stays unset.
        if (!StringUtils.isEmpty(rs.getReceiveStaffIds())) {
            String[] staffIdsStr = rs.getReceiveStaffIds().split(",");
            Long[] staffIds = new Long[staffIdsStr.length];
            for (int i = 0; i < staffIdsStr.length; i++) {
                staffIds[i] = Long.valueOf(staffIdsStr[i]);
            }
            Result<List<OrgStaffDTO>> listResult = orgStaffApi.listByIds(staffIds);
            log.info(listResult.toString());
            if (listResult.getCode() == 0) {
                throw new UnifiedException("人员获取失败！");
            }
            StringBuffer sb = new StringBuffer();
            // Names are appended in the order listByIds returns them. Ids with no matching staff
            // simply add nothing, and an empty result leaves the names unset.
            if (!CollectionUtils.isEmpty(listResult.getData())) {

                listResult.getData().forEach(t -> {
                    sb.append(t.getName());
                    sb.append(",");
                });
                // Drops the trailing separator, so the names "A" and "B" give "A,B," and then
                // "A,B".
                rs.setReceiveStaffNames(sb.substring(0, sb.length() - 1));
            }
        }


        return Result.success(rs);
    }


    /**
     * 分页
     */
    @GetMapping("page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "预警发布-分页")
    public Result<Page<com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO>> page(WarningPublishPageRequest req) {

        // Builds a new page from the remote one. Paging metadata is copied as is, and the records
        // are rebuilt with station and staff data.
        Page<com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO> rs = new Page<>();
        List<com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO> dtos = new ArrayList<>();
        // The list is attached before it is filled. The forEach below adds to this same list, so
        // rs sees every row added.
        rs.setRecords(dtos);
        com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest pageRequest = new com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest();
        // Setting entityType before copyProperties only helps if req has no readable property of
        // the same name, because copyProperties would overwrite it.
        pageRequest.setEntityType(req.getHydType());
        BeanUtils.copyProperties(req, pageRequest);
        Result<Page<WarningPublishDTO>> data = warningPublishApi.page(pageRequest);

        if (data.getCode() == 0 || data.getData() == null) {
            throw new UnifiedException("获取预警发布数据失败～");
        }
        // The total comes from the remote page. Rows dropped below for an unknown station are
        // still counted in it.
        rs.setTotal(data.getData().getTotal());
        rs.setCurrent(data.getData().getCurrent());
        rs.setSize(data.getData().getSize());

        // hydType 2 and 3 each choose their own label. Every other value, including 1, falls back
        // to the default label, and that label decides which stations listAll loads.
        String monitorType = "雨量";
        if (req.getHydType() == 2) {
            monitorType = "水位";
        } else if (req.getHydType() == 3) {
            monitorType = "流量";
        }

        List<HydrologyStation> hydrologyStations = hydrologyStationService.listAll(monitorType);
        Map<Long, HydrologyStation> hydrologyStationMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            // Collectors.toMap throws on duplicate keys, so two stations with the same id would
            // make the request fail.
            hydrologyStationMap.putAll(hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t)));
        }

        // Called with an empty request, which loads the whole staff list once. Each row then looks
        // up its names in the map instead of making a remote call per row.
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        log.info(staffResult.toString());
        if (staffResult.getCode() == 0) {
            throw new UnifiedException("获取人员失败！");
        }
        List<OrgStaffDTO> staffDTOS = staffResult.getData();

        Map<Long, OrgStaffDTO> orgStaffDTOMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(staffDTOS)) {
            orgStaffDTOMap.putAll(staffDTOS.stream().collect(Collectors.toMap(OrgStaffDTO::getId, t -> t)));
        }


        if (!CollectionUtils.isEmpty(data.getData().getRecords())) {
            data.getData().getRecords().forEach(t -> {
                com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO dto = new com.valdanix.xihu.hms.api.dto.response.WarningPublishDTO();
                // A record whose entityId is not in the loaded station map is left out of the
                // returned page.
                HydrologyStation h = hydrologyStationMap.get(t.getEntityId());
                if (h != null) {
                    // The station fields are set after the bean copy, so they override any
                    // same-named values copied from the remote record.
                    BeanUtils.copyProperties(t, dto);
                    dto.setHydId(h.getId());
                    dto.setHydType(t.getEntityType());
                    dto.setHydName(h.getName());
                    dto.setHydCode(h.getCode());

                    StringBuffer sb = new StringBuffer();
                    dto.setPublishType(t.getPublishTypes());
                    // A null or empty receiveStaffIds leaves receiveStaffNames unset. Ids with no matching
                    // staff are skipped, and if none match, the names become an empty string.
                    if (!StringUtils.isEmpty(t.getReceiveStaffIds())) {
                        String[] idsStr = t.getReceiveStaffIds().split(",");
                        for (String id : idsStr) {
                            OrgStaffDTO staffDTO = orgStaffDTOMap.get(Long.valueOf(id));
                            if (staffDTO != null) {
                                sb.append(staffDTO.getName());
                                sb.append(",");
                            }

                        }
                        if (sb.length() > 0) {
                            // Example: ids "5,9" where only 5 matches give "Name5," and then
                            // "Name5".
                            dto.setReceiveStaffNames(sb.substring(0, sb.length() - 1));
                        } else {
                            dto.setReceiveStaffNames("");
                        }
                    }
                    dtos.add(dto);
                }
            });
        }

        return Result.success(rs);
    }

}
