/*
 * Manages river ecological facility records: create, update, delete, list, page, export and Excel
 * import, and keeps a picture-space folder in step with each record. Every method builds that
 * folder key with the same PicPathUtil chain from riverId and objectid, so pictures linked by add
 * or update are the ones counted by the listing methods and removed by delete. An update that
 * carries geometry is sent to the ArcGIS layer through updateGeo rather than through the mapper.
 * Listing, paging and export turn district codes into names with one dictionary lookup per call.
 * Import matches river and facility names against non-deleted rows and then saves everything in a
 * single batch.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesRec;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcologyFacilities;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverEcoFacilitiesRecMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoMulPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecPage;
import com.valdanix.xihu.basicinfo.dto.vo.RiverEcoFacRecExportVo;
import com.valdanix.xihu.basicinfo.dto.vo.RiverEcoFacRecImportVo;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverEcoFacilitiesRecService;
import com.valdanix.xihu.basicinfo.service.RiverEcologyFacilitiesService;
import com.valdanix.xihu.basicinfo.service.RiverService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 河道生态设施台账 服务实现类
 * </p>
 *
 */
@Service
public class RiverEcoFacilitiesRecServiceImpl extends ServiceImpl<RiverEcoFacilitiesRecMapper, RiverEcoFacilitiesRec> implements RiverEcoFacilitiesRecService {

    @Resource
    private RiverEcoFacilitiesRecMapper riverEcoFacilitiesRecMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;


    @Resource
    private GeoHelper geoHelper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private RiverService riverService;

    @Resource
    private RiverEcologyFacilitiesService riverEcologyFacilitiesService;



    @Override
    @Transactional
    public RiverEcoFacRecDetail add(RiverEcoFacRecSaveRequest request) {
        // Request fields are copied by matching property name. The insert runs before the picture
        // path is built, so the path can use the objectid the record holds after saving.
        RiverEcoFacilitiesRec rec = new RiverEcoFacilitiesRec();
        BeanUtils.copyProperties(request, rec);
        riverEcoFacilitiesRecMapper.insert(rec);
        new ArrayList<>();
        // Pictures are linked only when the request carries a list; a null list leaves the picture
        // space untouched.
        if (request.getPics() != null){
            String path = new PicPathUtil().path("river").table(request.getRiverId()).path("riverFacility").abst().path("riverEcoFacilities").table(rec.getObjectid()).finish();
            this.picSpaceService.relateOne(path,request.getPics());
        }
        RiverEcoFacRecDetail detail = new RiverEcoFacRecDetail();
        BeanUtils.copyProperties(rec, detail);
        return detail;
    }

