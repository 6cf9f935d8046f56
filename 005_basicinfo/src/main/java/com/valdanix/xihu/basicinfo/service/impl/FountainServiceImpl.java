/*
 * Stores fountain records and links them to pictures and to a map layer. listByRiverId turns a
 * river's fountains into response DTOs with a yes/no usage label and the pictures found under a
 * path built from the river id and the fountain objectid. saveAndModify writes a fountain and
 * relates its pictures under that same path, so both methods must build the path the same way.
 * updateGeoInfo sends one point update for the fountain layer to the geo helper, and deleteBatches
 * removes fountains by id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Fountain;
import com.valdanix.xihu.basicinfo.dao.mapper.FountainMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.FountainReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FountainResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.FountainService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FountainServiceImpl extends ServiceImpl<FountainMapper, Fountain> implements FountainService {
    /**
     * Used for most reads and writes here; deleteBatches uses the inherited baseMapper instead.
     */
    @Resource
    private FountainMapper fountainMapper;

    @Resource
    private GeoHelper geoHelper;
    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public List<FountainResDTO> listByRiverId(Long riverId) {
        List<Fountain> fountains = fountainMapper.selectList(new LambdaQueryWrapper<Fountain>().eq(Fountain::getRiverId, riverId));
        List<FountainResDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fountains)) {
            for (Fountain fountain : fountains) {
                FountainResDTO dto = new FountainResDTO();
                BeanUtils.copyProperties(fountain,dto);

                if (fountain.getIsUse() != null) {
                    // Zero maps to "否" (no) and any other value to "是" (yes); a null isUse leaves
                    // the label unset.
                    if (fountain.getIsUse() == 0) {
                        dto.setIsUseName("否");
                    } else {
                        dto.setIsUseName("是");
                    }
                }
                // Must match the path built in saveAndModify, or pictures related on save would
                // not be counted or listed here.
                String path = new PicPathUtil()
                        .path("river")
                        .table(dto.getRiverId())
                        .path("riverFacility")
                        .abst()
                        .path("fountain")
                        .table(dto.getObjectid())
                        .finish();
                // picCount comes from its own count call, so it is computed apart from the picList
                // built from convert below.
                int count = picSpaceService.countByLike(path);

                dto.setPicCount(count);

                List<PicSpacePage> list = picSpaceService.convert(path);
                if(!CollectionUtils.isEmpty(list)){
                    dto.setPicList(list.stream().map(x->x.getPicurl()).collect(Collectors.toList()));
                }

                retList.add(dto);
            }
        }
        return retList;
    }


    @Override
    public FountainReqDTO saveAndModify(FountainReqDTO reqDTO) {
        Fountain fountain = new Fountain();
        BeanUtils.copyProperties(reqDTO, fountain);
        // The sub-area is fixed to "西湖区" on every save, replacing any value copied from the
        // request.
        fountain.setSubArea("西湖区");
        if (reqDTO.getCode() == null) {
            throw new UnifiedException("编号不能为空");
        }
        // Runs before any write, so a duplicate code leaves the database untouched.
        if (!validateCode(reqDTO.getCode(), reqDTO.getObjectid())) {
            throw new UnifiedException("编号重复！");
        }
        //经纬度转换
        if (reqDTO.getGeometry() != null && reqDTO.getGeometry().getGeometry() != null) {
            GeoModel<GeoSinPoint> geometry = reqDTO.getGeometry();
            // A zero X or Y counts as no position and stores empty coordinate strings, as does a
            // missing geometry.
            if (null != Double.toString(geometry.getGeometry().getX()) && null != Double.toString(geometry.getGeometry().getY()) && geometry.getGeometry().getX() != 0 && geometry.getGeometry().getY() != 0) {
                double[] doubles = MillierConvertionUtil.millierConvertion(geometry.getGeometry().getX(), geometry.getGeometry().getY());
                // Only the first two values of the conversion result are stored, as strings; a
                // shorter result stores no coordinates here.
                if (doubles.length > 1) {
                    fountain.setCoordinateX(String.valueOf(doubles[0]));
                    fountain.setCoordinateY(String.valueOf(doubles[1]));
                }
            } else {
                fountain.setCoordinateX("");
                fountain.setCoordinateY("");
            }
        } else {
            fountain.setCoordinateX("");
            fountain.setCoordinateY("");
        }
        // A null objectid means a new fountain; the generated objectid is written back to the
        // request so the picture path below and the caller both get it.
        if (reqDTO.getObjectid() == null) {
            fountainMapper.insert(fountain);
            reqDTO.setObjectid(fountain.getObjectid());
        } else {
            fountainMapper.updateById(fountain);
        }

        // Pictures are related only when pics is present; a null pics skips this step.
        if (reqDTO.getPics() != null) {
            String path = new PicPathUtil()
                    .path("river")
                    .table(reqDTO.getRiverId())
                    .path("riverFacility")
                    .abst()
                    .path("fountain")
                    .table(reqDTO.getObjectid())
                    .finish();
            picSpaceService.relateOne(path,reqDTO.getPics());
        }


        return reqDTO;
    }


    /**
     * 验证编码唯一性
     */
    private boolean validateCode(String code, Long id) {
        int i = 0;
        // Returns true when the code is free. With an id, a row holding the code is a clash only
        // if it belongs to another fountain, so an update may keep its own code. Without an id,
        // any row with the code is a clash: one existing "A1" gives a count of 1, and the save
        // fails with "编号重复！".
        if (id != null) {
            Fountain fountain = fountainMapper.selectOne(new LambdaQueryWrapper<Fountain>().eq(Fountain::getCode, code));
            if (fountain != null && !fountain.getObjectid().equals(id)) {
                i = 1;
            }
        } else {
            i = fountainMapper.selectCount(new LambdaQueryWrapper<Fountain>().eq(Fountain::getCode, code));
        }
        return i <= 0;
    }

    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {
        // A null geoModel sends nothing; otherwise attributes must be non-null, because OBJECTID
        // is written into the caller's map.
        if (geoModel != null) {
            SinPointSpatial point = new SinPointSpatial();
            // Without a geometry, the point is sent with no coordinates or spatial reference set.
            if (geoModel.getGeometry() != null) {
                point.setY(geoModel.getGeometry().getY());
                point.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference =new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                point.setSpatialReference(spatialReference);
            }
            attributes.put("OBJECTID", geoModel.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit =new GeoEdits();
            // The edit targets the fountain layer by its ArcgisLayerIndexEnum index and carries
            // exactly one feature, listed as an update rather than an add.
            geoEdit.setId(ArcgisLayerIndexEnum.FOUNTAIN.getIndex().longValue());
            geoEdits[0]=geoEdit;
            GeoFeature[] features =new GeoFeature[1];

            GeoFeature<SinPointSpatial> feature =new GeoFeature();
            point.setSpatialReference(point.getSpatialReference());
            feature.setGeometry(point);
            feature.setAttributes(attributes);
            features[0] = feature;
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int deleted = baseMapper.deleteBatchIds(request.getIds());
        // True only when every id removed a row: three ids with two matching rows give 2 != 3 and
        // return false, although two rows were deleted.
        return deleted == request.getIds().size();

    }
}
