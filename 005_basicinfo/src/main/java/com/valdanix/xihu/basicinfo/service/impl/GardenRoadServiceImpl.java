/*
 * Manages garden road records for a river: it lists them with their pictures, saves or updates
 * them after checking that the code is unique, sends their line geometry to an ArcGIS feature
 * layer through GeoHelper, and deletes them in batches. Listing and saving build the same
 * PicPathUtil path from the river id and the objectid, so pictures linked in saveAndModify are the
 * ones counted and listed by listByRiverId. saveAndModify has to insert a new row before it links
 * pictures, because the objectid needed for that path exists only after the insert.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.GardenRoad;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.GardenRoadMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.GardenRoadReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.GardenRoadResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.GardenRoadService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class GardenRoadServiceImpl extends ServiceImpl<GardenRoadMapper, GardenRoad> implements GardenRoadService {
    @Resource
    private GardenRoadMapper gardenRoadMapper;
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private GeoHelper geoHelper;

    @Override
    public List<GardenRoadResDTO> listByRiverId(Long riverId) {
        List<GardenRoad> gardenRoads = gardenRoadMapper.selectList(new LambdaQueryWrapper<GardenRoad>()
                .eq(GardenRoad::getRiverId,riverId));
        List<GardenRoadResDTO> retList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(gardenRoads)){
            for (GardenRoad gardenRoad : gardenRoads) {
                GardenRoadResDTO dto = new GardenRoadResDTO();
                BeanUtils.copyProperties(gardenRoad,dto);
                // A null isUse leaves isUseName unset; 0 maps to "否" (no), and any other value,
                // such as 1 or 2, maps to "是" (yes).
                if (gardenRoad.getIsUse() != null) {
                    if (gardenRoad.getIsUse()==0){
                        dto.setIsUseName("否");
                    } else {
                        dto.setIsUseName("是");
                    }
                }
                // This path must match the one built in saveAndModify, or pictures linked there
                // are not found here.
                String path = new PicPathUtil().path("river").table(dto.getRiverId()).path("riverFacility")
                        .abst().path("gardenRoad").table(dto.getObjectid()).finish();
                int count = picSpaceService.countByLike(path);
                dto.setPicCount(count);
                List<PicSpacePage> list = picSpaceService.convert(path);
                // picList is set only when at least one picture is found.
                if(!CollectionUtils.isEmpty(list)){
                    dto.setPicList(list.stream().map(x->x.getPicurl()).collect(Collectors.toList()));
                }

                retList.add(dto);
            }
        }
        return retList;
    }

    @Override
    public GardenRoadReqDTO saveAndModify(GardenRoadReqDTO reqDTO) {

        GardenRoad gardenRoad = new GardenRoad();
        BeanUtils.copyProperties(reqDTO,gardenRoad);
        // Every saved row gets the same fixed sub-area, whatever the request carried.
        gardenRoad.setSubArea("西湖区");
        if(reqDTO.getCode() == null){
            throw new UnifiedException("编号不能为空");
        }

        // validateCode returns false when another row already holds this code; insert and update
        // are checked differently, as described at validateCode.
        if (!validateCode(reqDTO.getCode(),reqDTO.getObjectid())) {
            throw new UnifiedException("编号重复！");
        }
        if(reqDTO.getCode() == null){
            throw new UnifiedException("编号不能为空");
        }

        if (!validateCode(reqDTO.getCode(),reqDTO.getObjectid())) {
            throw new UnifiedException("编号重复！");
        }

        // A null objectid means a new row. The insert fills in the generated objectid, which is
        // copied back so that the picture path below and the caller both receive it.
        if (gardenRoad.getObjectid() == null) {
            this.gardenRoadMapper.insert(gardenRoad);
            reqDTO.setObjectid(gardenRoad.getObjectid());

        } else {
            this.gardenRoadMapper.updateById(gardenRoad);
        }
        // Pictures are relinked only when pics is non-null; an empty list is still passed on to
        // relateOne.
        if(reqDTO.getPics() != null){
            String basePath = new PicPathUtil().path("river").table(reqDTO.getRiverId()).path("riverFacility")
                    .abst().path("gardenRoad").table(reqDTO.getObjectid()).finish();
            this.picSpaceService.relateOne(basePath,reqDTO.getPics());
        }
        return reqDTO;
    }
    /**
     * Returns true when the code is free. On update (id set), it looks up the row holding the code
     * and counts a clash only when that row has a different objectid: code "A1" with id 5 and an
     * existing row A1/7 gives count 1 and returns false, while A1/5 returns true. On insert (id
     * null), any row with the code is a clash.
     */
    private boolean validateCode(String code, Long id) {
        int count = 0;
        if (id != null) {
            GardenRoad gardenRoad = this.gardenRoadMapper.selectOne(new LambdaQueryWrapper<GardenRoad>()
                    .eq(GardenRoad::getCode, code) );
            if (gardenRoad != null && !gardenRoad.getObjectid().equals(id)) {
                count =1;
            }
        }else {
            count = this.gardenRoadMapper.selectCount(new LambdaQueryWrapper<GardenRoad>()
                    .eq(GardenRoad::getCode, code) );
        }
        return count > 0 ? false : true;
    }

    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> attributes) {
        // With no geometry, the polyline gets neither paths nor a spatial reference. With geometry
        // but null paths, it gets an empty path array, so a feature is still sent.
        PolylineSpatial polyline = new PolylineSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths() != null) {
                polyline.setPaths(geo.getGeometry().getPaths());
            } else {
                polyline.setPaths(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            polyline.setSpatialReference(spatialReference);
        }
        attributes.put("OBJECTID", geo.getObjectId());
        // Builds one edit entry addressed to the garden road layer index, holding one feature
        // whose attributes are the caller's map, which this method changes in place.
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.GARDEN_ROAD.getIndex().longValue());
        geoEdits[0] = geoEdit;
        GeoFeature<PolylineSpatial>[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        feature.setGeometry(polyline);
        feature.setAttributes(attributes);
        features[0] = feature;
        GardenRoad gardenRoad = gardenRoadMapper.selectOne(
                new LambdaQueryWrapper<GardenRoad>().eq(GardenRoad::getObjectid, geo.getObjectId()));
        // If the database already has a row with this objectid, the feature is sent as an update.
        // Otherwise it is sent as an add: its attributes are filled from a new entity carrying
        // only the objectid, plus IS_DELETED set to 0 and CREATE_TIME in epoch milliseconds.
        if (gardenRoad != null) {
            attributes.put("OBJECTID", gardenRoad.getObjectid());
            geoEdit.setUpdates(features);
        } else {
            gardenRoad = new GardenRoad();
            gardenRoad.setObjectid(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(gardenRoad, attributes);
            attributes.put("IS_DELETED", 0);
            attributes.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdit.setAdds(features);
        }
        geoHelper.edit(geoEdits);
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        // Returns true only when the deleted count equals the number of ids given. A repeated id
        // such as [3, 3] deletes one row and returns false, as does an id with no row.
        int flags = this.getBaseMapper().deleteBatchIds(request.getIds());
        return flags == request.getIds().size();
    }
}
