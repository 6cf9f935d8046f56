/*
 * Manages area records: paged and full listings with a display label for the is-use flag, single
 * save or update with a unique-name check, batch delete that also clears the area-to-station
 * relation rows, and batch edit of names and flags. Name uniqueness is enforced in service code by
 * querying existing rows before writing, in validateName for single saves and inline in
 * modifyBatches. The two batch methods run in a transaction, so their deletes or updates roll back
 * together on a runtime exception.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorStaArea;
import com.valdanix.xihu.basicinfo.dao.entity.StaAreaRel;
import com.valdanix.xihu.basicinfo.dao.mapper.MonitorStaAreaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaAreaRelMapper;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.MonitorStaAreaDTO;
import com.valdanix.xihu.basicinfo.service.MonitorStaAreaService;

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
 * 片区管理表 服务实现类
 * </p>
 *
 */
@Service
public class MonitorStaAreaServiceImpl extends ServiceImpl<MonitorStaAreaMapper, MonitorStaArea> implements MonitorStaAreaService {

    @Resource
    private MonitorStaAreaMapper monitorStaAreaMapper;

    @Resource
    private StaAreaRelMapper staAreaRelMapper;

    @Override
    public Page<MonitorStaAreaDTO> page(MonitorStaAreaSearchDTO searchDTO) {
        // Size and current page come from the search request, and the mapper returns the page with
        // its records filled.
        Page<MonitorStaAreaDTO> page = new Page<>();
        page.setSize(searchDTO.getSize());
        page.setCurrent(searchDTO.getCurrent());
        Page<MonitorStaAreaDTO> dtoPage = monitorStaAreaMapper.page(page,searchDTO);

        if (dtoPage != null && !CollectionUtils.isEmpty(dtoPage.getRecords())) {
            for (MonitorStaAreaDTO d : dtoPage.getRecords()) {
                // A null flag leaves the label unset, 0 gets "停用" and every other value gets "启用",
                // so 2 also reads as "启用"; listAll and detail repeat the same rule.
                if (d.getIsUse() != null) {
                    if (d.getIsUse() == 0) {
                        d.setIsUseName("停用");
                    } else {
                        d.setIsUseName("启用");
                    }
                }
            }
        }

        return dtoPage;
    }

    @Override
    public List<MonitorStaAreaDTO> listAll(String areaName) {
        List<MonitorStaAreaDTO> monitorStaAreaDTOS = monitorStaAreaMapper.listAll(areaName);
        if (!CollectionUtils.isEmpty(monitorStaAreaDTOS)) {
            for (MonitorStaAreaDTO d : monitorStaAreaDTOS) {
                if (d.getIsUse() != null) {
                    if (d.getIsUse() == 0) {
                        d.setIsUseName("停用");
                    } else {
                        d.setIsUseName("启用");
                    }
                }
            }
        }
        return monitorStaAreaDTOS;
    }

    @Override
    public MonitorStaAreaReqDTO saveAndModify(MonitorStaAreaReqDTO reqDTO) {
        // Only null is rejected here, so an empty name goes on to the uniqueness check.
        if (reqDTO.getAreaName() == null) {
            throw new UnifiedException("请输入片区名称");
        }

        validateName(reqDTO);

        MonitorStaArea monitorStaArea = new MonitorStaArea();
        // Properties are copied by matching name; a null id means insert, and the generated id is
        // written back to the request before it is returned.
        BeanUtils.copyProperties(reqDTO, monitorStaArea);
        if (reqDTO.getId() == null) {
            monitorStaAreaMapper.insert(monitorStaArea);
            reqDTO.setId(monitorStaArea.getId());
        } else {
            monitorStaAreaMapper.updateById(monitorStaArea);
        }
        return reqDTO;
    }

    private void validateName(MonitorStaAreaReqDTO reqDTO) {
        // Looks for an existing area with the same name; on update, a match that is the row itself
        // is allowed, so saving an area without renaming it does not fail.
        MonitorStaArea monitorStaArea = monitorStaAreaMapper.selectOne(new LambdaQueryWrapper<MonitorStaArea>()
                .eq(MonitorStaArea::getAreaName, reqDTO.getAreaName()));
        if (monitorStaArea != null) {
            if (reqDTO.getId() == null) {
                throw new UnifiedException("片区名称已经存在");
            } else if (!monitorStaArea.getId().equals(reqDTO.getId())) {
                throw new UnifiedException("片区名称已经存在");
            }
        }
    }

