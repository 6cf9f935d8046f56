/*
 * Builds the cockpit views of projects and project inventories by querying mappers and assembling
 * response DTOs in memory. The first three public methods load project rows, turn dictionary rows
 * into a typeCode → value → name lookup to label assess and status codes, and group projects by
 * assess value into count entries. Inventory filtering relies on each inventory's slash-delimited
 * path of ancestor ids: an inventory matches when its id equals a requested id or its path
 * contains "/id/". getInventoryMap serves projectList by loading the referenced inventories
 * together with every ancestor named in their paths, so full name chains can be built from one
 * map. The class keeps no state beyond the injected mappers and helper.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.asiangames.application.converter.FileRecordDtoConverter;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProject;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProjectFile;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectCategory;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInvContacts;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInventory;
import com.valdanix.xihu.asiangames.application.dao.mapper.AsianProjectFileMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.AsianProjectMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectCategoryMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectInvContactsMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectInventoryMapper;
import com.valdanix.xihu.asiangames.application.helper.PictureHelper;
import com.valdanix.xihu.asiangames.application.service.CockpitService;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectListRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectCategoryListRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventoryListRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectListDTO;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectPageDTO;
import com.valdanix.xihu.asiangames.dto.response.CockpitOverviewDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectAssessTotalDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectCategoryDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInvContactsDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryCockpitDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryFileDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryListDTO;
import com.valdanix.xihu.asiangames.enums.InvContactsTypeEnum;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @ClassName CockpitServiceImpl
 * @Description 亚运驾驶舱
 */
@Service
public class CockpitServiceImpl implements CockpitService {
    /**
     * Supplies the project rows: the export list for the overview, the filtered list for
     * projectList, per-inventory lists, and raw AsianProject entities for the category counts.
     */
    @Resource
    private AsianProjectMapper asianProjectMapper;

    /**
     * Returns dictionary rows as maps keyed by TYPECODE, VALUE and NAME, which each method folds
     * into nested lookups.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private ProjectCategoryMapper projectCategoryMapper;

    /**
     * Inventory rows carry id, parentId and path; the queries below treat parentId 0 as a root
     * inventory.
     */
    @Resource
    private ProjectInventoryMapper projectInventoryMapper;

    @Resource
    private AsianProjectFileMapper asianProjectFileMapper;

    @Resource
    private ProjectInvContactsMapper projectInvContactsMapper;
    /**
     * Resolves an inventory's icon id into file records; projectInventoryList calls it once per
     * inventory that has an icon.
     */
    @Resource
    private PictureHelper pictureHelper;

