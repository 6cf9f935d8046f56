/*
 * Dispatches construction orders for ponding points and reads them back. Each dispatch method
 * resolves the staff from the token, rejects staff of the curing org type and validates fields. It
 * then writes PondingOrder rows and updates the linked PondingPoint's status and content. Orders
 * are built by copying the request DTO and overriding status 3, the dispatcher id, the action
 * time, and a disposal time of now plus timeLength hours. The read methods check that the point
 * exists, query orders through the mapper with the logged-in staff id, and one of them fills in
 * the curing org names.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRep;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingOrderMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRepMapper;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderBatchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderReqUpdateDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDetailDTO;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.PondingOrderService;
import com.valdanix.xihu.basicinfo.service.PondingPointService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 积水点施工单 服务实现类
 * </p>
 */
@Service
public class PondingOrderServiceImpl extends ServiceImpl<PondingOrderMapper, PondingOrder> implements PondingOrderService {

    /**
     * Used for single-row order inserts, updates and queries; the read methods reach the same
     * mapper type through the inherited baseMapper.
     */
    @Resource
    private PondingOrderMapper pondingOrderMapper;

    /**
     * A service bean of this same interface; batch saves and wrapper-based removes in the dispatch
     * methods call it instead of this.
     */
    @Resource
    private PondingOrderService pondingOrderService;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Resource
    private PondingPointMapper pondingPointMapper;

    /**
     * Used for the point lookup in the read methods and for the batch status update in
     * distributionBatches.
     */
    @Resource
    private PondingPointService pondingPointService;

    /**
     * Only queried, to find whether a point already has report rows.
     */
    @Resource
    private PondingPointRepMapper pondingPointRepMapper;

    /**
     * Looks up org names for listByPondingPointId.
     */
    @Resource
    private OrgMapper orgMapper;

    /**
     * Creates one order when reqDTO has no id and otherwise updates the row with that id, then
     * moves the point's status according to isSubmit. It returns the request object itself, so an
     * id generated on insert lands only on the entity, not in the returned DTO.
     */
    @Transactional
    @Override
    public PondingOrderReqDTO distribution(String token, PondingOrderReqDTO reqDTO) {

        //获取当前行政员工信息
        LoginInDTO staff = StaffHelper.getStaff(token);
        Long staffId = staff.getStaffInfo().getId();

        //养护单位没有派单权限
        if (staff.getStaffInfo().getOrgType().equals(OrgTypeValueEnum.CURING.getValue())) {
            throw new UnifiedException("养护单位不能进行派单");
        }

        if (reqDTO.getCuringOrgId() == null) {
            throw new UnifiedException("处置单位id不能为空");
        }
        if (reqDTO.getPondingId() == null) {
            throw new UnifiedException("积水点id不能为空");
        }
        if (reqDTO.getTimeLength() == null) {
            throw new UnifiedException("处置时间不能为空");
        }

        PondingOrder pondingOrder = new PondingOrder();
        BeanUtils.copyProperties(reqDTO, pondingOrder);

        //状态3
        pondingOrder.setStatus(3);
        //派单人id
        pondingOrder.setDisStaffId(staffId);
        //派单操作时间
        pondingOrder.setActionTime(LocalDateTime.now());
        //预计处置时间
        pondingOrder.setDisposalTime(LocalDateTime.now().plusHours(reqDTO.getTimeLength()));

        if (reqDTO.getId() == null) {
            pondingOrderMapper.insert(pondingOrder);
        } else {
            pondingOrderMapper.updateById(pondingOrder);
        }

        // A fresh PondingPoint carrying only the key and a status is passed to updateById, so the
        // point is never loaded here.
        PondingPoint pondingPoint = new PondingPoint();
        if (pondingOrder != null && pondingOrder.getPondingId() != null) {
            pondingPoint.setObjectid(pondingOrder.getPondingId());
            //保存
            if (pondingOrder.getIsSubmit() == 0) {
                pondingPoint.setStatus(2);
            } else if (pondingOrder.getIsSubmit() == 1) {
                pondingPoint.setStatus(3);
            }
            pondingPointMapper.updateById(pondingPoint);
        }

        return reqDTO;
    }

