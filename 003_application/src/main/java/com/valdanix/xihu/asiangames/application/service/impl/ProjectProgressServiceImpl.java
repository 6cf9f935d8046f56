/*
 * Reads, saves and deletes project progress entries and turns stored rows into display DTOs. Both
 * read paths, the paged one and the full list, build a map from dictionary type code to
 * value-to-name for the assess and status fields, fetch staff from the remote staff API, and fill
 * the name fields of each DTO. The full list also loads file link rows for all entries in one
 * query and attaches file metadata read from storage. Saving writes the progress row first and
 * only then passes the attached file requests on, so that they carry the row's id.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.asiangames.application.converter.FileRecordDtoConverter;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgress;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgressFile;
import com.valdanix.xihu.asiangames.application.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectProgressFileMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectProgressMapper;
import com.valdanix.xihu.asiangames.application.helper.PictureHelper;
import com.valdanix.xihu.asiangames.application.service.ProjectProgressFileService;
import com.valdanix.xihu.asiangames.application.service.ProjectProgressService;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectProgressPageRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectProgressSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressFileDTO;
import com.valdanix.xihu.basicinfo.api.OrgStaffApi;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 项目进度 服务实现类
 * </p>
 *
 */
@Service
public class ProjectProgressServiceImpl extends ServiceImpl<ProjectProgressMapper, ProjectProgress> implements ProjectProgressService {

    @Resource
    private ProjectProgressMapper projectProgressMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private ProjectProgressFileService projectProgressFileService;
    @Resource
    private OrgStaffApi orgStaffApi;
    /**
     * Read directly by the full list to find file links, while saving goes through
     * projectProgressFileService instead.
     */
    @Resource
    private ProjectProgressFileMapper projectProgressFileMapper;
    /**
     * Turns storage file ids into file records for the attachments of the full list.
     */
    @Resource
    private PictureHelper pictureHelper;

