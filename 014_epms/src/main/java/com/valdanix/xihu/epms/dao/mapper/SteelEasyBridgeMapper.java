/*
 * Mapper for steel temporary bridge monitoring rows. Besides inherited CRUD, it declares getAll, a
 * paged query returning SteelEasyBridgeDTO rows filtered by a SteelEasyBridgeQueryRequest.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeQueryRequest;
import com.valdanix.xihu.epms.dao.entity.SteelEasyBridge;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 钢便桥安全监测主表 Mapper 接口
 * </p>
 */
public interface SteelEasyBridgeMapper extends BaseMapper<SteelEasyBridge> {

    /**
     * Takes a typed Page and returns an IPage. The mapping SQL sees the filter object under the
     * name request.
     */
    IPage<SteelEasyBridgeDTO> getAll(Page<SteelEasyBridgeDTO> page, @Param("request") SteelEasyBridgeQueryRequest request);
}
