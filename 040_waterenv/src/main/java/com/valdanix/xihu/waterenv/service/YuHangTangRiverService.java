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
     * @param time time
     * @return res
     */
    Result getData(Long time);

    /**
     * 导出
     * @param response response
     * @param time time
     */
    void export(HttpServletResponse response, Long time);

    /**
     * 修改出入境断面
     * @param type type
     * @param id id
     * @return res
     */
    Result updateJunction(Integer type, Long id);

}
