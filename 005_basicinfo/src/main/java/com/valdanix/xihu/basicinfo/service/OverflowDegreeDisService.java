package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeDis;

import java.util.List;

/**
 * <p>
 * 溢流距离 服务类
 * </p>
 *
 */
public interface OverflowDegreeDisService extends IService<OverflowDegreeDis> {

    /**获取该设施的最新溢流信息*/
    List<OverflowDegreeDis> getLatest();
}
