/*
 * Exposes cofferdam records over HTTP, passing most requests to CofferdamService and wrapping what
 * it returns in Result.success. Saving also stores a geographic point when the request carries
 * both latitude and longitude, using the record id the service returns. Export first fetches a
 * situation summary. It then either fills a Word template from that summary (type 1), or builds an
 * Excel sheet whose rows are numbered and given a local picture path. Picture files copied or
 * downloaded for the sheet are collected in one list and deleted once the workbook is written or
 * building it fails.
 */
package com.valdanix.xihu.epms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamExportRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamListRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamNumStatisticRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPageRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamSaveRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamExportDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamListDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamNumStatisticDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPageDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamStiStatisticDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.ExcelHelper;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.helper.FileUtils;
import com.valdanix.xihu.epms.service.CofferdamService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cofferdam")
@Api(tags = "围堰")
public class CofferdamController {
    /**
     * Used only by export to record failures before they are turned into UnifiedException.
     */
    private static final Logger log = LoggerFactory.getLogger(CofferdamController.class);
    /**
     * Injected service that every endpoint here delegates to.
     */
    @Resource
    private CofferdamService cofferdamService;

    @ApiOperation(value = "保存")
    @PostMapping("save")
    public Result<Long> save(@RequestBody @Valid CofferdamSaveRequest req) {
        // The returned id is what the geometry below is attached to; the point is written only
        // when this id is above zero and both coordinates are non-empty.
        Long cofferdamId = cofferdamService.save(req);

        //处理地理信息
        if (cofferdamId > 0 && !StringUtils.isEmpty(req.getLatitude()) && !StringUtils.isEmpty(req.getLongitude())) {
            GeoModel<GeoSinPoint> geoModel = new GeoModel();
            GeoSinPoint point = new GeoSinPoint();
            // Coordinates arrive as strings and go through BigDecimal, so a non-numeric value
            // throws here after the service save has run. X takes the longitude and Y the
            // latitude, e.g. longitude "120.1", latitude "30.2" gives X=120.1, Y=30.2.
            point.setX(new BigDecimal(req.getLongitude()).doubleValue());
            point.setY(new BigDecimal(req.getLatitude()).doubleValue());
            // 4326 is the WGS 84 spatial reference id, so the point is kept in plain
            // longitude/latitude degrees.
            point.setWkid(4326);
            // The cofferdam id becomes the geometry's object id, which links the point to the
            // saved record in updateGeo.
            geoModel.setObjectId(cofferdamId);
            geoModel.setGeometry(point);
            cofferdamService.updateGeo(geoModel, new HashMap<>());
        }

        return Result.success(cofferdamId);
    }

    @ApiOperation(value = "详情")
    @GetMapping("detail")
    public Result<CofferdamDTO> detail(Long id) {
        return Result.success(cofferdamService.detail(id));
    }

    @ApiOperation(value = "删除")
    @GetMapping("delete/{id}")
    public Result<Boolean> delete(@PathVariable("id") Long id) {
        return Result.success(cofferdamService.delete(id));
    }

    /**
     * Demolition is a separate service call from delete, though both are keyed by the path id and
     * both return the service's boolean.
     */
    @ApiOperation(value = "拆除")
    @GetMapping("demolition/{id}")
    public Result<Boolean> demolition(@PathVariable("id") Long id) {
        return Result.success(cofferdamService.demolition(id));
    }

    @GetMapping("page")
    @ApiOperation(value = "分页")
    public Result<Page<CofferdamPageDTO>> page(@Valid CofferdamPageRequest req) {
        return Result.success(cofferdamService.page(req));
    }

    /**
     * The path keeps the spelling "exsitList" while the service method is existList, so clients
     * must use the path as written.
     */
    @GetMapping("exsitList")
    @ApiOperation(value = "现存列表接口")
    public Result<List<CofferdamListDTO>> exsitList(@Valid CofferdamListRequest req) {
        return Result.success(cofferdamService.existList(req));
    }

    @ApiOperation(value = "数量统计")
    @GetMapping("numStatistic")
    public Result<CofferdamNumStatisticDTO> numStatistic(@Valid CofferdamNumStatisticRequest req) {
        return Result.success(cofferdamService.numStatistic(req));
    }

    /**
     * Shares the request and row types with page; only the service method (history) differs.
     */
    @GetMapping("historyPage")
    @ApiOperation(value = "历史记录列表")
    public Result<Page<CofferdamPageDTO>> historyList(@Valid CofferdamPageRequest req) {
        return Result.success(cofferdamService.history(req));
    }

