/*
 * Manages micro water body records: it creates or updates them under a unique-name rule, deletes
 * them, lists and exports them with a maintenance unit, builds detail and overview views, and
 * pushes their geometry to map layers through GeoHelper. Each record's objectid is the shared key
 * for three things: its database row, its picture path built by PicPathUtil, and its integrated
 * entity record kept by EntityInfoHelper. addOrUpdate and deleteByIds keep all three in step.
 * getAll and overview both pick the newest CuringInfo by create time and resolve its org id
 * through the org map. export reuses getAll with the page size set to the table's row count.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWaterPoint;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterPointMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.microwater.MicroWaterRequest;
import com.valdanix.xihu.basicinfo.dto.request.microwater.QueryRequest;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterViewDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.MicroWaterService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.helper.MethodHelper;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class MicroWaterServiceImpl extends ServiceImpl<MicroWaterMapper, MicroWater> implements MicroWaterService {
    @Resource
    private MicroWaterMapper microWaterMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private MethodHelper methodHelper;

    @Resource
    private PanoramaMapper panoramaMapper;

    @Resource
    private DivisionMapper divisionMapper;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private MicroWaterPointMapper microWaterPointMapper;

    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * 新增或修改小微水体
     *
     * @param request
     * @return
     */
    @Override
    public MicroWater addOrUpdate(MicroWaterRequest request) {

        // The same-named record is fetched once and reused for both branches below; selectOne
        // expects at most one row with that name.
        MicroWater microWater = microWaterMapper.selectOne(new LambdaQueryWrapper<MicroWater>().eq(MicroWater::getName, request.getName()));
        // A null objectid means an insert, so any record with this name is a clash. With an
        // objectid, a same-named record is allowed only if it is this row. For example, renaming
        // id 7 to a name held by id 9 throws.
        if (request.getObjectid() == null) {

            if (microWater != null) {
                throw new UnifiedException("站点名称重复！");
            }
        } else {
            if (microWater != null && !request.getObjectid().equals(microWater.getObjectid())) {
                throw new UnifiedException("站点名称重复！");
            }
        }

        MicroWater water = new MicroWater();
        BeanUtils.copyProperties(request, water);
        // Missing coordinates are stored as empty strings rather than null; updateGeoData treats
        // an empty start as having no coordinates.
        if (request.getStartLonLat() == null) {
            water.setStartLonLat("");
        }
        if (request.getEndLonLat() == null) {
            water.setEndLonLat("");
        }
        // This call inserts or updates by objectid. After an insert, water carries the generated
        // id, which the entity and picture steps below read, so they must run after it.
        this.saveOrUpdate(water);

        //新增一体化
        entityInfoHelper.save(water.getObjectid(), water.getName(), EntityTypeCodeEnum.MICRO_WATER);

        //照片相关，更新时需要进行更新照片
        if (CollUtil.isNotEmpty(request.getPics())) {
            // Pictures are keyed by a path that repeats the object id twice. deleteByIds, detail
            // and overview build the same path, so a change to its form must be made in all four
            // places. Pictures are linked only when pics is non-empty, so an update without pics
            // leaves existing links untouched.
            String path = new PicPathUtil().path("microwater").table(water.getObjectid()).path("microwaterBaseinfo").table(water.getObjectid()).finish();
            picSpaceService.relateOne(path, request.getPics());
        }
        return water;
    }

    /**
     * 删除小微水体
     *
     * @param ids
     * @return
     */
    @Override
    public Result deleteByIds(List<Long> ids) {
        // A null or empty id list returns a failure Result instead of throwing.
        if (!CollUtil.isNotEmpty(ids)) {
            return Result.fail("id不能为空");
        }

        // Rows are removed first. Picture and entity cleanup then runs for every id given,
        // including ids that had no row.
        this.removeByIds(ids);

        //删除对应的照片
        ids.forEach(id -> {
            String path = new PicPathUtil().path("microwater").table(id).path("microwaterBaseinfo").table(id).finish();
            picSpaceService.removeByPath(path);
        });

        //删除一体化
        ids.forEach(id -> entityInfoHelper.delete(id, EntityTypeCodeEnum.MICRO_WATER));

        return Result.success("删除成功");
    }

    @Override
    public Result<IPage<MicroWaterDTO>> getAll(QueryRequest request) {
        // The caller's typeCode is overwritten with the micro water business type before the
        // mapper query runs.
        request.setTypeCode(BusinessTypeEnum.MICRO_WATRE.name());
        IPage<MicroWaterDTO> page = microWaterMapper.getAll(new Page<MicroWaterDTO>(request.getCurrent(), request.getSize()), request);
        // Both lookup maps are loaded in full on every call, whatever the page size, and are then
        // consulted per record.
        Map<Long, Org> orgMap = methodHelper.getCuringOrgList(5);
        Map<Long, List<CuringInfo>> curingInfoListMap = methodHelper.getCuringInfoList(BusinessTypeEnum.MICRO_WATRE.name());
        if (CollUtil.isNotEmpty(page.getRecords())) {
            page.getRecords().forEach(dto -> {
                if (curingInfoListMap.containsKey(dto.getObjectid())) {
                    List<CuringInfo> curingInfos = curingInfoListMap.get(dto.getObjectid());
                    //按时间排序
                    curingInfos = curingInfos.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
                    Long yanghuid = curingInfos.get(0).getOrgId();
                    // yanghuUnit stays unset when the latest record has no org id or that org is
                    // not in the map.
                    if (null != yanghuid && orgMap.containsKey(yanghuid)) {
                        dto.setYanghuUnit(orgMap.get(yanghuid).getName());
                    }
                }
            });
        }
        return Result.success(page);
    }

    @Override
    public List<MicroWaterDTO> export(QueryRequest request) {
        // All rows are counted with an empty condition, and that count becomes the page size, so a
        // single page can hold every filtered match. The request's current page is still passed
        // through.
        Integer count = microWaterMapper.selectCount(new LambdaQueryWrapper<>());
        request.setSize(count.intValue());
        Result<IPage<MicroWaterDTO>> pageResult = getAll(request);
        List<MicroWaterDTO> dtos = pageResult.getData().getRecords();
        List<MicroWaterDTO> dtos1 = new ArrayList<>();
        if (CollUtil.isNotEmpty(dtos)) {
            for (int i = 0; i < dtos.size(); i++) {
                MicroWaterDTO microWaterDTO = dtos.get(i);
                MicroWaterDTO microWaterDTO1 = new MicroWaterDTO();
                BeanUtils.copyProperties(microWaterDTO, microWaterDTO1);
                // Each row is copied, and the copy's id becomes its 1-based position as a string;
                // for example, the third row gets "3".
                microWaterDTO1.setId(i + 1 + "");
                dtos1.add(microWaterDTO1);
            }
        }
        return dtos1;
    }

    @Override
    public MicroWaterDTO detail(Long objectid) {
        if (objectid == null) {
            throw new UnifiedException("请输入objectid");
        }
        MicroWater microWater = microWaterMapper.selectOne(new LambdaQueryWrapper<MicroWater>().eq(MicroWater::getObjectid, objectid));
        if (microWater == null) {
            throw new UnifiedException("该条记录不存在");
        }
        MicroWaterDTO microWaterDTO = new MicroWaterDTO();
        BeanUtils.copyProperties(microWater, microWaterDTO);
        // divisionName is filled only when divisionId is set and the division row exists;
        // otherwise it keeps the copied value.
        if (microWaterDTO.getDivisionId() != null) {
            Division division = divisionMapper.selectById(microWaterDTO.getDivisionId());
            if (division != null) {
                microWaterDTO.setDivisionName(division.getName());
            }
        }

        String path = new PicPathUtil().path("microwater").table(objectid).path("microwaterBaseinfo").table(objectid).finish();
        microWaterDTO.setPics(picSpaceService.convert(path));

        return microWaterDTO;
    }

    /**
     * 小微水体名录展示
     *
     * @param objectid
     * @return
     */
    @Override
    public MicroWaterViewDTO overview(Long objectid) {
        if (objectid == null) {
            throw new UnifiedException("请输入objectid");
        }

        // The mapper builds the view data for this object and business type; a null result means
        // no such record.
        MicroWaterDTO overview = microWaterMapper.overview(objectid, BusinessTypeEnum.MICRO_WATRE);
        if (overview == null) {
            throw new UnifiedException("该条记录不存在");
        }
        MicroWaterViewDTO microWaterViewDTO = new MicroWaterViewDTO();
        BeanUtils.copyProperties(overview, microWaterViewDTO);

        // Start and end names are joined as "A-B" only when both are non-empty; in every other
        // case startEndName is the empty string.
        if (!StringUtils.isEmpty(overview.getStartName()) && !StringUtils.isEmpty(overview.getEndName())) {
            microWaterViewDTO.setStartEndName(overview.getStartName() + "-" + overview.getEndName());
        } else if (StringUtils.isEmpty(overview.getStartName()) || StringUtils.isEmpty(overview.getEndName())) {
            microWaterViewDTO.setStartEndName("");
        }

        // waterLevel is converted with doubleValue only when present, which avoids calling it on
        // null.
        if (overview.getWaterLevel() != null) {
            microWaterViewDTO.setWaterLevel(overview.getWaterLevel().doubleValue());
        }

        if (StringUtils.isEmpty(overview.getManageUnit())) {
            microWaterViewDTO.setManagerOrg(overview.getManageUnit());
        }

        if (StringUtils.isEmpty(overview.getDutyUnit())) {
            microWaterViewDTO.setDutyOrg(overview.getDutyUnit());
        }

        Map<Long, Org> orgMap = methodHelper.getCuringOrgList(5);
        Map<Long, List<CuringInfo>> curingInfoListMap = methodHelper.getCuringInfoList(BusinessTypeEnum.MICRO_WATRE.name());

        //养护单位、养护周期
        if (curingInfoListMap.containsKey(overview.getObjectid())) {
            List<CuringInfo> curingInfos = curingInfoListMap.get(overview.getObjectid());
            //按时间排序
            curingInfos = curingInfos.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
            Long curingId = curingInfos.get(0).getOrgId();
            if (curingId != null && orgMap.containsKey(curingId)) {
                microWaterViewDTO.setCuringOrg(orgMap.get(curingId).getName());
                microWaterViewDTO.setCuringCylce(curingInfos.get(0).getStartDate().toLocalDate() + "--" + curingInfos.get(0).getEndDate().toLocalDate());
            }
        }

        String path = new PicPathUtil().path("microwater").table(objectid).path("microwaterBaseinfo").table(objectid).finish();
        microWaterViewDTO.setPics(picSpaceService.convert(path));

        // These unconditional assignments run last, so dutyOrg and managerOrg always end up with
        // the overview's unit values.
        microWaterViewDTO.setDutyOrg(overview.getDutyUnit());
        microWaterViewDTO.setManagerOrg(overview.getManageUnit());

        return microWaterViewDTO;
    }

    @Override
    public List<MicroWaterDTO> findList() {
        List<MicroWaterDTO> retList = new ArrayList<>();
        // The division id-to-name map is loaded once and reused for every record. Records whose
        // divisionId is not a key keep divisionName unset.
        Map<Long,String> microWaterMap = methodHelper.getDivisionNameMap();
        // A null wrapper selects every row with no condition.
        List<MicroWater> microWaters = microWaterMapper.selectList(null);
        if (!CollectionUtils.isEmpty(microWaters)) {
            for (MicroWater m : microWaters) {
                MicroWaterDTO microWaterDTO = new MicroWaterDTO();
                BeanUtils.copyProperties(m, microWaterDTO);
                if (microWaterMap.containsKey(m.getDivisionId())) {
                    microWaterDTO.setDivisionName(microWaterMap.get(m.getDivisionId()));
                }
                retList.add(microWaterDTO);
            }
        }
        return retList;
    }


    @Override
    public void updateGeoData() {

        List<MicroWater> waters = microWaterMapper.selectList(null);

        if (!CollectionUtils.isEmpty(waters)) {
            waters.forEach(water -> {
                GeoModel<GeoLine> geo = new GeoModel<>();
                GeoLine geoLine = new GeoLine();
                geoLine.setWkid(4326);
                // The path holds one line of two points, each stored as first number then second.
                // Java zero-initializes the array, so any coordinate that is not parsed stays 0.0.
                double[][][] path = new double[1][2][2];

                // When the start is empty, both points stay at (0,0) and the line is still sent.
                if (!StringUtils.isEmpty(water.getStartLonLat())) {
                    String startStr = water.getStartLonLat().trim().replace("，", ",");
                    // Parse errors are swallowed after any values already assigned. For example,
                    // "120.1" alone sets the first number, then fails on start[1], so the second
                    // number stays 0. Full-width commas are replaced first, so "120.1，30.2" parses
                    // as (120.1, 30.2).
                    try {
                        String[] start = startStr.split(",");
                        path[0][0][0] = Double.valueOf(start[0]);
                        path[0][0][1] = Double.valueOf(start[1]);
                    } catch (Exception e) {
                        //坐标格式不正确时忽略
                    }

                    if (!StringUtils.isEmpty(water.getEndLonLat())) {
                        String endStr = water.getEndLonLat().trim().replace("，", ",");
                        try {
                            String[] end = endStr.split(",");
                            path[0][1][0] = Double.valueOf(end[0]);
                            path[0][1][1] = Double.valueOf(end[1]);
                        } catch (Exception e) {
                            //坐标格式不正确时忽略
                        }
                    } else {
                        // With a start but no end, the end is the start shifted by 1e-6 on each
                        // axis so that the two points differ. For example, (120.1, 30.2) gives
                        // (120.100001, 30.200001).
                        path[0][1][0] = path[0][0][0] + 1e-6;
                        path[0][1][1] = path[0][0][1] + 1e-6;
                    }
                }
                geoLine.setPaths(path);

                geo.setObjectId(water.getObjectid());
                geo.setGeometry(geoLine);
                // Each record is sent in its own call, with an empty attribute map and the micro
                // water layer index.
                geoHelper.updateGeoLine(geo, new HashMap<>(), ArcgisLayerIndexEnum.MICRO_WATER.getIndex());
            });
        }
    }

    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {
        // A null geoModel makes the whole method a no-op.
        if (geoModel != null) {
            SinPointSpatial spatial = new SinPointSpatial();
            if (geoModel.getGeometry() != null) {
                // A zero coordinate is treated as absent and left unset on spatial. The wkid is
                // copied as given.
                if (geoModel.getGeometry().getY() != 0) {
                    spatial.setY(geoModel.getGeometry().getY());
                }
                if (geoModel.getGeometry().getX() != 0) {
                    spatial.setX(geoModel.getGeometry().getX());
                }
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }

            // The caller's attributes map is modified in place, so it must be non-null and
            // mutable. OBJECTID starts as the micro water id and may be replaced below.
            attributes.put("OBJECTID", geoModel.getObjectId());
            // One edit is built for the micro water point layer, holding one feature. The feature
            // keeps a reference to attributes, so the puts made below still reach it before
            // geoHelper.edit sends it.
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits edit = new GeoEdits();
            edit.setId(ArcgisLayerIndexEnum.MICRO_WATER_POINT.getIndex().longValue());
            geoEdits[0] = edit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;

            // Whether a point row is linked to this micro water decides between updating that
            // feature and adding a new one.
            MicroWaterPoint microWaterPoint = microWaterPointMapper.selectOne(new LambdaQueryWrapper<MicroWaterPoint>()
                    .eq(MicroWaterPoint::getMicroWaterId, geoModel.getObjectId()));

            if (microWaterPoint != null) {
                // For an update, OBJECTID is switched to the point row's own objectid.
                attributes.put("OBJECTID", microWaterPoint.getObjectid());
                edit.setUpdates(features);
            } else {
                microWaterPoint = new MicroWaterPoint();
                microWaterPoint.setMicroWaterId(geoModel.getObjectId());
                // For an add, the fields of a new point that has only microWaterId set are copied
                // into attributes. IS_DELETED is then set to 0 and CREATE_TIME to an
                // epoch-millisecond value.
                ArcgisAttrUtil.copyProperties(microWaterPoint, attributes);
                attributes.put("IS_DELETED", 0);
                attributes.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
                edit.setAdds(features);
            }
            geoHelper.edit(geoEdits);
        }
    }

    @Override
    public void synAllDataToEntity() {
        // Every row is re-registered with the entity helper, using the same call that addOrUpdate
        // makes for a single record.
        List<MicroWater> microWaters = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(microWaters)) {
            microWaters.forEach(water -> {
                entityInfoHelper.save(water.getObjectid(), water.getName(), EntityTypeCodeEnum.MICRO_WATER);
            });
        }
    }

}