    /**
     * Counts all exported projects, builds labelled assess groups and averages progress. When
     * exportList returns no rows only total is set to 0; progressRate and assessTotalDTOS are left
     * as the DTO's defaults.
     */
    @Override
    public CockpitOverviewDTO projectOverview() {
        CockpitOverviewDTO dto = new CockpitOverviewDTO();
        List<AsianProjectPageDTO> list = asianProjectMapper.exportList();
        if (!CollectionUtils.isEmpty(list)) {
            dto.setTotal(list.size());
            // Only the assess dictionary is needed here; it is passed as a one-element array
            // because selectByDicTypeCode takes an array of type codes.
            String[] dictionaryTypeCodes = new String[1];
            dictionaryTypeCodes[0] = DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode();
            List<Map<String, Object>> dictionarys = dictionaryMapper.selectByDicTypeCode(dictionaryTypeCodes);
            Map<String, Map<Integer, String>> dictionaryMap = new HashMap<>(dictionarys.size());
            // Folds rows into typeCode → (integer value → name). A later row with the same
            // TYPECODE and VALUE overwrites the earlier name, and a VALUE that does not parse as
            // an integer makes Integer.valueOf throw NumberFormatException.
            for (Map<String, Object> dictionary : dictionarys) {
                Map<Integer, String> typecode = dictionaryMap.get(dictionary.get("TYPECODE").toString());
                if (typecode == null) {
                    Map<Integer, String> map = new HashMap<>();
                    map.put(Integer.valueOf(dictionary.get("VALUE").toString()), dictionary.get("NAME").toString());
                    dictionaryMap.put(dictionary.get("TYPECODE").toString(), map);
                } else {
                    typecode.put(Integer.valueOf(dictionary.get("VALUE").toString()), dictionary.get("NAME").toString());
                }
            }
            // 平均进度
            List<AsianProjectPageDTO> projectPageDTOS = list.stream().filter(e -> e.getProgressValue() != null)
                    .collect(Collectors.toList());
            // 评估
            Map<Integer, List<AsianProjectPageDTO>> map = list.stream().filter(e -> e.getAssess() != null)
                    .collect(Collectors.groupingBy(AsianProjectPageDTO::getAssess));
            // Only assess values that occur among the projects get an entry, and projects with a
            // null assess count toward total but toward no group. Entry order follows HashMap key
            // iteration, not dictionary order.
            List<ProjectAssessTotalDTO> assessTotalDTOS = new ArrayList<>();
            dto.setAssessTotalDTOS(assessTotalDTOS);
            for (Integer assess : map.keySet()) {
                ProjectAssessTotalDTO assessTotalDTO = new ProjectAssessTotalDTO();
                assessTotalDTOS.add(assessTotalDTO);
                assessTotalDTO.setAssess(assess);
                // An assess value missing from the dictionary still gets its count, with
                // assessName left null.
                Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                if (dictionaryValueMap != null) {
                    assessTotalDTO.setAssessName(dictionaryValueMap.get(assess));
                }
                List<AsianProjectPageDTO> dtoList = map.get(assess);
                assessTotalDTO.setTotal(CollectionUtils.isEmpty(dtoList) ? 0 : dtoList.size());
            }
            if (!CollectionUtils.isEmpty(projectPageDTOS)) {
                // The average covers only projects with a non-null progress value, and integer
                // division truncates: values 50, 75 and 80 sum to 205, and 205 / 3 gives 68. get()
                // cannot fail because the list was checked non-empty just above.
                Integer progressValueSum = projectPageDTOS.stream().map(AsianProjectPageDTO::getProgressValue).reduce(Integer::sum).get();
                dto.setProgressRate(progressValueSum.intValue() / projectPageDTOS.size());
            } else {
                dto.setProgressRate(0);
            }
        } else {
            dto.setTotal(0);
        }
        return dto;
    }

