/*
 * Stores and serves pond and reservoir records (one table, split by bigType), and keeps their
 * picture links and entity index entries in step. Writes go through addOrUpdate. It checks that
 * code and name are unique, saves the row, links pictures under a path built from the river id and
 * record id, and registers the record with EntityInfoHelper. Reads load rows or DTOs through the
 * mapper, then fill in names from MethodHelper lookup maps, picking the pond or reservoir
 * dictionaries by bigType 1 or 2. The newest curing record supplies the curing unit. Both export
 * methods call getAll with the page size set to a row count, so the result comes back as one page.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirListRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirQueryRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirRequest;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ReservoirExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDetailDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirOverviewDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.ShantanReservoirConsts;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.ShantangReservoirService;
import com.valdanix.xihu.basicinfo.service.helper.MethodHelper;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 信息表
 * 服务实现类
 * </p>
 *
 */
@Service
public class ShantangReservoirServiceImpl extends ServiceImpl<ShantangReservoirMapper, ShantangReservoir> implements ShantangReservoirService {
    /**
     * Used for the custom getAll, listAll and overview queries, and for the selectOne lookups in
     * the uniqueness checks of addOrUpdate.
     */
    @Resource
    private ShantangReservoirMapper shantangReservoirMapper;
    /**
     * Picture storage keyed by a path string: relateOne links pictures on save, and convert reads
     * them back on detail and overview. Both sides must build the same path.
     */
    @Resource
    private PicSpaceService picSpaceService;
    /**
     * Source of every id-to-name lookup map used here: dictionaries, divisions, departments,
     * curing organisations and curing records.
     */
    @Resource
    private MethodHelper methodHelper;
    /**
     * Read only by getDetail, to fill in the river name.
     */
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    /**
     * Read only by overview. Its department name replaces the one taken from the department map.
     */
    @Resource
    private ManageInfoMapper manageInfoMapper;
    /**
     * Supplies the panorama and tdUrl links for the detail and overview views.
     */
    @Resource
    private PanoramaMapper panoramaMapper;
    /**
     * Keeps the entity index in step: save on add or update and on full sync, delete on batch
     * delete.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * Runs in one transaction, so a uniqueness failure or an error after the save rolls back the
     * row together with the picture and entity-index writes made in the same call. Returns the
     * saved entity, whose objectid is filled in on insert.
     */
    @Override
    @Transactional
    public ShantangReservoir addOrUpdate(ShantangReservoirRequest request) {
        // The lookup by code is skipped when the code is empty, so an empty code is never reported
        // as a duplicate.
        ShantangReservoir codeStation = null;
        if (!StringUtils.isEmpty(request.getProjectCode())) {
            codeStation = shantangReservoirMapper.selectOne(new LambdaQueryWrapper<ShantangReservoir>().eq(ShantangReservoir::getProjectCode, request.getProjectCode()));
        }
        // The same applies to the name. The two checks are independent, so code is tested before
        // name and only the first conflict is reported.
        ShantangReservoir nameStation = null;
        if (!StringUtils.isEmpty(request.getProjectName())) {
            nameStation = shantangReservoirMapper.selectOne(new LambdaQueryWrapper<ShantangReservoir>().eq(ShantangReservoir::getProjectName, request.getProjectName()));
        }
        // A null objectid means a create, so any existing row with the same code or name is a
        // conflict.
        if (request.getObjectid() == null) {
            if (codeStation != null) {
                throw new UnifiedException("站点编码重复！");
            }
            if (nameStation != null) {
                throw new UnifiedException("站点名称重复！");
            }
        } else {
            // On update, a match is allowed only when it is the record being edited. For example,
            // editing objectid 7 whose code already belongs to row 7 passes, but the same code on
            // row 9 throws.
            if (codeStation != null && !request.getObjectid().equals(codeStation.getObjectid())) {
                throw new UnifiedException("站点编码重复！");
            }
            if (nameStation != null && !request.getObjectid().equals(nameStation.getObjectid())) {
                throw new UnifiedException("站点名称重复！");
            }
        }
        /* 实体层 */
        ShantangReservoir shantangReservoir = new ShantangReservoir();
        // Copies same-named properties. A null objectid copied from the request makes saveOrUpdate
        // insert; a non-null one makes it update.
        BeanUtils.copyProperties(request, shantangReservoir);
        if (request.getGeometry() != null && request.getGeometry().getGeometry() != null) {
            // Stored latitude-first as "y,x". A point with x=120.1 and y=30.2 becomes
            // "30.2,120.1". Without geometry, lonLat keeps whatever the copy gave it.
            shantangReservoir.setLonLat(request.getGeometry().getGeometry().getY() + "," + request.getGeometry().getGeometry().getX());
        }
        shantangReservoir.setUserCreateId(1L);
        shantangReservoir.setUserUpdateId(1L);
        // This must run before the picture and entity steps, because both read getObjectid(),
        // which a new record has only after it is saved.
        this.saveOrUpdate(shantangReservoir);
        /* 保存图片关联 */
        if (CollUtil.isNotEmpty(request.getPics())) {
            // bigType 1 files pictures under the "shantang" segment and 2 under "reservoir". Any
            // other value links no pictures. getDetail and overview rebuild these same paths to
            // read the pictures back.
            if (request.getBigType().intValue() == 1) {
                String path = new PicPathUtil().path("river").table(shantangReservoir.getRiverId()).path("shantang").table(shantangReservoir.getObjectid()).finish();
                picSpaceService.relateOne(path, request.getPics());
            } else if (request.getBigType().intValue() == 2) {
                String path = new PicPathUtil().path("river").table(shantangReservoir.getRiverId()).path("reservoir").table(shantangReservoir.getObjectid()).finish();
                picSpaceService.relateOne(path, request.getPics());
            }
        }
        EntityTypeCodeEnum entityTypeCodeEnum = null;
        // Picks the entity-index type from the saved bigType. Any value matching neither constant
        // falls back to SHANTAN, the same rule synAllDataToEntity uses.
        if (ShantanReservoirConsts.SHANTAN.equals(shantangReservoir.getBigType())) {
            entityTypeCodeEnum = EntityTypeCodeEnum.SHANTAN;
        } else if (ShantanReservoirConsts.RESERVOIR.equals(shantangReservoir.getBigType())) {
            entityTypeCodeEnum = EntityTypeCodeEnum.RESERVOIR;
        } else {
            entityTypeCodeEnum = EntityTypeCodeEnum.SHANTAN;
        }
        // Saved on every add and update, so a renamed project also updates its index entry.
        entityInfoHelper.save(shantangReservoir.getObjectid(), shantangReservoir.getProjectName(), entityTypeCodeEnum);
        return shantangReservoir;
    }

