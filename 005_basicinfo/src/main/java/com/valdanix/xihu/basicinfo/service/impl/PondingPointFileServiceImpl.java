package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointFileMapper;
import com.valdanix.xihu.basicinfo.service.PondingPointFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 积水点附件 服务实现类
 * </p>
 */
@Service
public class PondingPointFileServiceImpl extends ServiceImpl<PondingPointFileMapper, PondingPointFile> implements PondingPointFileService {

}
