package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;

/**
 * @desc:  水文一月总和
 */
public interface FluxMonthService extends IService<FluxMonth> {
}
