/*
 * Declares sampling point operations: create, update and delete points, page or list them with one
 * request type, read details, query rows filtered by area and station name, import from an
 * uploaded Excel file, and build name-value pairs. Generic CRUD comes from IService; save and
 * update overload the inherited ones by parameter type, and delete takes a Set so duplicate ids
 * collapse before the call.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.SamplingPoint;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.SamplingPointPageReq;
import com.valdanix.xihu.basicinfo.dto.request.SamplingPointSaveReq;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointDetailRes;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointExcelDTO;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointPageRes;

import java.util.List;
import java.util.Set;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 地点信息采样点基础表 服务类
 * </p>
 */

public interface SamplingPointService extends IService<SamplingPoint> {

    /**
     * 新增取样点信息
     * @param req
     * @return
     */
    Boolean save(SamplingPointSaveReq req);

    /**
     * 修改取样点信息
     * @param req
     * @return
     */
    Boolean update(SamplingPointSaveReq req);

    /**
     * 删除点位信息
     * @return
     */
    Boolean delete(Set<Long> ids);

    /**
     * 分页查询
     * @param page
     * @param req
     * @return
     */
    IPage<SamplingPointPageRes> page(Page page, SamplingPointPageReq req);

    /**
     * 查询列表
     * @param req
     * @return
     */
    List<SamplingPointPageRes> selectList(SamplingPointPageReq req);

    /**
     * Returns SamplingPointDetailRes, a type distinct from the SamplingPointPageRes rows used by
     * page and selectList.
     */
    SamplingPointDetailRes detail(Long id);

    /**
     * Takes two plain String filters instead of a request object and returns SamplingPointExcelDTO
     * rows.
     */
    List<SamplingPointExcelDTO> queryList(String areaName, String stationName);

    /**
     * 导入Excel
     * @param file
     * @return
     */
    int importExcel(MultipartFile file);

    /**
     * Returns NameValueDTO pairs, the same type RiverService.waterCountStatistics returns.
     */
    List<NameValueDTO> querySelList();
}
