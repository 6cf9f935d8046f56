package com.valdanix.xihu.mwms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.mwms.api.dto.request.InventoryRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.InventoryResponseImportDTO;
import com.valdanix.xihu.mwms.api.dto.response.InventoryResponseDTO;
import com.valdanix.xihu.mwms.dao.entity.Inventory;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface InventoryService extends IService<Inventory> {

    /**
     * 分页
     * @param paramDTO
     * @return
     */
    Page<InventoryResponseDTO> page(InventoryRequestDTO paramDTO);

    /**
     * 查询所有
     * @return
     */
    List<InventoryResponseDTO> listAll();

    /**
     * 新建
     * @param inventoryDTO
     * @return
     */
    InventoryResponseDTO saveAndModify(InventoryResponseDTO inventoryDTO);

    /**
     * 删除一条
     * @param id
     * @return
     */
    Boolean deleteOne(Long id);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    Boolean deleteBatches(Long [] ids);

    /**
     * 导入
     * @param importDTOList
     * @return
     */
    Boolean importData(List<InventoryResponseImportDTO> importDTOList, List<String> secondTitle);

    /**
     * 导出模板
     * @param response
     */
    void exportTemplate(HttpServletResponse response);
}
