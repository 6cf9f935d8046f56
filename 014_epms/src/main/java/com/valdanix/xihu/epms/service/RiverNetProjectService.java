/*
 * Declares river-network project queries returning raw Result: project lists in a time window
 * limited by size, statistics, approval and area overviews, and per-project detail, bills,
 * pictures and platforms.
 */
package com.valdanix.xihu.epms.service;

import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;

/**
 * 描述: 河网项目相关服务接口
 *
 */
public interface RiverNetProjectService{

    Result projectList(LocalDateTime start, LocalDateTime end, Integer size);

    Result basicStatistic();

    Result approveInfo();

    Result areaOverview(Integer area);

    Result projectDetail(Long projectId);

    Result billList(Long projectId, Integer type);

    Result picList(Long projectId);

    /**
     * 水上作业平台
     *
     * @param projectId 建管项目id
     */
    Result easyBridge(Long projectId);
}
