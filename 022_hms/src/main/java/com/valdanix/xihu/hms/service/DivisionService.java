package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.Division;

/**
 * @desc:  水利行政区域表 
 */
public interface DivisionService extends IService<Division> {
}
