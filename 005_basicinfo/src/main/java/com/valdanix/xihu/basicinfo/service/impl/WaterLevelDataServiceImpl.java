package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WaterLevelData;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.basicinfo.service.WaterLevelDataService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WaterLevelDataServiceImpl extends ServiceImpl<WaterLevelDataMapper, WaterLevelData> implements WaterLevelDataService {

}
