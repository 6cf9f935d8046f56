/*
 * Serves list, detail, save, delete, export and map-geometry operations for project records, and
 * fills each result from several mappers. The page and export paths load rows and then decorate
 * each one: category names come from one full category load, assess and status names from a
 * dictionary map keyed by type code, and a file count from one grouped file query. Paging also
 * builds an inventory path name through getInventoryMap. Save and remove first call codeCheck;
 * when the caller's only recognised code is the sales-manager code, the record must sit in the
 * caller's organisation and department subtree as read from OrgDepApi. updateGeoPolygon stands
 * apart: it turns a polygon into a single layer edit and sends it through GeoHelper.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProject;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProjectFile;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectCategory;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInventory;
import com.valdanix.xihu.asiangames.application.dao.mapper.AsianProjectFileMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.AsianProjectMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectCategoryMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectInventoryMapper;
import com.valdanix.xihu.asiangames.application.helper.ArcgisAttrUtil;
import com.valdanix.xihu.asiangames.application.helper.GeoHelper;
import com.valdanix.xihu.asiangames.application.service.AsianProjectFileService;
import com.valdanix.xihu.asiangames.application.service.AsianProjectService;
import com.valdanix.xihu.asiangames.common.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoEdits;
import com.valdanix.xihu.datalayer.api.dto.geo.GeoFeature;
import com.valdanix.xihu.asiangames.dto.geo.PolygonSpatial;
import com.valdanix.xihu.asiangames.dto.geo.SpatialReference;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectPageRequest;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectSaveRequest;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectDTO;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectFileDTO;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectPageDTO;
import com.valdanix.xihu.asiangames.enums.StaffPowerEnum;
import com.valdanix.xihu.basicinfo.api.OrgDepApi;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 亚运项目 服务实现类
 * </p>
 *
 */
@Service
public class AsianProjectServiceImpl extends ServiceImpl<AsianProjectMapper, AsianProject> implements AsianProjectService {

    /**
     * Same mapper type as the inherited baseMapper; page and exportList query through baseMapper
     * while the other methods use this field.
     */
    @Resource
    private AsianProjectMapper asianProjectMapper;
    @Resource
    private AsianProjectFileMapper asianProjectFileMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private AsianProjectFileService asianProjectFileService;
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private ProjectCategoryMapper projectCategoryMapper;
    @Resource
    private ProjectInventoryMapper projectInventoryMapper;
    @Resource
    private OrgDepApi orgDepApi;

    /**
     * Returns one page of project rows with display names and file counts filled in. When an
     * inventory is chosen, the request itself is changed to carry the expanded inventory id list
     * before the page query runs.
     */
    @Override
    public Page<AsianProjectPageDTO> page(AsianProjectPageRequest request, LoginInDTO loginInDTO) {
        // Current and size are copied first so that even the early empty return reports the page
        // the caller asked for.
        Page<AsianProjectPageDTO> page = new Page<>();
        page.setCurrent(request.getCurrent());
        page.setSize(request.getSize());
        List<Long> inventoryIdList = null;
        if (request.getInventoryId() != null) {
            // Matches the chosen node and every node whose path contains its id as a whole
            // segment; for id 7 the pattern is /7/, so a path /3/7/12/ matches and /3/17/ does
            // not.
            List<ProjectInventory> projectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>()
                    .like(ProjectInventory::getPath, "/" + request.getInventoryId() + "/")
                    .or()
                    .eq(ProjectInventory::getId, request.getInventoryId()));
            if (CollectionUtils.isEmpty(projectInventories)) {
                // With no matching inventory node, no project can match, so the empty page is
                // returned without running the project query.
                return page;
            }
            inventoryIdList = projectInventories.stream().map(ProjectInventory::getId).collect(Collectors.toList());
            // The expanded list replaces any inventoryIds already on the request, so the query
            // sees the node and its descendants together.
            request.setInventoryIds(inventoryIdList);
        }

