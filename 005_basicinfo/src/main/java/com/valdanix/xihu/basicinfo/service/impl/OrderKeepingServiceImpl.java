/*
 * Handles duty schedule records: listing by road id, detail, insert or update with default and
 * ordered times, batch delete, and listing a staff member's current schedules.
 * listCurrentByStaffId relies on OrgStaffService.detail to turn the staff id into a department id.
 * It then queries schedules with that id and the present time.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.OrderKeeping;
import com.valdanix.xihu.basicinfo.dao.mapper.OrderKeepingMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrderKeepingReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.service.OrderKeepingService;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 排班计划 服务实现类
 * </p>
 *
 */
@Service
public class OrderKeepingServiceImpl extends ServiceImpl<OrderKeepingMapper, OrderKeeping> implements OrderKeepingService {

    /**
     * This is the same mapper type as baseMapper, and both are used below.
     */
    @Resource
    private OrderKeepingMapper orderKeepingMapper;

    @Resource
    private OrgStaffService orgStaffService;

    @Override
    public List<OrderKeepingDTO> listObjects(Long lawEnfoRoadId) {
        return orderKeepingMapper.listObjects(lawEnfoRoadId);
    }

    @Override
    public OrderKeepingDTO detail(Long id) {
        return orderKeepingMapper.detail(id);
    }

    @Override
    public OrderKeepingReqDTO saveAndModify(OrderKeepingReqDTO reqDTO) {
        OrderKeeping orderKeeping = new OrderKeeping();
        BeanUtils.copyProperties(reqDTO, orderKeeping);

        // If either time is missing, both are replaced, so a request with only a start time is
        // saved as now to one year from now, and its given start is dropped.
        if (reqDTO.getOrderStartTime() == null || reqDTO.getOrderEndTime() == null) {
            orderKeeping.setOrderStartTime(LocalDateTime.now());
            orderKeeping.setOrderEndTime(LocalDateTime.now().plusYears(1));
        }
        // The order check runs only when both times were supplied and compares the request's
        // times, so equal times pass.
        if (reqDTO.getOrderStartTime() != null && reqDTO.getOrderEndTime() !=null) {
            LocalDateTime orderStartTime = reqDTO.getOrderStartTime();
            LocalDateTime orderEndTime = reqDTO.getOrderEndTime();
            if (orderStartTime.isAfter(orderEndTime)) {
                throw new UnifiedException("开始时间不能大于结束时间");
            }
        }

        // No id means insert, and the generated id is put on the request that is returned.
        if (reqDTO.getId() == null) {
            orderKeepingMapper.insert(orderKeeping);
            reqDTO.setId(orderKeeping.getId());
        } else {
            orderKeepingMapper.updateById(orderKeeping);
        }
        return reqDTO;
    }

    @Override
    public Boolean batchDelete(BatchDeleteRequest req) {
        return removeByIds(req.getIds());
    }

    @Override
    public List<OrderKeepingDTO> listCurrentByStaffId(Long staffId) {
        List<OrderKeepingDTO> dtos = new ArrayList<>();
        // A staff id with no detail yields an empty list rather than an exception.
        OrgStaffDetail detail = orgStaffService.detail(staffId);
        if (detail != null) {
            // The department id and the current time are both handed to the mapper, which selects
            // the matching schedules.
            List<OrderKeepingDTO> tmp = baseMapper.listCurrentByDepId(detail.getDepId(), LocalDateTime.now());
            if (!CollectionUtils.isEmpty(tmp)) {
                dtos.addAll(tmp);
            }
        }
        return dtos;
    }
}
