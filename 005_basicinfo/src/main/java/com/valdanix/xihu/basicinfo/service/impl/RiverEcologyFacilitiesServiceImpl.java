package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcologyFacilities;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverEcologyFacilitiesMapper;
import com.valdanix.xihu.basicinfo.service.RiverEcologyFacilitiesService;

import org.springframework.stereotype.Service;

/**
* @description 河道生态设施的数据库操作Service实现
*/
@Service
public class RiverEcologyFacilitiesServiceImpl extends ServiceImpl<RiverEcologyFacilitiesMapper, RiverEcologyFacilities>
    implements RiverEcologyFacilitiesService{

}
