/*
 * Manages sanitation road records and the data tied to them: the road row, its photo links, an
 * entry in the combined entity table, and map features on two layers. add and update each run in
 * one transaction. They check that the road code is unique, write the road row, replace its photo
 * link rows, then save a display name of the form name(start-end) through the entity helper.
 * updateGeoPolygon and updateGeoLine each send one feature to their layer, and they choose add or
 * update by whether a local polygon or line row exists for the road id. The read methods fill each
 * result's typeName from the road-type dictionary, keyed by its integer value, and detail also
 * resolves photos through the remote file service.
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
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoad;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadFile;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadLine;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadLineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadPolygonMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadListRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadPageDTO;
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
import com.valdanix.xihu.basicinfo.service.EnvSanRoadFileService;
import com.valdanix.xihu.basicinfo.service.EnvSanRoadService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 环卫道路表 服务实现类
 * </p>
 */
@Service
public class EnvSanRoadServiceImpl extends ServiceImpl<EnvSanRoadMapper, EnvSanRoad> implements EnvSanRoadService {

    /**
     * Local polygon rows, looked up by roadId to decide whether a polygon feature is added or
     * updated, and cleared in batchDelete.
     */
    @Resource
    private EnvSanRoadPolygonMapper envSanRoadPolygonMapper;
    /**
     * Local line rows, used like the polygon mapper but for the line layer.
     */
    @Resource
    private EnvSanRoadLineMapper envSanRoadLineMapper;
    /**
     * Sends the built GeoEdits batches to the map layers.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Keeps the combined entity entry (id, display name, type) for each road in step with the road
     * row.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;
    @Resource
    private  EnvSanRoadFileService  envSanRoadFileService;
    @Resource
    private DictionaryService dictionaryService;


    /**
     * Remote file service that turns stored file ids into storage details for photo URLs.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;


    /**
     * Rejects a code that already exists before inserting. The insert sets the generated id on the
     * entity, and the photo rows and the entity entry then use that id. A runtime exception
     * anywhere here rolls back the whole transaction.
     */
    @Override
    @Transactional
    public Long add(EnvSanRoadAddRequest req) {
        //判断编码是否重复
        EnvSanRoad envSanRoad = baseMapper.selectOne(new LambdaQueryWrapper<EnvSanRoad>().eq(EnvSanRoad::getCode,req.getCode()));
        if(envSanRoad!=null){
            throw new UnifiedException("存在相同道路编码！");
        }
        envSanRoad=new EnvSanRoad();
        // Copies the request's same-named properties into the new entity.
        org.springframework.beans.BeanUtils.copyProperties(req,envSanRoad);
        baseMapper.insert(envSanRoad);

        // 保存附属照片信息
        Long id = envSanRoad.getId();
        List<EnvSanRoadFile> fileList = new ArrayList<>();
        envSanRoadFileService.remove(new LambdaQueryWrapper<EnvSanRoadFile>().eq(EnvSanRoadFile::getRoadId , envSanRoad.getId()));
        // A null or empty pics list leaves the road with no photo rows. Otherwise each file id in
        // pics becomes one link row pointing at the new road id.
        if(!CollectionUtils.isEmpty(req.getPics())){
            req.getPics().forEach(p ->{
                EnvSanRoadFile envSanRoadFile = new EnvSanRoadFile();
                envSanRoadFile.setFileId(p);
                envSanRoadFile.setRoadId(id);
                fileList.add(envSanRoadFile);
            });
            envSanRoadFileService.saveBatch(fileList);
        }

        // 保存综合表信息
        StringBuffer name=new StringBuffer();
        name.append(envSanRoad.getName());
        if(!StringUtils.isEmpty(envSanRoad.getStartPoint())) {
            name.append("(");
            name.append(envSanRoad.getStartPoint());
            if (!StringUtils.isEmpty(envSanRoad.getEndPoint())) {
                name.append("-");
                name.append(envSanRoad.getEndPoint());
            }
            name.append(")");
        }
        entityInfoHelper.save(envSanRoad.getId(),name.toString(),EntityTypeCodeEnum.ENV_SAN_ROAD);
        return envSanRoad.getId();
    }

