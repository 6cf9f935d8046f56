/*
 * Serves ponding points: queries, single create, update, batch create with dispatch orders, Excel
 * template export and import, geo-layer edits, chart data and counters. Read methods take DTOs
 * from PondingPointMapper and then fill them in from other tables and services: organisation
 * names, status labels, picture and video records fetched through the file Feign client, and
 * reply-derived flags. Write methods read the caller from the token through StaffHelper. From the
 * caller's role or organisation type they derive the point's type, and from the linked defense
 * task they derive the status. Picture attachments live in separate PondingPointFile rows keyed by
 * the point's objectid, so they are written after the point row has its id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.converter.FileRecordDtoConverter;
import com.valdanix.xihu.basicinfo.dao.entity.DefenseTask;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointFile;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRel;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRep;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.mapper.DefenseTaskMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PolderMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRelMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRepMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.VideoMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointAddDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointExportDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointUpdateDTO;
import com.valdanix.xihu.basicinfo.dto.request.manhole.ManHoleLineChartReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointImportDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.basicinfo.dto.response.DataInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointVideoListDTO;
import com.valdanix.xihu.basicinfo.dto.response.VideoFileDTO;
import com.valdanix.xihu.basicinfo.dto.response.manhole.ManHoleLineChartResDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.FileTypeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.enums.PondingPointRelTypeEnum;
import com.valdanix.xihu.basicinfo.enums.PondingPointTypeEnum;
import com.valdanix.xihu.basicinfo.enums.PondingStatusConfig;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonFeatureData;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.PolderService;
import com.valdanix.xihu.basicinfo.service.PondingOrderService;
import com.valdanix.xihu.basicinfo.service.PondingPointFileService;
import com.valdanix.xihu.basicinfo.service.PondingPointRelService;
import com.valdanix.xihu.basicinfo.service.PondingPointService;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChart;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.rpc.WaterLevelDataApi;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service built on MyBatis-Plus ServiceImpl, so baseMapper is the PondingPointMapper. The
 * inherited CRUD methods are available alongside the custom ones below.
 */
@Service
public class PondingPointServiceImpl extends ServiceImpl<PondingPointMapper, PondingPoint> implements PondingPointService {
    private static final Logger log = LoggerFactory.getLogger(PondingPointServiceImpl.class);

    @Resource
    private PondingPointMapper pondingPointMapper;
    /**
     * Batch insert and batch update in saveBatches go through this injected service bean rather
     * than the inherited methods on this instance.
     */
    @Resource
    private PondingPointService pondingPointService;
    /**
     * Talks to the map layers. It is used for the single-feature update in updateGeoInfo and for
     * the polygon lookups in importData.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Resolves stored fileIds into full file records for the picture and video helpers. It takes a
     * list of ids per call.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    @Resource
    private DefenseTaskMapper defenseTaskMapper;
    @Resource
    private OrgMapper orgMapper;
    /**
     * Used only for saveBatch of picture rows. Selects and deletes on the same table go through
     * pondingPointFileMapper.
     */
    @Resource
    private PondingPointFileService pondingPointFileService;
    @Resource
    private PondingPointFileMapper pondingPointFileMapper;
    @Resource
    private PondingOrderService pondingOrderService;
    /**
     * Remote source of water-level series for listLineChart. Its result carries a code that is
     * checked before the data is used.
     */
    @Resource
    private WaterLevelDataApi waterLevelDataApi;
    @Resource
    private ManHoleService manHoleService;
    @Resource
    private PondingPointRelService pondingPointRelService;
    @Resource
    private PondingPointRelMapper pondingPointRelMapper;
    @Resource
    private PolderMapper polderMapper;
    @Resource
    private PolderService polderService;
    @Resource
    private PondingPointRepMapper pondingPointRepMapper;
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private StationMapper stationMapper;
    @Resource
    private DivisionMapper divisionMapper;
    @Resource
    private VideoMapper videoMapper;

    /**
     * Paged query with current and size taken from the request. Each returned record then gets its
     * source organisation name, status label, pictures, videos and an isRep flag. isRep is 1 when
     * at least one PondingPointRep row exists for that point, found through one query over all ids
     * on the page.
     */
    @Override
    public Page<PondingPointDTO> page(PondingPointSearchReqDTO reqDTO) {
        Page<PondingPointDTO> page=new Page<>();
        page.setCurrent(reqDTO.getCurrent()).setSize(reqDTO.getSize());
        Page<PondingPointDTO> resultPage = pondingPointMapper.page(page, reqDTO);

        // The whole organisation table is loaded and keyed by id, keeping the first entry on
        // duplicate ids. The map stays null when the table is empty, which is why every lookup
        // below checks orgMap for null.
        List<Org> orgs = orgMapper.selectList(null);
        Map<Long, Org> orgMap = null;
        if (!CollectionUtils.isEmpty(orgs)) {
            orgMap = orgs.stream().collect(Collectors.toMap(Org::getId, t -> t, (t1, t2) -> t1));
        }
        // Returning before the reply query means an in() condition is never built from an empty id
        // list.
        if (resultPage == null || CollectionUtils.isEmpty(resultPage.getRecords())) {
            return resultPage;
        }

        List<Long> collect = resultPage.getRecords().stream().map(PondingPointDTO::getObjectid).collect(Collectors.toList());
        // One query fetches replies for every point on the page. Grouping by point id then gives
        // each record its reply list without a query per record. Replies with a null point id are
        // dropped before grouping.
        List<PondingPointRep> pondingPointReps = pondingPointRepMapper.selectList(new LambdaQueryWrapper<PondingPointRep>().in(PondingPointRep::getPondingPointId, collect));
        Map<Long, List<PondingPointRep>> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(pondingPointReps)) {
            map.putAll(pondingPointReps.stream().filter(t -> t.getPondingPointId() != null).collect(Collectors.groupingBy(PondingPointRep::getPondingPointId)));
        }

