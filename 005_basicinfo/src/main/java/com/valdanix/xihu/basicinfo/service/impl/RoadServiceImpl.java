/*
 * Serves road records: paged and full listings, detail and overview views, create or update with
 * picture links, batch deletion, and pushing line and polygon geometry to a map feature service.
 * Reads come from RoadMapper and are filled in afterwards: integer road and management levels
 * become names through dictionary types DTBR0001 and DTBR0002, follow ids become bridge names, and
 * the builder org id becomes an org name. Linked file ids are resolved into picture records
 * through the file client. Writes keep the road table, the road-file link table and the
 * EntityInfoHelper registry in step, and deletion also clears line and polygon rows.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Road;
import com.valdanix.xihu.basicinfo.dao.entity.RoadFile;
import com.valdanix.xihu.basicinfo.dao.entity.RoadLine;
import com.valdanix.xihu.basicinfo.dao.entity.RoadPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadLineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadPolygonMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.RoadSaveAndModifyReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.RoadSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.BridgeDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDetailResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadOverViewResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.BridgeService;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.basicinfo.service.RoadFileService;
import com.valdanix.xihu.basicinfo.service.RoadService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 道路信息表 服务实现类
 * </p>
 */
@Service
public class RoadServiceImpl extends ServiceImpl<RoadMapper, Road> implements RoadService {
    @Resource
    private RoadMapper roadMapper;

    @Resource
    private RoadFileService roadFileService;

    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * Remote file service; picDetails uses it to turn stored file ids into URLs, suffixes and
     * sizes.
     */
    @Resource
    private IFileRecordFeignClient iFileRecordFeignClient;

    /**
     * Sends the GeoEdits batches built by updateGeoLine and updateGeoPolygon.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private BridgeService bridgeService;

    @Resource
    private OrgService orgService;

    /**
     * Reference to this service's own bean, used by delete for removeByIds.
     */
    @Resource
    private RoadService roadService;
    @Resource
    private RoadLineMapper roadLineMapper;
    @Resource
    private RoadPolygonMapper roadPolygonMapper;
    /**
     * Registry of named entities that saveAndModify and synAllDataToEntity write to and delete
     * clears.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * 分页列表
     *
     * @param reqDTO
     * @return
     */
    @Override
    public Page<RoadPageResDTO> page(RoadSearchReqDTO reqDTO) {
        // Paging comes straight from the request, so current and size must be set there; the
        // mapper's SQL does the filtering.
        Page<Object> page = new Page<>();
        page.setCurrent(reqDTO.getCurrent()).setSize(reqDTO.getSize());
        Page<RoadPageResDTO> dtoPage = roadMapper.page(page, reqDTO);
        // Dictionary type DTBR0001 holds the road-level names; its map stays null when the type
        // has no entries, and each record check below guards for that.
        List<Dictionary> roadLevel = dictionaryMapper.selectByDicTypeCode("DTBR0001");
        Map<Integer, String> roadLevelMap = null;
        if (!CollectionUtils.isEmpty(roadLevel)) {
            // Collectors.toMap throws IllegalStateException if two entries share a value, so each
            // dictionary value must be unique within its type.
            roadLevelMap = roadLevel.stream().collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
        }
        // Dictionary type DTBR0002 holds the management-level names, handled the same way as the
        // road levels.
        List<Dictionary> manageLevel = dictionaryMapper.selectByDicTypeCode("DTBR0002");
        Map<Integer, String> manageLevelMap = null;
        if (!CollectionUtils.isEmpty(manageLevel)) {
            manageLevelMap = manageLevel.stream().collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
        }
        if (dtoPage != null && !CollectionUtils.isEmpty(dtoPage.getRecords())) {
            for (RoadPageResDTO d : dtoPage.getRecords()) {
                // A name is set only when the level is present and known; otherwise the name field
                // keeps whatever the mapper returned.
                if (d.getManageLevel() != null && manageLevelMap != null && manageLevelMap.containsKey(d.getManageLevel())) {
                    d.setManageLevelName(manageLevelMap.get(d.getManageLevel()));
                }
                if (d.getRoadLevel() != null && roadLevelMap != null && roadLevelMap.containsKey(d.getRoadLevel())) {
                    d.setRoadLevelName(roadLevelMap.get(d.getRoadLevel()));
                }
            }
        }
        return dtoPage;
    }

