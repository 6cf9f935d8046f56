/*
 * Service contract for basic river facility information over MyBatis-Plus CRUD for
 * RiverFacilitiesInfo. A single save method covers both create and edit, and a detail can be
 * fetched by record id or by river id. Paged and full listings share one page request, export uses
 * its own request and view types, and importData takes an uploaded multipart file.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFacilitiesInfo;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacilitiesInfoSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacInfoPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.basicinfo.dto.vo.RiverFacInfoExportVo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 河道设施基本信息 服务类
 * </p>
 */
public interface RiverFacilitiesInfoService extends IService<RiverFacilitiesInfo> {

    /**
     * 新增/编辑
     */
    RiverFacilitiesInfoDetail save(RiverFacilitiesInfoSaveRequest saveRequest);

    /**
     * 删除
     */
    boolean delete(Long id);

    /**
     * 批量删除
     */
    boolean batchDelete(List<Long> ids);

    /**
     * 详情
     */
    RiverFacilitiesInfoDetail detailById(Long id);

    /**
     * 河道设施详情
     */
    RiverFacilitiesInfoDetail detailByRiver(Long riverId);

    /**
     * 分页查询
     */
    Page<RiverFacInfoPage> page(RiverFacInfoPageRequest queryRequest);

    /**
     * 全部列表
     */
    List<RiverFacInfoPage> list(RiverFacInfoPageRequest queryRequest);

    /**
     *  导出列表
     */
    List<RiverFacInfoExportVo> exportList(RiverFacInfoExportRequest exportRequest);

    /**
     * Takes the raw uploaded file rather than parsed rows, and its int is the only value it
     * returns to the caller.
     */
    int importData(MultipartFile file);
}
