/*
 * Manages surface aquatic plant records along rivers. It lists a river's plants with a yes/no
 * label and their pictures. It saves or updates a plant after checking that its code is unique,
 * converting the point geometry into stored coordinates. It also pushes geometry and attributes to
 * the map layer through GeoHelper, and deletes records in batches. Pictures are linked through
 * PicSpaceService under a path that PicPathUtil builds from the river id and plant objectid.
 * listByRiverId, saveAndModify and getPicList each build this path the same way, so saved pictures
 * are found again only while those chains match.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.AquaticEcologicalPlant;
import com.valdanix.xihu.basicinfo.dao.mapper.AquaticEcologicalPlantMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.AquaticEcologicalPlantReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.AquaticEcologicalPlantResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.AquaticEcologicalPlantService;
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
 * 水面生态植物 服务实现类
 * </p>
 *
 */
@Service
public class AquaticEcologicalPlantServiceImpl extends ServiceImpl<AquaticEcologicalPlantMapper, AquaticEcologicalPlant> implements AquaticEcologicalPlantService {

    /**
     * The same mapper as the inherited baseMapper; the methods use the two interchangeably.
     */
    @Resource
    private AquaticEcologicalPlantMapper aquaticEcologicalPlantMapper;

    /**
     * Used only by updateGeoInfo, to send feature edits to the map layer.
     */
    @Resource
    private GeoHelper geoHelper;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Stores and resolves picture links keyed by the path string built per plant.
     */
    @Resource
    private PicSpaceService picSpaceService;

