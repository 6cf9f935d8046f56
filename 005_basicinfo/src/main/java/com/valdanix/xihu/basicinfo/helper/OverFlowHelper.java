/*
 * Computes a pipe's fill ratio from ground height, start depth, diameter and water level, clamped
 * to the range 0 to 1 with two decimal places. The two overloads differ only in where the inputs
 * come from. Also trims a list of pipe connections to the stretch before a given end point.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class OverFlowHelper {

    private static final Logger log = LoggerFactory.getLogger(OverFlowHelper.class);

    /**
     * Worked example: surfH 10, startDeep 3 and level 7.3 put the pipe bottom at 7 and the water
     * 0.3 above it. DS 600 divided by 1000 gives 0.6, so the result is 0.3 / 0.6 = 0.5.
     */
    public double getOverflowValue(Pipeline pipeline, ManHole manHole, Double level){
        // 充满度
        double rs = 0.0;
        // Any exception, such as a null height or DS being unboxed, is logged, and the method
        // returns the initial 0.0.
        try {
            // 管段起点底部高度
            double buttomH = manHole.getSurfH() - pipeline.getStartDeep();
            // 水位
            double pipeLevel = level - buttomH;
            // 管径
            final double ds = new BigDecimal(Double.valueOf(pipeline.getDS())).divide(new BigDecimal(1000), 4, RoundingMode.HALF_DOWN).doubleValue();
            // At or above the diameter the pipe counts as full. This check also caps the ratio at
            // 1 and means no division happens when ds is 0 and the level is positive.
            if(pipeLevel >= ds){
                rs = 1D;
            } else {
                // A level at or below the pipe bottom leaves the result at 0.
                if(pipeLevel > 0) {
                    // new BigDecimal(double) takes the exact binary value of the double, and the
                    // quotient is rounded to 2 places with HALF_DOWN.
                    rs = new BigDecimal(pipeLevel).divide(new BigDecimal(ds), 2, RoundingMode.HALF_DOWN).doubleValue();
                }
            }
        } catch (Exception e) {
            log.error("计算充满度失败!", e);
        }
        return rs;
    }

    /**
     * Same calculation, but ds is used exactly as passed, without the division by 1000 that the
     * entity overload applies.
     */
    public double getOverflowValue(double surfH, double startDeep, double ds, double level){
        // 充满度
        double rs = 0.0;
        try {
            // 管段起点底部高度
            double buttomH = surfH - startDeep;
            // 水位
            double pipeLevel = level - buttomH;
            // 管径
            if(pipeLevel >= ds){
                rs = 1D;
            } else {
                if(pipeLevel > 0) {
                    rs = new BigDecimal(pipeLevel).divide(new BigDecimal(ds), 2, RoundingMode.HALF_DOWN).doubleValue();
                }
            }
        } catch (Exception e) {
            log.error("计算充满度失败!", e);
        }
        return rs;
    }

    /**
     * 终点
     *
     * @param pipeLineConnectDTOS
     * @param endMapNo
     * @return
     */
    public static List<PipeLineConnectDTO> getPipelineRoute(List<PipeLineConnectDTO> pipeLineConnectDTOS, String endMapNo){
        // Returns the connections that come before the first one whose start point equals
        // endMapNo. For starts [A, B, C] and end "C" it returns the first two, and a match on the
        // first element gives an empty list. A null or empty input, or no match at all, gives
        // null, and any null start point throws.
        List<PipeLineConnectDTO> rs = null;
        boolean flag = false;
        if(!CollectionUtils.isEmpty(pipeLineConnectDTOS)){
            rs = new ArrayList<>();
            for(PipeLineConnectDTO k : pipeLineConnectDTOS){
                if(k.getStartPoin().equals(endMapNo)){
                    flag = true;
                    break;
                }
                rs.add(k);
            }
        }
        if(flag){
            return rs;
        }else{
            return null;
        }
    }

}
