/*
 * Reads, writes and deletes the sluice gate records of a station, and keeps each gate's three
 * picture groups in step with the gate. Reads copy an entity into a DTO, turn five coded fields
 * into names through dictionary entries, turn the hoist and motor manufacturer ids into names,
 * then attach the pictures stored under paths built from the station type and the gate id. Writes
 * check the required fields, insert or update rows, then link the supplied picture lists under the
 * same paths; the batch write also deletes the station's gates that the request leaves out, along
 * with their pictures. addPicInfo, relatePic and both delete paths build identical path chains, so
 * a change to the layout must be made in all four places.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManufacturerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaSluiceGateReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaSluiceGateDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaSluiceGateService;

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
import org.springframework.util.StringUtils;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class StaSluiceGateServiceImpl extends ServiceImpl<StaSluiceGateMapper, StaSluiceGate> implements StaSluiceGateService {

    /**
     * Used for the direct selects, inserts and deletes; the batch insert and update go through the
     * inherited ServiceImpl methods on the same mapper type.
     */
    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;

    /**
     * Gives the dictionary entries of one type code, whose integer values are matched against a
     * gate's coded fields to find display names.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * Looked up by the gate's hoist and motor manufacturer ids, only to read their names.
     */
    @Resource
    private ManufacturerMapper manufacturerMapper;

    /**
     * Stores picture lists by path string: convert reads them, relateOne links them and
     * removeByPath deletes them.
     */
    @Resource
    private PicSpaceService picSpaceService;

    /**
     * The station's type picks the picture path prefix: type 1 gives the sluice layout, any other
     * type gives the pump layout.
     */
    @Resource
    private StationMapper stationMapper;

    /**
     * Returns one gate with its dictionary names, manufacturer names and pictures, and throws
     * UnifiedException when the id has no row.
     */
    @Override
    public StaSluiceGateDTO findOneById(Long id) {
        StaSluiceGateDTO staSluiceGateDTO = new StaSluiceGateDTO();
        StaSluiceGate staSluiceGate = staSluiceGateMapper.selectById(id);
        if (staSluiceGate == null) {
            throw new UnifiedException("不存在该条闸门信息记录");
        }
        // The properties are copied first because every lookup below reads the coded fields from
        // the DTO, not from the entity.
        BeanUtils.copyProperties(staSluiceGate, staSluiceGateDTO);
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.FORM.getCode());
        // Collectors.toMap throws IllegalStateException if two entries of one type share a value,
        // so a duplicated dictionary value makes the whole read fail.
        Map<Integer, Dictionary> collectMap = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        // A null sluiceForm, or a value with no entry, finds nothing and leaves formName unset;
        // for example, sluiceForm 2 with an entry valued 2 takes that entry's name.
        Dictionary dictionary = collectMap.get(staSluiceGateDTO.getSluiceForm());
        if (dictionary != null) {
            staSluiceGateDTO.setFormName(dictionary.getName());
        }
        // The place type, level, material and open way lookups below follow the same pattern, each
        // with its own dictionary query and the same duplicate-value failure.
        List<Dictionary> dictionaries2 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.TYPE.getCode());
        Map<Integer, Dictionary> collectMap2 = dictionaries2.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Dictionary dictionary2 = collectMap2.get(staSluiceGateDTO.getPlaceType());
        if (dictionary2 != null) {
            staSluiceGateDTO.setTypeName(dictionary2.getName());
        }
        List<Dictionary> dictionaries3 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.LEVEL.getCode());
        Map<Integer, Dictionary> collectMap3 = dictionaries3.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Dictionary dictionary3 = collectMap3.get(staSluiceGateDTO.getSluiceLevel());
        if (dictionary3 != null) {
            staSluiceGateDTO.setLevelName(dictionary3.getName());
        }

        List<Dictionary> dictionaries4 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MATERIAL.getCode());
        Map<Integer, Dictionary> collectMap4 = dictionaries4.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Dictionary dictionary4 = collectMap4.get(staSluiceGateDTO.getMaterial());
        if (dictionary4 != null) {
            staSluiceGateDTO.setMaterialName(dictionary4.getName());
        }

        List<Dictionary> dictionaries5 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.OPEN_WAY.getCode());
        Map<Integer, Dictionary> collectMap5 = dictionaries5.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Dictionary dictionary5 = collectMap5.get(staSluiceGateDTO.getOpenWay());
        if (dictionary5 != null) {
            staSluiceGateDTO.setOpenWayName(dictionary5.getName());
        }

        // Both manufacturer ids are optional; a null id or a missing manufacturer row leaves the
        // name null rather than failing.
        if (staSluiceGate.getHoistManufactor() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staSluiceGate.getHoistManufactor());
            if (manufacturer != null) {
                staSluiceGateDTO.setHoistManufactorName(manufacturer.getName());
            }
        }


        if (staSluiceGate.getMotorManufactor() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staSluiceGate.getMotorManufactor());
            if (manufacturer != null) {
                staSluiceGateDTO.setMotorManufactorName(manufacturer.getName());
            }
        }

        // addPicInfo throws when the gate has no station id or its station row is gone, so such a
        // gate exists in the table but cannot be read here.
        addPicInfo(staSluiceGateDTO);

        return staSluiceGateDTO;
    }

    /**
     * Returns every gate of the station with names and pictures, or an empty list when the station
     * has none.
     */
    @Override
    public List<StaSluiceGateDTO> findAllByList(Long stationId) {
        List<StaSluiceGateDTO> list = new ArrayList<>();
        List<StaSluiceGate> staSluiceGates = staSluiceGateMapper.selectList(new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, stationId));
        if (!CollectionUtils.isEmpty(staSluiceGates)) {
            // Each gate costs up to two manufacturer queries, one station query and three picture
            // reads inside addPicInfo, and a bad station reference throws and fails the whole
            // list.
            staSluiceGates.forEach(t -> {
                StaSluiceGateDTO staSluiceGateDTO1 = new StaSluiceGateDTO();
                BeanUtils.copyProperties(t, staSluiceGateDTO1);

                if (t.getHoistManufactor() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getHoistManufactor());
                    if (manufacturer != null) {
                        staSluiceGateDTO1.setHoistManufactorName(manufacturer.getName());
                    }
                }

                if (t.getMotorManufactor() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getMotorManufactor());
                    if (manufacturer != null) {
                        staSluiceGateDTO1.setMotorManufactorName(manufacturer.getName());
                    }
                }

                addPicInfo(staSluiceGateDTO1);
                list.add(staSluiceGateDTO1);
            });
        }
        // Dictionary names are filled in a second pass, which runs five dictionary queries per
        // gate, so ten gates cost fifty such queries.
        for (StaSluiceGateDTO staSluiceGateDTO : list) {
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.FORM.getCode());
            Map<Integer, Dictionary> collectMap = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Dictionary dictionary = collectMap.get(staSluiceGateDTO.getSluiceForm());
            if (dictionary != null) {
                staSluiceGateDTO.setFormName(dictionary.getName());
            }
            List<Dictionary> dictionaries2 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.TYPE.getCode());
            Map<Integer, Dictionary> collectMap2 = dictionaries2.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Dictionary dictionary2 = collectMap2.get(staSluiceGateDTO.getPlaceType());
            if (dictionary2 != null) {
                staSluiceGateDTO.setTypeName(dictionary2.getName());
            }
            List<Dictionary> dictionaries3 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.LEVEL.getCode());
            Map<Integer, Dictionary> collectMap3 = dictionaries3.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Dictionary dictionary3 = collectMap3.get(staSluiceGateDTO.getSluiceLevel());
            if (dictionary3 != null) {
                staSluiceGateDTO.setLevelName(dictionary3.getName());
            }

            List<Dictionary> dictionaries4 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MATERIAL.getCode());
            Map<Integer, Dictionary> collectMap4 = dictionaries4.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Dictionary dictionary4 = collectMap4.get(staSluiceGateDTO.getMaterial());
            if (dictionary4 != null) {
                staSluiceGateDTO.setMaterialName(dictionary4.getName());
            }

            List<Dictionary> dictionaries5 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.OPEN_WAY.getCode());
            Map<Integer, Dictionary> collectMap5 = dictionaries5.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Dictionary dictionary5 = collectMap5.get(staSluiceGateDTO.getOpenWay());
            if (dictionary5 != null) {
                staSluiceGateDTO.setOpenWayName(dictionary5.getName());
            }
        }
        return list;
    }

    /**
     * Replaces the whole gate set of a station in one transaction: entries without an id are
     * inserted, entries with an id are updated, and current gates that are not named are deleted
     * along with their pictures.
     */
    @Override
    @Transactional
    public List<StaSluiceGateDTO> saveAndModifyALl(List<StaSluiceGateReq> list, Long stationId) {
        // A null or empty list throws, so this method can never clear every gate of a station.
        if (CollectionUtils.isEmpty(list)) {
            throw new UnifiedException("闸门信息列表不能为空");
        }
        // Every entry is checked before any write, so one bad entry stops the call with nothing
        // changed; unlike saveAndModifyOne, the name is not required here.
        list.forEach(t -> {
            if (t.getSluiceForm() == null) {
                throw new UnifiedException("闸门形式必填");
            }
            if (t.getPlaceType() == null) {
                throw new UnifiedException("所处类型必填");
            }
            if (t.getSluiceLevel() == null) {
                throw new UnifiedException("闸门等级必填");
            }
            if (t.getMaterial() == null) {
                throw new UnifiedException("闸门材质必填");
            }

        });

        List<StaSluiceGateDTO> returnList = new ArrayList<>();
        List<StaSluiceGate> addList = new ArrayList<>();
        List<StaSluiceGate> modifyList = new ArrayList<>();
        List<Long> removeList = new ArrayList<>();

        // 用于保存图片信息
        List<List<String>> gatePicsList = new ArrayList<>();
        // These three lists line up by index with addList: entry i holds the pictures of the i-th
        // new gate, kept aside because the new ids only exist after saveBatch.
        List<List<String>> hoistPicsList = new ArrayList<>();
        List<List<String>> motorDoorList = new ArrayList<>();

        // The key is the raw column name because selectByMap matches columns; removeList starts
        // with every current gate id of the station, and ids that stay are taken out below.
        Map<String, Object> map = new HashMap<>();
        map.put("STATION_ID", stationId);
        List<StaSluiceGate> staSluiceGates = staSluiceGateMapper.selectByMap(map);
        if (!CollectionUtils.isEmpty(staSluiceGates)) {
            List<Long> collect = staSluiceGates.stream().map(t -> t.getId()).collect(Collectors.toList());
            removeList.addAll(collect);
        }
        list.forEach(t -> {
            StaSluiceGate staSluiceGate = new StaSluiceGate();
            BeanUtils.copyProperties(t, staSluiceGate);
            // The station id from the parameter replaces whatever the request carries, so an
            // updated id from another station is moved to this one.
            staSluiceGate.setStationId(stationId);
            if (t.getId() == null) {
                addList.add(staSluiceGate);
                gatePicsList.add(t.getGatePics());
                hoistPicsList.add(t.getHoistPics());
                motorDoorList.add(t.getMotorDoorPics());

            } else {
                modifyList.add(staSluiceGate);
                // Updated gates already have ids, so their pictures are linked at once; a null
                // list is skipped in relatePic, so those pictures stay as they were.
                relatePic(t.getId(), stationId, t.getGatePics(), t.getHoistPics(), t.getMotorDoorPics());
                // t.getId() is a Long, so remove(Object) is chosen and removes that id by value,
                // not by index; an id that is not in the list is only updated.
                if (removeList.contains(t.getId())) {
                    removeList.remove(t.getId());
                }
            }
        });


        if (!CollectionUtils.isEmpty(addList)) {
            // The loop below depends on saveBatch having set the generated id on each entity in
            // addList, because that id becomes part of each picture path.
            this.saveBatch(addList);
            for (int i = 0; i < addList.size(); i++) {
                // The returned list holds the new gates first and the updated gates after them,
                // not the request order, and its DTOs carry no names or pictures.
                StaSluiceGateDTO staSluiceGateDTO = new StaSluiceGateDTO();
                BeanUtils.copyProperties(addList.get(i), staSluiceGateDTO);
                returnList.add(staSluiceGateDTO);

                // The method's stationId is used for new gates here, as for updated gates.
                relatePic(addList.get(i).getId(), stationId, gatePicsList.get(i), hoistPicsList.get(i), motorDoorList.get(i));
            }
        }

        if (!CollectionUtils.isEmpty(modifyList)) {

            // Each entry is updated by its id, but the row count is not checked, so an id with no
            // row adds nothing and still shows up in the returned list.
            this.updateBatchById(modifyList);
            modifyList.forEach(t -> {
                StaSluiceGateDTO staSluiceGateDTO1 = new StaSluiceGateDTO();
                BeanUtils.copyProperties(t, staSluiceGateDTO1);
                returnList.add(staSluiceGateDTO1);
            });
        }

        // 删除图片和数据
        if (!CollectionUtils.isEmpty(removeList)) {
            // Rows are deleted before the pictures; a failure while deleting pictures rolls the
            // row deletes back together with all inserts and updates.
            staSluiceGateMapper.deleteBatchIds(removeList);
            Station station = stationMapper.selectById(stationId);
            if (station.getType().equals(1)) {
                // 水闸
                removeList.forEach(t -> {
                    // Each removed gate loses three picture groups, gate, hoist and motor, under
                    // the sluice layout; the pump branch below uses the pump layout.
                    picSpaceService.removeByPath(new PicPathUtil().path("sluice").table(stationId).path("sluiceGateinfo").abst().path("sluiceGate").table(t).finish());
                    picSpaceService.removeByPath(new PicPathUtil().path("sluice").table(stationId).path("sluiceGateinfo").abst().path("sluiceHoist").table(t).finish());
                    picSpaceService.removeByPath(new PicPathUtil().path("sluice").table(stationId).path("sluiceGateinfo").abst().path("sluiceMotor").table(t).finish());
                });
            } else {
                // 泵站
                removeList.forEach(t -> {
                    picSpaceService.removeByPath(new PicPathUtil().path("pump").table(stationId).path("pumpSluiceGateinfo").abst().path("pumpSluiceGate").table(t).finish());
                    picSpaceService.removeByPath(new PicPathUtil().path("pump").table(stationId).path("pumpSluiceGateinfo").abst().path("pumpSluiceHoist").table(t).finish());
                    picSpaceService.removeByPath(new PicPathUtil().path("pump").table(stationId).path("pumpSluiceGateinfo").abst().path("pumpSluiceMotor").table(t).finish());
                });
            }
        }


        return returnList;
    }

    /**
     * Inserts the gate when the request has no id and updates it otherwise, then links its
     * pictures under the station id taken from the request.
     */
    @Override
    @Transactional
    public StaSluiceGateDTO saveAndModifyOne(StaSluiceGateReq staSluiceGateReq) {
        StaSluiceGateDTO staSluiceGateDTO = new StaSluiceGateDTO();
        StaSluiceGate staSluiceGate = new StaSluiceGate();

        // The copy runs before validation, but nothing is written until every check passes, so a
        // failed check leaves the database untouched.
        BeanUtils.copyProperties(staSluiceGateReq, staSluiceGate);

        if (staSluiceGateReq.getSluiceForm() == null) {
            throw new UnifiedException("闸门形式必填");
        }
        if (staSluiceGateReq.getPlaceType() == null) {
            throw new UnifiedException("所处类型必填");
        }
        if (staSluiceGateReq.getSluiceLevel() == null) {
            throw new UnifiedException("闸门等级必填");
        }
        if (staSluiceGateReq.getMaterial() == null) {
            throw new UnifiedException("闸门材质必填");
        }
        // StringUtils.isEmpty is true for both null and an empty string, so a blank name is not
        // treated as missing.
        if (StringUtils.isEmpty(staSluiceGateReq.getName())) {
            throw new UnifiedException("名称不能为空！");
        }

        if (staSluiceGateReq.getId() == null) {
            // The insert fills the generated id into staSluiceGate, which relatePic needs below to
            // build the picture paths.
            staSluiceGateMapper.insert(staSluiceGate);
        } else {
            staSluiceGateMapper.updateById(staSluiceGate);
        }

        // Pictures go under the station id carried in the request. A null or unknown station id
        // throws here, which rolls back the insert or update.
        relatePic(staSluiceGate.getId(), staSluiceGate.getStationId(), staSluiceGateReq.getGatePics(), staSluiceGateReq.getHoistPics(), staSluiceGateReq.getMotorDoorPics());


        // The DTO mirrors the saved entity only; dictionary names, manufacturer names and pictures
        // are not filled in.
        BeanUtils.copyProperties(staSluiceGate, staSluiceGateDTO);

        return staSluiceGateDTO;
    }

    /**
     * Deletes one gate and its pictures, throws when the id has no row, and returns whether
     * deleteById removed a row.
     */
    @Override
    public Boolean rmoveById(Long id) {
        StaSluiceGate staSluiceGate = staSluiceGateMapper.selectById(id);
        if (staSluiceGate == null) {
            throw new UnifiedException("不存在该条闸门信息记录");
        }

        int i = staSluiceGateMapper.deleteById(id);

        // With no station id, or no station row, the gate row is still deleted but its pictures
        // are left in place, because their paths cannot be built.
        if (staSluiceGate.getStationId() != null) {
            Station station = stationMapper.selectById(staSluiceGate.getStationId());
            if (station != null) {
                //判断是否为水闸或泵站
                if (station.getType().equals(1)) {

                    // Same three sluice paths as addPicInfo and relatePic; this method is not
                    // transactional, so a picture delete failure does not restore the deleted row.
                    String path1 = new PicPathUtil().path("sluice").table(staSluiceGate.getStationId()).path("sluiceGateinfo").abst().path("sluiceGate").table(staSluiceGate.getId()).finish();
                    String path2 = new PicPathUtil().path("sluice").table(staSluiceGate.getStationId()).path("sluiceGateinfo").abst().path("sluiceHoist").table(staSluiceGate.getId()).finish();
                    String path3 = new PicPathUtil().path("sluice").table(staSluiceGate.getStationId()).path("sluiceGateinfo").abst().path("sluiceMotor").table(staSluiceGate.getId()).finish();
                    picSpaceService.removeByPath(path1);
                    picSpaceService.removeByPath(path2);
                    picSpaceService.removeByPath(path3);

                } else {
                    String path1 = new PicPathUtil().path("pump").table(staSluiceGate.getStationId()).path("pumpSluiceGateinfo").abst().path("pumpSluiceGate").table(staSluiceGate.getId()).finish();
                    String path2 = new PicPathUtil().path("pump").table(staSluiceGate.getStationId()).path("pumpSluiceGateinfo").abst().path("pumpSluiceHoist").table(staSluiceGate.getId()).finish();
                    String path3 = new PicPathUtil().path("pump").table(staSluiceGate.getStationId()).path("pumpSluiceGateinfo").abst().path("pumpSluiceMotor").table(staSluiceGate.getId()).finish();
                    picSpaceService.removeByPath(path1);
                    picSpaceService.removeByPath(path2);
                    picSpaceService.removeByPath(path3);
                }
            }
        }


        return i > 0;
    }

    /**
     * Fills the three picture lists of the DTO by reading each stored path, and throws when the
     * station id is null or the station row is missing.
     */
    private void addPicInfo(StaSluiceGateDTO staSluiceGateDTO) {
        Long stationId = staSluiceGateDTO.getStationId();
        if (stationId == null) {
            throw new UnifiedException("站点信息不能是空");
        }

        Station station = stationMapper.selectById(stationId);
        if (station == null) {
            throw new UnifiedException("该闸门信息必须关联一条站点记录");
        }

        if (station.getType().equals(1)) {
            // 水闸
            String path1 = new PicPathUtil().path("sluice").table(staSluiceGateDTO.getStationId()).path("sluiceGateinfo").abst().path("sluiceGate").table(staSluiceGateDTO.getId()).finish();
            staSluiceGateDTO.setGatePics(picSpaceService.convert(path1));

            String path2 = new PicPathUtil().path("sluice").table(staSluiceGateDTO.getStationId()).path("sluiceGateinfo").abst().path("sluiceHoist").table(staSluiceGateDTO.getId()).finish();
            staSluiceGateDTO.setHoistPics(picSpaceService.convert(path2));

            String path3 = new PicPathUtil().path("sluice").table(staSluiceGateDTO.getStationId()).path("sluiceGateinfo").abst().path("sluiceMotor").table(staSluiceGateDTO.getId()).finish();
            staSluiceGateDTO.setMotorDoorPics(picSpaceService.convert(path3));
        } else {
            // 泵站
            String path1 = new PicPathUtil().path("pump").table(staSluiceGateDTO.getStationId()).path("pumpSluiceGateinfo").abst().path("pumpSluiceGate").table(staSluiceGateDTO.getId()).finish();
            staSluiceGateDTO.setGatePics(picSpaceService.convert(path1));

            String path2 = new PicPathUtil().path("pump").table(staSluiceGateDTO.getStationId()).path("pumpSluiceGateinfo").abst().path("pumpSluiceHoist").table(staSluiceGateDTO.getId()).finish();
            staSluiceGateDTO.setHoistPics(picSpaceService.convert(path2));

            String path3 = new PicPathUtil().path("pump").table(staSluiceGateDTO.getStationId()).path("pumpSluiceGateinfo").abst().path("pumpSluiceMotor").table(staSluiceGateDTO.getId()).finish();
            staSluiceGateDTO.setMotorDoorPics(picSpaceService.convert(path3));

        }

    }

    /**
     * Links each non-null picture list to the path of one gate, and throws when the station is
     * missing or unknown, which rolls back the calling transaction.
     */
    private void relatePic(Long id, Long stationId, List<String> gatePics, List<String> hoistPics, List<String> motorDoorPics) {


        if (stationId == null) {
            throw new UnifiedException("站点信息不能是空");
        }

        Station station = stationMapper.selectById(stationId);
        if (station == null) {
            throw new UnifiedException("该闸门信息必须关联一条站点记录");
        }
        // 写入图片
        if (station.getType().equals(1)) {

            // 水闸
            if (gatePics != null) {
                String path = new PicPathUtil().path("sluice").table(stationId).path("sluiceGateinfo").abst().path("sluiceGate").table(id).finish();
                picSpaceService.relateOne(path, gatePics);
            }

            if (hoistPics != null) {
                String path = new PicPathUtil().path("sluice").table(stationId).path("sluiceGateinfo").abst().path("sluiceHoist").table(id).finish();
                picSpaceService.relateOne(path, hoistPics);
            }

            if (motorDoorPics != null) {
                String path = new PicPathUtil().path("sluice").table(stationId).path("sluiceGateinfo").abst().path("sluiceMotor").table(id).finish();
                picSpaceService.relateOne(path, motorDoorPics);
            }
        } else {
            // 泵站

            if (gatePics != null) {
                String path = new PicPathUtil().path("pump").table(stationId).path("pumpSluiceGateinfo").abst().path("pumpSluiceGate").table(id).finish();
                picSpaceService.relateOne(path, gatePics);
            }

            if (hoistPics != null) {
                String path = new PicPathUtil().path("pump").table(stationId).path("pumpSluiceGateinfo").abst().path("pumpSluiceHoist").table(id).finish();
                picSpaceService.relateOne(path, hoistPics);
            }

            if (motorDoorPics != null) {
                String path = new PicPathUtil().path("pump").table(stationId).path("pumpSluiceGateinfo").abst().path("pumpSluiceMotor").table(id).finish();
                picSpaceService.relateOne(path, motorDoorPics);
            }
        }
    }
}
