/*
 * MyBatis-Plus mapper for Warehouse with two paged queries. Both use the "req" parameter name but
 * take different request types.
 */
package com.valdanix.xihu.mwms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.mwms.api.dto.request.QueryStatisticRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.dao.entity.Warehouse;

import org.apache.ibatis.annotations.Param;

public interface WarehouseMapper extends BaseMapper<Warehouse> {


    /**
     * Paged warehouse listing filtered by a WareHouseRequestDTO.
     */
    Page<WareHouseResponseDTO> page(Page page, @Param("req") WareHouseRequestDTO req);

    /**
     * Paged warehouse results filtered by statistics query criteria, returning the same response
     * DTO as page.
     */
    Page<WareHouseResponseDTO> queryPage(Page page, @Param("req")QueryStatisticRequestDTO req);
}
