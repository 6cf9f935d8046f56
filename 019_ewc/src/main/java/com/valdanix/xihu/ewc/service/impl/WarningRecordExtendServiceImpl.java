/*
 * Stores and queries per-parameter extension rows of warning records through MyBatis-Plus. It
 * converts between DTO and entity by copying same-named bean properties, so properties present on
 * only one side are dropped. Writes go through saveOrUpdate or saveBatch inherited from
 * ServiceImpl. Reads build a query from optional equality filters and copy each row back into a
 * fresh DTO.
 */
package com.valdanix.xihu.ewc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.dao.entity.WarningRecordExtend;
import com.valdanix.xihu.ewc.dao.mapper.WarningRecordExtendMapper;
import com.valdanix.xihu.ewc.service.WarningRecordExtendService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class WarningRecordExtendServiceImpl extends ServiceImpl<WarningRecordExtendMapper, WarningRecordExtend> implements WarningRecordExtendService {

    @Override
    public Long save(WarningRecordExtendDTO req) {
        WarningRecordExtend extend = toEntity(req);
        // saveOrUpdate updates the row when the DTO's id matches an existing one and inserts
        // otherwise, so a DTO carrying an id replaces that row; the returned id is the one set on
        // the entity after the write.
        this.saveOrUpdate(extend);
        return extend.getId();
    }

    @Override
    public Boolean batchSave(List<WarningRecordExtendDTO> req) {
        // Null or empty input returns false before any database call.
        if (CollectionUtils.isEmpty(req)) {
            return false;
        }
        return this.saveBatch(req.stream().map(this::toEntity).collect(Collectors.toList()));
    }

    /**
     * 按非空的记录id、参数编码、参数名称查询
     */
    @Override
    public List<WarningRecordExtendDTO> findList(WarningRecordExtendDTO req) {
        // Each filter applies only when its field is non-null, so an empty string still filters;
        // an all-null request lists every row in ascending id order, and req itself must not be
        // null.
        return this.list(new LambdaQueryWrapper<WarningRecordExtend>()
                .eq(req.getRecordId() != null, WarningRecordExtend::getRecordId, req.getRecordId())
                .eq(req.getParamCode() != null, WarningRecordExtend::getParamCode, req.getParamCode())
                .eq(req.getParamName() != null, WarningRecordExtend::getParamName, req.getParamName())
                .orderByAsc(WarningRecordExtend::getId)).stream().map(e -> {
            WarningRecordExtendDTO dto = new WarningRecordExtendDTO();
            BeanUtils.copyProperties(e, dto);
            return dto;
        }).collect(Collectors.toList());
    }

    private WarningRecordExtend toEntity(WarningRecordExtendDTO dto) {
        WarningRecordExtend extend = new WarningRecordExtend();
        BeanUtils.copyProperties(dto, extend);
        return extend;
    }
}
