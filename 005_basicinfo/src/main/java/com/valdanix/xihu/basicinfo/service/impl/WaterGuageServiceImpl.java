/*
 * Serves water gauge records through MyBatis-Plus: it lists one river's gauges with picture counts
 * and URLs, inserts or updates a gauge after checking that its code is present and unique, pushes
 * a point edit to the gauge layer through GeoHelper, and deletes gauges by a batch of ids. Listing
 * and saving build the same picture path with PicPathUtil from the river id and the gauge
 * objectid, so pictures linked in saveAndModify are the ones listByRiverId finds. saveAndModify
 * must write the row before it links pictures, because a new gauge has no objectid until the
 * insert.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.WaterGuage;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterGuageMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WaterGuageReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.WaterGuageResDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.WaterGuageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class WaterGuageServiceImpl extends ServiceImpl<WaterGuageMapper, WaterGuage> implements WaterGuageService {
    @Resource
    private WaterGuageMapper waterGuageMapper;
    /**
     * Receives the single-update edit batches built in updateGeoInfo.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Counts, lists and links pictures under the path keys built in this class.
     */
    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public List<WaterGuageResDTO> listByRiverId(Long riverId) {
        List<WaterGuage> waterGuages = waterGuageMapper.selectList(new LambdaQueryWrapper<WaterGuage>().eq(WaterGuage::getRiverId, riverId));
        List<WaterGuageResDTO> retList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(waterGuages)) {
            for (WaterGuage waterGuage : waterGuages) {
                WaterGuageResDTO dto = new WaterGuageResDTO();
                BeanUtils.copyProperties(waterGuage, dto);
                // An isUse of 0 maps to 否 and any other value maps to 是; a null isUse leaves
                // isUseName unset.
                if (waterGuage.getIsUse() != null){
                    if (waterGuage.getIsUse() == 0) {
                        dto.setIsUseName("否");
                    }else {
                        dto.setIsUseName("是");
                    }
                }
                //查询图片
                String path = new PicPathUtil().path("river").table(dto.getRiverId()).path("riverFacility").abst().path("waterGuage").table(dto.getObjectid()).finish();
                // picCount and picList come from two separate calls on the same path. picList
                // stays null, not empty, when convert returns nothing.
                int c = picSpaceService.countByLike(path);
                dto.setPicCount(c);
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
    public WaterGuageReqDTO saveAndModify(WaterGuageReqDTO reqDTO) {
        WaterGuage waterGuage = new WaterGuage();
        // The entity takes the request's objectid in this copy, so a non-null objectid makes the
        // later write an update of that row.
        BeanUtils.copyProperties(reqDTO, waterGuage);
        waterGuage.setSubArea("西湖区");
        // This check runs before any database write and rejects only null; an empty code is passed
        // on to the uniqueness check.
        if (reqDTO.getCode() == null) {
            throw new UnifiedException("编号不能为空");
        }
        if(!validateCode(reqDTO.getCode(),reqDTO.getObjectid())){
            throw new UnifiedException("编号重复！");
        }
        // Both the wrapper and its inner point must be present to store a location; otherwise all
        // four location fields are saved as empty strings rather than left null.
        if(reqDTO.getGeometry()!=null && reqDTO.getGeometry().getGeometry()!=null)
        {
            GeoModel<GeoSinPoint> geometry = reqDTO.getGeometry();
            waterGuage.setLongitude(Double.toString(geometry.getGeometry().getX()));
            waterGuage.setLatitude(Double.toString(geometry.getGeometry().getY()));
            // Conversion runs only when both X and Y are nonzero. A point at 0 on either axis
            // counts as no location, so all four fields are blanked, overwriting the longitude and
            // latitude set just above.
            if (null != Double.toString(geometry.getGeometry().getY()) && null != Double.toString(geometry.getGeometry().getY())
                    && geometry.getGeometry().getX() != 0 && geometry.getGeometry().getY() != 0) {
                double[] doubles = MillierConvertionUtil.millierConvertion(geometry.getGeometry().getX(), geometry.getGeometry().getY());
                // The projected values are stored only when the conversion returns at least two
                // entries; otherwise coordinateX and coordinateY are not set here.
                if (doubles.length > 1) {
                    waterGuage.setCoordinateX(String.valueOf(doubles[0]));
                    waterGuage.setCoordinateY(String.valueOf(doubles[1]));
                }
            } else {
                waterGuage.setLongitude("");
                waterGuage.setLatitude("");
                waterGuage.setCoordinateX("");
                waterGuage.setCoordinateY("");
            }
        }
        else
        {
            waterGuage.setLongitude("");
            waterGuage.setLatitude("");
            waterGuage.setCoordinateX("");
            waterGuage.setCoordinateY("");
        }

        // After the insert, the generated objectid is copied back into reqDTO. Both the returned
        // DTO and the picture path below need it.
        if (reqDTO.getObjectid() == null) {
            waterGuageMapper.insert(waterGuage);
            reqDTO.setObjectid(waterGuage.getObjectid());

        }else {
            waterGuageMapper.updateById(waterGuage);
        }
        // Pictures are relinked only when pics is non-null. A null pics leaves existing links
        // untouched, while a non-null list, even an empty one, is passed to relateOne.
        if(reqDTO.getPics()!=null)
        {
            String path = new PicPathUtil().path("river").table(reqDTO.getRiverId()).path("riverFacility").abst().path("waterGuage").table(reqDTO.getObjectid()).finish();
            picSpaceService.relateOne(path,reqDTO.getPics());
        }
        return  reqDTO;
    }

    /**
     * Returns true when the code may be used by the gauge with this id. On update (id set), a row
     * holding the code passes only if it is that same gauge: for example, code A1 held by objectid
     * 7 passes for id 7 and fails for id 8. On insert (id null), it passes only when no row has
     * the code.
     */
    private boolean validateCode(String code,Long id)
    {
        int i=0;
        if(id!=null)
        {
            WaterGuage waterGuage = waterGuageMapper.selectOne(new LambdaQueryWrapper<WaterGuage>().eq(WaterGuage::getCode, code));
            if(waterGuage==null)
            {
                i=0;
            }
            else if(waterGuage.getObjectid().equals(id))
            {
                i=0;
            }
            else
            {
                i=1;
            }
        }
        else
        {
            i = waterGuageMapper.selectCount(new LambdaQueryWrapper<WaterGuage>().eq(WaterGuage::getCode, code));
        }
        return i<=0;
    }

    /**
     * Builds one update edit and hands it to geoHelper. The point becomes the geometry, with its
     * wkid as the spatial reference, and the caller's map becomes the attributes after OBJECTID is
     * put into it, so the map is changed in place. A null geoModel sends nothing; a null inner
     * geometry still sends the edit with an empty point.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> m) {
        if(geoModel!=null)
        {
            SinPointSpatial s = new SinPointSpatial();
            if(geoModel.getGeometry()!=null)
            {
                s.setY(geoModel.getGeometry().getY());
                s.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference=new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            m.put("OBJECTID",geoModel.getObjectId());
            GeoEdits[] geoEdits={
                    new GeoEdits()
            };
            // The edit targets the layer index that ArcgisLayerIndexEnum assigns to water gauges.
            geoEdits[0].setId(ArcgisLayerIndexEnum.WATER_GUAGE.getIndex().longValue());
            GeoFeature[] t=new GeoFeature[1];
            GeoFeature<SinPointSpatial> r =new GeoFeature<>();
            s.setSpatialReference(s.getSpatialReference());
            r.setGeometry(s);
            r.setAttributes(m);
            t[0]=r;
            geoEdits[0].setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        // Returns true only when the deleted row count equals the number of ids. For example, ids
        // [3, 4, 4] delete at most two rows against a size of 3 and give false, as does any id
        // with no row.
        int i = baseMapper.deleteBatchIds(request.getIds());
        return i == request.getIds().size();
    }

}
