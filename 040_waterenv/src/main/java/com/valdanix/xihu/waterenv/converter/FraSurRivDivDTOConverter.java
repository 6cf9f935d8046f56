/*
 * Maps FraSurRivDivDTO monitoring records onto four outputs: the monthly report DTO and Excel row,
 * and the yearly report DTO and Excel row. Each single-record method first copies same-named
 * properties with Spring's BeanUtils.copyProperties. It then sets fields whose names differ and
 * turns grade codes into display values through StandardEnum.getStandardValue. Each list overload
 * applies its single-record method in order. The DTO and Excel variants of a report carry
 * identical mappings, so a change to one must be repeated in its twin.
 */
package com.valdanix.xihu.waterenv.converter;

import com.valdanix.xihu.waterenv.api.dto.MonitorReportMonthlyDTO;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.waterenv.dto.FraSurRivDivDTO;
import com.valdanix.xihu.waterenv.dto.MonitorReportMonthlyExcel;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyDTO;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyExcel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Converts section monitoring records into monthly and yearly report DTOs and Excel rows.
 */
public class FraSurRivDivDTOConverter {

    public static MonitorReportMonthlyDTO convertToMonitorDataMonthReportDTO(FraSurRivDivDTO fraSurRivDivDTO){
        MonitorReportMonthlyDTO monitorReportMonthlyDTO=new MonitorReportMonthlyDTO();
        // The copy runs before the explicit setters, so they overwrite anything it set.
        // copyProperties fills only target properties whose names match and whose types are
        // assignable, which is why objectid, townName, monitorTime, permanganate and controLevel
        // are mapped by hand below.
        BeanUtils.copyProperties(fraSurRivDivDTO,monitorReportMonthlyDTO);
        monitorReportMonthlyDTO.setId(fraSurRivDivDTO.getObjectid());
        monitorReportMonthlyDTO.setRegion(fraSurRivDivDTO.getTownName());
        monitorReportMonthlyDTO.setSamplingTime(fraSurRivDivDTO.getMonitorTime());
        monitorReportMonthlyDTO.setPermanganateIndex(fraSurRivDivDTO.getPermanganate());
        monitorReportMonthlyDTO.setControlLevel(fraSurRivDivDTO.getControLevel());
        // The monthly category comes from the combined grade synthesizeDecide, converted to its
        // display value rather than copied as a code.
        monitorReportMonthlyDTO.setWaterQualityCategory(StandardEnum.getStandardValue(fraSurRivDivDTO.getSynthesizeDecide()));
        return monitorReportMonthlyDTO;
    }

    public static List<MonitorReportMonthlyDTO> convertToMonitorDataMonthReportDTO(List<FraSurRivDivDTO> list){
        List<MonitorReportMonthlyDTO> result=new ArrayList<>();
        // A null list gives an empty list rather than null, and the output keeps the input order
        // one-for-one.
        if(list!=null){
            list.forEach(t->{
                result.add(FraSurRivDivDTOConverter.convertToMonitorDataMonthReportDTO(t));
            });
        }
        return result;
    }

    /**
     * Same mapping as the monthly DTO method, aimed at the Excel row type.
     */
    public static MonitorReportMonthlyExcel convertToMonitorDataMonthReportExcel(FraSurRivDivDTO fraSurRivDivDTO){
        MonitorReportMonthlyExcel monitorReportMonthlyExcel=new MonitorReportMonthlyExcel();
        BeanUtils.copyProperties(fraSurRivDivDTO,monitorReportMonthlyExcel);
        monitorReportMonthlyExcel.setId(fraSurRivDivDTO.getObjectid());
        monitorReportMonthlyExcel.setRegion(fraSurRivDivDTO.getTownName());
        monitorReportMonthlyExcel.setSamplingTime(fraSurRivDivDTO.getMonitorTime());
        monitorReportMonthlyExcel.setPermanganateIndex(fraSurRivDivDTO.getPermanganate());
        monitorReportMonthlyExcel.setControlLevel(fraSurRivDivDTO.getControLevel());
        monitorReportMonthlyExcel.setWaterQualityCategory(StandardEnum.getStandardValue(fraSurRivDivDTO.getSynthesizeDecide()));
        return monitorReportMonthlyExcel;
    }

    public static List<MonitorReportMonthlyExcel> convertToMonitorDataMonthReportExcel(List<FraSurRivDivDTO> list){
        List<MonitorReportMonthlyExcel> result=new ArrayList<>();
        if(list!=null){
            list.forEach(t->{
                result.add(FraSurRivDivDTOConverter.convertToMonitorDataMonthReportExcel(t));
            });
        }
        return result;
    }