    /**
     * Returns one page of DTOs wrapped in Result, with dictionary, division and curing-unit names
     * filled in. Which dictionaries apply depends on the request's bigType, because the whole page
     * is treated as one type.
     */
    @Override
    public Result getAll(ShantangReservoirQueryRequest request) {
        // 添加实体类型到查询请求中
        request.setTypeCode(BusinessTypeEnum.SHANTANG_RESERVOIR.name());
        /* 基本数据 */
        IPage<ShantangReservoirDTO> page = shantangReservoirMapper.getAll(new Page<>(request.getCurrent(), request.getSize()), request);
        //获取区划名称
        Map<Long, String> divisionNameMap = methodHelper.getDivisionNameMap();
        /* 类型转字典 */
        if (request.getBigType().intValue() == 1) {
            // bigType 1 uses the pond dictionaries. Each map is fetched once per call and shared
            // by every row on the page.
            Map<Integer, String> shantangTypeMap = methodHelper.getShantangType();
            Map<Integer, String> shantangProjectTypeMap = methodHelper.getShantangProjectType();
            Map<Integer, String> shantangProjectLevelType = methodHelper.getShantangProjectLevelType();
            if (CollUtil.isNotEmpty(page.getRecords())) {
                page.getRecords().forEach(item -> {
                    if (null != item.getTypeId()) {
                        // An id missing from its map yields null, so a stale dictionary id shows a
                        // blank name instead of failing.
                        item.setTypeName(shantangTypeMap.containsKey(item.getTypeId()) ? shantangTypeMap.get(item.getTypeId()) : null);
                    }
                    if (null != item.getCategoryId()) {
                        item.setCategoryName(shantangProjectTypeMap.containsKey(item.getCategoryId()) ? shantangProjectTypeMap.get(item.getCategoryId()) : null);
                    }
                    if (null != item.getProjectLevelId()) {
                        item.setProjectLevelName(shantangProjectLevelType.containsKey(item.getProjectLevelId()) ? shantangProjectLevelType.get(item.getProjectLevelId()) : null);
                    }
                    if (item.getDivisionId() != null) {
                        item.setDivisionName(divisionNameMap.containsKey(item.getDivisionId()) ? divisionNameMap.get(item.getDivisionId()) : null);
                    }
                });
            }
        } else if (request.getBigType().intValue() == 2) {
            // bigType 2 uses the reservoir dictionaries. Any other bigType leaves type, category,
            // level and division names unset.
            Map<Integer, String> reservoirTypeMap = methodHelper.getReservoirType();
            Map<Integer, String> reservoirProjectTypeMap = methodHelper.getReservoirProjectType();
            Map<Integer, String> reservoirProjectLevelType = methodHelper.getReservoirProjectLevelType();
            if (CollUtil.isNotEmpty(page.getRecords())) {
                page.getRecords().forEach(item -> {
                    if (null != item.getTypeId()) {
                        item.setTypeName(reservoirTypeMap.containsKey(item.getTypeId()) ? reservoirTypeMap.get(item.getTypeId()) : null);
                    }
                    if (null != item.getCategoryId()) {
                        item.setCategoryName(reservoirProjectTypeMap.containsKey(item.getCategoryId()) ? reservoirProjectTypeMap.get(item.getCategoryId()) : null);
                    }
                    if (null != item.getProjectLevelId()) {
                        item.setProjectLevelName(reservoirProjectLevelType.containsKey(item.getProjectLevelId()) ? reservoirProjectLevelType.get(item.getProjectLevelId()) : null);
                    }
                    if (item.getDivisionId() != null) {
                        item.setDivisionName(divisionNameMap.containsKey(item.getDivisionId()) ? divisionNameMap.get(item.getDivisionId()) : null);
                    }
                });
            }
        }
        // Curing organisations by id and curing records grouped by entity objectid are loaded once
        // here, not per row.
        Map<Long, Org> orgMap = methodHelper.getCuringOrgList(5);
        Map<Long, List<CuringInfo>> curingInfoListMap = methodHelper.getCuringInfoList(BusinessTypeEnum.SHANTANG_RESERVOIR.name());
        // Records without curing history keep a null yanghuUnit.
        if (CollUtil.isNotEmpty(page.getRecords()))
            page.getRecords().forEach(item -> {
                if (curingInfoListMap.containsKey(item.getObjectid())) {
                    List<CuringInfo> curingInfos = curingInfoListMap.get(item.getObjectid());
                    // Sorted newest first by createTime, so index 0 is the latest record. With an
                    // earlier record for org A and a later one for org B, the unit shown is B's.
                    curingInfos = curingInfos.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
                    // Only the newest record counts. If its orgId is null or not in orgMap, the
                    // unit stays unset even when an older record names a known org.
                    Long yanghuid = curingInfos.get(0).getOrgId();
                    if (null != yanghuid && orgMap.containsKey(yanghuid)) {
                        item.setYanghuUnit(orgMap.get(yanghuid).getName());
                    }
                }
            });
        return Result.success(page);
    }