    /**
     * isSubmit 0 only saves a draft on one point: it sets status 2 and the content and creates no
     * orders. isSubmit 1 creates an order for every ponding and curing org pair and moves each
     * listed point to status 3. Any other isSubmit value writes nothing and returns false.
     */
    @Transactional
    @Override
    public Boolean distributionBatches(String token, PondingOrderBatchReqDTO reqDTO) {
        //获取当前行政员工信息
        LoginInDTO staff = StaffHelper.getStaff(token);
        Long staffId = staff.getStaffInfo().getId();
        //养护单位没有派单权限
        if (staff.getStaffInfo().getOrgType().equals(OrgTypeValueEnum.CURING.getValue())) {
            throw new UnifiedException("养护单位不能进行派单");
        }
        //校验
        if (reqDTO.getContent() == null) {
            throw new UnifiedException("派单信息不能为空");
        }
        if (reqDTO.getIsSubmit() == null) {
            throw new UnifiedException("请选择保存还是提交");
        }

        boolean b = false;
        // 保存
        if (reqDTO.getIsSubmit() == 0) {
            // Only the first id is used in save mode. Example: pondingIds "7,8" updates point 7
            // alone. A non-numeric piece makes parseLong throw NumberFormatException.
            Long pondingPointId = Arrays.asList(reqDTO.getPondingIds().split(",")).stream()
                    .map(Long::parseLong)
                    .collect(Collectors.toList()).get(0);

            PondingPoint pondingPoint = new PondingPoint();
            pondingPoint.setObjectid(pondingPointId);
            //拟定施工方案
            pondingPoint.setStatus(2);
            //添加附件和拟定施工方案的内容
            pondingPoint.setContent(reqDTO.getContent());
            int i = pondingPointMapper.updateById(pondingPoint);

            // True when at least one point row was updated.
            if (i > 0) {
                b = true;
            }
        } else if (reqDTO.getIsSubmit() == 1) {
            //校验
            if (reqDTO.getCuringOrgIds() == null) {
                throw new UnifiedException("处置单位id不能为空");
            }
            if (reqDTO.getPondingIds() == null) {
                throw new UnifiedException("积水点id不能为空");
            }
            if (reqDTO.getTimeLength() == null) {
                throw new UnifiedException("处置时间不能为空");
            }

            // Both comma lists go through the same parse, so one bad piece aborts the whole batch
            // before anything is written.
            List<Long> curingOrgIds = Arrays.asList(reqDTO.getCuringOrgIds().split(",")).stream()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());

            List<Long> pondingIds = Arrays.asList(reqDTO.getPondingIds().split(",")).stream()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());

            List<PondingOrder> inserts = new ArrayList<>();
            List<PondingPoint> updateStatus = new ArrayList<>();
            // Cross product: pondingIds "1,2" with curingOrgIds "5,6" give four orders (1-5, 1-6,
            // 2-5, 2-6) and two point updates.
            for (Long p : pondingIds) {
                for (Long c : curingOrgIds) {
                    PondingOrder pondingOrder = new PondingOrder();
                    // Copies matching properties from the batch DTO; the setters after it then
                    // override the per-pair fields.
                    BeanUtils.copyProperties(reqDTO, pondingOrder);
                    pondingOrder.setPondingId(p);
                    //本次派单员工id
                    pondingOrder.setDisStaffId(staffId);
                    //处置单位范围
                    pondingOrder.setCuringOrgId(c);
                    //状态3
                    pondingOrder.setStatus(3);
                    //提交状态1 已提交
                    pondingOrder.setIsSubmit(1);
                    //预计处置时间
                    pondingOrder.setDisposalTime(LocalDateTime.now().plusHours(reqDTO.getTimeLength()));
                    //派单操作时间
                    pondingOrder.setActionTime(LocalDateTime.now());

                    inserts.add(pondingOrder);
                }

                //修改状态
                PondingPoint pondingPoint = new PondingPoint();

                pondingPoint.setObjectid(p);
                //已生成施工单
                pondingPoint.setStatus(3);
                //添加附件和拟定施工方案的内容
                pondingPoint.setContent(reqDTO.getContent());
                updateStatus.add(pondingPoint);
            }

