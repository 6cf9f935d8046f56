/*
 * Reads and writes administrative division rows through a MyBatis-Plus mapper. Within this class,
 * element type 1 marks town records, element type 2 marks community records, and belongTo links
 * each child to its parent's objectid. Tree methods rebuild that hierarchy in two ways: from one
 * full table read, or with one query per node. Town pages fill gaps from their communities,
 * district dictionary entries and the remote file service. Community area is divided by 1,000,000
 * on the paged read and multiplied by 1,000,000 on save. Polygon edits are wrapped into a single
 * layer edit and passed to the geo helper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunityReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunitySaveAndModifyDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownPageReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownSaveAndModifyDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionCommunityPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionOverviewDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionOverviewsDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownAreaDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownBasicInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.RiverService;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 片区表 服务实现类
 */
@Service
public class DivisionServiceImpl extends ServiceImpl<DivisionMapper, Division> implements DivisionService {

    /**
     * Mapper behind every read and write of division rows here, including the custom townPage and
     * communityPage paging queries.
     */
    @Resource
    private DivisionMapper divisionMapper;

    /**
     * Supplies the district dictionary whose entries, matched on their value, give towns their
     * area name.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * Receives the single-layer edit batch built in updateGeoPolygon.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private RiverMapper riverMapper;

    /**
     * Used only by fingBasicInfoByTownId, which counts the rivers returned for a town.
     */
    @Resource
    private RiverService riverService;