    @ApiOperation(value = "导出")
    @GetMapping("export")
    public void export(@Valid CofferdamExportRequest req, HttpServletResponse response) {
        // Checked before anything else, so a missing type fails before the statistics query runs.
        if (req.getType() == null) {
            throw new UnifiedException("导出类型不能为空～");
        }

        // The summary serves both branches: it is the Word body for type 1 and supplies the Excel
        // title otherwise.
        CofferdamStiStatisticDTO stiStatisticDTO = cofferdamService.situationStatistic(req);

        // Only type 1 renders Word; every other non-null value takes the Excel branch.
        if (req.getType().equals(1)) {
            try {
                // The template map carries the summary under "data" and an empty "picList"; the
                // remaining arguments name the download and the docx template with its XML parts.
                Map<String, Object> m = new HashMap<>();
                m.put("data", stiStatisticDTO);
                m.put("picList", new ArrayList<>());
                WordDocxUtils.downloadWord(response, m, "河道围堰情况", "cofferdam_situation.docx", "cofferdam_situation_document.xml.rels", "cofferdam_situation_document.xml", "[Content_Types]_cofferdam_situation.xml");
            } catch (Exception e) {
                throw new UnifiedException("生成word失败～");
            }
        } else {

            List<CofferdamExportDTO> exportDTOS = cofferdamService.export(req);

            // An empty result stops the export before any temporary file is created.
            if (CollectionUtils.isEmpty(exportDTOS)) {
                throw new UnifiedException("没有相关的数据记录");
            }

            List<File> files = new ArrayList<>();
            try {
                // The placeholder image is copied from the classpath into a file whose name is the
                // current epoch milliseconds followed by "no.jpeg".
                InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("pic/no.jpeg");
                File noFile = FileUtils.writeToFile(inputStream, new Date().getTime() + "no.jpeg");
                // The placeholder is added to files so that it is deleted together with the
                // downloaded pictures.
                files.add(noFile);
                inputStream.close();
                // A lambda cannot change a local int, so AtomicInteger numbers the rows 1, 2, 3, …
                // in list order.
                AtomicInteger index = new AtomicInteger(0);
                //处理文件
                exportDTOS.forEach(t -> {
                    t.setIndex(index.addAndGet(1));
                    if (t.getPic() != null && !StringUtils.isEmpty(t.getPic().getFullUrl())) {
                        // The test runs on the lowercased full URL, e.g. ".../a.PNG" matches png
                        // and is downloaded, while ".../b.pdf" falls back to the placeholder.
                        String suffix = t.getPic().getFullUrl().toLowerCase();
                        if (suffix.endsWith("jpg") || suffix.endsWith("jpeg") ||
                                suffix.endsWith("png") || suffix.endsWith("bmp") || suffix.endsWith("gif")) {
                            // Each download is added to files straight away, so the catch below
                            // can remove it if a later row fails.
                            File file = FileUtils.downloadUrlToFile(t.getPic().getFullUrl());
                            t.setPicPath(file.getPath());
                            files.add(file);
                        } else {
                            t.setPicPath(noFile.getPath());
                        }
                    } else {
                        t.setPicPath(noFile.getPath());
                    }
                });
            } catch (Exception e) {
                // On any failure, every file collected so far is removed before the generic error
                // is thrown.
                log.error(e.getMessage(), e);
                deleteFiles(files);
                throw new UnifiedException("创建文件失败～");
            }

            // E.g. existing 12, new 3, demolished 1 gives "西湖区河道围堰情况（<date>，现存12座，其中，新增3座，拆除1座）".
            String title = "西湖区河道围堰情况（" + stiStatisticDTO.getDate() + "，现存" + stiStatisticDTO.getExisting() + "座，其中，新增" + stiStatisticDTO.getNewBuilding() + "座，拆除" + stiStatisticDTO.getDemolition() + "座）";

            ExportParams exportParams = new ExportParams(title, "河道围堰情况");
            try {
                // The rows refer to the local files through picPath, so the files are removed only
                // after this call returns or throws.
                ExcelHelper.exportExcel(response, CofferdamExportDTO.class, exportDTOS, exportParams);
            } catch (IOException e) {
                log.error(e.getMessage(), e);
                throw new UnifiedException("围堰信息导出失败");
            } finally {
                // Runs on both success and IOException, so the temporary pictures are removed
                // either way.
                deleteFiles(files);
            }

            //删除图片
            try {
                // Each file is checked with exists(), so files already removed by the finally
                // block are passed over.
                if (!CollectionUtils.isEmpty(files)) {
                    files.forEach(t -> {
                        if (t.exists()) {
                            t.delete();
                        }
                    });
                }
            } catch (Exception e) {
                throw new UnifiedException("删除文件失败～");
            }
        }
    }

    /**
     * Removes each listed file that still exists; the boolean from delete() is ignored, so a file
     * that cannot be removed stays without any error.
     */
    private void deleteFiles(List<File> files) {
        files.forEach(t -> {
            if (t.exists()) {
                t.delete();
            }
        });
    }
}
