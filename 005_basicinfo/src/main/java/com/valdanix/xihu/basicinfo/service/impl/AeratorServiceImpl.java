/*
 * Manages aerator records. It lists a river's aerators with a yes/no usage label and picture data,
 * and it saves or updates one aerator after checking that its code is unique and converting its
 * map point to stored coordinates. It also pushes point edits to a GIS layer through GeoHelper and
 * deletes aerators in batches. Pictures are linked to an aerator by a path built from its river id
 * and object id, so a new aerator is inserted first to obtain the object id before its pictures
 * are related.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Aerator;
import com.valdanix.xihu.basicinfo.dao.mapper.AeratorMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.AeratorReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.AeratorResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.AeratorService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 曝气机表 服务实现类
 * </p>
 *
 */
@Service
public class AeratorServiceImpl extends ServiceImpl<AeratorMapper, Aerator> implements AeratorService {

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private AeratorMapper aeratorMapper;

    @Override
    public List<AeratorResDTO> listByRiverId(Long riverId) {
        List<Aerator> aerators = aeratorMapper.selectList(
                new LambdaQueryWrapper<Aerator>()
                        .eq(Aerator::getRiverId, riverId)
        );
        List<AeratorResDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(aerators)) {
            for (Aerator aerator : aerators) {
                AeratorResDTO dto = new AeratorResDTO();
                BeanUtils.copyProperties(aerator, dto);

                // An isUse of 0 maps to the label for no and any other value to yes; a null isUse
                // leaves the label unset.
                if (aerator.getIsUse() != null) {
                    if (aerator.getIsUse() == 0) {
                        dto.setIsUseName("否");
                    } else {
                        dto.setIsUseName("是");
                    }
                }

                String path = new PicPathUtil().path("river").table(dto.getRiverId()).path("riverFacility").abst().path("aerator").table(dto.getObjectid()).finish();
                int count = picSpaceService.countByLike(path);
                dto.setPicCount(count);

                List<PicSpacePage> list = picSpaceService.convert(path);
                if (!CollectionUtils.isEmpty(list)) {
                    dto.setPicList(list.stream().map(x -> x.getPicurl()).collect(Collectors.toList()));
                }
                retList.add(dto);
            }
        }
        return retList;
    }

    @Override
    public AeratorReqDTO saveAndModify(AeratorReqDTO reqDTO) {
        Aerator aerator = new Aerator();
        BeanUtils.copyProperties(reqDTO, aerator);
        aerator.setSubArea("西湖区");

        if (reqDTO.getCode() == null) {
            throw new UnifiedException("编号不能为空");
        }
        if (!validateCode(reqDTO.getCode(), reqDTO.getObjectid())) {
            throw new UnifiedException("曝气机编号重复！");
        }

        // Coordinates are converted only when both X and Y of the point are nonzero. A missing
        // geometry, or a zero X or Y, stores empty strings. A conversion result with fewer than
        // two values leaves the coordinates as they were copied from the request.
        if (reqDTO.getGeometry() != null && reqDTO.getGeometry().getGeometry() != null) {
            GeoModel<GeoSinPoint> geometry = reqDTO.getGeometry();
            if (null != Double.toString(geometry.getGeometry().getY()) && null != Double.toString(geometry.getGeometry().getY()) && geometry.getGeometry().getX() != 0 && geometry.getGeometry().getY() != 0) {
                double[] doubles = MillierConvertionUtil.millierConvertion(geometry.getGeometry().getX(), geometry.getGeometry().getY());
                if (doubles.length > 1) {
                    aerator.setCoordinateX(String.valueOf(doubles[0]));
                    aerator.setCoordinateY(String.valueOf(doubles[1]));
                }
            } else {
                aerator.setCoordinateX("");
                aerator.setCoordinateY("");
            }
        } else {
            aerator.setCoordinateX("");
            aerator.setCoordinateY("");
        }
        // A null object id means a new aerator. After the insert, MyBatis-Plus writes the
        // generated id into the entity, and that id is copied back so the picture path and the
        // returned DTO carry it.
        if (reqDTO.getObjectid() == null) {
            aeratorMapper.insert(aerator);
            reqDTO.setObjectid(aerator.getObjectid());
        } else {
            aeratorMapper.updateById(aerator);
        }

        // Pictures are related only when the request carries a pics value; a null value leaves
        // existing links untouched.
        if (reqDTO.getPics() != null) {
            String path = new PicPathUtil().path("river").table(reqDTO.getRiverId()).path("riverFacility").abst().path("aerator").table(reqDTO.getObjectid()).finish();
            picSpaceService.relateOne(path, reqDTO.getPics());
        }

        return reqDTO;
    }

    /**
     * Returns true when no other aerator uses the code. On update, a row holding the code only
     * counts if its object id differs: updating id 7 with a code held by id 7 passes, while a code
     * held by id 9 fails. On create, any row with the code fails.
     */
    private boolean validateCode(String code, Long id) {
        Integer count = 0;
        if (id != null) {
            Aerator aerator = aeratorMapper.selectOne(
                    new LambdaQueryWrapper<Aerator>()
                            .eq(Aerator::getCode, code));
            if (aerator != null) {
                if (!aerator.getObjectid().equals(id)) {
                    count = 1;
                }
            }
        } else {
            count = aeratorMapper.selectCount(
                    new LambdaQueryWrapper<Aerator>()
                            .eq(Aerator::getCode, code));
        }
        return count <= 0;
    }

    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {

        if (geoModel != null) {
            SinPointSpatial spatial = new SinPointSpatial();
            if (geoModel.getGeometry() != null) {
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());

                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());

                spatial.setSpatialReference(spatialReference);
            }
            attributes.put("OBJECTID", geoModel.getObjectId());

            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            geoEdits1.setId(ArcgisLayerIndexEnum.AERATOR.getIndex().longValue());
            geoEdits[0] = geoEdits1;

            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());

            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;
            geoEdits1.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int i = baseMapper.deleteBatchIds(request.getIds());
        return i == request.getIds().size();
    }

}
