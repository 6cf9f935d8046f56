/*
 * Manages the materials held in each warehouse: paged lists labelled with type names from a remote
 * dictionary, per-warehouse and full lists, saves that keep a stored capacity fixed, deletes
 * limited to one warehouse, an empty Excel template and a bulk import keyed on material code.
 * Reads and writes go through the injected materialMapper or the inherited batch save. The
 * dictionary client is consulted only while building a page. Deletes and the per-warehouse list
 * always filter by warehouse id.
 */
package com.valdanix.xihu.mwms.service.impl;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestSaveDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialImportDTO;
import com.valdanix.xihu.mwms.dao.entity.Material;
import com.valdanix.xihu.mwms.dao.mapper.MaterialMapper;
import com.valdanix.xihu.mwms.service.MaterialService;
import com.valdanix.xihu.mwms.util.easypoi.ExcelExportUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class MaterialServiceImpl extends ServiceImpl<MaterialMapper, Material> implements MaterialService {

    private static final Logger log = LoggerFactory.getLogger(MaterialServiceImpl.class);

    @Resource
    private MaterialMapper materialMapper;

    @Resource
    private DictionaryFeignClient dictionaryFeignClient;

    /**
     * A warehouse id is required. After the mapper fills the page, the dictionary for type code
     * DTWA0001 is fetched on every call. Each record whose type matches a dictionary value gets
     * that entry's name as typeName.
     */
    @Override
    public Page<MaterialDTO> page(MaterialRequestDTO materialRequestDTO) {

        if (materialRequestDTO.getWarehouseId() == null) {
            throw new UnifiedException("仓库id不能空");
        }
        Page<MaterialDTO> page = new Page<>();
        page.setCurrent(materialRequestDTO.getCurrent());
        page.setSize(materialRequestDTO.getSize());
        Page<MaterialDTO> dtoPage = materialMapper.page(page, materialRequestDTO);

        Result<List<DictionaryDTO>> dtwa0001 = dictionaryFeignClient.listByDicTypeCode("DTWA0001");
        // Entries with a null value are dropped, and when two entries share a value the first is
        // kept. Records with a null or unmatched type keep typeName unset.
        Map<Integer, DictionaryDTO> dictionaryDTOMap = dtwa0001.getData().stream()
                .filter(f -> f.getValue() != null)
                .collect(Collectors.toMap(DictionaryDTO::getValue, Function.identity(), (f1, f2) -> f1));
        if (dtoPage != null && !CollectionUtils.isEmpty(dtoPage.getRecords())) {
            dtoPage.getRecords().forEach(d -> {
                if (d.getType() != null && dictionaryDTOMap.containsKey(d.getType())) {
                    d.setTypeName(dictionaryDTOMap.get(d.getType()).getName());
                }
            });
        }

        return dtoPage;
    }

    /**
     * Returns all materials of one warehouse copied into DTOs, or an empty list, not null, when
     * there are none.
     */
    @Override
    public List<MaterialDTO> listOne(Long warehouseId) {
        if (warehouseId == null) {
            throw new UnifiedException( "仓库id不能为空" );
        }
        List<Material> materials = materialMapper.selectList( new LambdaQueryWrapper<Material>()
                .eq( Material::getWarehouseId, warehouseId ) );
        List<MaterialDTO> list= new ArrayList<>( );
        if (!CollectionUtils.isEmpty( materials )) {
            materials.forEach( m ->{
                MaterialDTO materialDTO = new MaterialDTO( );
                BeanUtils.copyProperties(m,materialDTO);
                list.add( materialDTO );
            } );
        }
        return list;
    }

    /**
     * Loads the materials of every warehouse, newest createTime first, as DTOs. Returns an empty
     * list when there are none.
     */
    @Override
    public List<MaterialDTO> listAll() {

        List<Material> material=materialMapper.selectList(
                new LambdaQueryWrapper<Material>().orderByDesc(Material::getCreateTime) );
        List<MaterialDTO> list = new ArrayList<>();
        if (! CollectionUtils.isEmpty( material )) {
            material.forEach( f ->{
                MaterialDTO dto= new MaterialDTO( );
                BeanUtils.copyProperties(f,dto);
                list.add(dto);
            } );
        }
        return list;
    }


    /**
     * A warehouse id is required for both inserts and updates. With no id the row is inserted and
     * its generated id is copied into the returned request. With an id, the stored row must exist
     * and its capacity must stay the same.
     */
    @Override
    public MaterialRequestSaveDTO saveAndModify(MaterialRequestSaveDTO requestSaveDTO) {
        if (requestSaveDTO.getWarehouseId() == null) {
            throw new UnifiedException( "仓库id不能为空" );
        }

        Material material= new Material();
        BeanUtils.copyProperties( requestSaveDTO,material );

        if (requestSaveDTO.getId() == null) {
            materialMapper.insert(material);
            requestSaveDTO.setId(material.getId());
        } else {
            Material storedMaterial = materialMapper.selectById(requestSaveDTO.getId());
            if (storedMaterial == null) {
                throw new UnifiedException( "物资不存在" );
            }
            // Capacity is compared only when the stored value is non-null. Stored 50 with request
            // 50 updates, while a request of 60 or null is rejected. A stored null accepts any
            // value.
            if (storedMaterial.getCapacity()!= null &&(!storedMaterial.getCapacity().equals(requestSaveDTO.getCapacity()))) {
                throw new UnifiedException( "库存数量不能修改" );
            }else {
                materialMapper.updateById(material);
            }
        }
        return requestSaveDTO;
    }

    /**
     * Deletes only a row matching both id and warehouse, so an id from another warehouse removes
     * nothing and returns false.
     */
    @Override
    public Boolean deleteOne(Long id,Long warehouseId) {

        if (warehouseId == null) {
            throw new UnifiedException( "仓库id不能为空" );
        }
        if (id == null) {
            throw new UnifiedException( "请选择要删除项" );
        }
        int delete = materialMapper.delete( new LambdaQueryWrapper<Material>()
                .eq( Material::getWarehouseId, warehouseId )
                .eq( Material::getId, id ) );
        return delete>0;
    }

    @Override
    public Boolean deleteBatches(Long[] id,Long warehouseId) {
        if (warehouseId == null) {
            throw new UnifiedException( "仓库id不能为空" );
        }
        // An empty array is rejected. The IN condition is combined with the warehouse filter, so
        // ids from other warehouses are left alone, and true means at least one row was deleted.
        if (id.length < 1) {
            throw new UnifiedException( "请至少选择要一条删除" );
        }
        int delete = materialMapper.delete( new LambdaQueryWrapper<Material>()
                .eq( Material::getWarehouseId, warehouseId )
                .in( Material::getId, Arrays.asList( id ) ) );
        return delete>0;
    }

    /**
     * Same template pattern as for inventory, except that the row class is MaterialImportDTO and
     * the title, sheet and file name refer to the material list.
     */
    @Override
    public void exportTemplate(HttpServletResponse response) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        List<MaterialImportDTO> exportDTOS= new ArrayList<>( );
        Map<String, Object> map= new HashMap<>( );
        map.put("data",exportDTOS);
        ExportParams exportParams= new ExportParams( );
        exportParams.setTitle("物资清单");
        exportParams.setSheetName("物资清单");
        map.put("title",exportParams);
        map.put("entity", MaterialImportDTO.class);
        map.put("data",exportDTOS );
        dataList.add( map );
        Workbook workbook = ExcelExportUtil.exportExcel( dataList, ExcelType.HSSF );
        try {
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode( "物资清单导出模板".replaceAll(" ", ""), "UTF-8") + ".xls");
            response.setCharacterEncoding("UTF-8");
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            log.error( e.getMessage(), e );
            // Write failures are logged and rethrown as a UnifiedException with an export-failed
            // message.
            throw new UnifiedException( "导出失败～");
        }
    }

    /**
     * Rows are matched to stored materials by code. A match lends its id, so saveOrUpdateBatch
     * updates that row, while an unmatched row with a null id is inserted. selectOne fails if one
     * code matches several stored rows.
     */
    @Override
    public Boolean importData(List<MaterialImportDTO> dtos, List<String> secondTitle) {
        if (CollectionUtils.isEmpty(dtos)) {
            throw new UnifiedException("导入数据不能为空");
        }
        List<Material> inserts = new ArrayList<>();
        for (MaterialImportDTO d : dtos) {
            Material material = materialMapper.selectOne(new LambdaQueryWrapper<Material>()
                    .eq(Material::getCode, d.getCode()));
            Material importedMaterial = new Material();
            BeanUtils.copyProperties(d,importedMaterial);
            // map the type name from the sheet to its type code
            if (d.getTypeName() != null) {
                // Only the exact names 消费品 (consumable, 1) and 非消费品 (non-consumable, 2) are
                // recognised. Any other name leaves the type as copied from the row.
                if (d.getTypeName().equals("消费品")) {
                    importedMaterial.setType(1);
                }else if (d.getTypeName().equals("非消费品")) {
                    importedMaterial.setType(2);
                }
            }
            if (material != null) {
                importedMaterial.setId(material.getId());
                inserts.add(importedMaterial);
            } else {
                inserts.add(importedMaterial);
            }
        }
        // All rows, matched or not, go to one batch save; an empty or null list was already
        // rejected.
        return this.saveOrUpdateBatch(inserts);
    }
}