        Page<AsianProjectPageDTO> dtoPage = baseMapper.page(page, request);
        String[] dictionaryTypeCodes = new String[]{DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode(), DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode()};
        List<Map<String, Object>> dictionarys = dictionaryMapper.selectByDicTypeCode(dictionaryTypeCodes);
        // Builds type code to (numeric value to display name); a row with TYPECODE t, VALUE 2 and
        // NAME x lands at dictionaryMap[t][2]. Integer.valueOf throws if a VALUE is not numeric
        // text.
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

        // All categories are loaded once and looked up by id for the big, small and child type of
        // every row, so one table serves all three levels.
        List<ProjectCategory> projectCategories = projectCategoryMapper.selectList(new LambdaQueryWrapper<>());
        Map<Long, ProjectCategory> categoryMap = new HashMap<>(projectCategories.size());

        // With categories present, Collectors.toMap is used and would throw on a repeated id; with
        // none, the empty map makes every name lookup return null.
        if (!CollectionUtils.isEmpty(projectCategories)) {
            categoryMap = projectCategories.stream().collect(Collectors.toMap(ProjectCategory::getId, Function.identity()));
        }

        if (!CollectionUtils.isEmpty(dtoPage.getRecords())) {
            List<Long> ids = dtoPage.getRecords().stream().map(AsianProjectPageDTO::getObjectid).collect(Collectors.toList());
            Map<Long, List<AsianProjectFile>> asianProjectFileMap = new HashMap<>(ids.size());
            if (!CollectionUtils.isEmpty(ids)) {
                // One IN query fetches the files for every row on the page. Grouping them by
                // project id gives each row its count from the map, and rows absent from the
                // grouping get zero below.
                List<AsianProjectFile> asianProjectFiles = asianProjectFileMapper.selectList(new LambdaQueryWrapper<AsianProjectFile>().in(AsianProjectFile::getProjectId, ids));
                asianProjectFileMap = asianProjectFiles.stream().collect(Collectors.groupingBy(AsianProjectFile::getProjectId));
            }

            // Only non-null inventory ids are passed on; getInventoryMap returns these nodes and
            // their ancestors so that the path name can be built.
            List<Long> inventoryIds = dtoPage.getRecords().stream().filter(e -> e.getInventoryId() != null).map(AsianProjectPageDTO::getInventoryId).collect(Collectors.toList());
            Map<Long, ProjectInventory> inventoryMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(inventoryIds)) {
                inventoryMap = getInventoryMap(inventoryIds);
            }

            for (AsianProjectPageDTO record : dtoPage.getRecords()) {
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


                // Assess and status are resolved against their own dictionary type; a value
                // missing from that type leaves the name null, because the inner lookup returns
                // null.
                if (record.getAssess() != null) {
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                    if (dictionaryValueMap != null) {
                        record.setAssessName(dictionaryValueMap.get(record.getAssess()));
                    }
                }

                if (record.getStatus() != null) {
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode());
                    if (dictionaryValueMap != null) {
                        record.setStatusName(dictionaryValueMap.get(record.getStatus()));
                    }
                }

                if (record.getInventoryId() != null) {
                    ProjectInventory inventory = inventoryMap.get(record.getInventoryId());
                    if (inventory != null) {
                        StringBuilder sb = new StringBuilder();
                        // The path starts with a slash, so split yields an empty first element,
                        // which the loop skips by starting at 1. For path /3/7/ with names A and B
                        // and node name C, the result is A-B-C. Ancestors missing from the map are
                        // skipped without error.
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

                // Projects with no file rows are absent from the grouped map, so the null result
                // here gives a count of 0.
                List<AsianProjectFile> files = asianProjectFileMap.get(record.getObjectid());

                if (!CollectionUtils.isEmpty(files)) {
                    record.setFileNum(files.size());
                } else {
                    record.setFileNum(0);
                }
            }
        }

