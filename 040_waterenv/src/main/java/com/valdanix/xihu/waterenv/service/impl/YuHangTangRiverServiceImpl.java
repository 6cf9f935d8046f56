/*
 * Builds a monthly water-quality table for the monitoring sections of every river whose yuhang
 * field equals 1, joining each section with that month's data row. getData returns the list in a
 * Result. export lays the same list out as a nine-column .xls sheet with a four-row header and a
 * footer note, merges its header cells, and streams the file to the HTTP response. updateJunction
 * sets the junction flag of one section and saves it. No state is shared between calls beyond the
 * injected mappers and service.
 */
package com.valdanix.xihu.waterenv.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.waterenv.common.util.ExportExcelUtils;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.River;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMapper;
import com.valdanix.xihu.waterenv.dao.mapper.RiverMapper;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;
import com.valdanix.xihu.waterenv.service.FractureSurfaceService;
import com.valdanix.xihu.waterenv.service.YuHangTangRiverService;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.stereotype.Service;

@Service
public class YuHangTangRiverServiceImpl implements YuHangTangRiverService {
    @Resource
    RiverMapper riverMapper;
    @Resource
    FractureSurfaceMapper fractureSurfaceMapper;
    @Resource
    FractureSurfaceService fractureSurfaceService;
    @Resource
    FractureSurfaceDataMapper fractureSurfaceDataMapper;

    @Override
    public Result getData(Long time) {
        // getSurfaceDataDTOs always returns a list, so the failure branch is taken when that list
        // is empty, that is, when no matching section exists.
        List<SurfaceDataDTO> result = getSurfaceDataDTOs(time);
        if (null != result && result.size() > 0) {
            return Result.success(result);
        }
        return Result.fail("没有数据");
    }

