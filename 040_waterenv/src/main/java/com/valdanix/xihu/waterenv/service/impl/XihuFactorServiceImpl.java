/*
 * Spring-managed service for the XihuFactor entity whose CRUD operations come entirely from
 * MyBatis-Plus ServiceImpl over XihuFactorMapper, with nothing added.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.XihuFactor;
import com.valdanix.xihu.waterenv.dao.mapper.XihuFactorMapper;
import com.valdanix.xihu.waterenv.service.XihuFactorService;

import org.springframework.stereotype.Service;

@Service
public class XihuFactorServiceImpl extends ServiceImpl<XihuFactorMapper, XihuFactor> implements XihuFactorService {

}
