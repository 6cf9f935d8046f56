/*
 * Builds the factor standards list by loading every factor and every standard value in two
 * unfiltered queries. It then groups the values by factor id in memory and pairs each factor with
 * its own values as DTOs. Each factor's values are sorted in a direction chosen by that factor's
 * bigSmall field. Plain CRUD on the value table comes from the inherited MyBatis-Plus ServiceImpl.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.api.dto.response.FactorStandardDTO;
import com.valdanix.xihu.waterenv.api.dto.response.FactorStandardValueDTO;
import com.valdanix.xihu.waterenv.api.dto.response.XihuFactorDTO;
import com.valdanix.xihu.waterenv.dao.entity.FactorStandardValue;
import com.valdanix.xihu.waterenv.dao.entity.XihuFactor;
import com.valdanix.xihu.waterenv.dao.mapper.FactorStandardValueMapper;
import com.valdanix.xihu.waterenv.dao.mapper.XihuFactorMapper;
import com.valdanix.xihu.waterenv.service.FactorStandardValueService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 因子标准值 服务实现类
 * </p>
 *
 */
@Service
public class FactorStandardValueServiceImpl extends ServiceImpl<FactorStandardValueMapper, FactorStandardValue> implements FactorStandardValueService {

    /**
     * Factor mapper; the standard values themselves are read through the inherited baseMapper.
     */
    @Resource
    XihuFactorMapper xihuFactorMapper;

    /**
     * Returns one entry per factor row, in the order the mapper returns them. A factor with no
     * values gets an empty list. Values whose factor id matches no factor are dropped, and an
     * empty factor table gives an empty result.
     */
    @Override
    public List<FactorStandardDTO> getStandardList() {
        List<FactorStandardDTO> factorStandardDTOS = new ArrayList<>();
        List<XihuFactor> factorList = xihuFactorMapper.selectList(new LambdaQueryWrapper<>());
        List<FactorStandardValue> factorStandardValues = baseMapper.selectList(new LambdaQueryWrapper<>());
        // Starting from an empty map means the lookup below yields null rather than failing when
        // no values exist.
        Map<Long,List<FactorStandardValue>> valueMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(factorStandardValues)){
            // Every value row needs a non-null factor id, because Collectors.groupingBy throws
            // NullPointerException on a null key.
            valueMap.putAll(factorStandardValues.stream().collect(Collectors.groupingBy(FactorStandardValue::getFactorId)));
        }
        if(!CollectionUtils.isEmpty(factorList)){
            factorList.forEach(t->{
                FactorStandardDTO dto = new FactorStandardDTO();
                // The DTO is added before it is filled; the list keeps the reference, so the
                // setters below still show in the result.
                factorStandardDTOS.add(dto);
                XihuFactorDTO factorDTO = new XihuFactorDTO();
                BeanUtils.copyProperties(t,factorDTO);
                dto.setFactor(factorDTO);
                // Each factor's objectid is matched against the values' factorId field.
                List<FactorStandardValue> valueItems = valueMap.get(t.getObjectid());
                List<FactorStandardValueDTO> valueItemDTOs = new ArrayList<>();
                if(!CollectionUtils.isEmpty(valueItems)){
                    valueItems.forEach(k->{
                        FactorStandardValueDTO dto1 = new FactorStandardValueDTO();
                        valueItemDTOs.add(dto1);
                        BeanUtils.copyProperties(k,dto1);
                    });
                }
                // A positive bigSmall sorts descending, so 5, 10, 20 becomes 20, 10, 5. A null,
                // zero or negative bigSmall sorts ascending. Every value must be non-null for
                // Comparator.comparing to work.
                if(t.getBigSmall() != null && t.getBigSmall() > 0L){
                    valueItemDTOs.sort(Comparator.comparing(FactorStandardValueDTO::getValue).reversed());
                }else{
                    valueItemDTOs.sort(Comparator.comparing(FactorStandardValueDTO::getValue));
                }
                dto.setStandardValues(valueItemDTOs);
            });
        }
        return factorStandardDTOS;
    }
}
