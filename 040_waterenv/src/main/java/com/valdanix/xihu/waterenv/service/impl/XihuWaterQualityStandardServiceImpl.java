/*
 * Spring-managed service for XihuWaterQualityStandard entities. It adds no methods, so every read
 * and write is inherited from MyBatis-Plus ServiceImpl working through
 * XihuWaterQualityStandardMapper.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.XihuWaterQualityStandard;
import com.valdanix.xihu.waterenv.dao.mapper.XihuWaterQualityStandardMapper;
import com.valdanix.xihu.waterenv.service.XihuWaterQualityStandardService;

import org.springframework.stereotype.Service;

@Service
public class XihuWaterQualityStandardServiceImpl extends ServiceImpl<XihuWaterQualityStandardMapper, XihuWaterQualityStandard> implements XihuWaterQualityStandardService {
}
