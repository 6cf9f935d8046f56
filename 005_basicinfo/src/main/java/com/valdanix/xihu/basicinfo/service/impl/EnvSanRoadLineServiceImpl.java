/*
 * Exposes the generic MyBatis-Plus create, read, update and delete operations for EnvSanRoadLine
 * records through EnvSanRoadLineMapper, adding no methods.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadLine;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadLineMapper;
import com.valdanix.xihu.basicinfo.service.EnvSanRoadLineService;

import org.springframework.stereotype.Service;

@Service
public class EnvSanRoadLineServiceImpl extends ServiceImpl<EnvSanRoadLineMapper, EnvSanRoadLine> implements EnvSanRoadLineService {
}