        for (PondingPointDTO p : resultPage.getRecords()) {
            if (p.getSource() != null && orgMap != null && orgMap.containsKey(p.getSource())) {
                p.setSourceName(orgMap.get(p.getSource()).getName());
            }
            if (p.getStatus() != null) {
                p.setStatusName(getStatusName(p.getStatus()));
            }
            // Each record triggers its own file-row queries and Feign calls, once for pictures
            // (type 1) and once for videos (type 2). If any record has video rows that the file
            // service cannot resolve, the exception from getAppendixInfoVideo fails the whole
            // page.
            p.setPictureFiles(getAppendixInfoPic(p.getObjectid(), 1));
            p.setVideoFiles(getAppendixInfoVideo(p.getObjectid(), 2));

            List<PondingPointRep> pointReps = map.get(p.getObjectid());
            p.setIsRep(!CollectionUtils.isEmpty(pointReps) ? 1 : 0);
        }
        return resultPage;
    }

    /**
     * Maps status codes 1 to 4 to fixed display labels and returns null for any other code. The
     * Integer is unboxed for the comparison, so callers check for null before calling.
     */
    private String getStatusName(Integer status) {
        String statusName = null;
        if (status == 1) {
            statusName = "待提交";
        } else if (status == 2) {
            statusName = "待处置";
        } else if (status == 3) {
            statusName = "处置中";
        } else if (status == 4) {
            statusName = "已处置";
        }
        return statusName;
    }

    /**
     * Unpaged list filtered by optional task, status set, time range and name. A given
     * defenseTaskId must exist or the call fails before querying. The enrichment matches page,
     * except that finished points get disposal details instead of an isRep flag.
     */
    @Override
    public List<PondingPointDTO> listAll(Long defenseTaskId, String status, LocalDateTime startTime, LocalDateTime endTime, String name) {
        if (defenseTaskId != null) {
            DefenseTask defenseTask = defenseTaskMapper.selectById(defenseTaskId);
            if (defenseTask == null) {
                throw new UnifiedException("该防御任务不存在");
            }
        }
        List<Long> statusList = null;
        // status is a comma-separated list of codes, for example "2,3" becomes [2, 3]. Blank or
        // non-numeric elements are not skipped, so Long.valueOf throws on them.
        if (status != null) {
            statusList = Arrays.asList(status.split(",")).stream().map(s -> Long.valueOf(s)).collect(Collectors.toList());
        }

        List<PondingPointDTO> dtos = pondingPointMapper.listAll(defenseTaskId, statusList, startTime, endTime, name);
        List<Org> orgs = orgMapper.selectList(null);
        Map<Long, Org> orgMap = null;
        if (!CollectionUtils.isEmpty(orgs)) {
            orgMap = orgs.stream().collect(Collectors.toMap(Org::getId, t -> t, (t1, t2) -> t1));
        }

        // Reply rows from listEliminated are keyed by point id, keeping the first on duplicates.
        // They are only used to fill disposal staff and time.
        List<PondingPointRepDTO> pondingPointRepDTOS = pondingPointRepMapper.listEliminated();
        Map<Long, PondingPointRepDTO> repDTOMap = null;
        if (!CollectionUtils.isEmpty(pondingPointRepDTOS)) {
            repDTOMap = pondingPointRepDTOS.stream().collect(Collectors.toMap(PondingPointRepDTO::getPondingPointId, t -> t, (t1, t2) -> t1));
        }

        if (!CollectionUtils.isEmpty(dtos)) {
            for (PondingPointDTO p : dtos) {
                if (p.getSource() != null && orgMap != null && orgMap.containsKey(p.getSource())) {
                    p.setSourceName(orgMap.get(p.getSource()).getName());
                }
                if (p.getStatus() != null) {
                    p.setStatusName(getStatusName(p.getStatus()));
                }
                p.setPictureFiles(getAppendixInfoPic(p.getObjectid(), 1));
                p.setVideoFiles(getAppendixInfoVideo(p.getObjectid(), 2));

                // Disposal fields are set only for status 4 points that have an entry in the reply
                // map. Other points leave those fields as the mapper returned them.
                if (p.getStatus() != null && p.getStatus() == 4 &&
                        repDTOMap != null && repDTOMap.get(p.getObjectid()) != null) {
                    PondingPointRepDTO pondingPointRepDTO = repDTOMap.get(p.getObjectid());
                    p.setDisposalId(pondingPointRepDTO.getReplyStaffId());
                    p.setDisposalName(pondingPointRepDTO.getReplyStaffName());
                    p.setDisposalTime(pondingPointRepDTO.getReplyTime());
                }
            }
        }
        return dtos;
    }

    /**
     * Same enrichment as listAll, including disposal details for status 4 points. The rows come
     * from the mapper's listWithDefenseTask for the given time range, and there is no task check
     * or status filter.
     */
    @Override
    public List<PondingPointDTO> listWithDefenseTask(LocalDateTime startTime, LocalDateTime endTime) {
        List<PondingPointDTO> dtos = pondingPointMapper.listWithDefenseTask(startTime, endTime);
        List<Org> orgs = orgMapper.selectList(null);
        Map<Long, Org> orgMap = null;
        if (!CollectionUtils.isEmpty(orgs)) {
            orgMap = orgs.stream().collect(Collectors.toMap(Org::getId, t -> t, (t1, t2) -> t1));
        }

        List<PondingPointRepDTO> pondingPointRepDTOS = pondingPointRepMapper.listEliminated();
        Map<Long, PondingPointRepDTO> repDTOMap = null;
        if (!CollectionUtils.isEmpty(pondingPointRepDTOS)) {
            repDTOMap = pondingPointRepDTOS.stream().collect(Collectors.toMap(PondingPointRepDTO::getPondingPointId, t -> t, (t1, t2) -> t1));
        }

        if (!CollectionUtils.isEmpty(dtos)) {
            for (PondingPointDTO p : dtos) {
                if (p.getSource() != null && orgMap != null && orgMap.containsKey(p.getSource())) {
                    p.setSourceName(orgMap.get(p.getSource()).getName());
                }
                if (p.getStatus() != null) {
                    p.setStatusName(getStatusName(p.getStatus()));
                }
                p.setPictureFiles(getAppendixInfoPic(p.getObjectid(), 1));
                p.setVideoFiles(getAppendixInfoVideo(p.getObjectid(), 2));

                if (p.getStatus() != null && p.getStatus() == 4 &&
                        repDTOMap != null && repDTOMap.get(p.getObjectid()) != null) {
                    PondingPointRepDTO pondingPointRepDTO = repDTOMap.get(p.getObjectid());
                    p.setDisposalId(pondingPointRepDTO.getReplyStaffId());
                    p.setDisposalName(pondingPointRepDTO.getReplyStaffName());
                    p.setDisposalTime(pondingPointRepDTO.getReplyTime());
                }
            }
        }
        return dtos;
    }

    /**
     * Single point by objectid; a null id is rejected. When the mapper finds nothing, null is
     * returned without enrichment. Otherwise the DTO gets the isRep flag, the defense task name,
     * both type names, source name, status label, pictures and videos.
     */
    @Override
    public PondingPointDTO detail(Long objectId) {
        if (objectId == null) {
            throw new UnifiedException("请输入objectId");
        }
        PondingPointDTO detail = pondingPointMapper.detail(objectId);
        List<Org> orgs = orgMapper.selectList(null);
        Map<Long, Org> orgMap = null;
        if (!CollectionUtils.isEmpty(orgs)) {
            orgMap = orgs.stream().collect(Collectors.toMap(Org::getId, t -> t, (t1, t2) -> t1));
        }

        if (detail != null) {
            List<PondingPointRep> pondingPointReps = pondingPointRepMapper.selectList(new LambdaQueryWrapper<PondingPointRep>().eq(PondingPointRep::getPondingPointId, objectId));
            detail.setIsRep(!CollectionUtils.isEmpty(pondingPointReps) ? 1 : 0);

            if (detail.getDefenseTaskId() != null) {
                DefenseTask defenseTask = defenseTaskMapper.selectById(detail.getDefenseTaskId());
                // A missing defense task yields an empty name rather than null, so callers can
                // tell "linked but gone" from "not linked".
                detail.setDefenseTaskName(defenseTask != null ? defenseTask.getName() : "");
            }
            if (detail.getType1() != null) {
                // The second argument selects the type level: 1 for type1 and 2 for type2.
                detail.setTypeName1(PondingPointTypeEnum.getName(detail.getType1(), 1));
            }
            if (detail.getType2() != null) {
                detail.setTypeName2(PondingPointTypeEnum.getName(detail.getType2(), 2));
            }
            if (detail.getSource() != null && orgMap != null && orgMap.containsKey(detail.getSource())) {
                detail.setSourceName(orgMap.get(detail.getSource()).getName());
            }
            if (detail.getStatus() != null) {
                detail.setStatusName(getStatusName(detail.getStatus()));
            }

            detail.setPictureFiles(getAppendixInfoPic(objectId, 1));
            detail.setVideoFiles(getAppendixInfoVideo(objectId, 2));
        }

        return detail;
    }

    /**
     * Loads the point's file rows of the given type and resolves their fileIds with one Feign
     * details call. Each row is then converted in row order. A null point id, no rows, or an empty
     * service response all give an empty list.
     */
    private List<FileDTO> getAppendixInfoPic(Long pondingId, Integer type) {
        List<FileDTO> pics = new ArrayList<>();
        if (pondingId == null) {
            return pics;
        }

        List<PondingPointFile> fileList = pondingPointFileMapper.selectList(
                new LambdaQueryWrapper<PondingPointFile>()
                        .eq(PondingPointFile::getPondingId, pondingId)
                        .eq(PondingPointFile::getType, type));

        if (!CollectionUtils.isEmpty(fileList)) {
            // Rows with a null fileId are left out of the request, but they are still visited in
            // the forEach below.
            Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileList.stream().filter(f -> f.getFileId() != null).map(PondingPointFile::getFileId).collect(Collectors.toList()));
            if (details == null || CollectionUtils.isEmpty(details.getRet())) {
                return pics;
            }

            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(details.getRet())) {
                // Records are keyed by their id. A duplicate id in the response would make toMap
                // throw IllegalStateException.
                fileRecordDtoMap.putAll(details.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
            }

            fileList.forEach(t -> {
                // A row is added only if its type also equals FileTypeEnum.PIC's type. Because the
                // query already filtered by the type argument, the caller's type must match that
                // constant for anything to be returned. A fileId missing from the response passes
                // null to the converter.
                if (t.getType().equals(FileTypeEnum.PIC.getType())) {
                    FileDTO fileDTO = FileRecordDtoConverter.convertToFileDTO(fileRecordDtoMap.get(t.getFileId()));
                    pics.add(fileDTO);
                }
            });
        }
        return pics;
    }

    /**
     * Video version of getAppendixInfoPic with the same query and matching. The difference is that
     * an empty or null response from the file service throws instead of returning an empty list.
     */
    private List<VideoFileDTO> getAppendixInfoVideo(Long pondingId, Integer type) {
        List<VideoFileDTO> videos = new ArrayList<>();
        if (pondingId == null) {
            return videos;
        }

        List<PondingPointFile> fileList = pondingPointFileMapper.selectList(
                new LambdaQueryWrapper<PondingPointFile>()
                        .eq(PondingPointFile::getPondingId, pondingId)
                        .eq(PondingPointFile::getType, type));

        if (!CollectionUtils.isEmpty(fileList)) {
            Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileList.stream().filter(f -> f.getFileId() != null).map(PondingPointFile::getFileId).collect(Collectors.toList()));
            if (details == null || CollectionUtils.isEmpty(details.getRet())) {
                throw new UnifiedException("文件查询失败");
            }

            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(details.getRet())) {
                fileRecordDtoMap.putAll(details.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
            }

            fileList.forEach(t -> {
                // Rows count only when their type equals FileTypeEnum.VIDEO's type, so the type
                // argument must agree with that constant.
                if (t.getType().equals(FileTypeEnum.VIDEO.getType())) {
                    VideoFileDTO videoFileDTO = FileRecordDtoConverter.convertToVideoFileDTO(fileRecordDtoMap.get(t.getFileId()));
                    videos.add(videoFileDTO);
                }
            });
        }
        return videos;
    }

    /**
     * Deletes by id. The ids arrive as strings and are parsed to Long, so a non-numeric entry
     * throws NumberFormatException before anything is deleted. Returns true when at least one row
     * was affected and false when none matched.
     */
    @Override
    public Boolean deleteBatches(String[] objectIds) {
        if (objectIds == null || objectIds.length < 1) {
            throw new UnifiedException("请选择删除项");
        }

        List<Long> ids = Arrays.asList(objectIds).stream().map(o -> Long.valueOf(o)).collect(Collectors.toList());
        int i = pondingPointMapper.deleteBatchIds(ids);
        return i > 0;
    }

    /**
     * Creates one point and its picture rows in one transaction. The description is limited to 70
     * characters. A non-null objectid is rejected, so callers cannot choose or reuse ids.
     */
    @Override
    @Transactional
    public PondingPoint save(PondingPointAddDTO reqDTO, String token) {
        if (reqDTO.getDescription() != null && reqDTO.getDescription().length() > 70) {
            throw new UnifiedException("描述字数超过70个字");
        }
        if (reqDTO.getObjectid() != null) {
            throw new UnifiedException("参数错误");
        }

        // The caller's role codes and organisation type decide the point type below, and the
        // organisation id and staff id become source and createId.
        LoginInDTO staff = StaffHelper.getStaff(token);
        List<String> roleCodeList = staff.getRoleResources().getRoles().stream()
                .map(RoleDTO::getCode).collect(Collectors.toList());
        Integer orgType = staff.getStaffInfo().getOrgType();

        PondingPoint pondingPoint = new PondingPoint();
        BeanUtils.copyProperties(reqDTO, pondingPoint);
        // Linking to a defense task whose status is 2 forces point status 4. defenseTaskStatus
        // records whether any task id was supplied (1) or not (0), even when the id matches no
        // task.
        if (reqDTO.getDefenseTaskId() != null) {
            DefenseTask defenseTask = defenseTaskMapper.selectById(reqDTO.getDefenseTaskId());
            if (defenseTask != null && defenseTask.getStatus() == 2) {
                pondingPoint.setStatus(4);
            }
            pondingPoint.setDefenseTaskStatus(1);
        } else {
            pondingPoint.setDefenseTaskStatus(0);
        }
        pondingPoint.setSource(staff.getStaffInfo().getOrgId());
        pondingPoint.setCreateId(staff.getStaffInfo().getId());
        // The command-center role wins over organisation type. A caller with neither leaves type
        // as copied from the request.
        if (roleCodeList.contains(PondingStatusConfig.COMMAND_CENTER_ROLE_CODE)) {
            pondingPoint.setType(1);
        } else if (orgType.equals(OrgTypeValueEnum.CURING.getValue())) {
            pondingPoint.setType(2);
        }
        // Coordinates come from the request geometry's x and y and are stored as strings, for
        // example x 120.1 becomes "120.1". Without a geometry both fields become empty strings
        // rather than null.
        if (reqDTO.getGeometry() != null && reqDTO.getGeometry().getGeometry() != null) {
            pondingPoint.setLongitude(String.valueOf(reqDTO.getGeometry().getGeometry().getX()));
            pondingPoint.setLatitude(String.valueOf(reqDTO.getGeometry().getGeometry().getY()));
        } else {
            pondingPoint.setLongitude("");
            pondingPoint.setLatitude("");
        }
        // Runs before the insert with a null objectid. Any existing active point with the same
        // name, or any point with the same task number, therefore blocks creation.
        validateName(reqDTO.getObjectid(), reqDTO.getName());
        validateTaskNumber(reqDTO.getObjectid(), reqDTO.getTaskNumber());
        pondingPoint.setIsRep(0);

        // The insert fills the generated objectid into the entity. It is copied back to the
        // request DTO and used as the owner of the file rows.
        pondingPointMapper.insert(pondingPoint);
        reqDTO.setObjectid(pondingPoint.getObjectid());

        List<PondingPointFile> pictureList = new ArrayList<>();
        List<PondingPointFile> videoList = new ArrayList<>();
        List<PondingPointFile> insPointRelList = new ArrayList<>();
        List<PondingPointRel> delPointRelList = new ArrayList<>();

        // If picture rows already exist for the new id, every file row for that id is removed, not
        // only pictures, before the request's pictures are written.
        List<PondingPointFile> fileList = pondingPointFileMapper.selectList(
                new LambdaQueryWrapper<PondingPointFile>()
                        .eq(PondingPointFile::getPondingId, pondingPoint.getObjectid())
                        .eq(PondingPointFile::getType, 1));
        if (!CollectionUtils.isEmpty(fileList)) {
            pondingPointFileMapper.delete(
                    new LambdaQueryWrapper<PondingPointFile>()
                            .eq(PondingPointFile::getPondingId, pondingPoint.getObjectid())
            );
        }

        // Each picture fileId from the request becomes a type 1 row owned by the new point, saved
        // in one batch. An empty or null list writes nothing.
        if (!CollectionUtils.isEmpty(reqDTO.getPictureFiles())) {
            for (String p : reqDTO.getPictureFiles()) {
                PondingPointFile pondingPointFile = new PondingPointFile();
                pondingPointFile.setFileId(p);
                pondingPointFile.setType(1);
                pondingPointFile.setPondingId(pondingPoint.getObjectid());
                pictureList.add(pondingPointFile);
            }
            pondingPointFileService.saveBatch(pictureList);
        }
        return pondingPoint;
    }

    /**
     * Updates a point and replaces its pictures in one transaction. Type and task-derived status
     * follow the same rules as save. Name and task number are not revalidated here.
     */
    @Override
    @Transactional
    public PondingPoint modify(PondingPointUpdateDTO reqDTO, String token) {
        LoginInDTO staff = StaffHelper.getStaff(token);
        List<String> roleCodeList = staff.getRoleResources().getRoles().stream()
                .map(RoleDTO::getCode).collect(Collectors.toList());
        Integer orgType = staff.getStaffInfo().getOrgType();

        PondingPoint pondingPoint = new PondingPoint();
        BeanUtils.copyProperties(reqDTO, pondingPoint);
        if (reqDTO.getDefenseTaskId() != null) {
            DefenseTask defenseTask = defenseTaskMapper.selectById(reqDTO.getDefenseTaskId());
            if (defenseTask != null && defenseTask.getStatus() == 2) {
                pondingPoint.setStatus(4);
            }
            pondingPoint.setDefenseTaskStatus(1);
        } else {
            pondingPoint.setDefenseTaskStatus(0);
        }
        if (roleCodeList.contains(PondingStatusConfig.COMMAND_CENTER_ROLE_CODE)) {
            pondingPoint.setType(1);
        } else if (orgType.equals(OrgTypeValueEnum.CURING.getValue())) {
            pondingPoint.setType(2);
        }

        // Zero affected rows, for example an objectid that matches no point, aborts with an
        // exception. The transaction is then left without picture changes.
        int i = pondingPointMapper.updateById(pondingPoint);
        if (i <= 0) {
            throw new UnifiedException("修改失败");
        }
        reqDTO.setObjectid(pondingPoint.getObjectid());

        List<PondingPointFile> pictureList = new ArrayList<>();
        List<PondingPointFile> videoList = new ArrayList<>();
        List<PondingPointFile> insPointRelList = new ArrayList<>();
        List<PondingPointRel> delPointRelList = new ArrayList<>();

        List<PondingPointFile> fileList = pondingPointFileMapper.selectList(
                new LambdaQueryWrapper<PondingPointFile>()
                        .eq(PondingPointFile::getPondingId, pondingPoint.getObjectid())
                        .eq(PondingPointFile::getType, 1));
        // When at least one picture row exists, every picture row of the point is deleted; video
        // rows are kept. The pictures from the request are then re-added. An empty picture list
        // therefore clears existing pictures.
        if (!CollectionUtils.isEmpty(fileList)) {
            pondingPointFileMapper.delete(
                    new LambdaQueryWrapper<PondingPointFile>()
                            .eq(PondingPointFile::getPondingId, pondingPoint.getObjectid())
                            .eq(PondingPointFile::getType, 1)
            );
        }

        if (!CollectionUtils.isEmpty(reqDTO.getPictureFiles())) {
            for (String p : reqDTO.getPictureFiles()) {
                PondingPointFile pondingPointFile = new PondingPointFile();
                pondingPointFile.setFileId(p);
                pondingPointFile.setType(1);
                pondingPointFile.setPondingId(pondingPoint.getObjectid());
                pictureList.add(pondingPointFile);
            }
            pondingPointFileService.saveBatch(pictureList);
        }
        return pondingPoint;
    }

    /**
     * Rejects a null name and then looks for a point with the same name in status 1, 2 or 3, so
     * status 4 points do not block reuse. For example, if "A" is held by id 7 in status 2, a new
     * point or id 8 is rejected while id 7 itself passes.
     */
    private void validateName(Long objectid, String name) {
        if (name == null) {
            throw new UnifiedException("名称不能为空");
        }

        if (objectid == null) {
            PondingPoint pondingPoint = pondingPointMapper.selectOne(
                    new LambdaQueryWrapper<PondingPoint>()
                            .eq(PondingPoint::getName, name)
                            .in(PondingPoint::getStatus, 1, 2, 3));
            if (pondingPoint != null) {
                throw new UnifiedException("名称已存在");
            }
        } else {
            PondingPoint pondingPoint = pondingPointMapper.selectOne(
                    new LambdaQueryWrapper<PondingPoint>()
                            .eq(PondingPoint::getName, name)
                            .in(PondingPoint::getStatus, 1, 2, 3));
            if (pondingPoint != null && !pondingPoint.getObjectid().equals(objectid)) {
                throw new UnifiedException("名称已存在");
            }
        }
    }

    /**
     * Task numbers must be unique across all points regardless of status. The one exception is a
     * match on the same objectid, which is allowed so a point can keep its own number.
     */
    private void validateTaskNumber(Long objectid, String taskNumber) {
        if (taskNumber == null) {
            throw new UnifiedException("任务号不能为空");
        }

        if (objectid == null) {
            PondingPoint pondingPoint = pondingPointMapper.selectOne(
                    new LambdaQueryWrapper<PondingPoint>()
                            .eq(PondingPoint::getTaskNumber, taskNumber));
            if (pondingPoint != null) {
                throw new UnifiedException("任务号已存在");
            }
        } else {
            PondingPoint pondingPoint = pondingPointMapper.selectOne(
                    new LambdaQueryWrapper<PondingPoint>()
                            .eq(PondingPoint::getTaskNumber, taskNumber));
            if (pondingPoint != null && !pondingPoint.getObjectid().equals(objectid)) {
                throw new UnifiedException("任务号已存在");
            }
        }
    }

    /**
     * Options for the type picker come straight from PondingPointTypeEnum for the requested level.
     */
    @Override
    public List<Map<String, Object>> typeList(Integer type) {
        return PondingPointTypeEnum.typeList(type);
    }

    /**
     * Three counts of points in status 2 or 3. The first counts points on the active task (status
     * 1, not discarded), taking the first such task in query order. The second counts points with
     * no task, and the third counts all such points. Each count loads the rows and uses the list
     * size.
     */
    @Override
    public PondingPointCountDTO countNum() {
        PondingPointCountDTO pondingPointCountDTO = new PondingPointCountDTO();
        List<DefenseTask> currentTasks = defenseTaskMapper.selectList(
                new LambdaQueryWrapper<DefenseTask>()
                        .eq(DefenseTask::getStatus, 1)
                        .eq(DefenseTask::getIsDiscard, 0)
        );

        if (!CollectionUtils.isEmpty(currentTasks)) {
            DefenseTask defenseTask = currentTasks.get(0);
            List<PondingPoint> pondingPoints = pondingPointMapper.selectList(
                    new LambdaQueryWrapper<PondingPoint>()
                            .eq(PondingPoint::getDefenseTaskId, defenseTask.getId())
                            .in(PondingPoint::getStatus, Arrays.asList(2, 3))
            );
            pondingPointCountDTO.setNowDefenseTaskNum(pondingPoints.size());
        } else {
            pondingPointCountDTO.setNowDefenseTaskNum(0);
        }

        List<PondingPoint> pondingPoints2 = pondingPointMapper.selectList(
                new LambdaQueryWrapper<PondingPoint>()
                        .isNull(PondingPoint::getDefenseTaskId)
                        .in(PondingPoint::getStatus, Arrays.asList(2, 3))
        );
        pondingPointCountDTO.setUnBoundNum(pondingPoints2.size());

        List<PondingPoint> pondingPoints3 = pondingPointMapper.selectList(
                new LambdaQueryWrapper<PondingPoint>()
                        .in(PondingPoint::getStatus, Arrays.asList(2, 3))
        );
        pondingPointCountDTO.setHistoryNum(pondingPoints3.size());
        return pondingPointCountDTO;
    }

    /**
     * Creates several points and optional dispatch orders in one transaction. Each point is
     * created with status 2, the current report time and the caller's type and source. It is
     * attached to a task that has started and is active, and the request DTOs are returned with
     * their new ids filled in.
     */
    @Override
    @Transactional
    public List<PondingPointReqDTO> saveBatches(List<PondingPointReqDTO> reqDTOS, String token) {
        List<PondingPoint> pondingPointList = new ArrayList<>();

        LoginInDTO staff = StaffHelper.getStaff(token);
        List<String> roleCodeList = staff.getRoleResources().getRoles().stream()
                .map(RoleDTO::getCode).collect(Collectors.toList());
        Integer orgType = staff.getStaffInfo().getOrgType();

        // Type is derived once for the whole batch: 1 for the command-center role, 2 for the
        // curing organisation type, otherwise null.
        Integer type = null;
        if (roleCodeList.contains(PondingStatusConfig.COMMAND_CENTER_ROLE_CODE)) {
            type = 1;
        } else if (orgType.equals(OrgTypeValueEnum.CURING.getValue())) {
            type = 2;
        }
        if (CollectionUtils.isEmpty(reqDTOS)) {
            throw new UnifiedException("保存内容不能为空");
        }
        // Pairwise name comparison rejects the batch on any repeated non-null name, for example
        // [A, B, A] fails at i=0, j=2. Names must be unique because ids are later mapped back by
        // name.
        for (int i = 0; i < reqDTOS.size(); i++) {
            for (int j = i + 1; j < reqDTOS.size(); j++) {
                if (reqDTOS.get(i).getName() != null && reqDTOS.get(j).getName() != null &&
                        reqDTOS.get(i).getName().equals(reqDTOS.get(j).getName())) {
                    throw new UnifiedException("批量新增列表中的积水点名称存在重名");
                }
            }
        }

        for (PondingPointReqDTO req : reqDTOS) {
            if (req.getName() == null) {
                throw new UnifiedException("名称为必填项");
            }
            PondingPoint pondingPoint = new PondingPoint();
            BeanUtils.copyProperties(req, pondingPoint);
            pondingPoint.setCreateId(staff.getStaffInfo().getId());
            pondingPoint.setSource(staff.getStaffInfo().getOrgId());
            pondingPoint.setStatus(2);
            pondingPoint.setType(type);
            pondingPoint.setReportTime(LocalDateTime.now());

            // The task lookup runs once per row and picks a task whose start time is not after
            // now, with status 1 and not discarded. When none exists, the point stays unlinked and
            // defenseTaskStatus is left as copied.
            DefenseTask defenseTask = defenseTaskMapper.selectOne(
                    new LambdaQueryWrapper<DefenseTask>()
                            .le(DefenseTask::getStartTime, LocalDateTime.now())
                            .eq(DefenseTask::getStatus, 1)
                            .eq(DefenseTask::getIsDiscard, 0));
            if (defenseTask != null) {
                pondingPoint.setDefenseTaskId(defenseTask.getId());
                pondingPoint.setDefenseTaskStatus(1);
            }

            pondingPointList.add(pondingPoint);
        }

        // saveBatch fills generated ids into the entities in pondingPointList. The name map below
        // uses them to set objectid on the matching request DTO.
        pondingPointService.saveBatch(pondingPointList);

        Map<String, PondingPointReqDTO> reqDTOMap = reqDTOS.stream().filter(f -> f.getName() != null).collect(Collectors.toMap(PondingPointReqDTO::getName, t -> t, (t1, t2) -> t1));

        for (PondingPoint p : pondingPointList) {
            if (reqDTOMap != null && reqDTOMap.containsKey(p.getName())) {
                reqDTOMap.get(p.getName()).setObjectid(p.getObjectid());
            }
        }

        List<PondingPoint> updateStatus = new ArrayList<>();
        List<PondingOrder> inserts = new ArrayList<>();
        for (PondingPointReqDTO reqDTO : reqDTOS) {
            // Only requests with order details produce orders. Content is mandatory, and the order
            // is attached to the objectid assigned above.
            if (reqDTO.getOrderReqDTO() != null) {
                if (reqDTO.getOrderReqDTO().getContent() == null) {
                    throw new UnifiedException("派单信息不能为空");
                }

                // curingOrgIds must be comma-separated numbers, for example "5,9" creates two
                // orders, one for org 5 and one for org 9.
                List<Long> curingOrgIds = Arrays.asList(reqDTO.getOrderReqDTO().getCuringOrgIds().split(",")).stream().map(Long::parseLong).collect(Collectors.toList());

                for (Long c : curingOrgIds) {
                    PondingOrder pondingOrder = new PondingOrder();
                    BeanUtils.copyProperties(reqDTO.getOrderReqDTO(), pondingOrder);
                    pondingOrder.setPondingId(reqDTO.getObjectid());
                    pondingOrder.setDisStaffId(staff.getStaffInfo().getId());
                    pondingOrder.setCuringOrgId(c);
                    pondingOrder.setStatus(3);
                    pondingOrder.setIsSubmit(1);
                    pondingOrder.setActionTime(LocalDateTime.now());
                    // Each order is submitted with status 3. Its disposal deadline is the current
                    // time plus timeLength hours, for example timeLength 4 gives a deadline four
                    // hours after the batch runs.
                    pondingOrder.setDisposalTime(LocalDateTime.now().plusHours(reqDTO.getOrderReqDTO().getTimeLength()));

                    inserts.add(pondingOrder);
                }
                
                // A dispatched point moves to status 3 and takes the order content. This partial
                // entity updates only the fields set on it.
                PondingPoint pondingPoint = new PondingPoint();
                pondingPoint.setObjectid(reqDTO.getObjectid());
                pondingPoint.setStatus(3);
                pondingPoint.setContent(reqDTO.getOrderReqDTO().getContent());
                updateStatus.add(pondingPoint);
            }
        }

        if (!CollectionUtils.isEmpty(inserts)) {
            pondingOrderService.saveBatch(inserts);
        }
        if (!CollectionUtils.isEmpty(updateStatus)) {
            pondingPointService.updateBatchById(updateStatus);
        }
        return reqDTOS;
    }

    /**
     * Pushes one point's position and attributes to the ponding map layer as a single update edit.
     * The caller's attribute map m gets an OBJECTID entry added before it is sent. A null model
     * returns without any edit.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> m) {
        if (geoModel == null) {
            return;
        }

        SinPointSpatial s = new SinPointSpatial();
        // Without a geometry the feature is sent with an empty spatial object. With one, x, y and
        // the wkid-based spatial reference are copied across.
        if (geoModel.getGeometry() != null) {
            s.setY(geoModel.getGeometry().getY());
            s.setX(geoModel.getGeometry().getX());
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geoModel.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }

        m.put("OBJECTID", geoModel.getObjectId());
        // send the point as an update to the ponding layer
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        // One edit group targets the ponding layer index and holds exactly one updated feature,
        // built below from the spatial object and attributes.
        geoEdits1.setId(ArcgisLayerIndexEnum.PONDING_LAYER.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<SinPointSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        geoEdits1.setUpdates(t);
        geoHelper.edit(geoEdits);
    }

    /**
     * Writes an empty workbook whose columns come from PondingPointExportDTO. Users fill it in and
     * send it back through importData.
     */
    @Override
    public void exportTemplate(HttpServletResponse response) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        // Each sheet is described by a map with "title", "entity" and "data" keys, the form
        // ExcelExportUtil.exportExcel reads for multi-sheet export. The empty data list produces
        // headers only.
        Map<String, Object> map = new HashMap<>();
        //列表参数
        ExportParams exportParams = new ExportParams();
        exportParams.setTitle("积水点");
        exportParams.setSheetName("积水点");
        map.put("title", exportParams);
        //entity
        map.put("entity", PondingPointExportDTO.class);
        //data
        List<PondingPointExportDTO> data = new ArrayList<>();
        map.put("data", data);
        //将一个sheet数据Map，存入列表集合中
        dataList.add(map);

        //导出
        Workbook workbook = ExcelExportUtil.exportExcel(dataList, ExcelType.HSSF);
        try {
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            // The download name is URL-encoded as UTF-8 after removing spaces, so non-ASCII names
            // survive the header.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("积水点导出模板".replaceAll(" ", ""), "UTF-8") + ".xls");
            response.setCharacterEncoding("UTF-8"); //跟随文件流一起传到前端的
            workbook.write(response.getOutputStream());  //文件流
        } catch (IOException e) {
            // A write failure is logged with its stack trace and rethrown as a UnifiedException
            // with a fixed message.
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败～");
        }
    }

    /**
     * Delegates to the mapper to detach points from the given task. Returns true when at least one
     * row changed.
     */
    @Override
    public Boolean cancelRelateDefenseTask(Long defenseTaskId) {
        int f = baseMapper.cancelRelateDefenseTask(defenseTaskId);
        return f > 0;
    }

    /**
     * Reads an uploaded sheet in the export template's format and returns import DTOs for review
     * without saving them. Each row gets objectid cleared, a community and division from the map
     * service, and a polder id matched by name.
     */
    @Override
    public List<PondingPointImportDTO> importData(MultipartFile file) {
        List<PondingPointImportDTO> importDTOS = new ArrayList<>();

        // Polders are keyed by exact name, skipping null names and keeping the first on
        // duplicates. A sheet value that differs in spelling or spacing gets no polder id.
        List<PolderDTO> polders = polderMapper.selectList();
        Map<String, PolderDTO> polderMap = null;
        if (!CollectionUtils.isEmpty(polders)) {
            polderMap = polders.stream().filter(f -> f.getName() != null).collect(Collectors.toMap(PolderDTO::getName, t1 -> t1, (t1, t2) -> t1));
        }

        try {
            InputStream inputStream = file.getInputStream();
            List<PondingPointExportDTO> pondingPointDTO = ExcelUtil.getInputList(inputStream, PondingPointExportDTO.class, 1, 1);
            if (CollectionUtils.isEmpty(pondingPointDTO)) {
                return importDTOS;
            }

            for (PondingPointExportDTO t : pondingPointDTO) {
                PondingPointImportDTO dto = new PondingPointImportDTO();
                BeanUtils.copyProperties(t, dto);
                // objectid is cleared so an imported row is always treated as a new point,
                // whatever id the sheet carried.
                dto.setObjectid(null);
                // The DTO is added before it is filled in. Later setters still show up in the
                // returned list because the same object is shared.
                importDTOS.add(dto);


                //判断经纬度位于那片流域面和管理所面
                Map<String, String> param = new HashMap<>();
                try {
                    // A null, blank or non-numeric coordinate throws inside this block, including
                    // a NullPointerException from trim. Each case becomes a UnifiedException that
                    // stops the whole import.
                    Double longitude = Double.valueOf((t.getLongitude()).trim());
                    Double latitude = Double.valueOf((t.getLatitude()).trim());
                    // The point is sent as "longitude,latitude" with inSR 4326, the WGS84
                    // longitude and latitude system. The query asks which non-deleted polygons
                    // contain it.
                    param.put("geometry", longitude + "," + latitude);
                } catch (Exception e) {
                    throw new UnifiedException("经纬度格式不正确！");
                }
                param.put("where", "IS_DELETED=0 and ELEMENT_TYPE=2");
                param.put("spatialRel", "esriSpatialRelWithin");
                param.put("outFields", "*");
                param.put("returnGeometry", "true");
                param.put("inSR", "4326");
                param.put("geometryType", "esriGeometryPoint");
                // ELEMENT_TYPE=2 polygons are tried first. Only when none contain the point is a
                // second query made for ELEMENT_TYPE=1 on the same layer.
                GeoPolygonLayerQueryResult result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_DIVISION.getIndex().toString(), param);

                if (result == null || CollectionUtils.isEmpty(result.getFeatures())) {
                    param = new HashMap<>();
                    try {
                        Double longitude = Double.valueOf((t.getLongitude()).trim());
                        Double latitude = Double.valueOf((t.getLatitude()).trim());
                        param.put("geometry", longitude + "," + latitude);
                    } catch (Exception e) {
                        throw new UnifiedException("经纬度格式不正确！");
                    }
                    param.put("where", "IS_DELETED=0 and ELEMENT_TYPE=1");
                    param.put("spatialRel", "esriSpatialRelWithin");
                    param.put("outFields", "*");
                    param.put("returnGeometry", "true");
                    param.put("inSR", "4326");
                    param.put("geometryType", "esriGeometryPoint");
                    result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_DIVISION.getIndex().toString(), param);

                    if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                        GeoPolygonFeatureData data = result.getFeatures().get(0);
                        // The first matching feature supplies OBJECTID as communityId and
                        // BELONG_TO as divisionId. A point outside both polygon types leaves both
                        // ids null.
                        dto.setCommunityId(Long.valueOf(data.getAttributes().get("OBJECTID")));
                        dto.setDivisionId(Long.valueOf(data.getAttributes().get("BELONG_TO")));
                    }
                }else {
                    if (!CollectionUtils.isEmpty(result.getFeatures())) {
                        GeoPolygonFeatureData data = result.getFeatures().get(0);
                        dto.setCommunityId(Long.valueOf(data.getAttributes().get("OBJECTID")));
                        dto.setDivisionId(Long.valueOf(data.getAttributes().get("BELONG_TO")));
                    }
                }

                if (polderMap != null && !StringUtils.isEmpty(t.getPolderName()) && polderMap.containsKey(t.getPolderName())) {
                    PolderDTO polder = polderMap.get(t.getPolderName());
                    dto.setPolderId(polder.getObjectid());
                }
            }
        } catch (UnifiedException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("excel解析失败！");
        }

        return importDTOS;
    }

    /**
     * Builds the chart for one point over its defense task period. It combines manhole series from
     * ManHoleService with water-level series from the remote API, using the sensors related to the
     * point. The point must exist and have a task, and that task must not be discarded and must
     * have a start time.
     */
    @Override
    public PondingPointLineChartResDTO listLineChart(Long pondingPointId) {
        PondingPointLineChartResDTO pondingPointLineChartResDTO = new PondingPointLineChartResDTO();
        PondingPoint pondingPoint = pondingPointMapper.selectById(pondingPointId);
        if (pondingPoint == null) {
            throw new UnifiedException("不存在该条积水点");
        }
        if (pondingPoint.getDefenseTaskId() == null) {
            throw new UnifiedException("该积水点未绑定防御任务");
        }
        DefenseTask defenseTask = defenseTaskMapper.selectOne(new LambdaQueryWrapper<DefenseTask>()
                .eq(DefenseTask::getIsDiscard, 0)
                .eq(DefenseTask::getId, pondingPoint.getDefenseTaskId()));

        LocalDateTime now = LocalDateTime.now();
        if (defenseTask == null || defenseTask.getStartTime() == null) {
            throw new UnifiedException("不存在防御任务");
        }
        List<PondingPointRel> pondingPointRels = pondingPointRelMapper.selectList(new LambdaQueryWrapper<PondingPointRel>().eq(PondingPointRel::getPondingPointId, pondingPointId));
        List<Long> manHoleIdList = null;
        List<Long> waterLevelIdList = null;

        if (!CollectionUtils.isEmpty(pondingPointRels)) {
            // Relations of entity type 11 give manhole ids and type 1 gives water-level ids. With
            // no relations both lists stay null and are passed to the services as null.
            manHoleIdList = pondingPointRels.stream().filter(f -> f.getEntityType() != null && f.getEntityType() == 11).map(PondingPointRel::getEntityId).collect(Collectors.toList());
            waterLevelIdList = pondingPointRels.stream().filter(f -> f.getEntityType() != null && f.getEntityType() == 1).map(PondingPointRel::getEntityId).collect(Collectors.toList());
        }
        ManHoleLineChartReqDTO reqDTO = new ManHoleLineChartReqDTO();
        reqDTO.setManHoleIds(manHoleIdList);
        reqDTO.setStartTime(defenseTask.getStartTime());
        // A finished task (status 2) with a relieve time ends the manhole series at that time with
        // minutes and seconds set to zero. Otherwise the series ends at the current hour.
        if (defenseTask.getStatus() != null && defenseTask.getStatus() == 2 && defenseTask.getRelieveTime() != null) {
            reqDTO.setEndTime(defenseTask.getRelieveTime().withMinute(0).withSecond(0));
        } else {
            reqDTO.setEndTime(LocalDateTime.now().withMinute(0).withSecond(0));
        }
        // Granularity depends on whole days since the task start, with Duration.toDays truncating.
        // Up to 2 days gives 1, 3 to 7 gives 2 and over 7 gives 3, so a start 2 days 23 hours ago
        // still counts as 2 days and gives type 1.
        if (Duration.between(defenseTask.getStartTime(), now).toDays() <= 2) {
            reqDTO.setTimeType(1);
        } else if (Duration.between(defenseTask.getStartTime(), now).toDays() > 2 && Duration.between(defenseTask.getStartTime(), now).toDays() <= 7) {
            reqDTO.setTimeType(2);
        } else if (Duration.between(defenseTask.getStartTime(), now).toDays() > 7) {
            reqDTO.setTimeType(3);
        }
        List<ManHoleLineChartResDTO> manHoleLineChartResDTOList = manHoleService.listLineChart(reqDTO);
        pondingPointLineChartResDTO.setManholeList(manHoleLineChartResDTOList);

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        WaterLevelLineChart waterLevelLineChart = new WaterLevelLineChart();
        // The water-level request takes formatted strings. Its end is always the current hour,
        // even for a finished task.
        waterLevelLineChart.setStartTime(dateTimeFormatter.format(defenseTask.getStartTime()));
        waterLevelLineChart.setEndTime(dateTimeFormatter.format(LocalDateTime.now().withMinute(0).withSecond(0)));
        waterLevelLineChart.setWaterLevelIds(waterLevelIdList);
        if (Duration.between(defenseTask.getStartTime(), now).toDays() <= 2) {
            waterLevelLineChart.setTimeType(1);
        } else if (Duration.between(defenseTask.getStartTime(), now).toDays() > 2 && Duration.between(defenseTask.getStartTime(), now).toDays() <= 7) {
            waterLevelLineChart.setTimeType(2);
        } else if (Duration.between(defenseTask.getStartTime(), now).toDays() > 7) {
            waterLevelLineChart.setTimeType(3);
        }
        com.valdanix.xihu.common.api.Result<List<WaterLevelLineChartResDTO>> listResult = waterLevelDataApi.listLineChart(waterLevelLineChart);
        // A result code of 0 is treated as a failed call and aborts the chart before its data is
        // used.
        if (listResult.getCode() == 0) {
            throw new UnifiedException("rpc接口调用失败");
        }
        pondingPointLineChartResDTO.setWaterLevelList(listResult.getData());
        // Points with null values are removed in place, so the lists returned by the services must
        // be mutable. Manhole and water-level points are each cleaned when their list is not
        // empty.
        if (pondingPointLineChartResDTO != null) {
            if (!CollectionUtils.isEmpty(pondingPointLineChartResDTO.getManholeList())){
                for (int i = 0; i < pondingPointLineChartResDTO.getManholeList().size(); i++) {
                   List<DataInfoDTO> dataInfoList = pondingPointLineChartResDTO.getManholeList().get(i).getDataInfoList();

                   Iterator<DataInfoDTO> iterator = dataInfoList.iterator();
                   while (iterator.hasNext()){
                       if (iterator.next().getValue() == null){
                           iterator.remove();
                       }
                   }
                }
            }
            if (!CollectionUtils.isEmpty(pondingPointLineChartResDTO.getWaterLevelList())){
                for (int i = 0; i < pondingPointLineChartResDTO.getWaterLevelList().size(); i++) {
                    List<com.valdanix.xihu.hms.api.dto.response.DataInfoDTO> dataInfoList = pondingPointLineChartResDTO.getWaterLevelList().get(i).getDataInfoList();

                    Iterator<com.valdanix.xihu.hms.api.dto.response.DataInfoDTO> iterator = dataInfoList.iterator();
                    while (iterator.hasNext()){
                        if (iterator.next().getValue() == null){
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return pondingPointLineChartResDTO;
    }

    /**
     * Lists the videos linked to a point through video-type relations. Only videos with isUse 1
     * and isBin 1 are included, copied in relation order. A null or unknown point id throws, and
     * no usable videos gives an empty list.
     */
    @Override
    public PondingPointVideoListDTO listVideos(Long pondingPointId) {
        PondingPointVideoListDTO pondingPointVideoListDTO = new PondingPointVideoListDTO();
        List<VideoDTO> videoDTOList = new ArrayList<>();
        pondingPointVideoListDTO.setPondingPointId(pondingPointId);
        pondingPointVideoListDTO.setVideoDTOList(videoDTOList);
        if (pondingPointId == null) {
            throw new UnifiedException("积水点id不能为空");
        }
        PondingPoint pondingPoint = pondingPointMapper.selectById(pondingPointId);
        if (pondingPoint == null) {
            throw new UnifiedException("积水点记录不存在");
        }

        List<PondingPointRel> pondingPointRels = pondingPointRelMapper.selectList(new LambdaQueryWrapper<PondingPointRel>().eq(PondingPointRel::getEntityType, PondingPointRelTypeEnum.VIDEO.getIndex()).eq(PondingPointRel::getPondingPointId, pondingPointId));
        List<Video> videos = videoMapper.selectList(new LambdaQueryWrapper<Video>().eq(Video::getIsUse,1).eq(Video::getIsBin,1));
        Map<Long, Video> videoMap = null;
        if (!CollectionUtils.isEmpty(videos)) {
            // Usable videos are keyed by objectid. A relation whose entityId is null or not in
            // this map is skipped, and a repeated relation adds the same video twice.
            videoMap = videos.stream().collect(Collectors.toMap(Video::getObjectid, t -> t, (t1, t2) -> t1));
        }
        if (videoMap != null) {
            for (PondingPointRel pondingPointRel : pondingPointRels) {
                if (pondingPointRel.getEntityId() != null && videoMap.containsKey(pondingPointRel.getEntityId())) {
                    Video video = videoMap.get(pondingPointRel.getEntityId());
                    VideoDTO videoDTO = new VideoDTO();
                    BeanUtils.copyProperties(video,videoDTO);
                    videoDTOList.add(videoDTO);
                }
            }
        }
        return pondingPointVideoListDTO;
    }

    /**
     * Rebuilds two derived flags on every point from current data. defenseTaskStatus is 1 when a
     * task id is set, and isRep is 1 when any reply row exists. Replies are fetched in one query,
     * but points are then updated one statement at a time.
     */
    @Override
    public void recomputeDefenseTaskStatusAndRep() {
        List<PondingPoint> pondingPoints = pondingPointMapper.selectList(null);
        List<Long> collect = pondingPoints.stream().map(PondingPoint::getObjectid).collect(Collectors.toList());
        List<PondingPointRep> pondingPointReps = pondingPointRepMapper.selectList(new LambdaQueryWrapper<PondingPointRep>().in(PondingPointRep::getPondingPointId, collect));
        Map<Long, List<PondingPointRep>> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(pondingPointReps)) {
            map.putAll(pondingPointReps.stream().filter(t -> t.getPondingPointId() != null).collect(Collectors.groupingBy(PondingPointRep::getPondingPointId)));
        }

        for (PondingPoint pondingPoint : pondingPoints) {
            if (pondingPoint.getDefenseTaskId() != null) {
                pondingPoint.setDefenseTaskStatus(1);
            } else {
                pondingPoint.setDefenseTaskStatus(0);
            }

            List<PondingPointRep> pointReps = map.get(pondingPoint.getObjectid());
            pondingPoint.setIsRep(!CollectionUtils.isEmpty(pointReps) ? 1 : 0);
            pondingPointMapper.updateById(pondingPoint);
        }
    }

    /**
     * Builds the next task number as the date in yyyyMMdd followed by today's count plus one,
     * zero-padded to four digits. With 11 points created since midnight the suffix is 0012. Counts
     * of 10000 or more are appended unpadded.
     */
    @Override
    public String getTaskNumber() {
        LocalDateTime startTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        // Only points whose create time is at or after local midnight today are counted, so
        // numbering restarts each day.
        Integer pondingPointCount = pondingPointMapper.selectCount(new LambdaQueryWrapper<PondingPoint>()
                .ge(PondingPoint::getCreateTime, startTime));
        pondingPointCount += 1;
        String taskNumber = "";
        if (pondingPointCount.toString().length() == 1) {
            taskNumber = "000" + pondingPointCount;
        }else if (pondingPointCount.toString().length() == 2){
            taskNumber = "00" + pondingPointCount;
        }else if (pondingPointCount.toString().length() == 3){
            taskNumber = "0" + pondingPointCount;
        }else {
            taskNumber = pondingPointCount.toString();
        }

        String timeStr = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

        return timeStr + taskNumber;
    }
}
