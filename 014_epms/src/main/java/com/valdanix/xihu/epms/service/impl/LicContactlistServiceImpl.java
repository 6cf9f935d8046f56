/*
 * Serves checklist records that pair an "ask" half (a code, a problem attachment and a problem
 * list) with a "reply" half (a rectification attachment and a rectification list). Paging, export
 * and the detail readers all turn staff ids into names by pulling the full staff list from
 * OrgStaffFeignClient and building an id-to-name map. They also fill in attachment metadata from
 * the file-record client. The save and submit methods do the same writes and differ only in the
 * status flags they set. word() reads the record through findOneAll and flattens it into a nested
 * map, downloading problem images as it goes.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicContactlistPageRequest;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAllDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAskDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistFileDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistProblemDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistRectifyDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistReplyDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProblemFileDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.dao.entity.LicContactlist;
import com.valdanix.xihu.epms.dao.entity.LicContactlistFile;
import com.valdanix.xihu.epms.dao.mapper.LicContactlistFileMapper;
import com.valdanix.xihu.epms.dao.mapper.LicContactlistMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjectMapper;
import com.valdanix.xihu.epms.enums.LicContactlistFileTypeEnum;
import com.valdanix.xihu.epms.service.LicContactlistFileService;
import com.valdanix.xihu.epms.service.LicContactlistProblemService;
import com.valdanix.xihu.epms.service.LicContactlistRectifyService;
import com.valdanix.xihu.epms.service.LicContactlistService;

import java.io.ByteArrayInputStream;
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
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service built on MyBatis-Plus ServiceImpl. Every write method is transactional with
 * rollbackFor Exception, so an exception thrown by an attachment or list save also undoes the
 * checklist insert or update. Validation failures return Result.fail before any write happens.
 */
