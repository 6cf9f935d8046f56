/*
 * Backs the river cross-section screens: a paged listing that adds a combined coordinate string,
 * an .xls ledger export, batch deletion, a merged feed of automatic and manual water readings, one
 * section's readings for a 24-hour window, and the latest readings by time type. Listing, export,
 * delete and the monitor feed use the injected section mapper, while the window and latest queries
 * go through the section-data mapper. The service keeps no state of its own between calls; each
 * method runs its query and reshapes the rows into the result the caller gets.
 */
package com.valdanix.xihu.waterenv.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.api.dto.response.MonitorDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SurfaceInfoDataDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityStationDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.common.exceptions.UnifiedException;
import com.valdanix.xihu.waterenv.common.util.ExportExcelUtils;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMapper;
import com.valdanix.xihu.waterenv.dto.SurfaceInfoDTO;
import com.valdanix.xihu.waterenv.service.FractureSurfaceService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Registered as a Spring bean and extends MyBatis-Plus ServiceImpl, so the inherited generic CRUD
 * methods work on RiverFractureSurface rows through FractureSurfaceMapper.
 */
@Service
public class FractureSurfaceServiceImpl extends ServiceImpl<FractureSurfaceMapper, RiverFractureSurface> implements FractureSurfaceService {

    /**
     * Mapper for section rows; it also holds the custom queries for the listing, the export rows
     * and both monitor sources.
     */
    @Resource
    FractureSurfaceMapper fractureSurfaceMapper;

    /**
     * Mapper for per-section reading rows, used only by the time-window lookup and the latest-data
     * query.
     */
    @Resource
    private FractureSurfaceDataMapper fractureSurfaceDataMapper;

    /**
     * Fetches one page of sections filtered by town, river, section, status and type, and fills
     * each record's lonLat field before wrapping the page in a success Result.
     */
    @Override
    public Result getFractureSurface(Page page, Long townId, Long riverId, Long surfaceId, Integer status, Integer type) {

        // The page object is filled by the mapper query; the same page instance comes back with
        // its records and totals.
        IPage<SurfaceInfoDTO> infoDTOIPage = fractureSurfaceMapper.getFractureSurface(page, townId, riverId, surfaceId, status, type);
        List<SurfaceInfoDTO> surfaceInfoDTOS = infoDTOIPage.getRecords();
        if (null != surfaceInfoDTOS && surfaceInfoDTOS.size() > 0) {
            // lonLat is set only when both parts are non-blank, for example longitude "120.1" and
            // latitude "30.2" give "120.1,30.2"; if either is blank, lonLat stays as the mapper
            // left it.
            surfaceInfoDTOS.forEach(a -> {
                if (StrUtil.isNotBlank(a.getLongitude()) && StrUtil.isNotBlank(a.getLatitude())) {
                    a.setLonLat(a.getLongitude() + "," + a.getLatitude());
                }
            });
        }
        // A page with no records still counts as success here; only a null page takes the fail
        // branch.
        if (null != infoDTOIPage) {
            return Result.success(infoDTOIPage);
        }

        return Result.fail("没有数据");
    }

