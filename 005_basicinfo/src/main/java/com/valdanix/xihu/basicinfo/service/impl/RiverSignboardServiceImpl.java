/*
 * Manages river signboards. It saves, updates, deletes and lists signboard rows through the
 * mappers, fills display names from dictionary entries, and keeps each signboard's pictures in a
 * picture space under a path built from its river id and object id. It also pushes location edits
 * to the map layer through GeoHelper. add and update both check code uniqueness with validateCode
 * first, derive planar coordinates from the request's point, and then link pictures. update sends
 * the change to the map layer when a geometry is given and to the database otherwise. The list
 * methods and countByRiverId read back the same picture paths, so every place that builds that
 * path must build it the same way.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboard;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardTypeMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardCountInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardPage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverSignboardService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 标志牌
 */
@Service
public class RiverSignboardServiceImpl extends ServiceImpl<RiverSignboardMapper, RiverSignboard> implements RiverSignboardService {

    @Resource
    private RiverSignboardMapper riverSignboardMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private RiverSignboardTypeMapper riverSignboardTypeMapper;
    @Resource
    private RiverSignboardPicMapper signboardPicMapper;
    /**
     * Injected service bean; countByRiverId calls listByRiverId through it rather than on this
     * object.
     */
    @Resource
    private RiverSignboardService riverSignboardService;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;



    @Override
    @Transactional
    public RiverSignboardDetail add(RiverSignboardSaveRequest request) {
        // validateCode with a null id counts every row with this code, so any existing row with
        // the code rejects the new signboard.
        if (! validateCode(request.getCode(),null)) {
            throw new UnifiedException("标志牌编号重复！");
        }

        // Copies matching request properties; the location fields are then overwritten below
        // whether or not a geometry was sent.
        RiverSignboard signboard = new RiverSignboard();
        BeanUtils.copyProperties(request,signboard);
        if (request.getGeometry()!=null && request.getGeometry().getGeometry()!=null) {
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            // Longitude is the point's X and latitude its Y, both stored as decimal strings.
            signboard.setLongitude(Double.toString(geometry.getGeometry().getX()));
            signboard.setLatitude(Double.toString(geometry.getGeometry().getY()));
            if(null!=signboard.getLongitude()&&null!=signboard.getLatitude()){
                // The planar coordinates come from MillierConvertionUtil applied to the parsed
                // strings. coordinateX and coordinateY are set from indexes 0 and 1 only when at
                // least two values come back; otherwise they keep what was copied from the
                // request.
                double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(signboard.getLongitude()), DoubleUtils.parseDouble(signboard.getLatitude()));
                if(doubles.length>1){
                    signboard.setCoordinateX(String.valueOf(doubles[0]));
                    signboard.setCoordinateY(String.valueOf(doubles[1]));
                }
            }else{
                signboard.setLongitude("");
                signboard.setLatitude("");
                signboard.setCoordinateX("");
                signboard.setCoordinateY("");
            }
        }else{
            // Without a point, all four location fields are stored as empty strings, not null; the
            // readers below test for blank or null before building a coordinate.
            signboard.setLongitude("");
            signboard.setLatitude("");
            signboard.setCoordinateX("");
            signboard.setCoordinateY("");
        }
        // The picture path below uses signboard.getObjectid(), so it is built only after this
        // insert.
        riverSignboardMapper.insert(signboard);

        // Pictures are linked only when the request carries a list; a null list leaves the picture
        // space untouched. The path chains the river id and the object id, matching the path used
        // by delete, update and the list methods.
        if(request.getPics()!=null){
            String path = new PicPathUtil().path("river")
                    .table(request.getRiverId())
                    .path("riverFacility").abst().path("riverSignboard").table(signboard.getObjectid()).finish();

            picSpaceService.relateOne(path,request.getPics());
        }
        // The returned detail is copied from the saved entity, so it carries the derived location
        // fields.
        RiverSignboardDetail detail = new RiverSignboardDetail();
        BeanUtils.copyProperties(signboard,detail);

