/*
 * MyBatis-Plus mapper for Inventory that adds one paged query returning response DTOs rather than
 * entities.
 */
package com.valdanix.xihu.mwms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.mwms.api.dto.request.InventoryRequestDTO;
import com.valdanix.xihu.mwms.api.dto.response.InventoryResponseDTO;
import com.valdanix.xihu.mwms.dao.entity.Inventory;

import org.apache.ibatis.annotations.Param;

public interface InventoryMapper extends BaseMapper<Inventory> {
    /**
     * The request is bound as "req", so the mapped SQL refers to its fields as req.xxx. The Page
     * argument carries the paging settings and receives the results.
     */
    Page<InventoryResponseDTO> inventoryPage(Page page, @Param("req")InventoryRequestDTO req);
}
