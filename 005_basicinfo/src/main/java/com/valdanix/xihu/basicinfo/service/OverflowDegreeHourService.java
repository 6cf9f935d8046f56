package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeHour;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 溢流小时数据 服务类
 * </p>
 *
 */
public interface OverflowDegreeHourService extends IService<OverflowDegreeHour> {
    /**获取该设施类型的历史溢流信息*/
    List<OverflowDegreeHour> getHis(LocalDateTime start, LocalDateTime end);
}
