/*
 * Serves enforcement inspection records as filtered lists, pages and exports, a detail view, and a
 * data map for a Word document. list, page and export build optional equality filters joined with
 * AND and sort newest inspect time first. They then resolve inspector, creator and updater names
 * from one staff list fetched per call. findOne merges the inspection, its project, its linked
 * file records and the project's river names into one DTO. word reuses findOne and turns that DTO
 * into template fields plus downloaded picture streams.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicInspectionPageRequest;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionDTO;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionFileDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.dao.entity.LicInspection;
import com.valdanix.xihu.epms.dao.entity.LicInspectionFile;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.dao.mapper.LicInspectionFileMapper;
import com.valdanix.xihu.epms.dao.mapper.LicInspectionMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjectMapper;
import com.valdanix.xihu.epms.service.LicInspectionService;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * Description: 执法巡查实现类
 * </pre>
 *
 */
@Service
public class LicInspectionServiceImpl extends ServiceImpl<LicInspectionMapper, LicInspection> implements LicInspectionService {


    /**
     * Read from the dfs.url property; word appends a raw fileid to it to fetch image bytes.
     */
    @Value("${dfs.url}")
    private String dfsUrlPrefix;


    @Resource
    private LicInspectionMapper licInspectionMapper;

    @Resource
    private LicInspectionFileMapper licInspectionFileMapper;

    @Resource
    private LicProjectMapper licProjectMapper;

    @Resource
    private OrgStaffFeignClient orgStaffFeignClient;

