package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityHour;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityHourMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityHourService;

import org.springframework.stereotype.Service;

/**
* <p>
* 水质数据小时 服务实现类
* </p>
*
*/
@Service
public class WaterQualityHourServiceImpl extends ServiceImpl<WaterQualityHourMapper, WaterQualityHour> implements WaterQualityHourService {

}
