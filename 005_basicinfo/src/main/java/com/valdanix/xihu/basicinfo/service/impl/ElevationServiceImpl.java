/*
 * Maintains elevation points in the local table and mirrors their coordinates to the elevation GIS
 * layer. Paging, listing and detail delegate to custom mapper queries. saveAndModify writes one
 * point after validateOrderNum confirms its point number is unique. importData reads an Excel
 * upload, checks point numbers within the file and against the database, and saves each row. Each
 * imported row that has coordinates is then pushed to the GIS through updateGeoInfo.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Elevation;
import com.valdanix.xihu.basicinfo.dao.mapper.ElevationMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.ElevationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.ElevationSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.ElevationDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ElevationService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 高程点表 服务实现类
 * </p>
 *
 */
@Service
public class ElevationServiceImpl extends ServiceImpl<ElevationMapper, Elevation> implements ElevationService {
    @Resource
    private GeoHelper geoHelper;

    @Override
    public Page<ElevationDTO> page(ElevationSearchDTO searchDTO) {
        // The search DTO's current page and size are copied onto a new Page before the mapper's
        // page query runs.
        Page<ElevationDTO> page = new Page<>();
        page.setCurrent(searchDTO.getCurrent());
        page.setSize(searchDTO.getSize());
        return baseMapper.page(page, searchDTO);
    }

    @Override
    public List<ElevationDTO> listObjects() {
        return baseMapper.listObjects();
    }

    @Override
    public ElevationDTO detail(Long objectId) {
        // The object id is passed straight to the mapper's detail query; no null check is made
        // here.
        return baseMapper.detail(objectId);

    }

    /**
     * 保存和修改合一个
     */
    @Override
    public ElevationReqDTO saveAndModify(ElevationReqDTO reqDTO) {
        Elevation elevation = new Elevation();
        BeanUtils.copyProperties(reqDTO,elevation);
        //校验orderNumber
        this.validateOrderNum(reqDTO.getOrderNumber(), reqDTO.getObjectid());
        // Longitude and latitude are taken from the geometry's x and y as strings. For example, x
        // = 120.15 is stored as "120.15".
        if (reqDTO.getGeometry() != null && reqDTO.getGeometry().getGeometry() != null) {
            GeoModel<GeoSinPoint> geometry = reqDTO.getGeometry();
            elevation.setLongitude(geometry.getGeometry().getX()+"");
            elevation.setLatitude(geometry.getGeometry().getY()+"");
        }
        // A null objectid means a new point: it is inserted, and the generated id is written back
        // to the request DTO.
        if (reqDTO.getObjectid() == null) {
            baseMapper.insert(elevation);
            reqDTO.setObjectid(elevation.getObjectid());
        } else {
            baseMapper.updateById(elevation);
        }
        return reqDTO;
    }

    /**
     * A point number may belong to at most one record. The record being updated may keep its own
     * number.
     */
    private void validateOrderNum(String orderNum, Long objectId) {
        //校验orderNumber
        if (orderNum == null) {
            throw new UnifiedException("请输入高程点点号");
        }
        Elevation elevation = baseMapper.selectOne(new LambdaQueryWrapper<Elevation>().eq(Elevation::getOrderNumber, orderNum));
        // For example, if number A1 is held by id 5, updating id 5 passes, while a new record or
        // id 6 using A1 is rejected.
        if(elevation!=null){
            if(objectId == null){
                throw new UnifiedException("点号重复");
            }
            if(!elevation.getObjectid().equals(objectId)){
                throw new UnifiedException("点号重复");
            }
        }
    }

