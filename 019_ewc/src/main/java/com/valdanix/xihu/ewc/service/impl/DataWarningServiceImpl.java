/*
 * Stores warning types, each with a group of DataWarningParam rows linked through dataWarningId.
 * Saving first writes the main row, then deletes every parameter row for that id and inserts the
 * request's parameters, all in one transaction. Deleting removes the parameters before the main
 * row. Each DTO conversion runs one extra select to attach the parameters, so page, list and
 * detail return each type with its full group.
 */
package com.valdanix.xihu.ewc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.dao.entity.DataWarning;
import com.valdanix.xihu.ewc.dao.entity.DataWarningParam;
import com.valdanix.xihu.ewc.dao.mapper.DataWarningMapper;
import com.valdanix.xihu.ewc.dao.mapper.DataWarningParamMapper;
import com.valdanix.xihu.ewc.service.DataWarningService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 基础预警类型：一个主体（entityId + entityType）的阈值参数组，参数存于 DataWarningParam
 */
@Service
public class DataWarningServiceImpl extends ServiceImpl<DataWarningMapper, DataWarning> implements DataWarningService {

    /**
     * Works on parameter rows directly, always keyed by dataWarningId.
     */
    @Resource
    private DataWarningParamMapper dataWarningParamMapper;

    /**
     * 新增或修改（带 id 即修改），参数整组替换
     */
    @Override
    @Transactional
    public Long save(DataWarningDTO req) {
        DataWarning dataWarning = new DataWarning();
        BeanUtils.copyProperties(req, dataWarning);
        // Inserts when the id is null and otherwise updates; the parameter steps below rely on the
        // id it leaves on the entity.
        this.saveOrUpdate(dataWarning);
        // The whole group is replaced rather than matched one by one. Example: stored params A and
        // B plus a request holding only C leaves just C.
        dataWarningParamMapper.delete(new LambdaQueryWrapper<DataWarningParam>().eq(DataWarningParam::getDataWarningId, dataWarning.getId()));
        // A null or empty parameter list leaves the type with no parameters, because the delete
        // above has already run.
        if (!CollectionUtils.isEmpty(req.getParams())) {
            for (DataWarningParamDTO p : req.getParams()) {
                DataWarningParam param = new DataWarningParam();
                BeanUtils.copyProperties(p, param);
                // Overrides any dataWarningId carried in the DTO, so every inserted parameter
                // links to this row.
                param.setDataWarningId(dataWarning.getId());
                dataWarningParamMapper.insert(param);
            }
        }
        return dataWarning.getId();
    }

    @Override
    public Page<DataWarningDTO> page(DataWarningPageRequest req) {
        // Filters only on a non-null entity id and entity type, newest first.
        Page<DataWarning> page = this.page(new Page<>(req.getCurrent(), req.getSize()), new LambdaQueryWrapper<DataWarning>()
                .eq(req.getEntityId() != null, DataWarning::getEntityId, req.getEntityId())
                .eq(req.getEntityType() != null, DataWarning::getEntityType, req.getEntityType())
                .orderByDesc(DataWarning::getId));
        // Each record's toDTO issues its own parameter query, so a page of 10 costs 10 extra
        // selects.
        Page<DataWarningDTO> dtoPage = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        dtoPage.setRecords(page.getRecords().stream().map(this::toDTO).collect(Collectors.toList()));
        return dtoPage;
    }

    @Override
    public List<DataWarningDTO> list(DataWarningListRequest req) {
        // A null or empty entityIds means no entity filter; unlike page, this also filters by
        // message level.
        return this.list(new LambdaQueryWrapper<DataWarning>()
                .in(!CollectionUtils.isEmpty(req.getEntityIds()), DataWarning::getEntityId, req.getEntityIds())
                .eq(req.getEntityType() != null, DataWarning::getEntityType, req.getEntityType())
                .eq(req.getMsgLevel() != null, DataWarning::getMsgLevel, req.getMsgLevel())
                .orderByDesc(DataWarning::getId)).stream().map(this::toDTO).collect(Collectors.toList());
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        // Parameters go first so none are left pointing at a removed id; both deletes roll back
        // together on failure.
        dataWarningParamMapper.delete(new LambdaQueryWrapper<DataWarningParam>().eq(DataWarningParam::getDataWarningId, id));
        return this.removeById(id);
    }

    @Override
    public DataWarningDTO detail(Long id) {
        DataWarning dataWarning = this.getById(id);
        if (dataWarning == null) {
            throw new UnifiedException("数据不存在～");
        }
        return toDTO(dataWarning);
    }

    private DataWarningDTO toDTO(DataWarning dataWarning) {
        DataWarningDTO dto = new DataWarningDTO();
        BeanUtils.copyProperties(dataWarning, dto);
        // No ordering is set, so parameter rows come back in database order.
        dto.setParams(dataWarningParamMapper.selectList(new LambdaQueryWrapper<DataWarningParam>()
                .eq(DataWarningParam::getDataWarningId, dataWarning.getId())).stream().map(p -> {
            DataWarningParamDTO paramDTO = new DataWarningParamDTO();
            BeanUtils.copyProperties(p, paramDTO);
            return paramDTO;
        }).collect(Collectors.toList()));
        return dto;
    }
}
