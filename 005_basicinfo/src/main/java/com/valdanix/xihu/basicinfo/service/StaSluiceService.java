package com.valdanix.xihu.basicinfo.service;

import java.util.Map;

/**
 * <p>
 * 五类场所涵闸信息表 服务类
 * </p>
 */
public interface StaSluiceService {
    /**
     * 根据涵闸Id查询涵闸的基本信息（泵闸信息）
     * @param id
     * @return
     */
    Map<String, Object> overviewInfo(Long id);
}
