/*
 * Keeps point records in step with incoming data and reads them back grouped for display.
 * pointSynchronize follows the same one-query-per-record upsert as the line-depth sync, but it
 * matches on river id, line order, point order and yearMonth together. findPointList takes the
 * mapper's flat point rows, buckets them by yearMonth and then by type, and returns one group
 * object per yearMonth, newest first.
 */
package com.valdanix.xihu.basicinfo.service.impl.ras;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.dao.entity.ras.PointList;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.PointListMapper;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LinePointGroupByDateDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.PointListDTO;
import com.valdanix.xihu.basicinfo.service.PointListService;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("pointListServiceImpl")
public class PointListServiceImpl extends ServiceImpl<PointListMapper, PointList> implements PointListService {
    @Override
    public void pointSynchronize(List<PointList> data) {
        if (CollectionUtils.isEmpty(data)){
            return;
        }
        List<PointList> pointEntityList= Lists.newArrayList();
        for (PointList d : data) {
            // All four fields must match; an incoming record that differs in any one of them is
            // added to the batch just as it arrived.
            List<PointList> points = this.baseMapper.selectList(new LambdaQueryWrapper<PointList>()
                    .eq(PointList::getRiversId, d.getRiversId())
                    .eq(PointList::getLineOrder,d.getLineOrder())
                    .eq(PointList::getPointOrder,d.getPointOrder())
                    .eq(PointList::getYearMonth,d.getYearMonth()));
            if (CollectionUtils.isEmpty(points)){
                pointEntityList.add(d);
            }else {
                // More than one match drops the record from the batch.
                if (points.size()==1){
                    //如果找到了,就拿到原数据的objectId赋值给本条数据,然后修改
                    d.setObjectId(points.get(0).getObjectId());
                    pointEntityList.add(d);
                }
            }
        }
        saveOrUpdateBatch(pointEntityList);
    }

    @Override
    public List<LinePointGroupByDateDTO> findPointList(LineBindRequestDTO req) {
        List<LinePointGroupByDateDTO> dto = Lists.newArrayList();
        List<PointListDTO> pointList = this.baseMapper.findPointList(req);
        if (!CollectionUtils.isEmpty(pointList)){
            // groupingBy throws NullPointerException if any row has a null yearMonth, and the same
            // holds for a null type below.
            Map<String, List<PointListDTO>> collect = pointList.stream().collect(Collectors.groupingBy(PointListDTO::getYearMonth));
            for (String yearMonth : collect.keySet()) {
                List<PointListDTO> pointListDTOS = collect.get(yearMonth);
                Map<Integer, List<PointListDTO>> pointListDTOMap=new HashMap<>();
                if (!CollectionUtils.isEmpty(pointListDTOS)){
                    pointListDTOMap = pointListDTOS.stream().collect(Collectors.groupingBy(PointListDTO::getType));
                }
                LinePointGroupByDateDTO dateDTO = new LinePointGroupByDateDTO();
                dateDTO.setYearMonth(yearMonth);
                for (Map.Entry<Integer, List<PointListDTO>> c : pointListDTOMap.entrySet()) {
                    // Type 1 fills the high list and any other type fills the bed list; a kind
                    // with no rows leaves its list unset.
                    if (c.getKey().equals(1)){
                        dateDTO.setPointListHighDTOList(c.getValue());
                    }else {
                        dateDTO.setPointListBedDTOList(c.getValue());
                    }
                }
                dto.add(dateDTO);
            }
            if (!CollectionUtils.isEmpty(dto)){
                // yearMonth values compare as strings, reversed, so the largest string comes
                // first; the HashMap key order gives no ordering before this step.
                dto = dto.stream().sorted(Comparator.comparing(LinePointGroupByDateDTO::getYearMonth).reversed()).collect(Collectors.toList());
            }
        }
        return dto;
    }
}
