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
     * @param time 时间
     * @param riverId 河道id
     * @param surfaceId 监测断面id
     * @return 返回年初始河道合集
     * @desc 获取年初始河道集合列表
     */
    Result getData(Page page, Long time, Long riverId, Long surfaceId);


    /**
     * @desc 导出
     */
    void export(HttpServletResponse response, Long time, Long riverId, Long surfaceId);
}
