/*
 * Manages electric fence records in the local database and pushes each fence's polygon to the GIS
 * service through GeoHelper. Paging, detail and save work only on the fence table through
 * ElectricFenceMapper. updateGeoPolygon reads the fence-polygon table to decide whether the GIS
 * feature is sent as an update or an add. deleteBatches removes fence rows and their polygon rows
 * inside one transaction.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ElectricFence;
import com.valdanix.xihu.basicinfo.dao.entity.ElectronicFencePolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.ElectricFenceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ElectronicFencePolygonMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.response.ElectricFenceResponseDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ElectricFenceService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 电子围栏 服务实现类
 * </p>
 *
 */
@Service
public class ElectricFenceServiceImpl extends ServiceImpl<ElectricFenceMapper, ElectricFence> implements ElectricFenceService {
    @Resource
    private ElectricFenceMapper electricFenceMapper;
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private ElectronicFencePolygonMapper electronicFencePolygonMapper;

    /**
     * The current page number and page size are placed on a new Page, and the mapper's custom page
     * query filters by name.
     */
    @Override
    public Page<ElectricFenceResponseDTO> page(String name, Long page, Long size) {
        return electricFenceMapper.page(new Page().setSize(size).setCurrent(page), name);
    }

    @Override
    public ElectricFenceResponseDTO detail(Long id) {
        // A null id is rejected before any query is run.
        if(id == null){
            throw new UnifiedException("请输入id");
        }
        ElectricFence electricFence = electricFenceMapper.selectById(id);
        ElectricFenceResponseDTO dto =new ElectricFenceResponseDTO();
        // When no row matches the id, an empty DTO is returned instead of null.
        if(electricFence!=null){
            BeanUtils.copyProperties(electricFence,dto);
        }
        return dto;
    }

    /**
     * Saves and updates in one method: a DTO without an id is inserted, and a DTO with an id
     * updates that row.
     */
    @Override
    public ElectricFenceResponseDTO saveAndModify(ElectricFenceResponseDTO responseDTO) {
        // Code and name must both be non-null before anything is written.
        if(responseDTO.getCode() == null || responseDTO.getName()==null){
            throw new UnifiedException("名称和编码存在空值，请再次检查");
        }

        ElectricFence electricFence = new ElectricFence();
        BeanUtils.copyProperties(responseDTO,electricFence);
        int i=0;
        if(responseDTO.getId() == null){
            i=electricFenceMapper.insert(electricFence);
            // The id generated by the insert is copied back, so the caller receives the new
            // fence's id.
            responseDTO.setId(electricFence.getId());
        }else{
            i=electricFenceMapper.updateById(electricFence);
        }
        return responseDTO;
    }



    /**
     * Builds a one-feature edit for the electric fence GIS layer. The polygon geometry comes from
     * geo, and the attributes come from the map m.
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String,Object> m) {
        PolygonSpatial s = new PolygonSpatial();
        // With no geometry, the spatial object is sent without rings or a spatial reference.
        if(geo.getGeometry() != null){
            if(geo.getGeometry().getRings()!=null){
                s.setRings(geo.getGeometry().getRings());
            }else{
                // Missing rings are replaced by an empty rings array, so the polygon always
                // carries a rings value.
                s.setRings(new double[0][0][0]);
            }
            SpatialReference spatialReference =new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }
        GeoEdits[] geoEdits =new GeoEdits[1];
        GeoEdits geoEdits1 =new GeoEdits();
        // The edit is addressed to the layer index of the ELETRONIC_FENCE entry.
        geoEdits1.setId(ArcgisLayerIndexEnum.ELETRONIC_FENCE.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t =new GeoFeature[1];
        GeoFeature<PolygonSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        r.setAttributes(m);
        t[0]=r;

        // The polygon row is looked up by fence id. geo.getObjectId() is treated as the fence id
        // here.
        ElectronicFencePolygon electronicFencePolygon = electronicFencePolygonMapper.selectOne(new LambdaQueryWrapper<ElectronicFencePolygon>().eq(ElectronicFencePolygon::getFenceId, geo.getObjectId()));
        if(electronicFencePolygon!=null){
            // Putting the stored objectid into m as OBJECTID tells the GIS which existing feature
            // the update replaces.
            m.put("OBJECTID",electronicFencePolygon.getObjectid());
            geoEdits1.setUpdates(t);
        }else{
            electronicFencePolygon = new ElectronicFencePolygon();
            electronicFencePolygon.setFenceId(geo.getObjectId());
            // When no polygon row exists, a new record holding only the fence id is passed to
            // ArcgisAttrUtil along with m. The feature is then sent as an add.
            ArcgisAttrUtil.copyProperties(electronicFencePolygon,m);
            m.put("IS_DELETED",0);
            // The local clock is shifted forward eight hours and read as a UTC+8 time before
            // conversion to epoch milliseconds. For example, a clock reading 10:00 becomes
            // 18:00+08:00, which is the instant 10:00 UTC.
            m.put("CREATE_TIME",LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdits1.setAdds(t);
        }
        geoHelper.edit(geoEdits);
    }

    /**
     * Runs in one transaction, so a failure while deleting polygon rows also rolls back the fence
     * deletion.
     */
    @Override
    @Transactional
    public Boolean deleteBatches(List<Long> ids) {
        int i = electricFenceMapper.deleteBatchIds(ids);
        for (Long id : ids) {
            // Polygon rows are removed one query per fence id, matched on their fence id column.
            electronicFencePolygonMapper.delete(new LambdaQueryWrapper<ElectronicFencePolygon>().eq(ElectronicFencePolygon::getFenceId, id));
        }
        // Returns true only when every id was deleted. For example, with three ids of which one no
        // longer exists, the count is 2 and the result is false.
        return i==ids.size();
    }
}
