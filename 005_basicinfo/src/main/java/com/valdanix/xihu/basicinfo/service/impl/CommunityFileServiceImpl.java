package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityFile;
import com.valdanix.xihu.basicinfo.dao.mapper.CommunityFileMapper;
import com.valdanix.xihu.basicinfo.service.CommunityFileService;

import org.springframework.stereotype.Service;

/**
 * 小区附件表
 */
@Service
public class CommunityFileServiceImpl extends ServiceImpl<CommunityFileMapper, CommunityFile> implements CommunityFileService {

}