    /**
     * Unpaged version of getAll. The list can mix ponds and reservoirs, so each item picks its
     * dictionaries from its own bigType instead of the request's.
     */
    @Override
    public List<ShantangReservoirDTO> listAll(ShantangReservoirListRequest request) {
        // 添加实体类型到查询请求中
        request.setTypeCode(BusinessTypeEnum.SHANTANG_RESERVOIR.name());
        // typeCode is set before this query, the same as in getAll.
        List<ShantangReservoirDTO> list = shantangReservoirMapper.listAll(request);
        /* 类型转字典 */
        Map<Integer, String> shantangTypeMap = methodHelper.getShantangType();
        Map<Integer, String> shantangProjectTypeMap = methodHelper.getShantangProjectType();
        Map<Integer, String> shantangProjectLevelType = methodHelper.getShantangProjectLevelType();
        Map<Integer, String> reservoirTypeMap = methodHelper.getReservoirType();
        Map<Integer, String> reservoirProjectTypeMap = methodHelper.getReservoirProjectType();
        Map<Integer, String> reservoirProjectLevelType = methodHelper.getReservoirProjectLevelType();


        Map<Long, Org> orgMap = methodHelper.getCuringOrgList(5);
        Map<Long, List<CuringInfo>> curingInfoListMap = methodHelper.getCuringInfoList(BusinessTypeEnum.SHANTANG_RESERVOIR.name());

        Map<Long, String> divisionNameMap = methodHelper.getDivisionNameMap();

        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(item -> {
                // Items with a null bigType, or one other than 1 or 2, get no dictionary or
                // division names but still get a curing unit below.
                if (item.getBigType() != null) {
                    if (item.getBigType().intValue() == 1) {
                        if (null != item.getTypeId()) {
                            item.setTypeName(shantangTypeMap.containsKey(item.getTypeId()) ? shantangTypeMap.get(item.getTypeId()) : null);
                        }
                        if (null != item.getCategoryId()) {
                            item.setCategoryName(shantangProjectTypeMap.containsKey(item.getCategoryId()) ? shantangProjectTypeMap.get(item.getCategoryId()) : null);
                        }
                        if (null != item.getProjectLevelId()) {
                            item.setProjectLevelName(shantangProjectLevelType.containsKey(item.getProjectLevelId()) ?
                                    shantangProjectLevelType.get(item.getProjectLevelId()) : null);
                        }
                        if (item.getDivisionId() != null) {
                            item.setDivisionName(divisionNameMap.containsKey(item.getDivisionId()) ? divisionNameMap.get(item.getDivisionId()) : null);
                        }
                    } else if (item.getBigType().intValue() == 2) {
                        if (null != item.getTypeId()) {
                            item.setTypeName(reservoirTypeMap.containsKey(item.getTypeId()) ? reservoirTypeMap.get(item.getTypeId()) : null);
                        }
                        if (null != item.getCategoryId()) {
                            item.setCategoryName(reservoirProjectTypeMap.containsKey(item.getCategoryId()) ? reservoirProjectTypeMap.get(item.getCategoryId()) : null);
                        }
                        if (null != item.getProjectLevelId()) {
                            item.setProjectLevelName(reservoirProjectLevelType.containsKey(item.getProjectLevelId()) ? reservoirProjectLevelType.get(item.getProjectLevelId()) : null);
                        }
                        if (item.getDivisionId() != null) {
                            item.setDivisionName(divisionNameMap.containsKey(item.getDivisionId()) ? divisionNameMap.get(item.getDivisionId()) : null);
                        }
                    }
                }

                // The same newest-record rule as getAll: sort descending by createTime and use the
                // first record's org only if it is known.
                if (curingInfoListMap.containsKey(item.getObjectid())) {
                    List<CuringInfo> curingInfos = curingInfoListMap.get(item.getObjectid());
                    curingInfos = curingInfos.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
                    Long yanghuid = curingInfos.get(0).getOrgId();
                    if (null != yanghuid && orgMap.containsKey(yanghuid)) {
                        item.setYanghuUnit(orgMap.get(yanghuid).getName());
                    }
                }
            });
        }