    public static WaterConRepYearlyDTO convertToWaterConRepYearlyDTO(FraSurRivDivDTO fraSurRivDivDTO){
            WaterConRepYearlyDTO waterConRepYearlyDTO = new WaterConRepYearlyDTO();
            BeanUtils.copyProperties(fraSurRivDivDTO,waterConRepYearlyDTO);
            // The city-proper column is always the fixed text 西湖区, whatever the record holds.
            waterConRepYearlyDTO.setCityProper("西湖区");
            waterConRepYearlyDTO.setDivision(fraSurRivDivDTO.getTownName());
            waterConRepYearlyDTO.setId(fraSurRivDivDTO.getObjectid());
            // Each per-indicator grade, the combined grade and the previous combined grade are
            // replaced by their StandardEnum display value, overwriting anything the copy gave
            // these fields.
            waterConRepYearlyDTO.setPermanganateDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getPermanganateDecide()));
            waterConRepYearlyDTO.setRjyDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getRjyDecide()));
            waterConRepYearlyDTO.setSynthesizeDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getSynthesizeDecide()));
            waterConRepYearlyDTO.setZlDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getZlDecide()));
            waterConRepYearlyDTO.setNh3Decide(StandardEnum.getStandardValue(fraSurRivDivDTO.getNh3Decide()));
            waterConRepYearlyDTO.setPreSynthesizeDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getPreSynthesizeDecide()));
            waterConRepYearlyDTO.setPermanganateIndex(fraSurRivDivDTO.getPermanganate());
            // The null check stops the Integer from being unboxed in the switch, which would
            // throw. With null the switch is skipped, and change keeps whatever value it had after
            // the copy.
            if (fraSurRivDivDTO.getChange()!=null) {
                // Codes map 1 to 上升 (rising), 2 to 下降 (falling) and 3 to 不变 (unchanged); any other
                // number, e.g. 0 or 4, gives an empty string.
                switch (fraSurRivDivDTO.getChange()) {
                    case 1:
                        waterConRepYearlyDTO.setChange("上升");
                        break;
                    case 2:
                        waterConRepYearlyDTO.setChange("下降");
                        break;
                    case 3:
                        waterConRepYearlyDTO.setChange("不变");
                        break;
                    default:waterConRepYearlyDTO.setChange("");
                }
            }
            return waterConRepYearlyDTO;
        }



    /**
     * Null-safe and order-preserving, like the monthly list overloads.
     */
    public static List<WaterConRepYearlyDTO> convertToWaterConRepYearlyDTO(List<FraSurRivDivDTO> list){
        List<WaterConRepYearlyDTO> result=new ArrayList<>();
        if(list!=null){
            list.forEach(t->{
                result.add(FraSurRivDivDTOConverter.convertToWaterConRepYearlyDTO(t));
            });
        }
        return result;
    }


    /**
     * Mirrors the yearly DTO mapping field for field, including the fixed 西湖区 value and the
     * change-code text, for the Excel export row.
     */
    public static WaterConRepYearlyExcel convertToWaterConRepYearlyExcel(FraSurRivDivDTO fraSurRivDivDTO){
        WaterConRepYearlyExcel waterConRepYearlyExcel = new WaterConRepYearlyExcel();
        BeanUtils.copyProperties(fraSurRivDivDTO,waterConRepYearlyExcel);
        waterConRepYearlyExcel.setCityProper("西湖区");
        waterConRepYearlyExcel.setDivision(fraSurRivDivDTO.getTownName());
        waterConRepYearlyExcel.setId(fraSurRivDivDTO.getObjectid());
        waterConRepYearlyExcel.setPermanganateDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getPermanganateDecide()));
        waterConRepYearlyExcel.setRjyDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getRjyDecide()));
        waterConRepYearlyExcel.setSynthesizeDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getSynthesizeDecide()));
        waterConRepYearlyExcel.setZlDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getZlDecide()));
        waterConRepYearlyExcel.setNh3Decide(StandardEnum.getStandardValue(fraSurRivDivDTO.getNh3Decide()));
        waterConRepYearlyExcel.setPreSynthesizeDecide(StandardEnum.getStandardValue(fraSurRivDivDTO.getPreSynthesizeDecide()));
        waterConRepYearlyExcel.setPermanganateIndex(fraSurRivDivDTO.getPermanganate());
        if (fraSurRivDivDTO.getChange()!=null) {
            switch (fraSurRivDivDTO.getChange()) {
                case 1:
                    waterConRepYearlyExcel.setChange("上升");
                    break;
                case 2:
                    waterConRepYearlyExcel.setChange("下降");
                    break;
                case 3:
                    waterConRepYearlyExcel.setChange("不变");
                    break;
                default:waterConRepYearlyExcel.setChange("");
            }
        }
        return waterConRepYearlyExcel;
    }

    /**
     * Returns an empty list for null input; otherwise it returns one Excel row per record, in
     * input order.
     */
    public static List<WaterConRepYearlyExcel> convertToWaterConRepYearlyExcel(List<FraSurRivDivDTO> list){
        List<WaterConRepYearlyExcel> result=new ArrayList<>();
        if(list!=null){
            list.forEach(t->{
                result.add(FraSurRivDivDTOConverter.convertToWaterConRepYearlyExcel(t));
            });
        }
        return result;
    }

}
