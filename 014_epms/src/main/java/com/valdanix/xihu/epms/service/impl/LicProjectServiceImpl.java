/*
 * Manages licensed project records. It reads them through the MyBatis-Plus mapper with a shared
 * set of optional filters, then turns each entity into a DTO. Depending on the entry point, the
 * DTO gets fixed labels, river and organization names from remote clients, GIS coordinates from an
 * ArcGIS REST query, or picture URLs from the file service. The service also pushes point geometry
 * edits through GeoHelper, checks project and licence codes for duplicates, and loads the bridges
 * and cofferdams attached to a project. The injected beans are the only shared state; each call
 * builds its own lookup maps.
 */
package com.valdanix.xihu.epms.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Maps;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.LicProjectPageRequest;
import com.valdanix.xihu.epms.api.dto.request.LicProjectSaveRequest;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.Cofferdam;
import com.valdanix.xihu.epms.dao.entity.LicInspectionFile;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.dao.entity.SteelEasyBridge;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrderPic;
import com.valdanix.xihu.epms.dao.mapper.CofferdamMapper;
import com.valdanix.xihu.epms.dao.mapper.LicInspectionFileMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjectMapper;
import com.valdanix.xihu.epms.dao.mapper.SteelEasyBridgeMapper;
import com.valdanix.xihu.epms.dao.mapper.SupervisoryOrderPicMapper;
import com.valdanix.xihu.epms.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.enums.FinishStatusEnum;
import com.valdanix.xihu.epms.helper.GeoHelper;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.epms.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.epms.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.epms.service.LicProjectService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

/**
 * <p>
 * 许可项目 服务实现类
 * </p>
 *
 */
@Service
public class LicProjectServiceImpl extends ServiceImpl<LicProjectMapper, LicProject> implements LicProjectService {

    /**
     * Base URL of the ArcGIS service, read from the arcgis.url property; list() appends 17 and a
     * query path to it.
     */
    @Value("${arcgis.url}")
    private String url;

    /**
     * Used only by list() to fetch feature coordinates over HTTP.
     */
    @Resource
    private RestTemplate restTemplate;

    /**
     * Performs the feature edit built by updateGeo().
     */
    @Resource
    private GeoHelper geoHelper;

    @Resource
    private LicProjectMapper licProjectMapper;

    /**
     * Supplies river id-to-name lookups for page(), export() and findOne().
     */
    @Resource
    private RiverFeignClient riverFeignClient;

    /**
     * page() and findOne() call listByType(null), while export() calls list with an empty
     * OrgPageRequest; both are turned into an id-to-name map.
     */
    @Resource
    private OrgFeignClient orgFeignClient;

    @Resource
    private SteelEasyBridgeMapper steelEasyBridgeMapper;

    @Resource
    private CofferdamMapper cofferdamMapper;

    /**
     * This mapper and the two fields below are used only by listLicProject() to collect picture
     * URLs.
     */
    @Resource
    private SupervisoryOrderPicMapper supervisoryOrderPicMapper;

