/*
 * Manages warehouse records through MyBatis-Plus: paged and full listings, lookup by id,
 * create-or-update, and deletes that also remove the warehouse's materials. It also covers
 * spreadsheet import and a blank spreadsheet template. Import maps each row's division name to an
 * id from the local division table before a batch insert. updateGeoInfo touches no database row;
 * it sends one point feature update to a GIS feature layer through GeoHelper.
 */
package com.valdanix.xihu.mwms.service.impl;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.GeoModel;
import com.valdanix.xihu.mwms.api.dto.GeoSinPoint;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestSaveDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseImportDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.api.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.mwms.dao.entity.Division;
import com.valdanix.xihu.mwms.dao.entity.Material;
import com.valdanix.xihu.mwms.dao.entity.Warehouse;
import com.valdanix.xihu.mwms.dao.mapper.DivisionMapper;
import com.valdanix.xihu.mwms.dao.mapper.MaterialMapper;
import com.valdanix.xihu.mwms.dao.mapper.WarehouseMapper;
import com.valdanix.xihu.mwms.helper.GeoHelper;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.mwms.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.mwms.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.mwms.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.mwms.service.WarehouseService;
import com.valdanix.xihu.mwms.util.easypoi.ExcelExportUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class WarehouseServiceImpl extends ServiceImpl<WarehouseMapper, Warehouse> implements WarehouseService {
    private static final Logger log = LoggerFactory.getLogger(WarehouseServiceImpl.class);

    @Resource
    private GeoHelper geoHelper;


    @Resource
    private WarehouseMapper warehouseMapper;

    @Resource
    private DivisionMapper divisionMapper;

    @Resource
    private MaterialMapper materialMapper;

    /**
     * Does nothing for a null geo. Otherwise it builds a single update edit carrying one feature,
     * for the layer index that ArcgisLayerIndexEnum.MWMS_WAREHOUSW gives, and hands it to
     * geoHelper.edit.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geo, Map<String, Object> attributes) {
        if (geo != null) {
            SinPointSpatial point = new SinPointSpatial();
            // Without a geometry the point is still sent, with x, y and spatial reference left
            // unset.
            if (geo.getGeometry() != null) {
                point.setY(geo.getGeometry().getY());
                point.setX(geo.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                point.setSpatialReference(spatialReference);
            }
            // OBJECTID is written into the caller's own map, so the map passed in is changed by
            // this call.
            attributes.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            geoEdit.setId(ArcgisLayerIndexEnum.MWMS_WAREHOUSW.getIndex().longValue());
            geoEdits[0] = geoEdit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            point.setSpatialReference(point.getSpatialReference());
            feature.setGeometry(point);
            feature.setAttributes(attributes);
            features[0] = feature;
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    public Page<WareHouseResponseDTO> page(WareHouseRequestDTO requestDTO) {
        Page<WareHouseResponseDTO> page = new Page<>();
        // Page's setters return the page, so current and size are set in one chain before the
        // mapper's page query fills it.
        page.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize());
        return warehouseMapper.page(page, requestDTO);
    }

    @Override
    public List<WareHouseResponseDTO> listAll() {
        // Every warehouse, newest first; BeanUtils copies the properties whose names and types
        // match into each response DTO.
        List<Warehouse> warehouses = warehouseMapper.selectList(new LambdaQueryWrapper<Warehouse>()
                .orderByDesc(Warehouse::getCreateTime)
        );
        List<WareHouseResponseDTO> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(warehouses)) {
            warehouses.forEach(w -> {
                WareHouseResponseDTO wareHouseResponseDTO = new WareHouseResponseDTO();
                BeanUtils.copyProperties(w, wareHouseResponseDTO);
                list.add(wareHouseResponseDTO);
            });
        }
        return list;
    }

    @Override
    public WareHouseRequestSaveDTO saveAndModify(WareHouseRequestSaveDTO requestSaveDTO) {
        Warehouse warehouse = new Warehouse();
        BeanUtils.copyProperties(requestSaveDTO, warehouse);
        // A null id means create: the insert fills in the generated id, which is copied back so
        // the caller receives it.
        if (requestSaveDTO.getObjectid() == null) {
            warehouseMapper.insert(warehouse);
            requestSaveDTO.setObjectid(warehouse.getObjectid());
        }
        // Runs on both paths, so a newly inserted record is updated by its id straight away with
        // the same values.
        warehouseMapper.updateById(warehouse);
        return requestSaveDTO;
    }

    @Override
    @Transactional
    public Boolean deleteOne(Long id) {
        // A null id is rejected before anything is deleted.
        if (id == null) {
            throw new UnifiedException("请选择一条删除数据");
        }
        // The warehouse and its materials are deleted in one transaction, so a runtime failure in
        // the material delete also undoes the warehouse delete. The result reflects only whether
        // the warehouse row existed; matching materials are removed even when it did not.
        int warehouseCount = warehouseMapper.deleteById(id);
        int delete = materialMapper.delete(new LambdaQueryWrapper<Material>().eq(Material::getWarehouseId, id));
        return warehouseCount > 0;
    }

    @Override
    @Transactional
    public Boolean deleteBatches(Long[] id) {
        // An empty array is rejected before any delete. Otherwise the same two-step delete as
        // deleteOne applies to every id.
        if (id.length < 1) {
            throw new UnifiedException("请至少选择一条删除数据");
        }
        int warehouseCount = warehouseMapper.deleteBatchIds(Arrays.asList(id));
        int delete = materialMapper.delete(new LambdaQueryWrapper<Material>().in(Material::getWarehouseId, Arrays.asList(id)));
        return warehouseCount > 0;
    }

    @Override
    public Boolean importData(List<WareHouseImportDTO> dtos) {
        // A null or empty import list is rejected.
        if (CollectionUtils.isEmpty(dtos)) {
            throw new UnifiedException("导入数据不能为空");
        }
        List<Warehouse> inserts = new ArrayList<>();
        // All divisions are read once and grouped by name, which needs every division name to be
        // non-null. Where several divisions share a name, the first one returned supplies the id.
        List<Division> divisions = divisionMapper.selectList(null);
        Map<String, List<Division>> divisionMap = null;
        if (!CollectionUtils.isEmpty(divisions)) {
            divisionMap = divisions.stream().collect(Collectors.groupingBy(Division::getName));
        }
        for (WareHouseImportDTO d : dtos) {
            Warehouse warehouse = new Warehouse();
            BeanUtils.copyProperties(d, warehouse);
            // A row whose division name is missing or unknown keeps whatever divisionId the
            // property copy gave it.
            if (d.getDivisionName() != null && divisionMap != null && divisionMap.containsKey(d.getDivisionName())) {
                warehouse.setDivisionId(divisionMap.get(d.getDivisionName()).get(0).getObjectid().longValue());
            }
            inserts.add(warehouse);
        }
        // The inherited saveBatch inserts every built row, and its boolean is returned as is.
        return this.saveBatch(inserts);
    }

    @Override
    public void exportTemplate(HttpServletResponse response) {
        // Describes one sheet with an empty data list, a title and sheet name, and
        // WareHouseImportDTO as the column source, the same class importData receives.
        List<Map<String, Object>> dataList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("data", new ArrayList<>());
        ExportParams exportParams = new ExportParams();
        exportParams.setTitle("仓库");
        exportParams.setSheetName("物资仓库");
        map.put("title", exportParams);
        map.put("entity", WareHouseImportDTO.class);
        dataList.add(map);
        // HSSF is the older binary workbook format, matching the .xls name and the content type
        // set below.
        Workbook workbook = ExcelExportUtil.exportExcel(dataList, ExcelType.HSSF);
        try {
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            // The file name is URL-encoded as UTF-8 so its non-ASCII characters fit in the header;
            // spaces are removed first.
            response.setHeader(
                    "Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode("仓库管理导出模板".replaceAll(" ", ""), "UTF-8") + ".xls"
            );
            response.setCharacterEncoding("UTF-8");
            // Headers are set before the workbook is written, because writing the body may commit
            // the response.
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败～");
        }
    }

    @Override
    public WareHouseResponseDTO detail(Long id) {
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        Warehouse warehouse = warehouseMapper.selectById(id);

        WareHouseResponseDTO dto = new WareHouseResponseDTO();
        // An unknown id yields an empty DTO rather than null.
        if (warehouse != null) {
            BeanUtils.copyProperties(warehouse, dto);
        }
        return dto;
    }

    @Override
    public List<WareHouseResponseDTO> listByIds(List<Long> ids) {
        List<WareHouseResponseDTO> list = new ArrayList<>();
        // Null or empty ids return an empty list without a query. Otherwise matches come newest
        // first, and ids with no row are simply absent.
        if (!CollectionUtils.isEmpty(ids)) {
            List<Warehouse> warehouses = warehouseMapper.selectList(new LambdaQueryWrapper<Warehouse>()
                    .in(Warehouse::getObjectid, ids)
                    .orderByDesc(Warehouse::getCreateTime)
            );
            if (!CollectionUtils.isEmpty(warehouses)) {
                warehouses.forEach(w -> {
                    WareHouseResponseDTO wareHouseResponseDTO = new WareHouseResponseDTO();
                    BeanUtils.copyProperties(w, wareHouseResponseDTO);
                    list.add(wareHouseResponseDTO);
                });
            }
        }
        return list;
    }
}
