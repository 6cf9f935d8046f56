/*
 * Records stock movements and keeps material and warehouse capacities in step with them. history
 * reads every movement row for one warehouse and maps each row to a DTO. inWareHouse walks a batch
 * of requests: it checks each one against the stored material and warehouse, inserts a movement
 * row, then updates both capacities. The batch runs in one transaction, so an exception on any
 * request rolls back the rows and capacity changes already written for earlier ones.
 */
package com.valdanix.xihu.mwms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.request.InWareHouseDTO;
import com.valdanix.xihu.mwms.api.dto.response.InAndOutHistoryDTO;
import com.valdanix.xihu.mwms.dao.entity.InOutBack;
import com.valdanix.xihu.mwms.dao.entity.Material;
import com.valdanix.xihu.mwms.dao.entity.Warehouse;
import com.valdanix.xihu.mwms.dao.mapper.InOutBackMapper;
import com.valdanix.xihu.mwms.dao.mapper.MaterialMapper;
import com.valdanix.xihu.mwms.dao.mapper.WarehouseMapper;
import com.valdanix.xihu.mwms.service.InOutBackService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class InOutBackServiceImpl extends ServiceImpl<InOutBackMapper, InOutBack> implements InOutBackService {

    @Resource
    private WarehouseMapper warehouseMapper;

    @Resource
    private MaterialMapper materialMapper;

    @Resource
    private InOutBackMapper inOutBackMapper;

    @Override
    public List<InAndOutHistoryDTO> history(Long id) {
        // Returns an empty list, not null, when the warehouse has no records.
        List<InAndOutHistoryDTO> list = new ArrayList<>();
        List<InOutBack> inOutBacks = inOutBackMapper.selectList(new LambdaQueryWrapper<InOutBack>()
                .eq(InOutBack::getWarehouseId, id));
        if (!CollectionUtils.isEmpty(inOutBacks)) {
            inOutBacks.forEach(m -> {
                InAndOutHistoryDTO inAndOutHistoryDTO = new InAndOutHistoryDTO();
                BeanUtils.copyProperties(m, inAndOutHistoryDTO);
                // The remark is set after the bean copy, so eventTypeRemark wins over any
                // same-named property the copy filled.
                inAndOutHistoryDTO.setRemark(m.getEventTypeRemark());
                list.add(inAndOutHistoryDTO);
            });
        }
        return list;
    }

    @Override
    @Transactional
    public List<InWareHouseDTO> inWareHouse(List<InWareHouseDTO> inWareHouseDTOS) {
        // A null or empty batch is rejected up front instead of returning an empty result.
        if (CollectionUtils.isEmpty(inWareHouseDTOS)) {
            throw new UnifiedException("请输入数据");
        }
        for (InWareHouseDTO inWareHouseDTO : inWareHouseDTOS) {
            Material material = materialMapper.selectById(inWareHouseDTO.getMaterialId());
            // A material with no warehouse id is rejected the same way as an unknown id.
            if (material == null || material.getWarehouseId() == null) {
                throw new UnifiedException("请输入有效物资id");
            }
            Warehouse warehouse = warehouseMapper.selectById(inWareHouseDTO.getWarehouseId());
            if (warehouse == null) {
                throw new UnifiedException("无该仓库信息");
            }
            InOutBack inOutBack = new InOutBack();
            // The updates use fresh entities that hold only the key and a new capacity, so the
            // loaded rows are never written back whole.
            Material materialUpdate = new Material();
            Warehouse warehouseUpdate = new Warehouse();
            materialUpdate.setId(inWareHouseDTO.getMaterialId());
            warehouseUpdate.setObjectid(inWareHouseDTO.getWarehouseId());
            inOutBack.setMaterialId(inWareHouseDTO.getMaterialId());
            inOutBack.setWarehouseId(inWareHouseDTO.getWarehouseId());
            if (inWareHouseDTO.getCode() != null) {
                inOutBack.setCode(inWareHouseDTO.getCode());
            }
            if (material.getName() != null) {
                inOutBack.setName(material.getName());
            }
            inOutBack.setHistoryTime(LocalDateTime.now());
            inOutBack.setInAndOutPerson(inWareHouseDTO.getInAndOutPerson());
            inOutBack.setEventTypeRemark(inWareHouseDTO.getEventTypeRemark());


            // The type check comes before anything is written, so a missing type aborts this
            // request without a partial insert.
            if (inWareHouseDTO.getEventType() == null) {
                throw new UnifiedException("请输入类型");
            }

            // Inbound adds the quantity to both capacities; a material with no capacity yet starts
            // at the quantity. For example, material 30, warehouse 100 and quantity 20 give 50 and
            // 120. A quantity above the warehouse's current capacity, such as 150 against 100, is
            // rejected.
            if (inWareHouseDTO.getEventType() == 1) {//入库
                if (material.getCapacity() != null && inWareHouseDTO.getEventTypeNum() != null) {
                    materialUpdate.setCapacity(material.getCapacity() + inWareHouseDTO.getEventTypeNum());
                } else if (material.getCapacity() == null && inWareHouseDTO.getEventTypeNum() != null) {
                    materialUpdate.setCapacity(inWareHouseDTO.getEventTypeNum());
                }
                if (warehouse.getCapacity() != null && inWareHouseDTO.getEventTypeNum() != null) {
                    warehouseUpdate.setCapacity(warehouse.getCapacity() + inWareHouseDTO.getEventTypeNum());
                }
                //判断
                if (inWareHouseDTO.getEventTypeNum() != null && (warehouse.getCapacity() != null && inWareHouseDTO.getEventTypeNum() > warehouse.getCapacity())) {
                    throw new UnifiedException("入库数量不能大于仓库容量");
                }
                inOutBack.setEventType(1);
            } else if (inWareHouseDTO.getEventType() == 2) {//领取
                if (material.getCapacity() != null && inWareHouseDTO.getEventTypeNum() != null) {
                    materialUpdate.setCapacity(material.getCapacity() - inWareHouseDTO.getEventTypeNum());
                }
                if (warehouse.getCapacity() != null && inWareHouseDTO.getEventTypeNum() != null) {
                    warehouseUpdate.setCapacity(warehouse.getCapacity() - inWareHouseDTO.getEventTypeNum());
                }
                //判断
                if (inWareHouseDTO.getEventTypeNum() != null && (material.getCapacity() != null && inWareHouseDTO.getEventTypeNum() > material.getCapacity())) {
                    throw new UnifiedException("领取数量不能超过物资容量");
                }
                inOutBack.setEventType(2);
            } else if (inWareHouseDTO.getEventType() == 3) {//归还，扣除损耗数量
                if (material.getCapacity() != null && inWareHouseDTO.getEventTypeNum() != null && inWareHouseDTO.getEventTypeLossNum() != null) {
                    materialUpdate.setCapacity(material.getCapacity() + inWareHouseDTO.getEventTypeNum() - inWareHouseDTO.getEventTypeLossNum());
                }
                if (warehouse.getCapacity() != null && inWareHouseDTO.getEventTypeNum() != null && inWareHouseDTO.getEventTypeLossNum() != null) {
                    warehouseUpdate.setCapacity(warehouse.getCapacity() + inWareHouseDTO.getEventTypeNum() - inWareHouseDTO.getEventTypeLossNum());
                }
                if (inWareHouseDTO.getEventTypeLossNum() != null) {
                    inOutBack.setEventTypeLossNum(inWareHouseDTO.getEventTypeLossNum());
                }
                inOutBack.setEventType(3);
            }
            // The recorded quantity falls back to the loss only when no quantity was sent, because
            // a non-null quantity overwrites it on the next step.
            if (inWareHouseDTO.getEventTypeLossNum() != null) {
                inOutBack.setEventTypeNum(inWareHouseDTO.getEventTypeLossNum());
            }
            if (inWareHouseDTO.getEventTypeNum() != null) {
                inOutBack.setEventTypeNum(inWareHouseDTO.getEventTypeNum());
            }
            // The movement row is inserted before the capacity updates. When a branch left a
            // capacity unset, the matching update carries only the key.
            inOutBackMapper.insert(inOutBack);
            materialMapper.updateById(materialUpdate);
            warehouseMapper.updateById(warehouseUpdate);
        }
        // Returns the same list it received, not the saved records.
        return inWareHouseDTOS;
    }
}
