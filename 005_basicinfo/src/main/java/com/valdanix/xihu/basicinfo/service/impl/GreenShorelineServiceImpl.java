/*
 * Manages green shoreline records for a river: it lists them with their pictures, saves or updates
 * them, deletes them in batches, and sends their line geometry to an ArcGIS feature layer through
 * GeoHelper. On save, the start and end points of the first drawn path are copied into the
 * longitude and latitude fields, then converted into the X and Y coordinate fields with
 * MillierConvertionUtil. Listing and saving build the same picture path from the river id and the
 * objectid, so pictures linked on save are found when listing. A new row is inserted before its
 * pictures are linked, because it has no objectid until then.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.GreenShoreline;
import com.valdanix.xihu.basicinfo.dao.mapper.GreenShorelineMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.GreenShorelineService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class GreenShorelineServiceImpl extends ServiceImpl<GreenShorelineMapper, GreenShoreline> implements GreenShorelineService {
    @Resource
    private GreenShorelineMapper greenShorelineMapper;
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private GeoHelper geoHelper;
    @Override
    public List<GreenShorelineDTO> listByRiverId(Long riverId) {

        // Rows come back from the mapper already as DTOs, so no property copying is needed here.
        List<GreenShorelineDTO> greenShorelineDTOS = this.greenShorelineMapper.selectByRiverId(riverId);
        if(!CollectionUtils.isEmpty(greenShorelineDTOS)){
            greenShorelineDTOS.forEach(dto->{
                // This path has no riverFacility segment, and it must match the one built in
                // saveAndModify.
                String path = new PicPathUtil().path("river").table(dto.getRiverId()).path("greenShoreLine")
                        .table(dto.getObjectid()).finish();
                int count = picSpaceService.countByLike(path);
                dto.setPicCount(count);

                List<PicSpacePage> list = picSpaceService.convert(path);
                // imgList is set only when at least one picture is found.
                if(!CollectionUtils.isEmpty(list)){
                    dto.setImgList(list.stream().map(x->x.getPicurl()).collect(Collectors.toList()));
                }
                // A null isUse leaves isUseName unset; 0 gives "否" (no), and any other value gives
                // "是" (yes).
                if (dto.getIsUse() != null) {
                    if (dto.getIsUse()== 0){
                        dto.setIsUseName("否");
                    } else {
                        dto.setIsUseName("是");
                    }
                }
            });
        }

        return greenShorelineDTOS;
    }

    @Override
    public GreenShorelineDTO saveAndModify(GreenShorelineDTO request) {
        GreenShoreline shoreline = new GreenShoreline();
        BeanUtils.copyProperties(request,shoreline);
        // There are three geometry cases. With no geometryLine, all eight location fields are
        // blanked. A geometryLine with null geometry leaves them as copied from the request. A
        // geometry is used only when its first path has at least two vertices; otherwise the
        // fields are blanked.
        if (request.getGeometryLine() != null) {
            if (request.getGeometryLine().getGeometry() != null) {
                double[][][] paths = request.getGeometryLine().getGeometry().getPaths();
                if (paths != null && paths.length > 0 && paths[0].length >1) {
                    // Start is the first vertex and end is the last vertex of the first path,
                    // each read as [longitude, latitude].
                    double[] start = paths[0][0];
                    // Example: a first path [[120.1, 30.2], [120.15, 30.25], [120.2, 30.3]] gives
                    // start "120.1"/"30.2" and end "120.2"/"30.3", and the middle vertex is
                    // ignored.
                    double[] end = paths[0][paths[0].length - 1];
                    shoreline.setStartLongitude(Double.toString(start[0]));
                    shoreline.setStartLatitude(Double.toString(start[1]));
                    shoreline.setEndLongitude(Double.toString(end[0]));
                    shoreline.setEndLatitude(Double.toString(end[1]));
                    if (shoreline.getStartLongitude() != null && shoreline.getStartLatitude() != null) {
                        // The stored strings are parsed back to doubles and converted. X and Y are
                        // written only when the result holds at least two values; otherwise those
                        // fields keep what the request carried.
                        double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(shoreline.getStartLongitude()), DoubleUtils.parseDouble(shoreline.getStartLatitude()));
                        if (doubles.length > 1) {
                            shoreline.setStartCoordinateX(String.valueOf(doubles[0]));
                            shoreline.setStartCoordinateY(String.valueOf(doubles[1]));
                        }
                    }
                    if (shoreline.getEndLongitude() != null && shoreline.getEndLatitude() != null) {
                        double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(shoreline.getEndLongitude()), DoubleUtils.parseDouble(shoreline.getEndLatitude()));
                        if (doubles.length > 1) {
                            shoreline.setEndCoordinateX(String.valueOf(doubles[0]));
                            shoreline.setEndCoordinateY(String.valueOf(doubles[1]));
                        }
                    }
                } else {
                    // This branch runs when the paths are null or empty, or when the first path
                    // has a single vertex, so no start and end can be taken.
                    shoreline.setStartLongitude("");
                    shoreline.setStartLatitude("");
                    shoreline.setEndLongitude("");
                    shoreline.setEndLatitude("");
                    shoreline.setStartCoordinateX("");
                    shoreline.setStartCoordinateY("");
                    shoreline.setEndCoordinateX("");
                    shoreline.setEndCoordinateY("");
                }
            }
        } else {
            shoreline.setStartLongitude("");
            shoreline.setStartLatitude("");
            shoreline.setEndLongitude("");
            shoreline.setEndLatitude("");
            shoreline.setStartCoordinateX("");
            shoreline.setStartCoordinateY("");
            shoreline.setEndCoordinateX("");
            shoreline.setEndCoordinateY("");
        }
        // The insert assigns the objectid, which is copied back into the request; the request
        // supplies the picture path key and is also the returned value.
        if(request.getObjectid() == null){
            greenShorelineMapper.insert(shoreline);
            request.setObjectid(shoreline.getObjectid());
        } else {
            greenShorelineMapper.updateById(shoreline);

        }
        // A null imgList leaves existing picture links alone, while an empty list is passed to
        // relateOne.
        if(request.getImgList() != null){
            String basePath = new PicPathUtil().path("river").table(request.getRiverId()).path("greenShoreLine")
                    .table(request.getObjectid()).finish();
            picSpaceService.relateOne(basePath,request.getImgList());
        }
        return request;
    }

    @Override
    public Boolean deleteBatches(List<Long> ids) {
        // Returns true only when every id deleted a row; repeated ids, or ids with no row, make
        // the count smaller and return false.
        int count = greenShorelineMapper.deleteBatchIds(ids);

        return count == ids.size();
    }

    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> attributes) {
        // With no geometry, the polyline has no paths and no spatial reference, and null paths
        // become an empty array.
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
        // Builds one edit for the green shoreline layer index, holding one feature; attributes is
        // the caller's map and is modified in place.
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.GREEN_SHORELINE.getIndex().longValue());
        geoEdits[0] = geoEdit;
        GeoFeature<PolylineSpatial>[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        feature.setGeometry(polyline);
        feature.setAttributes(attributes);
        features[0] = feature;
        GreenShoreline greenShoreline = greenShorelineMapper.selectOne(
                new LambdaQueryWrapper<GreenShoreline>().eq(GreenShoreline::getObjectid, geo.getObjectId()));
        // If a row with this objectid already exists, the feature is sent as an update. Otherwise
        // it is an add: its attributes are filled from a new entity holding only the objectid,
        // plus IS_DELETED 0 and CREATE_TIME as epoch milliseconds.
        if (greenShoreline != null) {
            attributes.put("OBJECTID", greenShoreline.getObjectid());
            geoEdit.setUpdates(features);
        } else {
            greenShoreline = new GreenShoreline();
            greenShoreline.setObjectid(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(greenShoreline, attributes);
            attributes.put("IS_DELETED", 0);
            attributes.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdit.setAdds(features);
        }
        // The edit is sent only after adds or updates has been set on it; sending it earlier would
        // carry no feature.
        geoHelper.edit(geoEdits);
    }
}