        return list;
    }

    /**
     * Builds the detail view for one record. A missing id throws before any lookup is made.
     */
    @Override
    public Result getDetail(Long id) {
        ShantangReservoir shantangReservoir = this.getById(id);
        ShantangReservoirDetailDTO dto = new ShantangReservoirDetailDTO();
        if (shantangReservoir == null) {
            throw new UnifiedException("不存在该条记录");
        }
        /* 基本信息操作 */
        BeanUtils.copyProperties(shantangReservoir, dto);

        // A riverId that no longer matches a river leaves riverName unset.
        if (dto.getRiverId() != null) {
            River river = riverMapper.selectById(dto.getRiverId());
            if (null != river) {
                dto.setRiverName(river.getName());
            }
        }
        //获取区划名称
        Map<Long, String> divisionNameMap = methodHelper.getDivisionNameMap();
        // Dictionary names and pictures are resolved only for bigType 1 or 2. Other values return
        // the copied fields, river name and panorama only.
        if (dto.getBigType().intValue() == 1) {
            /* 类型转字典 */
            Map<Integer, String> stMap = methodHelper.getShantangType();
            if (null != dto.getTypeId() && stMap.containsKey(dto.getTypeId())) {
                dto.setTypeName(stMap.get(dto.getTypeId()));
            }
            Map<Integer, String> prMap = methodHelper.getShantangProjectType();
            if (null != dto.getCategoryId() && prMap.containsKey(dto.getCategoryId())) {
                dto.setCategoryName(prMap.get(dto.getCategoryId()));
            }
            Map<Integer, String> levelMap = methodHelper.getShantangProjectLevelType();
            if (null != dto.getProjectLevelId() && levelMap.containsKey(dto.getProjectLevelId())) {
                dto.setProjectLevelName(levelMap.get(dto.getProjectLevelId()));
            }
            if (dto.getDivisionId() != null) {
                dto.setDivisionName(divisionNameMap.containsKey(dto.getDivisionId()) ? divisionNameMap.get(dto.getDivisionId()) : null);
            }
            /* 查图片 */
            String path = new PicPathUtil().path("river").table(shantangReservoir.getRiverId()).path("shantang").table(id).finish();
            dto.setPics(picSpaceService.convert(path));
        } else if (dto.getBigType().intValue() == 2) {
            /* 类型转字典 */
            Map<Integer, String> stMap = methodHelper.getReservoirType();
            if (null != dto.getTypeId() && stMap.containsKey(dto.getTypeId())) {
                dto.setTypeName(stMap.get(dto.getTypeId()));
            }
            Map<Integer, String> prMap = methodHelper.getReservoirProjectType();
            if (null != dto.getCategoryId() && prMap.containsKey(dto.getCategoryId())) {
                dto.setCategoryName(prMap.get(dto.getCategoryId()));
            }
            Map<Integer, String> levelMap = methodHelper.getReservoirProjectLevelType();
            if (null != dto.getProjectLevelId() && levelMap.containsKey(dto.getProjectLevelId())) {
                dto.setProjectLevelName(levelMap.get(dto.getProjectLevelId()));
            }
            if (dto.getDivisionId() != null) {
                dto.setDivisionName(divisionNameMap.containsKey(dto.getDivisionId()) ? divisionNameMap.get(dto.getDivisionId()) : null);
            }
            /* 查图片 */
            String path = new PicPathUtil().path("river").table(shantangReservoir.getRiverId()).path("reservoir").table(id).finish();
            dto.setPics(picSpaceService.convert(path));
        }

        // The panorama is matched on business type and entity id. A null url or tdUrl leaves the
        // matching DTO field as it is.
        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>().
                eq(Panorama::getType, BusinessTypeEnum.SHANTANG_RESERVOIR).eq(Panorama::getEntityId, id));
        if (null != panorama) {
          if(panorama.getUrl()!=null){
            dto.setPanoramaUrl(panorama.getUrl());
          }
          if(panorama.getTdUrl()!=null){
            dto.setTdUrl(panorama.getTdUrl());
          }
        }
        return Result.success(dto);
    }

    /**
     * The number of rows with the request's bigType becomes the page size, so the single getAll
     * call returns them all on one page. For example, 37 pond rows give size 37. The count ignores
     * the request's other filters, which can only shrink the result.
     */
    @Override
    public List<ShantangExportDTO> getShantangExportAll(ShantangReservoirQueryRequest request) {
        //获取所有的数量
        Integer count = shantangReservoirMapper.selectCount(new LambdaQueryWrapper<ShantangReservoir>()
                .eq(ShantangReservoir::getBigType, request.getBigType()
                ));
        //设置所有大小
        request.setSize(count.intValue());
        // Reuses getAll so the exported rows carry the same translated names as the list view.
        Result<Page<ShantangReservoirDTO>> pageResult = getAll(request);
        List<ShantangReservoirDTO> dtos = pageResult.getData().getRecords();
        List<ShantangExportDTO> dtos1 = new ArrayList<>();
        //遍历重新封装数据
        if (CollUtil.isNotEmpty(dtos)) {
            for (int i = 0; i < dtos.size(); i++) {
                ShantangReservoirDTO shantangReservoirDTO = dtos.get(i);
                ShantangExportDTO shantangExportDTO = new ShantangExportDTO();
                BeanUtils.copyProperties(shantangReservoirDTO, shantangExportDTO);
                // The id column is a 1-based row number in page order, so the third row gets "3".
                // It is not the objectid.
                shantangExportDTO.setId(i + 1 + "");
                dtos1.add(shantangExportDTO);
            }
        }
        return dtos1;
    }

    /**
     * Same single-page export as getShantangExportAll, plus conversion of three flags to display
     * text.
     */
    @Override
    public List<ReservoirExportDTO> getReservoirExportAll(ShantangReservoirQueryRequest request) {
        //获取所有的数量
        Integer count = shantangReservoirMapper.selectCount(new LambdaQueryWrapper<ShantangReservoir>()
                .eq(ShantangReservoir::getBigType, request.getBigType()
                ));
        //设置所有大小
        request.setSize(count.intValue());
        Result<Page<ShantangReservoirDTO>> pageResult = getAll(request);
        List<ShantangReservoirDTO> dtos = pageResult.getData().getRecords();
        List<ReservoirExportDTO> dtos1 = new ArrayList<>();
        //遍历重新封装数据
        if (CollUtil.isNotEmpty(dtos)) {
            for (int i = 0; i < dtos.size(); i++) {
                ShantangReservoirDTO shantangReservoirDTO = dtos.get(i);
                ReservoirExportDTO shantangExportDTO = new ReservoirExportDTO();
                BeanUtils.copyProperties(shantangReservoirDTO, shantangExportDTO);
                shantangExportDTO.setId(i + 1 + "");
                // 1 maps to "是" and any other non-null value to "否". A null flag leaves the export
                // cell empty.
                if (null != shantangReservoirDTO.getIsAccept()) {
                    if (shantangReservoirDTO.getIsAccept().equals(1)) {
                        shantangExportDTO.setAccept("是");
                    } else {
                        shantangExportDTO.setAccept("否");
                    }
                }
                if (null != shantangReservoirDTO.getIsGate()) {
                    if (shantangReservoirDTO.getIsGate().equals(1)) {
                        shantangExportDTO.setGate("是");
                    } else {
                        shantangExportDTO.setGate("否");
                    }
                }
                if (null != shantangReservoirDTO.getIsBackupPower()) {
                    if (shantangReservoirDTO.getIsBackupPower().equals(1)) {
                        shantangExportDTO.setBackupPower("是");
                    } else {
                        shantangExportDTO.setBackupPower("否");
                    }
                }
                dtos1.add(shantangExportDTO);
            }
        }
        return dtos1;
    }

    /**
     * Builds the summary view for one record. It combines the mapper's overview row with division,
     * department, curing, dictionary, picture and panorama data, and throws on a null id or a
     * missing record.
     */
    @Override
    public ShantangReservoirOverviewDTO overview(Long objectid) {
        if (objectid == null) {
            throw new UnifiedException("请输入objectid");
        }

        // The query is scoped by business type, like the list queries.
        ShantangReservoirDTO overview = shantangReservoirMapper.overview(objectid, BusinessTypeEnum.SHANTANG_RESERVOIR.name());

        if (overview == null) {
            throw new UnifiedException("不存在该条记录");
        }
        //获取区划名称
        Map<Long, String> divisionNameMap = methodHelper.getDivisionNameMap();
        ShantangReservoirOverviewDTO sro = new ShantangReservoirOverviewDTO();
        BeanUtils.copyProperties(overview, sro);
        // The manage and duty units are copied only when non-empty, so an empty value does not
        // overwrite what copyProperties already set.
        if (!StringUtils.isEmpty(overview.getManageUnit())) {
            sro.setManagerOrg(overview.getManageUnit());
        }
        if (!StringUtils.isEmpty(overview.getDutyUnit())) {
            sro.setDutyOrg(overview.getDutyUnit());
        }
        if (overview.getDivisionId() != null) {
            sro.setDivisionName(divisionNameMap.containsKey(overview.getDivisionId()) ? divisionNameMap.get(overview.getDivisionId()) : null);
        }
        //管理部门
        Map<Long, OrgDepartment> departmentMap = methodHelper.getDepartmentMap(null);
        if (departmentMap != null && overview.getManageDepartmentId() != null
                && departmentMap.containsKey(overview.getManageDepartmentId())) {
            sro.setManageDepartmentName(departmentMap.get(overview.getManageDepartmentId()).getName());
        }
        //养护单位
        Map<Long, Org> orgMap = methodHelper.getCuringOrgList(5);
        Map<Long, List<CuringInfo>> curingInfoListMap = methodHelper.getCuringInfoList(BusinessTypeEnum.SHANTANG_RESERVOIR.name());
        // Uses the newest curing record, as the list methods do. The curing cycle is formatted as
        // "<start date>--<end date>" and is set only together with a known org, so an unknown org
        // leaves both unset.
        if (curingInfoListMap.containsKey(overview.getObjectid())) {
            List<CuringInfo> curingInfos = curingInfoListMap.get(overview.getObjectid());
            curingInfos = curingInfos.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
            Long curingId = curingInfos.get(0).getOrgId();
            if (curingId != null && orgMap.containsKey(curingId)) {
                sro.setCuringOrg(orgMap.get(curingId).getName());
                sro.setCuringCylce(curingInfos.get(0).getStartDate().toLocalDate() + "--" + curingInfos.get(0).getEndDate().toLocalDate());
            }
        }
        // A null bigType skips dictionary names, pictures and the manage-info department lookup
        // altogether.
        if (overview.getBigType() != null) {

            if (overview.getBigType().intValue() == 1) {
                Map<Integer, String> stMap = methodHelper.getShantangType();
                if (null != overview.getTypeId() && stMap.containsKey(overview.getTypeId())) {
                    sro.setTypeName(stMap.get(overview.getTypeId()));
                }
                Map<Integer, String> prMap = methodHelper.getShantangProjectType();
                if (null != overview.getCategoryId() && prMap.containsKey(overview.getCategoryId())) {
                    sro.setCategoryName(prMap.get(overview.getCategoryId()));
                }
                Map<Integer, String> levelMap = methodHelper.getShantangProjectLevelType();
                if (null != overview.getProjectLevelId() && levelMap.containsKey(overview.getProjectLevelId())) {
                    sro.setProjectLevelName(levelMap.get(overview.getProjectLevelId()));
                }

                // Same path shape as addOrUpdate and getDetail, so pictures linked on save are
                // found here.
                String path = new PicPathUtil().path("river").table(overview.getRiverId()).path("shantang").table(objectid).finish();
                sro.setPics(picSpaceService.convert(path));
                // When found, this overwrites the department name set from departmentMap above,
                // even with a null name.
                ManageInfoDTO byEntityId = manageInfoMapper.findByEntityId(BusinessTypeEnum.SHANTANG_RESERVOIR, objectid);
                if (byEntityId != null) {
                    sro.setManageDepartmentName(byEntityId.getManageDepartmentName());
                }

            } else if (overview.getBigType().intValue() == 2) {
                Map<Integer, String> stMap = methodHelper.getReservoirType();
                if (null != overview.getTypeId() && stMap.containsKey(overview.getTypeId())) {
                    sro.setTypeName(stMap.get(overview.getTypeId()));
                }
                Map<Integer, String> prMap = methodHelper.getReservoirProjectType();
                if (null != overview.getCategoryId() && prMap.containsKey(overview.getCategoryId())) {
                    sro.setCategoryName(prMap.get(overview.getCategoryId()));
                }
                Map<Integer, String> levelMap = methodHelper.getReservoirProjectLevelType();
                if (null != overview.getProjectLevelId() && levelMap.containsKey(overview.getProjectLevelId())) {
                    sro.setProjectLevelName(levelMap.get(overview.getProjectLevelId()));
                }

                // The reservoir branch differs from the pond branch only in its dictionaries and
                // the "reservoir" path segment.
                String path = new PicPathUtil().path("river").table(overview.getRiverId()).path("reservoir").table(objectid).finish();
                sro.setPics(picSpaceService.convert(path));
                ManageInfoDTO byEntityId = manageInfoMapper.findByEntityId(BusinessTypeEnum.SHANTANG_RESERVOIR, objectid);
                if (byEntityId != null) {
                    sro.setManageDepartmentName(byEntityId.getManageDepartmentName());
                }
            }
        }

        // The same panorama lookup as getDetail. Null URLs leave the copied values in place.
        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>().
                eq(Panorama::getType, BusinessTypeEnum.SHANTANG_RESERVOIR).eq(Panorama::getEntityId, objectid));

        if (null != panorama) {
          if(panorama.getUrl()!=null){
            sro.setPanoramaUrl(panorama.getUrl());
          }
          if(panorama.getTdUrl()!=null){
            sro.setTdUrl(panorama.getTdUrl());
          }
        }

        return sro;
    }

    /**
     * 批量删除
     *
     * @param ids 编号
     * @return 是否成功
     */
    @Override
    public Boolean batchDelete(List<Long> ids) {
        int f = baseMapper.deleteBatchIds(ids);
        ids.forEach(t -> entityInfoHelper.delete(t, EntityTypeCodeEnum.SHANTAN, EntityTypeCodeEnum.RESERVOIR));
        return f > 0;
    }

    /**
     * Rebuilds the entity index from every stored row, using the same bigType-to-type rule as
     * addOrUpdate. It is a no-op on an empty table.
     */
    @Override
    public void synAllDataToEntity() {
        // A null wrapper selects every row in the table.
        List<ShantangReservoir> shantangReservoirs = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(shantangReservoirs)) {
            shantangReservoirs.forEach(t -> {
                EntityTypeCodeEnum entityTypeCodeEnum = null;
                if (ShantanReservoirConsts.SHANTAN.equals(t.getBigType())) {
                    entityTypeCodeEnum = EntityTypeCodeEnum.SHANTAN;
                } else if (ShantanReservoirConsts.RESERVOIR.equals(t.getBigType())) {
                    entityTypeCodeEnum = EntityTypeCodeEnum.RESERVOIR;
                } else {
                    entityTypeCodeEnum = EntityTypeCodeEnum.SHANTAN;
                }
                entityInfoHelper.save(t.getObjectid(), t.getProjectName(), entityTypeCodeEnum);
            });
        }
    }
}