    /**
     * Returns true only when the deleted count equals the number of ids requested.
     */
    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int i = baseMapper.deleteBatchIds(request.getIds());
        return i == request.getIds().size();
    }

    /**
     * Reads an Excel upload into point DTOs. The rows are validated as a whole before any is
     * saved, then each is saved and synced to the GIS.
     */
    @Override
    public List<ElevationDTO> importData(MultipartFile file) {
        List<ElevationDTO> retList = new ArrayList<>();
        try {
            InputStream inputStream = file.getInputStream();
            List<ElevationDTO> elevationDTOList = null;
            // A parsing failure is printed and swallowed, which leaves the list null. The method
            // then returns an empty list instead of failing.
            try {
                elevationDTOList = ExcelUtil.getInputList(inputStream, ElevationDTO.class, 1, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (CollectionUtils.isEmpty(elevationDTOList)) {
                return retList;
            }
            // The returned list holds the parsed rows themselves. Ids assigned on insert are set
            // on separate copies, not on these rows.
            retList.addAll(elevationDTOList);
            //校验orderNumber唯一性
            for (int i = 0; i < elevationDTOList.size(); i++) {
                for (int j = i + 1; j < elevationDTOList.size(); j++) {
                    if (elevationDTOList.get(i).getOrderNumber() != null && elevationDTOList.get(j).getOrderNumber() != null) {
                        if (elevationDTOList.get(i).getOrderNumber().equals(elevationDTOList.get(j).getOrderNumber())) {
                            throw new UnifiedException("导入数据中高程点点号存在重复");
                        }
                    }
                }
            }

            // Every row is checked against the database before the first save, so one conflicting
            // number aborts the import with nothing written.
            for (ElevationDTO elevationDTO : elevationDTOList) {
                //校验orderNumber
                this.validateOrderNum(elevationDTO.getOrderNumber(), elevationDTO.getObjectid());
            }
            for (ElevationDTO elevationDTO : elevationDTOList) {
                //保存到本地库+基础库
                ElevationReqDTO elevationReqDTO = new ElevationReqDTO();
                BeanUtils.copyProperties(elevationDTO, elevationReqDTO);
                ElevationReqDTO elevationReqDTO1 = this.saveAndModify(elevationReqDTO);
                // Only rows with both longitude and latitude are sent to the GIS.
                if (elevationReqDTO1 != null && elevationReqDTO1.getLongitude() != null && elevationReqDTO1.getLatitude() != null) {
                    GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
                    geoModel.setObjectId(elevationReqDTO1.getObjectid());
                    GeoSinPoint geoSinPoint = new GeoSinPoint();
                    geoModel.setGeometry(geoSinPoint);
                    // Coordinates are sent with wkid 4326. Values are trimmed and parsed as
                    // doubles, so a non-numeric cell throws a NumberFormatException that the
                    // IOException handler does not catch.
                    geoSinPoint.setWkid(4326);
                    geoSinPoint.setX(Double.valueOf(elevationReqDTO1.getLongitude().trim()));
                    geoSinPoint.setY(Double.valueOf(elevationReqDTO1.getLatitude().trim()));

                    this.updateGeoInfo(geoModel, new HashMap<>());
                }
            }
        } catch (IOException e) {
            // Only a failure to open the upload stream becomes this error.
            throw new UnifiedException("excel解析失败！");
        }
        return retList;
    }

    /**
     * Sends one point feature as an update to the elevation GIS layer. A null model does nothing,
     * and a model without geometry sends a point with no coordinates.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> m) {
        if(geoModel != null) {
            SinPointSpatial s = new SinPointSpatial();
            if (geoModel.getGeometry() != null) {
                s.setY(geoModel.getGeometry().getY());
                s.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            // OBJECTID identifies which existing GIS feature the update applies to.
            m.put("OBJECTID", geoModel.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            geoEdits1.setId(ArcgisLayerIndexEnum.ELEVATION.getIndex().longValue());
            geoEdits[0] = geoEdits1;
            GeoFeature[] t = new GeoFeature[1];
            GeoFeature<SinPointSpatial> r = new GeoFeature<>();
            s.setSpatialReference(s.getSpatialReference());
            r.setGeometry(s);
            r.setAttributes(m);
            t[0] = r;
            // Only updates are sent, never adds, so the feature must already exist on the layer.
            geoEdits1.setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }


}
