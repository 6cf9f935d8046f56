/*
 * Exposes the generic MyBatis-Plus create, read, update and delete operations for EnvSanOfficeFile
 * records through EnvSanOfficeFileMapper, adding no methods.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanOfficeFile;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanOfficeFileMapper;
import com.valdanix.xihu.basicinfo.service.EnvSanOfficeFileService;

import org.springframework.stereotype.Service;

@Service
public class EnvSanOfficeFileServiceImpl extends ServiceImpl<EnvSanOfficeFileMapper, EnvSanOfficeFile> implements EnvSanOfficeFileService {
}
