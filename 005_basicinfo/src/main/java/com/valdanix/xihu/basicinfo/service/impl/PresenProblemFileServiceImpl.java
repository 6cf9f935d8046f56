package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PresenProblemFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PresenProblemFileMapper;
import com.valdanix.xihu.basicinfo.service.PresenProblemFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 随手拍问题描述中间表 服务实现类
 * </p>
 *
 */
@Service
public class PresenProblemFileServiceImpl extends ServiceImpl<PresenProblemFileMapper, PresenProblemFile> implements PresenProblemFileService {

}
