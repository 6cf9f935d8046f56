/*
 * Sluice gate data service offering only generic CRUD inherited from MyBatis-Plus IService.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGateData;

public interface StaSluiceGateDataService extends IService<StaSluiceGateData> {
}
