package com.valdanix.xihu.waterenv.service;

import com.valdanix.xihu.common.api.Result;

import javax.servlet.http.HttpServletResponse;

/**
 * @desc 监测月统计 服务层
 */
public interface MonitorInfoMonthStatisService {


    /**
     * @desc 获取月数据
     */
    Result getMonthData(Long time);


    /**
     * @desc 导出
     */
    void export(HttpServletResponse response, Long time);
}
