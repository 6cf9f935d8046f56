/*
 * Manages inventory-check records: paged queries that label each record as a surplus or a
 * shortage, single saves that fill in warehouse and material names, deletes by id, an empty Excel
 * template download and a bulk import of parsed sheet rows. The injected inventoryMapper runs the
 * inventory reads and writes. The warehouse and material mappers only resolve names and ids. Saves
 * stamp the check time with the current moment, while imports take it from the row and keep only
 * its date.
 */
package com.valdanix.xihu.mwms.service.impl;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.request.InventoryRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.InventoryResponseImportDTO;
import com.valdanix.xihu.mwms.api.dto.response.InventoryResponseDTO;
import com.valdanix.xihu.mwms.dao.entity.Inventory;
import com.valdanix.xihu.mwms.dao.entity.Material;
import com.valdanix.xihu.mwms.dao.entity.Warehouse;
import com.valdanix.xihu.mwms.dao.mapper.InventoryMapper;
import com.valdanix.xihu.mwms.dao.mapper.MaterialMapper;
import com.valdanix.xihu.mwms.dao.mapper.WarehouseMapper;
import com.valdanix.xihu.mwms.service.InventoryService;
import com.valdanix.xihu.mwms.util.easypoi.ExcelExportUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class InventoryServiceImpl extends ServiceImpl<InventoryMapper, Inventory> implements InventoryService {

    private static final Logger log = LoggerFactory.getLogger(InventoryServiceImpl.class);


    @Resource
    private MaterialMapper materialMapper;

    @Resource
    private WarehouseMapper warehouseMapper;

    @Resource
    private InventoryMapper inventoryMapper;

    /**
     * Copies current and size into a page object, lets the mapper's inventoryPage query fill it,
     * then labels each record by comparing its counted number with its capacity.
     */
    @Override
    public Page<InventoryResponseDTO> page(InventoryRequestDTO requestDTO) {
        Page<InventoryResponseDTO> page = new Page<>();
        page.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize() );
        Page<InventoryResponseDTO> dtoPage = inventoryMapper.inventoryPage(page, requestDTO);
        if (dtoPage != null && !CollectionUtils.isEmpty(dtoPage.getRecords())) {
            dtoPage.getRecords().forEach(d -> {
                // Records missing either number keep unNum unset. The label is 多N件 (N more) when
                // actualNum exceeds capacity and 缺少N件 (N short) otherwise. So 12 against 10 gives
                // 多2件, 7 against 10 gives 缺少3件, and equal values give 缺少0件 because a zero
                // difference goes to the else branch.
                if (d.getActualNum() != null && d.getCapacity() != null) {
                    if (d.getActualNum() - d.getCapacity() > 0) {
                        d.setUnNum("多"+(d.getActualNum() - d.getCapacity() )+ "件");
                    } else {
                        d.setUnNum("缺少"+(d.getCapacity() - d.getActualNum() )+ "件");
                    }
                }
            });
        }
        return dtoPage;
    }

    @Override
    public List<InventoryResponseDTO> listAll() {
        return null;
    }


    /**
     * Both ids are required before anything is read. The entity is rebuilt from the request, so it
     * is inserted when the request has no id and otherwise written over the row with that id. The
     * same request object is returned, carrying the generated id after an insert.
     */
    @Override
    public InventoryResponseDTO saveAndModify(InventoryResponseDTO requestSaveDTO) {
        if (requestSaveDTO.getWareHouseId() == null) {
            throw new UnifiedException("请输入仓库id");
        }
        if (requestSaveDTO.getMaterialId() == null) {
            throw new UnifiedException("请输入物资id");
        }
        Inventory inventory = new Inventory();
        Warehouse warehouse = warehouseMapper.selectById(requestSaveDTO.getWareHouseId());
        if (warehouse != null) {
            inventory.setWarehouseName(warehouse.getName());
        }
        // The material is found only if it belongs to the given warehouse. If either lookup finds
        // nothing, that name stays null and the save still goes ahead.
        Material material = materialMapper.selectOne(new LambdaQueryWrapper<Material>()
                .eq(Material::getWarehouseId, requestSaveDTO.getWareHouseId())
                .eq(Material::getId, requestSaveDTO.getMaterialId()));
        if (material != null) {
            inventory.setMaterialName(material.getName());
        }
        inventory.setWarehouseId(requestSaveDTO.getWareHouseId());
        inventory.setMaterialId(requestSaveDTO.getMaterialId());
        inventory.setActualNum(requestSaveDTO.getActualNum());
        inventory.setCheckPerson(requestSaveDTO.getCheckPerson());
        inventory.setCapacity(requestSaveDTO.getCapacity());
        inventory.setCheckRemark(requestSaveDTO.getCheckRemark());
        inventory.setCheckTime(LocalDateTime.now());

        if (requestSaveDTO.getId()== null) {
            inventoryMapper.insert(inventory);
            requestSaveDTO.setId(inventory.getId());
        }else {
            inventory.setId(requestSaveDTO.getId());
            inventoryMapper.updateById(inventory);
        }
        return requestSaveDTO;
    }

    /**
     * Returns true only when the mapper reports a deleted row, so an id with no row gives false
     * rather than an error.
     */
    @Override
    public Boolean deleteOne(Long id) {
        if (id == null) {
            throw new UnifiedException("请选择删除项");
        }
        int i = inventoryMapper.deleteById(id);
        return i > 0;
    }

    @Override
    public Boolean deleteBatches(Long[] id) {
        if (id == null ) {
            throw new UnifiedException("请选择删除项");
        }
        int i = inventoryMapper.deleteBatchIds(Arrays.asList(id));
        return i > 0;
    }

    /**
     * Builds a workbook with no data rows through the project's export utility and streams it as
     * an .xls attachment. HSSF is the binary format that matches that extension.
     */
    @Override
    public void exportTemplate(HttpServletResponse response) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        List<InventoryResponseImportDTO> exportDTOS= new ArrayList<>( );
        Map<String, Object> map= new HashMap<>( );
        map.put("data",exportDTOS);
        ExportParams exportParams= new ExportParams( );
        exportParams.setTitle("物资盘点");
        exportParams.setSheetName("物资盘点");
        map.put("title",exportParams);
        map.put("entity", InventoryResponseImportDTO.class);
        map.put("data",exportDTOS );
        dataList.add( map );
        Workbook workbook = ExcelExportUtil.exportExcel( dataList, ExcelType.HSSF );
        try {
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            // The file name is URL-encoded as UTF-8 so the Chinese name survives in the header.
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode( "物资盘点导出模板".replaceAll(" ", ""), "UTF-8") + ".xls");
            response.setCharacterEncoding("UTF-8");
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            log.error( e.getMessage(), e );
            throw new UnifiedException( "导出失败～");
        }
    }

    /**
     * Each row becomes a new Inventory entity, and all are saved in one saveOrUpdateBatch call,
     * which inserts entities whose id is null. An empty or null list is rejected first.
     */
    @Override
    public Boolean importData(List<InventoryResponseImportDTO> dtos, List<String> secondTitle) {
        if (CollectionUtils.isEmpty(dtos)) {
            throw new UnifiedException("导入数据不能为空");
        }
        List<Inventory> inserts = new ArrayList<>();
        for (InventoryResponseImportDTO d : dtos) {
            Warehouse warehouse = null;
            // The row's single name value is used to look up both the warehouse and the material.
            // A null name skips both lookups, so both ids stay unset.
            if (d.getName() != null) {
                warehouse = warehouseMapper.selectOne(new LambdaQueryWrapper<Warehouse>()
                        .eq(Warehouse::getName, d.getName()));

            }
            Material material = null;
            if (d.getName() != null) {
                material = materialMapper.selectOne(new LambdaQueryWrapper<Material>()
                        .eq(Material::getName, d.getName()));
            }
            Inventory inventory = new Inventory();
            // Properties with matching names and compatible types are copied. The ids are set only
            // when a lookup found a record.
            BeanUtils.copyProperties(d,inventory);
            inventory.setWarehouseName(d.getName());
            if (material !=null){
                inventory.setMaterialId(material.getId());
            }
            if (warehouse!=null){
                inventory.setWarehouseId(warehouse.getObjectid());
            }
            // check time comes in as epoch millis; only the date part is kept, at start of day
            LocalDateTime time = null;
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            if (d.getCheckTime() != null) {
                // SimpleDateFormat uses the JVM's default time zone, so the kept date is that
                // zone's calendar day. With UTC, 90,000,000 ms (25 hours) becomes midnight of the
                // day after the epoch day. A row without a check time stores null.
                Date date = new Date(d.getCheckTime());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                time = LocalDateTime.of(LocalDate.parse(format,df), LocalTime.MIN);
            }
            inventory.setCheckTime(time);
            inserts.add(inventory);
        }
        return this.saveOrUpdateBatch(inserts);
    }
}
