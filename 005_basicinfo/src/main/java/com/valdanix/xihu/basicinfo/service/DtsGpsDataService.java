package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.DtsGpsData;

/**
 * <p>
 * 定位数据主表 服务类
 * </p>
 *
 */
public interface DtsGpsDataService extends IService<DtsGpsData> {

    /**
     * 根据设备编码查询最新一条定位数据
     *
     * @param deviceCode
     * @return
     */
    DtsGpsData newest(String deviceCode);

}
