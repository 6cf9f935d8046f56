/*
 * Manages sediment archive records: create, update, delete, single-record and paged reads, and
 * bulk import from an Excel upload. Writes copy request fields onto the entity and tag it with a
 * data-source number before handing it to the MyBatis-Plus base mapper. Reads go through
 * transferFromDTO, which builds id-to-name maps from divisions, organisations, rivers and river
 * sections and fills display fields on each DTO. Import works the other way: it builds
 * name-to-entity maps, turns each spreadsheet row into an entity with resolved ids, and upserts
 * rows keyed by river and section.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.OrgApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.AccumulateArchives;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dao.mapper.AccumulateArchivesMapper;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateArchivesQuery;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateArchivesSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.AccumulateArchivesDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.vo.AccumulateArchivesImportVo;
import com.valdanix.xihu.basicinfo.service.AccumulateArchivesService;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.RiverFractureSurfaceService;
import com.valdanix.xihu.basicinfo.service.RiverService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 淤积档案 Service
 */
@Service
public class AccumulateArchivesServiceImpl extends ServiceImpl<AccumulateArchivesMapper, AccumulateArchives> implements AccumulateArchivesService {
    private static final Logger log = LoggerFactory.getLogger(AccumulateArchivesServiceImpl.class);

    /**
     * Division, river, section and organisation lookups are used in both directions: ids to names
     * when reading, names to ids when importing.
     */
    @Resource
    private DivisionService divisionService;
    @Resource
    private RiverService riverService;
    @Resource
    private RiverFractureSurfaceService fractureSurfaceService;
    /**
     * Organisations come from this API rather than a local table; both construction and
     * maintenance units are resolved against the same list.
     */
    @Resource
    private OrgApi orgApi;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean save(AccumulateArchivesSaveDTO req) {
        // Every property with a matching name is copied from the request, including id if the DTO
        // carries one.
        AccumulateArchives accumulateArchives = new AccumulateArchives();
        BeanUtils.copyProperties(req, accumulateArchives);

        // New records get data source 1 and update sets 2, so the value records which write path
        // last touched the row; import sets neither and keeps whatever the row carries.
        accumulateArchives.setDataSource(1);
        // The system code is the current epoch time in milliseconds as text, so two saves in the
        // same millisecond get the same code.
        accumulateArchives.setSystemCode(System.currentTimeMillis() + "");

        int insert = baseMapper.insert(accumulateArchives);
        return insert > 0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean update(AccumulateArchivesSaveDTO req) {
        // The row must exist before the copy; a missing id raises UnifiedException instead of
        // silently inserting.
        AccumulateArchives entity = baseMapper.selectById(req.getId());
        if (entity == null) {
            throw new UnifiedException("数据为空");
        }

        // copyProperties also copies null fields from the request, so a field left out of the DTO
        // clears the stored value.
        BeanUtils.copyProperties(req, entity);

        entity.setDataSource(2);
        int insert = baseMapper.updateById(entity);
        return insert > 0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean delete(Set<Long> ids) {
        // Returns true only when every requested id was deleted; ids that no longer exist make the
        // count smaller and give false without throwing, so nothing is rolled back.
        int i = baseMapper.deleteBatchIds(ids);
        return ids.size() == i;
    }

    @Override
    public AccumulateArchivesDTO detail(Long id) {
        // A missing id yields an empty DTO rather than null, so callers cannot tell "not found"
        // from a record with no fields set.
        AccumulateArchives accumulateArchives = baseMapper.selectById(id);
        if (ObjectUtil.isNull(accumulateArchives)) {
            return new AccumulateArchivesDTO();
        }
        List<AccumulateArchives> list = CollUtil.newArrayList(accumulateArchives);
        list.add(accumulateArchives);
        // Reuses the batch conversion so single reads get the same name lookups as paged reads;
        // only the first converted element is returned.
        return transferFromDTO(list).get(0);
    }

    @Override
    public IPage<AccumulateArchivesDTO> page(Pageable pageable, AccumulateArchivesQuery req) {
        // The returned page keeps the caller's zero-based page number, while the query below uses
        // the shifted one; for example page 0, size 10 queries MyBatis page 1 but reports page 0.
        IPage<AccumulateArchivesDTO> resultData = new Page(pageable.getPageNumber(), pageable.getPageSize());

        // Pageable 页码从0开始，mybatis 从1开始，单独处理
        IPage<AccumulateArchives> page = new Page(pageable.getPageNumber() + 1, pageable.getPageSize());
        IPage<AccumulateArchives> iPage = page(page, buildQuery(req));

        resultData.setRecords(transferFromDTO(iPage.getRecords()));
        // The total is read from the request page object, which the paginated query fills in
        // during the call.
        resultData.setTotal(page.getTotal());
        return resultData;
    }

    /**
     * Each filter is added only when its value is non-null and the filters are ANDed together; an
     * empty query matches every row.
     */
    private static QueryWrapper<AccumulateArchives> buildQuery(AccumulateArchivesQuery req) {
        final QueryWrapper<AccumulateArchives> queryWrapper = new QueryWrapper<>();

        if (Objects.nonNull(req.getDataSource())) {
            queryWrapper.lambda().eq(AccumulateArchives::getDataSource, req.getDataSource());
        }
        if (Objects.nonNull(req.getId())) {
            queryWrapper.lambda().eq(AccumulateArchives::getId, req.getId());
        }
        if (Objects.nonNull(req.getRiverFraSurId())) {
            queryWrapper.lambda().eq(AccumulateArchives::getRiverFraSurId, req.getRiverFraSurId());
        }

        return queryWrapper;
    }

    /**
     * DTO转换
     */
    private List<AccumulateArchivesDTO> transferFromDTO(List<AccumulateArchives> dataList) {
        // Empty or null input returns an immutable empty list, so detail and page never call the
        // lookup services for nothing.
        if (CollUtil.isEmpty(dataList)) {
            return Collections.emptyList();
        }
        List<AccumulateArchivesDTO> dtoList = new ArrayList<>();

        // Only the river and section ids present in this batch are fetched, while divisions and
        // organisations are loaded in full on every call.
        Set<Long> riverIds = dataList.stream().map(AccumulateArchives::getRiverId).collect(Collectors.toSet());
        Set<Long> riverFraSurIds = dataList.stream().map(AccumulateArchives::getRiverFraSurId).collect(Collectors.toSet());

        Map<Long, String> divisionMap = new HashMap<>(16);
        Map<Long, String> orgMap = new HashMap<>(16);
        Map<Long, River> riverMap = new HashMap<>(16);
        Map<Long, RiverFractureSurface> riverFractureSurfaceMap = new HashMap<>(16);

        List<Division> divisionList = divisionService.list();
        if (CollUtil.isNotEmpty(divisionList)) {
            // On duplicate keys the later element wins, so a repeated id never throws here.
            divisionMap.putAll(divisionList.stream()
                    .collect(Collectors.toMap(Division::getObjectid, Division::getName, (x1, x2) -> x2)));
        }

        List<OrgDTO> orgList = orgApi.listOrg().getData();
        if (CollUtil.isNotEmpty(orgList)) {
            orgMap.putAll(orgList.stream()
                    .collect(Collectors.toMap(OrgDTO::getId, OrgDTO::getName, (x1, x2) -> x2)));
        }

        Collection<River> riverList = riverService.listByIds(riverIds);
        if (CollUtil.isNotEmpty(riverList)) {
            riverMap.putAll(riverList.stream()
                    .collect(Collectors.toMap(River::getObjectId, Function.identity(), (x1, x2) -> x2)));
        }

        Collection<RiverFractureSurface> riverFractureSurfaceList = fractureSurfaceService.listByIds(riverFraSurIds);
        if (CollUtil.isNotEmpty(riverFractureSurfaceList)) {
            riverFractureSurfaceMap.putAll(riverFractureSurfaceList.stream()
                    .collect(Collectors.toMap(RiverFractureSurface::getObjectid, Function.identity(), (x1, x2) -> x2)));
        }

        dataList.forEach(a -> {
            AccumulateArchivesDTO dto = new AccumulateArchivesDTO();
            BeanUtils.copyProperties(a, dto);
            River river = riverMap.get(a.getRiverId());
            RiverFractureSurface fractureSurface = riverFractureSurfaceMap.get(a.getRiverFraSurId());

            // Lookups that find nothing leave the name null; a record with an unknown division or
            // unit is still returned.
            dto.setDivisionName(divisionMap.get(a.getDivisionId()));
            dto.setConstructionUnitName(orgMap.get(a.getConstructionUnitId()));
            dto.setMaintenanceUnitName(orgMap.get(a.getMaintenanceUnitId()));

            // River and section can be missing independently; each derived field checks its own
            // source and is null when that source is absent.
            dto.setRiverName(ObjectUtil.isNotNull(river) ? river.getName() : null);
            dto.setRiverFraSurName(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getName() : null);
            dto.setRiverFraSurCode(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getCode() : null);

            dto.setWaterArea(ObjectUtil.isNotNull(river) ? river.getWaterArea() : null);
            dto.setLatitude(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getLatitude() : null);
            dto.setLongitude(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getLongitude() : null);
            dto.setRiverCode(ObjectUtil.isNotNull(river) ? river.getCode() : null);

            dtoList.add(dto);
        });

        return dtoList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int importExcel(MultipartFile file) {
        int result = 0;
        try {
            InputStream inputStream = file.getInputStream();

            List<AccumulateArchivesImportVo> vos;

            // The parsed rows are converted and checked one by one below; the whole import stops
            // at the first bad row.
            vos = ExcelUtil.getInputList(inputStream, AccumulateArchivesImportVo.class, 1, 1);

            if (vos != null && !vos.isEmpty()) {

                //统一计算某些关联数据
                Map<String, Division> divisionMap = new HashMap<>(16);
                Map<String, OrgDTO> orgMap = new HashMap<>(16);
                Map<String, River> riverMap = new HashMap<>(16);
                Map<String, RiverFractureSurface> riverFractureSurfaceMap = new HashMap<>(16);

                // Only rivers flagged not deleted can be matched by name, so a row naming a
                // deleted river fails the river check below.
                List<River> riverList = riverService.list(new LambdaQueryWrapper<River>().eq(River::getIsDeleted, 0));
                List<Division> divisionList = divisionService.list();
                if (CollUtil.isNotEmpty(divisionList)) {
                    // All maps here are keyed by name; if two entities share a name the last one
                    // listed wins, and a row naming it resolves to that one.
                    divisionMap.putAll(divisionList.stream().collect(Collectors.toMap(Division::getName, Function.identity(), (x1, x2) -> x2)));
                }

                List<OrgDTO> orgList = orgApi.listOrg().getData();
                if (CollUtil.isNotEmpty(orgList)) {
                    orgMap.putAll(orgList.stream().collect(Collectors.toMap(OrgDTO::getName, Function.identity(), (x1, x2) -> x2)));
                }
                if (CollUtil.isNotEmpty(riverList)) {
                    riverMap.putAll(riverList.stream().collect(Collectors.toMap(River::getName, Function.identity(), (x1, x2) -> x2)));
                }

                Collection<RiverFractureSurface> riverFractureSurfaceList = fractureSurfaceService.list();
                if (CollUtil.isNotEmpty(riverFractureSurfaceList)) {
                    riverFractureSurfaceMap.putAll(riverFractureSurfaceList.stream().collect(Collectors.toMap(RiverFractureSurface::getName, Function.identity(), (x1, x2) -> x2)));
                }

                List<AccumulateArchives> list = this.list();
                // An archive belongs to a river section, so stored rows are keyed by river and
                // section.
                Map<String, AccumulateArchives> listMap = list.stream().collect(Collectors.toMap(a -> a.getRiverId() + "-" + a.getRiverFraSurId(), Function.identity(), (x1, x2) -> x2));

                List<AccumulateArchives> data = new ArrayList<>();
                // 校验
                for (int i = 0; i < vos.size(); i++) {
                    if (StringUtils.isEmpty(vos.get(i).getRiverFraSurName())) {
                        throw new UnifiedException("第" + (i + 1) + "行河道清淤断面是必填项，不可为空，请修改后重新导入。");
                    }
                    if (StringUtils.isEmpty(vos.get(i).getRiverCode())) {
                        throw new UnifiedException("第" + (i + 1) + "行河道编码是必填项，不可为空，请修改后重新导入。");
                    }
                    if (StringUtils.isEmpty(vos.get(i).getRiverName())) {
                        throw new UnifiedException("第" + (i + 1) + "行所属河道是必填项，不可为空，请修改后重新导入。");
                    }
                    if (StringUtils.isEmpty(vos.get(i).getAverageBedElevation())) {
                        throw new UnifiedException("第" + (i + 1) + "行河床平均高度是必填项，不可为空，请修改后重新导入。");
                    }
                    if (StringUtils.isEmpty(vos.get(i).getDivisionName())) {
                        throw new UnifiedException("第" + (i + 1) + "行所属区域是必填项，不可为空，请修改后重新导入。");
                    }
                    AccumulateArchives info = new AccumulateArchives();

                    BeanUtils.copyProperties(vos.get(i), info);

                    // The river is the one lookup that must match; division, section and units
                    // that do not match are simply left unset.
                    River r = riverMap.get(vos.get(i).getRiverName());
                    if (r == null) {
                        throw new UnifiedException("第" + (i + 1) + "行河道名称不符合要求，请修改后重新导入。");
                    }
                    // The river id must be set before the upsert key below is built.
                    info.setRiverId(r.getObjectId());
                    Division d = divisionMap.get(vos.get(i).getDivisionName());
                    if (d != null) {
                        info.setDivisionId(d.getObjectid());
                    }
                    RiverFractureSurface s = riverFractureSurfaceMap.get(vos.get(i).getRiverFraSurName());
                    if (s != null) {
                        info.setRiverFraSurId(s.getObjectid());
                    }
                    OrgDTO c = orgMap.get(vos.get(i).getConstructionUnitName());
                    if (c != null) {
                        info.setConstructionUnitId(c.getId());
                    }
                    OrgDTO m = orgMap.get(vos.get(i).getMaintenanceUnitName());
                    if (m != null) {
                        info.setMaintenanceUnitId(m.getId());
                    }
                    // The key mirrors the one built for stored rows, for example river 5 with
                    // section 12 gives "5-12"; an unmatched section gives "5-null", so a match
                    // turns the insert into an update of that row's id.
                    AccumulateArchives stored = listMap.get(info.getRiverId() + "-" + info.getRiverFraSurId());
                    if (stored != null) {
                        info.setId(stored.getId());
                    }
                    data.add(info);
                }

                // 存入数据库
                if (!data.isEmpty()) {
                    // The count is all parsed rows, or 0 if the batch save reports failure; every
                    // row either made it into data or stopped the import earlier.
                    if (this.saveOrUpdateBatch(data)) {
                        result = vos.size();
                    }
                }
            }
        } catch (UnifiedException e) {
            // Validation errors keep their row-specific message, and any other failure is replaced
            // by a generic one; both propagate as exceptions, so the transaction rolls back.
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnifiedException("导入失败");
        }
        return result;
    }

}
