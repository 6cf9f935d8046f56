/*
 * Mapper for rectification-order rows. Besides inherited CRUD, it declares pageAll and list, which
 * take the same LicRectifyOrderRequest filter and return LicRectifyOrderDTO rows, either paged or
 * as a full list.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.epms.api.dto.request.LicRectifyOrderRequest;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderDTO;
import com.valdanix.xihu.epms.dao.entity.LicRectifyOrder;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 移动审批-问题整改通知单 Mapper 接口
 * </p>
 */
public interface LicRectifyOrderMapper extends BaseMapper<LicRectifyOrder> {

    /**
     * The raw Page comes first for MyBatis-Plus paging, and the filter is bound under the name
     * request.
     */
    Page<LicRectifyOrderDTO> pageAll(Page page, @Param("request") LicRectifyOrderRequest request);

    List<LicRectifyOrderDTO> list(@Param("request") LicRectifyOrderRequest request);
}