    /**
     * Builds one polygon feature for the road-polygon layer. A null geometry leaves the feature
     * without rings or a spatial reference. Null rings become an empty array, so the feature still
     * carries an empty shape with the given wkid.
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> attributes) {
        PolygonSpatial geometry=new PolygonSpatial();
        if(geo.getGeometry()!=null){
            if(geo.getGeometry().getRings()!=null){
                geometry.setRings(geo.getGeometry().getRings());
            }else{
                geometry.setRings(new double[0][0][0]);
            }
            SpatialReference spatialReference=new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            geometry.setSpatialReference(spatialReference);
        }

        // Single-element edit batch, addressed by the polygon layer's index from
        // ArcgisLayerIndexEnum.
        GeoEdits[] geoEdits=new GeoEdits[1];
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.ENV_SAN_ROAD_POLYGON.getIndex().longValue());
        geoEdits[0]=geoEdit;
        GeoFeature[] geoFeatures = new GeoFeature[1];
        GeoFeature<PolygonSpatial> geoFeature = new GeoFeature<>();
        geometry.setSpatialReference(geometry.getSpatialReference());
        geoFeature.setGeometry(geometry);
        geoFeature.setAttributes(attributes);
        geoFeatures[0] = geoFeature;
        //	 新增、修改
        EnvSanRoadPolygon envSanRoadPolygon=envSanRoadPolygonMapper.selectOne(new LambdaQueryWrapper<EnvSanRoadPolygon>()
                .eq(EnvSanRoadPolygon::getRoadId,geo.getObjectId()));
        // A local polygon row for this road means the feature already exists. Its OBJECTID is put
        // into the caller's attributes map and the feature goes out as an update; otherwise it
        // goes out as an add.
        if(envSanRoadPolygon!=null){
            //update
            attributes.put("OBJECTID",envSanRoadPolygon.getObjectid());
            geoEdit.setUpdates(geoFeatures);
        }else{
            //add
            geoEdit.setAdds(geoFeatures);
        }
        // Exactly one of adds or updates is set on the edit that is sent.
        geoHelper.edit(geoEdits);

    }

    /**
     * Same flow as updateGeoPolygon but for the road-line layer, with paths instead of rings. The
     * local line row decides add versus update, and the caller's attributes map gains OBJECTID on
     * update.
     */
    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> attributes) {
        PolylineSpatial geometry=new PolylineSpatial();
        if(geo.getGeometry()!=null){
            if(geo.getGeometry().getPaths()!=null){
                geometry.setPaths(geo.getGeometry().getPaths());
            }else{
                geometry.setPaths(new double[0][0][0]);
            }
            SpatialReference spatialReference=new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            geometry.setSpatialReference(spatialReference);
        }

        GeoEdits[] geoEdits=new GeoEdits[1];
        GeoEdits geoEdit=new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.ENV_SAN_ROAD_LINE.getIndex().longValue());
        geoEdits[0]=geoEdit;
        GeoFeature[] geoFeatures = new GeoFeature[1];
        GeoFeature<PolylineSpatial> geoFeature = new GeoFeature<>();
        geoFeature.setGeometry(geometry);
        geoFeature.setAttributes(attributes);
        geoFeatures[0] = geoFeature;
        //	 新增、修改
        EnvSanRoadLine envSanRoadLine=envSanRoadLineMapper.selectOne(new LambdaQueryWrapper<EnvSanRoadLine>()
                .eq(EnvSanRoadLine::getRoadId,geo.getObjectId()));
        if(envSanRoadLine!=null){
            //update
            attributes.put("OBJECTID",envSanRoadLine.getObjectid());
            geoEdit.setUpdates(geoFeatures);
        }else{
            //add
            geoEdit.setAdds(geoFeatures);
        }
        geoHelper.edit(geoEdits);
    }

    /**
     * In one transaction, removes the roads by id, then the polygon and line rows whose roadId is
     * in the same list, then their combined entity entries. Returns true whenever nothing throws.
     */
    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest req) {
        //删除业务表信息
        baseMapper.deleteBatchIds(req.getIds());
        //删除面图形信息
        envSanRoadPolygonMapper.delete(new LambdaQueryWrapper<EnvSanRoadPolygon>()
        .in(EnvSanRoadPolygon::getRoadId,req.getIds()));
        //删除图形line信息
        envSanRoadLineMapper.delete(new LambdaQueryWrapper<EnvSanRoadLine>()
                .in(EnvSanRoadLine::getRoadId,req.getIds()));
        entityInfoHelper.batchDelete(req.getIds(),EntityTypeCodeEnum.ENV_SAN_ROAD);
        return true;
    }

    /**
     * Requires the road to exist and its code to be unused by any other road. A code match on the
     * road's own id is allowed, so a road can keep its code.
     */
    @Override
    @Transactional
    public Long update(EnvSanRoadUpdateRequest req) {
        //判断是否存在道路
        EnvSanRoad envSanRoad=baseMapper.selectById(req.getId());
        if(envSanRoad==null){
            throw new UnifiedException("环卫道路不存在！");
        }
        //判断编码是否重复
        EnvSanRoad codeExist=baseMapper.selectOne(new LambdaQueryWrapper<EnvSanRoad>().eq(EnvSanRoad::getCode,req.getCode()));
        if(codeExist!=null&&!codeExist.getId().equals(envSanRoad.getId())){
            throw new UnifiedException("环卫网格道路编码重复！");
        }
        //修改业务表信息
        EnvSanRoad road=new EnvSanRoad();
        org.springframework.beans.BeanUtils.copyProperties(req,road);
        LambdaUpdateWrapper<EnvSanRoad> wrapper = new LambdaUpdateWrapper<>();
        if(road.getStartPoint()==null){
            wrapper.set(EnvSanRoad::getStartPoint,null);
        }
        if(road.getEndPoint()==null){
            wrapper.set(EnvSanRoad::getEndPoint,null);
        }
        if(road.getLength()==null){
            wrapper.set(EnvSanRoad::getLength,null);
        }
        if(road.getOrderField()==null){
            wrapper.set(EnvSanRoad::getOrderField,null);
        }
        if(road.getRemark()==null){
            wrapper.set(EnvSanRoad::getRemark,null);
        }
        if(road.getWidth()==null){
            wrapper.set(EnvSanRoad::getWidth,null);
        }
        // Limits the update to this road's id.
        wrapper.eq(EnvSanRoad::getId,road.getId());
        baseMapper.update(road,wrapper);

        // 保存附属照片信息
        List<EnvSanRoadFile> fileList = new ArrayList<>();
        // Photos are replaced as a whole: all existing link rows for the road are removed, then
        // the request's list is saved. An empty or null pics list therefore removes every photo.
        envSanRoadFileService.remove(new LambdaQueryWrapper<EnvSanRoadFile>().eq(EnvSanRoadFile::getRoadId , envSanRoad.getId()));
        if(!CollectionUtils.isEmpty(req.getPics())){
            req.getPics().forEach(p ->{
                EnvSanRoadFile envSanRoadFile = new EnvSanRoadFile();
                envSanRoadFile.setFileId(p);
                envSanRoadFile.setRoadId(req.getId());
                fileList.add(envSanRoadFile);
            });
            envSanRoadFileService.saveBatch(fileList);
        }

        // 保存综合表信息
        StringBuffer name=new StringBuffer();
        // The name falls back to the stored name when the request omits it. Start and end come
        // only from the request, which matches the columns just written, since a null start or end
        // was cleared above.
        name.append(road.getName()!=null?road.getName():envSanRoad.getName());
        if(!StringUtils.isEmpty(road.getStartPoint())) {
            name.append("(");
            name.append(road.getStartPoint());
            if (!StringUtils.isEmpty(road.getEndPoint())) {
                name.append("-");
                name.append(road.getEndPoint());
            }
            name.append(")");
        }
        entityInfoHelper.save(envSanRoad.getId(),name.toString(),EntityTypeCodeEnum.ENV_SAN_ROAD);
        return req.getId();
    }

    /**
     * Throws for an unknown id. Otherwise it copies the row, fills typeName when the type has a
     * matching dictionary entry, and attaches the photo details.
     */
    @Override
    public EnvSanRoadDTO detail(Long id) {
        EnvSanRoadDTO dto=new EnvSanRoadDTO();
        EnvSanRoad envSanRoad=baseMapper.selectById(id);
        if(envSanRoad==null){
            throw new UnifiedException("环卫道路不存在！");
        }

        org.springframework.beans.BeanUtils.copyProperties(envSanRoad,dto);
        if(dto.getType()!=null){
            List<DictionaryDTO>dictionaryDTOS=dictionaryService.listByDicTypeCode(DictionaryTypeEnum.ENV_SAN_ROAD_TYPE.getCode());

            Map<Integer,DictionaryDTO> dictionaryDTOMap=new HashMap<>();
            if(!CollectionUtils.isEmpty(dictionaryDTOS)){
                // Dictionary values must be unique, because Collectors.toMap throws
                // IllegalStateException on a repeated key.
                dictionaryDTOMap.putAll(dictionaryDTOS.stream().collect(Collectors.toMap(DictionaryDTO::getValue,dic->dic)));
            }
            DictionaryDTO dictionaryDTO=dictionaryDTOMap.get(dto.getType());
            if(dictionaryDTO!=null){
                dto.setTypeName(dictionaryDTO.getName());
            }
        }

        dto.setPicDetail(picDetails(id));
        return dto;
    }

    /**
     * Turns the road's photo link rows into file DTOs with one remote details call, after dropping
     * link rows whose file id is null. Returns an empty list when the road has no links or when
     * the call gives a null result or an empty list. The result order follows the remote response.
     */
    private List<CommonFileDTO> picDetails(Long roadId) {
        if(roadId == null){
            throw new UnifiedException("请输入道路id");
        }
        //获取附件
        List<CommonFileDTO> commonFileList = new ArrayList<>();
        List<EnvSanRoadFile> envSanRoadFiles = envSanRoadFileService.list(new LambdaQueryWrapper<EnvSanRoadFile>().eq(EnvSanRoadFile::getRoadId , roadId));
        if(!CollectionUtil.isEmpty(envSanRoadFiles)){
            Result<List<FileRecordDto>> details = fileRecordFeignClient.details(envSanRoadFiles.stream().filter(f -> f.getFileId() != null).map(f -> f.getFileId()).collect(Collectors.toList()));
            if(details != null && !CollectionUtil.isEmpty(details.getRet())){
                details.getRet().forEach(d ->{
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileId(d.getId());
                    // The picture URL is the storage master URL joined directly to the file's fid,
                    // with no separator added.
                    commonFileDTO.setPicurl(d.getSeaWeedfsMasterUrl() + d.getFid());
                    commonFileDTO.setSuffix(d.getSuffix());
                    commonFileDTO.setFileSize(d.getFileSize());
                    commonFileList.add(commonFileDTO);
                });
            }
        }
        return commonFileList;
    }


    /**
     * Runs the mapper's page query with the request's current and size plus the current time. It
     * loads the dictionary only when the page has records, then labels each record's type; records
     * with no matching entry keep typeName unset.
     */
    @Override
    public Page<EnvSanRoadPageDTO> page(EnvSanRoadPageRequest req) {
        Page<EnvSanRoadPageDTO> dtoPage =baseMapper.page(new Page<>(req.getCurrent(),req.getSize()),req,LocalDateTime.now());
        if(dtoPage!=null&&!CollectionUtils.isEmpty(dtoPage.getRecords())){
            List<DictionaryDTO>dictionaryDTOS=dictionaryService.listByDicTypeCode(DictionaryTypeEnum.ENV_SAN_ROAD_TYPE.getCode());
            Map<Integer,DictionaryDTO>dictionaryDTOMap=new HashMap<>();
            if(!CollectionUtils.isEmpty(dictionaryDTOS)){
                dictionaryDTOMap.putAll(dictionaryDTOS.stream().collect(Collectors.toMap(DictionaryDTO::getValue,dic->dic)));
            }
            dtoPage.getRecords().forEach(t->{
                DictionaryDTO dictionaryDTO=dictionaryDTOMap.get(t.getType());
                if(dictionaryDTO!=null){
                    t.setTypeName(dictionaryDTO.getName());
                }
            });
        }
        return dtoPage;
    }

    /**
     * Uses the same filters and type labels as page, but calls the mapper's list query and returns
     * every matching row with no paging.
     */
    @Override
    public List<EnvSanRoadPageDTO> listAll(EnvSanRoadPageRequest req) {
        List<EnvSanRoadPageDTO> dtoList=baseMapper.list(req,LocalDateTime.now());
        if(!CollectionUtils.isEmpty(dtoList)){
            List<DictionaryDTO>dictionaryDTOS=dictionaryService.listByDicTypeCode(DictionaryTypeEnum.ENV_SAN_ROAD_TYPE.getCode());
            Map<Integer,DictionaryDTO>dictionaryDTOMap=new HashMap<>();
            if(!CollectionUtils.isEmpty(dictionaryDTOS)){
                dictionaryDTOMap.putAll(dictionaryDTOS.stream().collect(Collectors.toMap(DictionaryDTO::getValue,dic->dic)));
            }
            dtoList.forEach(t->{
                DictionaryDTO dictionaryDTO=dictionaryDTOMap.get(t.getType());
                if(dictionaryDTO!=null){
                    t.setTypeName(dictionaryDTO.getName());
                }
            });
        }
        return dtoList;
    }

    /**
     * Lists roads ordered by orderField ascending, filtered by type only when one is given, and
     * maps each road to a list DTO with its type name. No roads gives an empty list.
     */
    @Override
    public List<EnvSanRoadListDTO> list(EnvSanRoadListRequest req) {
        List<EnvSanRoadListDTO>dtos=new ArrayList<>();
        LambdaQueryWrapper<EnvSanRoad> queryWrapper = new LambdaQueryWrapper<>();

        if (req.getType() != null) {
            queryWrapper.eq(EnvSanRoad::getType, req.getType());
        }

        queryWrapper.orderByAsc(EnvSanRoad::getOrderField);
        List<EnvSanRoad> roadList=baseMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(roadList)){
            List<DictionaryDTO>dictionaryDTOS=dictionaryService.listByDicTypeCode(DictionaryTypeEnum.ENV_SAN_ROAD_TYPE.getCode());
            Map<Integer,DictionaryDTO> dictionaryDTOMap=new HashMap<>();
            if(!CollectionUtils.isEmpty(dictionaryDTOS)){
                dictionaryDTOMap.putAll(dictionaryDTOS.stream().collect(Collectors.toMap(DictionaryDTO::getValue,dic->dic)));
            }
            roadList.forEach(t->{
                EnvSanRoadListDTO dto=new EnvSanRoadListDTO();
                // The DTO is added to the result before typeName is set, and the same object is
                // then updated, so the label appears in the returned list.
                org.springframework.beans.BeanUtils.copyProperties(t,dto);
                dtos.add(dto);
                DictionaryDTO dictionaryDTO=dictionaryDTOMap.get(dto.getType());
                if(dictionaryDTO!=null){
                    dto.setTypeName(dictionaryDTO.getName());
                }
            });
        }
        return dtos;
    }
}
