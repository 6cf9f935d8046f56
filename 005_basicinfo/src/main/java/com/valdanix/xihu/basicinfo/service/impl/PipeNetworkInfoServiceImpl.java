/*
 * Spring service for PipeNetworkInfo rows that adds no methods of its own, so all of its
 * operations come from MyBatis-Plus ServiceImpl over PipeNetworkInfoMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.PipeNetworkInfoMapper;
import com.valdanix.xihu.basicinfo.service.PipeNetworkInfoService;

import org.springframework.stereotype.Service;

@Service
public class PipeNetworkInfoServiceImpl extends ServiceImpl<PipeNetworkInfoMapper, PipeNetworkInfo> implements PipeNetworkInfoService {
}
