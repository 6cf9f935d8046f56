package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicInspectionPageRequest;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionDTO;
import com.valdanix.xihu.epms.dao.entity.LicInspection;

import java.util.List;
import java.util.Map;

/**
 * Inspection records. list, page and findOne return Result-wrapped data, while export and word
 * return bare values, so the callers of those two get no Result status.
 */
public interface LicInspectionService extends IService<LicInspection> {

    /**
     * 巡视记录列表
     *
     * @param pageDTO 查询条件
     * @return
     */
    Result<List<LicInspectionDTO>> list(LicInspectionPageRequest pageDTO);

    /**
     * 巡视记录分页列表
     *
     * @param pageDTO 查询条件
     * @return
     */
    Result<Page<LicInspectionDTO>> page(LicInspectionPageRequest pageDTO);

    /**
     * 导出
     *
     * @param pageDTO
     * @return
     */
    List<LicInspectionDTO> export(LicInspectionPageRequest pageDTO);

    /**
     * 找寻巡视记录
     *
     * @param id id
     * @return Result<LicInspectionDTO>
     */
    Result<LicInspectionDTO> findOne(Long id);


    /**
     * 导出word
     *
     * @param id id
     * @return map
     */
    Map<String,Object> word(Long id);


}
