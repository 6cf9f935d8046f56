package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningCat;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningCatMapper;
import com.valdanix.xihu.basicinfo.service.WeatherWarningCatService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WeatherWarningCatServiceImpl extends ServiceImpl<WeatherWarningCatMapper, WeatherWarningCat> implements WeatherWarningCatService {

}
