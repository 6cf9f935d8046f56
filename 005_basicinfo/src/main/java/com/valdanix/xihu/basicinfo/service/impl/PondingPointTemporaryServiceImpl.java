/*
 * Manages draft ponding point rows: it lists, edits, deletes and bulk-imports them, and on submit
 * copies each one into a formal PondingPoint row. Drafts and formal points share name and
 * task-number checks. An imported batch gets one random code, and listByCode returns the drafts
 * stored under that code. Picture and video links live in a separate draft file table. Their
 * metadata comes from the remote file service in one batched call per record and type. The
 * isSubmit flag (0 draft, 1 submitted) decides which rows may still be edited, deleted or
 * submitted, and isRepeat and isComplete are recomputed on every write.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.converter.FileRecordDtoConverter;
import com.valdanix.xihu.basicinfo.dao.entity.DefenseTask;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointFile;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRel;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporary;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporaryFile;
import com.valdanix.xihu.basicinfo.dao.mapper.DefenseTaskMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PolderMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRelMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointTemporaryFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointTemporaryMapper;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.BatchListRequest;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointExportDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointTemporaryExportDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointTemporarySaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.manhole.ManHoleLineChartReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointTemporarySearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingTemporaryUpdateStatusRequest;
import com.valdanix.xihu.basicinfo.dto.response.DataInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.VideoFileDTO;
import com.valdanix.xihu.basicinfo.dto.response.manhole.ManHoleLineChartResDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;
import com.valdanix.xihu.basicinfo.enums.FileTypeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.enums.PondingPointTypeEnum;
import com.valdanix.xihu.basicinfo.enums.PondingStatusConfig;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.PondingPointFileService;
import com.valdanix.xihu.basicinfo.service.PondingPointService;
import com.valdanix.xihu.basicinfo.service.PondingPointTemporaryFileService;
import com.valdanix.xihu.basicinfo.service.PondingPointTemporaryService;
import com.valdanix.xihu.basicinfo.utils.EnyityUtils;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChart;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.rpc.WaterLevelDataApi;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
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
 * Extends MyBatis-Plus ServiceImpl, so baseMapper is the same draft mapper as
 * pondingPointTemporaryMapper, and the inherited CRUD methods work on the draft table.
 */
@Service
public class PondingPointTemporaryServiceImpl extends ServiceImpl<PondingPointTemporaryMapper, PondingPointTemporary> implements PondingPointTemporaryService {

    private static final Logger log = LoggerFactory.getLogger(PondingPointTemporaryServiceImpl.class);

    @Resource
    private PondingPointMapper pondingPointMapper;
    @Resource
    private PondingPointTemporaryMapper pondingPointTemporaryMapper;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    @Resource
    private DefenseTaskMapper defenseTaskMapper;
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private PondingPointTemporaryFileService pondingPointTemporaryFileService;
    @Resource
    private PondingPointTemporaryFileMapper pondingPointTemporaryFileMapper;
    @Resource
    private WaterLevelDataApi waterLevelDataApi;
    @Resource
    private ManHoleService manHoleService;
    @Resource
    private PondingPointRelMapper pondingPointRelMapper;
    @Resource
    private PolderMapper polderMapper;
    /**
     * This service's own Spring bean, injected into itself. importData calls saveBatch through
     * this bean instead of through this.
     */
    @Resource
    private PondingPointTemporaryService pondingPointTemporaryService;
    @Resource
    private DivisionMapper divisionMapper;
    /**
     * Used only by submit, to store the picture links copied from a draft onto the new formal
     * point.
     */
    @Resource
    private PondingPointFileService pondingPointFileService;
    @Resource
    private PondingPointService pondingPointService;




