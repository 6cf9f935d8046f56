/*
 * Maintains law-enforcement grid road records: the road rows via the inherited base mapper, their
 * picture links via lawEnfRoadFileService, a display-name entry via entityInfoHelper, and map
 * features on a polygon layer and a line layer via geoHelper. add and update first reject a road
 * code already used by another row, then write the row, replace the picture links and save the
 * display name built from name and start/end points. The read methods copy rows into DTOs and turn
 * the numeric type into a name through the LAW_ENF_ROAD_TYPE dictionary. batchDelete removes road,
 * polygon, line and entity-info rows in one transaction.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoad;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadFile;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadLine;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadLineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadPolygonMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadListRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadPageDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.LawEnfRoadFileService;
import com.valdanix.xihu.basicinfo.service.LawEnfRoadService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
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
 * 执法网格道路 服务实现类
 * </p>
 */
@Service
public class LawEnfRoadServiceImpl extends ServiceImpl<LawEnfRoadMapper, LawEnfRoad> implements LawEnfRoadService {

    /**
     * Polygon rows link a road id to the OBJECTID of its feature on the polygon layer;
     * updateGeoPolygon reads them to choose between update and add, and batchDelete removes them
     * by road id.
     */
    @Resource
    private LawEnfRoadPolygonMapper lawEnfRoadPolygonMapper;
    /**
     * Line rows play the same role for the line layer, read by updateGeoLine and removed in
     * batchDelete.
     */
    @Resource
    private LawEnfRoadLineMapper lawEnfRoadLineMapper;

    /**
     * Sends the GeoEdits arrays built by updateGeoPolygon and updateGeoLine.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Holds one display-name entry per road id under EntityTypeCodeEnum.LAW_ENF_ROAD; add and
     * update save it, batchDelete removes it.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;
    @Resource
    private LawEnfRoadFileService lawEnfRoadFileService;
    @Resource
    private DictionaryService dictionaryService;

    /**
     * Remote client that picDetails uses to turn stored file ids into file metadata.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    /**
     * Runs in a transaction, so a failure in the file-link or entity-info steps also rolls back
     * the inserted road row.
     */
    @Transactional
    @Override
    public Long add(LawEnfRoadAddRequest req) {
        // selectOne looks for any row with the requested code; with MyBatis it also fails if more
        // than one row matches.
        LawEnfRoad lawEnfRoad = baseMapper.selectOne(new LambdaQueryWrapper<LawEnfRoad>().eq(LawEnfRoad::getCode, req.getCode()));
        if (lawEnfRoad != null) {
            throw new UnifiedException("存在相同道路编码！");
        }

        lawEnfRoad = new LawEnfRoad();
        // Copies same-named properties from the request; the id is read back after insert because
        // MyBatis-Plus writes the generated key into the entity.
        BeanUtils.copyProperties(req, lawEnfRoad);
        baseMapper.insert(lawEnfRoad);
        // Held in a local so the lambda below can use it, since lambdas need effectively final
        // variables.
        Long id = lawEnfRoad.getId();

        List<LawEnfRoadFile> files = new ArrayList<>();
        // Clears any link rows already keyed to the new id before the request's pictures are
        // stored.
        lawEnfRoadFileService.remove(new LambdaQueryWrapper<LawEnfRoadFile>().eq(LawEnfRoadFile::getRoadId, lawEnfRoad.getId()));

        // Null or empty pics saves no link rows; otherwise each file id becomes one LawEnfRoadFile
        // row for this road.
        if(!CollectionUtils.isEmpty(req.getPics())){
            req.getPics().forEach(t->{
                LawEnfRoadFile file = new LawEnfRoadFile();
                file.setFileId(t);
                file.setRoadId(id);
                files.add(file);
            });
            lawEnfRoadFileService.saveBatch(files);
        }
        // Display name is name, then "(start)" or "(start-end)": name "Main Rd" with start "A" and
        // end "B" gives "Main Rd(A-B)"; start "A" alone gives "Main Rd(A)"; an end point without a
        // start point is left out. A null name is appended as the text "null".
        StringBuffer name = new StringBuffer();
        name.append(lawEnfRoad.getName());
        if(!StringUtils.isEmpty(lawEnfRoad.getStartPoint())){
            name.append("(");
            name.append(lawEnfRoad.getStartPoint());
            if(!StringUtils.isEmpty(lawEnfRoad.getEndPoint())){
                name.append("-");
                name.append(lawEnfRoad.getEndPoint());
            }
            name.append(")");
        }

        entityInfoHelper.save(lawEnfRoad.getId(), name.toString(), EntityTypeCodeEnum.LAW_ENF_ROAD);

        return lawEnfRoad.getId();
    }

