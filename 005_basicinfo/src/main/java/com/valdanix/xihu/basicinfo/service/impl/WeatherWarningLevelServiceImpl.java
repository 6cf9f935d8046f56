package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLevel;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningLevelMapper;
import com.valdanix.xihu.basicinfo.service.WeatherWarningLevelService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WeatherWarningLevelServiceImpl extends ServiceImpl<WeatherWarningLevelMapper, WeatherWarningLevel> implements WeatherWarningLevelService {

}
