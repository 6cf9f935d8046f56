package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.service.ManHoleDataService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 井盖数据 服务实现类
 * </p>
 *
 */
@Service
public class ManHoleDataServiceImpl extends ServiceImpl<ManHoleDataMapper, ManHoleData> implements ManHoleDataService {

}
