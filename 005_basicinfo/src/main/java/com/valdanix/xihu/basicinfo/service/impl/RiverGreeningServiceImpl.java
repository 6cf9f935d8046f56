package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGreening;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGreeningMapper;
import com.valdanix.xihu.basicinfo.service.RiverGreeningService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 河道绿化信息 服务实现类
 * </p>
 *
 */
@Service
public class RiverGreeningServiceImpl extends ServiceImpl<RiverGreeningMapper, RiverGreening> implements RiverGreeningService {

}