    /**
     * Returns one page of drafts matching the search request and fills in their picture and video
     * lists. Paging and filtering are done by the mapper's page query. Each record costs two more
     * database queries and up to two file-service calls.
     */
    @Override
    public Page<PondingPointTemporaryPageDTO> page(PondingPointTemporarySearchReqDTO reqDTO) {

        Page<PondingPointTemporaryPageDTO> page = new Page<>();

        page.setCurrent(reqDTO.getCurrent()).setSize(reqDTO.getSize());
        Page<PondingPointTemporaryPageDTO> pageResult = pondingPointTemporaryMapper.page(page, reqDTO);

        // A null result or an empty page is returned as is, without any file lookups.
        if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getRecords())) {
            for (PondingPointTemporaryPageDTO p : pageResult.getRecords()) {
                // The type arguments 1 and 2 select the picture rows and the video rows in the
                // draft file table.
                p.setPictureFiles(getAppendixInfoPic(p.getObjectid(), 1));
                p.setVideoFiles(getAppendixInfoVideo(p.getObjectid(), 2));
            }
        }
        return pageResult;
    }


    /**
     * Maps the status codes 1 to 4 to fixed display labels and returns null for any other code.
     * The Integer is unboxed by ==, so the caller must pass a non-null value; detail checks for
     * this before calling.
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
     * Returns every draft stored under an import code as a single page. Current is set to 1, and
     * size and total are both set to the row count, so nothing is ever split into pages.
     */
    @Override
    public Page<PondingPointTemporaryPageDTO> listByCode(String code) {

        Page<PondingPointTemporaryPageDTO> page = new Page<>();
        List<PondingPointTemporaryPageDTO> pondingPointTemporaryPageDTOS = pondingPointTemporaryMapper.listByCode(code);
        page.setTotal(pondingPointTemporaryPageDTOS.size());
        page.setSize(pondingPointTemporaryPageDTOS.size());
        page.setCurrent(1);

        if (pondingPointTemporaryPageDTOS != null && !CollectionUtils.isEmpty(pondingPointTemporaryPageDTOS)) {
            for (PondingPointTemporaryPageDTO p : pondingPointTemporaryPageDTOS) {
                p.setPictureFiles(getAppendixInfoPic(p.getObjectid(), 1));
                p.setVideoFiles(getAppendixInfoVideo(p.getObjectid(), 2));
            }
        }
        // Sorts isRepeat descending, then isComplete ascending, so repeats come first and
        // incomplete rows come before complete ones within each group. For example, (repeat 0,
        // complete 1), (1, 1) and (0, 0) become (1, 1), (0, 0), (0, 1). Both flags must be
        // non-null, because Comparator.comparing unboxes them with no null handling.
        List<PondingPointTemporaryPageDTO> result = pondingPointTemporaryPageDTOS.stream().sorted(
                Comparator.comparing(PondingPointTemporaryPageDTO::getIsRepeat).reversed().thenComparing(PondingPointTemporaryPageDTO::getIsComplete)).collect(Collectors.toList());
        page.setRecords(result);
        return page;
    }

    /**
     * Builds the detail view of one draft. A null id is rejected. An id with no row returns an
     * empty DTO instead of an error, so callers have to tell "not found" apart from an empty
     * record.
     */
    @Override
    public PondingPointTemporaryDTO detail(Long objectId) {
        if (objectId == null) {
            throw new UnifiedException("请输入objectId");
        }

        PondingPointTemporary pondingPointTemporary = pondingPointTemporaryMapper.selectById(objectId);
        PondingPointTemporaryDTO detail = new PondingPointTemporaryDTO();
        if (pondingPointTemporary != null) {
            // Copies the fields with matching names first. The names, labels and file lists filled
            // in afterwards are derived values that the entity does not hold.
            BeanUtils.copyProperties(pondingPointTemporary, detail);
            if (detail.getDefenseTaskId() != null) {

                DefenseTask defenseTask = defenseTaskMapper.selectById(detail.getDefenseTaskId());
                // A task id pointing at a missing task gives an empty name, not null.
                detail.setDefenseTaskName(defenseTask != null ? defenseTask.getName() : "");
            }

            if (detail.getType1() != null) {
                // The second argument of PondingPointTypeEnum.getName picks which of the two type
                // families the code is looked up in. The same split is used for type1 and type2
                // throughout this class.
                detail.setTypeName1(PondingPointTypeEnum.getName(detail.getType1(), 1));
            }

            if (detail.getType2() != null) {
                detail.setTypeName2(PondingPointTypeEnum.getName(detail.getType2(), 2));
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
     * Resolves the picture files of a draft. It reads the draft's file rows of the given type,
     * sends all their non-null file ids to the file service in one details call, and converts each
     * returned record. A null id, no file rows, or a missing or empty reply all give an empty
     * list.
     */
    private List<FileDTO> getAppendixInfoPic(Long pondingId, Integer type) {
        List<FileDTO> pics = new ArrayList<>();
        if (pondingId == null) {
            return pics;
        }
        List<PondingPointTemporaryFile> fileList = pondingPointTemporaryFileMapper.selectList(new LambdaQueryWrapper<PondingPointTemporaryFile>()
                .eq(PondingPointTemporaryFile::getPondingTemporaryId, pondingId)
                .eq(PondingPointTemporaryFile::getType, type));
        if (!CollectionUtils.isEmpty(fileList)) {
            Result<List<FileRecordDto>> details =
                    fileRecordFeignClient.details(fileList.stream()
                            .filter(f -> f.getFileId() != null)
                            .map(PondingPointTemporaryFile::getFileId).collect(Collectors.toList()));

            if (details != null && !CollectionUtils.isEmpty(details.getRet())) {
                Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(details.getRet())) {
                    // Collectors.toMap throws IllegalStateException if the file service returns
                    // two records with the same id.
                    fileRecordDtoMap.putAll(details.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
                }
                fileList.forEach(t -> {
                    // The rows were already filtered by the type argument. This second check
                    // against FileTypeEnum.PIC means a type argument that differs from that enum's
                    // value gives an empty list.
                    if (t.getType().equals(FileTypeEnum.PIC.getType())) {
                        // A file row whose id is missing from the reply passes null to the
                        // converter, because the map lookup has no fallback.
                        FileDTO fileDTO = FileRecordDtoConverter.convertToFileDTO(fileRecordDtoMap.get(t.getFileId()));
                        pics.add(fileDTO);
                    }
                });
            }
        }
        return pics;
    }

    /**
     * The video counterpart of getAppendixInfoPic, with the same query and batched lookup. The
     * difference is that here a missing or empty file-service reply raises an error when the draft
     * has video rows. A single unresolved video therefore makes page, listByCode and detail fail
     * for that record.
     */
    private List<VideoFileDTO> getAppendixInfoVideo(Long pondingId, Integer type) {

        List<VideoFileDTO> videos = new ArrayList<>();
        if (pondingId == null) {
            return videos;
        }
        List<PondingPointTemporaryFile> fileList = pondingPointTemporaryFileMapper.selectList(new LambdaQueryWrapper<PondingPointTemporaryFile>()
                .eq(PondingPointTemporaryFile::getPondingTemporaryId, pondingId)
                .eq(PondingPointTemporaryFile::getType, type));

        if (!CollectionUtils.isEmpty(fileList)) {
            Result<List<FileRecordDto>> details =
                    fileRecordFeignClient.details(fileList.stream()
                            .filter(f -> f.getFileId() != null)
                            .map(PondingPointTemporaryFile::getFileId).collect(Collectors.toList()));

            if (details == null || CollectionUtils.isEmpty(details.getRet())) {
                throw new UnifiedException("文件查询失败");
            }

            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(details.getRet())) {
                fileRecordDtoMap.putAll(details.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t -> t)));
            }
            fileList.forEach(t -> {
                // Rows are kept only when their type also equals FileTypeEnum.VIDEO's value, as
                // with the picture check.
                if (t.getType().equals(FileTypeEnum.VIDEO.getType())) {
                    VideoFileDTO videoFileDTO = FileRecordDtoConverter.convertToVideoFileDTO(fileRecordDtoMap.get(t.getFileId()));
                    videos.add(videoFileDTO);
                }
            });
        }
        return videos;
    }


    /**
     * Deletes the selected drafts, but only those still unsubmitted. The call is all or nothing:
     * if fewer rows are deleted than ids were sent, the exception rolls the transaction back and
     * no row is deleted. For example, ids [5, 6, 7] where 7 is already submitted delete 2 rows, 2
     * < 3 throws, and 5 and 6 stay. A repeated id also counts twice in the size but matches only
     * once, so [5, 5] fails the same way.
     */
    @Override
    @Transactional
    public Boolean deleteBatches(BatchDeleteRequest request) {

        if (request.getIds() != null && request.getIds().size() >= 1) {
            // The delete goes through the mapper's delete with an in/eq condition. What this does
            // to the row, physical or logical removal, depends on the entity mapping.
            int i = pondingPointTemporaryMapper.delete(new LambdaUpdateWrapper<PondingPointTemporary>()
                    .in(PondingPointTemporary::getObjectid, request.getIds())
                    .eq(PondingPointTemporary::getIsSubmit, 0));
            if (request.getIds().size() > i) {
                throw new UnifiedException("无法删除，存在选中积水点暂存已被提交或删除");
            }
            return i > 0;
        }
        // An empty or null id list falls through to this error, so the method never returns false
        // for "nothing selected".
        throw new UnifiedException("请选择删除项");
    }

    /**
     * 提交
     */
    @Override
    @Transactional
    public List<PondingPoint> submit(BatchListRequest req, String token) {

        if (req.getIds() == null || req.getIds().size() < 1) {
            throw new UnifiedException("请选择提交项");
        }
        // Reads the caller's role codes and organisation type once. They decide the formal point's
        // type and its source and creator ids for every row in the batch.
        LoginInDTO staff = StaffHelper.getStaff(token);
        List<String> roleCodeList = staff.getRoleResources().getRoles().stream().map(RoleDTO::getCode).collect(Collectors.toList());
        Integer orgType = staff.getStaffInfo().getOrgType();
        List<PondingPointTemporary> pondingPointTemporaries = pondingPointTemporaryMapper.selectList(new LambdaQueryWrapper<PondingPointTemporary>()
                .in(PondingPointTemporary::getObjectid, req.getIds()).eq(PondingPointTemporary::getIsSubmit, 0).eq(PondingPointTemporary::getIsDeleted, 0));

        if (CollectionUtils.isEmpty(pondingPointTemporaries)) {
            throw new UnifiedException("无法提交，存在选中积水点暂存已被提交或删除");
        }
        List<PondingPoint> pondingPoints = new ArrayList<>();
        for (PondingPointTemporary pondingPointTemporary : pondingPointTemporaries) {

            // Submission requires the nine fields checked by validateComplete. One incomplete row
            // aborts and rolls back the whole batch, including rows already inserted earlier in
            // the loop.
            boolean b = validateComplete(pondingPointTemporary);
            if (!b) {
                //数据不完整
                throw new UnifiedException("数据不完整");
            }
            pondingPointTemporary.setIsComplete(1);
            PondingPoint pondingPoint = new PondingPoint();
            EnyityUtils.copyProperties(pondingPointTemporary, pondingPoint);
            if (pondingPointTemporary.getDefenseTaskId() != null) {

                DefenseTask defenseTask = defenseTaskMapper.selectById(pondingPointTemporary.getDefenseTaskId());
                // A draft bound to a task whose status is 2 is inserted with status 4. Otherwise
                // the status stays at whatever the property copy brought over. defenseTaskStatus
                // only records whether a task id is present at all: 1 when it is, 0 when it is
                // not.
                if (defenseTask != null && defenseTask.getStatus() == 2) {
                    pondingPoint.setStatus(4);
                }
                pondingPoint.setDefenseTaskStatus(1);
            } else {
                pondingPoint.setDefenseTaskStatus(0);
            }
            pondingPoint.setSource(staff.getStaffInfo().getOrgId());
            pondingPoint.setCreateId(staff.getStaffInfo().getId());
            // 判断是指挥中心还是养护单位
            if (roleCodeList.contains(PondingStatusConfig.COMMAND_CENTER_ROLE_CODE)) {
                pondingPoint.setType(1);
            } else if (orgType.equals(OrgTypeValueEnum.CURING.getValue())) {
                pondingPoint.setType(2);
            }

            // These checks run against formal points only, so two drafts in the same batch with
            // equal names both pass here. Each insert, though, is visible to the later rows'
            // checks in the same transaction.
            validateName(pondingPointTemporary.getName());
            validateTaskNumber(pondingPointTemporary.getTaskNumber());
            pondingPoint.setIsRep(0);
            pondingPointTemporary.setIsRepeat(0);

            // The insert must come first so that pondingPoint has its generated objectid for the
            // file links below.
            int insert = pondingPointMapper.insert(pondingPoint);
            pondingPointTemporary.setIsSubmit(1);
            // The update repeats the isSubmit = 0 and isDeleted = 0 guard. If another request
            // submitted or deleted the draft meanwhile, 0 rows change, the exception below fires,
            // and the insert is rolled back.
            int update = pondingPointTemporaryMapper.update(pondingPointTemporary, new LambdaUpdateWrapper<PondingPointTemporary>()
                    .eq(PondingPointTemporary::getObjectid, pondingPointTemporary.getObjectid())
                    .eq(PondingPointTemporary::getIsSubmit, 0)
                    .eq(PondingPointTemporary::getIsDeleted, 0));
            if (insert > 0 && update > 0) {
                // Only picture rows (type 1) are copied to the formal point. Video rows stay
                // attached to the draft alone.
                List<PondingPointTemporaryFile> temporaryFileList = pondingPointTemporaryFileMapper.selectList(new LambdaQueryWrapper<PondingPointTemporaryFile>()
                        .eq(PondingPointTemporaryFile::getPondingTemporaryId, pondingPointTemporary.getObjectid())
                        .eq(PondingPointTemporaryFile::getType, 1)
                );
                List<PondingPointFile> pictureList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(temporaryFileList)) {
                    for (PondingPointTemporaryFile p : temporaryFileList
                    ) {
                        PondingPointFile pondingPointFile = new PondingPointFile();
                        pondingPointFile.setFileId(p.getFileId());
                        pondingPointFile.setType(1);
                        pondingPointFile.setPondingId(pondingPoint.getObjectid());
                        pictureList.add(pondingPointFile);
                    }
                    pondingPointFileService.saveBatch(pictureList);
                }
                // Points without both latitude and longitude are still inserted but are left out
                // of the returned list.
                if (pondingPointTemporary.getLatitude() != null && pondingPointTemporary.getLongitude() != null) {
                    pondingPoints.add(pondingPoint);
                }
            } else {
                throw new UnifiedException("提交暂存失败");
            }
        }
        return pondingPoints;

    }


    @Override
    @Transactional
    public PondingPointTemporary modify(PondingPointTemporarySaveDTO reqDTO) {

        PondingPointTemporary pondingPointTemporary = pondingPointTemporaryMapper.selectById(reqDTO.getObjectid());
        if (pondingPointTemporary == null) {
            throw new UnifiedException("暂存不存在");
        }
        // getIsSubmit is unboxed here, so a draft row with a null isSubmit fails with a
        // NullPointerException rather than this message.
        if (pondingPointTemporary.getIsSubmit() == 1) {
            throw new UnifiedException("暂存已提交");
        }

        // The request is merged onto the loaded entity, so the name and task-number checks below
        // see the edited values.
        EnyityUtils.copyProperties(reqDTO, pondingPointTemporary);
        // The ne condition excludes the row itself, so saving a draft under its own current name
        // does not count as a clash.
        if (StringUtils.hasText(pondingPointTemporary.getName())) {
            List<PondingPointTemporary> pondingPointTemporaries = pondingPointTemporaryMapper.selectList(new LambdaQueryWrapper<PondingPointTemporary>()
                    .eq(PondingPointTemporary::getIsDeleted, 0)
                    .eq(PondingPointTemporary::getName, pondingPointTemporary.getName())
                    .ne(PondingPointTemporary::getObjectid, pondingPointTemporary.getObjectid()));
            if (!CollectionUtils.isEmpty(pondingPointTemporaries)) {
                throw new UnifiedException("名称已存在");
            }
        }

        if (StringUtils.hasText(pondingPointTemporary.getTaskNumber())) {
            List<PondingPointTemporary> pondingPointTemporaries = pondingPointTemporaryMapper.selectList(new LambdaQueryWrapper<PondingPointTemporary>()
                    .eq(PondingPointTemporary::getIsDeleted, 0)
                    .eq(PondingPointTemporary::getTaskNumber, pondingPointTemporary.getTaskNumber())
                    .ne(PondingPointTemporary::getObjectid, pondingPointTemporary.getObjectid()));
            if (!CollectionUtils.isEmpty(pondingPointTemporaries)) {
                throw new UnifiedException("任务号已存在");
            }
        }
        // validateName and validateTaskNumber throw on null. So a modify request must carry a name
        // and a task number even though validateComplete would only mark their absence as
        // incomplete.
        validateName(pondingPointTemporary.getName());
        validateTaskNumber(pondingPointTemporary.getTaskNumber());
        pondingPointTemporary.setIsRepeat(0);

        // The completeness flag is stored but does not block saving, unlike in submit.
        boolean b = validateComplete(pondingPointTemporary);
        if (b) {
            //数据完整
            pondingPointTemporary.setIsComplete(1);
        } else {
            pondingPointTemporary.setIsComplete(0);
        }
        int i = pondingPointTemporaryMapper.updateById(pondingPointTemporary);
        if (i <= 0) {
            throw new UnifiedException("修改失败");
        }
        List<PondingPointTemporaryFile> fileList = pondingPointTemporaryFileMapper.selectList(new LambdaQueryWrapper<PondingPointTemporaryFile>()
                .eq(PondingPointTemporaryFile::getPondingTemporaryId, pondingPointTemporary.getObjectid())
                .eq(PondingPointTemporaryFile::getType, 1));
        if (!CollectionUtils.isEmpty(fileList)) {
            // Once any picture row exists, all picture rows of the record are removed; video rows
            // are kept. The pictures in the request replace them; an empty list leaves the record
            // with no pictures.
            pondingPointTemporaryFileMapper.delete(new LambdaQueryWrapper<PondingPointTemporaryFile>()
                    .eq(PondingPointTemporaryFile::getPondingTemporaryId, pondingPointTemporary.getObjectid())
                    .eq(PondingPointTemporaryFile::getType, 1));
        }
        List<PondingPointTemporaryFile> pictureList = new ArrayList<>();
        // Only picture ids are rewritten. Video links on the draft are never touched by modify.
        if (!CollectionUtils.isEmpty(reqDTO.getPictureFiles())) {
            for (String p : reqDTO.getPictureFiles()
            ) {
                PondingPointTemporaryFile pondingPointTemporaryFile = new PondingPointTemporaryFile();
                pondingPointTemporaryFile.setFileId(p);
                pondingPointTemporaryFile.setType(1);
                pondingPointTemporaryFile.setPondingTemporaryId(pondingPointTemporary.getObjectid());
                pictureList.add(pondingPointTemporaryFile);

            }
            pondingPointTemporaryFileService.saveBatch(pictureList);
        }

        return pondingPointTemporary;

    }

    /**
     * Rejects a null name, or a name already used by a formal point whose status is 1, 2 or 3.
     * Formal points with other statuses do not block the name. A blank but non-null name passes
     * the null check.
     */
    private void validateName(String name) {
        if (name == null) {
            throw new UnifiedException("名称不能为空");
        }
        List<Integer> status = Arrays.asList(1, 2, 3);
        // selectOne throws if more than one formal point matches. Either way, a duplicate name
        // stops the caller.
        PondingPoint pondingPoint = pondingPointMapper.selectOne(new LambdaQueryWrapper<PondingPoint>()
                .eq(PondingPoint::getName, name)
                .in(PondingPoint::getStatus, status));
        if (pondingPoint != null) {

            throw new UnifiedException("名称已存在");
        }
    }

    /**
     * Rejects a null task number, or one used by any formal point, whatever its status or deleted
     * flag. The check is stricter than validateName, which filters by status.
     */
    private void validateTaskNumber(String taskNumber) {
        if (taskNumber == null) {
            throw new UnifiedException("任务号不能为空");
        }
        PondingPoint pondingPoint = pondingPointMapper.selectOne(new LambdaQueryWrapper<PondingPoint>()
                .eq(PondingPoint::getTaskNumber, taskNumber));
        if (pondingPoint != null) {

            throw new UnifiedException("任务号已存在");
        }
    }

    @Override
    public Boolean updateStatus(PondingTemporaryUpdateStatusRequest req) {

        PondingPointTemporary pondingPointTemporary = baseMapper.selectById(req.getId());
        if (pondingPointTemporary == null) {
            throw new UnifiedException("暂存不存在！");
        }

        int update = baseMapper.update(null, new LambdaUpdateWrapper<PondingPointTemporary>()
                .eq(PondingPointTemporary::getObjectid, pondingPointTemporary.getObjectid())
                .set(PondingPointTemporary::getStatus,req.getStatus()));
        return update > 0;
    }

    @Override
    public PondingPointCountDTO countNum() {
        PondingPointCountDTO pondingPointCountDTO = new PondingPointCountDTO();
        //已绑定现防汛防台任务列表
        List<DefenseTask> currentTasks = defenseTaskMapper.selectList(new LambdaQueryWrapper<DefenseTask>()
                .eq(DefenseTask::getStatus, 1)
                .eq(DefenseTask::getIsDiscard, 0));

        if (!CollectionUtils.isEmpty(currentTasks)) {
            //现防汛防台任务
            DefenseTask defenseTask = currentTasks.get(0);
            List<PondingPoint> pondingPoints = pondingPointMapper.selectList(new LambdaQueryWrapper<PondingPoint>()
                    .eq(PondingPoint::getDefenseTaskId, defenseTask.getId()).in(PondingPoint::getStatus, Arrays.asList(2, 3)));
            pondingPointCountDTO.setNowDefenseTaskNum(pondingPoints.size());
        } else {
            pondingPointCountDTO.setNowDefenseTaskNum(0);
        }
        //未绑定数量
        List<PondingPoint> unBoundPoints = pondingPointMapper.selectList(new LambdaQueryWrapper<PondingPoint>()
                .isNull(PondingPoint::getDefenseTaskId).in(PondingPoint::getStatus, Arrays.asList(2, 3)));
        pondingPointCountDTO.setUnBoundNum(unBoundPoints.size());

        //历史任务数量
        List<PondingPoint> historyPoints = pondingPointMapper.selectList(new LambdaQueryWrapper<PondingPoint>()
                .in(PondingPoint::getStatus, Arrays.asList(2, 3)));
        pondingPointCountDTO.setHistoryNum(historyPoints.size());
        return pondingPointCountDTO;
    }

    @Override
    public void exportTemplate(HttpServletResponse response) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // 标题行
        ExportParams exportParams = new ExportParams();
        exportParams.setTitle("积水点");
        exportParams.setSheetName("积水点");
        map.put("title", exportParams);
        // 模型
        map.put("entity", PondingPointTemporaryExportDTO.class);
        // 数据
        List<PondingPointExportDTO> data = new ArrayList<>();
        map.put("data", data);
        // 设置
        dataList.add(map);
        Workbook workbook = ExcelExportUtil.exportExcel(dataList, ExcelType.HSSF);
        try {
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            // The file name is URL-encoded as UTF-8 so its non-ASCII characters survive in the
            // header. The headers must be set before workbook.write sends the body.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("积水点暂存导出模板".replaceAll(" ", ""), "UTF-8") + ".xls");
            response.setCharacterEncoding("UTF-8");
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException("导出失败～");
        }
    }

    @Override
    @Transactional
    public String importData(MultipartFile file) {

        List<PondingPointTemporary> pondingPointTemporaries = new ArrayList<PondingPointTemporary>();
        String uuid = UUID.randomUUID().toString();

        List<PolderDTO> polders = polderMapper.selectList();
        Map<String, PolderDTO> polderMap = null;
        if (!CollectionUtils.isEmpty(polders)) {
            // Polder, division and community names map to their rows. When a name appears twice,
            // the merge function keeps the first row, so later rows with the same name are never
            // matched.
            polderMap = polders.stream().filter(f -> f.getName() != null).collect(Collectors.toMap(PolderDTO::getName, t1 -> t1, (t1, t2) -> t1));
        }
        List<Division> divisions = divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .eq(Division::getIsDeleted, 0));
        Map<String, Division> divisionMap = null;
        Map<String, Division> communityMap = null;

        if (!CollectionUtils.isEmpty(divisions)) {
            // elementType 1 rows fill the division lookup and elementType 2 rows the community
            // lookup. A row with a null elementType makes the == comparison throw while unboxing.
            divisionMap = divisions.stream().filter(f -> f.getName() != null && f.getElementType() == 1).collect(Collectors.toMap(Division::getName, t1 -> t1, (t1, t2) -> t1));

            communityMap = divisions.stream().filter(f -> f.getName() != null && f.getElementType() == 2).collect(Collectors.toMap(Division::getName, t1 -> t1, (t1, t2) -> t1));
        }
        List<PondingPoint> pondingPoints = pondingPointMapper.selectList(new LambdaQueryWrapper<PondingPoint>()
                .eq(PondingPoint::getIsDeleted, 0));
        List<String> nameList = new ArrayList<>();
        // Groups the task numbers of live formal points by dataSourceValue. The map is used later
        // to flag imported rows as repeats, not to reject them.
        Map<Integer, List<String>> taskNumberListMap = new HashMap<>(1);
        if (!CollectionUtils.isEmpty(pondingPoints)) {
            for (PondingPoint pondingPoint : pondingPoints
            ) {
                //积水点名称
                nameList.add(pondingPoint.getName());
                //任务号
                if (StringUtils.hasText(pondingPoint.getTaskNumber())) {
                    List<String> taskNumberList = taskNumberListMap.get(pondingPoint.getDataSourceValue());
                    if (taskNumberList != null && taskNumberList.size() > 0) {
                        taskNumberList.add(pondingPoint.getTaskNumber());
                    } else {
                        taskNumberList = new ArrayList<>();
                        taskNumberList.add(pondingPoint.getTaskNumber());
                        taskNumberListMap.put(pondingPoint.getDataSourceValue(), taskNumberList);
                    }
                }
            }
        }

        // Loads the same name and task-number lists for live unsubmitted drafts. A clash with
        // these rejects the whole import, instead of only flagging the row.
        List<PondingPointTemporary> pointTemporaryList = pondingPointTemporaryMapper.selectList(new LambdaQueryWrapper<PondingPointTemporary>()
                .eq(PondingPointTemporary::getIsSubmit, 0)
                .eq(PondingPointTemporary::getIsDeleted, 0));
        List<String> nameTemporaryList = new ArrayList<>();
        Map<Integer, List<String>> taskNumberTemporaryListMap = new HashMap<>(1);
        if (!CollectionUtils.isEmpty(pointTemporaryList)) {
            for (PondingPointTemporary pondingPoint : pointTemporaryList
            ) {
                //积水点名称
                nameTemporaryList.add(pondingPoint.getName());
                //任务号
                if (StringUtils.hasText(pondingPoint.getTaskNumber())) {
                    List<String> taskNumberList = taskNumberTemporaryListMap.get(pondingPoint.getDataSourceValue());
                    if (taskNumberList != null && taskNumberList.size() > 0) {
                        taskNumberList.add(pondingPoint.getTaskNumber());
                    } else {
                        taskNumberList = new ArrayList<>();
                        taskNumberList.add(pondingPoint.getTaskNumber());
                        taskNumberTemporaryListMap.put(pondingPoint.getDataSourceValue(), taskNumberList);
                    }
                }
            }
        }

        try {
            InputStream inputStream = file.getInputStream();

            List<PondingPointTemporaryExportDTO> pondingPointDTO = ExcelUtil.getInputList(inputStream, PondingPointTemporaryExportDTO.class, 1, 1);

            if (CollectionUtils.isEmpty(pondingPointDTO)) {
                throw new UnifiedException("表格数据不能为空");
            }
            if (pondingPointDTO.size() <= 0 || pondingPointDTO.size() > 200) {
                throw new UnifiedException("表格数据不能大于200或等于0");
            }
            // 首行任务号非空校验
            if (!StringUtils.hasText(pondingPointDTO.get(0).getTaskNumber())) {
                throw new UnifiedException("必须填写任务号");
            }
            //请对表格内，系统任务号进行唯一性校验（有数据源名称的系统任务号）
            Map<String, List<PondingPointTemporaryExportDTO>> taskNumberMap = pondingPointDTO.stream().filter(e -> StringUtils.hasText(e.getTaskNumber())
                    && StringUtils.hasText(e.getDataSourceName())).collect(Collectors.groupingBy(PondingPointTemporaryExportDTO::getDataSourceName));

            List<PondingPointTemporaryExportDTO> pondingPointTemporaryExportDTOSNull = new ArrayList<>();
            // Rows without a source name are all gathered under the null key, blank task numbers
            // included. They get checked together as one group by the loop below.
            taskNumberMap.put(null,pondingPointTemporaryExportDTOSNull);
            for (PondingPointTemporaryExportDTO pondingPointTemporaryExportDTO : pondingPointDTO) {
                if(!StringUtils.hasText(pondingPointTemporaryExportDTO.getDataSourceName())){
                    pondingPointTemporaryExportDTOSNull.add(pondingPointTemporaryExportDTO);
                }
            }

            // 表格名称是否唯一
            Set<String> nameSet = pondingPointDTO.stream().filter(e -> StringUtils.hasText(e.getName())).map(PondingPointTemporaryExportDTO::getName).collect(Collectors.toSet());
            List<String> nameSetList = pondingPointDTO.stream().filter(e -> StringUtils.hasText(e.getName())).map(PondingPointTemporaryExportDTO::getName).collect(Collectors.toList());
            // Blank names are ignored. Two or more rows sharing a non-blank name reject the whole
            // sheet.
            if (nameSetList.size() > 0 && nameSetList.size() != nameSet.size()) {
                throw new UnifiedException("表格内存在名称一致数据");
            }

            for (String dataSourceName: taskNumberMap.keySet()) {
                List<PondingPointTemporaryExportDTO> pondingPointTemporaryExportDTOS = taskNumberMap.get(dataSourceName);
                if(!CollectionUtils.isEmpty(pondingPointTemporaryExportDTOS)){

                    Set<String> taskNumberSet = pondingPointTemporaryExportDTOS.stream().map(PondingPointTemporaryExportDTO::getTaskNumber).collect(Collectors.toSet());
                    // A group whose size differs from its set of task numbers has a repeat. Null
                    // is then removed to tell the cases apart. For example, the null-key group
                    // with task numbers [null, null] gives {null}, then an empty set, so the
                    // format error is raised. Task numbers [A, A] give {A}, which is not empty, so
                    // the duplicate error is raised.
                    if(pondingPointTemporaryExportDTOS.size() != taskNumberSet.size()){
                        taskNumberSet.remove(null);
                        if (CollectionUtils.isEmpty(taskNumberSet)) {
                            throw new UnifiedException("表格内数据格式不正确");
                        }else{
                            throw new UnifiedException("表格内存在同数源系统任务号一致数据");
                        }
                    }
                }
            }

            // Matches the text that java.util.Date.toString produces. Locale.US keeps the English
            // day and month names parseable on any server locale.
            String pattern = "EEE MMM dd HH:mm:ss zzz yyyy";
            SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);

            for (PondingPointTemporaryExportDTO t : pondingPointDTO
            ) {
                PondingPointTemporary dto = new PondingPointTemporary();
                // Spring's BeanUtils copies only properties whose types are compatible. So the
                // text columns for area, depth, report time, types and problem fields are
                // converted by hand below, and stay null when they are blank or unrecognised.
                BeanUtils.copyProperties(t, dto);
                // Forces insert semantics, so an id column in the sheet can never overwrite an
                // existing row.
                dto.setObjectid(null);
                if (StringUtils.hasText(t.getArea())) {
                    // Text that is not a number throws NumberFormatException. The generic catch
                    // below turns it into the parse-failure message for the whole import.
                    dto.setArea(Double.valueOf(t.getArea()));
                }

                if (StringUtils.hasText(t.getDepth())) {
                    dto.setDepth(Double.valueOf(t.getDepth()));
                }

                if (StringUtils.hasText(t.getReportTime())) {
                    //解析上报时间
                    Date date = df.parse(t.getReportTime());
                    // The parsed instant is shown in the server's default zone, whatever zone
                    // abbreviation the cell carried.
                    dto.setReportTime(Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime());
                }

                // The same object is still changed after being added, so the list holds the final
                // state of each row.
                pondingPointTemporaries.add(dto);
                //excel 导入
                dto.setDataSourceValue(1);

                dto.setStatus(2);
                //名称是否重复
                if (StringUtils.hasText(dto.getName())) {
                    // 暂存积水点
                    if (nameTemporaryList.size() > 0 && nameTemporaryList.contains(dto.getName())) {
                        throw new UnifiedException("暂存内存在名称一致数据");
                    }
                }
                if (dto.getDataSourceValue() != null) {
                    // 暂存积水点
                    List<String> taskNumberList = taskNumberTemporaryListMap.get(dto.getDataSourceValue());
                    if (StringUtils.hasText(dto.getTaskNumber())) {
                        if (taskNumberList != null && taskNumberList.size() > 0 && (taskNumberList.contains(dto.getTaskNumber()))) {
                            throw new UnifiedException("暂存内存在同数源系统任务号一致数据");
                        }
                    }
                }

                if (StringUtils.hasText(t.getTypeName1())) {
                    dto.setType1(PondingPointTypeEnum.getValue(t.getTypeName1(), 1));

                }
                if (StringUtils.hasText(t.getTypeName2())) {
                    dto.setType2(PondingPointTypeEnum.getValue(t.getTypeName2(), 2));
                }

                // Only the two exact labels map to 1 or 2. Any other text leaves the field null,
                // and validateComplete then marks the row incomplete.
                if (StringUtils.hasText(t.getProblem())) {
                    if (t.getProblem().equals("事件")) {
                        dto.setProblem(1);
                    } else if (t.getProblem().equals("有奖举报")) {
                        dto.setProblem(2);
                    }
                }

                if (StringUtils.hasText(t.getProblemSource())) {
                    if (t.getProblemSource().equals("信息采集员上报")) {
                        dto.setProblemSource(1);
                    } else if (t.getProblemSource().equals("有奖举报")) {
                        dto.setProblemSource(2);
                    }
                }


                // Unknown division, community or polder names are skipped silently, and the id
                // stays unset.
                if (divisionMap != null && StringUtils.hasText(t.getDivisionName()) && !StringUtils.isEmpty(t.getDivisionName()) && divisionMap.containsKey(t.getDivisionName())) {
                    Division division = divisionMap.get(t.getDivisionName());
                    dto.setDivisionId(division.getObjectid());
                }

                if (communityMap != null && StringUtils.hasText(t.getCommunityName()) && !StringUtils.isEmpty(t.getCommunityName()) && communityMap.containsKey(t.getCommunityName())) {
                    Division community = communityMap.get(t.getCommunityName());
                    dto.setCommunityId(community.getObjectid());

                }

                if (polderMap != null && StringUtils.hasText(t.getPolderName()) && !StringUtils.isEmpty(t.getPolderName()) && polderMap.containsKey(t.getPolderName())) {
                    PolderDTO polder = polderMap.get(t.getPolderName());
                    dto.setPolderId(polder.getObjectid());
                }
                //名称是否重复（系统积水点）
                if (StringUtils.hasText(dto.getName()) && nameList.size() > 0 && nameList.contains(dto.getName())) {
                    dto.setIsRepeat(1);
                } else {
                    dto.setIsRepeat(0);
                }
                if (dto.getIsRepeat() == 0) {
                    if (dto.getDataSourceValue() != null) {
                        // 系统积水点
                        List<String> taskNumberList = taskNumberListMap.get(dto.getDataSourceValue());
                        if (StringUtils.hasText(dto.getTaskNumber())) {
                            if (taskNumberList != null && taskNumberList.size() > 0 && (taskNumberList.contains(dto.getTaskNumber()))) {
                                dto.setIsRepeat(1);
                            } else {
                                dto.setIsRepeat(0);
                            }
                        }
                    }
                }

                boolean b = validateComplete(dto);
                if (b) {
                    //数据完整
                    dto.setIsComplete(1);
                } else {
                    dto.setIsComplete(0);
                }
                dto.setIsSubmit(0);
                dto.setCode(uuid);
            }
        } catch (UnifiedException e) {
            log.error(e.getMessage(), e);

            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            log.error(e.getMessage(), e);

            throw new UnifiedException("excel解析失败！");
        }

        // Reached only when every row passed, so the batch is saved at once inside this method's
        // transaction.
        pondingPointTemporaryService.saveBatch(pondingPointTemporaries);

        return uuid;
    }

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
        // A task that is discarded or has no start time is reported the same way as a missing one.
        DefenseTask defenseTask = defenseTaskMapper.selectOne(new LambdaQueryWrapper<DefenseTask>()
                .eq(DefenseTask::getIsDiscard, 0)
                .eq(DefenseTask::getId, pondingPoint.getDefenseTaskId()));
        LocalDateTime now = LocalDateTime.now();
        if (defenseTask == null || defenseTask.getStartTime() == null) {
            throw new UnifiedException("不存在防御任务");
        }
        List<PondingPointRel> pondingPointRels = pondingPointRelMapper.selectList(new LambdaQueryWrapper<PondingPointRel>()
                .eq(PondingPointRel::getPondingPointId, pondingPointId));
        // These lists stay null when the point has no relation rows, and null is passed on to both
        // chart queries.
        List<Long> manHoleIdList = null;
        List<Long> waterLevelIdList = null;
        if (!CollectionUtils.isEmpty(pondingPointRels)) {
            // 关联类型：11 窨井，1 水位
            manHoleIdList = pondingPointRels.stream().filter(f -> f.getEntityType() != null && f.getEntityType() == 11).map(PondingPointRel::getEntityId).collect(Collectors.toList());
            waterLevelIdList = pondingPointRels.stream().filter(f -> f.getEntityType() != null && f.getEntityType() == 1).map(PondingPointRel::getEntityId).collect(Collectors.toList());
        }
        ManHoleLineChartReqDTO reqDTO = new ManHoleLineChartReqDTO();
        reqDTO.setManHoleIds(manHoleIdList);
        reqDTO.setStartTime(defenseTask.getStartTime());
        // The manhole series ends at the relieve time of a task with status 2, or otherwise at the
        // current time. Either end has its minutes and seconds zeroed, while nanoseconds are kept.
        if (defenseTask.getStatus() != null && defenseTask.getStatus() == 2 && defenseTask.getRelieveTime() != null) {
            reqDTO.setEndTime(defenseTask.getRelieveTime().withMinute(0).withSecond(0));
        } else {
            reqDTO.setEndTime(LocalDateTime.now().withMinute(0).withSecond(0));
        }
        // Duration.toDays truncates, so the day buckets are 0 to 2, 3 to 7, and more than 7 whole
        // days since the task started. For example, 71 hours gives 2 days and type 1, and 80 hours
        // gives 3 days and type 2. A start time in the future gives a negative count, which falls
        // in type 1.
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
        waterLevelLineChart.setStartTime(dateTimeFormatter.format(defenseTask.getStartTime()));
        // The water-level end is always the current hour, even for a relieved task, unlike the
        // manhole range above.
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
        // A result code of 0 is treated as a failed remote call. Any other code goes on to read
        // the data.
        if (listResult.getCode() == 0) {
            throw new UnifiedException("rpc接口调用失败");
        }
        pondingPointLineChartResDTO.setWaterLevelList(listResult.getData());

        if (pondingPointLineChartResDTO != null) {
            // Null readings are dropped from the manhole series and from the water level series.
            if (!CollectionUtils.isEmpty(pondingPointLineChartResDTO.getManholeList())) {
                for (int i = 0; i < pondingPointLineChartResDTO.getManholeList().size(); i++) {
                    List<DataInfoDTO> dataInfoList = pondingPointLineChartResDTO.getManholeList().get(i).getDataInfoList();
                    Iterator<DataInfoDTO> iterator = dataInfoList.iterator();
                    while (iterator.hasNext()) {
                        DataInfoDTO dataInfoDTO = iterator.next();
                        if (dataInfoDTO.getValue() == null) {
                            iterator.remove();
                        }
                    }
                }
            }
            if (!CollectionUtils.isEmpty(pondingPointLineChartResDTO.getWaterLevelList())) {
                for (int i = 0; i < pondingPointLineChartResDTO.getWaterLevelList().size(); i++) {
                    List<com.valdanix.xihu.hms.api.dto.response.DataInfoDTO> dataInfoList = pondingPointLineChartResDTO.getWaterLevelList().get(i).getDataInfoList();
                    Iterator<com.valdanix.xihu.hms.api.dto.response.DataInfoDTO> iterator = dataInfoList.iterator();
                    while (iterator.hasNext()) {
                        com.valdanix.xihu.hms.api.dto.response.DataInfoDTO dataInfoDTO = iterator.next();
                        if (dataInfoDTO.getValue() == null) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        return pondingPointLineChartResDTO;
    }

    /**
     * Returns true only when name and task number are non-blank and area, depth, dataSourceValue,
     * problem, problemSource, type1 and type2 are all non-null. Coordinates, division, community
     * and polder are not required. submit throws on false, while modify and importData only store
     * the result in isComplete.
     */
    private boolean validateComplete(PondingPointTemporary pondingPointTemporary) {
        if (!StringUtils.hasText(pondingPointTemporary.getName())) {
            return false;
        }
        if (pondingPointTemporary.getArea() == null) {
            return false;
        }
        if (pondingPointTemporary.getDepth() == null) {
            return false;
        }
        if (pondingPointTemporary.getDataSourceValue() == null) {
            return false;
        }
        if (!StringUtils.hasText(pondingPointTemporary.getTaskNumber())) {
            return false;
        }
        if (pondingPointTemporary.getProblem() == null) {
            return false;
        }
        if (pondingPointTemporary.getProblemSource() == null) {
            return false;
        }
        if (pondingPointTemporary.getType1() == null) {
            return false;
        }
        if (pondingPointTemporary.getType2() == null) {
            return false;
        }

        return true;

    }
}
