/*
 * Reads, saves and deletes river video rows. On a save that carries a location, it also moves the
 * matching point feature on the river-video map layer through GeoHelper. list and findOneById pass
 * mapper results straight into Result.success.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverVideo;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverVideoMapper;
import com.valdanix.xihu.basicinfo.dto.response.RiverVideoDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.RiverVideoService;
import com.valdanix.xihu.common.api.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class RiverVideoServiceImpl extends ServiceImpl<RiverVideoMapper, RiverVideo> implements RiverVideoService {

    @Resource
    private RiverVideoMapper riverVideoMapper;

    @Resource
    private GeoHelper geoHelper;

    /**
     * 查询河道视频列表
     *
     * @param riverId 河道id
     * @return 河道视频列表
     */
    @Override
    public Result<List<RiverVideo>> list(Long riverId) {
        List<RiverVideo> list = riverVideoMapper.selectList(new LambdaQueryWrapper<RiverVideo>()
                .eq(RiverVideo::getRiverId, riverId));
        return Result.success(list);
    }

    /**
     * 根据id查询详情
     *
     * @param objectid id
     * @return 详情
     */
    @Override
    public Result<RiverVideo> findOneById(Long objectid) {
        return Result.success(riverVideoMapper.selectById(objectid));
    }

    /**
     * 新增 / 更新
     */
    @Override
    public Result saveAndModify(RiverVideoDTO dto) {
        RiverVideo entity = new RiverVideo();
        BeanUtils.copyProperties(dto, entity);

        Long objectId = entity.getObjectid();

        Map<String, Object> m = new HashMap<>();
        // A null objectid means a new row; otherwise the row with that id is updated.
        if (null == objectId) {
            riverVideoMapper.insert(entity);
        } else {
            riverVideoMapper.updateById(entity);
        }

        // 经纬度不为空，更新地图要素
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            // The map update runs only when the DTO has both longitude and latitude; the point
            // values are then read from the entity, which was copied from the DTO.
            GeoEdits geoEdits = new GeoEdits();
            geoEdits.setId(ArcgisLayerIndexEnum.RIVER_VIDEO.getIndex());

            SinPointSpatial point = new SinPointSpatial();
            point.setX(Double.valueOf(entity.getLongitude()));
            point.setY(Double.valueOf(entity.getLatitude()));

            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            SpatialReference spatialReference = new SpatialReference();
            // 4326 is the WGS 84 longitude/latitude reference, so X is longitude and Y is latitude
            // in degrees.
            spatialReference.setWkid(4326);
            point.setSpatialReference(spatialReference);
            geoFeature.setGeometry(point);

            // OBJECTID is the only attribute sent and selects the feature to update; it is read
            // from the entity after the insert or update.
            m.put("OBJECTID", entity.getObjectid());

            geoFeature.setAttributes(m);
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }
        // Returns the entity's object id, which after an insert is whatever the mapper set on the
        // entity.
        return Result.success(entity.getObjectid());
    }

    /**
     * 删除
     *
     * @param objectid id
     */
    @Override
    public Result remove(Long objectid) {
        // Only the database row is deleted and no map edit is sent; success is returned whether or
        // not a row matched.
        riverVideoMapper.deleteById(objectid);
        return Result.success();
    }

}
