/*
 * Serves river attached facilities (facility types 1 to 5) to callers: paged and plain lists, a
 * single detail, a summary panel, per-river totals, create/update, delete, map-point edits and a
 * bulk sync. Read paths load entities or DTOs through the mappers, turn integer codes into names
 * through dictionary lookups and hard-coded labels, and attach pictures found under a per-facility
 * path built with PicPathUtil. Write paths keep three stores in step for each facility: the
 * facility row, pictures linked under the same path, and a separate entity record kept by
 * EntityInfoHelper under a type chosen from facType. The same facType-to-path-segment and
 * facType-to-entity-type mappings recur in each method, so a change to one mapping has to be
 * repeated everywhere it appears.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverAttachedFac;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverAttachedFacMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverAttachedFacReq;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverAttachedFacDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacLeftOverviewDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.RiverAttachedFacConsts;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverAttachedFacService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 河道附属设施 服务实现类
 * </p>
 *
 */
@Service
public class RiverAttachedFacServiceImpl extends ServiceImpl<RiverAttachedFacMapper, RiverAttachedFac> implements RiverAttachedFacService {

    /**
     * Used for the custom paged query and all other facility reads and writes, except
     * synAllDataToEntity, which goes through the inherited baseMapper.
     */
    @Resource
    private RiverAttachedFacMapper riverAttachedFacMapper;
    /**
     * Source of every code-to-name lookup; each call returns the entries of one dictionary type,
     * which the methods key by their integer value.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;
    /**
     * Used only by updateGeoInfo, to send the built point edits.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Resolves, links and removes pictures by a path string; the path must be built the same way
     * in every method for pictures to be found again.
     */
    @Resource
    private PicSpaceService picSpaceService;
    /**
     * Read only by leftOverview, for facility types 1 and 5.
     */
    @Resource
    private ManageInfoMapper manageInfoMapper;
    /**
     * Read only by leftOverview, to pick the curing organisation currently in effect.
     */
    @Resource
    private CuringInfoMapper curingInfoMapper;
    /**
     * Read only by detail, to fill river name and district from the parent river.
     */
    @Resource
    private RiverMapper riverMapper;
    /**
     * Keeps the entity record keyed by objectid and entity type; save, delete and
     * synAllDataToEntity must pick the same type for a facility.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * Returns the mapper's DTO page as is, enriched in place: sub-type name, a facility label
     * taken from the facType argument, a "lon,lat" string, pictures with their count, and a
     * district name.
     */
    @Override
    public Page<RiverAttachedFacDTO> pageByFacType(Integer facType, String name, Long size, Long current, Long districtId, String riverName) {

        // size and current go into the page object unchanged; the mapper query reads them for
        // paging.
        Page<RiverAttachedFac> page = new Page<RiverAttachedFac>();
        page.setSize(size).setCurrent(current);
        // The mapper already returns DTOs filtered by name, facType, district and river name, so
        // no entity-to-DTO copy is needed here.
        Page<RiverAttachedFacDTO> riverAttachedFacIPage = riverAttachedFacMapper.pageByFacType(page, name, facType, districtId, riverName);
        // Loaded once per call and used only for district names; Collectors.toMap throws
        // IllegalStateException if two entries share a value.
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }

