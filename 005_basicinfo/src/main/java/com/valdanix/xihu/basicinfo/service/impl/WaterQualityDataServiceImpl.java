package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityData;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.basicinfo.service.WaterQualityDataService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WaterQualityDataServiceImpl extends ServiceImpl<WaterQualityDataMapper, WaterQualityData> implements WaterQualityDataService {

}
