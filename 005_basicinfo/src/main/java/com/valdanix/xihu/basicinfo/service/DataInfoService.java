package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.DataInfo;

import java.time.LocalDateTime;

/**
 * <p>
 * 数据相关表 服务类
 * </p>
 */
public interface DataInfoService extends IService<DataInfo> {

    /**
     * 更新数据最新时间
     *
     * @param dataCode   String
     * @param updateTime LocalDateTime
     * @return Boolean
     */
    Boolean updateDataTime(String dataCode, LocalDateTime updateTime);
}