    @Override
    @Transactional
    public Boolean deleteBatches(List<Long> ids) {
        // An empty id list is refused before anything is deleted.
        if (ids.size() < 1) {
            throw new UnifiedException("请至少选择一项进行删除");
        }
        // Areas are deleted first, then every relation row pointing at any of the ids, both inside
        // the same transaction.
        int i = baseMapper.deleteBatchIds(ids);

        // 删除关联的站点信息
        staAreaRelMapper.delete(new LambdaQueryWrapper<StaAreaRel>().in(StaAreaRel::getAreaId, ids));

        // True only when the deleted count equals the number of ids passed, so any id that matched
        // no row makes the result false.
        return i == ids.size();
    }

    @Override
    public MonitorStaAreaDTO detail(Long id) {
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        // When the mapper finds nothing, null is returned and the label step is skipped.
        MonitorStaAreaDTO detail = monitorStaAreaMapper.detail(id);
        if (detail != null && detail.getIsUse() != null) {
            if (detail.getIsUse() == 0) {
                detail.setIsUseName("停用");
            } else {
                detail.setIsUseName("启用");
            }
        }
        return detail;
    }

    /**
     * 批量修改
     * @param reqDTOList
     */
    @Override
    @Transactional
    public Boolean modifyBatches(List<MonitorStaAreaReqDTO> reqDTOList) {
        if (CollectionUtils.isEmpty(reqDTOList)) {
            throw new UnifiedException("请至少选择一项进行操作");
        }

        // 校验重复项
        for (int i = 0; i < reqDTOList.size(); i++) {
            for (int j = i + 1; j < reqDTOList.size(); j++) {
                // Two entries with the same non-null area name abort the whole
                // batch.
                if (reqDTOList.get(i).getAreaName() != null && reqDTOList.get(i).getAreaName().equals(reqDTOList.get(j).getAreaName())) {
                    throw new UnifiedException("修改中的片区名存在重复");
                }
            }
        }

        // Entries without an id stay in the request list but can match no loaded row, so they are
        // never saved.
        List<Long> ids = reqDTOList.stream().filter(f -> f.getId() != null).map(MonitorStaAreaReqDTO::getId).collect(Collectors.toList());
        if (ids.isEmpty()) {
            throw new UnifiedException("数据库中不存在修改数据");
        }
        for (MonitorStaAreaReqDTO r : reqDTOList) {
            // Name clashes are checked only against rows outside this batch, so areas in the batch
            // may swap names; for example, areas 1 "A" and 2 "B" edited to 1 "B" and 2 "A" pass,
            // because notIn excludes both rows.
            if (r.getId() != null && !CollectionUtils.isEmpty(monitorStaAreaMapper.selectList(new LambdaQueryWrapper<MonitorStaArea>()
                    .eq(MonitorStaArea::getAreaName, r.getAreaName()).notIn(MonitorStaArea::getId, ids)))) {
                throw new UnifiedException("片区名称已经存在");
            }
        }
        List<MonitorStaArea> monitorStaAreas = monitorStaAreaMapper.selectBatchIds(ids);

        if (CollectionUtils.isEmpty(monitorStaAreas)) {
            throw new UnifiedException("数据库中不存在修改数据");
        }

        // Keying the loaded rows by id lets each request entry find its row; if an id appears
        // twice, the first row is kept.
        Map<Long, MonitorStaArea> monitorStaAreaMap = monitorStaAreas.stream().collect(Collectors.toMap(MonitorStaArea::getId, t -> t, (t1, t2) -> t1));

        reqDTOList.forEach(r -> {
            MonitorStaArea monitorStaArea = monitorStaAreaMap.get(r.getId());
            if (monitorStaArea != null) {
                // Only the name and the is-use flag change, and the other columns keep their
                // loaded values.
                monitorStaArea.setAreaName(r.getAreaName());
                monitorStaArea.setIsUse(r.getIsUse());
            }
        });

        // Every loaded row is written back, and the result is the boolean from the batch update.
        return updateBatchById(monitorStaAreas);
    }
}
