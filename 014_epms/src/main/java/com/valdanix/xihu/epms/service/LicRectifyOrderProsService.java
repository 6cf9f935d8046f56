package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderProsDTO;
import com.valdanix.xihu.epms.dao.entity.LicRectifyOrderPros;

import java.util.List;

/**
 * Rectify check details. saveAndModify takes formName as a Long before the order id, and returns
 * the saved list.
 */
public interface LicRectifyOrderProsService extends IService<LicRectifyOrderPros> {


    /**
     * 通过id找整改单的整改核查明细
     *
     * @param rectifyOrderId 整改单id
     * @return
     */
    List<LicRectifyOrderProsDTO> list(Long rectifyOrderId);

    /**
     * 保存整改单的整改核查情况
     *
     * @param formName            单据类型
     * @param rectifyOrderId      整改单号
     * @param licRectifyOrderPros 整改核查明细
     * @return licRectifyOrderPros
     */
    List<LicRectifyOrderProsDTO> saveAndModify(Long formName, Long rectifyOrderId, List<LicRectifyOrderProsDTO> licRectifyOrderPros);

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    Boolean removeByIds(List<Long> ids);
}
