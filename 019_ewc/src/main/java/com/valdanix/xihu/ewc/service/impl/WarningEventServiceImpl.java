/*
 * Exposes only the inherited MyBatis-Plus service methods for WarningEvent rows through
 * WarningEventMapper, with no logic of its own.
 */
package com.valdanix.xihu.ewc.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.ewc.dao.entity.WarningEvent;
import com.valdanix.xihu.ewc.dao.mapper.WarningEventMapper;
import com.valdanix.xihu.ewc.service.WarningEventService;

import org.springframework.stereotype.Service;

@Service
public class WarningEventServiceImpl extends ServiceImpl<WarningEventMapper, WarningEvent> implements WarningEventService {
}
