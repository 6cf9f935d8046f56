/*
 * Declares work-order operations for ponding points on top of MyBatis-Plus IService CRUD for
 * PondingOrder. The distribution calls key the point by a String id. The per-point lookups key it
 * by a Long id and also take the caller's LoginInDTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderBatchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderReqUpdateDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDetailDTO;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingOrderService extends IService<PondingOrder> {

    /**
     * Returns a PondingOrderReqDTO, the same type it receives, not a PondingOrder entity;
     * distributionUpdate follows the same pattern with its update DTO.
     */
    PondingOrderReqDTO distribution(String ponding_point_id, PondingOrderReqDTO pondingOrderReqDTO);

    PondingOrderReqUpdateDTO distributionUpdate(String ponding_point_id, PondingOrderReqUpdateDTO pondingOrderReqUpdateDTO);

    /**
     * The batch form returns only a Boolean, unlike the single and update forms, which return
     * their request DTO.
     */
    Boolean distributionBatches(String ponding_point_id, PondingOrderBatchReqDTO pondingOrderBatchReqDTO);

    PondingOrderDTO detailOfSubmit(@RequestParam Long id);

    /**
     * Has the same parameters and return type as listByPondingPointId below, so callers cannot
     * tell the two apart by signature alone.
     */
    PondingOrderDetailDTO getByPondingPointId(Long pondingPointId, LoginInDTO loginInfo);

    PondingOrderDetailDTO listByPondingPointId(Long pondingPointId, LoginInDTO loginInfo);
}
