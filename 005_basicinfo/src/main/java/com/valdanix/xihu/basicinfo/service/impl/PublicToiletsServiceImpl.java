/*
 * Manages public toilet records: paged and full listings, detail and overview views, create or
 * update with a code uniqueness check, batch delete, map-layer geometry updates, and Excel export
 * and import. The read paths load the district dictionary of type "DTRB0004" once per call and
 * turn each record's district id into a name, then attach pictures found under a path built from
 * the record's river id and object id. saveAndModify, deleteBatches and synAllDataToEntity keep a
 * separate entity registry in step through EntityInfoHelper. Import loads all non-deleted rows and
 * divisions once into maps, checks every spreadsheet row against them, and writes them in one
 * batch inside a transaction.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.PublicToilets;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PublicToiletsMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.publicToilets.PublicToiletsExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.publicToilets.PublicToiletsRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.PublicToiletsLeftOverviewDTO;
import com.valdanix.xihu.basicinfo.dto.response.publicToilets.PublicToiletsDTO;
import com.valdanix.xihu.basicinfo.dto.vo.PublicToiletsExportVo;
import com.valdanix.xihu.basicinfo.dto.vo.PublicToiletsImportVo;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.PublicToiletsService;

import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 公厕表
 */
@Service
public class PublicToiletsServiceImpl extends ServiceImpl<PublicToiletsMapper, PublicToilets> implements PublicToiletsService {

    /**
     * Same mapper type as the inherited baseMapper; some methods query through this field and
     * others through baseMapper.
     */
    @Resource
    private PublicToiletsMapper publicToiletsMapper;
    /**
     * Receives the feature edits built in updateGeoInfo.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Supplies the district dictionary that turns numeric district ids into display names.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * Resolves picture lists from a storage path and links uploaded pictures to that path.
     */
    @Resource
    private PicSpaceService picSpaceService;

    /**
     * Holds manage, main and duty organisation data per entity, looked up by business type and
     * entity id.
     */
    @Resource
    private ManageInfoMapper manageInfoMapper;
    /**
     * Holds curing (maintenance) contracts per entity; leftOverview picks the one running now.
     */
    @Resource
    private CuringInfoMapper curingInfoMapper;
    /**
     * Keeps the shared entity registry in step with inserts, updates and deletes made here.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;
    /**
     * Used by export and import to map division ids to names and names to divisions.
     */
    @Resource
    private DivisionService divisionService;
    /**
     * Used by export to turn manage organisation ids into names.
     */
    @Resource
    private OrgService orgService;

