/*
 * Declares the rectification order service over MyBatis-Plus IService<LicRectifyOrder>, split into
 * ask and reply DTOs. Each side has save and submit methods that return the DTO rather than an id,
 * plus its own lookup by id. Page, export and findALl share LicRectifyOrderDTO, and word gives a
 * string-keyed map for one order.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.request.LicRectifyOrderRequest;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderAskDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderReplyDTO;
import com.valdanix.xihu.epms.dao.entity.LicRectifyOrder;

import java.util.List;
import java.util.Map;

public interface LicRectifyOrderService extends IService<LicRectifyOrder> {


    /**
     * 整改工单分页
     *
     * @param request 条件
     * @return page
     */
    Page<LicRectifyOrderDTO> page(LicRectifyOrderRequest request);

    /**
     * 导出
     *
     * @param request 条件
     * @return list
     */
    List<LicRectifyOrderDTO> export(LicRectifyOrderRequest request);

    /**
     * Declared with List<Long> and Boolean, it overloads the inherited IService removeByIds that
     * takes a Collection.
     */
    Boolean removeByIds(List<Long> ids);


    LicRectifyOrderDTO findALl(Long id);

    LicRectifyOrderAskDTO findOneAsk(Long id);

    LicRectifyOrderReplyDTO findOneReply(Long id);

    LicRectifyOrderAskDTO saveAsk(LicRectifyOrderAskDTO dto);

    LicRectifyOrderAskDTO submitAsk(LicRectifyOrderAskDTO dto);

    LicRectifyOrderReplyDTO saveReply(LicRectifyOrderReplyDTO dto);

    LicRectifyOrderReplyDTO submitReply(LicRectifyOrderReplyDTO dto);

    Map<String,Object> word(Long id);
}
