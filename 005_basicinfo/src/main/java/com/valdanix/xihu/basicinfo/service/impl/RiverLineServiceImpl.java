/*
 * Exposes only the generic CRUD operations of `ServiceImpl` for river line entities, with no
 * methods of its own.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverLine;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverLineMapper;
import com.valdanix.xihu.basicinfo.service.RiverLineService;

import org.springframework.stereotype.Service;

@Service
public class RiverLineServiceImpl extends ServiceImpl<RiverLineMapper, RiverLine> implements RiverLineService {
}
