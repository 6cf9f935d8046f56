/*
 * Reads ponding-point work orders as DTOs, either listed by point, submission flag and staff, or
 * singly by id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 积水点工单 Mapper 接口
 * </p>
 */
public interface PondingOrderMapper extends BaseMapper<PondingOrder> {

    /**
     * The flag is bound as IsSubmitted with a capital I, and the statement must use that exact
     * name.
     */
    List<PondingOrderDTO> listByPondingPointIdAndIsSubmitted(@Param("pondingPointId") Long pondingPointId, @Param("IsSubmitted") Integer IsSubmitted, @Param("staffId") Long staffId);

    PondingOrderDTO getOneById(@Param("id") Long id);
}
