package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfSquFile;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfSquFileMapper;
import com.valdanix.xihu.basicinfo.service.LawEnfSquFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 执法广场附件表 服务实现类
 * </p>
 */
@Service
public class LawEnfSquFileServiceImpl extends ServiceImpl<LawEnfSquFileMapper, LawEnfSquFile> implements LawEnfSquFileService {
}
