/*
 * Declares the steel easy-bridge service over MyBatis-Plus IService<SteelEasyBridge>; addOrUpdate
 * returns the saved entity, while dismantle, filtered listing and the river lookup by project
 * return raw Result values.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeQueryRequest;
import com.valdanix.xihu.epms.dao.entity.SteelEasyBridge;

/**
 * <p>
 * 钢制简易栈桥表 服务类
 * </p>
 *
 */
public interface SteelEasyBridgeService extends IService<SteelEasyBridge> {

    SteelEasyBridge addOrUpdate(SteelEasyBridgeDTO steelEasyBridgeDTO);

    Result dismantle(Long id);

    Result getAll(SteelEasyBridgeQueryRequest queryRequest);

    Result getRiverByProject(Long projId);

}
