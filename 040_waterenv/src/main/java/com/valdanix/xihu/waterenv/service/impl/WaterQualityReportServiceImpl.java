/*
 * Imports monthly river cross-section water quality readings from an uploaded spreadsheet, exports
 * a blank template for that spreadsheet, serves paged and ranged queries of stored readings, and
 * lets the current month's readings be edited. The import and the edit both grade each factor with
 * FactorStandardHelper, take the worst grade as the synthesized grade, compare it with the
 * previous month's grade to set a change code, and save through FractureSurfaceDataService. The
 * template's column order is the order the importer reads by index, so the two methods must change
 * together. After a successful import save, a message goes out on the outputWaterQualityReport
 * channel and the month and year statistics run on the task executor.
 */
package com.valdanix.xihu.waterenv.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.message.dto.WaterQualityReportUploadDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.common.enums.FactorEnum;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.waterenv.common.util.ExcelHandle;
import com.valdanix.xihu.waterenv.common.util.ExportExcelUtils;
import com.valdanix.xihu.waterenv.common.util.FileHelper;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.dao.entity.Division;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.River;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.waterenv.dao.mapper.DivisionMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMapper;
import com.valdanix.xihu.waterenv.dao.mapper.RiverMapper;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;
import com.valdanix.xihu.waterenv.helper.FactorStandardHelper;
import com.valdanix.xihu.waterenv.service.FractureSurfaceDataService;
import com.valdanix.xihu.waterenv.service.WaterQualityReportService;
import com.valdanix.xihu.waterenv.task.FractureSurfaceMonthJob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.integration.support.MessageBuilder;
import org.springframework.messaging.MessageChannel;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class WaterQualityReportServiceImpl implements WaterQualityReportService {

    private static final Logger log = LoggerFactory.getLogger(WaterQualityReportServiceImpl.class);

    /**
     * Directory prefix joined to the relative path that FileHelper.upload returns, so the uploaded
     * sheet can be found on disk for parsing.
     */
    @Value("${file.upload-path}")
    private String uploadPath;
    //断面接口
    @Resource
    FractureSurfaceMapper fractureSurfaceMapper;

    @Resource
    FractureSurfaceDataMapper fractureSurfaceDataMapper;

    @Resource
    FractureSurfaceDataService fractureSurfaceDataService;

    @Resource
    RiverMapper riverMapper;

    @Resource
    DivisionMapper divisionMapper;

    @Resource
    FactorStandardHelper helper;

    /**
     * Receives a WaterQualityReportUploadDTO carrying the uploaded month after each successful
     * import save.
     */
    @Resource
    @Qualifier("outputWaterQualityReport")
    private MessageChannel messageChannel;

    @Resource
    private FractureSurfaceMonthJob fractureSurfaceMonthJob;

    /**
     * Runs the month and year statistics off the request thread, so importa returns without
     * waiting for them.
     */
    @Resource(name = "taskExecutor")
    private Executor executor;

    /**
     * Copies an upload into a file in the process working directory. The file is named by the last
     * path element of the client's filename, so any directory parts of that name are dropped, and
     * an existing file of that name is overwritten. Returns null when the upload has no bytes.
     * Copy errors are printed and rethrown, and try-with-resources closes both streams either way.
     */
    public File multiToFileStream(MultipartFile file) throws IOException {
        File toFile = null;
        if (file.equals("") || file.getSize() <= 0) {
            file = null;
        } else {
            toFile = new File(new File(file.getOriginalFilename()).getName());
            //上传到磁盘
            try (InputStream ins = file.getInputStream(); OutputStream os = new FileOutputStream(toFile)) {
                int byteRead = 0;
                byte[] buffer = new byte[8192];
                // read returns -1 only at end of stream, and writing just byteRead bytes keeps a
                // short final chunk from carrying stale buffer bytes.
                while ((byteRead = ins.read(buffer, 0, 8192)) != -1) {
                    os.write(buffer, 0, byteRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return toFile;
    }

    /**
     * Reads the first sheet, skipping its header row, into one FractureSurfaceData per row for the
     * month given by date. date is stored unchanged as the month key, with time type 2. A failing
     * row aborts the whole import before anything is saved. Collectors.toMap throws if two
     * cross-sections share a code.
     */
    @Override
    public Result importa(MultipartFile file, Long date) {
        //查询所有断面
        Map<String, Long> surMap = fractureSurfaceMapper.selectList(null).stream().collect(Collectors.toMap(RiverFractureSurface::getCode,
                RiverFractureSurface::getObjectid));
        if (null != file) {
            String path = FileHelper.upload(file);
            // The sheet is parsed from disk and deleted straight after, so it is not kept even if
            // later steps fail.
            File reportFile = new File(uploadPath + path);
            //读取excel内容
            List<List<String>> lists = ExcelHandle.parseXlsXlsxByPoi(reportFile, 0);
            //删除文件
            reportFile.delete();

            List<FractureSurfaceData> surfaces = new ArrayList<>();
            // An empty or unparsed sheet skips this block and leaves surfaces empty. The save, the
            // message and the statistics below still run for that empty list.
            if (null != lists && lists.size() > 0) {
                //当前月的时间戳
                Long time = date;
                //查询数据库是否存在当前月的数据
                List<FractureSurfaceData> fractureSurfaceDatas = fractureSurfaceDataMapper.selectList(new LambdaQueryWrapper<FractureSurfaceData>()
                        .eq(FractureSurfaceData::getMonitorTimeLong, time).eq(FractureSurfaceData::getMonitorTimeType, 2));
                // This month's existing rows, keyed by cross-section code, are reused, so a
                // re-upload updates them instead of adding a second row for the same code.
                Map<String, FractureSurfaceData> sfMap = new HashMap<>();
                if (null != fractureSurfaceDatas && fractureSurfaceDatas.size() > 0) {
                    sfMap = fractureSurfaceDatas.stream().collect(Collectors.toMap(FractureSurfaceData::getFractureSurfaceCode,
                            Function.identity()));
                }
                //上月的时间戳
                Long lastTime = TimeUtils.getStartTime(new DateTime(time).minusMonths(1).getMillis(), TimeUtils.TimeEnum.MONTH);
                List<FractureSurfaceData> lastFractureSurfaceDatas = fractureSurfaceDataMapper.selectList(new LambdaQueryWrapper<FractureSurfaceData>()
                        .eq(FractureSurfaceData::getMonitorTimeLong, lastTime).eq(FractureSurfaceData::getMonitorTimeType, 2));
                Map<String, FractureSurfaceData> lastSfMap = new HashMap<>();
                if (null != lastFractureSurfaceDatas && lastFractureSurfaceDatas.size() > 0) {
                    lastSfMap = lastFractureSurfaceDatas.stream().collect(Collectors.toMap(FractureSurfaceData::getFractureSurfaceCode,
                            Function.identity()));
                }
                try {
                    // Starting at 1 skips the header row. Columns are read by position: 1 code, 5
                    // monitoring date, 6 pH, 7 transparency, 8 its status, 9 water temperature, 10
                    // ORP. Then come the value and judgement pairs 11-12, 13-14, 15-16 and 17-18,
                    // and column 19 holds the sheet's synthesized judgement, matching the template
                    // header.
                    for (int i = 1; i < lists.size(); i++) {
                        List<String> objects = lists.get(i);
                        String code = String.valueOf(objects.get(1)).trim();
                        FractureSurfaceData fractureSurfaceData = null;
                        if (sfMap.containsKey(code)) {
                            //当月数据已经存在
                            fractureSurfaceData = sfMap.get(code);
                        } else {
                            fractureSurfaceData = new FractureSurfaceData();
                            fractureSurfaceData.setFractureSurfaceCode(code);
                            // Only rows with no record yet this month are checked against the
                            // known cross-sections. An unknown code ends the import with a failure
                            // naming that code, and rows already built are dropped unsaved.
                            if (!surMap.containsKey(code)) {
                                return Result.fail("编号为" + code + "的断面不存在,请先添加");
                            }
                            fractureSurfaceData.setFractureSurfaceId(surMap.get(code));
                        }
                        fractureSurfaceData.setMonitorTimeLong(time);
                        fractureSurfaceData.setMonitorTimeType(2);
                        // Column 5 is stored as text, so the monitoring date keeps whatever format
                        // the sheet uses.
                        fractureSurfaceData.setMonitorTime(String.valueOf(objects.get(5)));
                        fractureSurfaceData.setPh(Double.valueOf(String.valueOf(objects.get(6))));
                        fractureSurfaceData.setTransparency(Double.valueOf(String.valueOf(objects.get(7))));
                        fractureSurfaceData.setTransparencyStatus(String.valueOf(objects.get(8)));
                        fractureSurfaceData.setWaterTem(Double.valueOf(String.valueOf(objects.get(9))));
                        fractureSurfaceData.setOrp(Double.valueOf(String.valueOf(objects.get(10))));
                        fractureSurfaceData.setRjy(Double.valueOf(String.valueOf(objects.get(11))));
                        // The helper maps a measured value to a standard id for the factor type.
                        // redByte gets one digit per judgement column: 0 when the sheet's text
                        // equals StandardEnum's text for the computed id, and 1 otherwise. For
                        // example, 0100 means only the ammonia judgement disagreed.
                        Long rjy = helper.getFactorStandard(Double.valueOf(String.valueOf(objects.get(11))), FactorEnum.RJY.getType());
                        fractureSurfaceData.setRjyDecide(rjy);
                        String redByte = "";
                        List<Long> sids = new ArrayList<>();
                        sids.add(rjy);
                        if (String.valueOf(objects.get(12)).equals(StandardEnum.getStandardValue(rjy))) {
                            redByte += "0";
                        } else {
                            redByte += "1";
                        }
                        fractureSurfaceData.setNh3(Double.valueOf(String.valueOf(objects.get(13))));
                        Long nh3 = helper.getFactorStandard(Double.valueOf(String.valueOf(objects.get(13))), FactorEnum.ND.getType());
                        fractureSurfaceData.setNh3Decide(nh3);
                        sids.add(nh3);
                        if (String.valueOf(objects.get(14)).equals(StandardEnum.getStandardValue(nh3))) {
                            redByte += "0";
                        } else {
                            redByte += "1";
                        }
                        fractureSurfaceData.setPermanganate(Double.valueOf(String.valueOf(objects.get(15))));
                        Long per = helper.getFactorStandard(Double.valueOf(String.valueOf(objects.get(15))), FactorEnum.PER.getType());
                        fractureSurfaceData.setPermanganateDecide(per);
                        sids.add(per);
                        if (String.valueOf(objects.get(16)).equals(StandardEnum.getStandardValue(per))) {
                            redByte += "0";
                        } else {
                            redByte += "1";
                        }
                        fractureSurfaceData.setZl(Double.valueOf(String.valueOf(objects.get(17))));
                        Long zl = helper.getFactorStandard(Double.valueOf(String.valueOf(objects.get(17))), FactorEnum.ZL.getType());
                        fractureSurfaceData.setZlDecide(zl);
                        sids.add(zl);
                        if (String.valueOf(objects.get(18)).equals(StandardEnum.getStandardValue(zl))) {
                            redByte += "0";
                        } else {
                            redByte += "1";
                        }
                        // The synthesized grade is the largest of the four ids. For example, rjy
                        // 2, nh3 3, per 2 and zl 4 sort to [2, 2, 3, 4], and the last one, 4, is
                        // kept. The comparison below treats a larger id as a worse result.
                        sids = sids.stream().sorted(Long::compareTo).collect(Collectors.toList());
                        Long zonghe = sids.get(sids.size() - 1);
                        fractureSurfaceData.setSynthesizeDecide(zonghe);

                        // With a previous-month row, the change code is 1 when the grade rose, 2
                        // when it fell and 3 when it is equal; last month 3 and now 4 gives 1.
                        // Without a previous-month row, the code is 3 and no previous grade is
                        // set.
                        if (lastSfMap.containsKey(code)) {
                            FractureSurfaceData lastFractureSurfaceData = lastSfMap.get(code);
                            fractureSurfaceData.setPreSynthesizeDecide(lastFractureSurfaceData.getSynthesizeDecide());
                            if (zonghe > lastFractureSurfaceData.getSynthesizeDecide()) {
                                //变差
                                fractureSurfaceData.setChange(1);
                            } else if (zonghe < lastFractureSurfaceData.getSynthesizeDecide()) {
                                //变好
                                fractureSurfaceData.setChange(2);
                            } else {
                                //持平
                                fractureSurfaceData.setChange(3);
                            }
                            //综合判定
                            if (zonghe.equals(StandardEnum.getStandardId(String.valueOf(objects.get(19))))) {
                                // Column 19 is compared only in this branch, so redByte has five
                                // digits when a previous-month row exists and four when it does
                                // not.
                                redByte += "0";
                            } else {
                                redByte += "1";
                            }
                        } else {
                            fractureSurfaceData.setChange(3);
                        }

                        fractureSurfaceData.setRedByte(redByte);
                        // Feature pollution is computed last, once all grade fields on the record
                        // are filled, because the helper receives the whole record.
                        fractureSurfaceData.setFeaturePollution(helper.getFeaturePollution(fractureSurfaceData));
                        surfaces.add(fractureSurfaceData);
                    }
                } catch (Exception e) {
                    // Any error in a row, such as a non-numeric cell or a short row, ends the
                    // import with a format failure, and nothing is saved.
                    log.error(e.getMessage(), e);
                    return Result.fail("数据格式不规范");
                }

            }
            // Saving and the message share one try. If saving fails, the message is skipped, the
            // statistics are not started and the method returns a failure.
            try {
                fractureSurfaceDataService.saveOrUpdateBatch(surfaces);
                // The payload carries date as a LocalDateTime in the server's default time zone.
                messageChannel.send(MessageBuilder.withPayload(new WaterQualityReportUploadDTO(LocalDateTime.ofInstant(Instant.ofEpochMilli(date), ZoneId.systemDefault()))).build());
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                return Result.fail("上传失败");
            }

            //开启任务
            executor.execute(() -> {
                // These statistics run after importa has returned, and their failures do not reach
                // the Result. Month statistics run first, then year statistics over the start and
                // end of the year that contains date.
                log.info("开始数据统计");
                //统计月数据
                fractureSurfaceMonthJob.statisticFractureSurfaceMonthData(date);
                //年度数据统计
                Long startYear = TimeUtils.getStartTime(date, TimeUtils.TimeEnum.YEAR);
                Long endYear = TimeUtils.getEndTime(date, TimeUtils.TimeEnum.YEAR);
                fractureSurfaceMonthJob.statisticYearData(startYear, endYear);
                log.info("结束数据统计");
            });
            // Success is returned once the save and the message succeed, without waiting for the
            // statistics.
            return Result.success("上传成功");
        } else {
            return Result.fail("文件为空");
        }
    }

    /**
     * Writes an .xls containing the import header plus one row per cross-section: row number,
     * code, town name, river name, cross-section name, and sixteen blanks for readings. That makes
     * 21 cells, one for each of the 21 headers. Town names come only from divisions with element
     * type 1, and a missing town or river id leaves an empty cell.
     */
    @Override
    public void exportTemplate(HttpServletResponse response) throws IOException {
        List<RiverFractureSurface> fractureSurfaces = fractureSurfaceMapper.selectList(null);
        Map<Long, String> riverMap = riverMapper.selectList(null).stream().collect(Collectors.toMap(River::getObjectid, River::getName));
        Map<Long, String> townMap = divisionMapper.selectList(new LambdaQueryWrapper<Division>().eq(Division::getElementType, 1)).stream().collect(Collectors
                .toMap(Division::getObjectid, Division::getName));
        List<List<String>> result = new ArrayList<>();
        result.add(Arrays.asList("序号", "断面编码", "镇街", "河道", "监测断面", "监测日期", "PH值", "透明度",
                "状态", "水温", "氧化还原电位", "溶解氧", "判定", "氨氮", "判定", "高锰酸盐指数", "判定", "总磷", "判定",
                "综合判定", "与上月比变化"));
        if (null != fractureSurfaces && fractureSurfaces.size() > 0) {
            for (int i = 0; i < fractureSurfaces.size(); i++) {
                RiverFractureSurface fractureSurface = fractureSurfaces.get(i);
                List<String> strings = new ArrayList<>();
                strings.add(String.valueOf(i + 1));
                strings.add(fractureSurface.getCode());
                if (townMap.containsKey(fractureSurface.getAreaId())) {
                    strings.add(townMap.get(fractureSurface.getAreaId()));
                } else {
                    strings.add("");
                }
                if (riverMap.containsKey(fractureSurface.getRiverId())) {
                    strings.add(riverMap.get(fractureSurface.getRiverId()));
                } else {
                    strings.add("");
                }
                strings.add(fractureSurface.getName());
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                strings.add("");
                result.add(strings);
            }
        }
        // The filename is prefixed with the current year and month from the server clock, not with
        // a reported month.
        String date = DateUtil.format(new Date(), "yyyy年MM月");
        try (OutputStream out = response.getOutputStream()) {
            //导出到excel
            ExportExcelUtils eeu = new ExportExcelUtils();
            HSSFWorkbook workbook = new HSSFWorkbook();
            eeu.exportExcel(workbook, 0, "sheet0", null, result, out);

            String fileName = date + "河道断面监测结果及评价表" + ".xls";
            // Spaces are removed and the name is URL-encoded as UTF-8, so the Chinese filename
            // survives in the header.
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(fileName.replaceAll(" ", ""), "UTF-8"));
            response.setContentType("application/vnd.ms-excel");
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the export is rethrown as an IOException that wraps the cause.
            throw new IOException(e);
        }
    }

    /**
     * Requires time and reduces it to its month start, so any instant within a month selects that
     * month. The mapper pages the records with optional town, river and cross-section filters, and
     * each record then gets display strings.
     */
    @Override
    public Result getData(Page page, Long time, Long townId, Long riverId, Long surfaceId) {
        if (null == time) {
            return Result.fail("时间选择不能为空");
        }
        //把时间变为月
        time = TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH);
        log.info("time:" + time);
        IPage<SurfaceDataDTO> surfaceDataDTOIPage = fractureSurfaceDataMapper.getData(page, time, townId, riverId,
                surfaceId);
        if (null != surfaceDataDTOIPage) {
            List<SurfaceDataDTO> surfaceDataDTOS = surfaceDataDTOIPage.getRecords();
            if (null != surfaceDataDTOS && surfaceDataDTOS.size() > 0) {
                surfaceDataDTOS.forEach(a -> {
                    // Transparency is shown as value/status. Each decide id is turned into its
                    // standard text. String.valueOf gives the text null for a null id, which is
                    // not blank, so the lookup is attempted for every record.
                    a.setTransparencyStr(a.getTransparency() + "/" + a.getTransparencyStatus());
                    a.setRjyDecideStr(StrUtil.isNotBlank(String.valueOf(a.getRjyDecide())) ? StandardEnum
                            .getStandardValue(a.getRjyDecide()) : "");
                    a.setNh3DecideStr(StrUtil.isNotBlank(String.valueOf(a.getNh3Decide())) ? StandardEnum
                            .getStandardValue(a.getNh3Decide()) : "");
                    a.setPermanganateDecideStr(StrUtil.isNotBlank(String.valueOf(a.getPermanganateDecide())) ?
                            StandardEnum.getStandardValue(a.getPermanganateDecide()) : "");
                    a.setZlDecideStr(StrUtil.isNotBlank(String.valueOf(a.getZlDecide())) ? StandardEnum
                            .getStandardValue(a.getZlDecide()) : "");
                    a.setSynthesizeDecideStr(StrUtil.isNotBlank(String.valueOf(a.getSynthesizeDecide())) ? StandardEnum
                            .getStandardValue(a.getSynthesizeDecide()) : "");
                });
            }
            return Result.success(surfaceDataDTOIPage);
        }
        // A null page from the mapper is reported as no data, while an empty page is still a
        // success.
        return Result.fail("没有数据");
    }

    /**
     * Applies the same display decoration as getData over a time range for one cross-section,
     * without paging or month normalization. The mapper's list is returned unchanged, including
     * when it is null or empty.
     */
    @Override
    public List<SurfaceDataDTO> getSurfaceData(Long startTime, Long endTime, Long surfaceId) {
        List<SurfaceDataDTO> surfaceDataDTOS = fractureSurfaceDataMapper.getSurfaceData(startTime, endTime, surfaceId);
        if (!CollectionUtils.isEmpty(surfaceDataDTOS)) {
            surfaceDataDTOS.forEach(a -> {
                a.setTransparencyStr(a.getTransparency() + "/" + a.getTransparencyStatus());
                a.setRjyDecideStr(StrUtil.isNotBlank(String.valueOf(a.getRjyDecide())) ? StandardEnum
                        .getStandardValue(a.getRjyDecide()) : "");
                a.setNh3DecideStr(StrUtil.isNotBlank(String.valueOf(a.getNh3Decide())) ? StandardEnum
                        .getStandardValue(a.getNh3Decide()) : "");
                a.setPermanganateDecideStr(StrUtil.isNotBlank(String.valueOf(a.getPermanganateDecide())) ?
                        StandardEnum.getStandardValue(a.getPermanganateDecide()) : "");
                a.setZlDecideStr(StrUtil.isNotBlank(String.valueOf(a.getZlDecide())) ? StandardEnum
                        .getStandardValue(a.getZlDecide()) : "");
                a.setSynthesizeDecideStr(StrUtil.isNotBlank(String.valueOf(a.getSynthesizeDecide())) ? StandardEnum
                        .getStandardValue(a.getSynthesizeDecide()) : "");
            });
        }
        return surfaceDataDTOS;
    }

    /**
     * Edits are allowed only when the record's month key equals the start of the current month by
     * the system clock. Every grade is recomputed from the submitted values rather than taken from
     * the request.
     */
    @Override
    public Result updateData(FractureSurfaceData data) {
        if (null != data) {
            Long time = data.getMonitorTimeLong();
            Long thisTime = TimeUtils.getStartTime(System.currentTimeMillis(), TimeUtils.TimeEnum.MONTH);
            if (!thisTime.equals(time)) {
                return Result.fail("不能修改非当月数据");
            }
            Long rjy = helper.getFactorStandard(data.getRjy(), FactorEnum.RJY.getType());
            data.setRjyDecide(rjy);
            Long nh3 = helper.getFactorStandard(data.getNh3(), FactorEnum.ND.getType());
            data.setNh3Decide(nh3);
            Long per = helper.getFactorStandard(data.getPermanganate(), FactorEnum.PER.getType());
            data.setPermanganateDecide(per);
            Long zl = helper.getFactorStandard(data.getZl(), FactorEnum.ZL.getType());
            data.setZlDecide(zl);
            List<Long> zh = Arrays.asList(rjy, nh3, per, zl);
            // Sorting in reverse order and taking the first element gives the largest id, the same
            // worst-grade rule that importa applies.
            Long syn = zh.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList()).get(0);
            data.setSynthesizeDecide(syn);
            // The change code is recomputed only when the request carries a previous grade.
            // Otherwise the submitted change value is kept.
            if (null != data.getPreSynthesizeDecide()) {
                if (syn > data.getPreSynthesizeDecide()) {
                    data.setChange(1);
                } else if (syn < data.getPreSynthesizeDecide()) {
                    data.setChange(2);
                } else {
                    data.setChange(3);
                }
            }
            data.setFeaturePollution(helper.getFeaturePollution(data));
            // redByte is reset to five zeros, marking no disagreement, because no sheet judgements
            // are compared on an edit.
            data.setRedByte("00000");
            // saveOrUpdate updates when the record carries its id and inserts otherwise.
            fractureSurfaceDataService.saveOrUpdate(data);
            return Result.success("修改成功");
        } else {
            return Result.fail("数据为空");
        }
    }
}