    /**
     * Loads the rivers, then their sections through one IN query, and fills one DTO per section. A
     * section with no data row for the month still appears, with only its name, code, river and
     * junction fields set.
     */
    public List<SurfaceDataDTO> getSurfaceDataDTOs(Long time) {
        List<SurfaceDataDTO> result = new ArrayList<>();
        List<River> rivers = riverMapper.selectList(new LambdaQueryWrapper<River>()
                .eq(River::getYuhang, 1));
        List<Long> rls = new ArrayList<>();
        Map<Long, String> rnMap = new HashMap<>();
        // With no rivers, rls stays empty and no section query is made, so the result is an empty
        // list. Collectors.toMap throws IllegalStateException if two rivers share an objectid.
        if (null != rivers && rivers.size() > 0) {
            rls = rivers.stream().map(River::getObjectid).collect(Collectors.toList());
            rnMap = rivers.stream().collect(Collectors.toMap(River::getObjectid, River::getName));
        }
        //时间处理
        time = TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH);
        // Keyed by section id. Two rows for the same section in the same month would make toMap
        // throw.
        Map<Long, FractureSurfaceData> currenData = fractureSurfaceDataMapper.selectList(new LambdaQueryWrapper<FractureSurfaceData>()
                .eq(FractureSurfaceData::getMonitorTimeLong, time)
                .eq(FractureSurfaceData::getMonitorTimeType, 2)).stream().collect(Collectors
                .toMap(FractureSurfaceData::getFractureSurfaceId, Function.identity()));
        if (null != rls && rls.size() > 0) {
            List<RiverFractureSurface> fractureSurfaces = fractureSurfaceMapper.selectList(new LambdaQueryWrapper<RiverFractureSurface>()
                    .in(RiverFractureSurface::getRiverId, rls));
            if (null != fractureSurfaces && fractureSurfaces.size() > 0) {
                for (RiverFractureSurface a : fractureSurfaces) {
                    SurfaceDataDTO surfaceDataDTO = new SurfaceDataDTO();
                    surfaceDataDTO.setFractureSurfaceName(a.getName());
                    surfaceDataDTO.setIsJuntion(a.getIsJuntion());
                    surfaceDataDTO.setFractureSurfaceId(a.getObjectid());
                    surfaceDataDTO.setFractureSurfaceCode(a.getCode());
                    // Junction text: 1 gives 是, any other non-null value gives 否, and null leaves
                    // the text unset.
                    if (null != a.getIsJuntion()) {
                        if (a.getIsJuntion().equals(1)) {
                            surfaceDataDTO.setJuntion("是");
                        } else {
                            surfaceDataDTO.setJuntion("否");
                        }
                    }
                    if (rnMap.containsKey(a.getRiverId())) {
                        surfaceDataDTO.setRiverName(rnMap.get(a.getRiverId()));
                    }
                    // copyProperties runs after the section fields are set, so a same-named
                    // property of the data row replaces them. synthesizeDecideStr is derived from
                    // the copied synthesizeDecide value.
                    if (currenData.containsKey(a.getObjectid())) {
                        FractureSurfaceData fractureSurfaceData = currenData.get(a.getObjectid());
                        BeanUtil.copyProperties(fractureSurfaceData, surfaceDataDTO);
                        surfaceDataDTO.setSynthesizeDecideStr(StandardEnum.getStandardValue(surfaceDataDTO.getSynthesizeDecide()));
                    }
                    result.add(surfaceDataDTO);
                }
            }
        }
        return result;
    }

    /**
     * 导出excel并且实现合并单元格
     *
     * @param response
     * @param time
     */
    @Override
    public void export(HttpServletResponse response, Long time) {
        // The rows are built by hand so that row indices are fixed. Rows 0 to 3 are the header,
        // then one row per section, then the footer, which is what addMergedRegions relies on.
        List<SurfaceDataDTO> result = getSurfaceDataDTOs(time);
        List<List<String>> datas = new ArrayList<>();

        // The filing date is the end of the requested month, formatted yyyy-MM-dd. It is shown in
        // row 1 and in the file name.
        Long lastTime = TimeUtils.getEndTime(time, TimeUtils.TimeEnum.MONTH);
        String date = DateUtil.format(new Date(lastTime), "yyyy-MM-dd");
        // Header rows are padded to nine cells, matching the nine data columns, so the merged
        // ranges cover real cells.
        datas.add(Arrays.asList("余杭塘河干支流水质监测情况", "", "", "", "", "", "", "", ""));
        datas.add(Arrays.asList("填报单位:\t签发人：\t填报人：\t联系电话：\t填报日期：" + date, "", "", "", "", "", "", "", ""));
        // Rows 2 and 3 form a two-level header. Columns 2 to 5 share one label in row 2, while the
        // other columns repeat or leave their label in row 3 because those cells are merged
        // vertically.
        datas.add(Arrays.asList("河道名称", "监测断面名称", "水质参数  单位：mg/L", "", "", "", "水质现状", "与上月相比", "是否交界断面"));
        datas.add(Arrays.asList("", "", "溶解氧", "高锰酸盐指数", "氨氮", "总磷", "水质现状", "与上月相比", ""));
        if (null != result && result.size() > 0) {
            for (SurfaceDataDTO a : result) {
                List<String> strs = new ArrayList<>();
                strs.add(a.getRiverName());
                strs.add(a.getFractureSurfaceName());
                strs.add(null == a.getRjy() ? "" : String.valueOf(a.getRjy()));
                strs.add(null == a.getPermanganate() ? "" : String.valueOf(a.getPermanganate()));
                strs.add(null == a.getNh3() ? "" : String.valueOf(a.getNh3()));
                strs.add(null == a.getZl() ? "" : String.valueOf(a.getZl()));
                strs.add(StandardEnum.getStandardValue(a.getSynthesizeDecide()));
                // Change codes map 1 to ↑, 2 to ↓ and 3 to -, and null becomes an empty cell.
                if (null != a.getChange()) {
                    if (a.getChange().equals(1)) {
                        strs.add("↑");
                    } else if (a.getChange().equals(2)) {
                        strs.add("↓");
                    } else if (a.getChange().equals(3)) {
                        strs.add("-");
                    }
                } else {
                    strs.add("");
                }
                if (null != a.getIsJuntion()) {
                    if (a.getIsJuntion().equals(1)) {
                        strs.add("是");
                    } else {
                        strs.add("否");
                    }
                } else {
                    strs.add("");
                }
                datas.add(strs);
            }
        }
        // The footer is the last row, so its index is datas.size()-1.
        datas.add(Arrays.asList("注：1、此表由各区、市环保局、市城管委填报。2、监测范围包括余杭塘河干流及其支流", "", "", "", "", "", "", "", ""));
        try {
            OutputStream out = response.getOutputStream();
            ExportExcelUtils eeu = new ExportExcelUtils();
            HSSFWorkbook workbook = new HSSFWorkbook();
            // Merges are added after exportExcel has filled the sheet and before workbook.write,
            // so they are included in the bytes sent.
            eeu.exportExcel(workbook, 0, "sheet0", null, datas, out);
            //合并单元格
            addMergedRegions(workbook,datas.size()-1);
            String fileName = "余杭塘河干支流水质监测情况(" +
                    date + ").xls";
            // Spaces are removed from the name before URL-encoding it as UTF-8.
            response.setHeader("Content-disposition", "attachment;filename="
                    + URLEncoder.encode(fileName.replaceAll(" ", ""), "UTF-8"));
            response.setContentType("application/vnd.ms-excel");
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // After part of the file has been sent, the status can no longer change. The response
            // is reset to a 500 only while it is still uncommitted.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    @Override
    public Result updateJunction(Integer type, Long id) {
        if (null != id) {
            RiverFractureSurface fractureSurface = fractureSurfaceMapper.selectById(id);
            if (null == fractureSurface) {
                return Result.fail("断面不存在");
            }
            fractureSurface.setIsJuntion(type);
            // 更新到数据库
            fractureSurfaceService.saveOrUpdate(fractureSurface);
            return Result.success("修改成功");
        }
        return Result.fail("id不能为空");
    }


    /**
     * Applies the same fixed layout to every sheet in the workbook. CellRangeAddress takes
     * zero-based, inclusive first row, last row, first column and last column.
     */
    private void addMergedRegions(HSSFWorkbook workbook, Integer size) {
        for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
            HSSFSheet sheet = workbook.getSheetAt(i);
            /**
             * 功能描述: params:(开始行，结束行, 开始列，结束列)
             */
            //标题行及参数表头合并
            sheet.addMergedRegion(new CellRangeAddress(0, 0,0,8));
            // Spans the shared water-parameter label over the four measurement columns 2 to 5 in
            // row 2.
            sheet.addMergedRegion(new CellRangeAddress(2, 2,2,5));
            //填报单位信息
            sheet.addMergedRegion(new CellRangeAddress(1, 1,0,8));
            //单列合并
            sheet.addMergedRegion(new CellRangeAddress(2, 3,0,0));
            sheet.addMergedRegion(new CellRangeAddress(2, 3,1,1));
            sheet.addMergedRegion(new CellRangeAddress(2, 3,6,6));
            sheet.addMergedRegion(new CellRangeAddress(2, 3,7,7));
            sheet.addMergedRegion(new CellRangeAddress(2, 3,8,8));
            //尾部数据
            sheet.addMergedRegion(new CellRangeAddress(size, size,0,8));
        }
    }


}