@Service
public class LicContactlistServiceImpl extends ServiceImpl<LicContactlistMapper, LicContactlist>
        implements LicContactlistService {

    /**
     * Base address that word() puts directly in front of a problem file id to download the image.
     * No separator is added, so any trailing slash must already be part of the configured value.
     */
    @Value("${dfs.url}")
    private String dfsUrlPrefix;

    @Resource
    private LicContactlistMapper licContactlistMapper;

    @Resource
    private LicContactlistFileMapper licContactlistFileMapper;

    @Resource
    private LicProjectMapper licProjectMapper;

    @Resource
    private LicContactlistFileService licContactlistFileService;

    @Resource
    private LicContactlistProblemService licContactlistProblemService;

    @Resource
    private LicContactlistRectifyService licContactlistRectifyService;

    @Resource
    private OrgStaffFeignClient orgStaffFeignClient;

    /**
     * Used two ways: findOneAll fetches several records in one details() call and checks rc, while
     * findOneAsk and findOneReply call detail() once per file and check only whether getRet() is
     * null.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Runs the mapper's paged query, then decorates each row with a reply-status label and staff
     * names. The staff list is fetched once per call, not once per row.
     */
    @Override
    public Result<IPage<LicContactlistAllDTO>> page(LicContactlistPageRequest request) {
        Page<LicContactlistAllDTO> page = new Page<>();
        // Paging and ordering are copied straight from the request. The column names in ascs and
        // descs reach MyBatis-Plus as they are given.
        page.setCurrent(request.getCurrent())
                .setSize(request.getSize())
                .setAsc(request.getAscs())
                .setDesc(request.getDescs());
        IPage<LicContactlistAllDTO> pageResult = licContactlistMapper.page(page, request);
        // 填充名称
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        // Stays empty when the staff call returns no data. Every name lookup below then yields
        // null instead of failing.
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            // Collectors.toMap throws if two staff share an id (IllegalStateException) or if a
            // name is null (NullPointerException). The whole page request fails in either case.
            staffMap = staffResult
                    .getData()
                    .parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        for (LicContactlistAllDTO dto : pageResult.getRecords()) {
            Integer replyStatus = dto.getReplyStatus();
            // Only the value 1 maps to "是". Null, 0 or any other number, such as 2, maps to "否".
            String replyStatusName = null == replyStatus ? "否" : 1 == replyStatus ? "是" : "否";
            dto.setReplyStatusName(replyStatusName);
            // Ids that are absent from the staff map, including null ids, leave the name fields
            // null.
            dto.setProblemIssuerName(staffMap.get(dto.getProblemIssuerId()));
            dto.setCreateName(staffMap.get(dto.getCreateId()));
            dto.setUpdateName(staffMap.get(dto.getUpdateId()));
        }
        return Result.success(pageResult);
    }

    /**
     * Same decoration as page(), applied to the mapper's unpaged list for the same request. The
     * result can therefore be as large as the whole filtered table.
     */
    @Override
    public List<LicContactlistAllDTO> export(LicContactlistPageRequest request) {
        List<LicContactlistAllDTO> list = licContactlistMapper.list(request);
        // 填充名称
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            staffMap = staffResult
                    .getData()
                    .parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        for (LicContactlistAllDTO dto : list) {
            Integer replyStatus = dto.getReplyStatus();
            String replyStatusName = null == replyStatus ? "否" : 1 == replyStatus ? "是" : "否";
            dto.setReplyStatusName(replyStatusName);
            dto.setProblemIssuerName(staffMap.get(dto.getProblemIssuerId()));
            dto.setCreateName(staffMap.get(dto.getCreateId()));
            dto.setUpdateName(staffMap.get(dto.getUpdateId()));
        }
        return list;
    }

    /**
     * Stores an ask as a draft (contactlistStatus 0). It inserts when the DTO has no id and
     * updates otherwise, then saves the problem attachment and the problem list against the
     * resulting id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<Long> saveAsk(LicContactlistAskDTO dto) {
        if (null == dto.getProblems() || dto.getProblems().isEmpty()) {
            return Result.fail("没有有效的问题列表");
        }
        // 1. 检查单号
        if (StringUtils.isBlank(dto.getCode())) {
            return Result.fail("无效的编码");
        }
        LicContactlist exist = licContactlistMapper.selectOne(new LambdaQueryWrapper<LicContactlist>().eq(LicContactlist::getCode, dto.getCode()));
        // A code is a duplicate when another record holds it. For a new ask (id null), any match
        // fails. For an edit, the match fails only if its id differs: record 5 resaving its own
        // code passes, but record 6 taking record 5's code is rejected.
        if (null != exist && (null == dto.getId() || (null != dto.getId() && !dto.getId().equals(exist.getId())))) {
            return Result.fail("重复的编码");
        }
        // 2. 构建对象
        LicContactlist entity = new LicContactlist();
        // Copying the whole DTO means every matching property, including id and projectId, comes
        // from the caller. The status and audit fields are then overwritten.
        BeanUtils.copyProperties(dto, entity);
        // Each save of the ask resets replyStatus to 0, even on an existing record.
        entity.setContactlistStatus(0);
        entity.setReplyStatus(0);
        // Creator and updater ids are fixed at 1 here; no current-user value is read.
        entity.setUpdateId(1L);
        if (null == entity.getId()) {
            entity.setCreateId(1L);
            // MyBatis-Plus writes the generated key back into entity, which is why entity.getId()
            // below is non-null for the attachment, the problem list and the returned value.
            licContactlistMapper.insert(entity);
        } else {
            licContactlistMapper.updateById(entity);
        }
        // 3. 保存附件
        if (null != dto.getProblemFileDto()) {
            // The caller's attachment DTO is modified in place: it is forced to the PROBLEM type
            // and bound to this checklist and its project before being saved.
            dto.getProblemFileDto().setType(LicContactlistFileTypeEnum.PROBLEM);
            dto.getProblemFileDto().setContactlistId(entity.getId());
            dto.getProblemFileDto().setProjectId(entity.getProjectId());
            licContactlistFileService.save(dto.getProblemFileDto());
        }
        // 4. 保存问题列表
        licContactlistProblemService.save(dto.getProjectId(), entity.getId(), dto.getProblems());
        // Returns the id of the inserted or updated checklist. The problem list was saved with the
        // DTO's projectId, which equals the entity's after the property copy.
        return Result.success(entity.getId());
    }

    /**
     * Identical to saveAsk except that contactlistStatus is set to 1, marking the ask as
     * submitted. The code checks, attachment save and problem-list save behave the same.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<Long> submitAsk(LicContactlistAskDTO dto) {
        if (null == dto.getProblems() || dto.getProblems().isEmpty()) {
            return Result.fail("没有有效的问题列表");
        }
        // 1. 检查单号
        if (StringUtils.isBlank(dto.getCode())) {
            return Result.fail("无效的编码");
        }
        LicContactlist exist = licContactlistMapper.selectOne(new LambdaQueryWrapper<LicContactlist>().eq(LicContactlist::getCode, dto.getCode()));
        if (null != exist && (null == dto.getId() || (null != dto.getId() && !dto.getId().equals(exist.getId())))) {
            return Result.fail("重复的编码");
        }
        // 2. 构建对象
        LicContactlist entity = new LicContactlist();
        BeanUtils.copyProperties(dto, entity);
        // 1 marks the ask as submitted. The reply methods also write 1, so replying keeps the
        // record in this state.
        entity.setContactlistStatus(1);
        entity.setReplyStatus(0);
        entity.setUpdateId(1L);
        if (null == entity.getId()) {
            entity.setCreateId(1L);
            licContactlistMapper.insert(entity);
        } else {
            licContactlistMapper.updateById(entity);
        }
        // 3. 保存附件
        if (null != dto.getProblemFileDto()) {
            dto.getProblemFileDto().setType(LicContactlistFileTypeEnum.PROBLEM);
            dto.getProblemFileDto().setContactlistId(entity.getId());
            dto.getProblemFileDto().setProjectId(entity.getProjectId());
            licContactlistFileService.save(dto.getProblemFileDto());
        }
        // 4. 保存问题列表
        licContactlistProblemService.save(dto.getProjectId(), entity.getId(), dto.getProblems());
        return Result.success(entity.getId());
    }

    /**
     * Stores a reply draft on an existing checklist. It validates the rectification list and the
     * id, updates the record and saves the rectification attachment and list. replyStatus stays 0
     * until submitReply.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<Long> saveReply(LicContactlistReplyDTO dto) {
        if (null == dto.getRectifys() || dto.getRectifys().isEmpty()) {
            return Result.fail("没有有效的整改列表");
        }
        // 1. 检查ID
        if (null == dto.getId()) {
            return Result.fail("无效的id");
        }
        // The stored row, not the DTO, supplies the id and projectId used for the attachment and
        // the rectification list, so a caller cannot move the reply onto another project.
        LicContactlist exist = licContactlistMapper.selectById(dto.getId());
        if (null == exist) {
            return Result.fail("无效的id");
        }
        // 2. 构建对象
        LicContactlist entity = new LicContactlist();
        // Unlike the ask path, there is no insert branch. The id was checked above, so this always
        // ends in updateById.
        BeanUtils.copyProperties(dto, entity);
        entity.setContactlistStatus(1);
        // 0 keeps the reply unsent; submitReply writes 1, which page() and export() show as "是".
        entity.setReplyStatus(0);
        entity.setUpdateId(1L);
        // 3. 保存附件
        if (null != dto.getRectifyFileDto()) {
            dto.getRectifyFileDto().setType(LicContactlistFileTypeEnum.RECTIFY);
            // The attachment is tied to the checklist and project read from the database and is
            // typed RECTIFY, so findOneReply and findOneAll can tell it apart from the problem
            // file.
            dto.getRectifyFileDto().setContactlistId(exist.getId());
            dto.getRectifyFileDto().setProjectId(exist.getProjectId());
            licContactlistFileService.save(dto.getRectifyFileDto());
        }
        // The checklist row is updated after the attachment is saved. Both happen in one
        // transaction, so a failure in either rolls back both.
        licContactlistMapper.updateById(entity);
        // 4. 保存整改列表
        licContactlistRectifyService.save(exist.getProjectId(), exist.getId(), dto.getRectifys());
        return Result.success(entity.getId());
    }

    /**
     * Same flow as saveReply, but it sets replyStatus 1 so the reply counts as sent in listings.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<Long> submitReply(LicContactlistReplyDTO dto) {
        if (null == dto.getRectifys() || dto.getRectifys().isEmpty()) {
            return Result.fail("没有有效的整改列表");
        }
        // 1. 检查ID
        if (null == dto.getId()) {
            return Result.fail("无效的id");
        }
        LicContactlist exist = licContactlistMapper.selectById(dto.getId());
        if (null == exist) {
            return Result.fail("无效的id");
        }
        // 2. 构建对象
        LicContactlist entity = new LicContactlist();
        BeanUtils.copyProperties(dto, entity);
        entity.setContactlistStatus(1);
        // The only place the reply status becomes 1.
        entity.setReplyStatus(1);
        entity.setUpdateId(1L);
        // 3. 保存附件
        if (null != dto.getRectifyFileDto()) {
            dto.getRectifyFileDto().setType(LicContactlistFileTypeEnum.RECTIFY);
            dto.getRectifyFileDto().setContactlistId(exist.getId());
            dto.getRectifyFileDto().setProjectId(exist.getProjectId());
            licContactlistFileService.save(dto.getRectifyFileDto());
        }
        licContactlistMapper.updateById(entity);
        // 4. 保存整改列表
        licContactlistRectifyService.save(exist.getProjectId(), exist.getId(), dto.getRectifys());
        return Result.success(entity.getId());
    }

    /**
     * Builds the full view of one checklist: staff names, both attachments with file-service
     * metadata, and the problem and rectification lists. word() relies on this method, so its
     * output shape feeds the document data as well.
     */
    @Override
    public Result<LicContactlistAllDTO> findOneAll(Long id) {
        LicContactlist entity = licContactlistMapper.selectById(id);
        if (null == entity) {
            return Result.fail("无效的ID");
        }
        LicContactlistAllDTO dto = new LicContactlistAllDTO();
        BeanUtils.copyProperties(entity, dto);
        // 1. 填充工作人员名称
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            staffMap = staffResult
                    .getData()
                    .parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        // Issuer, head and contacts are the three person ids the detail views resolve. A missing
        // staff entry leaves the name null.
        dto.setProblemIssuerName(staffMap.get(dto.getProblemIssuerId()));
        dto.setProblemHeadName(staffMap.get(dto.getProblemHeadId()));
        dto.setProblemContactsName(staffMap.get(dto.getProblemContactsId()));
        // 2. 填充附件信息
        List<LicContactlistFile> files = licContactlistFileMapper.selectList(new LambdaQueryWrapper<LicContactlistFile>().eq(LicContactlistFile::getContactlistId, id));
        // Attachments are keyed by type. If one checklist has two rows of the same type, toMap
        // throws IllegalStateException and the whole read fails.
        Map<LicContactlistFileTypeEnum, LicContactlistFileDTO> fileMap = files.stream().collect(Collectors.toMap(LicContactlistFile::getType, e -> {
            LicContactlistFileDTO fileDTO = new LicContactlistFileDTO();
            BeanUtils.copyProperties(e, fileDTO);
            fileDTO.setFileid(e.getFileid());
            return fileDTO;
        }));
        // With no attachment rows, the file service is not called at all and both attachment
        // fields stay unset.
        List<String> fileids = fileMap.values().stream().map(LicContactlistFileDTO::getFileid).collect(Collectors.toList());
        if (!fileids.isEmpty()) {
            com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
            Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
            // Only rc 0 fills the record map. Any other code leaves it empty, so no attachment is
            // shown even though rows exist.
            if (0 == fileResult.getRc()) {
                List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
            }
            // 2.1 问题文件
            LicContactlistFileDTO problemFileDto = fileMap.get(LicContactlistFileTypeEnum.PROBLEM);
            if (null != problemFileDto) {
                FileRecordDto recordDto = fileRecordMap.get(problemFileDto.getFileid());
                if (null != recordDto) {
                    problemFileDto.setFileName(recordDto.getFileName());
                    problemFileDto.setSuffix(recordDto.getSuffix());
                    problemFileDto.setFileSize(recordDto.getFileSize());
                    problemFileDto.setPicurl(recordDto.getSeaWeedfsMasterUrl() + "/" + recordDto.getFid());
                    dto.setProblemFileDto(problemFileDto);
                }
            }
            // 2.2 整改文件
            LicContactlistFileDTO rectifyFileDto = fileMap.get(LicContactlistFileTypeEnum.RECTIFY);
            if (null != rectifyFileDto) {
                FileRecordDto recordDto = fileRecordMap.get(rectifyFileDto.getFileid());
                if (null != recordDto) {
                    rectifyFileDto.setFileName(recordDto.getFileName());
                    rectifyFileDto.setSuffix(recordDto.getSuffix());
                    rectifyFileDto.setFileSize(recordDto.getFileSize());
                    rectifyFileDto.setPicurl(recordDto.getSeaWeedfsMasterUrl() + "/" + recordDto.getFid());
                    dto.setRectifyFileDto(rectifyFileDto);
                }
            }
        }
        // 3. 填充问题列表
        Result<List<LicContactlistProblemDTO>> problemResult = licContactlistProblemService.list(id);
        // Whatever the problem service returns as data is passed through as is, including null.
        dto.setProblems(problemResult.getData());
        // 4. 填充整改列表
        Result<List<LicContactlistRectifyDTO>> rectifyResult = licContactlistRectifyService.list(id);
        dto.setRectifys(rectifyResult.getData());
        return Result.success(dto);
    }

    /**
     * Ask-side view: staff names, only the PROBLEM attachment and the problem list. The reply
     * fields are left as the property copy set them.
     */
    @Override
    public Result<LicContactlistAskDTO> findOneAsk(Long id) {
        LicContactlist entity = licContactlistMapper.selectById(id);
        if (null == entity) {
            return Result.fail("无效的ID");
        }
        LicContactlistAskDTO dto = new LicContactlistAskDTO();
        BeanUtils.copyProperties(entity, dto);
        // 1. 填充工作人员名称
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            staffMap = staffResult
                    .getData()
                    .parallelStream()
                    .collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        dto.setProblemIssuerName(staffMap.get(dto.getProblemIssuerId()));
        dto.setProblemHeadName(staffMap.get(dto.getProblemHeadId()));
        dto.setProblemContactsName(staffMap.get(dto.getProblemContactsId()));
        // 2. 填充问题列表对应的文件信息
        LicContactlistFile file = licContactlistFileMapper.selectOne(new LambdaQueryWrapper<LicContactlistFile>()
                .eq(LicContactlistFile::getContactlistId, id)
                .eq(LicContactlistFile::getType, LicContactlistFileTypeEnum.PROBLEM)
        );
        if (null != file) {
            // Looks up the single attachment's metadata. The DTO is attached only when the record
            // comes back non-null, so a lookup miss hides the file.
            com.valdanix.dto.Result<FileRecordDto> fileResult = fileRecordFeignClient.detail(file.getFileid());
            LicContactlistFileDTO fileDTO = new LicContactlistFileDTO();
            BeanUtils.copyProperties(file, fileDTO);
            FileRecordDto recordDto = fileResult.getRet();
            if (null != recordDto) {
                fileDTO.setFileName(recordDto.getFileName());
                fileDTO.setSuffix(recordDto.getSuffix());
                fileDTO.setFileSize(recordDto.getFileSize());
                fileDTO.setPicurl(recordDto.getSeaWeedfsMasterUrl() + "/" + recordDto.getFid());
                dto.setProblemFileDto(fileDTO);
            }
        }
        // 3. 填充问题列表
        Result<List<LicContactlistProblemDTO>> problemResult = licContactlistProblemService.list(id);
        dto.setProblems(problemResult.getData());
        return Result.success(dto);
    }

    /**
     * Reply-side view: the RECTIFY attachment and the rectification list. Staff names are not
     * resolved here, unlike findOneAsk.
     */
    @Override
    public Result<LicContactlistReplyDTO> findOneReply(Long id) {
        LicContactlist entity = licContactlistMapper.selectById(id);
        if (null == entity) {
            return Result.fail("无效的ID");
        }
        LicContactlistReplyDTO dto = new LicContactlistReplyDTO();
        BeanUtils.copyProperties(entity, dto);
        // 2. 填充整改列表对应的文件信息
        LicContactlistFile file = licContactlistFileMapper.selectOne(new LambdaQueryWrapper<LicContactlistFile>()
                .eq(LicContactlistFile::getContactlistId, id)
                .eq(LicContactlistFile::getType, LicContactlistFileTypeEnum.RECTIFY)
        );
        if (null != file) {
            com.valdanix.dto.Result<FileRecordDto> fileResult = fileRecordFeignClient.detail(file.getFileid());
            LicContactlistFileDTO fileDTO = new LicContactlistFileDTO();
            BeanUtils.copyProperties(file, fileDTO);
            FileRecordDto recordDto = fileResult.getRet();
            if (null != recordDto) {
                fileDTO.setFileName(recordDto.getFileName());
                fileDTO.setSuffix(recordDto.getSuffix());
                fileDTO.setFileSize(recordDto.getFileSize());
                fileDTO.setPicurl(recordDto.getSeaWeedfsMasterUrl() + "/" + recordDto.getFid());
                dto.setRectifyFileDto(fileDTO);
            }
        }
        // 3. 填充整改列表
        Result<List<LicContactlistRectifyDTO>> rectifyResult = licContactlistRectifyService.list(id);
        dto.setRectifys(rectifyResult.getData());
        return Result.success(dto);
    }

    /**
     * An empty or null id list is rejected before any database call.
     */
    @Override
    public Result<Integer> remove(List<Long> ids) {
        if (null == ids || ids.isEmpty()) {
            return Result.fail("无效的ID");
        }
        // The returned number is the deleted-row count from deleteBatchIds. Ids with no matching
        // row simply add nothing to it.
        return Result.success(licContactlistMapper.deleteBatchIds(ids));
    }

    /**
     * Flattens one checklist into a key-to-value map, with nested lists for problems and images.
     * The key names are the contract with whatever consumes this map, so renaming one breaks that
     * consumer silently.
     */
    @Override
    public Map<String, Object> word(Long id) {
        // 1.检查实体存在
        Result<LicContactlistAllDTO> dtoResult = findOneAll(id);
        LicContactlistAllDTO dto = dtoResult.getData();
        // findOneAll reports a missing record through a result without data. That case becomes an
        // exception here instead of a partial map.
        if (null == dto) {
            throw new UnifiedException("检查单不存在");
        }
        // 2.构建文档
        Map<String, Object> result = new HashMap<>();
        result.put("code", dto.getCode());
        // A present report time turns a month value of 3 into "3". When the time is null,
        // String.valueOf receives a null Integer and stores the text "null" under both keys.
        result.put("reportTimeMonth", String.valueOf(dto.getReportTime() == null ? null : dto.getReportTime().getMonthValue()));
        result.put("reportTimeDay", String.valueOf(dto.getReportTime() == null ? null : dto.getReportTime().getDayOfMonth()));
        result.put("mainOrgName", dto.getMainOrg());
        result.put("problemContent", dto.getProblemContent());
        result.put("problemIssuerName", dto.getProblemIssuerName());
        result.put("problemHeadName", dto.getProblemHeadName());
        result.put("problemContactsName", dto.getProblemContactsName());
        result.put("problemContactInfo", dto.getProblemContactInfo());
        result.put("rectifyFeedback", dto.getRectifyFeedback());
        result.put("rectifyIssuer", dto.getRectifyIssuer());
        result.put("rectifyOperator", dto.getRectifyOperator());
        result.put("rectifyContactInfo", dto.getRectifyContactInfo());
        result.put("report", dto.getReport());
        result.put("remark", dto.getRemark());
        //图片部分内容
        List<Map<String, Object>> picList = new ArrayList<>();
        // The two lists are registered in the map before they are filled. Later additions show up
        // through the same references.
        result.put("picList", picList);
        List<Map<String, Object>> problemlist = new ArrayList<>();
        result.put("problemlist", problemlist);
        List<LicContactlistProblemDTO> problems = dto.getProblems();
        if (null != problems && !problems.isEmpty()) {
            // The picture counter is shared across all problems rather than reset per problem, so
            // every image gets a distinct index in the document.
            int base = 30;
            for (LicContactlistProblemDTO problem : problems) {
                Map<String, Object> p = new HashMap<>();
                p.put("description", problem.getDescription());
                List<Map<String, Object>> filelist = new ArrayList<>();
                p.put("filelist", filelist);
                problemlist.add(p);
                if (null != problem.getFiles() && !problem.getFiles().isEmpty()) {
                    for (int i = 0; i < problem.getFiles().size(); i++) {
                        LicProblemFileDTO file = problem.getFiles().get(i);
                        // The index is taken before the download, so a failed download still uses
                        // up a number. With files A, B and C, if B fails, A gets 30 and C gets 32.
                        int preIndex = base++;
                        // The file id is appended directly to the configured prefix to form the
                        // download URL.
                        String picUrl = dfsUrlPrefix + file.getFileid();
                        byte[] b = WordDocxUtils.downloadPic(picUrl);
                        // A null download result drops that image from both lists; the problem
                        // entry itself is still kept.
                        if (b!=null){
                            Map<String, Object> picMap = new HashMap<>();
                            // The name is built from the index and the lowercased suffix, for
                            // example "image31.png" for suffix "PNG". A null suffix throws a
                            // NullPointerException here.
                            picMap.put("name", "image" + preIndex + "." + file.getSuffix().toLowerCase());
                            picMap.put("code", new ByteArrayInputStream(b));
                            // The same map object is added to both the problem's filelist and the
                            // global picList, so both refer to one entry and one stream.
                            picMap.put("index", preIndex);
                            filelist.add(picMap);
                            picList.add(picMap);
                        }
                    }
                }
            }
        }
        return result;
    }
}
