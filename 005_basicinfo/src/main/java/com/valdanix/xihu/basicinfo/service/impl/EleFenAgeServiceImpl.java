package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenAge;
import com.valdanix.xihu.basicinfo.dao.mapper.EleFenAgeMapper;
import com.valdanix.xihu.basicinfo.service.EleFenAgeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务表 服务实现类
 * </p>
 *
 */
@Service
public class EleFenAgeServiceImpl extends ServiceImpl<EleFenAgeMapper, EleFenAge> implements EleFenAgeService {

}
