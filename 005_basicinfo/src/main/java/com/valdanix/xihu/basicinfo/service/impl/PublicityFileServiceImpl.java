/*
 * Spring service that exposes the generic MyBatis-Plus CRUD and batch operations for publicity
 * file records through the PublicityFileService interface, adding no logic of its own.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PublicityFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PublicityFileMapper;
import com.valdanix.xihu.basicinfo.service.PublicityFileService;

import org.springframework.stereotype.Service;

@Service
public class PublicityFileServiceImpl extends ServiceImpl<PublicityFileMapper, PublicityFile> implements PublicityFileService {

}