    /**
     * Streams every matching section, without paging, into an .xls sheet whose first row is the
     * nine-column header and whose later rows follow the mapper's order.
     */
    @Override
    public void export(HttpServletResponse response, Long townId, Long riverId, Long surfaceId, Integer status, Integer type) throws IOException {
        // Takes the same filters as the paged listing but uses a separate unpaged query, so the
        // export holds every matching row.
        List<SurfaceInfoDTO> surfaceInfoDTOS = fractureSurfaceMapper.getFractures(townId, riverId, surfaceId, status, type);
        List<List<String>> result = new ArrayList<>();
        // The header order must match the order of the strs.add calls below, since cells are
        // written by position.
        result.add(Arrays.asList("序号", "流经镇街", "河道名称", "河道编号", "断面名称", "断面编号", "断面状态", "断面类型", "经纬度"));

        if (null != surfaceInfoDTOS && surfaceInfoDTOS.size() > 0) {
            for (int i = 0; i < surfaceInfoDTOS.size(); i++) {
                List<String> strs = new ArrayList<>();
                SurfaceInfoDTO a = surfaceInfoDTOS.get(i);

                // The first column is a 1-based running number built from the loop index, so the
                // third row exported shows "3" whatever its database id.
                strs.add(String.valueOf(i + 1));
                strs.add(a.getTownName());
                strs.add(a.getRiverName());
                strs.add(a.getRiverCode());
                strs.add(a.getSurfaceName());
                strs.add(a.getSurfaceCode());
                // Status 1 and 2 map to fixed labels and null maps to an empty cell.
                if (null != a.getSurfaceStatus()) {
                    if (a.getSurfaceStatus().equals(1)) {
                        strs.add("启用");
                    } else if (a.getSurfaceStatus().equals(2)) {
                        strs.add("注销");
                    }
                } else {
                    strs.add("");
                }

                // Type 2 maps to one label and type 1 to the other, tested in that order; null
                // again gives an empty cell.
                if (null != a.getSurfaceType()) {
                    if (a.getSurfaceType().equals(2)) {
                        strs.add("临时");
                    } else if (a.getSurfaceType().equals(1)) {
                        strs.add("常规");
                    }
                } else {
                    strs.add("");
                }
                // Unlike the listing, the comma is always written and a null part becomes empty,
                // so a missing latitude with longitude "120.1" gives "120.1," and both missing
                // give ",".
                strs.add((a.getLongitude() != null ? a.getLongitude() : "") + "," + (a.getLatitude() != null ? a.getLatitude() : ""));
                result.add(strs);
            }
        }
        // try-with-resources closes the servlet output stream even when building or writing the
        // workbook throws.
        try (OutputStream out = response.getOutputStream()) {
            ExportExcelUtils eeu = new ExportExcelUtils();
            HSSFWorkbook workbook = new HSSFWorkbook();
            // Fills the new workbook's first sheet from the rows in result, with the header row
            // taken from the first list entry; the null argument is passed through as given.
            eeu.exportExcel(workbook, 0, "sheet0", null, result, out);
            // Spaces are stripped and the name is URL-encoded as UTF-8 so its non-ASCII characters
            // fit in the Content-disposition header.
            String fileName = "西湖区河道水质监测断面管理台账.xls";
            //设置响应头
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(fileName.replaceAll(" ", ""), "UTF-8"));
            response.setContentType("application/vnd.ms-excel");
            // The workbook bytes go straight to the response stream.
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any failure is printed and rethrown as an IOException wrapping the cause, matching
            // the method's declared throws clause.
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    /**
     * Deletes sections by id in one batch call and turns the outcome into a Result instead of
     * letting exceptions escape.
     */
    @Override
    public Result delete(List<Long> ids) {
        try{
            // Any exception from the batch delete is caught, printed and reported through the fail
            // message, so callers never see the exception itself.
            fractureSurfaceMapper.deleteBatchIds(ids);
        }catch (Exception e){
            e.printStackTrace();
            return Result.fail("删除失败");
        }
        // The success message is returned only when deleteBatchIds completes without throwing.
        return Result.success("删除成功");
    }

    /**
     * 自动监测数据、人工监测数据，只返回cod不为空的记录
     *
     * @param type 1:自动监测 2:人工监测 为空时两者都查
     * @param name 名称
     */
    @Override
    public List<MonitorDTO> monitor(String type, String name) {
        // Rows from both sources are gathered into this one list before the shared cod filter at
        // the end.
        List<MonitorDTO> returnList = new ArrayList<>();
        // Spring's isEmpty is true for null and "", so both select both sources; any other value
        // than "1" or "2", including a blank like " ", matches no branch and yields an empty list.
        if (StringUtils.isEmpty(type)) {
            // Automatic-station rows: each non-null field is copied over under the same name, so a
            // null source field leaves the target field at the MonitorDTO default.
            List<WaterQualityStationDTO> waterQualityStationDTOS1 = fractureSurfaceMapper.monitorAuto(name);
            if (!CollectionUtils.isEmpty(waterQualityStationDTOS1)) {
                waterQualityStationDTOS1.stream().forEach(t -> {
                    MonitorDTO monitorDTO = new MonitorDTO();
                    if (t.getId() != null) {
                        monitorDTO.setId(t.getId());
                    }
                    if (t.getArea() != null) {
                        monitorDTO.setArea(t.getArea());
                    }
                    if (t.getAreaName() != null) {
                        monitorDTO.setAreaName(t.getAreaName());
                    }
                    if (t.getBelongRiverId() != null) {
                        monitorDTO.setBelongRiverId(t.getBelongRiverId());
                    }
                    if (t.getBelongRiverName() != null) {
                        monitorDTO.setBelongRiverName(t.getBelongRiverName());
                    }
                    if (t.getSiteName() != null) {
                        monitorDTO.setSiteName(t.getSiteName());
                    }
                    if (t.getSiteCode() != null) {
                        monitorDTO.setSiteCode(t.getSiteCode());
                    }
                    if (t.getCod() != null) {
                        monitorDTO.setCod(t.getCod());
                    }
                    if (t.getDdl() != null) {
                        monitorDTO.setDdl(t.getDdl());
                    }
                    if (t.getNd() != null) {
                        monitorDTO.setNd(t.getNd());
                    }
                    if (t.getPh() != null) {
                        monitorDTO.setPh(t.getPh());
                    }
                    if (t.getRjy() != null) {
                        monitorDTO.setRjy(t.getRjy());
                    }
                    if (t.getTemperature() != null) {
                        monitorDTO.setTemperature(t.getTemperature());
                    }
                    if (t.getZd() != null) {
                        monitorDTO.setZd(t.getZd());
                    }
                    if (t.getZl() != null) {
                        monitorDTO.setZl(t.getZl());
                    }
                    if (t.getTimestamp() != null) {
                        monitorDTO.setTimestamp(t.getTimestamp());
                    }
                    // Type 1 tags the record as coming from the automatic stations.
                    monitorDTO.setType(1);
                    returnList.add(monitorDTO);
                });
            }

            // Manual rows come second, so with no type given every automatic record precedes every
            // manual one in the result.
            List<SurfaceInfoDataDTO> surfaceInfoDataDTOS2 = fractureSurfaceMapper.monitorArtificial(name);
            if (!CollectionUtils.isEmpty(surfaceInfoDataDTOS2)) {
                surfaceInfoDataDTOS2.stream().forEach(t -> {
                    MonitorDTO monitorDTO = new MonitorDTO();
                    // Manual records use objectid as the id and take town and river fields as area
                    // and river fields.
                    if (t.getObjectid() != null) {
                        monitorDTO.setId(t.getObjectid());
                    }
                    if (t.getTownId() != null) {
                        // The town id is narrowed to int with intValue, keeping only its low 32
                        // bits.
                        monitorDTO.setArea(t.getTownId().intValue());
                    }
                    if (t.getTownName() != null) {
                        monitorDTO.setAreaName(t.getTownName());
                    }
                    if (t.getRiverId() != null) {
                        monitorDTO.setBelongRiverId(t.getRiverId());
                    }
                    if (t.getRiverName() != null) {
                        monitorDTO.setBelongRiverName(t.getRiverName());
                    }
                    // The permanganate value is stored in the cod field, so the closing cod filter
                    // keeps manual rows only when permanganate is present.
                    if (t.getPermanganate() != null) {
                        monitorDTO.setCod(String.valueOf(t.getPermanganate()));
                    }
                    if (t.getOrp() != null) {
                        monitorDTO.setOrp(String.valueOf(t.getOrp()));
                    }
                    if (t.getNh3() != null) {
                        monitorDTO.setNd(String.valueOf(t.getNh3()));
                    }
                    if (t.getPh() != null) {
                        monitorDTO.setPh(String.valueOf(t.getPh()));
                    }
                    if (t.getRjy() != null) {
                        monitorDTO.setRjy(String.valueOf(t.getRjy()));
                    }
                    if (t.getWaterTem() != null) {
                        monitorDTO.setTemperature(String.valueOf(t.getWaterTem()));
                    }
                    if (t.getTransparency() != null) {
                        monitorDTO.setZd(String.valueOf(t.getTransparency()));
                    }
                    if (t.getZl() != null) {
                        monitorDTO.setZl(String.valueOf(t.getZl()));
                    }
                    if (t.getMonitorTimeLong() != null) {
                        // Monitor time is epoch milliseconds read at a fixed +08:00 offset, so a
                        // value of 0 becomes 08:00 local time on the epoch day rather than
                        // midnight.
                        LocalDateTime localDateTime = Instant.ofEpochMilli(t.getMonitorTimeLong()).atZone(ZoneOffset.ofHours(8)).toLocalDateTime();
                        monitorDTO.setTimestamp(localDateTime);
                    }
                    if (t.getSiteCode() != null) {
                        monitorDTO.setSiteCode(t.getSiteCode());
                    }
                    if (t.getSiteName() != null) {
                        monitorDTO.setSiteName(t.getSiteName());
                    }
                    // Type 2 tags the record as coming from manual monitoring.
                    monitorDTO.setType(2);
                    returnList.add(monitorDTO);
                });
            }
        } else if ("1".equals(type)) {
            // Same mapping as the automatic part of the no-type branch, limited to the automatic
            // source.
            List<WaterQualityStationDTO> waterQualityStationDTOS = fractureSurfaceMapper.monitorAuto(name);
            if (!CollectionUtils.isEmpty(waterQualityStationDTOS)) {
                waterQualityStationDTOS.stream().forEach(t -> {
                    MonitorDTO monitorDTO = new MonitorDTO();
                    if (t.getId() != null) {
                        monitorDTO.setId(t.getId());
                    }
                    if (t.getArea() != null) {
                        monitorDTO.setArea(t.getArea());
                    }
                    if (t.getAreaName() != null) {
                        monitorDTO.setAreaName(t.getAreaName());
                    }
                    if (t.getBelongRiverId() != null) {
                        monitorDTO.setBelongRiverId(t.getBelongRiverId());
                    }
                    if (t.getBelongRiverName() != null) {
                        monitorDTO.setBelongRiverName(t.getBelongRiverName());
                    }
                    if (t.getSiteName() != null) {
                        monitorDTO.setSiteName(t.getSiteName());
                    }
                    if (t.getSiteCode() != null) {
                        monitorDTO.setSiteCode(t.getSiteCode());
                    }
                    if (t.getCod() != null) {
                        monitorDTO.setCod(t.getCod());
                    }
                    if (t.getDdl() != null) {
                        monitorDTO.setDdl(t.getDdl());
                    }
                    if (t.getNd() != null) {
                        monitorDTO.setNd(t.getNd());
                    }
                    if (t.getPh() != null) {
                        monitorDTO.setPh(t.getPh());
                    }
                    if (t.getRjy() != null) {
                        monitorDTO.setRjy(t.getRjy());
                    }
                    if (t.getTemperature() != null) {
                        monitorDTO.setTemperature(t.getTemperature());
                    }
                    if (t.getZd() != null) {
                        monitorDTO.setZd(t.getZd());
                    }
                    if (t.getZl() != null) {
                        monitorDTO.setZl(t.getZl());
                    }
                    if (t.getTimestamp() != null) {
                        monitorDTO.setTimestamp(t.getTimestamp());
                    }
                    monitorDTO.setType(1);
                    returnList.add(monitorDTO);
                });
            }
        } else if ("2".equals(type)) {
            // Same mapping as the manual part of the no-type branch, limited to the manual source.
            List<SurfaceInfoDataDTO> surfaceInfoDataDTOS = fractureSurfaceMapper.monitorArtificial(name);
            if (!CollectionUtils.isEmpty(surfaceInfoDataDTOS)) {
                surfaceInfoDataDTOS.stream().forEach(t -> {
                    MonitorDTO monitorDTO = new MonitorDTO();
                    if (t.getObjectid() != null) {
                        monitorDTO.setId(t.getObjectid());
                    }
                    if (t.getTownId() != null) {
                        monitorDTO.setArea(t.getTownId().intValue());
                    }
                    if (t.getTownName() != null) {
                        monitorDTO.setAreaName(t.getTownName());
                    }
                    if (t.getRiverId() != null) {
                        monitorDTO.setBelongRiverId(t.getRiverId());
                    }
                    if (t.getRiverName() != null) {
                        monitorDTO.setBelongRiverName(t.getRiverName());
                    }
                    if (t.getPermanganate() != null) {
                        monitorDTO.setCod(String.valueOf(t.getPermanganate()));
                    }
                    if (t.getOrp() != null) {
                        monitorDTO.setOrp(String.valueOf(t.getOrp()));
                    }
                    if (t.getNh3() != null) {
                        monitorDTO.setNd(String.valueOf(t.getNh3()));
                    }
                    if (t.getPh() != null) {
                        monitorDTO.setPh(String.valueOf(t.getPh()));
                    }
                    if (t.getRjy() != null) {
                        monitorDTO.setRjy(String.valueOf(t.getRjy()));
                    }
                    if (t.getWaterTem() != null) {
                        monitorDTO.setTemperature(String.valueOf(t.getWaterTem()));
                    }
                    if (t.getTransparency() != null) {
                        monitorDTO.setZd(String.valueOf(t.getTransparency()));
                    }
                    if (t.getZl() != null) {
                        monitorDTO.setZl(String.valueOf(t.getZl()));
                    }
                    if (t.getMonitorTimeLong() != null) {
                        LocalDateTime localDateTime = Instant.ofEpochMilli(t.getMonitorTimeLong()).atZone(ZoneOffset.ofHours(8)).toLocalDateTime();
                        monitorDTO.setTimestamp(localDateTime);
                    }
                    if (t.getSiteCode() != null) {
                        monitorDTO.setSiteCode(t.getSiteCode());
                    }
                    if (t.getSiteName() != null) {
                        monitorDTO.setSiteName(t.getSiteName());
                    }
                    monitorDTO.setType(2);
                    returnList.add(monitorDTO);
                });
            }

        }
        // Drops every record whose cod is null; for automatic rows this is the source cod, for
        // manual rows the permanganate value.
        if (!CollectionUtils.isEmpty(returnList)) {
            return returnList.stream().filter(t -> t.getCod() != null).collect(Collectors.toList());
        }
        // Reached only when nothing was collected, so the empty list is returned as is.
        return returnList;
    }

    /**
     * 获取断面数据 传入时间起一天内
     * @param id id
     * @param time 时间
     */
    @Override
    public List<FractureSurfaceData> listById(Long id, LocalDateTime time) {
        // Both arguments are required because they build the query bounds; a null would otherwise
        // fail inside toInstant or the wrapper.
        if (id == null || time == null){
            throw new UnifiedException("id和time不能为空");
        }
        // Selects readings for the section whose monitorTimeLong falls in the half-open window
        // from time up to time plus one day, both turned into epoch milliseconds at +08:00; a time
        // of 08:00 keeps a reading at 08:00 that day but not one at 08:00 the next day.
        List<FractureSurfaceData> fractureSurfaceData = fractureSurfaceDataMapper.selectList(new LambdaQueryWrapper<FractureSurfaceData>()
                .eq(FractureSurfaceData::getFractureSurfaceId, id)
                .ge(FractureSurfaceData::getMonitorTimeLong,time.toInstant(ZoneOffset.of("+8" )).toEpochMilli()) // 大于等于传入时间
                .lt(FractureSurfaceData::getMonitorTimeLong,time.plusDays(1).toInstant(ZoneOffset.of("+8")).toEpochMilli()) //小于传入时间后一天
        );
        // Returns new FractureSurfaceData objects filled by BeanUtils property copy, not the
        // instances the mapper returned.
        List<FractureSurfaceData> copies = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fractureSurfaceData)){
            fractureSurfaceData.forEach(r->{
                FractureSurfaceData copy = new FractureSurfaceData();
                // copyProperties copies matching readable and writable bean properties by name
                // from r onto copy.
                BeanUtils.copyProperties(r,copy);
                copies.add(copy);
            });
        }
        // No matching rows give an empty list, never null.
        return copies;
    }

    /**
     * 获取最新数据
     *
     * @param timeType 时间类型
     */
    @Override
    public List<FractureSurfaceDataDTO> lastData(Integer timeType) {
       // A null time type is rejected with UnifiedException before any query runs.
       if (timeType == null){
          throw new UnifiedException("请输入时间类型");
       }
        // The non-null time type is handed to the mapper unchanged and its list is returned as is.
        return fractureSurfaceDataMapper.lastData(timeType);
    }


}