    /**
     * Returns the projects filtered by inventory subtree and type ids. Each project gets category,
     * assess, status and inventory names and an attachment count, and the DTO also gets assess
     * group counts. total starts at 0 so every early return reports zero projects.
     */
    @Override
    public AsianProjectListDTO projectList(AsianProjectListRequest request) {
        AsianProjectListDTO dto = new AsianProjectListDTO();
        dto.setTotal(0);
        // 根据清单ID查询清单及其下级清单
        Set<Long> inventoryIdList = null;
        // inventoryIdList stays null when no inventory ids are requested and is passed to listAll
        // as null. When ids are given, every inventory is loaded and matched in memory. An
        // inventory is kept if its id is requested or its path contains "/id/", so a request for
        // [3] keeps inventory 3 and any inventory whose path contains "/3/".
        if (!CollectionUtils.isEmpty(request.getInventoryIds())) {
            List<ProjectInventory> projectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<>());
            // If no inventories exist, or none match (checked after the loop), no project can
            // match, so the empty DTO is returned before projects are queried.
            if (CollectionUtils.isEmpty(projectInventories)) {
                return dto;
            }
            inventoryIdList = new HashSet<>();
            // Collectors.toMap throws IllegalStateException if two rows share an id, so this
            // relies on inventory ids being unique.
            Map<Long, ProjectInventory> inventoryMap = projectInventories.stream()
                    .collect(Collectors.toMap(ProjectInventory::getId, Function.identity()));
            for (Long key : inventoryMap.keySet()) {
                ProjectInventory inventory = inventoryMap.get(key);
                for (Long inventoryId : request.getInventoryIds()) {
                    if (inventory.getPath().contains("/" + inventoryId + "/") || key.equals(inventoryId)) {
                        inventoryIdList.add(key);
                        // One matching requested id is enough to keep the inventory, so the
                        // remaining requested ids are not tested.
                        break;
                    }
                }

            }
            if (CollectionUtils.isEmpty(inventoryIdList)) {
                return dto;
            }
        }
        List<AsianProjectPageDTO> list = asianProjectMapper.listAll(inventoryIdList, request.getTypeIds());
        dto.setPageDTOList(list);
        // The assess and status dictionaries are loaded in one call and folded the same way as in
        // projectOverview.
        String[] dictionaryTypeCodes = new String[2];
        dictionaryTypeCodes[0] = DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode();
        dictionaryTypeCodes[1] = DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode();
        List<Map<String, Object>> dictionarys = dictionaryMapper.selectByDicTypeCode(dictionaryTypeCodes);
        Map<String, Map<Integer, String>> dictionaryMap = new HashMap<>(dictionarys.size());
        for (Map<String, Object> dictionary : dictionarys) {
            Map<Integer, String> typecode = dictionaryMap.get(dictionary.get("TYPECODE").toString());
            if (typecode == null) {
                Map<Integer, String> map = new HashMap<>();
                map.put(Integer.valueOf(dictionary.get("VALUE").toString()), dictionary.get("NAME").toString());
                dictionaryMap.put(dictionary.get("TYPECODE").toString(), map);
            } else {
                typecode.put(Integer.valueOf(dictionary.get("VALUE").toString()), dictionary.get("NAME").toString());
            }
        }
        // All categories are loaded at once, so big, small and child type ids resolve from one map
        // without a query per project.
        List<ProjectCategory> projectCategories = projectCategoryMapper.selectList(new LambdaQueryWrapper<>());
        Map<Long, ProjectCategory> categoryMap = new HashMap<>(projectCategories.size());
        // 查询项目分类
        if (!CollectionUtils.isEmpty(projectCategories)) {
            categoryMap = projectCategories.stream().collect(Collectors.toMap(ProjectCategory::getId,
                    Function.identity()));
        }
        // Enrichment runs only when projects exist; otherwise pageDTOList holds whatever listAll
        // returned and assessTotalDTOS stays unset.
        if (!CollectionUtils.isEmpty(list)) {
            dto.setTotal(list.size());
            // 评估
            Map<Integer, List<AsianProjectPageDTO>> map = list.stream().filter(e -> e.getAssess() != null)
                    .collect(Collectors.groupingBy(AsianProjectPageDTO::getAssess));
            List<ProjectAssessTotalDTO> assessTotalDTOS = new ArrayList<>();
            dto.setAssessTotalDTOS(assessTotalDTOS);
            for (Integer assess : map.keySet()) {
                ProjectAssessTotalDTO assessTotalDTO = new ProjectAssessTotalDTO();
                assessTotalDTOS.add(assessTotalDTO);
                assessTotalDTO.setAssess(assess);
                Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                if (dictionaryValueMap != null) {
                    assessTotalDTO.setAssessName(dictionaryValueMap.get(assess));
                }
                List<AsianProjectPageDTO> dtoList = map.get(assess);
                assessTotalDTO.setTotal(CollectionUtils.isEmpty(dtoList) ? 0 : dtoList.size());
            }
            //附件
            List<Long> ids = list.stream().map(AsianProjectPageDTO::getObjectid).collect(Collectors.toList());
            // Attachments for all listed projects come from one IN query grouped by project id; a
            // project absent from the grouping gets fileNum 0.
            Map<Long, List<AsianProjectFile>> asianProjectFileMap = new HashMap<>(ids.size());
            if (!CollectionUtils.isEmpty(ids)) {
                List<AsianProjectFile> asianProjectFiles = asianProjectFileMapper.selectList(new LambdaQueryWrapper<AsianProjectFile>()
                        .in(AsianProjectFile::getProjectId, ids));
                asianProjectFileMap = asianProjectFiles.stream().collect(Collectors.groupingBy(AsianProjectFile::getProjectId));
            }
            //所有项目对应的清单
            List<Long> inventoryIds = list.stream().filter(e -> e.getInventoryId() != null)
                    .map(AsianProjectPageDTO::getInventoryId).collect(Collectors.toList());
            // Only projects with an inventoryId contribute. getInventoryMap also loads each
            // inventory's ancestors, so the name chain below resolves from this same map.
            Map<Long, ProjectInventory> inventoryMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(inventoryIds)) {
                // 查询所有的项目清单
                inventoryMap = getInventoryMap(inventoryIds);
            }
            // Each lookup leaves its name field unset when the id is null or not found, so a
            // missing category, dictionary entry or inventory does not fail the request.
            for (AsianProjectPageDTO record : list) {
                // 分类
                if (record.getBigType() != null) {
                    ProjectCategory category = categoryMap.get(record.getBigType());
                    if (category != null) {
                        record.setBigTypeName(category.getName());
                    }
                }
                if (record.getSmallType() != null) {
                    ProjectCategory category = categoryMap.get(record.getSmallType());
                    if (category != null) {
                        record.setSmallTypeName(category.getName());
                    }
                }
                if (record.getChildType() != null) {
                    ProjectCategory category = categoryMap.get(record.getChildType());
                    if (category != null) {
                        record.setChildTypeName(category.getName());
                    }
                }
                // 评估
                if (record.getAssess() != null) {
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                    if (dictionaryValueMap != null) {
                        record.setAssessName(dictionaryValueMap.get(record.getAssess()));
                    }
                }
                // 状态
                if (record.getStatus() != null) {
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode());
                    if (dictionaryValueMap != null) {
                        record.setStatusName(dictionaryValueMap.get(record.getStatus()));
                    }
                }
                // 项目清单
                if (record.getInventoryId() != null) {
                    ProjectInventory inventory = inventoryMap.get(record.getInventoryId());
                    if (inventory != null) {
                        StringBuilder sb = new StringBuilder();
                        // Builds "ancestor-…-own name". Splitting a path such as "/3/7/" gives
                        // ["", "3", "7"] because split drops trailing empty strings, so i starts
                        // at 1 to skip the leading empty segment. If inventories 3 and 7 are named
                        // A and B and this inventory is named C, the result is "A-B-C". Ancestors
                        // missing from the map are skipped, and Long.valueOf throws if a segment
                        // is not numeric.
                        String[] split = inventory.getPath().split("/");
                        for (int i = 1; i < split.length; i++) {
                            ProjectInventory projectInventory = inventoryMap.get(Long.valueOf(split[i]));
                            if (projectInventory != null) {
                                sb.append(projectInventory.getName() + "-");
                            }
                        }
                        record.setInventoryName(sb.append(inventory.getName()).toString());
                    }
                }
                // 附件
                List<AsianProjectFile> files = asianProjectFileMap.get(record.getObjectid());
                if (!CollectionUtils.isEmpty(files)) {
                    record.setFileNum(files.size());
                } else {
                    record.setFileNum(0);
                }
            }
        }
        return dto;
    }

    /**
     * Builds per-inventory cards (child count, icon, contacts, project count and assess groups)
     * for the inventories chosen by level and/or requested ids, plus totals across them. Only
     * levels 1 and 2 select anything by level.
     */
    @Override
    public ProjectInventoryListDTO projectInventoryList(ProjectInventoryListRequest request) {
        ProjectInventoryListDTO dto = new ProjectInventoryListDTO();
        Set<Long> inventoryIdList = new HashSet<>();
        Set<Long> inventoryIds = new HashSet<>();
        // 根据层级过滤清单
        if (request.getLevel() != null) {
            // Level 1 selects the root inventories (parentId 0). Without requested ids all of them
            // are shown; with requested ids they only limit the candidates searched further down.
            if (request.getLevel() == 1) {
                // 查询根清单
                List<ProjectInventory> inventoryOne = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                        .eq(ProjectInventory::getParentId, 0));
                if (CollectionUtils.isEmpty(inventoryOne)) {
                    return dto;
                }
                inventoryIdList = inventoryOne.stream().map(ProjectInventory::getId).collect(Collectors.toSet());
                if (CollectionUtils.isEmpty(request.getInventoryIds())) {
                    inventoryIds.addAll(inventoryIdList);
                }
            }
            // Level 2 selects the direct children of the roots, found with two queries: the roots
            // first, then the rows whose parentId is among them.
            if (request.getLevel() == 2) {
                // 查询根清单
                List<ProjectInventory> inventoryOne = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                        .eq(ProjectInventory::getParentId, 0));
                if (CollectionUtils.isEmpty(inventoryOne)) {
                    return dto;
                }
                List<Long> collect = inventoryOne.stream().map(ProjectInventory::getId).collect(Collectors.toList());
                List<ProjectInventory> inventoryTwo = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                        .in(ProjectInventory::getParentId, collect));
                if (CollectionUtils.isEmpty(inventoryTwo)) {
                    return dto;
                }
                inventoryIdList = inventoryTwo.stream().map(ProjectInventory::getId).collect(Collectors.toSet());
                if (CollectionUtils.isEmpty(request.getInventoryIds())) {
                    inventoryIds.addAll(inventoryIdList);
                }
            }
        }
        // 根据清单ID查询清单及其下级清单
        if (!CollectionUtils.isEmpty(request.getInventoryIds())) {
            // The IN condition applies only when a level produced candidates, so with no level, or
            // a level other than 1 or 2, this loads every inventory. Matching then keeps each
            // candidate whose id is requested or whose path contains "/id/", adding it to
            // inventoryIds.
            List<ProjectInventory> projectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                    .in(!CollectionUtils.isEmpty(inventoryIdList),ProjectInventory::getId,inventoryIdList));
            if (CollectionUtils.isEmpty(projectInventories)) {
                return dto;
            }
            Map<Long, ProjectInventory> inventoryMap = projectInventories.stream()
                    .collect(Collectors.toMap(ProjectInventory::getId, Function.identity()));
            for (Long key : inventoryMap.keySet()) {
                ProjectInventory inventory = inventoryMap.get(key);
                for (Long inventoryId : request.getInventoryIds()) {
                    if (inventory.getPath().contains("/" + inventoryId + "/") || key.equals(inventoryId)) {
                        inventoryIds.add(key);
                        break;
                    }
                }

            }
        }
        // If neither the level nor the requested ids selected anything, an empty DTO with no
        // totals or lists is returned.
        if (CollectionUtils.isEmpty(inventoryIds)) {
            return dto;
        }
        String[] dictionaryTypeCodes = new String[2];
        dictionaryTypeCodes[0] = DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode();
        dictionaryTypeCodes[1] = DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode();
        List<Map<String, Object>> dictionarys = dictionaryMapper.selectByDicTypeCode(dictionaryTypeCodes);
        Map<String, Map<Integer, String>> dictionaryMap = new HashMap<>(dictionarys.size());
        for (Map<String, Object> dictionary : dictionarys) {
            Map<Integer, String> typecode = dictionaryMap.get(dictionary.get("TYPECODE").toString());
            if (typecode == null) {
                Map<Integer, String> map = new HashMap<>();
                map.put(Integer.valueOf(dictionary.get("VALUE").toString()), dictionary.get("NAME").toString());
                dictionaryMap.put(dictionary.get("TYPECODE").toString(), map);
            } else {
                typecode.put(Integer.valueOf(dictionary.get("VALUE").toString()), dictionary.get("NAME").toString());
            }
        }
        // 初始化评估等级
        Map<Integer, String> dictionaryValue = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
        // Seeds one zero-count entry per assess value in the dictionary, so every level appears.
        // If any projects are found, the aggregation at the end replaces this list with entries
        // for only the assess values that occur.
        if (dictionaryValue != null) {
            List<ProjectAssessTotalDTO> assessTotalDTOS = new ArrayList<>();
            dto.setAssessTotalDTOS(assessTotalDTOS);
            for (Integer assess : dictionaryValue.keySet()) {
                ProjectAssessTotalDTO assessTotalDTO = new ProjectAssessTotalDTO();
                assessTotalDTOS.add(assessTotalDTO);
                assessTotalDTO.setAssess(assess);
                assessTotalDTO.setAssessName(dictionaryValue.get(assess));
                assessTotalDTO.setTotal(0);
            }
        }
        // Reloads the selected inventories as full rows; the cards follow this query's result
        // order.
        List<ProjectInventory> projectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                .in(ProjectInventory::getId, inventoryIds));
        List<ProjectInventoryCockpitDTO> inventoryDTOList = new ArrayList<>();
        dto.setInventoryDTOList(inventoryDTOList);
        // Projects from all selected inventories are pooled in a HashSet so that equal DTOs are
        // counted once in the overall total and groups. What counts as equal depends on
        // AsianProjectPageDTO's equals and hashCode.
        Set<AsianProjectPageDTO> list = new HashSet<>();
        if (!CollectionUtils.isEmpty(projectInventories)) {
            // 查询子清单数量
            List<Long> ids = projectInventories.stream().map(ProjectInventory::getId).collect(Collectors.toList());
            // One query fetches the direct children of all selected inventories, and grouping them
            // by parentId gives each card its child count.
            List<ProjectInventory> childProjectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                    .in(ProjectInventory::getParentId, ids));
            Map<Long, List<ProjectInventory>> childProjectInventoriesMap = new HashMap<>(ids.size());
            if (!CollectionUtils.isEmpty(childProjectInventories)) {
                childProjectInventoriesMap = childProjectInventories.stream()
                        .collect(Collectors.groupingBy(ProjectInventory::getParentId));
            }
            //清单联系人
            List<ProjectInvContacts> projectInvContacts = projectInvContactsMapper.selectList(new LambdaQueryWrapper<ProjectInvContacts>()
                    .in(ProjectInvContacts::getInventoryId, ids).orderByAsc(ProjectInvContacts::getType));
            // The query orders contacts by type, and groupingBy keeps encounter order, so each
            // inventory's contact list stays sorted by type.
            Map<Long, List<ProjectInvContacts>> contactsMap = new HashMap<>(ids.size());
            if (!CollectionUtils.isEmpty(projectInvContacts)) {
                contactsMap.putAll(projectInvContacts.stream().collect(Collectors.groupingBy(ProjectInvContacts::getInventoryId)));
            }
            for (ProjectInventory projectInventory : projectInventories) {
                ProjectInventoryCockpitDTO cockpitDTO = new ProjectInventoryCockpitDTO();
                inventoryDTOList.add(cockpitDTO);
                // copyProperties copies same-named properties, so cockpitDTO.getId() holds the
                // inventory id used for the child and contact lookups below.
                BeanUtils.copyProperties(projectInventory, cockpitDTO);
                List<ProjectInventory> inventories = childProjectInventoriesMap.get(cockpitDTO.getId());
                cockpitDTO.setChildInventoryCount(!CollectionUtils.isEmpty(inventories) ? inventories.size() : 0);
                //清单图标
                if(projectInventory.getIcon() != null){
                    // Icons are resolved one inventory at a time, and only the first returned file
                    // is used.
                    List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(Arrays.asList(projectInventory.getIcon()));
                    List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
                    if(!CollectionUtils.isEmpty(dtos)){
                        FileDTO fileDTO = dtos.get(0);
                        ProjectInventoryFileDTO projectFileDTO = new ProjectInventoryFileDTO();
                        BeanUtils.copyProperties(fileDTO, projectFileDTO);
                        cockpitDTO.setIcon(projectFileDTO);
                    }
                }
                // 联系人
                List<ProjectInvContacts> contactsList = contactsMap.get(cockpitDTO.getId());
                if (!CollectionUtils.isEmpty(contactsList)) {
                    List<ProjectInvContactsDTO> contactsDTOS = new ArrayList<>();
                    cockpitDTO.setContactsDTOS(contactsDTOS);
                    for (ProjectInvContacts projectInvContact : contactsList) {
                        ProjectInvContactsDTO contactsDTO = new ProjectInvContactsDTO();
                        contactsDTOS.add(contactsDTO);
                        BeanUtils.copyProperties(projectInvContact, contactsDTO);
                        // typeName is looked up in InvContactsTypeEnum by the contact's type code.
                        contactsDTO.setTypeName(InvContactsTypeEnum.getDescByCode(contactsDTO.getType()));
                    }
                }
                // 项目
                List<AsianProjectPageDTO> projectDTOS = asianProjectMapper.listByInventoryId(projectInventory.getId());
                list.addAll(projectDTOS);
                // 评估
                if (!CollectionUtils.isEmpty(projectDTOS)) {
                    cockpitDTO.setTotal(projectDTOS.size());
                    Map<Integer, List<AsianProjectPageDTO>> map = projectDTOS.stream().filter(e -> e.getAssess() != null)
                            .collect(Collectors.groupingBy(AsianProjectPageDTO::getAssess));
                    List<ProjectAssessTotalDTO> assessTotalDTOS = new ArrayList<>();
                    cockpitDTO.setAssessTotalDTOS(assessTotalDTOS);
                    for (Integer assess : map.keySet()) {
                        ProjectAssessTotalDTO assessTotalDTO = new ProjectAssessTotalDTO();
                        assessTotalDTOS.add(assessTotalDTO);
                        assessTotalDTO.setAssess(assess);
                        Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                        if (dictionaryValueMap != null) {
                            assessTotalDTO.setAssessName(dictionaryValueMap.get(assess));
                        }
                        List<AsianProjectPageDTO> dtoList = map.get(assess);
                        assessTotalDTO.setTotal(CollectionUtils.isEmpty(dtoList) ? 0 : dtoList.size());
                    }
                }
            }
        }
        // Overall total and assess groups come from the pooled set. When the set is empty, the
        // zero-seeded list from the dictionary remains and total stays unset.
        if (!CollectionUtils.isEmpty(list)) {
            dto.setTotal(list.size());
            // 评估
            Map<Integer, List<AsianProjectPageDTO>> map = list.stream().filter(e -> e.getAssess() != null)
                    .collect(Collectors.groupingBy(AsianProjectPageDTO::getAssess));
            List<ProjectAssessTotalDTO> assessTotalDTOS = new ArrayList<>();
            dto.setAssessTotalDTOS(assessTotalDTOS);
            for (Integer assess : map.keySet()) {
                ProjectAssessTotalDTO assessTotalDTO = new ProjectAssessTotalDTO();
                assessTotalDTOS.add(assessTotalDTO);
                assessTotalDTO.setAssess(assess);
                Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                if (dictionaryValueMap != null) {
                    assessTotalDTO.setAssessName(dictionaryValueMap.get(assess));
                }
                List<AsianProjectPageDTO> dtoList = map.get(assess);
                assessTotalDTO.setTotal(CollectionUtils.isEmpty(dtoList) ? 0 : dtoList.size());
            }
        }
        return dto;
    }

    /**
     * Only level 1 is implemented: top categories (parentId 0), each with the number of projects
     * whose bigType is that category. Any other level returns an empty list, and getLevel() is
     * unboxed for the comparison, so it must be non-null.
     */
    @Override
    public List<ProjectCategoryDTO> projectCategoryList(ProjectCategoryListRequest request) {
        List<ProjectCategoryDTO> dtos = new ArrayList<>();
        if (request.getLevel() == 1) {
            List<ProjectCategory> projectCategories = projectCategoryMapper.selectList(new LambdaQueryWrapper<ProjectCategory>()
                    .eq(ProjectCategory::getParentId, 0));
            // 各类别下项目数量
            if (!CollectionUtils.isEmpty(projectCategories)) {
                List<Long> ids = projectCategories.stream().map(ProjectCategory::getId).collect(Collectors.toList());
                // All projects in these categories are loaded in one query and counted in memory
                // by bigType; a category with no projects gets a count of 0.
                List<AsianProject> asianProjects = asianProjectMapper.selectList(new LambdaQueryWrapper<AsianProject>()
                        .in(AsianProject::getBigType, ids));
                Map<Long, List<AsianProject>> projectMap = new HashMap<>(ids.size());
                if (!CollectionUtils.isEmpty(asianProjects)) {
                    projectMap = asianProjects.stream().collect(Collectors.groupingBy(AsianProject::getBigType));
                }
                for (ProjectCategory projectCategory : projectCategories) {
                    ProjectCategoryDTO dto = new ProjectCategoryDTO();
                    dtos.add(dto);
                    BeanUtils.copyProperties(projectCategory, dto);
                    List<AsianProject> projectList = projectMap.get(dto.getId());
                    dto.setProjectCount(!CollectionUtils.isEmpty(projectList) ? projectList.size() : 0);
                }
            }
        }
        return dtos;
    }

    // 查询所有的项目清单
    private Map<Long, ProjectInventory> getInventoryMap(List<Long> ids) {
        // Returns id → inventory for the given ids plus every ancestor id named in their paths. It
        // uses two queries: the first reads the paths, and the second loads the combined id list.
        Map<Long, ProjectInventory> inventoryMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(ids)) {
            List<ProjectInventory> projectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                    .in(ProjectInventory::getId, ids));
            List<Long> inventoryIdList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(projectInventories)) {
                for (ProjectInventory inventory : projectInventories) {
                    // Path segments after the leading empty one are ancestor ids, and each must be
                    // numeric for Long.valueOf.
                    String[] split = inventory.getPath().split("/");
                    for (int i = 1; i < split.length; i++) {
                        inventoryIdList.add(Long.valueOf(split[i]));
                    }
                }
            }
            // The given ids are added as well, so they are loaded even when the first query found
            // none or a path does not include its own id. Ids repeated in the IN list do not
            // return duplicate rows.
            inventoryIdList.addAll(ids);
            if (!CollectionUtils.isEmpty(inventoryIdList)) {
                List<ProjectInventory> projectInventoryList = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                        .in(ProjectInventory::getId, inventoryIdList));
                // toMap needs unique ids in the result, which the id IN query returns once per
                // row.
                inventoryMap = projectInventoryList.stream().collect(Collectors.toMap(ProjectInventory::getId, Function.identity()));
            }
        }
        return inventoryMap;
    }

}
