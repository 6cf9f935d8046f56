/*
 * Spring service for StaControlCabinetPic records that adds no code of its own; its create, read,
 * update and delete calls come from the inherited MyBatis-Plus ServiceImpl over
 * StaControlCabinetPicMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinetPic;
import com.valdanix.xihu.basicinfo.dao.mapper.StaControlCabinetPicMapper;
import com.valdanix.xihu.basicinfo.service.StaControlCabinetPicService;

import org.springframework.stereotype.Service;

@Service
public class StaControlCabinetPicServiceImpl extends ServiceImpl<StaControlCabinetPicMapper, StaControlCabinetPic> implements StaControlCabinetPicService {

}
