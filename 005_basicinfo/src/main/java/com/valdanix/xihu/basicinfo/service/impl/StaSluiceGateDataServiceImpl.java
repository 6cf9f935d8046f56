/*
 * Sluice gate data service that adds nothing of its own, so all of its CRUD and batch operations
 * come from MyBatis-Plus ServiceImpl over StaSluiceGateDataMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGateData;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateDataMapper;
import com.valdanix.xihu.basicinfo.service.StaSluiceGateDataService;

import org.springframework.stereotype.Service;

@Service
public class StaSluiceGateDataServiceImpl extends ServiceImpl<StaSluiceGateDataMapper, StaSluiceGateData> implements StaSluiceGateDataService {

}
