/*
 * Keeps one facilities record per river, together with its pictures and map geometry, and serves
 * it for detail, paging, listing, export and spreadsheet import. save writes the record first. It
 * then links each non-null picture list to a path built from the river id and the record id, and
 * writes four geometry layers keyed by river id through GeoHelper. delete removes the record, then
 * addresses the same record-level picture path and the same four geometry types. Every read method
 * turns the comma-separated bargeForm codes into names through a dictionary lookup, and importData
 * matches spreadsheet rows to rivers by name and to existing records by river id before one batch
 * save or update.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFacilitiesInfo;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenFieldPic;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenLine;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenMulPoint;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicCategory;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFacilitiesInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenFieldPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenLineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenMulPointMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicCategoryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoMulPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacilitiesInfoSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacInfoPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.basicinfo.dto.vo.RiverFacInfoExportVo;
import com.valdanix.xihu.basicinfo.dto.vo.RiverFacInfoImportVo;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.GeoCodeEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.MulPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverFacilitiesInfoService;
import com.valdanix.xihu.basicinfo.service.RiverService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 河道设施量信息服务实现类
 *
 */
@Service
public class RiverFacilitiesInfoServiceImpl extends ServiceImpl<RiverFacilitiesInfoMapper, RiverFacilitiesInfo> implements RiverFacilitiesInfoService {

    @Resource
    private RiverFacilitiesInfoMapper riverFacilitiesInfoMapper;

    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    /**
     * Writes the point and polyline layers in save; the attributes go in a map with TYPE, RIVER_ID
     * and, on update, OBJECTID.
     */
    @Resource
    private GeoHelper geoHelper;

    @Resource
    private RiverPicCategoryMapper riverPicCategoryMapper;

    @Resource
    private RiverGenMulPointMapper riverGenMulPointMapper;

    @Resource
    private RiverGenLineMapper riverGenLineMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private RiverGenFieldPicMapper riverGenFieldPicMapper;

    /**
     * Links picture lists to paths in save and removes pictures by the record-level path in
     * delete.
     */
    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private RiverService riverService;

    /**
     * Creates or updates the record, then its pictures and geometry, inside one transaction, so an
     * exception in a later step also rolls back the record write. A null id means create; a
     * non-null id updates that row and skips the one-per-river check.
     */
    @Override
    @Transactional
    public RiverFacilitiesInfoDetail save(RiverFacilitiesInfoSaveRequest request) {
        RiverFacilitiesInfo riverFacilitiesInfo = new RiverFacilitiesInfo();
        // Create only: a river may hold at most one record, so any existing row for the request's
        // river id aborts before the insert.
        if (request.getId() == null) {
            List<RiverFacilitiesInfo> rl = riverFacilitiesInfoMapper.selectList(new LambdaQueryWrapper<RiverFacilitiesInfo>()
                    .eq(RiverFacilitiesInfo::getRiverId, request.getRiverId()));
            if (!CollectionUtils.isEmpty(rl)) {
                throw new UnifiedException("该河道已存在设施量信息！无法新增！");
            }
            // Copies matching properties by name. The picture paths below read
            // riverFacilitiesInfo.getId(), so after an insert they depend on the mapper having set
            // the generated id on the entity.
            BeanUtils.copyProperties(request, riverFacilitiesInfo);
            riverFacilitiesInfoMapper.insert(riverFacilitiesInfo);
        } else {
            // The id comes from the request, so updateById targets that row.
            BeanUtils.copyProperties(request, riverFacilitiesInfo);
            riverFacilitiesInfoMapper.updateById(riverFacilitiesInfo);
        }

        String path;
        // A null list leaves that field's pictures untouched, while a non-null list, even an empty
        // one, is passed to relateOne. The four paths differ only in the segment before field(),
        // e.g. riverDraft here versus riverRailing below.
        if (request.getDraftPics() != null) {
            path = new PicPathUtil().path("river").table(request.getRiverId())
                    .path("riverFacility").abst().path("riverFacilitiesinfo").table(riverFacilitiesInfo.getId())
                    .path("riverDraft").field().finish();
            picSpaceService.relateOne(path, request.getDraftPics());
        }
        if (request.getRailingPics() != null) {
            path = new PicPathUtil().path("river").table(request.getRiverId())
                    .path("riverFacility").abst().path("riverFacilitiesinfo").table(riverFacilitiesInfo.getId())
                    .path("riverRailing").field().finish();
            picSpaceService.relateOne(path, request.getRailingPics());
        }
        if (request.getSlowRoadBridgeCulvertPics() != null) {
            path = new PicPathUtil().path("river").table(request.getRiverId())
                    .path("riverFacility").abst().path("riverFacilitiesinfo").table(riverFacilitiesInfo.getId())
                    .path("riverSlowRoad").field().finish();
            picSpaceService.relateOne(path, request.getSlowRoadBridgeCulvertPics());
        }
        if (request.getOtherProtectionServicePics() != null) {
            path = new PicPathUtil().path("river").table(request.getRiverId())
                    .path("riverFacility").abst().path("riverFacilitiesinfo").table(riverFacilitiesInfo.getId())
                    .path("riverOtherProtection").field().finish();
            picSpaceService.relateOne(path, request.getOtherProtectionServicePics());
        }

        // Three layers are multipoint and the railing layer is a polyline. Each is tagged with its
        // GeoCodeEnum code and the river id, the same pair delete uses to find the rows.
        saveGeoMulPoint(request.getDraftGeometry(), GeoCodeEnum.FACILITIES_DRAFT.getCode(), request.getRiverId());
        saveGeoLine(request.getRailingGeometry(), GeoCodeEnum.FACILITIES_RAILING.getCode(), request.getRiverId());
        saveGeoMulPoint(request.getSlowRoadBridgeCulvertGeometry(), GeoCodeEnum.FACILITIES_BRIDGE.getCode(), request.getRiverId());
        saveGeoMulPoint(request.getOtherProtectionServiceGeometry(), GeoCodeEnum.FACILITIES_OTHER.getCode(), request.getRiverId());

        // The returned detail holds only what was copied from the request plus the id;
        // bargeFormName is not filled here, unlike in detailById.
        RiverFacilitiesInfoDetail detail = new RiverFacilitiesInfoDetail();
        BeanUtils.copyProperties(riverFacilitiesInfo, detail);
        return detail;
    }

