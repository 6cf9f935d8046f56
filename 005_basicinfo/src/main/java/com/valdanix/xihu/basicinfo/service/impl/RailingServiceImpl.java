/*
 * Manages river guardrail records: it lists them with readable labels and picture info, saves or
 * updates them after checking that the code is unique, sends geometry edits to the geo layer
 * through GeoHelper, and deletes them in batches. Listing and saving build the same
 * picture-storage path from the river id and object id, so pictures related during a save are
 * found again when listing. Saving turns the first and last vertices of the request's first path
 * into start and end coordinate strings before the insert or update. A geometry edit is sent as
 * one GeoEdits entry with a single feature, which goes into updates when the railing exists
 * locally and into adds otherwise.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Railing;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RailingMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.RailingReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RailingResDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RailingService;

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

/**
 * <p>
 * 防护栏信息表 服务实现类
 * </p>
 *
 */
@Service
public class RailingServiceImpl extends ServiceImpl<RailingMapper, Railing> implements RailingService {
    @Resource
    private RailingMapper railingMapper;
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private PicSpaceService picSpaceService;
    /**
     * Supplies the DTRB0011 dictionary entries that turn material codes into material names in
     * listByRiverId.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * Loads every railing of one river and turns each into a RailingResDTO with labels, a picture
     * count and picture URLs; no railings gives an empty list, not null.
     */
    @Override
    public List<RailingResDTO> listByRiverId(Long riverId) {
        List<Railing> railings = railingMapper.selectList(new LambdaQueryWrapper<Railing>().eq(Railing::getRiverId, riverId));
        List<RailingResDTO> retList = new ArrayList<>();
        //DTRB0011
        List<Dictionary> formList = dictionaryMapper.selectByDicTypeCode("DTRB0011");
        // Stays null when the dictionary type has no entries, and the material check below allows
        // for that; Collectors.toMap throws IllegalStateException if two entries share a value.
        Map<Integer,String> formMap = null;
        if(!CollectionUtils.isEmpty(formList)){
            formMap = formList.stream().collect(Collectors.toMap(Dictionary::getValue,Dictionary::getName));
        }
        if (!CollectionUtils.isEmpty(railings)) {
            RailingResDTO dto;
           for(Railing railing: railings){
                dto = new RailingResDTO();
                BeanUtils.copyProperties(railing, dto);
                // isUse 0 gives 否, any other non-null value such as 1 gives 有, and null leaves the
                // name unset.
                if(railing.getIsUse() != null){
                    if(railing.getIsUse() == 0){
                        dto.setIsUseName("否");
                    }else{
                        dto.setIsUseName("有");
                    }
                }
                // A material code that is not in the dictionary leaves materialName null.
                if(railing.getMaterial() != null && formMap != null && formMap.containsKey(railing.getMaterial())){
                    dto.setMaterialName( formMap.get(railing.getMaterial()));
                }
                // Must match the path built in saveAndModify, so that pictures related there are
                // counted and listed here.
                String path = new PicPathUtil()
                        .path("river")
                        .table(dto.getRiverId())
                        .path("riverFacility")
                        .abst()
                        .path("railing")
                        .table(dto.getObjectid())
                        .finish();
                // The count comes from a like-match on the path, while the URL list comes from
                // convert, so the two are fetched separately.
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

    /**
     * Copies the request onto a new Railing, sets the sub-area, validates the code and derives the
     * coordinates, then inserts or updates by objectid and finally relates the pictures. After an
     * insert the returned request carries the generated objectid.
     */
    @Override
    public RailingReqDTO saveAndModify(RailingReqDTO reqDTO) {
        Railing railing = new Railing();
        BeanUtils.copyProperties(reqDTO,railing);
        // The sub-area is always set here, replacing any value copied from the request.
        railing.setSubArea("西湖区");
        // Runs before validateCode, so the uniqueness query never receives a null code; a thrown
        // exception leaves nothing saved.
        if(reqDTO.getCode() == null){
            throw new UnifiedException("编号不能为空");
        }
        // Passing the objectid lets an update keep its own code while rejecting a code already
        // held by another railing.
        if (!validateCode(reqDTO.getCode(), reqDTO.getObjectid())) {
            throw new UnifiedException("栏杆编号重复！");
        }
        // 设置起止点
        if(reqDTO.getGeometryLine() != null && reqDTO.getGeometryLine().getGeometry() != null){
            double[][][] pathA = reqDTO.getGeometryLine().getGeometry().getPaths();
            // Only the first path is read. Start is its first vertex and end is its last vertex.
            // With fewer than two vertices the coordinates are cleared to empty
            // strings. A null line or geometry leaves them as copied from the request.
            if (pathA != null && pathA.length > 0 && pathA[0].length > 1) {
                // For the path [[10,20],[15,25],[30,40]], st is [10,20] and end is [30,40]; the
                // middle vertex is ignored.
                double[] st = pathA[0][0];
                double[] end = pathA[0][pathA[0].length - 1];
                if(Double.toString(st[0]) != null && Double.toString(st[1]) != null){
                    // Each coordinate is read back through DoubleUtils.parseDouble before the
                    // Millier conversion, and the converted X and Y are stored as strings.
                    double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(Double.toString(st[0])),
                            DoubleUtils.parseDouble(Double.toString(st[1])));
                    // A result with fewer than two elements leaves the start coordinates as copied
                    // from the request.
                    if(doubles.length > 1){
                        railing.setStartCoordinateX(String.valueOf(doubles[0]));
                        railing.setStartCoordinateY(String.valueOf(doubles[1]));
                    }
                }

                if(Double.toString(end[0]) != null && Double.toString(end[1]) != null){
                    double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(Double.toString(end[0])),
                            DoubleUtils.parseDouble(Double.toString(end[1])));
                    if(doubles.length > 1){
                        railing.setEndCoordinateX(String.valueOf(doubles[0]));
                        railing.setEndCoordinateY(String.valueOf(doubles[1]));
                    }
                }
            }else{
                railing.setStartCoordinateX("");
                railing.setStartCoordinateY("");
                railing.setEndCoordinateX("");
                railing.setEndCoordinateY("");
            }
        }

        // A null objectid means a new record; insert fills the generated id into railing, and it
        // is copied back to the request so the picture path below can use it.
        if(railing.getObjectid() == null){
            railingMapper.insert(railing);
            reqDTO.setObjectid(railing.getObjectid());
        }else{
            railingMapper.updateById(railing);
        }
        // Pictures are related only when pics is non-null, and only after the objectid is known,
        // because the path includes it.
        if(reqDTO.getPics() != null){
            String path = new PicPathUtil()
                    .path("river")
                    .table(reqDTO.getRiverId())
                    .path("riverFacility")
                    .abst()
                    .path("railing")
                    .table(reqDTO.getObjectid())
                    .finish();
            picSpaceService.relateOne(path, reqDTO.getPics());
        }
        return reqDTO;
    }

    /**
     * Returns true when the code is free for this record. With an id, the one railing holding the
     * code clashes only if it is a different record: code A1 held by objectid 7 passes for id 7
     * and fails for id 8. Without an id, any existing row with the code is a clash.
     */
    private boolean validateCode(String code, Long id){
        int i = 0;
        if(id != null){
            Railing g = railingMapper.selectOne(new LambdaQueryWrapper<Railing>().eq(Railing::getCode, code));
            if(g != null && !g.getObjectid().equals(id)){
                i = 1;
            }
        }else{
            i = railingMapper.selectCount(new LambdaQueryWrapper<Railing>().eq(Railing::getCode, code));
        }
        return i <= 0;
    }

    /**
     * Builds one polyline feature from the model, with m as its attribute map, and sends it as a
     * single GeoEdits for the railing layer. m is changed in place: OBJECTID is always set, and
     * new features also get IS_DELETED and CREATE_TIME.
     */
    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String,Object> m) {
        PolylineSpatial s = new PolylineSpatial();
        // A null geometry leaves the PolylineSpatial with no paths and no spatial reference, while
        // null paths become an empty array.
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
        m.put("OBJECTID", geo.getObjectId());
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        geoEdits1.setId(ArcgisLayerIndexEnum.RAILING.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolylineSpatial> r = new GeoFeature<>();
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        // Whether the feature goes into updates or adds depends only on whether the local table
        // has a row with this objectid.
        Railing railing = this.railingMapper.selectOne(new LambdaQueryWrapper<Railing>().eq(Railing::getObjectid, geo.getObjectId()));
        if (railing != null) {
            m.put("OBJECTID", railing.getObjectid());
            geoEdits1.setUpdates(t);
        } else {
            railing = new Railing();
            railing.setObjectid(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(railing, m);
            m.put("IS_DELETED", 0);
            // CREATE_TIME is sent as epoch milliseconds.
            m.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdits1.setAdds(t);
        }

        // Sends the single edit; the local railing table is not written here.
        this.geoHelper.edit(geoEdits);
    }

    /**
     * Returns true only when the number of deleted rows equals the number of requested ids, so 3
     * ids with only 2 matching rows give false.
     */
    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int i = baseMapper.deleteBatchIds(request.getIds());
        return  i==request.getIds().size() ;

    }
}
