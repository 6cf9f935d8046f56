package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.River;
import com.valdanix.xihu.hms.dao.mapper.RiverMapper;
import com.valdanix.xihu.hms.service.RiverService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 河流 服务实现类
 * </p>
 */
@Service
public class RiverServiceImpl extends ServiceImpl<RiverMapper, River> implements RiverService {

}