    /**
     * Returns an empty DTO page if the mapper returns null; paging numbers are copied only when a
     * page comes back, and records are set only when it holds rows.
     */
    @Override
    public Page<ProjectProgressDTO> page(ProjectProgressPageRequest request) {
        Page<ProjectProgressDTO> dtoPage = new Page<>();
        Page<ProjectProgress> page = new Page<>(request.getCurrent(), request.getSize());
        // Only entries of the requested project, newest fill time first, so the page order follows
        // the fill time.
        IPage<ProjectProgress> iPage = projectProgressMapper.selectPage(page, new LambdaQueryWrapper<ProjectProgress>()
                .eq(ProjectProgress::getProjectId, request.getProjectId())
               .orderByDesc(ProjectProgress::getFillTime));
        if (iPage!=null){
            dtoPage.setCurrent(iPage.getCurrent());
            dtoPage.setSize(iPage.getSize());
            dtoPage.setTotal(iPage.getTotal());
            if (!CollectionUtils.isEmpty(iPage.getRecords())){
                String[] dictionaryTypeCodes = new String[]{
                        DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode(),
                        DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode()};

                List<Map<String, Object>> dictionarys = dictionaryMapper
                        .selectByDicTypeCode(dictionaryTypeCodes);

                // Example: rows (TYPECODE A, VALUE "1", NAME n1), (A, "2", n2) give {A: {1: n1, 2:
                // n2}}. VALUE must parse as an integer or Integer.valueOf throws, any null column
                // fails on toString, and a repeated VALUE within one type keeps the last name.
                Map<String, Map<Integer,String>> dictionaryMap = new HashMap<>(dictionarys.size());
                for (Map<String, Object> dictionary : dictionarys) {
                    Map<Integer, String> typecode = dictionaryMap.get(dictionary.get("TYPECODE").toString());
                    if (typecode == null) {
                        Map<Integer,String> map = new HashMap<>();
                        map.put(Integer.valueOf(dictionary.get("VALUE").toString()),dictionary.get("NAME").toString());
                        dictionaryMap.put(dictionary.get("TYPECODE").toString(), map);
                    } else {
                        typecode.put(Integer.valueOf(dictionary.get("VALUE").toString()),dictionary.get("NAME").toString());
                    }
                }
                // Ids are passed as they are, so repeats and nulls from several entries by the
                // same or an unknown staff member reach the API unchanged.
                List<Long> staffIds = iPage.getRecords().stream().map(ProjectProgress::getStaffId).collect(Collectors.toList());
                Result<List<OrgStaffDTO>> listResult = orgStaffApi.listByIds(staffIds.toArray(new Long[0]));
                // Starts empty, so that when the API returns null or no data the lookup below
                // yields null and the staff name stays unset.
                Map<Long, OrgStaffDTO> staffDTOMap = new HashMap<>();
                //处理人员信息
                if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())){
                    List<OrgStaffDTO> staffDTOS = listResult.getData();
                    // Collectors.toMap has no merge function here, so the response must hold each
                    // staff id at most once or an IllegalStateException is thrown.
                    staffDTOMap = staffDTOS.stream().collect(Collectors.toMap(OrgStaffDTO::getId, Function.identity()));
                }

                List<ProjectProgressDTO> dtos = new ArrayList<>();
                // The list is attached before it is filled; the DTOs added in the loop appear in
                // the page through this same reference.
                dtoPage.setRecords(dtos);
                for (ProjectProgress record : iPage.getRecords()) {
                    ProjectProgressDTO projectProgressDTO = new ProjectProgressDTO();
                    // Copies properties with matching names; the three name fields are not on the
                    // entity and are filled below.
                    BeanUtils.copyProperties(record,projectProgressDTO);
                    // A value with no entry in the dictionary, or a missing dictionary type,
                    // leaves the name null instead of failing.
                    if (record.getAssess()!=null){
                        Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                        if (dictionaryValueMap!=null){
                            projectProgressDTO.setAssessName(dictionaryValueMap.get(record.getAssess()));
                        }
                    }
                    if (record.getStatus()!=null){
                        Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode());
                        if (dictionaryValueMap!=null){
                            projectProgressDTO.setStatusName(dictionaryValueMap.get(record.getStatus()));
                        }
                    }
                    OrgStaffDTO orgStaffDTO = staffDTOMap.get(record.getStaffId());
                    if (orgStaffDTO!=null){
                        projectProgressDTO.setStaffName(orgStaffDTO.getName());
                    }
                    dtos.add(projectProgressDTO);
                }
            }
        }

        return dtoPage;
    }

    /**
     * Returns the same request object, with its id set when a new row was inserted.
     */
    @Override
    public ProjectProgressSaveRequest saveAndModify(LoginInDTO loginInDTO, ProjectProgressSaveRequest request) {
        ProjectProgress project=new ProjectProgress();
        BeanUtils.copyProperties(request,project);
        // A null id means a new entry: the logged-in staff member becomes its author and the
        // current time its fill time. Updates keep whatever staff and fill time the request
        // carries.
        if (request.getId()==null){
            project.setStaffId(loginInDTO.getStaffAccount().getStaffId());
            project.setFillTime(LocalDateTime.now());
            projectProgressMapper.insert(project);
            // The id read back from the entity after insert is copied to the request so that the
            // caller, and the file loop below, see the new row's id.
            request.setId(project.getId());
        }else {
            projectProgressMapper.updateById(project);
        }

        if (!CollectionUtils.isEmpty(request.getFileList())){
            for (FileSaveRequest saveRequest : request.getFileList()) {
                // The id field of each file request is overwritten with the progress row id, which
                // saveByType receives as the owner of the file; on an update this is the id sent
                // in the request.
                saveRequest.setId(project.getId());
                projectProgressFileService.saveByType(saveRequest);
            }
        }
        return request;
    }

    @Override
    public Boolean remove(Long id) {
        int i = projectProgressMapper.deleteById(id);
        return i>0;
    }

    /**
     * Same enrichment as the paged read but over all entries of the project, with file attachments
     * added to each DTO.
     */
    @Override
    public List<ProjectProgressDTO> list(Long projectId) {
        List<ProjectProgressDTO> dtoList=new ArrayList<>();
        List<ProjectProgress> list = projectProgressMapper.selectList(new LambdaQueryWrapper<ProjectProgress>()
                .eq(ProjectProgress::getProjectId, projectId)
                .orderByDesc(ProjectProgress::getFillTime));
        if (!CollectionUtils.isEmpty(list)){
            String[] dictionaryTypeCodes = new String[]{
                    DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode(),
                    DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode()};

            List<Map<String, Object>> dictionarys = dictionaryMapper
                    .selectByDicTypeCode(dictionaryTypeCodes);

            Map<String, Map<Integer,String>> dictionaryMap = new HashMap<>(dictionarys.size());
            for (Map<String, Object> dictionary : dictionarys) {
                Map<Integer, String> typecode = dictionaryMap.get(dictionary.get("TYPECODE").toString());
                if (typecode == null) {
                    Map<Integer,String> map = new HashMap<>();
                    map.put(Integer.valueOf(dictionary.get("VALUE").toString()),dictionary.get("NAME").toString());
                    dictionaryMap.put(dictionary.get("TYPECODE").toString(), map);
                } else {
                    typecode.put(Integer.valueOf(dictionary.get("VALUE").toString()),dictionary.get("NAME").toString());
                }
            }
            List<Long> staffIds = list.stream().map(ProjectProgress::getStaffId).collect(Collectors.toList());
            Result<List<OrgStaffDTO>> listResult = orgStaffApi.listByIds(staffIds.toArray(new Long[0]));
            Map<Long, OrgStaffDTO> staffDTOMap = new HashMap<>();
            //处理人员信息
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())){
                List<OrgStaffDTO> staffDTOS = listResult.getData();
                staffDTOMap = staffDTOS.stream().collect(Collectors.toMap(OrgStaffDTO::getId, Function.identity()));
            }
            // The list is non-empty at this point, so the IN clause always has ids; one query
            // fetches the links of every entry instead of one query per entry.
            List<Long> ids = list.stream().map(ProjectProgress::getId).collect(Collectors.toList());
            List<ProjectProgressFile> files = projectProgressFileMapper.selectList(new LambdaQueryWrapper<ProjectProgressFile>()
                    .in(ProjectProgressFile::getProjectProgressId, ids));
            Map<Long, List<ProjectProgressFile>> projectProgressFileMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(files)){
                // Link rows without a file id are dropped before grouping, so an entry whose links
                // all lack one gets no file list. With no link rows at all the map stays empty.
                projectProgressFileMap= files.stream().filter(e->StringUtils.hasText(e.getFileId())).collect(Collectors.groupingBy(ProjectProgressFile::getProjectProgressId));
            }
            for (ProjectProgress record : list) {
                ProjectProgressDTO projectProgressDTO = new ProjectProgressDTO();
                BeanUtils.copyProperties(record,projectProgressDTO);
                if (record.getAssess()!=null){
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                    if (dictionaryValueMap!=null){
                        projectProgressDTO.setAssessName(dictionaryValueMap.get(record.getAssess()));
                    }
                }
                if (record.getStatus()!=null){
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode());
                    if (dictionaryValueMap!=null){
                        projectProgressDTO.setStatusName(dictionaryValueMap.get(record.getStatus()));
                    }
                }
                OrgStaffDTO orgStaffDTO = staffDTOMap.get(record.getStaffId());
                if (orgStaffDTO!=null){
                    projectProgressDTO.setStaffName(orgStaffDTO.getName());
                }
                // Entries without usable links leave fileDtos unset, while entries with links get
                // a list even if storage returns no records for them.
                List<ProjectProgressFile> projectProgressFiles = projectProgressFileMap.get(record.getId());
                if (!CollectionUtils.isEmpty(projectProgressFiles)){
                    List<ProjectProgressFileDTO> fileDTOS=new ArrayList<>();
                    projectProgressDTO.setFileDtos(fileDTOS);
                    // Ids are taken from every link of this entry, so a file linked twice is
                    // requested twice.
                    List<String> fileIds = projectProgressFiles.stream().map(ProjectProgressFile::getFileId).collect(Collectors.toList());
                    // Keyed by storage file id. If the same fileId appears twice for one progress,
                    // for example under two types, the first link is kept.
                    Map<String, ProjectProgressFile> fileMap = projectProgressFiles.stream().collect(Collectors.toMap(ProjectProgressFile::getFileId,Function.identity(), (a, b) -> a));
                    List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(fileIds);
                    // Each returned file is matched back to its link row by the FileDTO id, which
                    // is expected to equal the stored file id used as the key of fileMap.
                    List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
                    if (!CollectionUtils.isEmpty(dtos)){
                        dtos.forEach(t->{
                            ProjectProgressFileDTO projectFileDTO = new ProjectProgressFileDTO();
                            BeanUtils.copyProperties(t,projectFileDTO);
                            ProjectProgressFile projectProgressFile = fileMap.get(t.getId());
                            // Type comes from the link row, not from storage, so the same stored
                            // file reports the type of the link kept in fileMap.
                            projectFileDTO.setType(projectProgressFile.getType());
                            // fileId on the DTO is set to the link row's own primary key; the
                            // storage file's fields come from the copy just above.
                            projectFileDTO.setFileId(projectProgressFile.getId());
                            fileDTOS.add(projectFileDTO);
                        });
                    }
                }
                // DTOs keep the order of the query, newest fill time first; attachments follow the
                // order storage returned them in.
                dtoList.add(projectProgressDTO);
            }
        }
        return dtoList;
    }
}