    /**
     * Remote file service, called only by townStreetPage to turn office picture ids into file
     * records.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Loads every division once and builds a forest in memory. Rows whose belongTo is null or 0
     * become roots, and each root is filled by getDivisionRecursion against the same list. An
     * empty table yields an empty list, not an error.
     */
    @Override
    public List<DivisionDTO> tree() {
        List<DivisionDTO> ds = new ArrayList<>();
        List<Division> l = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                        Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                        Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                        Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                        Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField));

        if (!CollectionUtils.isEmpty(l)) {
            l.forEach(t -> {
                // Both null and 0 count as "no parent", so a top-level row may store either value.
                if (t.getBelongTo() == null || t.getBelongTo() == 0) {
                    DivisionDTO d = new DivisionDTO();
                    d.setId(t.getObjectid());
                    d.setName(t.getName());
                    d.setChild(new ArrayList<>());
                    getDivisionRecursion(d, l);
                    ds.add(d);
                }
            });
        }
        return ds;
    }

    /**
     * Returns every division whose element type equals the given level. Fields are copied by name
     * through Spring BeanUtils, so only properties with matching names and types reach the DTO. No
     * rows gives an empty list.
     */
    @Override
    public List<DivisionDetailDTO> listByLevel(Integer type) {
        List<Division> divisions = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                        Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                        Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                        Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                        Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .eq(Division::getElementType, type));
        List<DivisionDetailDTO> dtos = new ArrayList<>();

        if (CollUtil.isNotEmpty(divisions)) {
            divisions.forEach(a -> {
                DivisionDetailDTO b = new DivisionDetailDTO();
                BeanUtils.copyProperties(a, b);
                dtos.add(b);
            });
        }
        return dtos;
    }

    /**
     * Appends to d's child list each row whose belongTo equals d's id, then recurses into that new
     * child. Every level rescans the whole list, so a tree of n rows costs about n comparisons per
     * node. The list is never changed, only read.
     */
    private void getDivisionRecursion(DivisionDTO d, List<Division> l) {
        List<DivisionDTO> child = d.getChild();
        l.forEach(t -> {
            // The null check comes first because rows without a parent would otherwise fail on
            // equals.
            if (t.getBelongTo() != null && t.getBelongTo().equals(d.getId())) {
                DivisionDTO dt = new DivisionDTO();
                dt.setId(t.getObjectid());
                dt.setName(t.getName());
                dt.setChild(new ArrayList<>());
                getDivisionRecursion(dt, l);
                child.add(dt);
            }
        });
    }

    /**
     * Returns the node with the given objectid together with its full subtree, or null when no
     * such row exists. A null id is rejected before any query runs.
     */
    @Override
    public DivisionDTO getTreeById(Integer id) {
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        Division division = this.divisionMapper.selectOne(new LambdaQueryWrapper<Division>()
                .eq(Division::getObjectid, id));

        DivisionDTO divisionDTO = null;
        if (division != null) {
            divisionDTO = new DivisionDTO();
            divisionDTO.setId(division.getObjectid());
            divisionDTO.setName(division.getName());
            divisionDTO.setChild(recursionDivision(id));
        }
        return divisionDTO;
    }

    /**
     * Queries the direct children of id, then recurses into each of them, so a tree of n nodes
     * issues n queries. A leaf returns an empty list, which ends the recursion.
     */
    private List<DivisionDTO> recursionDivision(Integer id) {
        List<Division> divisions = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                        Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                        Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                        Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                        Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .eq(Division::getBelongTo, id));
        List<DivisionDTO> divisionDTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(divisions)) {
            for (Division division : divisions) {
                DivisionDTO divisionDTO = new DivisionDTO();
                divisionDTO.setId(division.getObjectid());
                divisionDTO.setName(division.getName());
                // The child's objectid is narrowed to int for the Integer parameter, so an id
                // beyond the int range would wrap.
                divisionDTO.setChild(recursionDivision(division.getObjectid().intValue()));
                divisionDTOS.add(divisionDTO);
            }
        }
        return divisionDTOS;
    }

    /**
     * Pages towns through the mapper's custom query, then enriches each record from three sources:
     * community totals, the district name and the office picture's file details. An empty page
     * throws instead of returning an empty result, so callers must handle the exception for "no
     * data".
     */
    @Override
    public Page<DivisionTownPageDTO> townStreetPage(DivisionTownPageReqDTO reqDTO) {
        Page<DivisionTownPageDTO> page = new Page<>();
        page.setCurrent(reqDTO.getCurrent());
        page.setSize(reqDTO.getSize());
        Page<DivisionTownPageDTO> divisionTownPageDTOPage = divisionMapper.townPage(page, reqDTO);
        if (divisionTownPageDTOPage != null && !CollectionUtils.isEmpty(divisionTownPageDTOPage.getRecords())) {
            // Writes the whole page of records as JSON to standard output on every non-empty call.
            System.out.println("查询记录：" + JSON.toJSONString(divisionTownPageDTOPage.getRecords()));
            List<String> files = divisionTownPageDTOPage.getRecords().stream().filter(t -> t.getOfficePic() != null).map(t -> t.getOfficePic()).collect(Collectors.toList());

            Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(files)) {
                // All picture ids on the page go out in one remote call. Ids repeated across
                // records are sent as many times as they appear.
                Result<List<FileRecordDto>> fileResult =  fileRecordFeignClient.details(files);
                // Only an rc of 0 fills the map. On any other code, every record's picture detail
                // stays unset and no error is raised.
                if (0 == fileResult.getRc()){
                    List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                    // Collectors.toMap throws IllegalStateException if the service returns two
                    // records with the same id.
                    fileRecordMap.putAll(fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e)));
                }
            }
            // Keyed by dictionary value, so two district entries with the same value would make
            // toMap throw.
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            Map<Integer, Dictionary> map = new HashMap<>();
            if (!CollectionUtils.isEmpty(dictionaries)) {
                map.putAll(dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, d -> d)));
            }

            //如果没有人口和面积，则去查下社区的
            List<Long> objectIds = divisionTownPageDTOPage.getRecords().stream().filter(t -> t.getPopulation() == null || t.getMeasureArea() == null).map(d -> d.getObjectid()).collect(Collectors.toList());
            // Only towns missing population or area trigger the community lookup. If none are
            // missing, the query is skipped and cMap stays empty.
            List<Division> communities = new ArrayList<>();
            Map<Long, List<Division>> cMap = new HashMap<>();
            if (CollUtil.isNotEmpty(objectIds)){
                communities = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                        .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                                Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                                Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                                Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                                Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                        .eq(Division::getElementType, 2)
                        .in(Division::getBelongTo, objectIds));
                // Groups the communities by parent objectid, so each town's children can be looked
                // up once per record.
                cMap.putAll(communities.stream().collect(Collectors.groupingBy(Division::getBelongTo)));
            }

            divisionTownPageDTOPage.getRecords().forEach(t -> {
                // A missing town area becomes the sum of its communities' areas, with null areas
                // skipped. For example, communities with 1.5, null and 2.5 give 4.0. A town with
                // no communities keeps a null area.
                if (t.getMeasureArea() == null){
                    List<Division>  mlist = cMap.get(t.getObjectid());
                    if (CollUtil.isNotEmpty(mlist)){
                        t.setMeasureArea(mlist.stream().filter(c -> c.getMeasureArea() != null).mapToDouble(c -> c.getMeasureArea()).sum());
                    }
                }
                // Population is filled the same way, as a double sum over the communities'
                // non-null populations.
                if (t.getPopulation() == null){
                    List<Division>  mlist = cMap.get(t.getObjectid());
                    if (CollUtil.isNotEmpty(mlist)){
                        t.setPopulation(mlist.stream().filter(c -> c.getPopulation() != null).mapToDouble(c -> c.getPopulation()).sum());
                    }
                }
                // The area name is set only when the town's areaId matches a district dictionary
                // value.
                if (t.getAreaId() != null && map.get(t.getAreaId()) != null) {
                    t.setAreaName(map.get(t.getAreaId()).getName());
                }
                if (t.getOfficePic() != null) {
                    FileRecordDto tmpFile =  fileRecordMap.get(t.getOfficePic()) ;
                    if (tmpFile != null) {
                        CommonFileDTO dto = new CommonFileDTO();
                        dto.setFileName(tmpFile.getFileName());
                        dto.setSuffix(tmpFile.getSuffix());
                        dto.setFileSize(tmpFile.getFileSize());
                        // The picture URL is the master URL and fid joined directly, with no
                        // separator added.
                        dto.setPicurl(tmpFile.getSeaWeedfsMasterUrl() + tmpFile.getFid());
                        t.setOfficePicDetail(dto);
                    }
                }
            });
            return divisionTownPageDTOPage;
        } else {
            throw new UnifiedException("查询记录为空");
        }
    }

    /**
     * Pages communities through the mapper's custom query and scales each non-null area down by
     * 1,000,000. Like the town page, an empty result throws rather than returning an empty page.
     */
    @Override
    public Page<DivisionCommunityPageDTO> communityPage(DivisionCommunityReqDTO reqDTO) {
        Page<DivisionCommunityPageDTO> page = new Page<>();
        page.setCurrent(reqDTO.getCurrent());
        page.setSize(reqDTO.getSize());
        Page<DivisionCommunityPageDTO> divisionCommunityPageDTOPage = divisionMapper.communityPage(page, reqDTO);

        if (divisionCommunityPageDTOPage != null && !CollectionUtils.isEmpty(divisionCommunityPageDTOPage.getRecords())) {
            for (DivisionCommunityPageDTO record : divisionCommunityPageDTOPage.getRecords()) {
                if (record.getMeasureArea() != null) {
                    BigDecimal measureArea = BigDecimal.valueOf(record.getMeasureArea());
                    // The scale is 3 decimals and rounding mode 4 is HALF_UP. For example, a
                    // stored 2,345,678 becomes 2.346. This reverses the multiplication done in
                    // communitySaveAndModify, up to the rounding.
                    record.setMeasureArea(measureArea.divide(new BigDecimal(1000000), 3, 4).doubleValue());
                }
            }
            return divisionCommunityPageDTOPage;
        } else {
            throw new UnifiedException("查询记录为空");
        }
    }

    /**
     * Looks up the towns among the given ids and attaches each one's district name. Ids that are
     * not element type 1 are silently dropped. If none match, the call throws instead of returning
     * an empty list.
     */
    @Override
    public List<DivisionTownAreaDTO> getAreaIdByTownId(List<Long> townIds) {
        if (CollectionUtils.isEmpty(townIds)) {
            throw new UnifiedException("请输入镇街id");
        }
        List<Division> divisions = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                        Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                        Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                        Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                        Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .in(Division::getObjectid, townIds)
                .eq(Division::getElementType, 1));
        if (CollectionUtils.isEmpty(divisions)) {
            throw new UnifiedException("该镇街无片区");
        }
        List<DivisionTownAreaDTO> returnList = new ArrayList<>();
        List<Dictionary> listResult = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());

        for (Division division : divisions) {
            DivisionTownAreaDTO divisionTownAreaDTO = new DivisionTownAreaDTO();
            BeanUtils.copyProperties(division, divisionTownAreaDTO);

            //所属片区
            if (!CollectionUtils.isEmpty(listResult)) {
                // The value-to-entry map is rebuilt from the same dictionary list on each loop
                // pass. A duplicate dictionary value makes toMap throw.
                Map<Integer, Dictionary> map = listResult.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
                if (division.getAreaId() != null && map.get(division.getAreaId()) != null) {
                    divisionTownAreaDTO.setAreaName(map.get(division.getAreaId()).getName());
                }
            }
            returnList.add(divisionTownAreaDTO);
        }
        return returnList;
    }

    /**
     * Saves a town. The request fields are copied first, then the name comes from townName and the
     * element type is forced to 1. A null objectid means insert, and the id the mapper writes back
     * into the entity is returned to the caller through reqDTO. Any other objectid updates that
     * row by id.
     */
    @Override
    public DivisionTownSaveAndModifyDTO townSaveAndModify(DivisionTownSaveAndModifyDTO reqDTO) {
        Division division = new Division();
        BeanUtils.copyProperties(reqDTO, division);
        division.setName(reqDTO.getTownName());
        division.setElementType(1);
        if (reqDTO.getObjectid() == null) {
            this.divisionMapper.insert(division);
            reqDTO.setObjectid(division.getObjectid());
        } else {
            this.divisionMapper.updateById(division);
        }
        return reqDTO;
    }

    /**
     * Saves a community, forcing element type 2 and taking its parent from townId. Insert versus
     * update follows objectid exactly as in townSaveAndModify, and the new id is returned through
     * reqDTO.
     */
    @Override
    public DivisionCommunitySaveAndModifyDTO communitySaveAndModify(DivisionCommunitySaveAndModifyDTO reqDTO) {
        Division division = new Division();
        BeanUtils.copyProperties(reqDTO, division);
        if (reqDTO.getMeasureArea() != null) {
            // Overrides the area copied above by multiplying it by 1,000,000. For example, 2.346
            // is stored as 2,346,000, which communityPage divides back down.
            division.setMeasureArea(BigDecimal.valueOf(reqDTO.getMeasureArea()).multiply(new BigDecimal(1000000)).doubleValue());
        }

        division.setName(reqDTO.getCommunityName());
        division.setElementType(2);
        division.setBelongTo(reqDTO.getTownId());
        if (reqDTO.getObjectid() == null) {
            this.divisionMapper.insert(division);
            reqDTO.setObjectid(division.getObjectid());
        } else {
            this.divisionMapper.updateById(division);
        }
        return reqDTO;
    }

    /**
     * Builds one feature from the given polygon and attribute map and sends it through the geo
     * helper as a single edit on the RIVER_DIVISION layer. Whether the feature goes out as an
     * update or an add depends only on whether a local division row with the polygon's objectId
     * exists. The caller's map m is changed in place by the keys added below.
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> m) {
        PolygonSpatial s = new PolygonSpatial();
        // With no geometry at all, the spatial object is sent with neither rings nor a spatial
        // reference set.
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getRings() != null) {
                s.setRings(geo.getGeometry().getRings());
            } else {
                // Null rings become an empty three-level array, so the geometry always carries a
                // rings value once geometry exists.
                s.setRings(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }

        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        // Every edit from this method targets the layer index held by RIVER_DIVISION.
        geoEdits1.setId(ArcgisLayerIndexEnum.RIVER_DIVISION.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolygonSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        //查询片区是否存在
        Division division = this.divisionMapper.selectOne(new LambdaQueryWrapper<Division>()
                .eq(Division::getObjectid, geo.getObjectId()));
        if (division != null) {
            //修改数据
            m.put("OBJECTID", division.getObjectid());
            geoEdits1.setUpdates(t);
        } else {
            //新增数据
            Division r1 = new Division();
            // On add, a Division holding only the objectId is passed to ArcgisAttrUtil together
            // with the attribute map. The deleted flag is then set to 0 and a creation time is
            // added.
            r1.setObjectid(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(r1, m);
            m.put("IS_DELETED", 0);
            // Adds eight hours to the JVM's local wall-clock time and reads the result at +08:00.
            // For example, under a UTC default zone, 10:00 becomes 18:00+08:00, which is 10:00Z in
            // epoch milliseconds.
            m.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdits1.setAdds(t);
        }
        // A single call carries the one edit, with either its updates or its adds set, never both.
        this.geoHelper.edit(geoEdits);
    }

    /**
     * Deletes the given ids in one batch without checking their element type. Returns true if at
     * least one row was removed, and false if none of the ids existed. An empty or null list
     * throws before any query runs.
     */
    @Override
    public Boolean townDeletes(List<Long> townIds) {
        if (CollectionUtils.isEmpty(townIds)) {
            throw new UnifiedException("请选择删除项");
        }
        int i = divisionMapper.deleteBatchIds(townIds);
        return i > 0 ? true : false;
    }

    /**
     * Deletes by id just like townDeletes, with the same empty-list check and the same
     * true-if-any-row result.
     */
    @Override
    public Boolean comunityDeletes(List<Long> communityIds) {
        if (CollectionUtils.isEmpty(communityIds)) {
            throw new UnifiedException("请选择删除项");
        }
        int i = divisionMapper.deleteBatchIds(communityIds);
        return i > 0 ? true : false;
    }

    /**
     * Lists the element type 2 children of a town, mapping name to communityName and belongTo to
     * townId. A null id throws, and so does a town with no communities. Unlike communityPage, the
     * area is copied here without the 1,000,000 division.
     */
    @Override
    public List<DivisionCommunityPageDTO> findCommunitiesByTownId(Long townId) {
        if (townId == null) {
            throw new UnifiedException("请输入镇街id");
        }
        List<Division> divisions = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                        Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                        Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                        Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                        Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .eq(Division::getBelongTo, townId)
                .eq(Division::getElementType, 2));
        if (CollectionUtils.isEmpty(divisions)) {
            throw new UnifiedException("该镇街下无社区信息");
        }
        List<DivisionCommunityPageDTO> returnList = new ArrayList<>();
        divisions.forEach(t -> {
            DivisionCommunityPageDTO divisionCommunityPageDTO = new DivisionCommunityPageDTO();
            BeanUtils.copyProperties(t, divisionCommunityPageDTO);
            divisionCommunityPageDTO.setCommunityName(t.getName());
            divisionCommunityPageDTO.setTownId(t.getBelongTo());
            returnList.add(divisionCommunityPageDTO);
        });
        return returnList;
    }

    /**
     * Builds a summary of all element type 1 divisions, giving each one's id, name, population,
     * area and color. The summary also includes their total count. If there are no towns at all,
     * the call throws.
     */
    @Override
    public DivisionOverviewsDTO divisionOverview() {
        DivisionOverviewsDTO divisionOverviewsDTO = new DivisionOverviewsDTO();
        List<Division> divisionList = this.divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude,
                        Division::getOfficeLongitude, Division::getOfficePic, Division::getPrincipal, Division::getDepartment,
                        Division::getTelephone, Division::getPopulation, Division::getMeasureArea, Division::getBelongTo,
                        Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime,
                        Division::getUpdateTime, Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .eq(Division::getElementType, 1));
        if (CollectionUtils.isEmpty(divisionList)) {
            throw new UnifiedException("无镇街信息");
        }
        // The count is a second query with the same filter, so it can differ from the list size if
        // rows change between the two queries.
        Integer integer = this.divisionMapper.selectCount(new LambdaQueryWrapper<Division>()
                .eq(Division::getElementType, 1));
        List<DivisionOverviewDTO> returnList = new ArrayList<>();
        divisionList.forEach(t -> {
            DivisionOverviewDTO divisionOverviewDTO = new DivisionOverviewDTO();
            divisionOverviewDTO.setTownId(t.getObjectid());
            divisionOverviewDTO.setTownName(t.getName());
            divisionOverviewDTO.setPopulation(t.getPopulation());
            divisionOverviewDTO.setMeasureArea(t.getMeasureArea());
            divisionOverviewDTO.setColor(t.getColor());
            returnList.add(divisionOverviewDTO);
        });
        if (integer != null) {
            divisionOverviewsDTO.setDivisionsNum(integer);
        }
        divisionOverviewsDTO.setList(returnList);
        return divisionOverviewsDTO;
    }

    /**
     * Gathers one division's basic fields plus two counts: its element type 2 children and the
     * rivers the river service returns for it. The row is found by objectid alone, with no check
     * on element type. Missing id or missing row throws.
     */
    @Override
    public DivisionTownBasicInfoDTO fingBasicInfoByTownId(Long townId) {
        DivisionTownBasicInfoDTO divisionTownBasicInfoDTO = new DivisionTownBasicInfoDTO();
        if (townId == null) {
            throw new UnifiedException("请输入镇街id");
        }
        Division division = this.divisionMapper.selectOne(new LambdaQueryWrapper<Division>()
                .eq(Division::getObjectid, townId));
        if (division == null) {
            throw new UnifiedException("不存在该镇街信息");
        }

        Integer integer = this.divisionMapper.selectCount(new LambdaQueryWrapper<Division>()
                .eq(Division::getElementType, 2)
                .eq(Division::getBelongTo, townId));

        List<RiverBasicInfo> riversByDivisionId = riverService.findRiversByDivisionId(townId);
        Integer size = null;
        // An empty river list leaves size null, so riversNum is never set and keeps whatever
        // default the DTO has.
        if (!CollectionUtils.isEmpty(riversByDivisionId)) {
            size = riversByDivisionId.size();
        }
        divisionTownBasicInfoDTO.setTownId(division.getObjectid());
        divisionTownBasicInfoDTO.setTownName(division.getName());
        divisionTownBasicInfoDTO.setOfficeLocation(division.getOfficeLocation());
        divisionTownBasicInfoDTO.setPopulation(division.getPopulation());
        divisionTownBasicInfoDTO.setMeasureArea(division.getMeasureArea());
        divisionTownBasicInfoDTO.setOfficeLatitude(division.getOfficeLatitude());
        divisionTownBasicInfoDTO.setOfficeLongitude(division.getOfficeLongitude());
        divisionTownBasicInfoDTO.setContact(division.getContact());
        divisionTownBasicInfoDTO.setContactPhone(division.getContactPhone());
        if (integer != null) {
            divisionTownBasicInfoDTO.setCommunitiesNum(integer);
        }
        if (size != null) {
            divisionTownBasicInfoDTO.setRiversNum(size);
        }
        // The reservoir, sluice, pump and feed-water pump counts are always returned as 0; no
        // query is made for them.
        divisionTownBasicInfoDTO.setShantangReservoirsNum(0L);
        divisionTownBasicInfoDTO.setSluicesNum(0L);
        divisionTownBasicInfoDTO.setPumpsNum(0L);
        divisionTownBasicInfoDTO.setFeedWaterPumpsNum(0L);
        return divisionTownBasicInfoDTO;
    }
}