    /**
     * Checks that no submitted picture is already in use, and fills the two caller-supplied lists
     * as outputs. spaces gets the space rows matching any submitted picture, and on update prePics
     * gets the river's field pictures of types 1 to 4. On create, any matching space with isUsed 1
     * is rejected; on update, a used picture passes only if it is already bound to this river.
     */
    @Deprecated
    private void validatePicExist(RiverFacilitiesInfoSaveRequest request, List<RiverPicSpace> spaces, List<RiverGenFieldPic> prePics) {
        List<String> allPicList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(request.getOtherProtectionServicePics())) {
            allPicList.addAll(request.getOtherProtectionServicePics());
        }
        if (!CollectionUtils.isEmpty(request.getRailingPics())) {
            allPicList.addAll(request.getRailingPics());
        }
        if (!CollectionUtils.isEmpty(request.getDraftPics())) {
            allPicList.addAll(request.getDraftPics());
        }
        if (!CollectionUtils.isEmpty(request.getSlowRoadBridgeCulvertPics())) {
            allPicList.addAll(request.getSlowRoadBridgeCulvertPics());
        }
        if (!CollectionUtils.isEmpty(allPicList)) {
            if (request.getId() == null) {
                spaces.addAll(riverPicSpaceMapper.selectList(new LambdaQueryWrapper<RiverPicSpace>()
                        .in(RiverPicSpace::getPic, allPicList)));
                if (!CollectionUtils.isEmpty(spaces)) {
                    spaces.forEach(t -> {
                        if (t.getIsUsed() == 1) {
                            throw new UnifiedException("图片已被使用！");
                        }
                    });
                }
            } else {
                List<RiverGenFieldPic> prePicList = riverGenFieldPicMapper.selectList(new LambdaQueryWrapper<RiverGenFieldPic>()
                        .eq(RiverGenFieldPic::getRiverId, request.getRiverId())
                        .in(RiverGenFieldPic::getType, Arrays.asList(1, 2, 3, 4)));
                if (!CollectionUtils.isEmpty(prePicList)) {
                    prePics.addAll(prePicList);
                }
                Map<String, RiverGenFieldPic> prePicMap = new HashMap<>();
                List<String> prePicIds = new ArrayList<>();
                if (!CollectionUtils.isEmpty(prePics)) {
                    // Collectors.toMap without a merge function throws IllegalStateException if
                    // two existing rows share a picId.
                    prePicMap.putAll(prePics.stream().collect(Collectors.toMap(RiverGenFieldPic::getPicId, t -> t)));
                    prePicIds.addAll(prePics.stream().map(t -> t.getPicId()).collect(Collectors.toList()));
                }
                spaces.addAll(riverPicSpaceMapper.selectList(new LambdaQueryWrapper<RiverPicSpace>()
                        .in(RiverPicSpace::getPic, allPicList)));
                if (!CollectionUtils.isEmpty(spaces)) {
                    spaces.forEach(t -> {
                        // For example, if the river already binds picture p and the request
                        // resubmits p, p passes even though its space is marked used; a used
                        // picture q not bound to this river throws.
                        if (t.getIsUsed() == 1 && !prePicIds.contains(t.getPic())) {
                            throw new UnifiedException("图片已被使用！");
                        }
                    });
                }
            }
        }
    }


    /**
     * 图片管理相关更新
     */
    @Deprecated
    private void updatePictureList(List<String> pics, RiverPicCategory category, Long userId, Long riverId, List<RiverPicSpace> existSpaces, Integer type, List<RiverGenFieldPic> fieldExistPics) {
        // Reconciles one field's pictures by comparing pics with fieldExistPics, the rows already
        // bound for this field. For example, with bound {a, b} and pics {b, c}: c is inserted as a
        // new field row, and a's field row is deleted with its space set unused. c's space is then
        // set used if existSpaces already holds it, or inserted otherwise.
        Map<String, RiverGenFieldPic> picsPreMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(fieldExistPics)) {
            picsPreMap.putAll(fieldExistPics.stream().collect(Collectors.toMap(RiverGenFieldPic::getPicId, t -> t)));
        } else if (fieldExistPics == null) {
            // Swapping null for an empty list lets the stream calls below run without a null
            // check.
            fieldExistPics = new ArrayList<>();
        }
        List<RiverGenFieldPic> inserts = new ArrayList<>();
        List<String> insertPicList = new ArrayList<>();
        List<String> existPicList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pics)) {
            pics.forEach(t -> {
                RiverGenFieldPic r = picsPreMap.get(t);
                if (r == null) {
                    insertPicList.add(t);
                } else {
                    existPicList.add(t);
                }
            });
        }
        // Every bound row whose picture is no longer submitted is deleted, so a null or empty pics
        // list deletes all bound rows for this field.
        List<Long> deletes = fieldExistPics.stream().filter(t -> !existPicList.contains(t.getPicId())).map(t -> t.getId()).collect(Collectors.toList());

        if (!CollectionUtils.isEmpty(insertPicList)) {
            insertPicList.forEach(t -> {
                RiverGenFieldPic temp = new RiverGenFieldPic();
                temp.setPicId(t);
                temp.setRiverId(riverId);
                temp.setType(type);
                inserts.add(temp);
            });
            riverGenFieldPicMapper.batchInsert(inserts);
        }

        if (!CollectionUtils.isEmpty(deletes)) {
            riverGenFieldPicMapper.deleteBatchIds(deletes);
        }

        List<String> existSpacePic = new ArrayList<>();
        if (!CollectionUtils.isEmpty(existSpaces)) {
            existSpacePic.addAll(existSpaces.stream().map(t -> t.getPic()).collect(Collectors.toList()));
        }
        // unbind is the picture-id counterpart of deletes; it clears isUsed on the matching space
        // rows.
        List<String> unbind = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fieldExistPics)) {
            unbind.addAll(fieldExistPics.stream().filter(t -> !existPicList.contains(t.getPicId())).map(t -> t.getPicId()).collect(Collectors.toList()));
        }
        if (!CollectionUtils.isEmpty(unbind)) {
            RiverPicSpace unbindPicSpace = new RiverPicSpace();
            unbindPicSpace.setIsUsed(0);
            riverPicSpaceMapper.update(unbindPicSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, unbind));
        }

        List<String> updatePicSpace = new ArrayList<>();
        List<RiverPicSpace> insertPicSpace = new ArrayList<>();
        // Only newly bound pictures change space rows, and pictures that stay bound keep their
        // current space state.
        if (!CollectionUtils.isEmpty(inserts)) {
            inserts.forEach(t -> {
                if (existSpacePic.contains(t.getPicId())) {
                    updatePicSpace.add(t.getPicId());
                } else {
                    RiverPicSpace riverPicSpace = new RiverPicSpace();
                    riverPicSpace.setIsUsed(1);
                    riverPicSpace.setIsEdited(1);
                    riverPicSpace.setPic(t.getPicId());
                    riverPicSpace.setCreateId(userId);
                    riverPicSpace.setUpdateId(userId);
                    riverPicSpace.setRiverId(riverId);
                    // The category's parent id is stored as category and its own id as type.
                    riverPicSpace.setCategory(category.getParentId());
                    riverPicSpace.setType(category.getId());
                    insertPicSpace.add(riverPicSpace);
                }
            });
        }
        if (!CollectionUtils.isEmpty(updatePicSpace)) {
            RiverPicSpace updateRiverPicSpace = new RiverPicSpace();
            updateRiverPicSpace.setIsUsed(1);
            riverPicSpaceMapper.update(updateRiverPicSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, updatePicSpace));
        }
        if (!CollectionUtils.isEmpty(insertPicSpace)) {
            riverPicSpaceMapper.batchInsert(insertPicSpace);
        }
    }

    /**
     * Binds pics when no earlier field pictures are taken into account. Every picture in
     * existSpaces is marked used, each other picture gets a new used space row, and every picture
     * gets a new field row of the given type. Unlike updatePictureList it removes nothing.
     */
    @Deprecated
    private void addPictureList(List<String> pics, RiverPicCategory category, Long userId, Long riverId, List<RiverPicSpace> existSpaces, Integer type) {
        List<String> update = new ArrayList<>();
        List<RiverPicSpace> insert = new ArrayList<>();
        if (!CollectionUtils.isEmpty(existSpaces)) {
            existSpaces.forEach(t -> {
                update.add(t.getPic());
            });
            RiverPicSpace updateRiverPicSpace = new RiverPicSpace();
            updateRiverPicSpace.setIsUsed(1);
            riverPicSpaceMapper.update(updateRiverPicSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, update));
        }
        pics.forEach(t -> {
            // The membership test against update avoids a second space row for a picture that
            // already has one.
            if (!update.contains(t)) {
                RiverPicSpace riverPicSpace = new RiverPicSpace();
                riverPicSpace.setIsUsed(1);
                riverPicSpace.setIsEdited(1);
                riverPicSpace.setPic(t);
                riverPicSpace.setCreateId(userId);
                riverPicSpace.setUpdateId(userId);
                riverPicSpace.setRiverId(riverId);
                riverPicSpace.setCategory(category.getParentId());
                riverPicSpace.setType(category.getId());
                insert.add(riverPicSpace);
            }
        });
        riverPicSpaceMapper.batchInsert(insert);

        List<RiverGenFieldPic> riverGenFieldPics = new ArrayList<>();
        pics.forEach(t -> {
            RiverGenFieldPic temp = new RiverGenFieldPic();
            temp.setPicId(t);
            temp.setRiverId(riverId);
            temp.setType(type);
            riverGenFieldPics.add(temp);
        });
        riverGenFieldPicMapper.batchInsert(riverGenFieldPics);
    }

    /**
     * 点图层更新
     */
    private void saveGeoMulPoint(GeoModel<GeoMulPoint> geo, String type, Long riverId) {
        // A null geo leaves the layer untouched. A non-null geo with null geometry still reaches
        // geoHelper, carrying a MulPointSpatial with no points and no spatial reference set.
        if (geo != null) {
            MulPointSpatial s = new MulPointSpatial();
            if (geo.getGeometry() != null) {
                if (geo.getGeometry().getPoints() != null) {
                    s.setPoints(geo.getGeometry().getPoints());
                } else {
                    // Null points become an empty array, so the feature is written with no points
                    // instead of being skipped.
                    s.setPoints(new double[][]{});
                }
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }

            Map<String, Object> m = new HashMap<>();
            m.put("TYPE", type);
            m.put("RIVER_ID", riverId);

            // Without an OBJECTID the feature is added; with one, OBJECTID selects the feature to
            // update.
            if (geo.getObjectId() == null) {
                geoHelper.addMulPoint(s, m);
            } else {
                m.put("OBJECTID", geo.getObjectId());
                geoHelper.updateMulPoint(s, m);
            }
        }
    }

    /**
     * 线图层更新
     */
    private void saveGeoLine(GeoModel<GeoLine> geo, String type, Long riverId) {
        // Same flow as saveGeoMulPoint but for polylines: a null geo skips, null paths become an
        // empty three-level array, and objectId picks add versus update.
        if (geo != null) {
            PolylineSpatial s = new PolylineSpatial();
            if (geo.getGeometry() != null) {
                if (geo.getGeometry().getPaths() != null) {
                    s.setPaths(geo.getGeometry().getPaths());
                } else {
                    s.setPaths(new double[][][]{});
                }
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }

            Map<String, Object> m = new HashMap<>();
            m.put("TYPE", type);
            m.put("RIVER_ID", riverId);

            if (geo.getObjectId() == null) {
                geoHelper.addPolyline(s, m);
            } else {
                m.put("OBJECTID", geo.getObjectId());
                geoHelper.updatePolyline(s, m);
            }
        }
    }

    /**
     * Removes the record, its pictures and the four facility geometry types for its river in one
     * transaction. A missing id, or a delete that affects no row, throws before any picture or
     * geometry is touched.
     */
    @Override
    @Transactional
    public boolean delete(Long id) {
        RiverFacilitiesInfo r = riverFacilitiesInfoMapper.selectById(id);
        if (r == null) {
            throw new UnifiedException("该河道设施量信息不存在！");
        }
        int f = riverFacilitiesInfoMapper.deleteById(id);
        if (f <= 0) {
            throw new UnifiedException("河道设施量信息删除失败");
        }
        // Same path as in save up to the record id, without the field segment, so one call
        // addresses the level above the four field paths that save writes.
        String path = new PicPathUtil().path("river").table(r.getRiverId())
                .path("riverFacility").abst().path("riverFacilitiesinfo").table(r.getId()).finish();
        picSpaceService.removeByPath(path);
        // Geometry rows are matched by river id and type code, the same pair save writes, one
        // delete per type.
        riverGenMulPointMapper.delete(new LambdaQueryWrapper<RiverGenMulPoint>()
                .eq(RiverGenMulPoint::getRiverId, r.getRiverId())
                .eq(RiverGenMulPoint::getType, GeoCodeEnum.FACILITIES_DRAFT.getCode()));
        riverGenLineMapper.delete(new LambdaQueryWrapper<RiverGenLine>()
                .eq(RiverGenLine::getRiverId, r.getRiverId())
                .eq(RiverGenLine::getType, GeoCodeEnum.FACILITIES_RAILING.getCode()));
        riverGenMulPointMapper.delete(new LambdaQueryWrapper<RiverGenMulPoint>()
                .eq(RiverGenMulPoint::getRiverId, r.getRiverId())
                .eq(RiverGenMulPoint::getType, GeoCodeEnum.FACILITIES_BRIDGE.getCode()));
        riverGenMulPointMapper.delete(new LambdaQueryWrapper<RiverGenMulPoint>()
                .eq(RiverGenMulPoint::getRiverId, r.getRiverId())
                .eq(RiverGenMulPoint::getType, GeoCodeEnum.FACILITIES_OTHER.getCode()));
        return true;
    }

    /**
     * Calls delete on this rather than through the Spring proxy, so each deletion runs inside the
     * transaction opened here. The first id that is missing or fails throws and rolls back every
     * earlier deletion in the batch. A null or empty list returns true with no work.
     */
    @Override
    @Transactional
    public boolean batchDelete(List<Long> ids) {
        if (!CollectionUtils.isEmpty(ids)) {
            ids.forEach(t -> {
                delete(t);
            });
        }
        return true;
    }

    @Override
    public RiverFacilitiesInfoDetail detailById(Long id) {
        RiverFacilitiesInfoDetail d = new RiverFacilitiesInfoDetail();
        RiverFacilitiesInfo r = riverFacilitiesInfoMapper.selectById(id);
        // An id of zero or below counts as missing too.
        if (r == null || r.getId() <= 0) {
            throw new UnifiedException("河道设施量信息不存在！");
        } else {
            BeanUtils.copyProperties(r, d);
            //查询驳岸形式
            StringBuilder bargeFormNames = null;
            // Turns bargeForm codes into names. For example, bargeForm "1,3" with dictionary
            // values 1→X and 3→Y gives "X,Y,", keeping the trailing comma. Blank tokens and codes
            // with no entry are skipped, a non-numeric token throws NumberFormatException, and
            // duplicate dictionary values make toMap throw IllegalStateException.
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.BARGE_TYPE.getCode());
            if (!CollectionUtils.isEmpty(dictionaries)) {
                Map<Integer, Dictionary> bargesCollect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, dt -> dt));
                bargeFormNames = new StringBuilder();
                if (!StringUtils.isEmpty(r.getBargeForm())) {
                    String[] split = r.getBargeForm().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (!StringUtils.isEmpty(split[i])) {
                            if (bargesCollect.get(Integer.parseInt(split[i])) != null) {
                                bargeFormNames.append(bargesCollect.get(Integer.parseInt(split[i])).getName() + ",");
                            }
                        }
                    }
                }
            }
            // bargeFormName stays unset when the dictionary is empty or no code matched.
            if (bargeFormNames != null && !StringUtils.isEmpty(bargeFormNames.toString())) {
                d.setBargeFormName(bargeFormNames.toString());
            }
            return d;
        }
    }

    /**
     * Same as detailById but finds the record by river id; if several rows match, only the first
     * one returned is used.
     */
    @Override
    public RiverFacilitiesInfoDetail detailByRiver(Long riverId) {
        RiverFacilitiesInfoDetail d = new RiverFacilitiesInfoDetail();
        List<RiverFacilitiesInfo> r = riverFacilitiesInfoMapper.selectList(new LambdaQueryWrapper<RiverFacilitiesInfo>()
                .eq(RiverFacilitiesInfo::getRiverId, riverId));
        if (CollectionUtils.isEmpty(r) || r.get(0).getId() <= 0) {
            throw new UnifiedException("河道设施量信息不存在！");
        } else {
            BeanUtils.copyProperties(r.get(0), d);
            //查询驳岸形式
            StringBuilder bargeFormNames = null;
            // Same code-to-name conversion as detailById, including the trailing comma.
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.BARGE_TYPE.getCode());
            if (!CollectionUtils.isEmpty(dictionaries)) {
                Map<Integer, Dictionary> bargesCollect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, dt -> dt));
                bargeFormNames = new StringBuilder();
                if (!StringUtils.isEmpty(r.get(0).getBargeForm())) {
                    String[] split = r.get(0).getBargeForm().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (!StringUtils.isEmpty(split[i])) {
                            if (bargesCollect.get(Integer.parseInt(split[i])) != null) {
                                bargeFormNames.append(bargesCollect.get(Integer.parseInt(split[i])).getName() + ",");
                            }
                        }
                    }
                }
            }
            if (bargeFormNames != null && !StringUtils.isEmpty(bargeFormNames.toString())) {
                d.setBargeFormName(bargeFormNames.toString());
            }
            return d;
        }
    }

    /**
     * The mapper is handed the Page, and the records are then read back from that same object.
     */
    @Override
    public Page<RiverFacInfoPage> page(RiverFacInfoPageRequest request) {
        Page<RiverFacInfoPage> page = new Page<>();
        page.setCurrent(request.getCurrent());
        page.setSize(request.getSize());
        riverFacilitiesInfoMapper.page(page, request);
        if (!CollectionUtils.isEmpty(page.getRecords())) {
            // Both dictionaries are loaded once per page, not per row, and indexed by value. A
            // null district, or one with no entry, leaves districtName unset.
            List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.BARGE_TYPE.getCode());
            Map<Integer, Dictionary> m = d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Map<Integer, Dictionary> m1 = d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            page.getRecords().forEach(t -> {
                if (t.getDistrict() != null) {
                    Dictionary dt = m.get(t.getDistrict());
                    if (dt != null) {
                        t.setDistrictName(dt.getName());
                    }
                }
                //驳岸形式
                StringBuilder bargeFormNames = new StringBuilder();
                if (!StringUtils.isEmpty(t.getBargeForm())) {
                    String[] split = t.getBargeForm().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (!StringUtils.isEmpty(split[i])) {
                            if (m1.get(Integer.parseInt(split[i])) != null) {
                                bargeFormNames.append(m1.get(Integer.parseInt(split[i])).getName() + ",");
                            }
                        }
                    }
                }
                if (!StringUtils.isEmpty(bargeFormNames.toString())) {
                    t.setBargeFormName(bargeFormNames.toString());
                }
            });
        }

        return page;
    }

    /**
     * Unpaged counterpart of page with the same per-row district and barge-name filling. Here the
     * barge dictionary is read by the literal type code rather than through DictionaryTypeEnum.
     */
    @Override
    public List<RiverFacInfoPage> list(RiverFacInfoPageRequest request) {
        List<RiverFacInfoPage> l =  riverFacilitiesInfoMapper.list(request);
        if (!CollectionUtils.isEmpty(l)) {
            List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
            List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode("DTRF0001");
            Map<Integer, Dictionary> m = d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Map<Integer, Dictionary> m1 = d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            l.forEach(t -> {
                if (t.getDistrict() != null) {
                    Dictionary dt = m.get(t.getDistrict());
                    if (dt != null) {
                        t.setDistrictName(dt.getName());
                    }
                }
                //驳岸形式
                StringBuilder bargeFormNames = new StringBuilder();
                if (!StringUtils.isEmpty(t.getBargeForm())) {
                    String[] split = t.getBargeForm().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (!StringUtils.isEmpty(split[i])) {
                            if (m1.get(Integer.parseInt(split[i])) != null) {
                                bargeFormNames.append(m1.get(Integer.parseInt(split[i])).getName() + ",");
                            }
                        }
                    }
                }
                if (!StringUtils.isEmpty(bargeFormNames.toString())) {
                    t.setBargeFormName(bargeFormNames.toString());
                }
            });
        }
        return l;
    }

    @Override
    public List<RiverFacInfoExportVo> exportList(RiverFacInfoExportRequest request) {
        // 类型不为 2 时，只导出选中的 ids
        if (request.getType() == 2 || (request.getIds() != null && !request.getIds().isEmpty())) {
            // Reached only when type is 2 or some ids are given; every other request skips the
            // query and gets an empty list.
            List<RiverFacInfoPage> list = baseMapper.exportList(request);
            if (!list.isEmpty()) {
                List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
                List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode("DTRF0001");
                Map<Integer, Dictionary> m = d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
                Map<Integer, Dictionary> m1 = d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
                List<RiverFacInfoExportVo> res = new ArrayList<>();
                for (int k = 0; k < list.size(); k++) {
                    RiverFacInfoExportVo vo = new RiverFacInfoExportVo();
                    BeanUtils.copyProperties(list.get(k), vo);
                    // No counts from 1 in query order, so the first exported row has No 1.
                    vo.setNo(k + 1);
                    if (list.get(k).getDistrict() != null) {
                        Dictionary dt = m.get(list.get(k).getDistrict());
                        if (dt != null) {
                            vo.setDistrictName(dt.getName());
                        }
                    }
                        //驳岸形式
                        StringBuilder bargeFormNames = new StringBuilder();
                        if (!StringUtils.isEmpty(list.get(k).getBargeForm())) {
                            String[] split = list.get(k).getBargeForm().split(",");
                            for (int i = 0; i < split.length; i++) {
                                if (!StringUtils.isEmpty(split[i])) {
                                    if (m1.get(Integer.parseInt(split[i])) != null) {
                                        bargeFormNames.append(m1.get(Integer.parseInt(split[i])).getName() + ",");
                                    }
                                }
                            }
                        }
                        if (!StringUtils.isEmpty(bargeFormNames.toString())) {
                            vo.setBargeFormName(bargeFormNames.toString());
                        }
                    res.add(vo);
                }
                return res;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Reads spreadsheet rows, checks each against rivers and the barge dictionary, and saves or
     * updates them in one batch. Every check runs before the batch save, so an invalid row aborts
     * the import before anything is written, with a message that gives its 1-based position among
     * the rows read.
     */
    @Override
    @Transactional
    public int importData(MultipartFile file) {
        int b = 0;
        try (InputStream inputStream = file.getInputStream()) {

            List<RiverFacInfoImportVo> vos = ExcelUtil.getInputList(inputStream, RiverFacInfoImportVo.class, 1, 1);
            if (vos != null && !vos.isEmpty()) {
                //查询驳岸形式
                List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode("DTRF0001");
                // Keyed by name because the sheet carries barge form names; the stored code is the
                // entry's value.
                Map<String, Dictionary> m1 = d1.stream().collect(Collectors.toMap(Dictionary::getName, t -> t));
                //查询已有设施量信息的河道ID
                List<RiverFacilitiesInfo> list = this.list(new LambdaQueryWrapper<RiverFacilitiesInfo>()
                        .eq(RiverFacilitiesInfo::getIsDeleted, 0));
                // Existing records indexed by river id, so a row for a river that already has a
                // record reuses that id and updates instead of inserting. If two records share a
                // river, the first is kept.
                Map<Long, RiverFacilitiesInfo> listMap = list.stream().collect(Collectors.toMap(RiverFacilitiesInfo::getRiverId, x -> x, (x1, x2) -> x1));
                //查询河道
                List<River> rivers = riverService.list(new LambdaQueryWrapper<River>()
                        .eq(River::getIsDeleted, 0));
                // Rivers are matched by exact name, and when names repeat the first river returned
                // wins.
                Map<String, River> rm = rivers.stream().collect(Collectors.toMap(River::getName, x -> x, (x1, x2) -> x1));
                List<RiverFacilitiesInfo> data = new ArrayList<>();
                for (int i = 0; i < vos.size(); i++) {
                    if (StringUtils.isEmpty(vos.get(i).getRiverName())) {
                        throw new UnifiedException("第" + (i + 1) + "行河道名称是必填项，不可为空，请修改后重新导入。");
                    }
                    RiverFacilitiesInfo info = new RiverFacilitiesInfo();
                    BeanUtils.copyProperties(vos.get(i), info);
                    River r = rm.get(vos.get(i).getRiverName());
                    if (r == null) {
                        throw new UnifiedException("第" + (i + 1) + "行河道名称不符合要求，请修改后重新导入。");
                    }
                    info.setRiverId(r.getObjectId());
                    if (listMap.containsKey(r.getObjectId())) {
                        info.setId(listMap.get(r.getObjectId()).getId());
                    }
                    String bid = "";
                    if (!StringUtils.isEmpty(vos.get(i).getBargeFormName())) {
                        // Splits on either an ASCII or a full-width comma. For example, "A，B" with
                        // A→1 and B→2 gives bargeForm "1,2,", while an unknown name aborts the
                        // import. A blank name column leaves bid empty, so an empty bargeForm is
                        // saved.
                        for (String fn : vos.get(i).getBargeFormName().split(",|，")) {
                            if (!StringUtils.isEmpty(fn)) {
                                if (m1.containsKey(fn)) {
                                    bid += m1.get(fn).getValue() + ",";
                                } else {
                                    throw new UnifiedException("第" + (i + 1) + "行驳岸形式" + fn + "不符合要求，请修改后重新导入。");
                                }
                            }
                        }
                    }
                    info.setBargeForm(bid);
                    // A later row for the same river replaces an earlier one, so at most one
                    // record per river reaches the batch; two rows for river R leave only the
                    // second.
                    data.removeIf(x -> x.getRiverId().equals(info.getRiverId()));
                    data.add(info);
                }
                if (!data.isEmpty() && this.saveOrUpdateBatch(data)) {
                    // b counts the rows read, including rows replaced by a later row for the same
                    // river, not the records saved.
                    b = vos.size();
                }
            }
        }catch (UnifiedException e){
            // Rethrown with the same message so row-specific text reaches the caller. Any other
            // exception, such as an I/O or parse error, is printed and replaced by a generic
            // failure message.
            throw new UnifiedException(e.getMessage());
        }catch (Exception e) {
            e.printStackTrace();
            throw new UnifiedException("导入失败");
        }
        return b;
    }
}
