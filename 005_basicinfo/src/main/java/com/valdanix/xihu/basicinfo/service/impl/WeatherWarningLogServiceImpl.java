package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLog;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningLogMapper;
import com.valdanix.xihu.basicinfo.service.WeatherWarningLogService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WeatherWarningLogServiceImpl extends ServiceImpl<WeatherWarningLogMapper, WeatherWarningLog> implements WeatherWarningLogService {

}
