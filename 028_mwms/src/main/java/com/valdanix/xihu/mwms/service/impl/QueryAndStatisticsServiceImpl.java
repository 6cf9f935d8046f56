/*
 * Serves statistics for a materials warehouse dashboard: a paged warehouse query, capacity per
 * material name, and capacity per level-1 division. materialPie reads every material row, sums
 * capacity by name and keeps the five largest. divisionPie gets its division list from the remote
 * division service. It loads the warehouses in those divisions and then their materials, sums
 * capacity per warehouse and then per division, and can count only one material name. No data is
 * kept between calls; each call queries afresh.
 */
package com.valdanix.xihu.mwms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.DivisionFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.api.dto.request.QueryStatisticRequestDTO;
import com.valdanix.xihu.mwms.api.dto.response.DivisionPieContentDTO;
import com.valdanix.xihu.mwms.api.dto.response.DivisionPieResponseDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialCapacityPieDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialPieContentDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.dao.entity.Material;
import com.valdanix.xihu.mwms.dao.entity.Warehouse;
import com.valdanix.xihu.mwms.dao.mapper.MaterialMapper;
import com.valdanix.xihu.mwms.dao.mapper.WarehouseMapper;
import com.valdanix.xihu.mwms.service.QueryAndStatisticsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class QueryAndStatisticsServiceImpl implements QueryAndStatisticsService {
    @Resource
    private WarehouseMapper warehouseMapper;

    @Resource
    private MaterialMapper materialMapper;

    @Resource
    private DivisionFeignClient divisionFeignClient;

    /**
     * Copies the requested page number and size into a fresh page, then lets the mapper's
     * queryPage fill it using the request as its filter.
     */
    @Override
    public Page<WareHouseResponseDTO> page(QueryStatisticRequestDTO requestDTO) {
        Page<WareHouseResponseDTO> page = new Page<>();
        page.setCurrent(requestDTO.getCurrent());
        page.setSize(requestDTO.getSize());
        return warehouseMapper.queryPage(page,requestDTO);
    }

    @Override
    public MaterialCapacityPieDTO materialPie() {
        MaterialCapacityPieDTO dto = new MaterialCapacityPieDTO();
        // A null wrapper selects every material row, so the chart covers the whole table.
        List<Material> materialList = materialMapper.selectList(null);
        // Stays null when there are no materials, so an empty table gives a null total and an
        // empty list.
        Long total = null;
        List<MaterialPieContentDTO> dtoList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(materialList)){
            // Grand total of all non-null capacities, including rows whose name is null; such rows
            // count toward the total but get no slice. A reduce with identity 0L never yields
            // null.
            total = materialList.stream().filter(f -> f.getCapacity()!= null).map(Material::getCapacity).reduce(0L, Long::sum);
            Map<String, Long> materialNumMap = new HashMap<>();
            // Null names are filtered out first because Collectors.groupingBy rejects a null key.
            Map<String, List<Material>> materialNameMap = materialList.stream().filter(f-> f.getName() != null).collect(Collectors.groupingBy(Material::getName));
            for (Map.Entry<String, List<Material>> entry : materialNameMap.entrySet()) {
                //单一物资的容量总和
                Long reduce = entry.getValue().stream().filter(f -> f.getCapacity() != null).map(Material::getCapacity).reduce(0L, Long::sum);
                // A name whose rows all lack capacity is stored as 0, not skipped.
                materialNumMap.put(entry.getKey(),reduce);
            }
            // One entry is made per distinct name, in the order the names first appear. Each entry
            // carries its name's summed capacity.
            List<String> nameList = materialList.stream().filter(f-> f.getName() != null).map(Material::getName).distinct().collect(Collectors.toList());
            nameList.forEach(n -> {
                MaterialPieContentDTO materialPieContentDTO = new MaterialPieContentDTO();
                materialPieContentDTO.setMaterialName(n);
                dtoList.add(materialPieContentDTO);
            });
            for (MaterialPieContentDTO m : dtoList) {
                // Inside this branch total is never null and every listed name is in
                // materialNumMap, so each entry gets a value. The value stored as percentage is
                // the summed capacity itself, not a ratio.
                if(total != null && materialNumMap.containsKey(m.getMaterialName())){
                    m.setPercentage(materialNumMap.get(m.getMaterialName()));
                }
            }
        }
        dto.setTotal(total);
        dto.setList(dtoList);
        // Sorts by capacity, largest first; the sort is stable, so equal capacities keep
        // first-appearance order. Rows A:10, B:5, A:null, C:7 give total 22 and the order A=10,
        // C=7, B=5.
        List<MaterialPieContentDTO> collect = dto.getList().stream().filter(f -> f.getPercentage() != null).sorted((e1, e2) -> e2.getPercentage().compareTo(e1.getPercentage())).collect(Collectors.toList());
        // Keeps only the five largest; five or fewer entries are returned unchanged.
        if(collect != null && collect.size() >= 5){
            collect = collect.subList(0,5);
        }
        dto.setList(collect);
        return dto;
    }

    @Override
    public DivisionPieResponseDTO divisionPie(String materialName) {
        // Each division the service returns for level 1 becomes one chart entry, in the service's
        // order, even one without an id.
        Result<List<DivisionDetailDTO>> listResult = divisionFeignClient.listByLevel(1);
        List<DivisionDetailDTO> divisionData = listResult.getData();
        List<Long> divisionIds = divisionData.stream().filter(f-> f.getObjectid() != null).map(DivisionDetailDTO::getObjectid).collect(Collectors.toList());
        Map<Long, DivisionDetailDTO> map = divisionData.stream().filter(f-> f.getObjectid() != null).collect(Collectors.toMap(DivisionDetailDTO::getObjectid, Function.identity(), (f1, f2) -> f1));
        DivisionPieResponseDTO divisionPieResponseDTO = new DivisionPieResponseDTO();
        List<DivisionPieContentDTO> dtoList = new ArrayList<>();
        divisionData.forEach(d1 -> {
            DivisionPieContentDTO dto = new DivisionPieContentDTO();
            dto.setDivisionId(d1.getObjectid());
            dto.setDivisionName(d1.getName());
            dtoList.add(dto);
        });
        // With no division ids the warehouse query is skipped, so the result holds only division
        // names, with null percentages and a null total.
        List<Warehouse> warehouseList = divisionIds.isEmpty() ? new ArrayList<>() : warehouseMapper.selectList(new LambdaQueryWrapper<Warehouse>().in(Warehouse::getDivisionId, divisionIds));

        if (!CollectionUtils.isEmpty(warehouseList)) {
            // total repeats the per-warehouse sums computed below, narrowing each one to int with
            // intValue before adding it.
            int total = 0;
            List<Long> warehouseIds = warehouseList.stream().filter(f -> f.getObjectid() != null).map(Warehouse::getObjectid).collect(Collectors.toList());
            // Only materials stored in the warehouses found above are loaded.
            List<Material> materialList = materialMapper.selectList(new LambdaQueryWrapper<Material>().in(Material::getWarehouseId, warehouseIds));
            Map<Long, List<Material>> warehouseNum = materialList.stream().filter(f -> f.getWarehouseId() != null).collect(Collectors.groupingBy(Material::getWarehouseId));
            Map<Long, Long> wareHouseMaterialNum = new HashMap<>();
            // Per-warehouse capacity sum. When materialName is given only rows with exactly that
            // name count, so a warehouse holding none of it maps to 0.
            for (Map.Entry<Long, List<Material>> entry : warehouseNum.entrySet()) {
                Long reduce = null;
                if(materialName != null) {
                    reduce = entry.getValue().stream().filter(f -> f.getCapacity() != null&& materialName.equals(f.getName())).map(Material::getCapacity).reduce(0L, Long::sum);
                } else {
                    reduce = entry.getValue().stream().filter(f -> f.getCapacity() != null).map(Material::getCapacity).reduce(0L, Long::sum);
                }
                wareHouseMaterialNum.put(entry.getKey(), reduce);
            }
            //计算所有仓库中当前物资名总容量总和
            for(List<Material> v : warehouseNum.values()){
                if(materialName != null) {
                    if(v != null && v.size() > 0){
                        total = v.stream().filter(f-> f.getCapacity() != null && materialName.equals(f.getName())).map(Material::getCapacity).reduce(0L, Long::sum).intValue() + total;
                    }
                } else {
                    if(v != null && v.size() > 0){
                        Long reduce = v.stream().filter(f -> f.getCapacity() != null).map(Material::getCapacity).reduce(0L, Long::sum);
                        total = v.stream().filter(f-> f.getCapacity() != null).map(Material::getCapacity).reduce(0L, Long::sum).intValue() + total;
                    }
                }
            }
            // Groups warehouses by division and adds each warehouse's sum from
            // wareHouseMaterialNum; a warehouse with no materials has no entry there and adds
            // nothing. Division 1 with warehouses 10 (sand 3, rope 2) and 11 (sand 4) gets 7 for
            // "sand" and 9 with no name, and total matches.
            Map<Long, List<Warehouse>> divisionWareHouseMap = warehouseList.stream().filter(f -> f.getDivisionId() != null).collect(Collectors.groupingBy(Warehouse::getDivisionId));
            Map<Long, Long> divisionWareHouseNum = new HashMap<>();
            for (Map.Entry<Long, List<Warehouse>> entry : divisionWareHouseMap.entrySet()) {
                List<Long> divisionWarehouseIds = entry.getValue().stream().filter(f -> f.getObjectid() != null).map(Warehouse::getObjectid).collect(Collectors.toList());
                int toa = 0;
                if (!CollectionUtils.isEmpty(divisionWarehouseIds)) {
                    for (Long wareHouseId : divisionWarehouseIds) {
                        if(wareHouseMaterialNum.get(wareHouseId) != null){
                            toa = wareHouseMaterialNum.get(wareHouseId).intValue() + toa;
                        }
                    }
                }
                // The int sum becomes a Long by way of its decimal string.
                divisionWareHouseNum.put(entry.getKey(), Long.parseLong(Integer.toString(toa)));
            }
            for (DivisionPieContentDTO d : dtoList) {
                if (divisionWareHouseNum.containsKey(d.getDivisionId())) {
                    Long reduce = divisionWareHouseNum.get(d.getDivisionId());
                    d.setPercentage(reduce);
                }
            }
            // The total is set only when warehouses were found; otherwise it stays null.
            divisionPieResponseDTO.setTotal(Long.parseLong(String.valueOf(total)));
        }
        divisionPieResponseDTO.setList(dtoList);
        return divisionPieResponseDTO;
    }
}