    /**
     * Returns one DTO per plant of the river; each plant costs two picture-service calls (a count
     * and a list), so the work grows with the number of plants.
     */
    @Override
    public List<AquaticEcologicalPlantResDTO> listByRiverId(Long riverId) {
        List<AquaticEcologicalPlant> aquaticEcologicalPlants = aquaticEcologicalPlantMapper.selectList(new LambdaQueryWrapper<AquaticEcologicalPlant>()
                .eq(AquaticEcologicalPlant::getRiverId, riverId));
        List<AquaticEcologicalPlantResDTO> retList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(aquaticEcologicalPlants)){
            for (AquaticEcologicalPlant aquaticEcologicalPlant : aquaticEcologicalPlants){
                AquaticEcologicalPlantResDTO aquaticEcologicalPlantResDTO = new AquaticEcologicalPlantResDTO();
                BeanUtils.copyProperties(aquaticEcologicalPlant,aquaticEcologicalPlantResDTO);
                // isUse 0 maps to 否 (no) and any other non-null value to 是 (yes); a null isUse
                // leaves isUseName unset.
                if(aquaticEcologicalPlant.getIsUse()!=null){
                    if(aquaticEcologicalPlant.getIsUse() == 0){
                        aquaticEcologicalPlantResDTO.setIsUseName("否");
                    }else{
                        aquaticEcologicalPlantResDTO.setIsUseName("是");
                    }
                }
                // The path ties pictures to this river and plant objectid and must stay identical
                // to the ones built in saveAndModify and getPicList.
                String path = new PicPathUtil()
                        .path("river")
                        .table(aquaticEcologicalPlantResDTO.getRiverId())
                        .path("riverFacility")
                        .abst()
                        .path("aquaticEcologicalPlant")
                        .table(aquaticEcologicalPlantResDTO.getObjectid())
                        .finish();
                // picCount comes from a like-count on the path, a separate query from the list
                // fetched just below.
                int count = picSpaceService.countByLike(path);
                aquaticEcologicalPlantResDTO.setPicCount(count);
                //获取附件列表
                List<PicSpacePage> list = picSpaceService.convert(path);
                // Only the picture URLs are kept; when there are no pictures, picList stays unset
                // rather than an empty list.
                if(!CollectionUtils.isEmpty(list)){
                    aquaticEcologicalPlantResDTO.setPicList(
                            list.stream().map(x->x.getPicurl()).collect(Collectors.toList())
                    );
                }
                retList.add(aquaticEcologicalPlantResDTO);
            }
        }
        return retList;
    }

    /**
     * Steps run in order: copy fields and fix subArea, validate the code, derive coordinates,
     * insert or update, then relate pictures. Returns the same request object, with objectid
     * filled in for a new record.
     */
    @Override
    public AquaticEcologicalPlantReqDTO saveAndModify(AquaticEcologicalPlantReqDTO reqDTO) {
        AquaticEcologicalPlant aquaticEcologicalPlant = new AquaticEcologicalPlant();
        BeanUtils.copyProperties(reqDTO,aquaticEcologicalPlant);
        // subArea is always overwritten with the fixed district name, whatever the request
        // carried.
        aquaticEcologicalPlant.setSubArea("西湖区");

        // Only a null code is rejected here; an empty string goes on to the uniqueness check.
        if(reqDTO.getCode() == null){
            throw new UnifiedException("编号不能为空");
        }else{
            if(!this.validateCode(reqDTO.getCode(), reqDTO.getObjectid())){
                throw new UnifiedException("水面生态植物编号重复！");
            }
        }

        // Coordinates are computed only when a point geometry is given and both X and Y are
        // non-zero; in every other case both are stored as empty strings.
        if(reqDTO.getGeometry() != null && reqDTO.getGeometry().getGeometry() != null){
            GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
            if(Double.toString(geoModel.getGeometry().getX()) != null && Double.toString(geoModel.getGeometry().getY()) !=null
                    && geoModel.getGeometry().getX() != 0.0 && geoModel.getGeometry().getY() != 0.0){
                // X and Y pass through their string form and DoubleUtils.parseDouble before the
                // Millier conversion; result index 0 becomes coordinateX and index 1 becomes
                // coordinateY.
                double[] points =  MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(Double.toString(geoModel.getGeometry().getX())),
                        DoubleUtils.parseDouble(Double.toString(geoModel.getGeometry().getY())));
                // If the conversion yields fewer than two values, neither coordinate is set in
                // this method.
                if (points.length > 1) {
                    aquaticEcologicalPlant.setCoordinateX(String.valueOf(points[0]));
                    aquaticEcologicalPlant.setCoordinateY(String.valueOf(points[1]));
                }
            }else{
                aquaticEcologicalPlant.setCoordinateX("");
                aquaticEcologicalPlant.setCoordinateY("");
            }
        }else{
            aquaticEcologicalPlant.setCoordinateX("");
            aquaticEcologicalPlant.setCoordinateY("");

        }

        // A null objectid means a new record. The insert fills the generated id into the entity,
        // and it is copied back so the picture path below and the returned DTO carry it.
        if (reqDTO.getObjectid() == null) {
            aquaticEcologicalPlantMapper.insert(aquaticEcologicalPlant);
            reqDTO.setObjectid(aquaticEcologicalPlant.getObjectid());
        } else {
            aquaticEcologicalPlantMapper.updateById(aquaticEcologicalPlant);
        }
        // Pictures are related only when pics is non-null; a non-null empty value is still passed
        // on to relateOne.
        if(reqDTO.getPics() != null){
            String path = new PicPathUtil()
                    .path("river")
                    .table(reqDTO.getRiverId())
                    .path("riverFacility")
                    .abst()
                    .path("aquaticEcologicalPlant")
                    .table(reqDTO.getObjectid())
                    .finish();
            picSpaceService.relateOne(path,reqDTO.getPics());
        }
        return reqDTO;
    }

    /**
     * 校验编号是否可用（未被其他记录占用）
     *
     * @param code 编号
     * @param oId  当前记录id，新增时为空
     * @return 可用返回true
     */
    private boolean validateCode(String code, Long oId) {
        // i counts conflicting records, and zero means the code is free.
        int i = 0;
        // On update, a record holding this code conflicts only if it has a different objectid. For
        // example, editing plant 5 while keeping its own code finds plant 5 itself and the code
        // stays free.
        if (oId != null) {
            LambdaQueryWrapper<AquaticEcologicalPlant> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(AquaticEcologicalPlant::getCode, code);
            AquaticEcologicalPlant aquaticEcologicalPlant = aquaticEcologicalPlantMapper.selectOne(wrapper);
            if (aquaticEcologicalPlant != null) {
                if (!aquaticEcologicalPlant.getObjectid().equals(oId)) {
                    i = 1;
                }
            }
        } else {
            LambdaQueryWrapper<AquaticEcologicalPlant> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(AquaticEcologicalPlant::getCode, code);
            // On create, any existing record with this code is a conflict.
            i = aquaticEcologicalPlantMapper.selectCount(wrapper);
        }
        return i > 0 ? false : true;
    }

    /**
     * Sends one update for one feature to the aquatic plant layer index and adds OBJECTID from the
     * model into the caller's attributes map in place; a null geoModel does nothing.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {
        if (geoModel != null) {
            SinPointSpatial polyline = new SinPointSpatial();
            // Without a geometry, an empty point with no spatial reference is sent along with the
            // attributes.
            if(geoModel.getGeometry()!=null){
                polyline.setY(geoModel.getGeometry().getY());
                polyline.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                polyline.setSpatialReference(spatialReference);
            }
            attributes.put("OBJECTID", geoModel.getObjectId());
            GeoEdits[] geoEditsArr = new GeoEdits[1];
            GeoEdits geoEdits = new GeoEdits();
            geoEdits.setId(ArcgisLayerIndexEnum.AQUATIC_ECO_PLANT.getIndex().longValue());
            geoEditsArr[0] = geoEdits;
            GeoFeature[] updates = new GeoFeature[1];
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            polyline.setSpatialReference(polyline.getSpatialReference());
            geoFeature.setGeometry(polyline);
            geoFeature.setAttributes(attributes);
            updates[0] = geoFeature;
            geoEdits.setUpdates(updates);
            geoHelper.edit(geoEditsArr);
        }
    }
    /**
     * Returns name, size, file id, URL and suffix for each of the plant's pictures, using the same
     * path as the listing; returns an empty list when there are none.
     */
    public List<CommonFileDTO> getPicList(Long id, Long riverId) {
        List<CommonFileDTO> picDTOS = new ArrayList<>();
        String path = new PicPathUtil().path("river").table(riverId).path("riverFacility").abst().path("aquaticEcologicalPlant").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        if(!CollectionUtils.isEmpty(picSpacePages)){
            picSpacePages.forEach(e->{
                CommonFileDTO dto = new CommonFileDTO();
                dto.setFileName(e.getFileName());
                dto.setFileSize(e.getFileSize());
                dto.setFileId(e.getPic());
                dto.setPicurl(e.getPicurl());
                dto.setSuffix(e.getSuffix());
                picDTOS.add(dto);
            });
        }
        return picDTOS;
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        // True only when every requested id was deleted; for example, 3 ids where one row is
        // already gone delete 2 and return false.
        int i = baseMapper.deleteBatchIds(request.getIds());
        return i==request.getIds().size();
    }
}
