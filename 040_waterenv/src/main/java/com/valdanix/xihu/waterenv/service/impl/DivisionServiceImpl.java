package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.Division;
import com.valdanix.xihu.waterenv.dao.mapper.DivisionMapper;
import com.valdanix.xihu.waterenv.service.DivisionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 分区 服务实现类
 * </p>
 *
 */
@Service
public class DivisionServiceImpl extends ServiceImpl<DivisionMapper, Division> implements DivisionService {

}