    /**
     * Loads one dictionary type as a value-to-name map, or null when the type has no rows, so
     * every caller checks for null before lookup.
     */
    private Map<Integer, String> dictionaryMap(String code) {
        List<Dictionary> dictionaryList;
        dictionaryList = dictionaryMapper.selectByDicTypeCode(code);
        Map<Integer, String> dictionMap = null;
        if (!CollectionUtils.isEmpty(dictionaryList)) {
            dictionMap = dictionaryList.stream().collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
        }

        return dictionMap;
    }

    /**
     * 全部列表
     *
     * @return
     */
    @Override
    public List<RoadPageResDTO> findList() {
        // Unlike page, this returns every road row with no paging; a null or empty list is
        // returned unchanged.
        List<RoadPageResDTO> dtoList = roadMapper.findList();
        if (dtoList != null && !CollectionUtils.isEmpty(dtoList)) {
            for (RoadPageResDTO d : dtoList) {
                // Each dictionaryMap call runs a fresh dictionary query, so this loop queries
                // several times per record.
                if (d.getManageLevel() != null && dictionaryMap("DTBR0002") != null && dictionaryMap("DTBR0002").containsKey(d.getManageLevel())) {
                    d.setManageLevelName(dictionaryMap("DTBR0002").get(d.getManageLevel()));
                }
                if (d.getRoadLevel() != null && dictionaryMap("DTBR0001") != null && dictionaryMap("DTBR0001").containsKey(d.getRoadLevel())) {
                    d.setRoadLevelName(dictionaryMap("DTBR0001").get(d.getRoadLevel()));
                }
            }
        }
        return dtoList;
    }

    @Override
    public RoadDetailResDTO detail(Long id) {
        // A null id and an unknown id both raise UnifiedException, so callers never get a null
        // detail.
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        Road road = roadMapper.selectById(id);
        if (road == null) {
            throw new UnifiedException("无详情");
        }

        RoadDetailResDTO detail = new RoadDetailResDTO();
        // Copies matching fields from the entity; the name fields set below have no counterpart on
        // Road and are filled here.
        BeanUtil.copyProperties(road, detail);

        if (detail.getManageLevel() != null && dictionaryMap("DTBR0002") != null && dictionaryMap("DTBR0002").containsKey(detail.getManageLevel())) {
            detail.setManageLevelName(dictionaryMap("DTBR0002").get(detail.getManageLevel()));
        }
        if (detail.getRoadLevel() != null && dictionaryMap("DTBR0001") != null && dictionaryMap("DTBR0001").containsKey(detail.getRoadLevel())) {
            detail.setRoadLevelName(dictionaryMap("DTBR0001").get(detail.getRoadLevel()));
        }

        // Loads the full bridge list to resolve follow ids; a duplicate bridge objectid would make
        // toMap throw.
        List<BridgeDTO> bridgeList = bridgeService.findList();
        Map<Long, String> bridgeMap = null;
        if (!CollectionUtils.isEmpty(bridgeList)) {
            bridgeMap = bridgeList.stream().collect(Collectors.toMap(BridgeDTO::getObjectid, BridgeDTO::getName));
        }

        //伴随手实体名称
        if (detail.getRoadFollow() != null && detail.getRoadFollow().length() > 0) {
            // roadFollow is a comma-joined id list, the format saveAndModify writes. Each part
            // goes through Long.valueOf, so a non-numeric part throws NumberFormatException.
            // Example: "3,7" with only bridge 3 named "A" gives "A," here, and the trailing comma
            // is stripped to "A".
            String[] split = detail.getRoadFollow().split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (split[i] != null && bridgeMap != null && bridgeMap.containsKey(Long.valueOf(split[i]))) {
                    sb = sb.append(bridgeMap.get(Long.valueOf(split[i])) + ",");
                }
            }
            // Only set when at least one id matched; if none matched the follow name stays unset.
            if (sb.length() > 1) {
                detail.setRoadFollowName(sb.deleteCharAt(sb.length() - 1).toString());
            }
        }

        // Organisation type 6 is the list searched for the builder org name.
        List<OrgDTO> orgDTOS = orgService.listByType(6);
        Map<Long, String> orgConsMap = null;
        if (!CollectionUtils.isEmpty(orgDTOS)) {
            orgConsMap = orgDTOS.stream().collect(Collectors.toMap(OrgDTO::getId, OrgDTO::getName));
        }
        if(detail.getBuildOrgId()!=null && orgConsMap!=null && orgConsMap.containsKey(detail.getBuildOrgId())){
            detail.setBuildOrgName(orgConsMap.get(detail.getBuildOrgId()));
        }




        // Pictures are looked up by the copied id, which equals the requested id.
        detail.setPicDetail(picDetails(detail.getId()));

