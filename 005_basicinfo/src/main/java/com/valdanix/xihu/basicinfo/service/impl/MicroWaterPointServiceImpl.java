/*
 * Exposes MicroWaterPoint rows through the generic MyBatis-Plus service and mapper, with no
 * methods of its own.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWaterPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterPointMapper;
import com.valdanix.xihu.basicinfo.service.MicroWaterPointService;

import org.springframework.stereotype.Service;

@Service
public class MicroWaterPointServiceImpl extends ServiceImpl<MicroWaterPointMapper, MicroWaterPoint> implements MicroWaterPointService {
}