    /**
     * 更新道路多边形
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> m) {
        // With a null geometry the feature is sent with no rings and no spatial reference; null
        // rings alone become an empty array so the feature still has a geometry.
        PolygonSpatial s = new PolygonSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getRings() != null) {
                s.setRings(geo.getGeometry().getRings());
            } else {
                s.setRings(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }
        // One edit entry for the polygon layer, whose index comes from ArcgisLayerIndexEnum,
        // carrying one feature in either its updates or its adds.
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        geoEdits1.setId(ArcgisLayerIndexEnum.LAW_ENF_ROAD_POLYGON.getIndex().longValue());
        geoEdits[0] = geoEdits1;

        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolygonSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        // The feature shares the caller's map m, so the OBJECTID put into m below is also in the
        // feature's attributes and stays in the caller's map.
        r.setAttributes(m);
        t[0] = r;

        // geo.getObjectId() is matched against roadId: if a polygon row exists, its OBJECTID marks
        // the feature as an update of that layer object; if not, the feature is sent as an add.
        LawEnfRoadPolygon lawEnfRoadPolygon = lawEnfRoadPolygonMapper.selectOne(new LambdaQueryWrapper<LawEnfRoadPolygon>().eq(LawEnfRoadPolygon::getRoadId, geo.getObjectId()));
        if (lawEnfRoadPolygon != null) {
            m.put("OBJECTID", lawEnfRoadPolygon.getObjectid());
            geoEdits1.setUpdates(t);
        } else {
            geoEdits1.setAdds(t);
        }

        geoHelper.edit(geoEdits);
    }


    /**
     * 更新道路线
     */
    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> m) {
        // Same steps as updateGeoPolygon for the line layer: null paths become an empty array, and
        // a null geometry leaves paths and spatial reference unset.
        PolylineSpatial s = new PolylineSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths() != null) {
                s.setPaths(geo.getGeometry().getPaths());
            } else {
                s.setPaths(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        geoEdits1.setId(ArcgisLayerIndexEnum.LAW_ENF_ROAD_LINE.getIndex().longValue());
        geoEdits[0] = geoEdits1;

        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolylineSpatial> r = new GeoFeature<>();
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;

        // As for polygons, an existing line row for the road id turns the edit into an update with
        // that OBJECTID; otherwise it is an add.
        LawEnfRoadLine lawEnfRoadLine = lawEnfRoadLineMapper.selectOne(new LambdaQueryWrapper<LawEnfRoadLine>().eq(LawEnfRoadLine::getRoadId, geo.getObjectId()));
        if (lawEnfRoadLine != null) {
            m.put("OBJECTID", lawEnfRoadLine.getObjectid());
            geoEdits1.setUpdates(t);
        } else {
            geoEdits1.setAdds(t);
        }

        geoHelper.edit(geoEdits);
    }

    /**
     * Deletes road rows by id, then polygon and line rows whose roadId is in the same list, then
     * the entity-info entries. The transaction rolls all of these back if any step throws. The
     * result is true whenever no exception occurs, whatever the row counts.
     */
    @Transactional
    @Override
    public Boolean batchDelete(BatchDeleteRequest req) {
        baseMapper.deleteBatchIds(req.getIds());
        lawEnfRoadPolygonMapper.delete(new LambdaQueryWrapper<LawEnfRoadPolygon>().in(LawEnfRoadPolygon::getRoadId, req.getIds()));
        lawEnfRoadLineMapper.delete(new LambdaQueryWrapper<LawEnfRoadLine>().in(LawEnfRoadLine::getRoadId, req.getIds()));
        entityInfoHelper.batchDelete(req.getIds(), EntityTypeCodeEnum.LAW_ENF_ROAD);
        return true;
    }

    @Override
    public Long update(LawEnfRoadUpdateRequest req) {
        // An unknown id is rejected before any write.
        LawEnfRoad lawEnfRoad = baseMapper.selectById(req.getId());
        if (lawEnfRoad == null) {
            throw new UnifiedException("执法道路不存在！");
        }

        LawEnfRoad codeExist = baseMapper.selectOne(new LambdaQueryWrapper<LawEnfRoad>().eq(LawEnfRoad::getCode, req.getCode()));
        // A code match on the same road is allowed, so a road can keep its own code; a match on
        // any other road is rejected.
        if (codeExist != null && !codeExist.getId().equals(lawEnfRoad.getId())) {
            throw new UnifiedException("执法网格道路编码重复！");
        }

        LawEnfRoad updateRoad = new LawEnfRoad();
        BeanUtils.copyProperties(req, updateRoad);

        // An update with an entity skips null fields under MyBatis-Plus's default field strategy,
        // so these six optional columns are set to null explicitly when the request leaves them
        // null. A null remark in the request clears the stored remark. Fields not listed here keep
        // their stored values when null.
        LambdaUpdateWrapper<LawEnfRoad> updateWrapper = new LambdaUpdateWrapper<>();
        if (updateRoad.getStartPoint() == null) {
            updateWrapper.set(LawEnfRoad::getStartPoint, null);
        }
        if (updateRoad.getEndPoint() == null) {
            updateWrapper.set(LawEnfRoad::getEndPoint, null);
        }
        if (updateRoad.getLength() == null) {
            updateWrapper.set(LawEnfRoad::getLength, null);
        }
        if (updateRoad.getOrderField() == null) {
            updateWrapper.set(LawEnfRoad::getOrderField, null);
        }
        if (updateRoad.getRemark() == null) {
            updateWrapper.set(LawEnfRoad::getRemark, null);
        }
        if (updateRoad.getWidth() == null) {
            updateWrapper.set(LawEnfRoad::getWidth, null);
        }
        // Limits the update to the requested id; the SET list combines the entity's non-null
        // fields and the explicit nulls above.
        updateWrapper.eq(LawEnfRoad::getId, updateRoad.getId());
        baseMapper.update(updateRoad, updateWrapper);

        List<LawEnfRoadFile> files = new ArrayList<>();
        // Picture links are replaced, not merged: all existing rows are deleted, and a null or
        // empty pics list leaves the road with none.
        lawEnfRoadFileService.remove(
                new LambdaQueryWrapper<LawEnfRoadFile>().eq(LawEnfRoadFile::getRoadId, lawEnfRoad.getId()));
        if(!CollectionUtils.isEmpty(req.getPics())){
            req.getPics().forEach(t->{
                LawEnfRoadFile file = new LawEnfRoadFile();
                file.setFileId(t);
                file.setRoadId(req.getId());
                files.add(file);
            });
            lawEnfRoadFileService.saveBatch(files);
        }
        // The display name is built from lawEnfRoad as stored after the update.
        lawEnfRoad = baseMapper.selectById(req.getId());
        // Same display-name rule as add, e.g. "Main Rd(A-B)", here built from the re-read row.
        StringBuffer name = new StringBuffer();
        name.append(lawEnfRoad.getName());
        if(!StringUtils.isEmpty(lawEnfRoad.getStartPoint())){
            name.append("(");
            name.append(lawEnfRoad.getStartPoint());
            if(!StringUtils.isEmpty(lawEnfRoad.getEndPoint())){
                name.append("-");
                name.append(lawEnfRoad.getEndPoint());
            }
            name.append(")");
        }

        entityInfoHelper.save(lawEnfRoad.getId(), name.toString(), EntityTypeCodeEnum.LAW_ENF_ROAD);
        return req.getId();
    }

    /**
     * Throws for an unknown id; otherwise returns the row's fields plus the type name and picture
     * details.
     */
    @Override
    public LawEnfRoadDTO detail(Long id) {
        LawEnfRoadDTO dto = new LawEnfRoadDTO();
        LawEnfRoad lawEnfRoad = baseMapper.selectById(id);
        if(lawEnfRoad == null){
            throw new UnifiedException("执法道路不存在！");
        }
        BeanUtils.copyProperties(lawEnfRoad, dto);
        //类型翻译
        if(dto.getType() != null){
            List<DictionaryDTO> dictionaryDTOS = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.LAW_ENF_ROAD_TYPE.getCode());
            Map<Integer, DictionaryDTO> dictionaryDTOMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(dictionaryDTOS)){
                dictionaryDTOMap.putAll(dictionaryDTOS.stream()
                        .collect(Collectors.toMap(DictionaryDTO::getValue, t -> t)));
            }
            DictionaryDTO dictionaryDTO = dictionaryDTOMap.get(dto.getType());
            if(dictionaryDTO != null){
                dto.setTypeName(dictionaryDTO.getName());
            }
        }
        dto.setPicDetail(picDetails(id));
        return dto;
    }


    private  List<CommonFileDTO> picDetails(Long roadId) {
        if(roadId == null){
           throw new  UnifiedException("请输入道路id");
        }
        List<CommonFileDTO> commonFileList = new ArrayList<>();
        List<LawEnfRoadFile> lawEnfRoadFiles = lawEnfRoadFileService.list(new LambdaQueryWrapper<LawEnfRoadFile>().eq(LawEnfRoadFile::getRoadId,roadId));
        if(!CollectionUtil.isEmpty(lawEnfRoadFiles)){
            Result<List<FileRecordDto>> details = fileRecordFeignClient.details(lawEnfRoadFiles.stream().filter(f -> f.getFileId() != null).map(f ->f.getFileId()).collect(Collectors.toList()));
            if(details != null && !CollectionUtil.isEmpty(details.getRet())){
                details.getRet().forEach(d ->{
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileId(d.getId());
                    commonFileDTO.setPicurl(d.getSeaWeedfsMasterUrl() + d.getFid());
                    commonFileDTO.setSuffix(d.getSuffix());
                    commonFileDTO.setFileSize(d.getFileSize());
                    commonFileList.add(commonFileDTO);
                });
            }
        }
        return commonFileList;
    }

    @Override
    public Page<LawEnfRoadPageDTO> page(LawEnfRoadPageRequest req) {
        // The current time is passed to the mapper's page query along with the request filters and
        // the page number and size.
        Page<LawEnfRoadPageDTO> dtoPage = baseMapper.page(
                new Page<>(req.getCurrent(), req.getSize()), req, LocalDateTime.now());

        //类型翻译
        if(dtoPage != null) {

            // The dictionary is loaded for any non-null page, even one with no records; each
            // record's numeric type is looked up by value.
            List<DictionaryDTO> dictionaryDTOS = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.LAW_ENF_ROAD_TYPE.getCode());
            Map<Integer, DictionaryDTO> dictionaryDTOMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(dictionaryDTOS)) {
                dictionaryDTOMap.putAll(dictionaryDTOS.stream()
                        .collect(Collectors.toMap(DictionaryDTO::getValue, t -> t)));
            }

            dtoPage.getRecords().forEach(t -> {
                DictionaryDTO dictionaryDTO = dictionaryDTOMap.get(t.getType());
                if(dictionaryDTO != null){
                    t.setTypeName(dictionaryDTO.getName());
                }
            });
        }

        return dtoPage;
    }

    /**
     * Unpaged form of page: the same filters and current time go to the mapper's list query, and
     * the dictionary is loaded only when rows come back.
     */
    @Override
    public List<LawEnfRoadPageDTO> listAll(LawEnfRoadPageRequest req) {

        List<LawEnfRoadPageDTO> dtoList = baseMapper.list(req, LocalDateTime.now());
        if (!CollectionUtils.isEmpty(dtoList)) {
            List<DictionaryDTO> dictionaryDTOS = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.LAW_ENF_ROAD_TYPE.getCode());
            Map<Integer, DictionaryDTO> dictionaryDTOMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(dictionaryDTOS)) {
                dictionaryDTOMap.putAll(dictionaryDTOS.stream()
                        .collect(Collectors.toMap(DictionaryDTO::getValue, t -> t)));
            }
            dtoList.forEach(t -> {
                DictionaryDTO dictionaryDTO = dictionaryDTOMap.get(t.getType());
                if(dictionaryDTO != null){
                    t.setTypeName(dictionaryDTO.getName());
                }
            });
        }

        return dtoList;
    }


    @Override
    public List<LawEnfRoadListDTO> list(LawEnfRoadListRequest req) {
        List<LawEnfRoadListDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<LawEnfRoad> queryWrapper = new LambdaQueryWrapper<>();
        // Type is the only filter and is applied only when given; rows are sorted by orderField
        // ascending.
        if(req.getType() != null){
            queryWrapper.eq(LawEnfRoad::getType, req.getType());
        }
        queryWrapper.orderByAsc(LawEnfRoad::getOrderField);
        List<LawEnfRoad> roadList = baseMapper.selectList(queryWrapper);

        if(!CollectionUtils.isEmpty(roadList)){

            List<DictionaryDTO> dictionaryDTOS = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.LAW_ENF_ROAD_TYPE.getCode());
            Map<Integer, DictionaryDTO> dictionaryDTOMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(dictionaryDTOS)) {
                dictionaryDTOMap.putAll(dictionaryDTOS.stream()
                        .collect(Collectors.toMap(DictionaryDTO::getValue, t -> t)));
            }
            // Each row is copied into a list DTO; its type name is filled in only when the
            // dictionary has an entry for its type value.
            roadList.forEach(t -> {
                LawEnfRoadListDTO dto = new LawEnfRoadListDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
                DictionaryDTO dictionaryDTO = dictionaryDTOMap.get(dto.getType());
                if(dictionaryDTO != null){
                    dto.setTypeName(dictionaryDTO.getName());
                }
            });
        }

        return dtos;
    }

}
