/*
 * Manages urban management station records and their photos, and pushes point geometry to a map
 * layer. page and detail copy each stored station into a DTO, then attach photo metadata through
 * getPicList. getPicList reads the station's file-link rows and resolves them through the remote
 * file-record client. save checks the station code, writes the station row, then rebuilds its link
 * rows from the DTO's file ids. The Excel template export and importData form a round trip:
 * imported rows are matched to stored stations by code and inserted or updated in one batch.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.easypoi.ExcelExportUtil;
import com.valdanix.xihu.basicinfo.dao.entity.UrbManStaFile;
import com.valdanix.xihu.basicinfo.dao.entity.UrbanManageStation;
import com.valdanix.xihu.basicinfo.dao.mapper.UrbanManageStationMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.UrbanManageStation.UrbanManageStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationImportDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.UrbManStaFileService;
import com.valdanix.xihu.basicinfo.service.UrbanManageStationService;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.Transactional;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Besides the inherited mapper, it depends on the file-link service for photo rows, the
 * file-record client for photo metadata, and GeoHelper for map edits.
 */
@Service
public class UrbanManageStationServiceImpl extends ServiceImpl<UrbanManageStationMapper, UrbanManageStation> implements UrbanManageStationService {

    private static final Logger log = LoggerFactory.getLogger(UrbanManageStationServiceImpl.class);

    /**
     * Used only by updateGeoInfo to send edits to the map service.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private UrbanManageStationMapper urbanManageStationMapper;
    @Resource
    private UrbManStaFileService urbManStaFileService;

    /**
     * Remote file service that turns stored file ids into names, sizes and download locations.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public Page<UrbanManageStationDTO> page(UrbanManageStationRequestDTO req) {
        // The result page is prepared first, so a null mapper result still returns an empty record
        // list rather than null.
        Page<UrbanManageStationDTO> dtoPage = new Page<>();
        List<UrbanManageStationDTO> dtos = new ArrayList<>();
        dtoPage.setRecords(dtos);
        Page<UrbanManageStation> page = new Page<>(req.getCurrent(), req.getSize());
        // Filtering by the request's fields happens inside the mapper's custom page query; this
        // method only maps the returned rows.
        Page<UrbanManageStation> pageResult = baseMapper.page(page, req);
        if (pageResult == null) {
            return dtoPage;
        }
        dtoPage.setTotal(pageResult.getTotal());
        dtoPage.setCurrent(pageResult.getCurrent());
        dtoPage.setSize(pageResult.getSize());
        if (!CollectionUtils.isEmpty(pageResult.getRecords())) {
            // Each record costs one link-table query plus one remote file lookup through
            // getPicList.
            pageResult.getRecords().forEach(l -> {
                UrbanManageStationDTO urbanManageStationDTO = new UrbanManageStationDTO();
                BeanUtils.copyProperties(l, urbanManageStationDTO);
                urbanManageStationDTO.setPicDetails(getPicList(l.getObjectid()));
                dtos.add(urbanManageStationDTO);
            });
        }
        return dtoPage;
    }

    @Override
    public List<UrbanManageStationDTO> lists() {
        ArrayList<UrbanManageStationDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<UrbanManageStation> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.orderByDesc(UrbanManageStation::getCreateTime);
        List<UrbanManageStation> urbanManageStations = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(urbanManageStations)) {
            urbanManageStations.forEach(l -> {
                UrbanManageStationDTO urbanManageStationDTO = new UrbanManageStationDTO();
                BeanUtils.copyProperties(l, urbanManageStationDTO);
                dtos.add(urbanManageStationDTO);
            });
        }
        return dtos;
    }

    @Override
    public UrbanManageStationDTO detail(Long id) {
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        UrbanManageStation urbanManageStation = baseMapper.selectById(id);
        if (urbanManageStation == null) {
            throw new UnifiedException("数据不存在");
        }
        UrbanManageStationDTO urbanManageStationDTO = new UrbanManageStationDTO();
        BeanUtils.copyProperties(urbanManageStation, urbanManageStationDTO);
        urbanManageStationDTO.setPicDetails(getPicList(id));
        return urbanManageStationDTO;
    }

    @Override
    @Transactional
    public UrbanManageStationDTO save(UrbanManageStationDTO urbanManageStationDTO) {
        // 编号
        if (urbanManageStationDTO.getCode() == null) {
            throw new UnifiedException("请输入编号");
        }
        UrbanManageStation urbanManageStation = new UrbanManageStation();
        BeanUtils.copyProperties(urbanManageStationDTO, urbanManageStation);
        // 判断code是否存在
        this.validateCode(urbanManageStationDTO);

        // A null objectid means create; the generated id is copied back so the returned DTO and
        // the link rows can use it.
        if (urbanManageStationDTO.getObjectid() == null) {
            baseMapper.insert(urbanManageStation);
            urbanManageStationDTO.setObjectid(urbanManageStation.getObjectid());
        } else {
            baseMapper.updateById(urbanManageStation);
        }
        List<UrbManStaFile> files = new ArrayList<>();

        // 删除所有图片
        urbManStaFileService.remove(new LambdaQueryWrapper<UrbManStaFile>().eq(UrbManStaFile::getUrbManStaId, urbanManageStation.getObjectid()));
        // 保存图片
        if (!CollectionUtils.isEmpty(urbanManageStationDTO.getPics())) {
            urbanManageStationDTO.getPics().forEach(fileId -> {
                UrbManStaFile file = new UrbManStaFile();
                // 文件类型
                file.setType(1);
                file.setFileId(fileId);
                file.setUrbManStaId(urbanManageStation.getObjectid());
                files.add(file);
            });
            urbManStaFileService.saveBatch(files);
        }
        return urbanManageStationDTO;
    }

    /**
     * On create, any existing row with the code rejects it. On update, only a row with the same
     * code and a different objectid rejects it. Example: editing station 5 and keeping code A
     * finds station 5 itself and passes. If station 7 already holds code A, the edit throws.
     */
    private void validateCode(UrbanManageStationDTO urbanManageStationDTO) {
        if (urbanManageStationDTO.getObjectid() == null) {
            // 判断code是否重复
            Integer integer = urbanManageStationMapper.selectCount(
                    new LambdaQueryWrapper<UrbanManageStation>().eq(UrbanManageStation::getCode, urbanManageStationDTO.getCode()));
            if (integer > 0) {
                throw new UnifiedException("编号重复");
            }
        } else {
            UrbanManageStation urbanManageStation = urbanManageStationMapper.selectOne(
                    new LambdaQueryWrapper<UrbanManageStation>().eq(UrbanManageStation::getCode, urbanManageStationDTO.getCode()));
            if (urbanManageStation != null && !urbanManageStation.getObjectid().equals(urbanManageStationDTO.getObjectid())) {
                throw new UnifiedException("编号重复");
            }
        }
    }

