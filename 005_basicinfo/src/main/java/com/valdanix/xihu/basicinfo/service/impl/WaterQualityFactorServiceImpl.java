/*
 * Resolves the water quality factors configured for a station. The station's factor category
 * selects configuration rows from WatQuaFacCatCnfService, and each row's factor id is looked up in
 * a map of all factors loaded through this service's own mapper. The result follows the order of
 * the configuration rows. It is empty when the station has no category or no matching rows, and an
 * unknown station id throws UnifiedException.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCatCnf;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityFactor;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityFactorMapper;
import com.valdanix.xihu.basicinfo.service.WatQuaFacCatCnfService;
import com.valdanix.xihu.basicinfo.service.WaterQualityFactorService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* <p>
* 因子
 * </p>
*/
@Service
public class WaterQualityFactorServiceImpl extends ServiceImpl<WaterQualityFactorMapper, WaterQualityFactor> implements WaterQualityFactorService {

    @Resource
    private WaterQualityStationService waterQualityStationService;

    @Resource
    private WatQuaFacCatCnfService watQuaFacCatCnfService;

    @Override
    public List<WaterQualityFactor> listByStationId(Long stationId) {
        List<WaterQualityFactor> factors = new ArrayList<>();
        WaterQualityStation station = waterQualityStationService.getById(stationId);
        if (station == null) {
            throw new UnifiedException("站点不存在！");
        }

        // All factors are loaded in one query and indexed by id, so the lookup below needs no
        // query per row; Collectors.toMap throws IllegalStateException if two factors share an id.
        List<WaterQualityFactor> allFactors = baseMapper.selectList(null);
        Map<Long, WaterQualityFactor> factorMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(allFactors)) {
            factorMap.putAll(allFactors.stream().collect(Collectors.toMap(WaterQualityFactor::getId, t -> t)));
        }
        if (station.getFactorCategory() != null) {
            List<WatQuaFacCatCnf> cnfs = watQuaFacCatCnfService.list(new LambdaQueryWrapper<WatQuaFacCatCnf>().eq(WatQuaFacCatCnf::getCategoryId, station.getFactorCategory()));
            if (!CollectionUtils.isEmpty(cnfs)) {
                cnfs.forEach(t -> {
                    // Rows that point at a factor id absent from the table are skipped, and a
                    // factor id listed twice for the category appears twice in the result.
                    WaterQualityFactor factor = factorMap.get(t.getWatQuaFactorId());
                    if (factor != null) {
                        factors.add(factor);
                    }
                });
            }
        }
        return factors;
    }
}
