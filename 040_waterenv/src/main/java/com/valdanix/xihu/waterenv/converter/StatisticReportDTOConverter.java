/*
 * Turns trend and analysis response DTOs into row maps for an easypoi Excel export. Each row is
 * one time point, and its entries are keyed by the ExcelExportEntity keys. Each method first
 * indexes every DTO's values by series name and a time key. It then walks the sorted times of the
 * first DTO and fills the "t" label plus each value column whose key matches a series. Rows
 * therefore follow the first DTO's timeline, and the input list must not be empty because element
 * 0 is always read.
 */
package com.valdanix.xihu.waterenv.converter;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.NumberUtil;

import com.valdanix.xihu.waterenv.api.dto.response.AssociationAnalysisResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseContentDTO2;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleFactorTrendContentDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleFactorTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleStationTrendResponseDTO;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StatisticReportDTOConverter {

    /**
     * Single-station export: series are factors, matched to columns by "s" plus factor type and
     * looked up by factor name and calendar day.
     */
    public static List<Map<String, Object>> convertToListMapForExcelSingleStation(List<SingleStationTrendResponseDTO> reportDTOS, List<ExcelExportEntity> entities) {
        List<Map<String, Object>> rs = new ArrayList<>();
        // Only named factors can fill a column; unnamed DTOs still enter dataMap below, under a
        // null key.
        List<SingleStationTrendResponseDTO> collect = reportDTOS.stream().filter(f -> f.getFactorName() != null).collect(Collectors.toList());
        List<String> headerKeyList = entities.stream().map(t -> t.getKey().toString()).collect(Collectors.toList());
        // Rows come only from the first DTO's times, so a time found only in another DTO gets no
        // row; an empty input list throws IndexOutOfBoundsException here.
        List<LocalDateTime> timeList = reportDTOS.get(0).getDataList().stream().map(t -> t.getTime()).sorted().collect(Collectors.toList());
        Map<String, Map<String, Double>> dataMap = new HashMap<>();
        reportDTOS.forEach(f -> {
            Map<String, Double> contentMap = new HashMap<>();
            f.getDataList().forEach(dl -> {
                // The day key has no zero padding and drops the time of day, so two points on the
                // same day collapse and the later one in the list wins.
                contentMap.put(dl.getTime().getYear() + "-" + dl.getTime().getMonthValue() + "-" + dl.getTime().getDayOfMonth(), dl.getValue());
            });
            dataMap.put(f.getFactorName(), contentMap);
        });
        timeList.stream().forEach(t -> {
            Map<String, Object> map = new HashMap<>();
            headerKeyList.forEach(k -> {
                if (k.equals("t")) {
                    // The label keeps only month and day, so month 3 day 5 gives "3-5" and the
                    // year is left out.
                    map.put("t", t.getMonthValue() + "-" + t.getDayOfMonth());
                } else {
                    for (int i = 0; i < collect.size(); i++) {
                        // Each value column takes only the DTO whose key it carries, as the
                        // controller builds it: "s" plus the factor type here.
                        if (!k.equals("s" + collect.get(i).getFactorType())) {
                            continue;
                        }
                        // A factor with no point on that day yields null, which is still put into
                        // the row under the column key.
                        Double aDouble = dataMap.get(collect.get(i).getFactorName()).get(t.getYear() + "-" + t.getMonthValue() + "-" + t.getDayOfMonth());
                        map.put(k, aDouble);
                    }
                }
            });
            rs.add(map);
        });
        return rs;
    }
        //单一因子
    public static List<Map<String, Object>> convertToListMapForExcelSingleFactor (List<SingleFactorTrendResponseDTO> reportDTOS, List<ExcelExportEntity> entities){
        List<Map<String, Object>> rs = new ArrayList<>();
        // Stations with no name are dropped here, so they can never fill a column.
        List<SingleFactorTrendResponseDTO> time = reportDTOS.stream().filter(t -> t.getStationName() != null).collect(Collectors.toList());
        List<String> headerKeyList = entities.stream().map(t -> t.getKey().toString()).collect(Collectors.toList());
        List<LocalDateTime> timeList = reportDTOS.get(0).getDataList().stream().map(t -> t.getTime()).sorted().collect(Collectors.toList());
        Map<String,Map<LocalDateTime, Double>> stationNameMap = new HashMap<>();
        for (SingleFactorTrendResponseDTO s : reportDTOS){
            Map<LocalDateTime, Double> valueMap = new HashMap<>();
            for (SingleFactorTrendContentDTO st : s.getDataList()){
                // Values are keyed by the exact timestamp, so a station's value appears only when
                // its time equals one of the first DTO's times to the nanosecond.
                valueMap.put(st.getTime(),st.getValue());
            }
            stationNameMap.put(s.getStationName(), valueMap);
        }
        timeList.stream().forEach(t -> {
            Map<String, Object> map = new HashMap<>();
            headerKeyList.forEach(k -> {
                if (k.equals("t")){
                    map.put("t", t.getMonthValue() + "-" + t.getDayOfMonth());
                }else {
                    for (int i = 0; i<time.size(); i++){
                        // Columns for this export carry "s" plus the station id.
                        if (!k.equals("s" + time.get(i).getStationId())) {
                            continue;
                        }
                        Double aDouble = stationNameMap.get(time.get(i).getStationName()).get(t);
                        // Unlike the other methods, the value is written as text; a missing value
                        // stays null rather than becoming "null".
                        map.put(k, aDouble == null ? null : String.valueOf(aDouble));
                    }
                }
            });
            rs.add(map);
        });
        return rs;
    }

    //多因子分析
    public static List<Map<String,Object>> convertToListMapForExcelAnalysis(List<AssociationAnalysisResponseDTO> reportDTOS, List<ExcelExportEntity> entities){
        List<Map<String, Object>> rs = new ArrayList<>();
        List<AssociationAnalysisResponseDTO> time = reportDTOS.stream().filter(t -> t.getTypeName() != null).collect(Collectors.toList());
        List<String> headerKeyList = entities.stream().map(t -> t.getKey().toString()).collect(Collectors.toList());
        List<LocalDateTime> timeList = reportDTOS.get(0).getDataList().stream().map(t -> t.getTime()).sorted().collect(Collectors.toList());
        Map<String,Map<String,Double>> dataMap = new HashMap<>();
        for (int i = 0;i <reportDTOS.size();i++ ){
            Map<String,Double> contentMap = new HashMap<>();
            for (int j = 0;j < reportDTOS.get(i).getDataList().size();j++){
                LocalDateTime dateTime = reportDTOS.get(i).getDataList().get(j).getTime();
                // The key uses only the hour, so points from different days at the same hour
                // collapse into one entry and the last one wins; rows are labelled the same way.
                String s = dateTime.getHour()+":00";
                // Null values are skipped, so that hour yields a null cell; a non-numeric string
                // makes parseDouble throw NumberFormatException.
                if (reportDTOS.get(i).getDataList().get(j).getValue() != null){
                    contentMap.put(s,Double.parseDouble(reportDTOS.get(i).getDataList().get(j).getValue()));
                }
            }
            dataMap.put(reportDTOS.get(i).getTypeName(),contentMap);
        }
        timeList.stream().forEach(t -> {
            Map<String, Object> map = new HashMap<>();
            headerKeyList.forEach(k -> {
                if (k.equals("t")){
                    map.put("t", t.getHour() + ":00");
                }else {
                    for (int i = 0; i< time.size(); i++){
                        // Here the column key is the bare type value, with no "s" prefix.
                        if (!k.equals(String.valueOf(time.get(i).getType()))) {
                            continue;
                        }
                        Double value = dataMap.get(String.valueOf(time.get(i).getTypeName())).get(t.getHour() + ":00");
                        map.put(k,value);
                    }
                }
            });
            rs.add(map);
        });
        return rs;
    }

     //同环比
    public static List<Map<String,Object>> convertToListMapForExcelSameRing(List<SameRingRatioResponseDTO> reportDTOS, List<ExcelExportEntity> entities, Integer type){
        List<Map<String, Object>> rs = new ArrayList<>();
        List<SameRingRatioResponseDTO> time = reportDTOS.stream().filter(t -> t.getFactorName()!= null).collect(Collectors.toList());
        List<String> headerKeyList = entities.stream().map(t -> t.getKey().toString()).collect(Collectors.toList());
        // Times arrive as strings and are sorted as numbers, so "10" comes after "2" instead of
        // before it as in a text sort.
        List<Double> timeList1 = reportDTOS.get(0).getDataList2().stream().map(t -> Double.parseDouble(t.getTime())).sorted().collect(Collectors.toList());
        // Rounding to zero decimals rebuilds the text keys, so 3.0 becomes "3"; a value is found
        // below only if its raw time string is written the same way.
        List<String> timeList = timeList1.stream().map(t -> NumberUtil.roundStr(t, 0)).collect(Collectors.toList());
        Map<String,Map<String, Double>> dataMap = new HashMap<>();
        for (SameRingRatioResponseDTO s : reportDTOS){
            Map<String, Double> dataListMap = new HashMap<>();
            for (SameRingRatioResponseContentDTO2 sr : s.getDataList2()){
                dataListMap.put(sr.getTime(),sr.getValue());
            }
            dataMap.put(s.getFactorName(),dataListMap);
        }
        timeList.stream().forEach(t -> {
            Map<String, Object> map = new HashMap<>();
            headerKeyList.forEach(k -> {
                if (k.equals("t")){
                    // Types 1 and 2 both write the plain period text; any other type leaves the
                    // "t" cell unset, and a null type throws NullPointerException.
                    if (type.equals(1)){
                        map.put("t", t);
                    }else if (type.equals(2)){
                        map.put("t", t);
                    }
                }else {
                    for (int i = 0; i< time.size(); i++){
                        // Columns carry "s" plus the factor name, and the same name keys dataMap.
                        if (!k.equals("s" + time.get(i).getFactorName())) {
                            continue;
                        }
                        Double value = dataMap.get(String.valueOf(time.get(i).getFactorName())).get(t);
                        map.put(k,value);
                    }
                }
            });
            rs.add(map);
        });
        return rs;
    }


}