        return detail;
    }


    /**
     * Sends one update edit for the signboard map layer: a point feature whose attributes are m
     * plus OBJECTID from geo. The caller's map is modified in place. A null geo sends nothing, and
     * a geo without a point sends a feature with an empty point and no spatial reference.
     */
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> m) {
        if(geo!=null){
            SinPointSpatial s = new SinPointSpatial();
            if(geo.getGeometry()!=null){
                s.setY(geo.getGeometry().getY());
                s.setX(geo.getGeometry().getX());

                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);

            }
            // OBJECTID selects the feature on the layer that the update applies to; it overwrites
            // any OBJECTID already copied into m.
            m.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            // The layer index comes from ArcgisLayerIndexEnum, and GeoEdits holds it as a long.
            geoEdits1.setId(ArcgisLayerIndexEnum.RIVER_SIGNBOARD.getIndex().longValue());
            geoEdits[0] = geoEdits1;
            GeoFeature[] t = new GeoFeature[1];
            GeoFeature<SinPointSpatial> r = new GeoFeature<>();
            s.setSpatialReference(s.getSpatialReference());
            r.setGeometry(s);
            r.setAttributes(m);
            t[0] = r;
            geoEdits1.setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        // The row is read before deleting so that its river id is still available for the picture
        // path; a missing id throws rather than returning false.
        RiverSignboard riverSignboard = riverSignboardMapper.selectById(id);
        if(riverSignboard==null){
            throw new UnifiedException("没有该标志牌");
        }
        int i=riverSignboardMapper.deleteById(id);

        String path = new PicPathUtil().path("river")
                .table(riverSignboard.getRiverId())
                .path("riverFacility").abst().path("riverSignboard").table(id).finish();

        // Removes the pictures stored under the same path that add and update link them to.
        picSpaceService.removeByPath(path);
        // True when the mapper reported at least one deleted row.
        return i>0;
    }

    @Override
    @Transactional
    public boolean batchDelete(List<Long> ids) {
        // Each id goes through delete on this object rather than the proxy, so all deletions run
        // in batchDelete's transaction. The first missing id throws and stops the rest. A null or
        // empty list does nothing and still returns true.
        if(!CollectionUtils.isEmpty(ids)){
            ids.forEach(t -> delete(t));
        }
        return true;
    }

    @Override
    @Transactional
    public RiverSignboardDetail update(RiverSignboardSaveRequest request) {
        // Passing the object id lets the row keep its own code; the check fails only when the code
        // belongs to a different object id.
        if (!validateCode(request.getCode(),request.getObjectid())) {
            throw new UnifiedException("标志牌编号重复！");
        }

        // rec holds only request values, so fields absent from the request stay null.
        RiverSignboard rec = new RiverSignboard();
        BeanUtils.copyProperties(request,rec);

        // The location fields are derived the same way as in add.
        if (request.getGeometry()!=null && request.getGeometry().getGeometry()!=null) {
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            rec.setLongitude(Double.toString(geometry.getGeometry().getX()));
            rec.setLatitude(Double.toString(geometry.getGeometry().getY()));
            if(null!=rec.getLongitude()&&null!=rec.getLatitude()){
                double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(rec.getLongitude()), DoubleUtils.parseDouble(rec.getLatitude()));
                if(doubles.length>1){
                    rec.setCoordinateX(String.valueOf(doubles[0]));
                    rec.setCoordinateY(String.valueOf(doubles[1]));
                }
            }else{
                rec.setLongitude("");
                rec.setLatitude("");
                rec.setCoordinateX("");
                rec.setCoordinateY("");
            }
        }else{
            rec.setLongitude("");
            rec.setLatitude("");
            rec.setCoordinateX("");
            rec.setCoordinateY("");
        }

        // Pictures are re-linked under the path built from the request's river id and object id.
        if(request.getPics()!=null){
            String path = new PicPathUtil().path("river")
                    .table(request.getRiverId())
                    .path("riverFacility").abst().path("riverSignboard").table(rec.getObjectid()).finish();
            picSpaceService.relateOne(path,request.getPics());
        }

        // With a geometry, the copied attributes and point go to the map layer through updateGeo,
        // and updateById is not called here. Without a geometry, only the database row is updated.
        if(request.getGeometry()!=null){
            Map<String, Object> m = new HashMap<>();
            // ArcgisAttrUtil fills m from rec's properties, and these become the feature
            // attributes.
            ArcgisAttrUtil.copyProperties(rec, m);
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            // The geometry's objectId is set from the request so that updateGeo targets this
            // signboard's feature.
            geometry.setObjectId(request.getObjectid());
            updateGeo(request.getGeometry(), m);
        } else {
            riverSignboardMapper.updateById(rec);
        }

        RiverSignboardDetail detail = new RiverSignboardDetail();
        BeanUtils.copyProperties(rec,detail);

        return detail;
    }

    @Override
    public List<RiverSignboardDetail> listByRiverId(Long riverId) {
        // Each detail row is filled below with its category name, picture count, picture URLs and
        // a combined coordinate.
        List<RiverSignboardDetail> l = riverSignboardMapper.selectByRiverId(riverId);
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SIGNBOARD_TYPE.getCode());
        // Dictionary entries are keyed by value; Collectors.toMap throws IllegalStateException if
        // two signboard-type entries share a value.
        Map<Integer,Dictionary> m = d.stream().collect(Collectors.toMap(t -> t.getValue(),t -> t));
        if(!CollectionUtils.isEmpty(l)){
            l.forEach(t -> {

                if (t.getCategory() != null) {
                    // A category with no matching dictionary entry leaves categoryName unset.
                    Dictionary dt = m.get(t.getCategory());
                    if(dt!=null) {
                        t.setCategoryName(dt.getName());
                    }

                }


                String path = new PicPathUtil().path("river")
                        .table(t.getRiverId())
                        .path("riverFacility").abst().path("riverSignboard").table(t.getObjectid()).finish();

                // Each signboard costs two picture-space calls, one for the count and one for the
                // URLs.
                int c = picSpaceService.countByLike(path);
                t.setPicCount(c);

                // Only the picurl of each picture at this path is kept, and imgList stays unset
                // when there are none.
                List<PicSpacePage> list=picSpaceService.convert(path);
                //取出url
                if (!CollectionUtils.isEmpty(list)){
                    t.setImgList(list.stream().map(x->x.getPicurl()).collect(Collectors.toList()));
                }


                // Coordinate is "longitude,latitude"; for example, "120.1" and "30.2" give
                // "120.1,30.2". It is skipped when either part is blank, such as the empty strings
                // add stores without a point.
                if (StrUtil.isNotBlank(t.getLongitude())&&StrUtil.isNotBlank(t.getLatitude())){
                    t.setCoordinate(t.getLongitude()+","+t.getLatitude());
                }
            });
        }
        return l;
    }

    @Override
    public Page<RiverSignboardPage> page(RiverSignboardPageRequest request) {
        // The page size and number come from the request, and riverSignboardMapper.page fills the
        // records of this Page object.
        Page<RiverSignboardPage> page = new Page<>();
        page.setSize(request.getSize());
        page.setCurrent(request.getCurrent());
        riverSignboardMapper.page(page,request);
        // Dictionary lookups run only when the page has records.
        if(!CollectionUtils.isEmpty(page.getRecords())){
            List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SIGNBOARD_TYPE.getCode());
            Map<Integer,Dictionary> m = d.stream().collect(Collectors.toMap(t -> t.getValue(),t -> t));
            Map<Integer,Dictionary> m1 = d1.stream().collect(Collectors.toMap(t -> t.getValue(),t -> t));

            page.getRecords().forEach(t -> {
                if (t.getDistrict() != null) {
                    Dictionary dt = m.get(t.getDistrict());
                    if(dt!=null) {
                        t.setDistrictName(dt.getName());
                    }

                }
                // Category is looked up without a null check; HashMap.get returns null for a null
                // key here, which leaves categoryName unset.
                Dictionary dt = m1.get(t.getCategory());
                if(dt!=null) {
                    t.setCategoryName(dt.getName());
                }

                if (StrUtil.isNotBlank(t.getLongitude())&&StrUtil.isNotBlank(t.getLatitude())){
                    t.setCoordinate(t.getLongitude()+","+t.getLatitude());
                }

                String path = new PicPathUtil().path("river")
                        .table(t.getRiverId())
                        .path("riverFacility").abst().path("riverSignboard").table(t.getObjectid()).finish();

                // Only the picture count is filled here; unlike listByRiverId, the picture URLs
                // are not loaded.
                int c = picSpaceService.countByLike(path);
                t.setPicCount(c);
            });
        }
        return page;
    }

    @Override
    public List<RiverSignboardPage> list(RiverSignboardPageRequest request) {
        // Same enrichment as page, but over the whole unpaged result of riverSignboardMapper.list.
        List<RiverSignboardPage> l = riverSignboardMapper.list(request);
        if(!CollectionUtils.isEmpty(l)){

            List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SIGNBOARD_TYPE.getCode());
            Map<Integer,Dictionary> m = d.stream().collect(Collectors.toMap(t -> t.getValue(),t -> t));
            Map<Integer,Dictionary> m1 = d1.stream().collect(Collectors.toMap(t -> t.getValue(),t -> t));

            l.forEach(t -> {
                if (t.getDistrict() != null) {
                    Dictionary dt = m.get(t.getDistrict());
                    if(dt!=null) {
                        t.setDistrictName(dt.getName());
                    }
                }
                Dictionary dt = m1.get(t.getCategory());
                if(dt!=null) {
                    t.setCategoryName(dt.getName());
                }

                // Only null is checked here, so two empty strings produce the coordinate ",".
                if (t.getLongitude() != null && t.getLatitude() != null) {
                    t.setCoordinate(t.getLongitude() + "," + t.getLatitude());
                }
                String path = new PicPathUtil().path("river")
                        .table(t.getRiverId())
                        .path("riverFacility").abst().path("riverSignboard").table(t.getObjectid()).finish();

                int c = picSpaceService.countByLike(path);
                t.setPicCount(c);
            });
        }
        return l;
    }

    /**
     * Returns true when the code is free. With an id (update), the row holding this code is
     * fetched, and the check fails only if that row has another object id: a code owned by object
     * 5 passes for id 5 and fails for id 7. Without an id (add), any row with this code fails the
     * check.
     */
    private boolean validateCode(String code,Long id) {
        int i = 0;
        if (id!=null) {
            RiverSignboard riverSignboard = riverSignboardMapper.selectOne(new LambdaQueryWrapper<RiverSignboard>()
                    .eq(RiverSignboard::getCode, code));
            if (riverSignboard!=null&&!riverSignboard.getObjectid().equals(id)) {
                i=1;
            }
        } else {
            i = riverSignboardMapper.selectCount(new LambdaQueryWrapper<RiverSignboard>()
                    .eq(RiverSignboard::getCode, code));
        }
        return i<=0;
    }



    @Override
    public List<RiverSignboardCountInfo> countByRiverId(Long riverId) {
        // Per-category counts come from the mapper; when there are none, an empty list is returned
        // and no signboards are loaded.
        List<RiverSignboardCountInfo> countInfos = riverSignboardMapper.countByRiverId(riverId);
        if (CollectionUtils.isEmpty(countInfos)) {
            return Lists.newArrayList();
        }

        // 根据河道查询所有标志牌
        List<RiverSignboardDetail> riverSignboardDetails = riverSignboardService.listByRiverId(riverId);

        // 将所有图片按类型分组
        Map<Integer, List<String>> groupByCategory = Maps.newHashMap();

        // 非空类别名称
        Map<Integer, String> categoryNameMap = Maps.newHashMap();

        // Image URLs of signboards that have a category and at least one URL are merged per
        // category; two type-3 signboards with two and one URLs give a type-3 list of three. The
        // first signboard's list object is stored, and later lists are appended to it. The name
        // kept for a category is the first one met, which may be null.
        if (!CollectionUtils.isEmpty(riverSignboardDetails)) {
            for (RiverSignboardDetail detail : riverSignboardDetails) {
                Integer category = detail.getCategory();
                List<String> imgList = detail.getImgList();
                if (category!=null && !CollectionUtils.isEmpty(imgList)) {
                    //按类别分组图片
                    if (groupByCategory.containsKey(category)) {
                        groupByCategory.get(category).addAll(imgList);
                    } else {
                        groupByCategory.put(category,imgList);
                    }

                    //按类别分组类别名称
                    if (!categoryNameMap.containsKey(category)) {
                        categoryNameMap.put(category,detail.getCategoryName());
                    }
                }
            }
        }

        // Each count row gets its category's name and images; a category whose signboards have no
        // images gets null for both.
        for (RiverSignboardCountInfo info : countInfos) {
            Integer category = info.getCategory();
            info.setCategoryName(categoryNameMap.get(category));
            info.setImgList(groupByCategory.get(category));
        }
        return countInfos;
    }
}