        return dtoPage;
    }

    /**
     * Inserts when objectid is null and updates otherwise, then saves each attached file against
     * the project id. Returns the same request object, with objectid filled in after an insert.
     */
    @Override
    public AsianProjectSaveRequest saveAndModify(AsianProjectSaveRequest request, LoginInDTO loginInDTO) {
        // codeCheck throws when the caller has no usable role, so no insert or update happens in
        // that case.
        List<String> codeList = codeCheck(loginInDTO);

        AsianProject project = new AsianProject();
        // The copy is made before the permission checks, but nothing is written until they pass.
        BeanUtils.copyProperties(request, project);

        if (request.getObjectid() == null) {
            // 业务经理只能新增 所负责的部门下的数据
            if (codeList.size() == 1 && codeList.contains(StaffPowerEnum.MANAGEMENT_SALESMAN.getCode())) {
                Long depId = loginInDTO.getStaffInfo().getDepId();
                Long orgId = loginInDTO.getStaffInfo().getOrgId();
                // Looks up the caller's department to get its parentIdPath. If the lookup returns
                // nothing, the department check is skipped and only the organisation check below
                // applies.
                Result<List<OrgDepDTO>> listResult = orgDepApi.listByIds(new Long[]{depId});
                if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                    OrgDepDTO dto = listResult.getData().get(0);
                    // The allowed departments are the ids after the caller's own id in
                    // parentIdPath, plus the department's id. For depId 5 and path /1/5/9/,
                    // indexOf finds /5/ at 2, substring(3) is 5/9/, split gives [5, 9], the loop
                    // from 1 adds 9, and then 5 is added. If depId is absent from the path, only
                    // the department's id is allowed.
                    int parentIndex = dto.getParentIdPath().indexOf("/" + depId + "/");
                    List<Long> splitList = new ArrayList<>();
                    if (parentIndex > -1) {
                        String substring = dto.getParentIdPath().substring(parentIndex + 1);
                        String[] split = substring.split("/");
                        for (int i = 1; i < split.length; i++) {
                            splitList.add(Long.valueOf(split[i]));
                        }
                    }
                    splitList.add(dto.getId());

                    // A new record from this role must name a department inside that set; a null
                    // department is rejected.
                    if (request.getDutyDepartmentId() == null || !splitList.contains(request.getDutyDepartmentId())) {
                        throw new UnifiedException("没有修改权限");
                    }
                }

                // The organisation check runs even when the department lookup returned nothing,
                // and a null organisation on the request is rejected.
                if (request.getDutyOrgId() == null || !request.getDutyOrgId().equals(orgId)) {
                    throw new UnifiedException("没有修改权限");
                }
            }

            asianProjectMapper.insert(project);
            // MyBatis-Plus fills the generated key into project on insert; copying it back gives
            // the caller the new id, and the file loop below reads it from project.
            request.setObjectid(project.getObjectid());
        } else {
            // Loaded before the role check because only the restricted role needs it; for that
            // role a missing record is refused rather than updated.
            AsianProject asianProject = asianProjectMapper.selectById(request.getObjectid());
            // 业务经理只能修改 所负责的部门下的数据
            if (codeList.size() == 1 && codeList.contains(StaffPowerEnum.MANAGEMENT_SALESMAN.getCode())) {
                if (asianProject == null) {
                    throw new UnifiedException("没有修改权限");
                }
                Long depId = loginInDTO.getStaffInfo().getDepId();
                Long orgId = loginInDTO.getStaffInfo().getOrgId();
                Result<List<OrgDepDTO>> listResult = orgDepApi.listByIds(new Long[]{depId});
                if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                    OrgDepDTO dto = listResult.getData().get(0);
                    int parentIndex = dto.getParentIdPath().indexOf("/" + depId + "/");
                    List<Long> splitList = new ArrayList<>();
                    if (parentIndex > -1) {
                        String substring = dto.getParentIdPath().substring(parentIndex + 1);
                        String[] split = substring.split("/");
                        for (int i = 1; i < split.length; i++) {
                            splitList.add(Long.valueOf(split[i]));
                        }
                    }
                    splitList.add(dto.getId());

                    // Both the stored department and, if given, the new one must lie in the
                    // allowed set, so this role can neither edit another department's record nor
                    // move one of its own out of the subtree.
                    if (asianProject.getDutyDepartmentId() == null || !splitList.contains(asianProject.getDutyDepartmentId())) {
                        throw new UnifiedException("没有修改权限");
                    }

                    if (request.getDutyDepartmentId() != null && !splitList.contains(request.getDutyDepartmentId())) {
                        throw new UnifiedException("没有修改权限");
                    }
                }

                // The stored organisation must match the caller's; a new organisation on the
                // request may only repeat it, and null leaves it unchecked.
                if (asianProject.getDutyOrgId() == null || !asianProject.getDutyOrgId().equals(orgId)) {
                    throw new UnifiedException("没有修改权限");
                }

                if (request.getDutyOrgId() != null && !request.getDutyOrgId().equals(orgId)) {
                    throw new UnifiedException("没有修改权限");
                }
            }

            asianProjectMapper.updateById(project);
        }
        if (!CollectionUtils.isEmpty(request.getFileList())) {
            for (FileSaveRequest saveRequest : request.getFileList()) {
                // Every file request is pointed at this project's id, replacing any id it carried,
                // before saveByType stores it.
                saveRequest.setId(project.getObjectid());
                asianProjectFileService.saveByType(saveRequest);
            }
        }
        return request;
    }

    /**
     * Deletes by id and reports whether a row was removed. For the restricted role a missing
     * record returns false without attempting a delete; other callers go straight to deleteById.
     */
    @Override
    public Boolean remove(Long id, LoginInDTO loginInDTO) {
        List<String> codeList = codeCheck(loginInDTO);

        AsianProject asianProject = asianProjectMapper.selectById(id);

        // 业务经理只能删除 所负责的部门下的数据
        if (codeList.size() == 1 && codeList.contains(StaffPowerEnum.MANAGEMENT_SALESMAN.getCode())) {
            if (asianProject == null) {
                return false;
            }
            Long depId = loginInDTO.getStaffInfo().getDepId();
            Long orgId = loginInDTO.getStaffInfo().getOrgId();
            Result<List<OrgDepDTO>> listResult = orgDepApi.listByIds(new Long[]{depId});
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                OrgDepDTO dto = listResult.getData().get(0);
                int parentIndex = dto.getParentIdPath().indexOf("/" + depId + "/");
                List<Long> splitList = new ArrayList<>();
                if (parentIndex > -1) {
                    String substring = dto.getParentIdPath().substring(parentIndex + 1);
                    String[] split = substring.split("/");
                    for (int i = 1; i < split.length; i++) {
                        splitList.add(Long.valueOf(split[i]));
                    }
                }
                splitList.add(dto.getId());

                // Uses the same department-subtree rule as saveAndModify; a failure here or on the
                // organisation check throws instead of returning false.
                if (asianProject.getDutyDepartmentId() == null || !splitList.contains(asianProject.getDutyDepartmentId())) {
                    throw new UnifiedException("没有修改权限");
                }
            }

            if (asianProject.getDutyOrgId() == null || !asianProject.getDutyOrgId().equals(orgId)) {
                throw new UnifiedException("没有删除权限");
            }
        }

        int i = asianProjectMapper.deleteById(id);
        return i > 0;
    }

    @Override
    public AsianProjectDTO findOneById(Long id, LoginInDTO loginInDTO) {
        // Returns null when no row exists; otherwise fills the inventory path name, the category
        // names and the file list. Unlike page, no assess or status names are resolved here.
        AsianProjectDTO asianProjectDTO = asianProjectMapper.findDtoById(id);
        if (asianProjectDTO != null) {
            List<ProjectCategory> projectCategories = projectCategoryMapper.selectList(new LambdaQueryWrapper<>());
            Map<Long, ProjectCategory> categoryMap = new HashMap<>(projectCategories.size());
            if (!CollectionUtils.isEmpty(projectCategories)) {
                categoryMap = projectCategories.stream().collect(Collectors.toMap(ProjectCategory::getId, Function.identity()));
            }

            if (asianProjectDTO.getInventoryId() != null) {
                // A one-element list still runs both queries in getInventoryMap, so the map holds
                // the node together with its ancestors for the name loop below.
                Map<Long, ProjectInventory> inventoryMap = getInventoryMap(Arrays.asList(asianProjectDTO.getInventoryId()));
                ProjectInventory inventory = inventoryMap.get(asianProjectDTO.getInventoryId());
                if (inventory != null) {
                    StringBuilder sb = new StringBuilder();
                    String[] split = inventory.getPath().split("/");
                    for (int i = 1; i < split.length; i++) {
                        ProjectInventory projectInventory = inventoryMap.get(Long.valueOf(split[i]));
                        if (projectInventory != null) {
                            sb.append(projectInventory.getName() + "-");
                        }
                    }

                    asianProjectDTO.setInventoryName(sb.append(inventory.getName()).toString());
                }
            }

            if (asianProjectDTO.getBigType() != null) {
                ProjectCategory category = categoryMap.get(asianProjectDTO.getBigType());
                if (category != null) {
                    asianProjectDTO.setBigTypeName(category.getName());
                }
            }

            if (asianProjectDTO.getSmallType() != null) {
                ProjectCategory category = categoryMap.get(asianProjectDTO.getSmallType());
                if (category != null) {
                    asianProjectDTO.setSmallTypeName(category.getName());
                }
            }

            if (asianProjectDTO.getChildType() != null) {
                ProjectCategory category = categoryMap.get(asianProjectDTO.getChildType());
                if (category != null) {
                    asianProjectDTO.setChildTypeName(category.getName());
                }
            }

            // The file list comes from asianProjectFileService.list, called with the project id
            // and the fixed argument 1.
            List<AsianProjectFileDTO> fileDTOS = asianProjectFileService.list(id, 1);
            asianProjectDTO.setFileDTOS(fileDTOS);
        }
        return asianProjectDTO;
    }

    /**
     * Sends one feature to the layer indexed by ASIAN_PROJECT: an update when a project row with
     * the geometry's objectId exists, an add otherwise. The attributes map passed in is changed in
     * place, so the caller sees the added keys.
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> attributes) {
        PolygonSpatial spatial = new PolygonSpatial();
        // Without a geometry, the spatial object has neither rings nor a spatial reference; null
        // rings become an empty array.
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getRings() != null) {
                spatial.setRings(geo.getGeometry().getRings());
            } else {
                spatial.setRings(new double[0][0][0]);
            }

            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            spatial.setSpatialReference(spatialReference);
        }
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.ASIAN_PROJECT.getIndex().longValue());
        geoEdits[0] = geoEdit;
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;

        // Looking up the incoming objectId is what decides between update and add.
        AsianProject asianProject = asianProjectMapper.selectOne(new LambdaQueryWrapper<AsianProject>().eq(AsianProject::getObjectid, geo.getObjectId()));
        if (asianProject != null) {
            // On the update path, OBJECTID comes from the stored row, which equals geo.getObjectId
            // because that was the match condition.
            attributes.put("OBJECTID", asianProject.getObjectid());
            geoEdit.setUpdates(features);
        } else {
            asianProject = new AsianProject();
            asianProject.setObjectid(geo.getObjectId());
            // ArcgisAttrUtil.copyProperties gets a project holding only the objectId; IS_DELETED 0
            // and CREATE_TIME are then added to the same attributes map.
            ArcgisAttrUtil.copyProperties(asianProject, attributes);
            attributes.put("IS_DELETED", 0);
            // The local clock reading is moved forward eight hours and then read at a +8 offset,
            // so the epoch value equals the local reading taken as UTC; a local 10:00 becomes
            // 18:00 at +8, which is 10:00 UTC.
            attributes.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdit.setAdds(features);
        }

        // Exactly one of adds or updates is set on the single GeoEdits entry before it is sent.
        geoHelper.edit(geoEdits);
    }

    /**
     * Applies the same category, dictionary and file-count decoration as page, but over every row
     * returned by exportList and without the inventory path name.
     */
    @Override
    public List<AsianProjectPageDTO> exportList() {
        List<AsianProjectPageDTO> list = baseMapper.exportList();
        String[] dictionaryTypeCodes = new String[]{DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode(), DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode()};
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

        List<ProjectCategory> projectCategories = projectCategoryMapper.selectList(new LambdaQueryWrapper<>());
        Map<Long, ProjectCategory> categoryMap = new HashMap<>(projectCategories.size());
        if (!CollectionUtils.isEmpty(projectCategories)) {
            categoryMap = projectCategories.stream().collect(Collectors.toMap(ProjectCategory::getId, Function.identity()));
        }

        if (!CollectionUtils.isEmpty(list)) {
            List<Long> ids = list.stream().map(AsianProjectPageDTO::getObjectid).collect(Collectors.toList());
            Map<Long, List<AsianProjectFile>> asianProjectFileMap = new HashMap<>(ids.size());
            if (!CollectionUtils.isEmpty(ids)) {
                List<AsianProjectFile> asianProjectFiles = asianProjectFileMapper.selectList(new LambdaQueryWrapper<AsianProjectFile>().in(AsianProjectFile::getProjectId, ids));
                asianProjectFileMap = asianProjectFiles.stream().collect(Collectors.groupingBy(AsianProjectFile::getProjectId));
            }

            for (AsianProjectPageDTO record : list) {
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

                if (record.getAssess() != null) {
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_ASSESS.getCode());
                    if (dictionaryValueMap != null) {
                        record.setAssessName(dictionaryValueMap.get(record.getAssess()));
                    }
                }

                if (record.getStatus() != null) {
                    Map<Integer, String> dictionaryValueMap = dictionaryMap.get(DictionaryTypeEnum.PROJECT_PROGRESS_STATUS.getCode());
                    if (dictionaryValueMap != null) {
                        record.setStatusName(dictionaryValueMap.get(record.getStatus()));
                    }
                }

                List<AsianProjectFile> files = asianProjectFileMap.get(record.getObjectid());
                if (!CollectionUtils.isEmpty(files)) {
                    record.setFileNum(files.size());
                } else {
                    record.setFileNum(0);
                }
            }
        }

        return list;
    }

    /**
     * Loads in two steps. The first query reads the requested nodes to collect every ancestor id
     * from their paths; the second reads those ancestors plus the requested ids, so the map holds
     * everything the path-name loops look up. For ids [12] with path /3/7/, the second query asks
     * for 3, 7 and 12. Empty input returns an empty map without querying.
     */
    private Map<Long, ProjectInventory> getInventoryMap(List<Long> ids) {
        Map<Long, ProjectInventory> inventoryMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(ids)) {
            List<ProjectInventory> projectInventories = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>().in(ProjectInventory::getId, ids));
            List<Long> inventoryIdList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(projectInventories)) {
                for (ProjectInventory inventory : projectInventories) {
                    String[] split = inventory.getPath().split("/");
                    for (int i = 1; i < split.length; i++) {
                        // Long.valueOf throws on a non-numeric path segment; ids repeated across
                        // several paths only repeat entries in the IN list.
                        inventoryIdList.add(Long.valueOf(split[i]));
                    }
                }
            }

            inventoryIdList.addAll(ids);

            if (!CollectionUtils.isEmpty(inventoryIdList)) {
                List<ProjectInventory> projectInventoryList = projectInventoryMapper.selectList(new LambdaQueryWrapper<ProjectInventory>().in(ProjectInventory::getId, inventoryIdList));
                inventoryMap = projectInventoryList.stream().collect(Collectors.toMap(ProjectInventory::getId, Function.identity()));
            }
        }

        return inventoryMap;
    }

    /**
     * Returns an empty list as soon as any role has type 1, which makes every size()==1 test in
     * the callers fail, so no department limit applies. Otherwise it keeps the non-blank role
     * codes, maps them through StaffPowerEnum.findCode and throws when none is recognised. A
     * caller with no roles at all also gets an exception.
     */
    private List<String> codeCheck(LoginInDTO loginInDTO) {
        List<RoleDTO> roles = loginInDTO.getRoleResources().getRoles();
        if (!CollectionUtils.isEmpty(roles)) {
            List<String> codeList = new ArrayList<>();
            for (RoleDTO role : roles) {
                if (role.getType() == 1) {
                    return codeList;
                }
            }

            // Roles with blank codes are dropped first; if that leaves nothing, the caller is
            // refused in the same way as having no roles.
            List<String> collect = roles.stream().filter(e -> StringUtils.hasText(e.getCode())).map(RoleDTO::getCode).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(collect)) {
                codeList = StaffPowerEnum.findCode(collect);
                if (CollectionUtils.isEmpty(codeList)) {
                    throw new UnifiedException("没有访问权限");
                }

                return codeList;
            } else {
                throw new UnifiedException("没有访问权限");
            }
        } else {
            throw new UnifiedException("没有访问权限");
        }
    }
}
