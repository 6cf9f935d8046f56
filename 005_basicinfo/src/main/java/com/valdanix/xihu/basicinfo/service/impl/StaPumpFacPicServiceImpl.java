/*
 * Spring service for StaPumpFacPic records with no code of its own; its operations are inherited
 * from MyBatis-Plus ServiceImpl over StaPumpFacPicMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpFacPic;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpFacPicMapper;
import com.valdanix.xihu.basicinfo.service.StaPumpFacPicService;

import org.springframework.stereotype.Service;

@Service
public class StaPumpFacPicServiceImpl extends ServiceImpl<StaPumpFacPicMapper, StaPumpFacPic> implements StaPumpFacPicService {
}
