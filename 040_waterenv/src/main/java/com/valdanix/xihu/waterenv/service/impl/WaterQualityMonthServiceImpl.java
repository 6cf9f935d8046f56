package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityMonth;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityMonthMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityMonthService;

import org.springframework.stereotype.Service;

/**
* <p>
* 水质数据月 服务实现类
* </p>
*
*/
@Service
public class WaterQualityMonthServiceImpl extends ServiceImpl<WaterQualityMonthMapper, WaterQualityMonth> implements WaterQualityMonthService {

}
