/*
 * Declares the community responsible-person service, adding a list lookup for one community id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityCharge;
import com.valdanix.xihu.basicinfo.dto.response.CommunityChargeDTO;

import java.util.List;

/**
 * <p>
 * 小区责任人 服务类
 * </p>
 */
public interface CommunityChargeService extends IService<CommunityCharge> {
    List<CommunityChargeDTO> getCommunityChargeList(Long communityId);
}
