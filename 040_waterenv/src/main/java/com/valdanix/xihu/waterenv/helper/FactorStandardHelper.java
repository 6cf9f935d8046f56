/*
 * Works out a water-quality grade for one factor reading, and lists the factors that set a
 * section's combined grade. getFactorStandard loads the factor and its threshold rows through the
 * two mappers and sorts the thresholds in the direction given by the factor's bigSmall flag. It
 * then takes the first matching threshold via getLongDesc or getLongAsc, and pH is overridden by
 * fixed bounds. getFeaturePollution compares four per-factor grades on a FractureSurfaceData row
 * with its combined grade.
 */
package com.valdanix.xihu.waterenv.helper;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.waterenv.common.enums.FactorEnum;
import com.valdanix.xihu.waterenv.dao.entity.FactorStandardValue;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.XihuFactor;
import com.valdanix.xihu.waterenv.dao.mapper.FactorStandardValueMapper;
import com.valdanix.xihu.waterenv.dao.mapper.XihuFactorMapper;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description : 水质标准计算
 */

@Component
public class FactorStandardHelper {
    @Resource
    XihuFactorMapper xihuFactorMapper;

    @Resource
    FactorStandardValueMapper factorStandardValueMapper;

    public Long getFactorStandard(Double value, Long factorId) {
        Long result = null;
        XihuFactor xihuFactor = xihuFactorMapper.selectById(factorId);
        List<FactorStandardValue> factorStandardValues = factorStandardValueMapper.selectList(new LambdaQueryWrapper<FactorStandardValue>()
                .eq(FactorStandardValue::getFactorId, factorId));

        // A null or non-zero bigSmall sorts thresholds from largest to smallest and calls
        // getLongDesc; only 0 takes the ascending path.
        if (xihuFactor.getBigSmall() == null || xihuFactor.getBigSmall() != 0) {
            //因子数值由大到小
            factorStandardValues = factorStandardValues.stream().sorted((e1, e2) -> (Double.valueOf(e2.getValue()).compareTo(Double.valueOf(e1.getValue())))).collect(Collectors.toList());
            //获取因子等级
            result = getLongDesc(factorStandardValues, value);
        } else {
            //因子数值由小到大
            factorStandardValues = factorStandardValues.stream().sorted(Comparator.comparing(t -> Double.valueOf(t.getValue()))).collect(Collectors.toList());
            //获取因子等级
            result = getLongAsc(factorStandardValues, value);
        }
        //ph值特殊情况单独处理
        if (factorId == FactorEnum.PH.getType()) {
            // Replaces whatever the threshold lookup returned. For example, 9.0 gives 1 and 9.1
            // gives 6.
            if (value > 9 || value < 6) {
                //劣V类
                result = 6L;
            } else {
                result = 1L;
            }
        }
        return result;
    }


    /**
     * Expects thresholds sorted ascending and returns the standardId of the first threshold that
     * is at least the reading; a reading equal to a threshold counts as within it. For example,
     * thresholds 0.15→1, 0.5→2, 1.0→3 and a reading of 0.6 give 3.
     */
    public static Long getLongAsc(List<FactorStandardValue> factorStandardValues, Double value) {
        Long standardId = null;
        for (FactorStandardValue factorStandardValue : factorStandardValues) {
            if (!(value > Double.valueOf(factorStandardValue.getValue()))) {
                standardId = factorStandardValue.getStandardId();
                break;
            }
        }
        // Covers both an empty threshold list and a reading above every threshold.
        if (null == standardId) {
            standardId = 6L;
        }
        return standardId;
    }

    /**
     * Mirror of getLongAsc for thresholds sorted descending: it returns the first threshold that
     * is at most the reading. For example, 7.5→1, 6→2, 5→3 and a reading of 5.5 give 3, and a
     * reading below 5 gives 6.
     */
    public static Long getLongDesc(List<FactorStandardValue> factorStandardValues, Double value) {
        Long standardId = null;
        for (FactorStandardValue factorStandardValue : factorStandardValues) {
            if (!(value < Double.valueOf(factorStandardValue.getValue()))) {
                standardId = factorStandardValue.getStandardId();
                break;
            }
        }
        if (null == standardId) {
            standardId = 6L;
        }
        return standardId;
    }
    // 特征污染物
    public String getFeaturePollution(FractureSurfaceData fractureSurfaceData){
        // Returns the names of the matching factors joined by commas, in the fixed order checked
        // below. For example, matching dissolved-oxygen and ammonia grades give "溶解氧,氨氮". It
        // returns null when the row is null or no factor grade equals the combined grade.
        String pollution = null;
        if(null != fractureSurfaceData){
            Long syn = fractureSurfaceData.getSynthesizeDecide();
            // equals compares the Long grades by value, not by reference.
            if (fractureSurfaceData.getRjyDecide().equals(syn)){
                if(pollution != null){
                    pollution += "," + "溶解氧";
                }else {
                    pollution = "溶解氧";
                }
            }
            if (fractureSurfaceData.getNh3Decide().equals(syn)){
                if(pollution != null){
                    pollution += "," + "氨氮";
                }else {
                    pollution = "氨氮";
                }
            }
            if (fractureSurfaceData.getPermanganateDecide().equals(syn)){
                if(pollution != null){
                    pollution += "," + "高锰酸盐";
                }else {
                    pollution = "高锰酸盐";
                }
            }
            if (fractureSurfaceData.getZlDecide().equals(syn)){
                if(pollution != null){
                    pollution += "," + "总磷";
                }else {
                    pollution = "总磷";
                }
            }
        }
        return pollution;
    }
}
