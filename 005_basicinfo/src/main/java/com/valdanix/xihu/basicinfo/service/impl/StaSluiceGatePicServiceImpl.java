package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGatePic;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGatePicMapper;
import com.valdanix.xihu.basicinfo.service.StaSluiceGatePicService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 闸门图片 服务实现类
 * </p>
 */
@Service
public class StaSluiceGatePicServiceImpl extends ServiceImpl<StaSluiceGatePicMapper, StaSluiceGatePic> implements StaSluiceGatePicService {

}
