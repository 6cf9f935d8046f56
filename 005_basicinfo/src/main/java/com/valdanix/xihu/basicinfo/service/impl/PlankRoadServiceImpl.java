/*
 * Manages plank road records along rivers. listByRiverId turns each row into a response DTO with a
 * yes/no usage label and the pictures stored under a per-river, per-record picture path.
 * saveAndModify checks the code is present and unique, derives stored coordinates from the request
 * geometry, then inserts or updates and links pictures under the same path. updateGeoInfo sends
 * one point update for a record to the map layer through GeoHelper, and deleteBatches removes
 * records by primary key.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.PlankRoad;
import com.valdanix.xihu.basicinfo.dao.mapper.PlankRoadMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PlankRoadReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.PlankRoadResDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.PlankRoadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PlankRoadServiceImpl extends ServiceImpl<PlankRoadMapper, PlankRoad> implements PlankRoadService {

    @Resource
    private PlankRoadMapper plankRoadMapper;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public List<PlankRoadResDTO> listByRiverId(Long riverId) {
        // Loads every plank road of the river; a river with no rows yields an empty list, never
        // null.
        List<PlankRoad> plankRoads = plankRoadMapper.selectList(new LambdaQueryWrapper<PlankRoad>().eq(PlankRoad::getRiverId, riverId));
        List<PlankRoadResDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(plankRoads)) {
            for (PlankRoad plankRoad : plankRoads) {
                PlankRoadResDTO dto = new PlankRoadResDTO();
                BeanUtils.copyProperties(plankRoad, dto);
                // A null isUse leaves isUseName unset; 0 maps to "否" (no) and any other value,
                // such as 1 or 2, maps to "是" (yes).
                if(plankRoad.getIsUse()!=null){
                    if(plankRoad.getIsUse()==0){
                        dto.setIsUseName("否");
                    }else{
                        dto.setIsUseName("是");
                    }
                }
                /*
                 *关联图片
                 *
                 */
                String path = new PicPathUtil().path("river").table(dto.getRiverId()).path("riverFacility").abst().path("plankRoad").table(dto.getObjectid()).finish();
                int c = picSpaceService.countByLike(path);
                dto.setPicCount(c);
                List<PicSpacePage> list = picSpaceService.convert(path);
                // picList stays unset when no pictures are found, while picCount is still set,
                // possibly to 0.
                if (!CollectionUtils.isEmpty(list)) {
                    dto.setPicList(list.stream().map(x -> x.getPicurl()).collect(Collectors.toList()));
                }
                retList.add(dto);
            }
        }
        return retList;
    }

    @Override
    public PlankRoadReqDTO saveAndModify(PlankRoadReqDTO reqDTO) {
        PlankRoad plankRoad = new PlankRoad();
        // Request fields are copied first; subArea is then always overwritten with a fixed value,
        // whatever the request held.
        BeanUtils.copyProperties(reqDTO, plankRoad);
        plankRoad.setSubArea("西湖区");
        if (reqDTO.getCode() == null) {
            throw new UnifiedException("编号不能为空");
        }
        // validateCode passes the record's own id so an update may keep its current code.
        if (!validateCode(reqDTO.getCode(), reqDTO.getObjectid())) {
            throw new UnifiedException("编号重复！");
        }
        if(reqDTO.getGeometry()!=null){
            GeoModel<GeoSinPoint> geometry = reqDTO.getGeometry();
            // Coordinates are derived only when the point exists and both X and Y are non-zero; a
            // point at X=0 or Y=0 clears both coordinates just like a missing geometry.
            if(geometry.getGeometry() != null && !(geometry.getGeometry().getX()==0) && !(geometry.getGeometry().getY()==0)){
                double[] doubles = MillierConvertionUtil.millierConvertion(geometry.getGeometry().getX(), geometry.getGeometry().getY());
                // Both values are written only when the conversion returns at least two numbers.
                if(doubles.length>1){
                    plankRoad.setCoordinateX(String.valueOf(doubles[0]));
                    plankRoad.setCoordinateY(String.valueOf(doubles[1]));
                }
            }else{
                plankRoad.setCoordinateX("");
                plankRoad.setCoordinateY("");
            }
        }else{
            plankRoad.setCoordinateX("");
            plankRoad.setCoordinateY("");
        }
        // A null objectid means a new record; after insert the generated id is copied back so the
        // picture path below and the returned DTO use it.
        if (reqDTO.getObjectid() == null) {
            plankRoadMapper.insert(plankRoad);
            reqDTO.setObjectid(plankRoad.getObjectid());
        } else {
            plankRoadMapper.updateById(plankRoad);
        }
        // Pictures are linked only when the request carries a pics value, so an update with null
        // pics leaves existing links alone.
        if(reqDTO.getPics()!=null){
            String path = new PicPathUtil().path("river").table(reqDTO.getRiverId()).path("riverFacility").abst().path("plankRoad").table(reqDTO.getObjectid()).finish();
            picSpaceService.relateOne(path,reqDTO.getPics());
        }

        return reqDTO;
    }

    /**
     * Returns true when the code is free. For an update (id present) the code counts as taken only
     * if a row with it exists under another id; for a new record any row with that code, for
     * example a count of 1, makes it taken and saveAndModify throws.
     */
    private boolean validateCode(String code, Long id) {
        int i = 0;
        if (id != null) {
            PlankRoad plankRoad = plankRoadMapper.selectOne(new LambdaQueryWrapper<PlankRoad>().eq(PlankRoad::getCode, code));
            if (plankRoad != null && !plankRoad.getObjectid().equals(id)) {
                i = 1;
            }
        } else {
            i = plankRoadMapper.selectCount(new LambdaQueryWrapper<PlankRoad>().eq(PlankRoad::getCode, code));
        }
        return i > 0 ? false : true;
    }

    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {
        // A null model sends nothing. A model without a point still sends an update with an empty
        // geometry and the given attributes.
        if(geoModel != null){
            SinPointSpatial spatial = new SinPointSpatial();

            if(geoModel.getGeometry() != null){
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }
            // The caller's attribute map is changed in place: OBJECTID is added to it so the layer
            // can find the feature.
            attributes.put("OBJECTID",geoModel.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // One edit entry aimed at the plank road layer index, carrying a single feature as an
            // update rather than an add.
            geoEdit.setId(ArcgisLayerIndexEnum.PLANK_ROAD.getIndex().longValue());
            geoEdits[0] = geoEdit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }

    }

    /**
     * 删除栈桥信息
     * @param request
     * @return
     */
    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        // Returns true only when the number of deleted rows equals the number of ids sent; for
        // example 3 ids with only 2 existing rows gives false.
        int i = baseMapper.deleteBatchIds(request.getIds());
        return i==request.getIds().size();
    }
}
