/*
 * Keeps the problem items of a rectification order and, through LicRectifyProblemListService, each
 * item's problem list. list reads the order's items and attaches to each the problem list found by
 * order id and problem name. saveAndModify compares the given DTOs with the stored items. Stored
 * ids missing from the DTOs are deleted, DTOs without an id are inserted unless the order already
 * has an item with that problem name, and DTOs with an id are updated. Each DTO's problem list is
 * then saved under its problem name.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderProsDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyProblemListDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.LicRectifyOrderPros;
import com.valdanix.xihu.epms.dao.mapper.LicRectifyOrderProsMapper;
import com.valdanix.xihu.epms.service.LicRectifyOrderProsService;
import com.valdanix.xihu.epms.service.LicRectifyProblemListService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class LicRectifyOrderProsServiceImpl extends ServiceImpl<LicRectifyOrderProsMapper, LicRectifyOrderPros> implements LicRectifyOrderProsService {


    @Resource
    private LicRectifyOrderProsMapper licRectifyOrderProsMapper;
    @Resource
    private LicRectifyProblemListService licRectifyProblemListService;


    @Override
    public List<LicRectifyOrderProsDTO> list(Long rectOrderId) {
        List<LicRectifyOrderPros> licRectifyOrderProses = licRectifyOrderProsMapper.selectList(new LambdaQueryWrapper<LicRectifyOrderPros>()
                .eq(LicRectifyOrderPros::getRectOrderId, rectOrderId));
        // When the order has no items the method returns null rather than an empty list, so
        // callers must check for null.
        List<LicRectifyOrderProsDTO> arrayList = null;
        if (!CollectionUtils.isEmpty(licRectifyOrderProses)) {
            arrayList = new ArrayList<>();
            for (LicRectifyOrderPros licRectifyOrderPros : licRectifyOrderProses) {
                LicRectifyOrderProsDTO licRectifyOrderProsDTO = new LicRectifyOrderProsDTO();
                BeanUtils.copyProperties(licRectifyOrderPros, licRectifyOrderProsDTO);
                // Each item costs one further query through the problem list service, matched on
                // the order id and this item's problem name.
                List<LicRectifyProblemListDTO> list = licRectifyProblemListService.list(licRectifyOrderPros.getRectOrderId(), licRectifyOrderPros.getProblemName());
                licRectifyOrderProsDTO.setProblemList(list);
                arrayList.add(licRectifyOrderProsDTO);
            }
        }
        return arrayList;
    }


    @Override
    public List<LicRectifyOrderProsDTO> saveAndModify(Long projectId, Long rectOrderId, List<LicRectifyOrderProsDTO> dtos) {
        //对比信息
        List<LicRectifyOrderPros> exist = licRectifyOrderProsMapper.selectList(new LambdaQueryWrapper<LicRectifyOrderPros>()
                .eq(LicRectifyOrderPros::getRectOrderId, rectOrderId));
        // With no stored rows the first DTO without an id is inserted here; the general path below
        // then handles the remaining DTOs (skipping that one by name) and saves the problem lists,
        // with nothing to delete.
        if (exist == null || exist.isEmpty()) {  //数据库中无记录时，先添加第一条id为空的数据
            for (LicRectifyOrderProsDTO dto : dtos) {
                List<LicRectifyOrderProsDTO> returnList = new ArrayList<>();
                LicRectifyOrderPros entity = new LicRectifyOrderPros();
                entity.setRectOrderId(rectOrderId);
                entity.setProjectId(null != projectId ? projectId : dto.getProjectId());
                if (null == dto.getId()) {
                    BeanUtils.copyProperties(dto, entity, "rectOrderId", "projectId");
                    //先检查有否已存在同样的信息
                    LicRectifyOrderPros licRectifyOrderPros = licRectifyOrderProsMapper.selectOne(new LambdaQueryWrapper<LicRectifyOrderPros>().eq(LicRectifyOrderPros::getRectOrderId, rectOrderId).eq(LicRectifyOrderPros::getProblemName, entity.getProblemName()));
                    if (licRectifyOrderPros == null) {
                        licRectifyOrderProsMapper.insert(entity);
                    }
                    // This local list is not returned; the general path builds the result.
                    returnList.add(dto);
                    break;
                }
            }
        }
        // Ids of stored items and of incoming DTOs. DTOs without an id add null to dtoIds, which
        // matches no stored id.
        Set<Long> existIds = exist.parallelStream().map(LicRectifyOrderPros::getId).collect(Collectors.toSet());
        Set<Long> dtoIds = dtos.parallelStream().map(LicRectifyOrderProsDTO::getId).collect(Collectors.toSet());

        // Stored items whose id no DTO carries are deleted. Example: stored 5 and 6 with DTOs
        // carrying 5 and no id deletes 6, updates 5 and inserts the new one.
        List<Long> deletes = existIds.parallelStream().filter(e -> !dtoIds.contains(e)).collect(Collectors.toList());

        //修改或添加
        List<LicRectifyOrderPros> updates = new ArrayList<>();
        List<LicRectifyOrderProsDTO> returnList = new ArrayList<>();
        for (LicRectifyOrderProsDTO dto : dtos) {
            LicRectifyOrderPros entity = new LicRectifyOrderPros();
            entity.setRectOrderId(rectOrderId);
            entity.setProjectId(null != projectId ? projectId : dto.getProjectId());
            if (null == dto.getId()) {
                BeanUtils.copyProperties(dto, entity, "rectOrderId", "projectId");
                //先检查有否已存在同样的信息
                LicRectifyOrderPros licRectifyOrderPros = licRectifyOrderProsMapper.selectOne(new LambdaQueryWrapper<LicRectifyOrderPros>().eq(LicRectifyOrderPros::getRectOrderId, rectOrderId).eq(LicRectifyOrderPros::getProblemName, entity.getProblemName()));
                if (licRectifyOrderPros == null) {
                    licRectifyOrderProsMapper.insert(entity);
                }
                returnList.add(dto);
            } else {
                // Here every property, nulls included, is copied from the DTO, so any rectOrderId
                // or projectId it carries replaces the values set above.
                BeanUtils.copyProperties(dto, entity);
                licRectifyOrderProsMapper.updateById(entity);
                // Returned DTOs are the caller's objects as given, not rows reloaded from the
                // database.
                returnList.add(dto);
            }
        }


        if (!deletes.isEmpty()) {
            // Deletion runs after the inserts and updates but uses ids gathered from the stored
            // items before the loop, so rows inserted above are never among them.
            licRectifyOrderProsMapper.deleteBatchIds(deletes);
        }
        if (!updates.isEmpty()) {
            updateBatchById(updates);
        }

        //保存各项的问题清单
        if (dtos != null || !dtos.isEmpty()) {
            for (LicRectifyOrderProsDTO licRectifyOrderProsDTO : dtos) {
                if (licRectifyOrderProsDTO.getProblemList() != null) {
                    // Problem lists are keyed by the DTO's own problem name and the method's
                    // rectOrderId argument.
                    licRectifyProblemListService.saveAndModify(licRectifyOrderProsDTO.getProblemName(), rectOrderId, licRectifyOrderProsDTO.getProblemList());
                }
            }
        }

        return returnList;
    }

    @Override
    public Boolean removeByIds(List<Long> ids) {
        if (ids != null && !ids.isEmpty()) {
            int i = licRectifyOrderProsMapper.deleteBatchIds(ids);
            // Gives true when at least one row was deleted; ids that match nothing give false.
            return i > 0;
        } else {
            // Unlike the remove methods of the file services, empty input here raises
            // UnifiedException instead of returning a failed Result.
            throw new UnifiedException("ids不能为空");
        }
    }
}