    @Override
    public Boolean deleteOne(Long id) {
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        int i = baseMapper.deleteById(id);
        return i > 0;
    }

    @Override
    public Boolean deleteBatches(List<Long> deletes) {
        if (CollectionUtils.isEmpty(deletes)) {
            throw new UnifiedException("请选择删除选项");
        }
        int i = baseMapper.deleteBatchIds(deletes);
        return i > 0;
    }

    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geo, Map<String, Object> attributes) {
        if (geo != null) {
            SinPointSpatial pointSpatial = new SinPointSpatial();
            if (geo.getGeometry() != null) {
                pointSpatial.setY(geo.getGeometry().getY());
                pointSpatial.setX(geo.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());

                pointSpatial.setSpatialReference(spatialReference);
            }
            // Writes OBJECTID into the caller's map, so attributes must be non-null and any
            // existing OBJECTID value is overwritten.
            attributes.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // The edit batch targets the layer index held by the URBAN_MANAGE_STATION enum
            // constant.
            geoEdit.setId(ArcgisLayerIndexEnum.URBAN_MANAGE_STATION.getIndex().longValue());
            geoEdits[0] = geoEdit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            pointSpatial.setSpatialReference(pointSpatial.getSpatialReference());
            feature.setGeometry(pointSpatial);
            feature.setAttributes(attributes);
            features[0] = feature;
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    public void exportTemplate(HttpServletResponse response) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        ExportParams exportParams = new ExportParams();
        // 设置sheet得名称
        exportParams.setTitle("城管驿站");
        exportParams.setSheetName("城管驿站");
        // title的参数为ExportParams类型
        map.put("title", exportParams);
        // 设置sheet中要填充得对象
        map.put("entity", UrbanManageStationImportDTO.class);
        // 数据集合
        map.put("data", new ArrayList<>());
        // One map in the list, holding the title, entity and data keys, is handed to
        // ExcelExportUtil.
        dataList.add(map);
        Workbook workbook = ExcelExportUtil.exportExcel(dataList, ExcelType.HSSF);
        try {
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            // The file name is URL-encoded as UTF-8 so the Chinese name survives in the header.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("城管驿站导出模板".replaceAll(" ", ""), "UTF-8") + ".xls");
            response.setCharacterEncoding("UTF-8");
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            // A write failure is logged with its stack trace and surfaced as a UnifiedException.
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败～");
        }
    }

    @Override
    public Boolean importData(List<UrbanManageStationImportDTO> dtos, List<String> secondTitle) {
        if (CollectionUtils.isEmpty(dtos)) {
            throw new UnifiedException("导入数据不能为空");
        }
        // All stations are loaded into a code map. If two stored stations share a code,
        // Collectors.toMap throws IllegalStateException.
        List<UrbanManageStation> urbanManageStations = urbanManageStationMapper.selectList(null);
        Map<String, UrbanManageStation> codeMap = null;
        if (!CollectionUtils.isEmpty(urbanManageStations)) {
            codeMap = urbanManageStations.stream().filter(f -> f.getCode() != null).collect(Collectors.toMap(UrbanManageStation::getCode, Function.identity()));
        }
        List<UrbanManageStation> inserts = new ArrayList<>();
        Set<String> newCodes = new HashSet<>();
        for (UrbanManageStationImportDTO d : dtos) {
            UrbanManageStation urbanManageStation = new UrbanManageStation();
            BeanUtils.copyProperties(d, urbanManageStation);
            // Example: the table holds code A as id 3, and the file has rows A, B, B. Row A takes
            // id 3 and becomes an update, and the first B is recorded as new. The second B fails
            // the set add and throws. Repeated codes that already exist in the table are not
            // checked, so two A rows would both update id 3.
            if (codeMap != null && codeMap.containsKey(d.getCode())) {
                urbanManageStation.setObjectid(codeMap.get(d.getCode()).getObjectid());
            } else if (d.getCode() != null && !newCodes.add(d.getCode())) {
                throw new UnifiedException("编号重复");
            }

            LocalDateTime time = null;
            DateTimeFormatter.ofPattern("yyyy-MM-dd");
            if (d.getCompletionYear() != null) {
                // completionYear must look like java.util.Date.toString output with English day
                // and month names. Any other text throws DateTimeParseException, and the zone is
                // dropped after parsing.
                time = ZonedDateTime.parse(d.getCompletionYear(), DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)).toLocalDateTime();
            }
            urbanManageStation.setCompletionYear(time);
            inserts.add(urbanManageStation);
        }
        // Rows carrying an objectid are updated and the rest are inserted.
        return saveOrUpdateBatch(inserts);
    }

    /**
     * Returns an empty list when the station has no link rows, when the remote call fails, or when
     * it returns no records.
     */
    private List<CommonFileDTO> getPicList(Long urbManStaId) {
        List<CommonFileDTO> commonFileDTOS = new ArrayList<>();
        List<UrbManStaFile> files = urbManStaFileService.list(new LambdaQueryWrapper<UrbManStaFile>().eq(UrbManStaFile::getUrbManStaId, urbManStaId));
        if (CollectionUtils.isEmpty(files)) {
            return commonFileDTOS;
        }
        // Link rows with a null file id are skipped before the remote lookup.
        Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(files.stream().filter(f -> f.getFileId() != null).map(l ->
                l.getFileId()).collect(Collectors.toList()));
        if (!Result.isSuccess(fileResult) || CollectionUtils.isEmpty(fileResult.getRet())) {
            return commonFileDTOS;
        }
        fileResult.getRet().forEach(fileRecord -> {
            CommonFileDTO commonFileDTO = new CommonFileDTO();
            commonFileDTO.setFileId(fileRecord.getId());
            commonFileDTO.setFileName(fileRecord.getFileName());
            commonFileDTO.setFileSize(fileRecord.getFileSize());
            // The picture URL is the file service's master URL concatenated directly with the
            // file's fid.
            commonFileDTO.setPicurl(fileRecord.getSeaWeedfsMasterUrl() + fileRecord.getFid());
            commonFileDTO.setSuffix(fileRecord.getSuffix());
            commonFileDTOS.add(commonFileDTO);
        });
        return commonFileDTOS;
    }
}
