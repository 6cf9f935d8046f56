package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityDay;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDayMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityDayService;

import org.springframework.stereotype.Service;

/**
* <p>
* 水质数据日 服务实现类
* </p>
*
*/
@Service
public class WaterQualityDayServiceImpl extends ServiceImpl<WaterQualityDayMapper, WaterQualityDay> implements WaterQualityDayService {

}