    /**
     * Runs the mapper's paged query filtered by name and code, then enriches each row on the page
     * with its manage organisation, district name and pictures; manage info is queried once per
     * row, so a page of 20 rows costs 20 extra lookups.
     */
    @Override
    public Page<PublicToiletsDTO> page(String name, String code, Long size, Long current) {
        Page<PublicToiletsDTO> page1 = new Page<>();
        // Page setters return the page, so current and size chain into one statement.
        page1.setCurrent(current).setSize(size);
        Page<PublicToiletsDTO> page2 = publicToiletsMapper.page(page1, name, code);
        //查询行政区
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        // Stays null when the dictionary is empty, and every record then keeps a null district
        // name; toMap without a merge function throws IllegalStateException if two entries share a
        // value.
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, s -> s));
        }
        if(page2 != null &&  !CollectionUtils.isEmpty(page2.getRecords())){
            for(PublicToiletsDTO t :page2.getRecords()){
               // Rows without manage info keep their mapped manage organisation fields untouched.
               ManageInfoDTO byEntityId = manageInfoMapper.findByEntityId(BusinessTypeEnum.PUBLIC_TOILETS, t.getObjectid());
               if(byEntityId != null){
                   t.setManageOrgId(byEntityId.getManageDepartmentId());
                   t.setManageOrgName(byEntityId.getManageDepartmentName());
               }

                Long districtId = t.getDistrictId();
                // The record holds a Long but the dictionary keys are Integer, so the id is
                // narrowed with intValue; for example districtId 3L looks up key 3 and copies that
                // entry's name.
                if (districtId != null && map != null && map.containsKey(districtId.intValue()) && map.get(districtId.intValue()) != null) {
                    t.setDistrictName(map.get(districtId.intValue()).getName());
                }
                // The same builder chain, with the same segment strings, appears in findList,
                // saveAndModify, detail and leftOverview; pictures linked on save are found on
                // read only while all five stay identical.
                String path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("publicPoilets")
                        .table(t.getObjectid()).finish();
                List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
                t.setPics(picSpacePages);
            }
        }


        // Passes through whatever the mapper returned, including null.
        return page2;

    }

    /**
     * Loads every row through listAll and adds district names and pictures exactly as page does,
     * but without manage organisation info.
     */
    @Override
    public List<PublicToiletsDTO> findList() {
        List<PublicToiletsDTO> publicToiletsDTOS = publicToiletsMapper.listAll();
        //查询行政区
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, s -> s));
        }
        if(!CollectionUtils.isEmpty(publicToiletsDTOS)){
            for(PublicToiletsDTO p : publicToiletsDTOS){
                Long districtId = p.getDistrictId();
                if (districtId != null && map != null && map.containsKey(districtId.intValue()) && map.get(districtId.intValue()) != null) {
                    p.setDistrictName(map.get(districtId.intValue()).getName());
                }
                String path = new PicPathUtil().path("river").table(p.getRiverId()).path("riverAttachedFac").abst().path("publicPoilets")
                        .table(p.getObjectid()).finish();
                List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
                p.setPics(picSpacePages);
            }
        }

        return publicToiletsDTOS;
    }

    /**
     * Inserts when the request has no object id and updates otherwise, after rejecting a null name
     * or code and a code already used by another record; only null is rejected here, so an empty
     * string goes on to the uniqueness check.
     */
    @Override
    public PublicToiletsRequestDTO saveAndModify(PublicToiletsRequestDTO requestDTO) {
        if(requestDTO.getName() == null ){
            throw new UnifiedException("名称不能为空");
        }
        if(requestDTO.getCode() == null){
            throw new UnifiedException("编码不能为空");
        }
        //判断编码是否存在
        validateCodeUnique(requestDTO);
        PublicToilets publicToilets = new PublicToilets();
        // Copies matching properties only, so request fields without a counterpart on the entity
        // are dropped.
        BeanUtils.copyProperties(requestDTO,publicToilets);
        if(requestDTO.getObjectid() == null){
            publicToiletsMapper.insert(publicToilets);
            // The insert fills the generated id into the entity; copying it back to the request
            // lets the picture path and the returned DTO carry the new id.
            requestDTO.setObjectid(publicToilets.getObjectid());
        }else{
            publicToiletsMapper.updateById(publicToilets);
        }

        // Runs on both insert and update, so a renamed record also refreshes its registry name.
        entityInfoHelper.save(publicToilets.getObjectid(),publicToilets.getName(), EntityTypeCodeEnum.PUBLIC_TOILET);
        // A null picture list leaves existing links alone; any non-null list, even an empty one,
        // is passed to relateOne.
        if (requestDTO.getPics() != null) {
            String path = new PicPathUtil().path("river").table(publicToilets.getRiverId()).path("riverAttachedFac").abst().path("publicPoilets")
                    .table(requestDTO.getObjectid()).finish();
            if (path != null) {
                picSpaceService.relateOne(path, requestDTO.getPics());
            }
        }


        return requestDTO;
    }

    /**
     * Rejects a code held by any other row: on insert any match fails, on update a match fails
     * only when it belongs to a different object id; for example updating id 5 with code "A"
     * passes if row 5 holds "A" and fails if row 7 does.
     */
    private void validateCodeUnique(PublicToiletsRequestDTO requestDTO) {
        if(requestDTO.getObjectid() == null){
            PublicToilets publicToilets = publicToiletsMapper.selectOne(new LambdaQueryWrapper<PublicToilets>().eq(PublicToilets::getCode, requestDTO.getCode()));
            if(publicToilets != null){
                throw new UnifiedException("编码已存在");
            }
        }else{
            PublicToilets publicToilets = publicToiletsMapper.selectOne(new LambdaQueryWrapper<PublicToilets>().eq(PublicToilets::getCode, requestDTO.getCode()));
            if(publicToilets != null){
               if(!publicToilets.getObjectid().equals(requestDTO.getObjectid())){
                   throw new UnifiedException("编码已存在");
               }
            }
        }
    }


    /**
     * Sends one update for one point feature to the public toilet layer; a null model does
     * nothing, and attributes must be a non-null, mutable map because OBJECTID is written into it.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {
        if (geoModel != null) {
            SinPointSpatial spatial = new SinPointSpatial();
            // Without geometry the feature is still sent, with an empty point and no spatial
            // reference.
            if (geoModel.getGeometry() != null) {
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }
            // The layer service matches the feature to update by this OBJECTID attribute.
            attributes.put("OBJECTID", geoModel.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // The layer is addressed by the index stored on the enum constant.
            geoEdit.setId(ArcgisLayerIndexEnum.PUBLIC_TOILETS.getIndex().longValue());
            geoEdits[0] = geoEdit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }

    /**
     * Loads one record by id and adds its district name and pictures the same way as the listings;
     * a null id is refused with a message.
     */
    @Override
    public PublicToiletsDTO detail(Long objectId) {
        if(objectId == null){
            throw new UnifiedException("请输入id");
        }
        PublicToiletsDTO publicToilets = publicToiletsMapper.selectById(objectId);
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, s -> s));
        }
        Long districtId = publicToilets.getDistrictId();
        if (districtId != null && map != null && map.containsKey(districtId.intValue()) && map.get(districtId.intValue()) != null) {
            publicToilets.setDistrictName(map.get(districtId.intValue()).getName());
        }
        String path = new PicPathUtil().path("river").table(publicToilets.getRiverId()).path("riverAttachedFac").abst().path("publicPoilets")
                .table(publicToilets.getObjectid()).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        publicToilets.setPics(picSpacePages);
        return publicToilets;

    }

    /**
     * Parses every id with Long.valueOf before deleting, so one non-numeric entry such as
     * ["3","x"] throws NumberFormatException and nothing is deleted; registry entries are removed
     * for all given ids, and true means at least one row was deleted.
     */
    @Override
    public Boolean deleteBatches(String[] objectIds) {
        if(objectIds.length < 1){
            throw new UnifiedException("请选择删除内容");
        }
        List<Long> ids = Arrays.asList(objectIds).stream().map(Long::valueOf).collect(Collectors.toList());
        int i = publicToiletsMapper.deleteBatchIds(ids);
        entityInfoHelper.batchDelete(ids,  EntityTypeCodeEnum.PUBLIC_TOILET);
        return i > 0;
    }

    /**
     * Builds the side overview: the detail view's fields copied into the overview DTO, plus
     * manage, main and duty organisation names and the curing organisation currently in force.
     */
    @Override
    public PublicToiletsLeftOverviewDTO leftOverview(Long objectId) {
        if(objectId == null){
            throw new UnifiedException("请输入id");
        }
        PublicToiletsDTO publicToilets = publicToiletsMapper.selectById(objectId);
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, s -> s));
        }
        Long districtId = publicToilets.getDistrictId();
        if (districtId != null && map != null && map.containsKey(districtId.intValue()) && map.get(districtId.intValue()) != null) {
            publicToilets.setDistrictName(map.get(districtId.intValue()).getName());
        }
        String path = new PicPathUtil().path("river").table(publicToilets.getRiverId()).path("riverAttachedFac").abst().path("publicPoilets")
                .table(publicToilets.getObjectid()).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        publicToilets.setPics(picSpacePages);
        PublicToiletsLeftOverviewDTO dto = new PublicToiletsLeftOverviewDTO();
        // Copies all matching properties, including the district name and pictures set just above.
        BeanUtils.copyProperties(publicToilets,dto);
        ManageInfoDTO byEntityId = manageInfoMapper.findByEntityId(BusinessTypeEnum.PUBLIC_TOILETS, objectId);
        if(byEntityId != null){
            dto.setManageOrgId(byEntityId.getManageDepartmentId());
            dto.setManageOrgName(byEntityId.getManageDepartmentName());
            dto.setMainOrgName(byEntityId.getMainOrgName());
            dto.setDutyOrgName(byEntityId.getDutyOrgName());
        }
        // Picks the first curing record whose start is before now and whose end is after now; one
        // from yesterday to tomorrow is chosen, while records with a missing date or already ended
        // are skipped and leave the curing fields unset.
        List<CuringInfoDTO> curingInfoDTOS = curingInfoMapper.listByEntityId(BusinessTypeEnum.PUBLIC_TOILETS, objectId);
        if(!CollectionUtils.isEmpty(curingInfoDTOS)){
            CuringInfoDTO curingInfoDTO = null;
            for(CuringInfoDTO curingInfo : curingInfoDTOS){
                if(curingInfo.getStartDate() != null && curingInfo.getEndDate() != null && curingInfo.getStartDate().isBefore(LocalDateTime.now()) && curingInfo.getEndDate().isAfter(LocalDateTime.now())){
                    curingInfoDTO = curingInfo;
                    break;
                }
            }
            if(curingInfoDTO != null){
                dto.setCuringOrgId(curingInfoDTO.getOrgId());
                dto.setCuringOrgName(curingInfoDTO.getOrgName());
            }

            return dto;

        }
        return dto;
    }

    /**
     * Rewrites the registry entry for every row, which rebuilds the registry from the table.
     */
    @Override
    public void synAllDataToEntity() {
        List<PublicToiletsDTO> publicToilets = baseMapper.listAll();
        if(!CollectionUtils.isEmpty(publicToilets)){
            publicToilets.forEach(t ->{
                entityInfoHelper.save(t.getObjectid(),t.getName(),EntityTypeCodeEnum.PUBLIC_TOILET);
            });
        }
    }

    /**
     * Builds numbered export rows of non-deleted records ordered by order field, then object id.
     */
    @Override
    public List<PublicToiletsExportVo> exportList(PublicToiletsExportRequest request) {

        LambdaQueryWrapper<PublicToilets> lambdaQueryWrapper = new LambdaQueryWrapper<PublicToilets>().eq(PublicToilets::getIsDeleted, 0);
        // Any type other than 2 exports only the chosen ids, with none chosen giving an empty
        // list; type 2 filters by partial code and name, and with both empty exports every
        // non-deleted row.
        if (request.getType() != 2) {
            if (request.getIds() == null || request.getIds().isEmpty()) {
                return new ArrayList<>();
            }
            lambdaQueryWrapper.in(PublicToilets::getObjectid, request.getIds());
        } else {
            if (!StringUtils.isEmpty(request.getCode())) {
                lambdaQueryWrapper.like(PublicToilets::getCode, request.getCode());
            }
            if (!StringUtils.isEmpty(request.getName())) {
                lambdaQueryWrapper.like(PublicToilets::getName, request.getName());
            }
        }
        lambdaQueryWrapper.orderByAsc(PublicToilets::getOrderField, PublicToilets::getObjectid);
        List<PublicToilets> list = baseMapper.selectList(lambdaQueryWrapper);
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        // Street and community ids go into one list because both are rows of the division table,
        // so a single query resolves both.
        List<Long> divisionIds = new ArrayList<>();
        List<Long> orgIds = new ArrayList<>();
        for (PublicToilets p : list) {
            if (p.getDivisionId() != null) {
                divisionIds.add(p.getDivisionId());
            }
            if (p.getCommunityId() != null) {
                divisionIds.add(p.getCommunityId());
            }
            if (p.getManageOrgId() != null) {
                orgIds.add(p.getManageOrgId());
            }
        }
        //转义行政区信息
        divisionIds = divisionIds.stream().distinct().collect(Collectors.toList());
        Map<Long, String> dns = new HashMap<>();
        if (!divisionIds.isEmpty()) {
            // The merge function keeps the first name if the result holds an id twice, so toMap
            // cannot throw here.
            dns.putAll(divisionService.list(new LambdaQueryWrapper<Division>().in(Division::getObjectid, divisionIds))
                    .stream().collect(Collectors.toMap(Division::getObjectid, Division::getName, (x1, x2) -> x1)));

        }
        //转义管理单位信息
        orgIds = orgIds.stream().distinct().collect(Collectors.toList());
        Map<Long, String> ons = new HashMap<>();
        if (!orgIds.isEmpty()) {
            ons.putAll(orgService.list(new LambdaQueryWrapper<Org>().in(Org::getId, orgIds))
                    .stream().collect(Collectors.toMap(Org::getId, Org::getName, (x1, x2) -> x1)));

        }
        List<PublicToiletsExportVo> res = new ArrayList<>();
        //时间格式化
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Rows are numbered from 1 in query order, so the third record gets no 3.
        for (int i = 0; i < list.size(); i++) {
            PublicToiletsExportVo vo = new PublicToiletsExportVo();
            vo.setNo(i + 1);
            BeanUtils.copyProperties(list.get(i), vo);
            if (list.get(i).getConstructionTime() != null) {
                // Formats the date part only; 2019-03-05T14:30 becomes "2019-03-05".
                vo.setConstructionTimeStr(list.get(i).getConstructionTime().format(df));
            }
            // Ids missing from the map, or null, give a null name and an empty cell.
            vo.setCommunityName(dns.get(list.get(i).getCommunityId()));
            vo.setDivisionIName(dns.get(list.get(i).getDivisionId()));
            vo.setManageOrgName(ons.get(list.get(i).getManageOrgId()));
            res.add(vo);
        }

        return res;

    }


    /**
     * Reads the spreadsheet into rows, checks every row, and saves them all in one batch; the
     * first failing row aborts the import with its row number.
     */
    @Override
    @Transactional
    public int importData(MultipartFile file) {
        int count = 0;
        try {
            InputStream inputStream = file.getInputStream();
            List<PublicToiletsImportVo> vos = ExcelUtil.getInputList(inputStream, PublicToiletsImportVo.class, 1, 1);
            if (vos == null || vos.isEmpty()) {
                return count;
            }
            List<PublicToilets> data = new ArrayList<>();
            //这里查询所有的数据，然后再做校验并插入
            List<PublicToilets> publicToilets = list(new LambdaQueryWrapper<PublicToilets>().eq(PublicToilets::getIsDeleted, 0));
            //key 为 code
            Map<String, PublicToilets> tcs = publicToilets.stream().collect(Collectors.toMap(PublicToilets::getCode, x -> x, (x1, x2) -> x1));
            //key 为 name
            Map<String, PublicToilets> tns = publicToilets.stream().collect(Collectors.toMap(PublicToilets::getName, x -> x, (x1, x2) -> x1));
            // ns holds names new in this file and cs holds codes new in this file, catching
            // duplicates among the imported rows themselves.
            Set<String> ns = new HashSet<>();
            Set<String> cs = new HashSet<>();
            // Divisions are looked up by name, so two divisions with one name resolve to the
            // first.
            Map<String, Division> dm = divisionService.list(new LambdaQueryWrapper<Division>().eq(Division::getIsDeleted, 0))
                    .stream().collect(Collectors.toMap(Division::getName, x -> x, (x1, x2) -> x1));


            for (int i = 0; i < vos.size(); i++) {
                PublicToiletsImportVo vo = vos.get(i);
                PublicToilets pt = new PublicToilets();
                BeanUtils.copyProperties(vo, pt);
                if (StringUtils.isEmpty(vo.getCode())) {
                    // Row numbers count parsed rows from 1, not spreadsheet lines.
                    throw new UnifiedException("第" + (i + 1) + "行公厕编号是必填项，不可为空，请修改后重新导入。");
                }
                if (StringUtils.isEmpty(vo.getName())) {
                    throw new UnifiedException("第" + (i + 1) + "行公厕名称是必填项，不可为空，请修改后重新导入。");
                }

                //判断编号是否重复
                if (!tcs.containsKey(vo.getCode()) && !cs.add(vo.getCode())) {
                    throw new UnifiedException("第" + (i + 1) + "行公厕编号已存在，请修改后重新导入。");
                }

                //判断名称是否存在
                if ((tns.containsKey(vo.getName()) && !tcs.containsKey(vo.getCode())) || ns.contains(vo.getName())) {
                    throw new UnifiedException("第" + (i + 1) + "行公厕名称已存在，请修改后重新导入。");
                }

                //判断街道
                if (!StringUtils.isEmpty(vo.getDivisionName())) {
                    Division d = dm.get(vo.getDivisionName());
                    // A street name must match a division of element type 1; a community name must
                    // match type 2.
                    if (d == null || d.getElementType() != 1) {
                        throw new UnifiedException("第" + (i + 1) + "行街道名称不符合要求，请修改后重新导入。");
                    }
                    pt.setDivisionId(d.getObjectid());
                }

                //判断社区
                if (!StringUtils.isEmpty(vo.getCommunityName())) {
                    Division d = dm.get(vo.getCommunityName());
                    if (d == null || d.getElementType() != 2) {
                        throw new UnifiedException("第" + (i + 1) + "行社区名称不符合要求，请修改后重新导入");
                    }
                    pt.setCommunityId(d.getObjectid());
                }

                //时间格式化
                if (!StringUtils.isEmpty(vo.getConstructionTimeStr())) {
                    // Expects text like "Tue Mar 05 00:00:00 GMT 2019", which becomes
                    // 2019-03-05T00:00 with the zone dropped; text in another shape throws and
                    // ends as the generic import failure.
                    pt.setConstructionTime(LocalDateTime.parse(vo.getConstructionTimeStr().trim(), DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)));
                }

                //code 相同则为修改数据
                if (tcs.containsKey(vo.getCode())) {
                    // With the existing object id set, saveOrUpdateBatch updates that record
                    // instead of inserting a new one.
                    pt.setObjectid(tcs.get(vo.getCode()).getObjectid());
                }
                data.add(pt);

                // Only names new to the table are tracked, matching the ns check above.
                if (!tns.containsKey(vo.getName())) {
                    ns.add(vo.getName());
                }
            }


            if (!data.isEmpty() && saveOrUpdateBatch(data)) {
                // The count is the number of spreadsheet rows, set only when the batch save
                // reports success.
                count = vos.size();
            }
            return count;
        } catch (UnifiedException e) {
            // Validation messages reach the caller unchanged; UnifiedException is thrown without a
            // throws clause, so it is unchecked and Spring's default rollback applies.
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as an unreadable file or a bad date, is printed and replaced
            // by a generic import-failed message.
            throw new UnifiedException("导入失败");
        }

    }
}