    @Resource
    private LicInspectionFileMapper licInspectionFileMapper;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Returns every matching project, newest first, with coordinates taken from the GIS layer; it
     * sets no river or organization names.
     */
    @Override
    public Result<List<LicProjectDTO>> list(LicProjectPageRequest request) {
        LambdaQueryWrapper<LicProject> query = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(request.getName())) {
            query.like(LicProject::getName, request.getName());
        }
        // riverId is stored as comma-delimited text, so wrapping the id in commas matches a whole
        // id: for 7, ",7,12," matches but ",17," does not.
        if (null != request.getRiverId()) {
            query.like(LicProject::getRiverId, "," + request.getRiverId() + ",");
        }
        if (null != request.getManageOrgId()) {
            query.eq(LicProject::getManageOrgId, request.getManageOrgId());
        }
        if (null != request.getNature()) {
            query.eq(LicProject::getNature, request.getNature());
        }
        if (null != request.getChecklistStatus()) {
            query.eq(LicProject::getChecklistStatus, request.getChecklistStatus());
        }
        if (null != request.getOverdueStatus()) {
            query.eq(LicProject::getOverdueStatus, request.getOverdueStatus());
        }
        if (null != request.getFinishStatus()) {
            query.eq(LicProject::getFinishStatus, request.getFinishStatus());
        }
        // Sort by creation time descending; the LinkedHashMap below keeps this order in the
        // returned list.
        query.orderByDesc(LicProject::getCreateTime);
        List<LicProject> list = licProjectMapper.selectList(query);
        // Keyed by objectid, which is the same OBJECTID the GIS layer returns, so features can be
        // joined back to their DTOs.
        Map<Long, LicProjectDTO> result = new LinkedHashMap<>();
        for (LicProject entity : list) {
            LicProjectDTO dto = new LicProjectDTO();
            BeanUtils.copyProperties(entity, dto);
            dto.setUrban("西湖区");
            Integer overdueStatus = entity.getOverdueStatus();
            // Only the value 1 maps to the "是" label; null and every other value map to "否".
            String overdueStatusName = null == overdueStatus ? "否" : 1 == overdueStatus ? "是" : "否";
            dto.setOverdueStatusName(overdueStatusName);
            FinishStatusEnum finishStatus = entity.getFinishStatus();
            // When a project has no finish status, the name is an empty string rather than null.
            String finishStatusName = null == finishStatus ? "" : finishStatus.getDescription();
            dto.setFinishStatusName(finishStatusName);
            result.put(entity.getObjectid(), dto);
        }
        // Returns early when there are no rows, so no GIS request is sent with an empty objectIds
        // parameter.
        if (result.isEmpty()) {
            return Result.success(new ArrayList<>(result.values()));
        }
        // With entities 3, 8 and 15 this gives "3,8,15" for the objectIds query parameter.
        String keys = StringUtils.join(result.keySet(), ",");
        ResponseEntity<Map> gisEntity = restTemplate.getForEntity(url + 17 + "/query?f=pjson&outFields=*&geometryType=esriGeometryPoint&objectIds=" + keys, Map.class);
        // Any status other than 200 returns the DTOs without coordinates instead of failing.
        if(gisEntity.getStatusCodeValue() != 200){
            return Result.success(new ArrayList<>(result.values()));
        }
        Map gisMap = gisEntity.getBody();
        if(null != gisMap && !gisMap.isEmpty() && null != gisMap.get("features")){
            // The raw body is untyped, so features are serialized and parsed again with fastjson
            // to get a List of Maps.
            List<Map> features = JSON.parseArray(JSON.toJSONString(gisMap.get("features")), Map.class);
            for(Map map : features){
                Map geometry = JSON.parseObject(JSON.toJSONString(map.get("geometry")), Map.class);
                // Features that have no geometry are skipped and leave their DTO without
                // coordinates.
                if (null == geometry){
                    continue;
                }
                // Coordinates are kept as JSON text: a numeric x of 120.15 becomes "120.15", and a
                // missing value becomes "null".
                String longitude = JSON.toJSONString(geometry.get("x"));
                String latitude = JSON.toJSONString(geometry.get("y"));
                Map attributes = JSON.parseObject(JSON.toJSONString(map.get("attributes")), Map.class);
                // OBJECTID is parsed as a Long to match the map keys; features whose id is not
                // among the queried rows are ignored.
                Long objectid = JSON.parseObject(JSON.toJSONString(attributes.get("OBJECTID")), Long.class);
                if(result.containsKey(objectid)){
                    LicProjectDTO dto = result.get(objectid);
                    dto.setLongitude(longitude);
                    dto.setLatitude(latitude);
                }
            }
        }
        return Result.success(new ArrayList<>(result.values()));
    }

    /**
     * Returns one page of matching projects, with river and organization names but without
     * coordinates.
     */
    @Override
    public Result<Page<LicProjectDTO>> page(LicProjectPageRequest request) {
        LambdaQueryWrapper<LicProject> query = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(request.getName())) {
            query.like(LicProject::getName, request.getName());
        }
        if (null != request.getRiverId()) {
            query.like(LicProject::getRiverId, "," + request.getRiverId() + ",");
        }
        if (null != request.getManageOrgId()) {
            query.eq(LicProject::getManageOrgId, request.getManageOrgId());
        }
        if (null != request.getNature()) {
            query.eq(LicProject::getNature, request.getNature());
        }
        if (null != request.getChecklistStatus()) {
            query.eq(LicProject::getChecklistStatus, request.getChecklistStatus());
        }
        if (null != request.getOverdueStatus()) {
            query.eq(LicProject::getOverdueStatus, request.getOverdueStatus());
        }
        if (null != request.getFinishStatus()) {
            query.eq(LicProject::getFinishStatus, request.getFinishStatus());
        }
        // isChecklistSubmit applies only when no explicit checklistStatus is given: true keeps
        // SUBMITTED, and false keeps the overdue-unsubmitted, overdue-submitted and unsubmitted
        // states.
        if (null != request.getIsChecklistSubmit()) {
            if (request.getChecklistStatus() == null) {
                if (request.getIsChecklistSubmit().equals(true)) {
                    query.eq(LicProject::getChecklistStatus, ChecklistStatusEnum.SUBMITTED);
                } else {
                    query.in(LicProject::getChecklistStatus, ChecklistStatusEnum.OVERDUEUNSUBMIT, ChecklistStatusEnum.OVERDUESUBMIT, ChecklistStatusEnum.UNSUBMIT);
                }
            }

        }
        query.orderByDesc(LicProject::getCreateTime);
        // Page number, size and sort columns come straight from the request; the creation-time
        // order above is still added to the query.
        Page<LicProject> page = new Page<>();
        page.setCurrent(request.getCurrent())
                .setSize(request.getSize())
                .setAsc(request.getAscs())
                .setDesc(request.getDescs());
        IPage<LicProject> pageResult = licProjectMapper.selectPage(page, query);
        // The full river list is fetched on every call; Collectors.toMap throws
        // IllegalStateException if two rivers share an objectId.
        Result<List<RiverBasicInfo>> riverResults = riverFeignClient.list();
        Map<String, String> riverMap = new HashMap<>();
        if (null != riverResults.getData()) {
            // Keys are strings so they can be compared directly with the entity's riverId text.
            riverMap = riverResults.getData().parallelStream().collect(Collectors.toMap(e -> String.valueOf(e.getObjectId()), RiverBasicInfo::getName));
        }

        Result<List<OrgDTO>> orgResults = orgFeignClient.listByType(null);
        Map<Long, String> orgMap = new HashMap<>();
        if (null != orgResults.getData()) {
            orgMap = orgResults.getData().parallelStream().collect(Collectors.toMap(OrgDTO::getId, OrgDTO::getName));
        }
        List<LicProjectDTO> dtos = new ArrayList<>(pageResult.getRecords().size());
        for (LicProject entity : pageResult.getRecords()) {
            LicProjectDTO dto = new LicProjectDTO();
            BeanUtils.copyProperties(entity, dto);
            // The whole stored riverId string is used as the key, so a name is set only when it
            // equals one river's id exactly.
            if (StringUtils.isNotBlank(entity.getRiverId())) {
                if (riverMap.get(entity.getRiverId()) != null) {
                    dto.setRiverName(riverMap.get(entity.getRiverId()));
                }
            }
            dto.setUrban("西湖区");
            Integer overdueStatus = entity.getOverdueStatus();
            String overdueStatusName = null == overdueStatus ? "否" : 1 == overdueStatus ? "是" : "否";
            dto.setOverdueStatusName(overdueStatusName);
            FinishStatusEnum finishStatus = entity.getFinishStatus();
            String finishStatusName = null == finishStatus ? "" : finishStatus.getDescription();
            dto.setFinishStatusName(finishStatusName);
            // Stays null when the management org id is not in the map or the org call returned no
            // data.
            dto.setManageOrgName(orgMap.get(entity.getManageOrgId()));
            dtos.add(dto);
        }
        // Copies paging metadata from the entity page so that the total and page count describe
        // the query, not just the converted records.
        Page<LicProjectDTO> result = new Page<>();
        result.setCurrent(pageResult.getCurrent())
                .setSize(pageResult.getSize())
                .setTotal(pageResult.getTotal())
                .setPages(pageResult.getPages())
                .setRecords(dtos);
        return Result.success(result);
    }

    /**
     * Builds the unpaged export list with the same filters as list(); like page(), it adds river
     * and organization names, but not coordinates or the isChecklistSubmit filter.
     */
    @Override
    public List<LicProjectDTO> export(LicProjectPageRequest request) {
        LambdaQueryWrapper<LicProject> query = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(request.getName())) {
            query.like(LicProject::getName, request.getName());
        }
        if (null != request.getRiverId()) {
            query.like(LicProject::getRiverId, "," + request.getRiverId() + ",");
        }
        if (null != request.getManageOrgId()) {
            query.eq(LicProject::getManageOrgId, request.getManageOrgId());
        }
        if (null != request.getNature()) {
            query.eq(LicProject::getNature, request.getNature());
        }
        if (null != request.getChecklistStatus()) {
            query.eq(LicProject::getChecklistStatus, request.getChecklistStatus());
        }
        if (null != request.getOverdueStatus()) {
            query.eq(LicProject::getOverdueStatus, request.getOverdueStatus());
        }
        if (null != request.getFinishStatus()) {
            query.eq(LicProject::getFinishStatus, request.getFinishStatus());
        }
        query.orderByDesc(LicProject::getCreateTime);
        List<LicProject> list = licProjectMapper.selectList(query);
        Result<List<RiverBasicInfo>> riverResults = riverFeignClient.list();
        Map<String, String> riverMap = new HashMap<>();
        if (null != riverResults.getData()) {
            riverMap = riverResults.getData().parallelStream().collect(Collectors.toMap(e -> String.valueOf(e.getObjectId()), RiverBasicInfo::getName));
        }

        // Organization names here come from the paged-org listing with an empty request, unlike
        // the listByType call in page() and findOne().
        Result<List<OrgPage>> orgResults = orgFeignClient.list(new OrgPageRequest());
        Map<Long, String> orgMap = new HashMap<>();
        if (null != orgResults.getData()) {
            orgMap = orgResults.getData().parallelStream().collect(Collectors.toMap(OrgPage::getId, OrgPage::getName));
        }
        List<LicProjectDTO> dtos = new ArrayList<>(list.size());
        for (LicProject entity : list) {
            LicProjectDTO dto = new LicProjectDTO();
            BeanUtils.copyProperties(entity, dto);
            if (StringUtils.isNotBlank(entity.getRiverId())) {
                if (riverMap.get(entity.getRiverId()) != null) {
                    dto.setRiverName(riverMap.get(entity.getRiverId()));
                }
            }
            dto.setUrban("西湖区");
            Integer overdueStatus = entity.getOverdueStatus();
            String overdueStatusName = null == overdueStatus ? "否" : 1 == overdueStatus ? "是" : "否";
            dto.setOverdueStatusName(overdueStatusName);
            FinishStatusEnum finishStatus = entity.getFinishStatus();
            String finishStatusName = null == finishStatus ? "" : finishStatus.getDescription();
            dto.setFinishStatusName(finishStatusName);
            dto.setManageOrgName(orgMap.get(entity.getManageOrgId()));
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Loads a single project by id and adds its river name, organization name and urban label.
     */
    @Override
    public Result<LicProjectDTO> findOne(Long id) {
        LicProject entity = licProjectMapper.selectById(id);
        if (null == entity) {
            // An unknown id gives a failed Result rather than an exception.
            return Result.fail("无效的ID");
        }
        Result<List<RiverBasicInfo>> riverResults = riverFeignClient.list();
        Map<String, String> riverMap = new HashMap<>();
        if (null != riverResults.getData()) {
            riverMap = riverResults.getData().parallelStream().collect(Collectors.toMap(e -> String.valueOf(e.getObjectId()), RiverBasicInfo::getName));
        }
        LicProjectDTO dto = new LicProjectDTO();
        BeanUtils.copyProperties(entity, dto);

        Result<List<OrgDTO>> orgResults = orgFeignClient.listByType(null);
        Map<Long, String> orgMap = new HashMap<>();
        if (null != orgResults.getData()) {
            orgMap = orgResults.getData().parallelStream().collect(Collectors.toMap(OrgDTO::getId, OrgDTO::getName));
        }
        // Looks the name up by the id copied into the DTO, which has the same value as the
        // entity's manageOrgId.
        dto.setManageOrgName(orgMap.get(dto.getManageOrgId()));
        if (StringUtils.isNotBlank(entity.getRiverId())) {
            if (riverMap.get(entity.getRiverId()) != null) {
                dto.setRiverName(riverMap.get(entity.getRiverId()));
            }
        }
        dto.setUrban("西湖区");
        return Result.success(dto);
    }

    /**
     * Sends one point update for a project feature to the GIS layer, carrying the caller's
     * attributes together with OBJECTID.
     */
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> m) {
        // A null geo does nothing; no edit is sent.
        if (geo != null) {
            SinPointSpatial sinPointSpatial = new SinPointSpatial();

            // If geometry is null, the feature is still sent, but with an empty point that has no
            // coordinates or spatial reference.
            if (geo.getGeometry() != null) {
                sinPointSpatial.setY(geo.getGeometry().getY());
                sinPointSpatial.setX(geo.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                sinPointSpatial.setSpatialReference(spatialReference);
            }
            // Writes OBJECTID into the caller's map, so the caller sees this key after the call.
            m.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // The edit is aimed at the layer index that ArcgisLayerIndexEnum defines for licensed
            // projects.
            geoEdit.setId(ArcgisLayerIndexEnum.SERV_LIC_PROJECT.getIndex().longValue());
            geoEdits[0] = geoEdit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();

            sinPointSpatial.setSpatialReference(sinPointSpatial.getSpatialReference());
            feature.setGeometry(sinPointSpatial);
            feature.setAttributes(m);
            features[0] = feature;
            geoEdit.setUpdates(features);

            geoHelper.edit(geoEdits);

        }
    }

    /**
     * Takes the next id from the mapper's generateId query.
     */
    @Override
    public Long getSequenceId() {
        return licProjectMapper.generateId();
    }

    /**
     * Throws UnifiedException when another project already uses the request's project code or
     * licence code.
     */
    @Override
    public void validate(LicProjectSaveRequest request) {
        // For a new project (id null), any row with the same code fails; for an update, only the
        // first matching row is compared with the request id.
        List<LicProject> projects = licProjectMapper.selectList(new LambdaQueryWrapper<LicProject>().eq(LicProject::getCode, request.getCode()));
        if (request.getId() == null) {
            if (projects != null && projects.size() > 0) {
                throw new UnifiedException("项目编号重复！");
            }
        } else {
            if (projects != null && projects.size() > 0) {
                if (!projects.get(0).getObjectid().equals(request.getId())) {
                    throw new UnifiedException("项目编号重复！");
                }
            }
        }
        // Applies the same new-versus-update rule to the licence code.
        List<LicProject> projects1 = licProjectMapper.selectList(new LambdaQueryWrapper<LicProject>().eq(LicProject::getLicenceCode, request.getLicenceCode()));
        if (request.getId() == null) {
            if (projects1 != null && projects1.size() > 0) {
                throw new UnifiedException("许可证编号重复！");
            }
        } else {
            if (projects1 != null && projects1.size() > 0) {
                if (!projects1.get(0).getObjectid().equals(request.getId())) {
                    throw new UnifiedException("许可证编号重复！");
                }
            }
        }

    }

    /**
     * Copies every steel bridge row whose projectId equals id into DTOs; an empty list is returned
     * when none match.
     */
    @Override
    public Result<List<SteelEasyBridgeDTO>> steelEasyBridge(Long id) {
        List<SteelEasyBridge> steelEasyBridges = steelEasyBridgeMapper.selectList(new LambdaQueryWrapper<SteelEasyBridge>().eq(SteelEasyBridge::getProjectId, id));
        List<SteelEasyBridgeDTO> dtos = new ArrayList<>();
        if (CollUtil.isNotEmpty(steelEasyBridges)) {
            steelEasyBridges.forEach(a -> {
                SteelEasyBridgeDTO b = new SteelEasyBridgeDTO();
                BeanUtils.copyProperties(a, b);
                dtos.add(b);
            });
        }
        return Result.success(dtos);
    }

    /**
     * Same conversion for cofferdams, matched on licProjectId.
     */
    @Override
    public Result<List<CofferdamDTO>> cofferdam(Long id) {
        List<Cofferdam> cofferdamDTOS = cofferdamMapper.selectList(new LambdaQueryWrapper<Cofferdam>().eq(Cofferdam::getLicProjectId, id));
        List<CofferdamDTO> cofferdamDTOS1 = new ArrayList<>();
        if (CollUtil.isNotEmpty(cofferdamDTOS)) {
            cofferdamDTOS.forEach(a -> {
                CofferdamDTO cofferdam = new CofferdamDTO();
                BeanUtils.copyProperties(a, cofferdam);
                cofferdamDTOS1.add(cofferdam);
            });
        }
        return Result.success(cofferdamDTOS1);
    }

    /**
     * Reuses page() for filtering and paging, keeps at most the first four records, and adds
     * picture URLs from supervision-order pictures and inspection files.
     */
    @Override
    public List<LicProjectDTO> listLicProject(LicProjectPageRequest request) {
        com.valdanix.xihu.common.api.Result<Page<LicProjectDTO>> result = this.page(request);
        // Proceeds only when page() returned code 1; any other code gives an empty list.
        if (result.getCode() != null && result.getCode() == 1) {
            List<LicProjectDTO> list = result.getData().getRecords();
            if (CollectionUtils.isEmpty(list)) {
                return Lists.newArrayList();
            }
            List<LicProjectDTO> retList = Lists.newArrayList();
            // Caps the result at four items: 10 records give index 3, so items 0 to 3 are kept; 2
            // records give index 1, so both are kept.
            int index = list.size() > 4 ? 3 : list.size() - 1;
            for (int i = 0; i <= index; i++) {
                retList.add(list.get(i));
            }

            List<String> fileIdList = Lists.newArrayList();
            List<Long> idList = retList.stream().map(LicProjectDTO :: getObjectid).collect(Collectors.toList());
            // 查询监管工单图片
            LambdaQueryWrapper<SupervisoryOrderPic> query = new LambdaQueryWrapper<>();
            query.in(SupervisoryOrderPic :: getProjectId, idList);
            // Only rows with isDeleted 0 are kept, and the same rule is applied to inspection
            // files.
            query.eq(SupervisoryOrderPic::getIsDeleted, 0);
            List<SupervisoryOrderPic> soPicList = supervisoryOrderPicMapper.selectList(query);
            Map<Long, List<String>> soPicMap = Maps.newHashMap();
            if (!CollectionUtils.isEmpty(soPicList)) {
                // Groups picture ids by project and also gathers them into fileIdList for a single
                // batch lookup.
                soPicMap = soPicList.stream().collect(Collectors.groupingBy(SupervisoryOrderPic::getProjectId,
                        Collectors.mapping(SupervisoryOrderPic :: getPicId, Collectors.toList())));
                fileIdList.addAll(soPicList.stream().map(SupervisoryOrderPic :: getPicId).collect(Collectors.toList()));
            }
            // 查询巡检图片
            LambdaQueryWrapper<LicInspectionFile> query2 = new LambdaQueryWrapper<>();
            query2.in(LicInspectionFile :: getProjectId, idList);
            query2.eq(LicInspectionFile::getIsDeleted, 0);
            List<LicInspectionFile> licInspectionFiles = licInspectionFileMapper.selectList(query2);
            Map<Long, List<String>> licInspectionFileMap = Maps.newHashMap();
            if (!CollectionUtils.isEmpty(licInspectionFiles)) {
                licInspectionFileMap = licInspectionFiles.stream().collect(Collectors.groupingBy(LicInspectionFile::getProjectId,
                        Collectors.mapping(LicInspectionFile :: getFileid, Collectors.toList())));
                fileIdList.addAll(licInspectionFiles.stream().map(LicInspectionFile :: getFileid).collect(Collectors.toList()));
            }

            // One batch call resolves every collected file id; the list may be empty when neither
            // table had rows.
            com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileIdList);
            Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
            // Only rc 0 fills the map; otherwise no URLs can be built and picList stays unset.
            // toMap throws if two records share an id.
            if (0 == fileResult.getRc()) {
                List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
            }
            for (LicProjectDTO x : retList) {
                Long projectId = x.getObjectid();
                List<String> tmpList = Lists.newArrayList();
                // Supervision-order pictures are added first, then inspection files, which sets
                // the order of the final URL list.
                if (soPicMap.containsKey(projectId)) {
                    List<String> picList = soPicMap.get(projectId);
                    if(!CollectionUtils.isEmpty(picList)) {
                        tmpList.addAll(picList);
                    }
                }
                if (licInspectionFileMap.containsKey(projectId)) {
                    List<String> picList = licInspectionFileMap.get(projectId);
                    if(!CollectionUtils.isEmpty(picList)) {
                        tmpList.addAll(picList);
                    }
                }

                if (!CollectionUtils.isEmpty(tmpList)) {
                    List<String> urlList = Lists.newArrayList();
                    for (String fileId : tmpList) {
                        // File ids that the file service did not return are skipped without error.
                        if (fileRecordMap.containsKey(fileId)) {
                            FileRecordDto dto = fileRecordMap.get(fileId);
                            // The URL is the master URL, a slash, and the fid: master "M" with fid
                            // "F" gives "M/F".
                            urlList.add(dto.getSeaWeedfsMasterUrl() + "/" + dto.getFid());
                        }
                    }
                    // picList is set only for projects that have at least one picture id; it may
                    // be empty if none of those ids resolved.
                    x.setPicList(urlList);
                }
            }

            return retList;
        }
        return Lists.newArrayList();
    }
}
