/*
 * Declares the stock-movement service, which reads one warehouse's in/out history and applies a
 * batch of inbound, withdrawal or return events.
 */
package com.valdanix.xihu.mwms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.mwms.api.dto.request.InWareHouseDTO;
import com.valdanix.xihu.mwms.api.dto.response.InAndOutHistoryDTO;
import com.valdanix.xihu.mwms.dao.entity.InOutBack;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface InOutBackService extends IService<InOutBack> {


    List<InAndOutHistoryDTO>history(Long id);

    List<InWareHouseDTO> inWareHouse(List<InWareHouseDTO> inWareHouseDTOS);

}
