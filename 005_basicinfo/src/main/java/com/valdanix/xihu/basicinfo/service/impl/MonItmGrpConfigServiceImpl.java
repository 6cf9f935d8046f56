/*
 * Spring service that exposes MyBatis-Plus generic CRUD for MonItmGrpConfig through
 * MonItmGrpConfigMapper, adding no methods of its own.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrpConfig;
import com.valdanix.xihu.basicinfo.dao.mapper.MonItmGrpConfigMapper;
import com.valdanix.xihu.basicinfo.service.MonItmGrpConfigService;

import org.springframework.stereotype.Service;

@Service
public class MonItmGrpConfigServiceImpl extends ServiceImpl<MonItmGrpConfigMapper, MonItmGrpConfig> implements MonItmGrpConfigService {
}