    /**
     * Sends one update feature to the ArcGIS layer for eco facility records. The geometry's points
     * and wkid become a multipoint spatial, and the given attribute map plus OBJECTID become its
     * attributes. The whole edit is wrapped in a one-element array for geoHelper.edit. A null geo
     * does nothing, and a geo with no geometry sends the attributes with an empty spatial.
     */
    @Override
    public void updateGeo(GeoModel<GeoMulPoint> geo, Map<String,Object> m){
        if (geo != null) {
            MulPointSpatial s = new MulPointSpatial();
            if (geo.getGeometry() != null) {
                if (geo.getGeometry().getPoints() != null){
                    s.setPoints(geo.getGeometry().getPoints());
                }else {
                    s.setPoints(new double[0][0]);
                }

                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            // OBJECTID tells the layer which feature to update; it is written into the caller's
            // map, so that map is changed.
            m.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            //图层
            geoEdits1.setId(ArcgisLayerIndexEnum.RIVER_ECO_FACILITIES_REC.getIndex().longValue());
            geoEdits[0] = geoEdits1;
            GeoFeature[] t = new GeoFeature[1];
            GeoFeature<MulPointSpatial> r = new GeoFeature<>();

            s.setSpatialReference(s.getSpatialReference());
            //几何对象
            r.setGeometry(s);
            //属性
            r.setAttributes(m);
            t[0] = r;
            geoEdits1.setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    @Transactional
    public RiverEcoFacRecDetail update(RiverEcoFacRecSaveRequest request) {
        RiverEcoFacilitiesRec rec = new RiverEcoFacilitiesRec();
        BeanUtils.copyProperties(request, rec);
        if (request.getPics() != null){
            String path = new PicPathUtil().path("river").table(request.getRiverId()).path("riverFacility").abst().path("riverEcoFacilities").table(rec.getObjectid()).finish();
            this.picSpaceService.relateOne(path,request.getPics());
        }
        // With geometry present, the attributes and shape go to ArcGIS through updateGeo and the
        // database mapper is not called. Without geometry, the record is updated by id in the
        // database.
        if (request.getGeometry() != null) {
            //更新arcgis
            Map<String, Object> m = new HashMap<>();
            ArcgisAttrUtil.copyProperties(rec, m);
            GeoModel<GeoMulPoint> geometry = request.getGeometry();
            // The request's objectid is copied onto the geometry model so that updateGeo can set
            // OBJECTID from it.
            geometry.setObjectId(request.getObjectid());
            updateGeo(request.getGeometry(), m);
        } else {
            riverEcoFacilitiesRecMapper.updateById(rec);
        }
        RiverEcoFacRecDetail detail = new RiverEcoFacRecDetail();
        BeanUtils.copyProperties(rec, detail);
        return detail;
    }

    @Override
    @Transactional
    public boolean delete(Long id) {
        // The record is loaded first because its riverId and objectid are still needed for the
        // picture path after the row is gone.
        RiverEcoFacilitiesRec rec = riverEcoFacilitiesRecMapper.selectById(id);
        if (rec == null){
            throw new UnifiedException("该生态设施不存在！");
        }
        int i = riverEcoFacilitiesRecMapper.deleteById(id);
        String path = new PicPathUtil().path("river").table(rec.getRiverId()).path("riverFacility").abst().path("riverEcoFacilities").table(rec.getObjectid()).finish();
        // Removes the pictures stored under this record's folder.
        this.picSpaceService.removeByPath(path);
        return i > 0;
    }

    @Override
    @Transactional
    public boolean batchDelete(List<Long> ids) {
        // Each id goes through delete, so an id with no record throws and stops the loop, and
        // later ids are not deleted. Null or empty input returns true with no work.
        if (!CollectionUtils.isEmpty(ids)) {
            ids.forEach(t -> {
                delete(t);
            });
        }
        return true;
    }

    @Override
    public List<RiverEcoFacRecDetail> listByRiverId(Long riverId) {
        // Picture counts are filled per row with one countByLike query each, so a river with n
        // records costs n extra queries.
        List<RiverEcoFacRecDetail> l = riverEcoFacilitiesRecMapper.listByRiverId(riverId);
        if (!CollectionUtils.isEmpty(l)) {
            l.forEach(t -> {
                String path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverFacility").abst().path("riverEcoFacilities").table(t.getObjectid()).finish();
                int c = this.picSpaceService.countByLike(path);
                t.setPicCount(c);
            });
        }
        return l;
    }

    @Override
    public Page<RiverEcoFacRecPage> page(RiverEcoFacRecPageRequest request) {
        // Page size and current page number come straight from the request; the mapper fills the
        // page's records.
        Page<RiverEcoFacRecPage> page = new Page<>();
        page.setSize(request.getSize());
        page.setCurrent(request.getCurrent());
        riverEcoFacilitiesRecMapper.page(page, request);
        if (!CollectionUtils.isEmpty(page.getRecords())){
            List<Dictionary> d = this.dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            // Builds a map from district value to dictionary entry. Because toMap is given no
            // merge function, the district values in this dictionary type must be unique.
            Map<Integer,Dictionary> m = d.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));
            page.getRecords().forEach(t->{
                // Rows with no district keep a null districtName, and so do codes that are missing
                // from the dictionary.
                if (t.getDistrict() != null){
                    Dictionary dt = m.get(t.getDistrict());
                    if (dt != null){
                        t.setDistrictName(dt.getName());
                    }
                }
                String path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverFacility").abst().path("riverEcoFacilities").table(t.getObjectid()).finish();
                int c = this.picSpaceService.countByLike(path);
                t.setPicCount(c);
            });
        }
        return page;
    }

    @Override
    public List<RiverEcoFacRecPage> list(RiverEcoFacRecPageRequest request) {
        // Same district-name and picture-count enrichment as page, applied to the unpaged result
        // list.
        List<RiverEcoFacRecPage> l = riverEcoFacilitiesRecMapper.list(request);
        if (!CollectionUtils.isEmpty(l)) {
            List<Dictionary> d = this.dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            Map<Integer,Dictionary> m = d.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));
            l.forEach(t->{
                Dictionary dic = m.get(t.getDistrict());
                if (t.getDistrict() != null){
                    Dictionary dt = m.get(t.getDistrict());
                    if (dt != null){
                        t.setDistrictName(dt.getName());
                    }
                }
                String path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverFacility").abst().path("riverEcoFacilities").table(t.getObjectid()).finish();
                int c = this.picSpaceService.countByLike(path);
                t.setPicCount(c);
            });
        }
        return l;
    }

    @Override
    public List<RiverEcoFacRecExportVo> exportList(RiverEcoFacRecExportRequest request) {
        // Type 2 exports every record that the request's filters match. Any other type exports
        // only the chosen ids and returns an empty list when none are given.
        if (request.getType() != 2) {
            if (request.getIds() == null || request.getIds().isEmpty()) {
                return new ArrayList<>();
            }
        }
        List<RiverEcoFacRecPage> list = this.baseMapper.exportList(request);
        if (list.isEmpty()) {
            return new ArrayList<>();
        }

        List<Dictionary> d = this.dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
        Map<Integer,Dictionary> m = d.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));
        List<RiverEcoFacRecExportVo> vos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RiverEcoFacRecExportVo vo = new RiverEcoFacRecExportVo();
            BeanUtils.copyProperties(list.get(i), vo);
            // No is a 1-based sequence number in result order; for example, the third row gets 3.
            vo.setNo(i + 1);
            // River and facility names are set explicitly after the bean copy.
            vo.setRiverName(list.get(i).getRiverName());
            vo.setFacilitiesName(list.get(i).getFacilitiesName());
            if (list.get(i).getDistrict() != null){
                Dictionary dt = m.get(list.get(i).getDistrict());
                if (dt != null){
                    vo.setDistrictName(dt.getName());
                }
            }
            vos.add(vo);
        }
        return vos;
    }

    @Override
    @Transactional
    public int importData(MultipartFile file) {
        int b = 0;
        try {
            InputStream inputStream = file.getInputStream();
            //读
            List<RiverEcoFacRecImportVo> vos = ExcelUtil.getInputList(inputStream, RiverEcoFacRecImportVo.class, 1, 1);
            //河道名称
            List<River> rivers = riverService.list(new LambdaQueryWrapper<River>().eq(River::getIsDeleted, 0));
            // Names map to rows; when two non-deleted rivers share a name, the first one listed
            // wins. The same holds for facilities below.
            Map<String,River> rm = rivers.stream().collect(Collectors.toMap(River::getName,x->x,(x1,x2)->x1));
            //设施名称
            List<RiverEcologyFacilities> facilities = riverEcologyFacilitiesService.list(new LambdaQueryWrapper<RiverEcologyFacilities>().eq(RiverEcologyFacilities::getIsDeleted, 0));
            Map<String,RiverEcologyFacilities> fm = facilities.stream().collect(Collectors.toMap(RiverEcologyFacilities::getName,x->x,(x1,x2)->x1));

            List<RiverEcoFacilitiesRec> data = new ArrayList<>();
            for (int i = 0;i<vos.size();i++){
                RiverEcoFacRecImportVo vo = vos.get(i);
                RiverEcoFacilitiesRec rec = new RiverEcoFacilitiesRec();
                if (StringUtils.isEmpty(vo.getRiverName())){
                    throw new UnifiedException("第" + (i + 1)  + "行河道名称是必填项，不可为空，请修改后重新导入。");
                }
                River r = rm.get(vo.getRiverName());
                if (r == null){
                    throw new UnifiedException("第" + (i + 1)  + "行河道名称不符合要求，请修改后重新导入。");
                }
                if (StringUtils.isEmpty(vo.getFacilitiesName())){
                    throw new UnifiedException("第" + (i + 1)  + "行设施名称是必填项，不可为空，请修改后重新导入。");
                }
                RiverEcologyFacilities rf = fm.get(vo.getFacilitiesName());
                if (rf == null){
                    throw new UnifiedException("第" + (i + 1)  + "行设施名称不符合要求，请修改后重新导入。");
                }
                if (vo.getAmount() == null){
                    throw new UnifiedException("第" + (i + 1)  + "行设施数量是必填项，不可为空，请修改后重新导入。");
                }
                rec.setAmount(vo.getAmount());
                rec.setFacilitiesId(rf.getId());
                // The unit comes from the matched facility definition, not from the sheet.
                rec.setUnit(rf.getUnit());
                rec.setOrderField(vo.getOrderField());
                rec.setRiverId(r.getObjectId());
                rec.setSpecifications(vo.getSpecifications());
                data.add(rec);
            }
            if (!data.isEmpty()) {
                if (saveBatch(data)) {
                    // Returns the number of sheet rows only when the batch save reports success;
                    // an empty sheet returns 0.
                    b = vos.size();
                }
            }
            return b;
        } catch (UnifiedException e) {
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnifiedException("导入失败");
        }
    }


}
