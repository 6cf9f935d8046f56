/*
 * Pivots per-station statistic lists into row maps for an easypoi Excel export, with one map per
 * time point keyed by the export header keys. convertToListMapForExcel takes its row times from
 * the first station's data, sorted, and fills "t" with the formatted time and each "s"+id key with
 * that station's value at that time. convertToListMapForExcel1 does the same for
 * SingleStationStatisticExportDTO, where each DTO that has an optional time feeds one data column
 * and times are strings copied unchanged.
 */
package com.valdanix.xihu.hms.converter;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticExportDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO2;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StatisticReportDTOConverter {

    /**
     * 转化为listMap方便导出
     */
    public static List<Map<String,Object>> convertToListMapForExcel(List<StatisticReportDTO> reportDTOS,List<ExcelExportEntity> entities,Integer type){
        // Empty input gives an empty list, so the sheet has headers but no rows.
        List<Map<String,Object>> rs = new ArrayList<>();

        if (reportDTOS.isEmpty()) {
            return rs;
        }

        List<String> headerKeyList = entities.stream().map(t -> t.getKey().toString()).collect(Collectors.toList());

        // Only times in the first station's list produce rows, sorted ascending; a time that
        // appears only in another station's list gets no row.
        List<LocalDateTime> timeList = reportDTOS.get(0).getDataList().stream().map(t -> t.getTime()).sorted().collect(Collectors.toList());

        // If two stations share an id, the first one's values are kept. A null value (no statistic
        // at that time) leaves the cell empty.
        Map<Long, Map<LocalDateTime, Double>> dataMap = reportDTOS.stream().collect(Collectors.toMap(StatisticReportDTO::getId,
            t -> t.getDataList().stream().collect(HashMap::new, (m, k) -> m.put(k.getTime(), k.getValue()), HashMap::putAll), (t1, t2) -> t1));

        timeList.stream().forEach(t -> {
            Map<String,Object> map = new HashMap<>();

            headerKeyList.forEach(k ->{
              if(k.equals("t")) {
                if (type.equals(1)) {
                  map.put("t", t.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                } else if (type.equals(2)){
                  map.put("t", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                }else {
                  map.put("t", t.format(DateTimeFormatter.ofPattern("yyyy-MM")));
                }
              }else{
                // For example, "s42" becomes 42. A header key whose text after the first character
                // is not a number would throw NumberFormatException.
                Long staId = Long.valueOf(k.substring(1));

                // Every header id comes from the same report list, so dataMap has an entry for it.
                // When a station has no reading at time t, get returns null and the cell stays
                // empty.
                Double value = dataMap.get(staId).get(t);

                map.put(k,value);
              }
            });

            rs.add(map);
        });

        return rs;

    }

  /**
   * Works like convertToListMapForExcel, but data columns are matched to DTOs by position rather
   * than by id.
   */
  public static List<Map<String,Object>> convertToListMapForExcel1(List<SingleStationStatisticExportDTO> reportDTOS,List<ExcelExportEntity> entities,Integer type){
    List<Map<String,Object>> rs = new ArrayList<>();

    if (reportDTOS.isEmpty()) {
      return rs;
    }

    // Only DTOs with a non-null optional time can fill a column, and they keep their list order.
    List<SingleStationStatisticExportDTO> time = reportDTOS.stream().filter(t->t.getOptionalTime()!=null).collect(Collectors.toList());

    List<String> headerKeyList = entities.stream().map(t -> t.getKey().toString()).collect(Collectors.toList());

    // Data columns in header order; the n-th one shows the n-th DTO with an optional time.
    List<String> valueKeyList = headerKeyList.stream().filter(h -> !h.equals("t")).collect(Collectors.toList());

    // Times are strings, so they sort as text: "10:00" comes before "9:00" unless the values are
    // zero-padded.
    List<String> timeList = reportDTOS.get(0).getDataList().stream().map(t -> t.getTime()).sorted().collect(Collectors.toList());

    // There is no merge function, so two DTOs with the same optional time make toMap throw
    // IllegalStateException.
    Map<String, Map<String, Double>> dataMap = reportDTOS.stream().collect(Collectors.toMap(SingleStationStatisticExportDTO::getOptionalTime,
        t -> t.getDataList().stream().collect(HashMap::new, (m, k) -> m.put(k.getTime(), k.getValue()), HashMap::putAll)));

    timeList.stream().forEach(t -> {
      Map<String,Object> map = new HashMap<>();

      headerKeyList.forEach(k ->{
        if(k.equals("t")) {
          // All three branches store t unchanged, so type does not affect this method's output.
          if (type.equals(1)) {
            map.put("t", t);
          } else if (type.equals(2)){
            map.put("t", t);
          }else {
            map.put("t", t);
          }
        }else{
          // A data column is filled from the timed DTO at the same position. For example, the
          // second non-"t" key has index 1 and shows time.get(1). Keys past the number of timed
          // DTOs never match and are left out of the row.
          for (int i=0;i<time.size();i++) {
            if (valueKeyList.indexOf(k) == i) {
              Double value = dataMap.get(String.valueOf(time.get(i).getOptionalTime())).get(t);
              map.put(k, value);
            }
          }
        }
      });

      rs.add(map);
    });

    return rs;

  }
}