        // A null page or a page with no records is returned without any further lookups.
        if (riverAttachedFacIPage != null && !CollectionUtils.isEmpty(riverAttachedFacIPage.getRecords())) {
            for (RiverAttachedFacDTO t : riverAttachedFacIPage.getRecords()) {

                // The sub-type dictionary is read and keyed for each record; a subType with no
                // matching entry leaves subTypeName unset.
                List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SUB_TYPE.getCode());
                Map<Integer, Dictionary> collect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, d -> d));
                Dictionary dictionary = collect.get(t.getSubType());
                if (dictionary != null) {
                    t.setSubTypeName(dictionary.getName());
                }

                // The label comes from the facType argument, not from the record, so every record
                // on the page gets the same label; facType is unboxed here and must not be null.
                switch (facType) {
                    case 1:
                        t.setFacTypeName("管理房");
                        break;
                    case 2:
                        t.setFacTypeName("河埠头");
                        break;
                    case 3:
                        t.setFacTypeName("亲水平台");
                        break;
                    case 4:
                        t.setFacTypeName("游船停靠");
                        break;
                    case 5:
                        t.setFacTypeName("雕塑小品");
                        break;
                    default:
                        break;

                }
                // For example, longitude 120.15 and latitude 30.25 give "120.15,30.25"; a null
                // part is written as the text "null".
                t.setCoordinate(t.getLongitude() + "," + t.getLatitude());

                // The path combines the record's riverId, fixed segments, a segment chosen by
                // facType and the record's objectid; for a facType outside 1 to 5 it stays null
                // and that null is passed to convert.
                String path = null;
                if (facType == 1) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverManageHouse").table(t.getObjectid()).finish();
                } else if (facType == 2) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverRiverPort").table(t.getObjectid()).finish();
                } else if (facType == 3) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverHydrophilic").table(t.getObjectid()).finish();
                } else if (facType == 4) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverCruiseShip").table(t.getObjectid()).finish();
                } else if (facType == 5) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverSculptureSketch").table(t.getObjectid()).finish();
                }

                // picCount follows the returned list, and is 0 when convert returns null.
                List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
                t.setPics(picSpacePages);
                t.setPicCount(picSpacePages == null ? 0 : picSpacePages.size());
                // The Long district id is narrowed to an int key, so districtId 3L looks up
                // dictionary value 3; with no match the district name stays unset.
                Long districtId1 = t.getDistrictId();
                if (districtId1 != null && map.containsKey(districtId1.intValue()) && map.get(districtId1.intValue()) != null) {
                    t.setDistrictName(map.get(districtId1.intValue()).getName());
                }
            }
        }
        return riverAttachedFacIPage;
    }

    /**
     * Lists every facility of one type, or only those of one river when riverId is given, copying
     * each entity into a DTO and adding the same display fields as pageByFacType plus category and
     * in-use names.
     */
    @Override
    public List<RiverAttachedFacDTO> listByFacType(Integer facType, Long riverId) {

        List<RiverAttachedFacDTO> returnList = new ArrayList<>();
        List<RiverAttachedFac> riverAttachedFacs = null;
        // A null riverId leaves the river condition off, so every river's facilities of that type
        // are returned.
        if (riverId == null) {
            riverAttachedFacs = riverAttachedFacMapper.selectList(new LambdaQueryWrapper<RiverAttachedFac>()
                    .eq(RiverAttachedFac::getFacType, facType));
        } else {
            riverAttachedFacs = riverAttachedFacMapper.selectList(new LambdaQueryWrapper<RiverAttachedFac>()
                    .eq(RiverAttachedFac::getFacType, facType).eq(RiverAttachedFac::getRiverId, riverId));
        }
        // This dictionary supplies category names; when it is empty map stays null and the
        // category check below skips the lookup.
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0010");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }

        if (!CollectionUtils.isEmpty(riverAttachedFacs)) {
            for (RiverAttachedFac t : riverAttachedFacs) {
                RiverAttachedFacDTO riverAttachedFacDTO = new RiverAttachedFacDTO();
                // Spring's copyProperties copies every readable property whose name and type match
                // a writable one on the DTO.
                BeanUtils.copyProperties(t, riverAttachedFacDTO);
                if (t.getCategory() != null && map != null && map.containsKey(t.getCategory()) && map.get(t.getCategory()) != null) {
                    riverAttachedFacDTO.setCategoryName(map.get(t.getCategory()).getName());
                }
                // 0 becomes "否" and any other non-null value becomes "是"; null leaves isUseName
                // unset.
                if (t.getIsUse() != null) {
                    if (t.getIsUse() == 0) {
                        riverAttachedFacDTO.setIsUseName("否");
                    } else {
                        riverAttachedFacDTO.setIsUseName("是");
                    }
                }

                // Same per-record sub-type lookup as in pageByFacType.
                List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SUB_TYPE.getCode());
                Map<Integer, Dictionary> collect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, d -> d));
                Dictionary dictionary = collect.get(t.getSubType());
                if (dictionary != null) {
                    riverAttachedFacDTO.setSubTypeName(dictionary.getName());
                }

                // Label from the facType argument, which every returned row shares because of the
                // query condition.
                switch (facType) {
                    case 1:
                        riverAttachedFacDTO.setFacTypeName("管理房");
                        break;
                    case 2:
                        riverAttachedFacDTO.setFacTypeName("河埠头");
                        break;
                    case 3:
                        riverAttachedFacDTO.setFacTypeName("亲水平台");
                        break;
                    case 4:
                        riverAttachedFacDTO.setFacTypeName("游船停靠");
                        break;
                    case 5:
                        riverAttachedFacDTO.setFacTypeName("雕塑小品");
                        break;
                    default:
                        break;

                }
                // Same "lon,lat" format as in pageByFacType.
                riverAttachedFacDTO.setCoordinate(t.getLongitude() + "," + t.getLatitude());

                // Path building must match saveAndModify and removeObjectid, or the pictures saved
                // there are not found here.
                String path = null;
                if (facType == 1) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverManageHouse").table(t.getObjectid()).finish();
                } else if (facType == 2) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverRiverPort").table(t.getObjectid()).finish();
                } else if (facType == 3) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverHydrophilic").table(t.getObjectid()).finish();
                } else if (facType == 4) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverCruiseShip").table(t.getObjectid()).finish();
                } else if (facType == 5) {
                    path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverAttachedFac").abst().path("riverSculptureSketch").table(t.getObjectid()).finish();
                }

                List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
                riverAttachedFacDTO.setPics(picSpacePages);
                riverAttachedFacDTO.setPicCount(picSpacePages == null ? 0 : picSpacePages.size());
                // Only records reached by the loop are added, so an empty query result gives an
                // empty list, never null.
                returnList.add(riverAttachedFacDTO);
            }
        }
        return returnList;
    }

    /**
     * Loads one facility and fills display names; an unknown id yields a DTO with every field
     * unset rather than an error.
     */
    @Override
    public RiverAttachedFacDTO detail(Long objectId) {
        // Only a null id is rejected here; an id that matches no row is handled by the null check
        // below.
        if (objectId == null) {
            throw new UnifiedException("请输入objectId");
        }
        RiverAttachedFac riverAttachedFac = riverAttachedFacMapper.selectById(objectId);
        RiverAttachedFacDTO dto = new RiverAttachedFacDTO();
        // Both dictionaries are loaded before the row is checked, so they are read even when the
        // row does not exist.
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0010");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }
        List<Dictionary> subTypeDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SUB_TYPE.getCode());
        Map<Integer, Dictionary> subTypeMap = null;
        if (!CollectionUtils.isEmpty(subTypeDic)) {
            subTypeMap = subTypeDic.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }
        if (riverAttachedFac != null) {
            BeanUtils.copyProperties(riverAttachedFac, dto);
            // Same 0 to "否", otherwise "是" rule as in listByFacType.
            if (dto.getIsUse() != null) {
                if (dto.getIsUse() == 0) {
                    dto.setIsUseName("否");
                } else {
                    dto.setIsUseName("是");
                }
            }
            if (riverAttachedFac.getCategory() != null && map != null && map.get(riverAttachedFac.getCategory()) != null) {
                dto.setCategoryName(map.get(riverAttachedFac.getCategory()).getName());
            }
            // River name and district come from the parent river row; when the river exists and
            // has a district, its id replaces whatever districtId was copied from the facility.
            if (riverAttachedFac.getRiverId() != null) {
                River river = riverMapper.selectById(riverAttachedFac.getRiverId());
                if (river != null) {
                    // Read only when the parent river exists, since only then is a district name
                    // needed.
                    List<Dictionary> district = dictionaryMapper.selectByDicTypeCode("DTRB0004");
                    Map<Integer, Dictionary> districtMap = null;
                    if (!CollectionUtils.isEmpty(district)) {
                        districtMap = district.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
                    }

                    dto.setRiverName(river.getName());
                    if (river.getDistrictId() != null) {
                        dto.setDistrictId(river.getDistrictId().longValue());
                        Dictionary districtDic = districtMap.get(river.getDistrictId());
                        if (districtDic != null) {
                            dto.setDistrictName(districtDic.getName());
                        }
                    }
                }
            }

            //转换类型
            if (riverAttachedFac.getSubType() != null) {
                // The dictionary name from this lookup is later replaced by a hard-coded label in
                // leftOverview when subType is 1, 2 or 3.
                Dictionary subTypeDicItem = subTypeMap.get(riverAttachedFac.getSubType());
                if (subTypeDicItem != null) {
                    dto.setSubTypeName(subTypeDicItem.getName());
                }
            }
            //拼接细路径
            String path = null;
            // Same path layout as the other methods, chosen by the stored facType; pictures are
            // set but picCount is not filled in this method.
            if (riverAttachedFac.getFacType() == 1) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverManageHouse").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFac.getFacType() == 2) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverRiverPort").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFac.getFacType() == 3) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverHydrophilic").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFac.getFacType() == 4) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverCruiseShip").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFac.getFacType() == 5) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverSculptureSketch").table(riverAttachedFac.getObjectid()).finish();
            }
            // With a facType outside 1 to 5 the path is null and that null is passed to convert.
            List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
            dto.setPics(picSpacePages);
        }
        return dto;
    }

    /**
     * Inserts when objectid is null and updates by id otherwise, then saves the entity record and,
     * when given, links pictures; all of it runs in one Spring transaction.
     */
    @Override
    @Transactional
    public RiverAttachedFacDTO saveAndModify(RiverAttachedFacReq riverAttachedFacReq) {
        // Both null and "" are rejected before anything is written.
        if (riverAttachedFacReq.getAddress() == null || "".equals(riverAttachedFacReq.getAddress())) {
            throw new UnifiedException("地址不能为空");
        }
        // The point is written into the request as strings before the copy, so its coordinates
        // reach the entity; for example x 120.15 becomes "120.15".
        GeoModel<GeoSinPoint> geometry = riverAttachedFacReq.getGeometry();
        if (geometry != null) {
            GeoSinPoint point = geometry.getGeometry();
            riverAttachedFacReq.setLongitude(Double.toString(point.getX()));
            riverAttachedFacReq.setLatitude(Double.toString(point.getY()));
        }
        RiverAttachedFacDTO riverAttachedFacDTO = new RiverAttachedFacDTO();
        RiverAttachedFac riverAttachedFac = new RiverAttachedFac();
        BeanUtils.copyProperties(riverAttachedFacReq, riverAttachedFac);
        //设施类型
        if (riverAttachedFacReq.getFacType() == null) {
            // Rejected before the insert or update, so nothing is written without a facility type.
            throw new UnifiedException("请输入设施类型");
        }

        // The entity save and picture path below read the entity's objectid, so on insert they
        // rely on the mapper writing the generated key back into the entity.
        Long objectid = riverAttachedFacReq.getObjectid();
        if (objectid == null) {
            //插入
            riverAttachedFacMapper.insert(riverAttachedFac);
        } else {
            //修改
            riverAttachedFacMapper.updateById(riverAttachedFac);
        }
        
        
        //保存设施基础信息
        EntityTypeCodeEnum entityTypeCodeEnum = EntityTypeCodeEnum.MANAGE_HOUSE;

        // The type falls back to MANAGE_HOUSE when facType matches none of the five constants;
        // removeObjectid and synAllDataToEntity use the same mapping, so the record they look for
        // is the one saved here.
        if(RiverAttachedFacConsts.MANAGE_HOUSE.equals(riverAttachedFac.getFacType())) {
        	entityTypeCodeEnum  = EntityTypeCodeEnum.MANAGE_HOUSE;
    	}else if(RiverAttachedFacConsts.RIVER_QUAY.equals(riverAttachedFac.getFacType())) {
    		entityTypeCodeEnum  = EntityTypeCodeEnum.RIVER_QUAY;
    	}else if(RiverAttachedFacConsts.HYDROPHILIC_PLATFORM.equals(riverAttachedFac.getFacType())) {
    		entityTypeCodeEnum  = EntityTypeCodeEnum.HYDROPHILIC_PLATFORM;
    	}else if(RiverAttachedFacConsts.CRUISE_SHIP_DOCKING.equals(riverAttachedFac.getFacType())) {
    		entityTypeCodeEnum  = EntityTypeCodeEnum.CRUISE_SHIP_DOCKING;
    	}else if(RiverAttachedFacConsts.SCULPTURE_SKETCH.equals(riverAttachedFac.getFacType())) {
    		entityTypeCodeEnum  = EntityTypeCodeEnum.SCULPTURE_SKETCH;
    	}
        // The entity record is saved under the facility's objectid and name and the type chosen
        // above.
        entityInfoHelper.save(riverAttachedFac.getObjectid(),riverAttachedFac.getFacName(), entityTypeCodeEnum);
        
        
        // Copied after the write, so the returned DTO carries the id and the stored fields but no
        // display names or pictures.
        BeanUtils.copyProperties(riverAttachedFac, riverAttachedFacDTO);
        // A null pics list leaves any pictures already linked unchanged; an unknown facType gives
        // a null path and also skips linking.
        if (riverAttachedFacReq.getPics() != null) {
            String path = null;
            if (riverAttachedFacReq.getFacType() == 1) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverManageHouse").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFacReq.getFacType() == 2) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverRiverPort").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFacReq.getFacType() == 3) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverHydrophilic").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFacReq.getFacType() == 4) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverCruiseShip").table(riverAttachedFac.getObjectid()).finish();
            } else if (riverAttachedFacReq.getFacType() == 5) {
                path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverSculptureSketch").table(riverAttachedFac.getObjectid()).finish();
            }
            if (path != null) {
                // Links the request's pictures to the path that the read methods later pass to
                // convert.
                picSpaceService.relateOne(path, riverAttachedFacReq.getPics());
            }
        }

        return riverAttachedFacDTO;
    }

    /**
     * Deletes the row, its pictures and its entity record in one Spring transaction; an unknown id
     * raises UnifiedException before anything is removed.
     */
    @Override
    @Transactional
    public Boolean removeObjectid(Long objectid) {

        // Read before the delete because facType and riverId are needed afterwards to build the
        // picture path and choose the entity type.
        RiverAttachedFac riverAttachedFac = riverAttachedFacMapper.selectById(objectid);
        if (riverAttachedFac == null) {
            throw new UnifiedException("河道附属设施不存在");
        }
        // Pictures and the entity record are removed below whatever this count is.
        int deleted = riverAttachedFacMapper.deleteById(objectid);

        //删除对应图片
        String path = null;
        // The path must be rebuilt exactly as in saveAndModify so that removeByPath finds the
        // linked pictures.
        if (riverAttachedFac.getFacType() == 1) {
            path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverManageHouse").table(riverAttachedFac.getObjectid()).finish();
        } else if (riverAttachedFac.getFacType() == 2) {
            path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverRiverPort").table(riverAttachedFac.getObjectid()).finish();
        } else if (riverAttachedFac.getFacType() == 3) {
            path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverHydrophilic").table(riverAttachedFac.getObjectid()).finish();
        } else if (riverAttachedFac.getFacType() == 4) {
            path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverCruiseShip").table(riverAttachedFac.getObjectid()).finish();
        } else if (riverAttachedFac.getFacType() == 5) {
            path = new PicPathUtil().path("river").table(riverAttachedFac.getRiverId()).path("riverAttachedFac").abst().path("riverSculptureSketch").table(riverAttachedFac.getObjectid()).finish();
        }
        if (path != null) {
            picSpaceService.removeByPath(path);
        }
        
        //删除基础信息里面对应的
        EntityTypeCodeEnum entityTypeCodeEnum = EntityTypeCodeEnum.MANAGE_HOUSE;

        // Same facType-to-entity-type mapping as saveAndModify, with MANAGE_HOUSE as the fallback.
        if(RiverAttachedFacConsts.MANAGE_HOUSE.equals(riverAttachedFac.getFacType())) {
        	entityTypeCodeEnum  = EntityTypeCodeEnum.MANAGE_HOUSE;
    	}else if(RiverAttachedFacConsts.RIVER_QUAY.equals(riverAttachedFac.getFacType())) {
    		entityTypeCodeEnum  = EntityTypeCodeEnum.RIVER_QUAY;
    	}else if(RiverAttachedFacConsts.HYDROPHILIC_PLATFORM.equals(riverAttachedFac.getFacType())) {
    		EntityTypeCodeEnum etce = entityTypeCodeEnum;
    		entityTypeCodeEnum  = EntityTypeCodeEnum.HYDROPHILIC_PLATFORM;
    	}else if(RiverAttachedFacConsts.CRUISE_SHIP_DOCKING.equals(riverAttachedFac.getFacType())) {
    		EntityTypeCodeEnum etce = entityTypeCodeEnum;
    		entityTypeCodeEnum  = EntityTypeCodeEnum.CRUISE_SHIP_DOCKING;
    	}else if(RiverAttachedFacConsts.SCULPTURE_SKETCH.equals(riverAttachedFac.getFacType())) {
    		entityTypeCodeEnum  = EntityTypeCodeEnum.SCULPTURE_SKETCH;
    	}
        
        // Keyed by the id argument, which is the row that selectById found above.
        entityInfoHelper.delete(objectid, entityTypeCodeEnum);

        // true only when the mapper reports at least one deleted row.
        return deleted > 0;
    }

    /**
     * Sends one point update for the attached facility layer: geometry from geoModel, the caller's
     * attributes plus OBJECTID; a null geoModel sends nothing.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> attributes) {
        if (geoModel != null) {
            SinPointSpatial spatial = new SinPointSpatial();
            // Without a geometry the feature still goes out with the attributes, but carries no
            // coordinates and no spatial reference.
            if (geoModel.getGeometry() != null) {
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }

            // Writes into the caller's map, so attributes must be non-null and modifiable, and the
            // caller sees the added OBJECTID key.
            attributes.put("OBJECTID", geoModel.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // The edit is addressed by the layer index from
            // ArcgisLayerIndexEnum.RIVER_ATTACHED_FAC.
            geoEdit.setId(ArcgisLayerIndexEnum.RIVER_ATTACHED_FAC.getIndex().longValue());
            geoEdits[0] = geoEdit;
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(attributes);
            features[0] = feature;
            // The single feature goes into updates, so this call only changes an existing feature
            // and never adds one.
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }

    /**
     * Returns per-river totals keyed by the same labels used for facType; the manage-house entry
     * is a summed area while the other four are row counts.
     */
    @Override
    public Map<String, Object> countNum(Long riverId) {
        if (riverId == null) {
            throw new UnifiedException("请选择河道");
        }
        // Manage houses are loaded in full because their area is summed here rather than counted.
        List<RiverAttachedFac> riverAttachedFacs = riverAttachedFacMapper.selectList(new LambdaQueryWrapper<RiverAttachedFac>()
                .eq(RiverAttachedFac::getRiverId, riverId).eq(RiverAttachedFac::getFacType, RiverAttachedFacConsts.MANAGE_HOUSE));
        double sum = 0;
        if (!CollectionUtils.isEmpty(riverAttachedFacs)) {
            for (RiverAttachedFac t : riverAttachedFacs) {
                // Each area is unboxed to double, so every manage-house row needs a non-null area;
                // areas 12.5 and 30 give 42.5.
                double area = t.getArea();
                sum = area + sum;
            }
        }

        // One count query per remaining facility type, each limited to the given river.
        Integer hbt = riverAttachedFacMapper.selectCount(new LambdaQueryWrapper<RiverAttachedFac>()
                .eq(RiverAttachedFac::getRiverId, riverId).eq(RiverAttachedFac::getFacType, RiverAttachedFacConsts.RIVER_QUAY));

        Integer qspt = riverAttachedFacMapper.selectCount(new LambdaQueryWrapper<RiverAttachedFac>()
                .eq(RiverAttachedFac::getRiverId, riverId).eq(RiverAttachedFac::getFacType, RiverAttachedFacConsts.HYDROPHILIC_PLATFORM));

        Integer yctk = riverAttachedFacMapper.selectCount(new LambdaQueryWrapper<RiverAttachedFac>()
                .eq(RiverAttachedFac::getRiverId, riverId).eq(RiverAttachedFac::getFacType, RiverAttachedFacConsts.CRUISE_SHIP_DOCKING));

        Integer dsxp = riverAttachedFacMapper.selectCount(new LambdaQueryWrapper<RiverAttachedFac>()
                .eq(RiverAttachedFac::getRiverId, riverId).eq(RiverAttachedFac::getFacType, RiverAttachedFacConsts.SCULPTURE_SKETCH));

        // A river with no facilities still gets all five keys, with area 0.0 and counts of 0.
        Map<String, Object> map = new HashMap<>();
        map.put("管理房", sum);
        map.put("河埠头", hbt);
        map.put("亲水平台", qspt);
        map.put("游船停靠", yctk);
        map.put("雕塑小品", dsxp);
        return map;
    }

    /**
     * Builds the summary panel from detail, replaces the sub-type name with a fixed label, and for
     * types 1 and 5 adds management and current curing organisations.
     */
    @Override
    public RiverFacLeftOverviewDTO leftOverview(Long objectId) {
        if (objectId == null) {
            throw new UnifiedException("请输入objectId");
        }
        // detail raises the same error for a null id and returns an empty DTO for an unknown one,
        // which is then copied as is.
        RiverAttachedFacDTO detail = this.detail(objectId);
        RiverFacLeftOverviewDTO dto = new RiverFacLeftOverviewDTO();
        if (detail != null) {
            BeanUtils.copyProperties(detail, dto);
            // Values 1, 2 and 3 get fixed labels; any other value keeps the dictionary name that
            // detail set.
            if (detail.getSubType() != null && detail.getSubType() == 1) {
                dto.setSubTypeName("河道");
            } else if (detail.getSubType() != null && detail.getSubType() == 2) {
                dto.setSubTypeName("绿化");
            } else if (detail.getSubType() != null && detail.getSubType() == 3) {
                dto.setSubTypeName("市政");
            }

            // Only manage houses (1) and sculptures (5) have management and curing data; each is
            // read under its own business type.
            if (detail.getFacType() != null && detail.getFacType() == 1) {
                ManageInfoDTO byEntityId = manageInfoMapper.findByEntityId(BusinessTypeEnum.MANAGE_HOUSE, objectId);
                if (byEntityId != null) {
                    dto.setMainOrgName(byEntityId.getMainOrgName());
                    dto.setDutyOrgName(byEntityId.getDutyOrgName());
                    dto.setManageDepartmentName(byEntityId.getManageDepartmentName());
                }
                List<CuringInfoDTO> curingInfoDTOS = curingInfoMapper.listByEntityId(BusinessTypeEnum.MANAGE_HOUSE, objectId);
                if (!CollectionUtils.isEmpty(curingInfoDTOS)) {
                    CuringInfoDTO curingInfoDTO = null;
                    // The first record whose start is before now and whose end is after now wins,
                    // for example start yesterday and end tomorrow; records missing either date
                    // are skipped.
                    for (CuringInfoDTO curingInfo : curingInfoDTOS) {
                        if (curingInfo.getStartDate() != null && curingInfo.getEndDate() != null && curingInfo.getStartDate().isBefore(LocalDateTime.now()) && curingInfo.getEndDate().isAfter(LocalDateTime.now())) {
                            curingInfoDTO = curingInfo;
                            break;
                        }
                    }
                    if (curingInfoDTO != null) {
                        dto.setCuringOrgName(curingInfoDTO.getOrgName());
                    }
                    // Returns the same DTO as the final return; no curing match just leaves the
                    // curing name unset.
                    return dto;
                }
            } else if (detail.getFacType() != null && detail.getFacType() == 5) {
                // Same steps as the type 1 branch, read under SCULPTURE_SKETCH.
                ManageInfoDTO byEntityId = manageInfoMapper.findByEntityId(BusinessTypeEnum.SCULPTURE_SKETCH, objectId);
                if (byEntityId != null) {
                    dto.setMainOrgName(byEntityId.getMainOrgName());
                    dto.setDutyOrgName(byEntityId.getDutyOrgName());
                    dto.setManageDepartmentName(byEntityId.getManageDepartmentName());
                }
                List<CuringInfoDTO> curingInfoDTOS = curingInfoMapper.listByEntityId(BusinessTypeEnum.SCULPTURE_SKETCH, objectId);
                if (!CollectionUtils.isEmpty(curingInfoDTOS)) {
                    CuringInfoDTO curingInfoDTO = null;
                    for (CuringInfoDTO curingInfo : curingInfoDTOS) {
                        if (curingInfo.getStartDate() != null && curingInfo.getEndDate() != null && curingInfo.getStartDate().isBefore(LocalDateTime.now()) && curingInfo.getEndDate().isAfter(LocalDateTime.now())) {
                            curingInfoDTO = curingInfo;
                            break;
                        }
                    }
                    if (curingInfoDTO != null) {
                        dto.setCuringOrgName(curingInfoDTO.getOrgName());
                    }
                    return dto;
                }
            }
        }
        return dto;
    }

	@Override
	public void synAllDataToEntity() {
		 // A null wrapper adds no conditions, so every facility row is loaded at once.
		 List<RiverAttachedFac> riverAttachedFacs = baseMapper.selectList(null);
	        if (!CollectionUtils.isEmpty(riverAttachedFacs)) {
	        	riverAttachedFacs.forEach(t -> {
            
		            //保存设施基础信息
		            EntityTypeCodeEnum entityTypeCodeEnum = EntityTypeCodeEnum.MANAGE_HOUSE;

		            // Same mapping and MANAGE_HOUSE fallback as saveAndModify, so a synced record
		            // matches the one a save would write.
		            if(RiverAttachedFacConsts.MANAGE_HOUSE.equals(t.getFacType())) {
		            	entityTypeCodeEnum  = EntityTypeCodeEnum.MANAGE_HOUSE;
		        	}else if(RiverAttachedFacConsts.RIVER_QUAY.equals(t.getFacType())) {
		        		entityTypeCodeEnum  = EntityTypeCodeEnum.RIVER_QUAY;
		        	}else if(RiverAttachedFacConsts.HYDROPHILIC_PLATFORM.equals(t.getFacType())) {
		        		entityTypeCodeEnum  = EntityTypeCodeEnum.HYDROPHILIC_PLATFORM;
		        	}else if(RiverAttachedFacConsts.CRUISE_SHIP_DOCKING.equals(t.getFacType())) {
		        		entityTypeCodeEnum  = EntityTypeCodeEnum.CRUISE_SHIP_DOCKING;
		        	}else if(RiverAttachedFacConsts.SCULPTURE_SKETCH.equals(t.getFacType())) {
		        		entityTypeCodeEnum  = EntityTypeCodeEnum.SCULPTURE_SKETCH;
		        	}
		            // Called once per row with that row's objectid, name and the chosen type.
		            entityInfoHelper.save(t.getObjectid(),t.getFacName(), entityTypeCodeEnum);
	        	});
	        }
	}
}
