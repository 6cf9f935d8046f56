/*
 * Manages threshold configurations through the inherited MyBatis-Plus service methods, converting
 * between DTO and entity by copying same-named properties. Saves use save-or-update, so a DTO with
 * an id changes that row and one without an id inserts. Paging and listing build their filters
 * only from request fields that are set. Activation is the only step that touches several rows. In
 * one transaction it first clears the enable flag of sibling configurations and then sets the flag
 * on the chosen one.
 */
package com.valdanix.xihu.ewc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigPageRequest;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.dao.entity.DataWarningConfig;
import com.valdanix.xihu.ewc.dao.mapper.DataWarningConfigMapper;
import com.valdanix.xihu.ewc.service.DataWarningConfigService;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 基础预警阈值配置：每个主体按消息级别（1 提醒、2 准备、3 立即）配置阈值，同一主体同一级别只启用一条
 */
@Service
public class DataWarningConfigServiceImpl extends ServiceImpl<DataWarningConfigMapper, DataWarningConfig> implements DataWarningConfigService {

    /**
     * Runs in one transaction, so a failing row rolls back the whole batch; a null list fails
     * before any database work.
     */
    @Override
    @Transactional
    public Boolean batchSave(List<DataWarningConfigDTO> saves) {
        return this.saveOrUpdateBatch(saves.stream().map(this::toEntity).collect(Collectors.toList()));
    }

    @Override
    public Boolean add(DataWarningConfigDTO req) {
        // Despite the name, this inserts when the id is null and otherwise updates the row with
        // that id.
        return this.saveOrUpdate(toEntity(req));
    }

    @Override
    public Page<DataWarningConfigDTO> page(DataWarningConfigPageRequest req) {
        // Each eq is added only when its request value is non-null, so an empty request pages over
        // all configurations. Example: entityId 5 with every other field null filters on entityId
        // alone, newest id first.
        Page<DataWarningConfig> page = this.page(new Page<>(req.getCurrent(), req.getSize()), new LambdaQueryWrapper<DataWarningConfig>()
                .eq(req.getEntityId() != null, DataWarningConfig::getEntityId, req.getEntityId())
                .eq(req.getEntityType() != null, DataWarningConfig::getEntityType, req.getEntityType())
                .eq(req.getMsgLevel() != null, DataWarningConfig::getMsgLevel, req.getMsgLevel())
                .eq(req.getEnable() != null, DataWarningConfig::getEnable, req.getEnable())
                .orderByDesc(DataWarningConfig::getId));
        // The page is rebuilt because its record type changes; current, size and total are copied
        // so the caller keeps the full count.
        Page<DataWarningConfigDTO> dtoPage = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        dtoPage.setRecords(page.getRecords().stream().map(this::toDTO).collect(Collectors.toList()));
        return dtoPage;
    }

    @Override
    public List<DataWarningConfigDTO> list(DataWarningConfigListRequest req) {
        // A null or empty entityIds adds no IN filter, so it means every entity. Rows are ordered
        // by level and then id, which keeps each level's rows together.
        return this.list(new LambdaQueryWrapper<DataWarningConfig>()
                .in(!CollectionUtils.isEmpty(req.getEntityIds()), DataWarningConfig::getEntityId, req.getEntityIds())
                .eq(req.getEntityType() != null, DataWarningConfig::getEntityType, req.getEntityType())
                .eq(req.getMsgLevel() != null, DataWarningConfig::getMsgLevel, req.getMsgLevel())
                .eq(req.getEnable() != null, DataWarningConfig::getEnable, req.getEnable())
                .orderByAsc(DataWarningConfig::getMsgLevel).orderByAsc(DataWarningConfig::getId))
                .stream().map(this::toDTO).collect(Collectors.toList());
    }

    @Override
    public Boolean batchDelete(BatchDeleteRequest req) {
        // Ids that match no row delete nothing.
        return this.removeByIds(req.getIds());
    }

    @Override
    public DataWarningConfigDTO detail(Long id) {
        DataWarningConfig config = this.getById(id);
        if (config == null) {
            throw new UnifiedException("数据不存在～");
        }
        return toDTO(config);
    }

    /**
     * 启用一条配置，同一主体同一级别的其它配置停用
     */
    @Override
    @Transactional
    public Boolean activate(DataWarningConfigActivateRequest req) {
        // The row is loaded first, so an unknown id fails before anything is disabled.
        DataWarningConfig config = this.getById(req.getId());
        if (config == null) {
            throw new UnifiedException("数据不存在～");
        }
        // The disable step filters by the entity, type and level carried in the request, not by
        // the loaded row, so the request must describe the same group. The ne on id keeps the
        // chosen row out. Example: with 10, 11 and 12 at level 3, activating 11 sets 10 and 12 to
        // 0, then 11 to 1.
        this.update(new LambdaUpdateWrapper<DataWarningConfig>().set(DataWarningConfig::getEnable, 0)
                .eq(DataWarningConfig::getEntityId, req.getEntityId()).eq(DataWarningConfig::getEntityType, req.getEntityType())
                .eq(DataWarningConfig::getMsgLevel, req.getMsgLevel()).ne(DataWarningConfig::getId, req.getId()));
        // Because the method is transactional, a failure in this write also undoes the disabling
        // above.
        config.setEnable(1);
        return this.updateById(config);
    }

    /**
     * Copies readable DTO properties onto same-named writable entity properties; names present on
     * only one side stay unset.
     */
    private DataWarningConfig toEntity(DataWarningConfigDTO dto) {
        DataWarningConfig config = new DataWarningConfig();
        BeanUtils.copyProperties(dto, config);
        return config;
    }

    private DataWarningConfigDTO toDTO(DataWarningConfig config) {
        DataWarningConfigDTO dto = new DataWarningConfigDTO();
        BeanUtils.copyProperties(config, dto);
        return dto;
    }
}
