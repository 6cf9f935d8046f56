/*
 * Registers a Spring service bean for UrbManStaFile records, with every create, read, update and
 * delete operation inherited from MyBatis-Plus ServiceImpl through UrbManStaFileMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.UrbManStaFile;
import com.valdanix.xihu.basicinfo.dao.mapper.UrbManStaFileMapper;
import com.valdanix.xihu.basicinfo.service.UrbManStaFileService;

import org.springframework.stereotype.Service;

@Service
public class UrbManStaFileServiceImpl extends ServiceImpl<UrbManStaFileMapper, UrbManStaFile> implements UrbManStaFileService {

}
