package com.valdanix.xihu.waterenv.service;

import com.valdanix.xihu.common.api.Result;

import javax.servlet.http.HttpServletResponse;

/**
 * Cross-boundary river details and their export, plus changing a river's boundary section by
 * junctionId.
 */
public interface YuHangTangRiverService {


    /**
     * 出入境河道详情
     * @param river river
     * @return res
     */
    Result getData(Long river);

    /**
     * 导出
     * @param response response
     * @param river river
     */
    void export(HttpServletResponse response, Long river);

    /**
     * 修改出入境断面
     * @param junctionId junctionId
     * @param riverId riverId
     * @return res
     */
    Result updateJunction(Integer junctionId, Long riverId);

}
