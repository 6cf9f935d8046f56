package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenGendar;
import com.valdanix.xihu.basicinfo.dao.mapper.EleFenGendarMapper;
import com.valdanix.xihu.basicinfo.service.EleFenGendarService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务表 服务实现类
 * </p>
 *
 */
@Service
public class EleFenGendarServiceImpl extends ServiceImpl<EleFenGendarMapper, EleFenGendar> implements EleFenGendarService {

}
