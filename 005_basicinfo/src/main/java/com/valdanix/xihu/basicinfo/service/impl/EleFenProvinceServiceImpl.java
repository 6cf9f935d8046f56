package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenProvince;
import com.valdanix.xihu.basicinfo.dao.mapper.EleFenProvinceMapper;
import com.valdanix.xihu.basicinfo.service.EleFenProvinceService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务表 服务实现类
 * </p>
 *
 */
@Service
public class EleFenProvinceServiceImpl extends ServiceImpl<EleFenProvinceMapper, EleFenProvince> implements EleFenProvinceService {

}
