/*
 * Exposes the generic MyBatis-Plus service operations for half-hour flow rows through
 * FluxHalfHourMapper, and adds no methods of its own.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.FluxHalfHour;
import com.valdanix.xihu.hms.dao.mapper.FluxHalfHourMapper;
import com.valdanix.xihu.hms.service.FluxHalfHourService;

import org.springframework.stereotype.Service;

@Service
public class FluxHalfHourServiceImpl extends ServiceImpl<FluxHalfHourMapper, FluxHalfHour> implements FluxHalfHourService {
}
