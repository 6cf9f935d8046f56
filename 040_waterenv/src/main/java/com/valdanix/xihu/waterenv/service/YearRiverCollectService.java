package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;

import javax.servlet.http.HttpServletResponse;

/**
 * @desc 年初始河道集合 服务层
 */
public interface YearRiverCollectService {

    /**
     * @param page 必填，使用json封装
     * @param riverId 河道id
     * @param sectionId 断面id
     * @param stationId 站点id
     * @return 返回年初始河道合集
     * @desc 获取年初始河道集合列表
     */
    Result getData(Page page, Long riverId, Long sectionId, Long stationId);


    /**
     * @desc 导出
     */
    void export(HttpServletResponse response, Long riverId, Long sectionId, Long stationId);
}
