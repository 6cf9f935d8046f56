/*
 * Declares material operations on top of MyBatis-Plus IService<Material>: queries, saving,
 * deletion, spreadsheet import and template export. Unlike the warehouse and inventory services,
 * single and batch deletion take a warehouse id alongside the material ids.
 */
package com.valdanix.xihu.mwms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestSaveDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialImportDTO;
import com.valdanix.xihu.mwms.dao.entity.Material;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface MaterialService extends IService<Material> {

    Page<MaterialDTO> page(MaterialRequestDTO paramDTO);

    List<MaterialDTO> listOne(Long warehouseId);

    List<MaterialDTO> listAll();

    MaterialRequestSaveDTO saveAndModify(MaterialRequestSaveDTO materialDTO);

    Boolean deleteOne(Long id, Long warehouseId);

    Boolean deleteBatches(Long[] ids, Long warehouse_id);

    Boolean importData(List<MaterialImportDTO> materialDTOList, List<String> secondTitle);

    void exportTemplate(HttpServletResponse response);

}