        return detail;
    }

    /**
     * Builds the picture list for one road from its link rows; an empty list is returned when
     * there are no links or the remote call gives nothing back.
     */
    private List<CommonFileDTO> picDetails(Long roadId) {
        if (roadId == null) {
            throw new UnifiedException("请输入道路id");
        }

        List<CommonFileDTO> commonFileList = new ArrayList<>();


        List<RoadFile> roadFileList = roadFileService.list(new LambdaQueryWrapper<RoadFile>()
                .eq(RoadFile::getRoadId, roadId));

        if (!CollectionUtil.isEmpty(roadFileList)) {
            // Link rows with a null file id are dropped before the batch call. If every row is
            // dropped, the client is still called, with an empty id list.
            Result<List<FileRecordDto>> details = iFileRecordFeignClient.details(roadFileList.stream().filter(f -> f.getFileId() != null).map(f -> f.getFileId()).collect(Collectors.toList()));
            if (details != null && !CollectionUtil.isEmpty(details.getRet())) {
                details.getRet().forEach(d -> {
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileId(d.getId());
                    // The picture URL is the file record's master URL with its fid appended
                    // directly, with no separator added, so the master URL must end in whatever
                    // separator is required.
                    commonFileDTO.setPicurl(d.getSeaWeedfsMasterUrl() + d.getFid());
                    commonFileDTO.setSuffix(d.getSuffix());
                    commonFileDTO.setFileSize(d.getFileSize());
                    commonFileList.add(commonFileDTO);
                });
            }

        }


        // Results follow the order of the remote response, not the order of the link rows.
        return commonFileList;
    }

    /**
     * 新增or修改
     *
     * @param reqDTO
     * @return
     */
    @Override
    public RoadSaveAndModifyReqDTO saveAndModify(RoadSaveAndModifyReqDTO reqDTO) {
        // Only a null name is rejected; an empty string passes.
        if (reqDTO.getName() == null) {
            throw new UnifiedException("道路名称不能为空");
        }

        //保存道路主表
        Road road = new Road();
        BeanUtil.copyProperties(reqDTO, road);
        // Example: roadFollows [3, 7] is stored as "3,7", the comma form that detail splits again.
        if (!CollectionUtil.isEmpty(reqDTO.getRoadFollows())) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < reqDTO.getRoadFollows().size(); i++) {
                sb = sb.append(reqDTO.getRoadFollows().get(i) + ",");
            }
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            road.setRoadFollow(sb.toString());
        }

        // A request with no id inserts and gets the generated id copied back to the request; with
        // an id it updates that row.
        if (road.getId() == null) {
            roadMapper.insert(road);
            // The id must be copied back before the link rows below, which key on reqDTO.getId().
            reqDTO.setId(road.getId());
        } else {
            roadMapper.updateById(road);
        }

        // Runs on both insert and update so the entity registry always carries the current name.
        entityInfoHelper.save(road.getId(),road.getName(), EntityTypeCodeEnum.ROAD);
        //图片
        List<RoadFile> files = new ArrayList<>();
        // Every existing picture link for the road is deleted first, so the request's pics list
        // fully replaces them; an empty or null list leaves the road with no pictures.
        roadFileService.remove(new LambdaQueryWrapper<RoadFile>().eq(RoadFile::getRoadId, reqDTO.getId()));
        if (!CollectionUtils.isEmpty(reqDTO.getPics())) {
            reqDTO.getPics().forEach(t -> {
                RoadFile file = new RoadFile();
                file.setFileId(t);
                file.setRoadId(reqDTO.getId());
                files.add(file);
            });
            roadFileService.saveBatch(files);
        }
        return reqDTO;
    }


    /**
     * 更新线要素
     *
     * @param geo
     * @param m
     */
    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> m) {
        // If the geometry is null the feature carries neither paths nor a spatial reference; null
        // paths alone become an empty array.
        PolylineSpatial s = new PolylineSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths() != null) {
                s.setPaths(geo.getGeometry().getPaths());
            }else {
                s.setPaths(new double[0][0][0]);
            }

            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }

        // The road id is put in OBJECTID first; it is replaced with the line's own objectid only
        // when a matching line row exists.
        m.put("OBJECTID", geo.getObjectId());
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        // One edit batch targets the ROAD_LINE layer and holds exactly one feature, which goes in
        // either updates or adds.
        geoEdits1.setId(ArcgisLayerIndexEnum.ROAD_LINE.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolylineSpatial> r = new GeoFeature<>();
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        // A line is matched by road id plus the TYPE attribute from m, so each road may have one
        // line per type. selectOne fails if more than one row matches.
        RoadLine roadLine = roadLineMapper.selectOne(new LambdaQueryWrapper<RoadLine>().eq(RoadLine::getRoadId, geo.getObjectId()).eq(RoadLine::getType, m.get("TYPE")));
        if (roadLine != null) {
            m.put("OBJECTID", roadLine.getObjectid());
            geoEdits1.setUpdates(t);
        } else {
            roadLine = new RoadLine();
            roadLine.setRoadId(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(roadLine, m);
            m.put("IS_DELETED",0);
            // Adds the eight-hour shift to the local wall clock and reads the result at offset
            // +08:00. When the JVM runs in UTC this gives the current instant in epoch
            // milliseconds.
            m.put("CREATE_TIME",LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdits1.setAdds(t);
        }


        // The feature service performs the add or update; this method writes nothing to the local
        // line table.
        geoHelper.edit(geoEdits);
    }

    /**
     * 更新面要素
     *
     * @param geo
     * @param m
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> m) {
        // Mirrors updateGeoLine for the ROAD_POLYGON layer, using rings instead of paths.
        PolygonSpatial s = new PolygonSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getRings() != null) {
                s.setRings(geo.getGeometry().getRings());
            }else {
                s.setRings(new double[0][0][0]);
            }

            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }

        // Unlike the line case, OBJECTID is not set here before the lookup, so an added polygon
        // carries only the OBJECTID already present in m.
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        geoEdits1.setId(ArcgisLayerIndexEnum.ROAD_POLYGON.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolygonSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        // Matching is by road id and TYPE, and selectOne fails if more than one polygon row
        // matches.
        RoadPolygon roadPolygon = roadPolygonMapper.selectOne(new LambdaQueryWrapper<RoadPolygon>().eq(RoadPolygon::getRoadId, geo.getObjectId()).eq(RoadPolygon::getType, m.get("TYPE")));
        if (roadPolygon != null) {
            m.put("OBJECTID", roadPolygon.getObjectid());
            geoEdits1.setUpdates(t);
        } else {
            roadPolygon = new RoadPolygon();
            roadPolygon.setRoadId(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(roadPolygon, m);
            m.put("IS_DELETED",0);
            m.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdits1.setAdds(t);
        }

        geoHelper.edit(geoEdits);
    }

    @Transactional
    @Override
    public Boolean delete(List<Long> ids) {
        // An empty or null id list is rejected before anything is removed.
        if(ids==null || ids.size()<1){
            throw new UnifiedException("请选择删除项");
        }

        // The road rows go first, then their line and polygon rows and registry entries. All of
        // this runs in one transaction, so a runtime exception in any step rolls back the database
        // deletes.
        Boolean aBoolean = roadService.removeByIds(ids);

        //删除线面
        roadLineMapper.delete(new LambdaQueryWrapper<RoadLine>().in(RoadLine::getRoadId,ids));
        roadPolygonMapper.delete(new LambdaQueryWrapper<RoadPolygon>().in(RoadPolygon::getRoadId,ids));

        //删除实体
        entityInfoHelper.batchDelete(ids,EntityTypeCodeEnum.ROAD);
        // The result reports only the road-row removal, not the cleanup steps.
        return aBoolean;
    }

    @Override
    public RoadOverViewResDTO leftOverView(Long id) {
        if(id==null){
            throw new UnifiedException("请输入id");
        }

        // Returns null when the mapper finds no row, rather than raising as detail does.
        RoadOverViewResDTO overView = roadMapper.leftOverView(id);
        if(overView!=null){
            if (overView.getManageLevel() != null && dictionaryMap("DTBR0002") != null && dictionaryMap("DTBR0002").containsKey(overView.getManageLevel())) {
                overView.setManageLevelName(dictionaryMap("DTBR0002").get(overView.getManageLevel()));
            }
            if (overView.getRoadLevel() != null && dictionaryMap("DTBR0001") != null && dictionaryMap("DTBR0001").containsKey(overView.getRoadLevel())) {
                overView.setRoadLevelName(dictionaryMap("DTBR0001").get(overView.getRoadLevel()));
            }

            //道路图像详情
            if(overView.getId()!=null){
                overView.setPicDetails(picDetails(overView.getId()));
            }

        }

        return overView;
    }

    @Override
    public void synAllDataToEntity() {
        // A null wrapper selects every road row, and each one is saved to the registry again by id
        // and name.
        List<Road> roads = baseMapper.selectList(null);
        if(!CollectionUtils.isEmpty(roads)){
            roads.forEach(t->{
                entityInfoHelper.save(t.getId(),t.getName(), EntityTypeCodeEnum.ROAD);
            });
        }
    }
}