            // The method returns only this save's result. Both writes share the method's
            // transaction, so an exception from either undoes both.
            b = pondingOrderService.saveBatch(inserts);
            pondingPointService.updateBatchById(updateStatus);
        }


        return b;
    }

    /**
     * Reconciles the curing orgs for one point. Orders for orgs no longer listed are deleted,
     * orders for newly listed orgs are inserted, and orders for orgs present in both are left with
     * their old times. The update is refused if the point is at status 4 or has any report row.
     */
    @Transactional
    @Override
    public PondingOrderReqUpdateDTO distributionUpdate(String token, PondingOrderReqUpdateDTO reqDTO) {
        //获取当前行政员工信息
        LoginInDTO staff = StaffHelper.getStaff(token);
        Long staffId = staff.getStaffInfo().getId();
        //行政单位是否有派单权限
        if (staff.getStaffInfo().getOrgType().equals(OrgTypeValueEnum.CURING.getValue())) {
            throw new UnifiedException("养护单位不能进行派单");
        }
        // Parsed into a list that removeAll mutates further down, so what remains afterwards is
        // only the orgs that need new orders.
        List<Long> curingOrgIds = Arrays.asList(reqDTO.getCuringOrgIds().split(",")).stream()
                .map(Long::parseLong)
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(curingOrgIds)) {
            throw new UnifiedException("处置单位id不能为空");
        }
        if (reqDTO.getPondingId() == null) {
            throw new UnifiedException("积水点id不能为空");
        }
        if (reqDTO.getTimeLength() == null) {
            throw new UnifiedException("处置时间不能为空");
        }

        // 判断积水点状态
        PondingPoint pondingPoint = pondingPointMapper.selectById(reqDTO.getPondingId());
        if (pondingPoint == null) {
            throw new UnifiedException("积水点不存在");
        }
        // Status 4 blocks any change.
        if (pondingPoint.getStatus() == 4) {
            throw new UnifiedException("该积水点已经被其他单位处理,无法进行修改");
        }

        // 判断积水点汇报状态
        List<PondingPointRep> pondingPointReps = pondingPointRepMapper.selectList(new LambdaQueryWrapper<PondingPointRep>()
                .eq(PondingPointRep::getPondingPointId, reqDTO.getPondingId()));
        if (!CollectionUtils.isEmpty(pondingPointReps)) {
            throw new UnifiedException("该积水点已经被其他单位处理,无法进行修改");
        }

        List<PondingOrder> pondingOrders = pondingOrderMapper.selectList(new LambdaQueryWrapper<PondingOrder>()
                .eq(PondingOrder::getPondingId, reqDTO.getPondingId()));
        if (!CollectionUtils.isEmpty(pondingOrders)) {
            // Example: existing orgs [5,6] and requested [6,7]. idsDel becomes [5] and is deleted,
            // curingOrgIds becomes [7] and is inserted, and 6 is untouched.
            List<Long> idsDel = pondingOrders.stream().map(PondingOrder::getCuringOrgId).collect(Collectors.toList());
            // A second copy of the existing org ids, taken before idsDel is trimmed, so the next
            // removeAll still subtracts the full existing set.
            List<Long> pondingOrderIds = pondingOrders.stream().map(PondingOrder::getCuringOrgId).collect(Collectors.toList());
            idsDel.removeAll(curingOrgIds);
            curingOrgIds.removeAll(pondingOrderIds);

            // The delete is scoped to this point's orders for the dropped orgs only.
            if (!CollectionUtils.isEmpty(idsDel)) {
                pondingOrderService.remove(new LambdaUpdateWrapper<PondingOrder>()
                        .eq(PondingOrder::getPondingId, reqDTO.getPondingId())
                        .in(PondingOrder::getCuringOrgId, idsDel));
            }
        }

        List<PondingOrder> inserts = new ArrayList<>();
        // Loops only over orgs without an existing order; if the requested set equals the existing
        // one, no order is written.
        for (Long c : curingOrgIds) {
            PondingOrder pondingOrder = new PondingOrder();
            BeanUtils.copyProperties(reqDTO, pondingOrder);
            pondingOrder.setPondingId(reqDTO.getPondingId());
            //本次派单员工id
            pondingOrder.setDisStaffId(staffId);
            //处置单位范围
            pondingOrder.setCuringOrgId(c);
            //状态3
            pondingOrder.setStatus(3);
            //提交状态1 已提交
            pondingOrder.setIsSubmit(1);
            //预计处置时间
            pondingOrder.setDisposalTime(LocalDateTime.now().plusHours(reqDTO.getTimeLength()));
            //派单操作时间
            pondingOrder.setActionTime(LocalDateTime.now());

            inserts.add(pondingOrder);
        }
        pondingOrderService.saveBatch(inserts);
        //添加附件和拟定施工方案的内容
        pondingPoint.setContent(reqDTO.getContent());
        pondingPointMapper.updateById(pondingPoint);
        return reqDTO;
    }

    /**
     * Returns an empty DTO, not null, when no order has that id.
     */
    @Override
    public PondingOrderDTO detailOfSubmit(Long orderId) {
        PondingOrder pondingOrder = pondingOrderMapper.selectById(orderId);
        PondingOrderDTO orderDTO = new PondingOrderDTO();
        if (pondingOrder != null) {
            BeanUtils.copyProperties(pondingOrder, orderDTO);
        }

        return orderDTO;
    }

    /**
     * Fills only the not-submitted slot with the first row the mapper returns for isSubmit 0 and
     * this staff id. The orders list of the result is left unset.
     */
    @Override
    public PondingOrderDetailDTO getByPondingPointId(Long pondingPointId, LoginInDTO loginInDTO) {
        if (pondingPointId == null) {
            throw new UnifiedException("请输入积水点id");
        }

        PondingOrderDetailDTO pondingOrderDetailDTO = new PondingOrderDetailDTO();

        PondingPoint pondingPoint = pondingPointService.getById(pondingPointId);
        if (pondingPoint == null) {
            throw new UnifiedException("积水点不存在");
        }

        // The arguments are the point id, the submit filter 0 and the logged-in staff id.
        List<PondingOrderDTO> notSubmit = baseMapper.listByPondingPointIdAndIsSubmitted(pondingPointId, 0, loginInDTO.getStaffInfo().getId());
        if (!CollectionUtils.isEmpty(notSubmit)) {
            pondingOrderDetailDTO.setNotSubmittOrder(notSubmit.get(0));
        }

        return pondingOrderDetailDTO;
    }

    /**
     * Lists the point's orders with a null submit filter, where getByPondingPointId passes 0, and
     * adds the curing org name to each.
     */
    @Override
    public PondingOrderDetailDTO listByPondingPointId(Long pondingPointId, LoginInDTO loginInDTO) {
        if (pondingPointId == null) {
            throw new UnifiedException("请输入积水点id");
        }

        PondingOrderDetailDTO pondingOrderDetailDTO = new PondingOrderDetailDTO();

        PondingPoint pondingPoint = pondingPointService.getById(pondingPointId);
        if (pondingPoint == null) {
            throw new UnifiedException("积水点不存在");
        }

        List<PondingOrderDTO> orderDTOS = baseMapper.listByPondingPointIdAndIsSubmitted(pondingPointId, null, loginInDTO.getStaffInfo().getId());
        pondingOrderDetailDTO.setOrders(orderDTOS);
        if (!CollectionUtils.isEmpty(orderDTOS)) {
            // Ids may repeat when several orders share an org; the IN query still returns each org
            // once.
            List<Long> collect = orderDTOS.stream().map(PondingOrderDTO::getCuringOrgId).collect(Collectors.toList());
            Map<Long, Org> orgMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(collect)) {
                List<Org> orgs = orgMapper.selectList(new LambdaQueryWrapper<Org>().in(Org::getId, collect));
                if (!CollectionUtils.isEmpty(orgs)) {
                    // The merge function keeps the first org on a duplicate id; without one, toMap
                    // would throw IllegalStateException.
                    orgMap = orgs.stream().collect(Collectors.toMap(Org::getId, t -> t, (t1, t2) -> t1));
                }
            }
            // orgMap is reassigned above, so the lambda needs this effectively final copy.
            Map<Long, Org> finalOrgMap = orgMap;
            orderDTOS.forEach(item -> {
                // Orders whose org is not found get an empty name rather than null.
                item.setCuringOrgName(finalOrgMap.get(item.getCuringOrgId()) != null ? finalOrgMap.get(item.getCuringOrgId()).getName() : "");
            });
        }
        return pondingOrderDetailDTO;
    }
}
