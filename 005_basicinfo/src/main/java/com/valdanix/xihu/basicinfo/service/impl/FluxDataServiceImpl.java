/*
 * Provides flux-data persistence only through the inherited MyBatis-Plus ServiceImpl CRUD over
 * FluxDataMapper; it adds no methods of its own.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.FluxData;
import com.valdanix.xihu.basicinfo.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.basicinfo.service.FluxDataService;

import org.springframework.stereotype.Service;

@Service
public class FluxDataServiceImpl extends ServiceImpl<FluxDataMapper, FluxData> implements FluxDataService {

}
