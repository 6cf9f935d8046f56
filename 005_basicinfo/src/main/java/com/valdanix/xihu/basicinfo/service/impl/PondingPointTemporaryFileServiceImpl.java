package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporaryFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointTemporaryFileMapper;
import com.valdanix.xihu.basicinfo.service.PondingPointTemporaryFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 临时存储 服务实现类
 * </p>
 *
 */
@Service
public class PondingPointTemporaryFileServiceImpl extends ServiceImpl<PondingPointTemporaryFileMapper, PondingPointTemporaryFile> implements PondingPointTemporaryFileService {

}
