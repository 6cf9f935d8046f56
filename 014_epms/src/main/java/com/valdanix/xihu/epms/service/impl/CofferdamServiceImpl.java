/*
 * Manages cofferdam records by combining database rows from CofferdamMapper with photos from
 * CofferdamPicService, display names from the remote dictionary service and point coordinates from
 * a map layer reached through GeoHelper. The write paths (save, delete, demolition and
 * updatePicUpdatedState) change rows, and updateGeo pushes attribute and point edits to the layer.
 * The read paths fetch rows first and fill state, demolition and photo-update names for each row.
 * They then load photos in one batch by the collected ids, so the id list must be complete before
 * the photo lookup. export, numStatistic and situationStatistic share the same time-window tests
 * against the request's start and end dates.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamExportRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamListRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamNumStatisticRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPageRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamSaveRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamExportDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamListDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamNumStatisticDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPageDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPicDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamStiStatisticDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.Cofferdam;
import com.valdanix.xihu.epms.dao.mapper.CofferdamMapper;
import com.valdanix.xihu.epms.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.epms.enums.CofferdamDemolitionStatusEnum;
import com.valdanix.xihu.epms.enums.CofferdamStateEnum;
import com.valdanix.xihu.epms.helper.GeoHelper;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoSinPointFeatureData;
import com.valdanix.xihu.epms.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.epms.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.epms.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.epms.service.CofferdamPicService;
import com.valdanix.xihu.epms.service.CofferdamService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CofferdamServiceImpl extends ServiceImpl<CofferdamMapper, Cofferdam> implements CofferdamService {
    /**
     * Gateway to the map layer, used for the feature edit in updateGeo and for the point queries
     * in detail and existList.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private CofferdamMapper cofferdamMapper;
    /**
     * Supplies the photos of each cofferdam and this week's upload counts.
     */
    @Resource
    private CofferdamPicService cofferdamPicService;
    /**
     * Remote dictionary lookup that turns a numeric form code into its display name.
     */
    @Resource
    private DictionaryFeignClient dictionaryFeignClient;

    /**
     * Sends one update for a single feature to the cofferdam layer. The point takes x, y and wkid
     * from geo, and the caller's attribute map becomes the feature's attributes after OBJECTID is
     * put into it, so the caller sees that key added. A null geo does nothing. A geo without
     * geometry still sends the update, with an empty point.
     */
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> attribute) {
        if (geo != null) {
            SinPointSpatial geometry = new SinPointSpatial();
            if (geo.getGeometry() != null) {
                geometry.setY(geo.getGeometry().getY());
                geometry.setX(geo.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                geometry.setSpatialReference(spatialReference);
            }
            // OBJECTID in the attributes tells the layer which feature this update targets.
            attribute.put("OBJECTID", geo.getObjectId());
            GeoEdits[] edits = new GeoEdits[1];
            GeoEdits edit = new GeoEdits();
            // The edit is addressed to the cofferdam layer index, and the single feature built
            // below is its only update.
            edit.setId(ArcgisLayerIndexEnum.COFFERDAM.getIndex().longValue());
            edits[0] = edit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            geometry.setSpatialReference(geometry.getSpatialReference());
            feature.setGeometry(geometry);
            feature.setAttributes(attribute);
            features[0] = feature;
            edit.setUpdates(features);
            geoHelper.edit(edits);
        }
    }

    /**
     * Updates the row when objectid is positive and inserts one otherwise. The returned id is the
     * entity's objectid after the write.
     */
    @Override
    public Long save(CofferdamSaveRequest req) {
        Cofferdam cofferdam;
        if (req.getObjectid() != null && req.getObjectid() > 0) {
            cofferdam = cofferdamMapper.selectById(req.getObjectid());
            if (cofferdam == null) {
                throw new UnifiedException("围堰不存在～");
            }
            // Every matching request property, null ones included, overwrites the loaded row
            // before it is written back.
            BeanUtils.copyProperties(req, cofferdam);
            cofferdamMapper.updateById(cofferdam);
        } else {
            cofferdam = new Cofferdam();
            // Defaults are set before the copy, so a request property with the same name replaces
            // them. A new row starts with the photo time set to now, the demolition status set to
            // not demolished and both flags at zero.
            cofferdam.setPicUpdatedTime(LocalDateTime.now());
            // 未拆除
            cofferdam.setDemolitionStatus(CofferdamDemolitionStatusEnum.NOT_DEMOLISHED.getIndex());
            // 未更新照片
            cofferdam.setPicUpdated(0);
            cofferdam.setIsRegistDemolition(0);
            BeanUtils.copyProperties(req, cofferdam);
            // The id returned below is read from the entity after the insert, so it relies on the
            // insert filling objectid.
            cofferdamMapper.insert(cofferdam);
        }
        return cofferdam.getObjectid();
    }

    /**
     * Builds the detail view in steps: the mapper row (a missing row throws), its photos, the form
     * name from the dictionary and the point coordinates from the map layer.
     */
    @Override
    public CofferdamDTO detail(Long id) {
        CofferdamDTO r = cofferdamMapper.detail(id);
        if (r == null) {
            throw new UnifiedException("围堰不存在～");
        }
        // 围堰照片
        r.setPics(cofferdamPicService.listByCofferdamId(id));
        // 围堰在场情况如果配置，则查询数据字典展示
        if (!StringUtils.isEmpty(r.getForm())) {
            Result<List<DictionaryDTO>> listResult = dictionaryFeignClient.listByDicTypeCode("DTLP003");
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                // toMap throws when two entries share a value, and Integer.valueOf below throws
                // when form is not numeric; neither exception is caught here.
                Map<Integer, DictionaryDTO> formMap = listResult.getData().stream().collect(Collectors.toMap(DictionaryDTO::getValue, t -> t));
                if (formMap.get(Integer.valueOf(r.getForm())) != null) {
                    r.setFormName(formMap.get(Integer.valueOf(r.getForm())).getName());
                }
            }
        }
        // 地理位置
        Map<String, String> p = new HashMap<>();
        try {
            // Filters the layer to the single feature whose OBJECTID equals the cofferdam id, and
            // only the first returned feature is used.
            p.put("where", "OBJECTID=" + id);
            p.put("outFields", "*");
            GeoSinPointLayerQueryResult result = geoHelper.querySinPoint(ArcgisLayerIndexEnum.COFFERDAM.getIndex().toString(), p);
            if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                if (result.getFeatures().get(0).getGeometry() != null) {
                    // Coordinates are rounded to 8 decimal places with HALF_DOWN and stored as
                    // strings, with Y as latitude and X as longitude.
                    r.setLatitude(new BigDecimal(result.getFeatures().get(0).getGeometry().getY()).setScale(8, RoundingMode.HALF_DOWN).toString());
                    r.setLongitude(new BigDecimal(result.getFeatures().get(0).getGeometry().getX()).setScale(8, RoundingMode.HALF_DOWN).toString());
                }
            }
        } catch (Exception e) {
            // Any failure in the map query, including a rounding or parse error, becomes this one
            // error, so partial coordinates are never returned.
            throw new UnifiedException("获取详情失败，事件地理信息获取失败～");
        }
        return r;
    }

    /**
     * Checks that the row exists first, so an unknown id throws instead of returning false. The
     * result is true when the mapper reports at least one row deleted.
     */
    @Override
    public Boolean delete(Long id) {
        Cofferdam cofferdam = cofferdamMapper.selectById(id);
        if (cofferdam == null) {
            throw new UnifiedException("围堰不存在～");
        }
        int f = cofferdamMapper.deleteById(id);
        return f > 0;
    }

    /**
     * Marks the row demolished and stamps the time, keeping the row itself. Returns true whenever
     * the row exists.
     */
    @Override
    public Boolean demolition(Long id) {
        Cofferdam cofferdam = cofferdamMapper.selectById(id);
        if (cofferdam == null) {
            throw new UnifiedException("围堰不存在");
        }
        // The geo filter in existList relies
        // on demolished rows having a status of 3 or more.
        cofferdam.setDemolitionStatus(CofferdamDemolitionStatusEnum.DEMOLISHED.getIndex());
        cofferdam.setDemolitionTime(LocalDateTime.now());
        cofferdamMapper.updateById(cofferdam);
        return true;
    }

    /**
     * Pages rows through the mapper, then fills in each record in place. The dictionary is queried
     * once for each record that has a form, not once per page. Photos come from one batch call
     * keyed by the collected ids, and records without photos get null from the map.
     */
    @Override
    public Page<CofferdamPageDTO> page(CofferdamPageRequest req) {
        List<Long> cofferdamIds = new ArrayList<>();
        Page<CofferdamPageDTO> page = cofferdamMapper.page(new Page(req.getCurrent(), req.getSize()), req);
        if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
            page.getRecords().forEach(t -> {
                // 收集围堰ID
                cofferdamIds.add(t.getObjectid());
                t.setStateName(CofferdamStateEnum.getNameByIndex(t.getState()));
                t.setDemolitionStatusName(CofferdamDemolitionStatusEnum.getNameByIndex(t.getDemolitionStatus()));
                // Only a picUpdated of exactly 1 reads as updated; any other value reads as not
                // updated.
                t.setPicUpdatedName(t.getPicUpdated().equals(1) ? "已更新" : "未更新");
                // 围堰在场情况如果配置，则查询数据字典展示
                if (!StringUtils.isEmpty(t.getForm())) {
                    Result<List<DictionaryDTO>> listResult = dictionaryFeignClient.listByDicTypeCode(DictionaryTypeEnum.COFFERDAM_FORM.getCode());
                    if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                        Map<Integer, DictionaryDTO> formMap = listResult.getData().stream().collect(Collectors.toMap(DictionaryDTO::getValue, st -> st));
                        if (formMap.get(Integer.valueOf(t.getForm())) != null) {
                            t.setFormName(formMap.get(Integer.valueOf(t.getForm())).getName());
                        }
                    }
                }
            });
            // 围堰照片
            Map<Long, List<CofferdamPicDTO>> map = cofferdamPicService.mapByCofferdamIds(cofferdamIds);
            page.getRecords().forEach(t -> t.setPics(map.get(t.getObjectid())));
        }
        return page;
    }

    /**
     * Fills in each row the same way as page, without paging, and then adds coordinates from the
     * map layer.
     */
    @Override
    public List<CofferdamListDTO> existList(CofferdamListRequest req) {
        List<Long> cofferdamIds = new ArrayList<>();
        List<CofferdamListDTO> list = cofferdamMapper.existList(req);
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                cofferdamIds.add(t.getObjectid());
                t.setStateName(CofferdamStateEnum.getNameByIndex(t.getState()));
                t.setDemolitionStatusName(CofferdamDemolitionStatusEnum.getNameByIndex(t.getDemolitionStatus()));
                t.setPicUpdatedName(t.getPicUpdated().equals(1) ? "已更新" : "未更新");
                // 围堰在场情况如果配置，则查询数据字典展示
                if (!StringUtils.isEmpty(t.getForm())) {
                    Result<List<DictionaryDTO>> listResult = dictionaryFeignClient.listByDicTypeCode(DictionaryTypeEnum.COFFERDAM_FORM.getCode());
                    if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                        Map<Integer, DictionaryDTO> formMap = listResult.getData().stream().collect(Collectors.toMap(DictionaryDTO::getValue, st -> st));
                        if (formMap.get(Integer.valueOf(t.getForm())) != null) {
                            t.setFormName(formMap.get(Integer.valueOf(t.getForm())).getName());
                        }
                    }
                }
            });
            // 围堰照片
            Map<Long, List<CofferdamPicDTO>> map = cofferdamPicService.mapByCofferdamIds(cofferdamIds);
            list.forEach(t -> t.setPics(map.get(t.getObjectid())));
            // 地理位置
            Map<Long, GeoSinPointFeatureData> geoMap = new HashMap<>();
            Map<String, String> p = new HashMap<>();
            try {
                // 查询未删除且未拆除的围堰
                p.put("where", "IS_DELETED=0 and DEMOLITION_STATUS<3");
                p.put("outFields", "*");
                // The query returns every matching feature in the layer, not only the listed ids,
                // and rows are matched to features by OBJECTID below.
                GeoSinPointLayerQueryResult result = geoHelper.querySinPoint(ArcgisLayerIndexEnum.COFFERDAM.getIndex().toString(), p);
                if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                    List<GeoSinPointFeatureData> datas = result.getFeatures();
                    datas.forEach(t -> {
                        if (t.getGeometry() != null) {
                            // Features without geometry are skipped, so their rows keep empty
                            // coordinates. A later feature with the same OBJECTID replaces an
                            // earlier one.
                            geoMap.put(Long.valueOf(t.getAttributes().get("OBJECTID")), t);
                        }
                    });
                }
            } catch (Exception e) {
                throw new UnifiedException("获取详情失败，事件地理信息获取失败～");
            }
            // Rows missing from the layer result, such as those excluded by the where clause, are
            // returned without latitude or longitude.
            list.forEach(t -> {
                GeoSinPointFeatureData data = geoMap.get(t.getObjectid());
                if (data != null && data.getGeometry() != null) {
                    t.setLatitude(new BigDecimal(data.getGeometry().getY()).setScale(8, RoundingMode.HALF_DOWN).toString());
                    t.setLongitude(new BigDecimal(data.getGeometry().getX()).setScale(8, RoundingMode.HALF_DOWN).toString());
                }
            });
        }
        return list;
    }

    /**
     * Follows the same flow as page but reads rows through historyPage.
     */
    @Override
    public Page<CofferdamPageDTO> history(CofferdamPageRequest req) {
        List<Long> cofferdamIds = new ArrayList<>();
        Page<CofferdamPageDTO> page = cofferdamMapper.historyPage(new Page(req.getCurrent(), req.getSize()), req);
        if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
            page.getRecords().forEach(t -> {
                // 收集围堰ID
                cofferdamIds.add(t.getObjectid());
                t.setStateName(CofferdamStateEnum.getNameByIndex(t.getState()));
                t.setDemolitionStatusName(CofferdamDemolitionStatusEnum.getNameByIndex(t.getDemolitionStatus()));
                t.setPicUpdatedName(t.getPicUpdated().equals(1) ? "已更新" : "未更新");
                // 围堰在场情况如果配置，则查询数据字典展示
                if (!StringUtils.isEmpty(t.getForm())) {
                    Result<List<DictionaryDTO>> listResult = dictionaryFeignClient.listByDicTypeCode(DictionaryTypeEnum.COFFERDAM_FORM.getCode());
                    if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                        Map<Integer, DictionaryDTO> formMap = listResult.getData().stream().collect(Collectors.toMap(DictionaryDTO::getValue, st -> st));
                        if (formMap.get(Integer.valueOf(t.getForm())) != null) {
                            t.setFormName(formMap.get(Integer.valueOf(t.getForm())).getName());
                        }
                    }
                }
            });
            // 围堰照片
            Map<Long, List<CofferdamPicDTO>> map = cofferdamPicService.mapByCofferdamIds(cofferdamIds);
            page.getRecords().forEach(t -> t.setPics(map.get(t.getObjectid())));
        }
        return page;
    }

    /**
     * Each export row gets only its first photo, an inside or outside ring-road name and a remark
     * that classifies it against the request window.
     */
    @Override
    public List<CofferdamExportDTO> export(CofferdamExportRequest req) {
        List<Long> cofferdamIds = new ArrayList<>();
        List<CofferdamExportDTO> exports = cofferdamMapper.exportList(req);
        if (!CollectionUtils.isEmpty(exports)) {
            exports.forEach(t -> {
                // 收集围堰ID
                cofferdamIds.add(t.getObjectid());
                t.setStateName(CofferdamStateEnum.getNameByIndex(t.getState()));
                t.setDemolitionStatusName(CofferdamDemolitionStatusEnum.getNameByIndex(t.getDemolitionStatus()));
                t.setPicUpdatedName(t.getPicUpdated().equals(1) ? "已更新" : "未更新");
                // 围堰状态
                t.setStateName(CofferdamStateEnum.getNameByIndex(t.getState()));
                // 绕城内外
                if (t.getAroundCity() != null) {
                    // An aroundCity of 1 means inside and any other non-null value means outside;
                    // null leaves the name unset.
                    t.setAroundCityName(t.getAroundCity() == 1 ? "绕城内" : "绕城外");
                }
                // 围堰在场情况如果配置，则查询数据字典展示
                if (!StringUtils.isEmpty(t.getForm())) {
                    Result<List<DictionaryDTO>> listResult = dictionaryFeignClient.listByDicTypeCode(DictionaryTypeEnum.COFFERDAM_FORM.getCode());
                    if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                        Map<Integer, DictionaryDTO> formMap = listResult.getData().stream().collect(Collectors.toMap(DictionaryDTO::getValue, st -> st));
                        if (formMap.get(Integer.valueOf(t.getForm())) != null) {
                            t.setFormName(formMap.get(Integer.valueOf(t.getForm())).getName());
                        }
                    }
                }
            });
            // 围堰照片
            Map<Long, List<CofferdamPicDTO>> map = cofferdamPicService.mapByCofferdamIds(cofferdamIds);
            // The three remark tests run in order and each one overwrites the last, so the last
            // match wins: demolished beats new, and new beats existing. For example, a row created
            // and demolished inside the window is not existing, because its demolition time is not
            // after the end. It is first marked 新建 and then 拆除.
            exports.forEach(t -> {
                List<CofferdamPicDTO> pics = map.get(t.getObjectid());
                if (!CollectionUtils.isEmpty(pics)) {
                    // Only the first photo in the list is exported.
                    t.setPic(pics.get(0));
                }
                // 现存：拆除时间空或者大于周期结束时间
                if (t.getDemolitionTime() == null || t.getDemolitionTime().isAfter(req.getEndDate())) {
                    t.setRemark("现存");
                }
                // 新建：创建时间
                if (t.getCreateTime().isAfter(req.getStartDate()) && t.getCreateTime().isBefore(req.getEndDate())) {
                    // The window bounds are exclusive, so a creation time equal to the start or
                    // end date does not count as new.
                    t.setRemark("新建");
                }
                // 拆除:拆除时间
                if (t.getDemolitionTime() != null && t.getDemolitionTime().isAfter(req.getStartDate()) && t.getDemolitionTime().isBefore(req.getEndDate())) {
                    t.setRemark("拆除");
                }
            });
        }
        return exports;
    }

    /**
     * Counts the rows from the export query against the window. The three tests are independent,
     * so one row can add to several counters; a row created inside the window and still standing
     * at the end counts as both new and existing. All counters start at zero, so an empty result
     * returns zeros.
     */
    @Override
    public CofferdamNumStatisticDTO numStatistic(CofferdamNumStatisticRequest req) {
        CofferdamNumStatisticDTO dto = new CofferdamNumStatisticDTO();
        dto.setDemolition(0);
        dto.setExisting(0);
        dto.setNewBuilding(0);
        CofferdamExportRequest request = new CofferdamExportRequest();
        // The statistic request is copied into an export request so that the same mapper query and
        // filters are reused.
        BeanUtils.copyProperties(req, request);
        List<CofferdamExportDTO> exports = cofferdamMapper.exportList(request);
        if (!CollectionUtils.isEmpty(exports)) {
            exports.forEach(t -> {
                // 拆除:拆除时间
                if (t.getDemolitionTime() != null && t.getDemolitionTime().isAfter(req.getStartDate()) && t.getDemolitionTime().isBefore(req.getEndDate())) {
                    dto.setDemolition(dto.getDemolition() + 1);
                }
                // 新建
                if (t.getCreateTime().isAfter(req.getStartDate()) && t.getCreateTime().isBefore(req.getEndDate())) {
                    dto.setNewBuilding(dto.getNewBuilding() + 1);
                }
                // 现存：拆除时间空或者大于周期结束时间
                if (t.getDemolitionTime() == null || t.getDemolitionTime().isAfter(req.getEndDate())) {
                    dto.setExisting(dto.getExisting() + 1);
                }
            });
        }
        return dto;
    }

    /**
     * Extends the numStatistic counts with audit counts, a numbered list of unaudited names,
     * ring-road counts, an audit percentage and a period label. A state that is neither audited
     * nor not audited goes into no audit bucket but still counts in the row total used for the
     * percentage. With no rows, the percentage stays 100, the content stays empty and the date is
     * unset.
     */
    @Override
    public CofferdamStiStatisticDTO situationStatistic(CofferdamExportRequest req) {
        CofferdamStiStatisticDTO dto = new CofferdamStiStatisticDTO();
        dto.setDemolition(0);
        dto.setExisting(0);
        dto.setNewBuilding(0);
        dto.setAudit(0);
        dto.setRoundCityInner(0);
        dto.setRoundCityOuter(0);
        dto.setUnAudit(0);
        dto.setAuditPercent(100);
        dto.setUnAuditContent("");
        CofferdamExportRequest request = new CofferdamExportRequest();
        BeanUtils.copyProperties(req, request);
        List<CofferdamExportDTO> exports = cofferdamMapper.exportList(request);
        if (!CollectionUtils.isEmpty(exports)) {
            // Numbering of unaudited names starts at 1 and advances only when an unaudited row is
            // appended.
            AtomicInteger i = new AtomicInteger(1);
            exports.forEach(t -> {
                // 拆除:拆除时间
                if (t.getDemolitionTime() != null && t.getDemolitionTime().isAfter(req.getStartDate()) && t.getDemolitionTime().isBefore(req.getEndDate())) {
                    dto.setDemolition(dto.getDemolition() + 1);
                }
                // 新建
                if (t.getCreateTime().isAfter(req.getStartDate()) && t.getCreateTime().isBefore(req.getEndDate())) {
                    dto.setNewBuilding(dto.getNewBuilding() + 1);
                }
                // 现存：拆除时间空或者大于周期结束时间
                if (t.getDemolitionTime() == null || t.getDemolitionTime().isAfter(req.getEndDate())) {
                    dto.setExisting(dto.getExisting() + 1);
                }
                // 已审批
                if (t.getState().equals(CofferdamStateEnum.AUDITED.getIndex())) {
                    dto.setAudit(dto.getAudit() + 1);
                } else if (t.getState().equals(CofferdamStateEnum.NOT_AUDITED.getIndex())) {
                    // 未审批
                    dto.setUnAudit(dto.getUnAudit() + 1);
                    // Each entry starts with a comma, so rows A and B give ",1、A,2、B", and the
                    // leading comma is removed after the loop.
                    dto.setUnAuditContent(dto.getUnAuditContent() + "," + i + "、" + t.getName());
                    i.addAndGet(1);
                }
                // 绕城内外
                if (t.getAroundCity() != null) {
                    if (t.getAroundCity().equals(1)) {
                        dto.setRoundCityInner(dto.getRoundCityInner() + 1);
                    } else {
                        dto.setRoundCityOuter(dto.getRoundCityOuter() + 1);
                    }
                }
            });
            // 去掉开头的逗号
            if (!dto.getUnAuditContent().isEmpty()) {
                dto.setUnAuditContent(dto.getUnAuditContent().substring(1));
            }
            // The ratio is truncated to two decimals before scaling: 7 audited out of 9 rows gives
            // 0.7777, then 0.77, then 77.
            dto.setAuditPercent(new BigDecimal(dto.getAudit()).divide(new BigDecimal(exports.size()), 2, RoundingMode.DOWN).multiply(new BigDecimal(100)).intValue());
            // The label is built from year and month numbers without padding, so a start in month
            // 1 and an end in month 3 of year Y gives "Y.1-Y.3".
            StringBuffer date = new StringBuffer();
            date.append(req.getStartDate().getYear());
            date.append(".");
            date.append(req.getStartDate().getMonth().getValue());
            date.append("-");
            date.append(req.getEndDate().getYear());
            date.append(".");
            date.append(req.getEndDate().getMonth().getValue());
            dto.setDate(date.toString());
        }
        return dto;
    }

    /**
     * 更新围堰照片更新情况
     */
    @Override
    public void updatePicUpdatedState() {
        // Works only on rows that are not demolished. A row is reset to not updated only when this
        // week's upload-count map has an entry for it equal to zero. Rows missing from the map are
        // left unchanged; the null check runs before unboxing, so missing ids do not throw. No row
        // is ever set to updated here. Only the collected rows are written, through the batch save
        // inherited from ServiceImpl.
        List<Cofferdam> updates = new ArrayList<>();
        // 查询未拆除的围堰
        List<Cofferdam> cofferdams = this.cofferdamMapper.selectList(new LambdaQueryWrapper<Cofferdam>().eq(Cofferdam::getDemolitionStatus, CofferdamDemolitionStatusEnum.NOT_DEMOLISHED.getIndex()));
        if (!CollectionUtils.isEmpty(cofferdams)) {
            // 查询本周照片更新
            Map<Long, Long> map = this.cofferdamPicService.countCurrentWeekUpload();
            cofferdams.forEach(t -> {
                // 如果存在有未更新
                if (map.get(t.getObjectid()) != null && map.get(t.getObjectid()) == 0L) {
                    t.setPicUpdated(0);
                    updates.add(t);
                }
            });
            // 更新所有
            this.saveOrUpdateBatch(updates);
        }
    }
}
