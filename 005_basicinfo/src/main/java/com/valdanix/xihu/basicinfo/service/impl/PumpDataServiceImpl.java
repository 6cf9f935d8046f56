package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PumpData;
import com.valdanix.xihu.basicinfo.dao.mapper.PumpDataMapper;
import com.valdanix.xihu.basicinfo.service.PumpDataService;

import org.springframework.stereotype.Service;

/**
 * @Package: com.valdanix.xihu.basicinfo.service.impl
 * @ClassName: PumpDataServiceImpl.java
 * @Description: 泵站数据实现类
 */
@Service
public class PumpDataServiceImpl extends ServiceImpl<PumpDataMapper, PumpData> implements PumpDataService {

}