    @Resource
    private RiverFeignClient riverFeignClient;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Each non-null request field adds a condition; with no field set, every inspection is
     * returned.
     */
    @Override
    public Result<List<LicInspectionDTO>> list(LicInspectionPageRequest request) {
        //构造查询条件
        LambdaQueryWrapper<LicInspection> query = new LambdaQueryWrapper<>();
        // This is an exact match on the stored inspect time.
        if (null != request.getInspectTime()) {
            query.eq(LicInspection::getInspectTime, request.getInspectTime());
        }
        // The null check keeps a missing curMonth from being unboxed. When true, the range runs
        // from day 1 to the last day of the current month by the server's clock, e.g. day 1 to day
        // 30 for a 30-day month. If inspectTime is also given, both conditions must hold.
        if (null != request.getCurMonth() && request.getCurMonth()) {
            LocalDate start = LocalDate.now().with(TemporalAdjusters.firstDayOfMonth());
            LocalDate end = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth());
            query.ge(LicInspection::getInspectTime, start).le(LicInspection::getInspectTime, end);
        }
        if (null != request.getInspectorId()) {
            query.eq(LicInspection::getInspectorId, request.getInspectorId());
        }
        if (null != request.getProblem()) {
            query.eq(LicInspection::getProblem, request.getProblem());
        }
        if (null != request.getProjectId()) {
            query.eq(LicInspection::getProjectId, request.getProjectId());
        }
        //按照巡查时间倒序
        query.orderByDesc(LicInspection::getInspectTime);
        //查询集合并转化dto
        List<LicInspection> list = licInspectionMapper.selectList(query);
        //初始化巡查人员、创建人员、更新人员姓名
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        // One unfiltered staff list is fetched per call and turned into an id-to-name map. If the
        // service returns no data, the map stays empty and all three names come out null.
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            // toMap needs unique staff ids and non-null names; a duplicate id or a null name makes
            // it throw.
            staffMap = staffResult.getData().parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        //转化DTO
        List<LicInspectionDTO> dtos = new ArrayList<>(list.size());
        for (LicInspection entity : list) {
            LicInspectionDTO dto = new LicInspectionDTO();
            BeanUtils.copyProperties(entity, dto);
            Integer problem = entity.getProblem();
            // Only a problem value of 1 gives "是"; null, 0, 2 or any other value gives "否".
            String problemName = null == problem ? "否" : 1 == problem ? "是" : "否";
            dto.setProblemName(problemName);
            // A null id, or an id absent from the staff list, yields a null name.
            dto.setInspectorName(staffMap.get(entity.getInspectorId()));
            dto.setCreateName(staffMap.get(entity.getCreateId()));
            dto.setUpdateName(staffMap.get(entity.getUpdateId()));
            dtos.add(dto);
        }
        return Result.success(dtos);
    }

    @Override
    public Result<Page<LicInspectionDTO>> page(LicInspectionPageRequest request) {
        //构造查询条件
        LambdaQueryWrapper<LicInspection> query = new LambdaQueryWrapper<>();
        if (null != request.getInspectTime()) {
            query.eq(LicInspection::getInspectTime, request.getInspectTime());
        }
        if (null != request.getCurMonth() && request.getCurMonth()) {
            LocalDate start = LocalDate.now().with(TemporalAdjusters.firstDayOfMonth());
            LocalDate end = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth());
            query.ge(LicInspection::getInspectTime, start).le(LicInspection::getInspectTime, end);
        }
        if (null != request.getInspectorId()) {
            query.eq(LicInspection::getInspectorId, request.getInspectorId());
        }
        if (null != request.getProblem()) {
            query.eq(LicInspection::getProblem, request.getProblem());
        }
        if (null != request.getProjectId()) {
            query.eq(LicInspection::getProjectId, request.getProjectId());
        }
        //按照巡查时间倒序
        query.orderByDesc(LicInspection::getInspectTime);

        Page<LicInspection> page = new Page<>();
        // Current page and size are passed on exactly as the request gives them.
        page.setCurrent(request.getCurrent()).setSize(request.getSize());
        //开始执行分页查询
        IPage<LicInspection> pageResult = licInspectionMapper.selectPage(page, query);
        //查询集合并转化dto
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        // The whole staff list is still fetched, but names are resolved only for the records on
        // this page.
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            staffMap = staffResult.getData().parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        //转化DTO
        List<LicInspectionDTO> dtos = new ArrayList<>(pageResult.getRecords().size());
        for (LicInspection entity : pageResult.getRecords()) {
            LicInspectionDTO dto = new LicInspectionDTO();
            BeanUtils.copyProperties(entity, dto);
            Integer problem = entity.getProblem();
            String problemName = null == problem ? "否" : 1 == problem ? "是" : "否";
            dto.setProblemName(problemName);
            dto.setInspectorName(staffMap.get(entity.getInspectorId()));
            dto.setCreateName(staffMap.get(entity.getCreateId()));
            dto.setUpdateName(staffMap.get(entity.getUpdateId()));
            dtos.add(dto);
        }
        //构造分页对象
        Page<LicInspectionDTO> result = new Page<>();
        // The DTO page copies current, size, total and pages from the entity page, so callers get
        // the same paging data with converted records.
        result.setCurrent(pageResult.getCurrent()).setSize(pageResult.getSize())
                .setTotal(pageResult.getTotal()).setPages(pageResult.getPages())
                .setRecords(dtos);
        return Result.success(result);
    }

    /**
     * Returns a plain list, not a Result, and does not apply curMonth. Filtering by the other four
     * fields, ordering and name mapping match list.
     */
    @Override
    public List<LicInspectionDTO> export(LicInspectionPageRequest request) {
        //构造查询条件
        LambdaQueryWrapper<LicInspection> query = new LambdaQueryWrapper<>();
        if (null != request.getInspectTime()) {
            query.eq(LicInspection::getInspectTime, request.getInspectTime());
        }
        if (null != request.getInspectorId()) {
            query.eq(LicInspection::getInspectorId, request.getInspectorId());
        }
        if (null != request.getProblem()) {
            query.eq(LicInspection::getProblem, request.getProblem());
        }
        if (null != request.getProjectId()) {
            query.eq(LicInspection::getProjectId, request.getProjectId());
        }
        //按照巡查时间倒序
        query.orderByDesc(LicInspection::getInspectTime);
        //查询集合并转化dto
        List<LicInspection> list = licInspectionMapper.selectList(query);
        //初始化巡查人员、创建人员、更新人员姓名
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            staffMap = staffResult.getData().parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        //转化DTO
        List<LicInspectionDTO> dtos = new ArrayList<>(list.size());
        for (LicInspection entity : list) {
            LicInspectionDTO dto = new LicInspectionDTO();
            BeanUtils.copyProperties(entity, dto);
            Integer problem = entity.getProblem();
            String problemName = null == problem ? "否" : 1 == problem ? "是" : "否";
            dto.setProblemName(problemName);
            dto.setInspectorName(staffMap.get(entity.getInspectorId()));
            dto.setCreateName(staffMap.get(entity.getCreateId()));
            dto.setUpdateName(staffMap.get(entity.getUpdateId()));
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * An unknown id gives a failed Result with no data. That is the only case word treats as "not
     * found".
     */
    @Override
    public Result<LicInspectionDTO> findOne(Long id) {
        //查询对象
        LicInspection entity = licInspectionMapper.selectById(id);
        //非空检测
        if (null == entity) {
            return Result.fail("无效的ID");
        }
        //转化dto
        LicInspectionDTO dto = new LicInspectionDTO();
        BeanUtils.copyProperties(entity, dto);
        //查询项目信息
        LicProject project = licProjectMapper.selectById(entity.getProjectId());
        // Without a project, the DTO is returned as copied from the inspection, with no files and
        // no river names.
        if (null == project) {
            return Result.success(dto);
        } else {
            // Project properties are copied onto the same DTO, so any property both beans expose
            // under the same name now holds the project's value, even when that value is null.
            BeanUtils.copyProperties(project, dto);
        }
        //查询巡查文件
        List<LicInspectionFile> files = licInspectionFileMapper.selectList(new LambdaQueryWrapper<LicInspectionFile>()
                .eq(LicInspectionFile::getInspectionId, id));
        if (null != files) {
            // Files are resolved through one details call, as in the file service's list method.
            List<String> fileids = files.parallelStream().map(LicInspectionFile::getFileid).collect(Collectors.toList());
            com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
            //转化补充文件名称、路径及后缀，需注意文件已删除的是否返回
            Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
            // A non-zero rc leaves the map empty, which here makes the file list empty.
            if (0 == fileResult.getRc()) {
                List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
            }
            List<LicInspectionFileDTO> fileDTOs = new ArrayList<>();
            for (LicInspectionFile licInspectionFile : files) {
                LicInspectionFileDTO fileDTO = new LicInspectionFileDTO();
                BeanUtils.copyProperties(licInspectionFile, fileDTO);
                FileRecordDto fileDto = fileRecordMap.get(licInspectionFile.getFileid());
                if (null != fileDto) {
                    fileDTO.setFileName(fileDto.getFileName());
                    fileDTO.setSuffix(fileDto.getSuffix());
                    fileDTO.setFileSize(fileDto.getFileSize());
                    fileDTO.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
                    // Only files whose record the file service returned are added. A link without
                    // a record is dropped here, while the file service's list keeps it.
                    fileDTOs.add(fileDTO);
                }

            }
            // files is set whenever a project exists, so it is an empty list, not null, when
            // nothing matched.
            dto.setFiles(fileDTOs);
        }
        //补充项目关联河湖
        if (StringUtils.isNotBlank(project.getRiverId())) {
            String[] riverIds = project.getRiverId().split(",");
            StringBuilder builder = new StringBuilder();
            for (String riverId : riverIds) {
                if (StringUtils.isBlank(riverId)) {
                    continue;
                }
                Result<RiverDTO> riverResult = riverFeignClient.findOneById(Long.valueOf(riverId));
                if (null != riverResult.getData()) {
                    builder.append(riverResult.getData().getName()).append(",");
                }
            }
            if (builder.length() > 0) {
                // Removes the trailing comma left by the last append; when no name was found this
                // is skipped and riverName becomes "".
                builder.deleteCharAt(builder.length() - 1);
            }
            dto.setRiverName(builder.toString());
        }
        return Result.success(dto);
    }

    @Override
    public Map<String, Object> word(Long id) {
        // Reuses findOne, so an unknown id is rejected below; a missing project still yields data,
        // but without files or river name.
        Result<LicInspectionDTO> dtoResult = this.findOne(id);
        LicInspectionDTO dto = dtoResult.getData();
        if (null == dto) {
            throw new UnifiedException("检查单不存在");
        }
        Long inspectorId = dto.getInspectorId();
        if (null != inspectorId) {
            // The inspector name comes from the staff detail call; when it returns no data,
            // inspectorName keeps whatever findOne copied into the DTO.
            Result<OrgStaffDetail> staff = orgStaffFeignClient.detail(inspectorId);
            if (null != staff.getData()) {
                dto.setInspectorName(staff.getData().getName());
            }
        }
        Map<String, Object> result = new HashMap<>();
        // The ternary has type Integer, so String.valueOf(Object) is used. A missing inspect time
        // puts the text "null" in all three date fields, not a null value.
        result.put("inspectTimeYear", String.valueOf(dto.getInspectTime() == null ? null
                : dto.getInspectTime().getYear()));
        result.put("inspectTimeMonth", String.valueOf(dto.getInspectTime() == null ? null
                : dto.getInspectTime().getMonthValue()));
        result.put("inspectTimeDay", String.valueOf(dto.getInspectTime() == null ? null
                : dto.getInspectTime().getDayOfMonth()));
        // projectName reads getName, which findOne filled from the project copy.
        result.put("projectName", dto.getName());
        result.put("riverName", dto.getRiverName());
        result.put("location", dto.getLocation());
        result.put("counterpart", dto.getCounterpart());
        result.put("contacts", dto.getContacts());
        result.put("contactInfo", dto.getContactInfo());
        result.put("inspection", dto.getInspection());
        result.put("rectification", dto.getRectification());
        result.put("inspectorName", dto.getInspectorName());

        List<Map<String, Object>> picList = new ArrayList<>();
        // picList is added to the map before it is filled, so the key is present even when no
        // picture is added.
        result.put("picList", picList);

        //插入文件中的图片
        if (null != dto.getFiles() && !dto.getFiles().isEmpty()) {
            for (int i = 0; i < dto.getFiles().size(); i++) {
                LicInspectionFileDTO file = dto.getFiles().get(i);
                // The index follows the file's position, not the number of pictures added. e.g. if
                // the second of three downloads returns null, the entries are image20 and image22.
                int preIndex = 20 + i;
                // The download URL is dfsUrlPrefix plus the fileid, not the picurl that findOne
                // built.
                String picUrl = dfsUrlPrefix + file.getFileid();
                byte[] b = WordDocxUtils.downloadPic(picUrl);
                // A null download skips that file; it is left out of picList without any error.
                if (b != null) {
                    Map<String, Object> picMap = new HashMap<>();
                    // The name is "image", the index, a dot and the lower-cased suffix, e.g.
                    // suffix "PNG" at index 21 gives "image21.png". A null suffix throws
                    // NullPointerException here.
                    picMap.put("name", "image" + preIndex + "." + file.getSuffix().toLowerCase());
                    // The bytes are wrapped in a fresh ByteArrayInputStream, which holds no
                    // outside resource.
                    picMap.put("code", new ByteArrayInputStream(b));
                    picMap.put("index", preIndex);
                    picList.add(picMap);
                }
            }
        }
        // The map holds only String values, besides picList.
        return result;
    }
}
