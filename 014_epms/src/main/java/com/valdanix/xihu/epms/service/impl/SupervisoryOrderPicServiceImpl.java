/*
 * Exposes the MyBatis-Plus generic CRUD operations for supervisory order pictures through
 * SupervisoryOrderPicService, adding no logic of its own.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrderPic;
import com.valdanix.xihu.epms.dao.mapper.SupervisoryOrderPicMapper;
import com.valdanix.xihu.epms.service.SupervisoryOrderPicService;

import org.springframework.stereotype.Service;

@Service
public class SupervisoryOrderPicServiceImpl extends ServiceImpl<SupervisoryOrderPicMapper, SupervisoryOrderPic> implements SupervisoryOrderPicService {

}
