/*
 * Exposes the generic MyBatis-Plus create, read, update and delete operations for EnvSanRoadFile
 * records through EnvSanRoadFileMapper, adding no methods.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadFile;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadFileMapper;
import com.valdanix.xihu.basicinfo.service.EnvSanRoadFileService;

import org.springframework.stereotype.Service;

@Service
public class EnvSanRoadFileServiceImpl extends ServiceImpl<EnvSanRoadFileMapper, EnvSanRoadFile> implements EnvSanRoadFileService {
}
