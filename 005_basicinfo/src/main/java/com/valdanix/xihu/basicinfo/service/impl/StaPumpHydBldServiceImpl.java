/*
 * Reads and writes hydraulic building records for a pump station. Each record read is filled into
 * a DTO with a main-function name from the dictionary, a manufacturer name, and picture details
 * from a path built from the station id and record id. Every write first checks the building name
 * against all rows in the table, then links pictures to that path. The batch save makes the
 * station's stored rows match the submitted list, deleting rows and pictures that are absent from
 * it. Single deletion removes pictures too, while deletion by station removes only rows.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpHydBld;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManufacturerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpHydBldMapper;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpHydBldDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpHydBldService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class StaPumpHydBldServiceImpl extends ServiceImpl<StaPumpHydBldMapper, StaPumpHydBld> implements StaPumpHydBldService {

    @Resource
    private StaPumpHydBldMapper staPumpHydBldMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private ManufacturerMapper manufacturerMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public List<StaPumpHydBldDTO> findALlByList(Long stationId) {
        List<StaPumpHydBldDTO> list = new ArrayList<>();

        List<StaPumpHydBld> staPumpHydBlds = staPumpHydBldMapper.selectList(new LambdaQueryWrapper<StaPumpHydBld>().eq(StaPumpHydBld::getStationId, stationId)
                .orderByDesc(StaPumpHydBld::getCreateTime));

        // With no rows, the result is the empty list, not null.
        if (!CollectionUtils.isEmpty(staPumpHydBlds)) {
            staPumpHydBlds.forEach(st -> {
                StaPumpHydBldDTO staPumpHydBldDTO = new StaPumpHydBldDTO();
                BeanUtils.copyProperties(st, staPumpHydBldDTO);

                List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MAIN_FUNCTION.getCode());
                Map<Integer, Dictionary> collect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
                // A main-function code with no dictionary entry leaves the name null instead of
                // failing.
                if (collect.get(st.getMainFunction()) != null) {
                    staPumpHydBldDTO.setMainFunctionName(collect.get(st.getMainFunction()).getName());
                }


                if (st.getManufacturer() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(st.getManufacturer());

                    if (manufacturer != null) {
                        staPumpHydBldDTO.setManufacturerName(manufacturer.getName());
                    }

                }
                // The path segments go in a fixed order: "pump", the station id, "pumpHydBld",
                // then the record id. Saving and deleting build the same sequence, so pictures are
                // found again.
                String path = new PicPathUtil().path("pump").table(st.getStationId()).path("pumpHydBld").table(st.getId()).finish();
                staPumpHydBldDTO.setHyBidPicsDetails(picSpaceService.convert(path));

                list.add(staPumpHydBldDTO);
            });
        }

        return list;
    }

    @Override
    public StaPumpHydBldDTO findOneById(Long id) {
        StaPumpHydBld staPumpHydBld = staPumpHydBldMapper.selectById(id);

        StaPumpHydBldDTO staPumpHydBldDTO = null;
        if (staPumpHydBld != null) {

            staPumpHydBldDTO = new StaPumpHydBldDTO();
            BeanUtils.copyProperties(staPumpHydBld,staPumpHydBldDTO);
        }
        // Returning here, before any lookup, keeps the code below from dereferencing a missing
        // row. Callers get null, not an exception.
        if (staPumpHydBld == null) {
            return null;
        }

        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MAIN_FUNCTION.getCode());
        Map<Integer, Dictionary> collect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        if (collect.get(staPumpHydBld.getMainFunction()) != null) {
            staPumpHydBldDTO.setMainFunctionName(collect.get(staPumpHydBld.getMainFunction()).getName());
        }

        if (staPumpHydBld.getManufacturer() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpHydBld.getManufacturer());

            if (manufacturer != null) {
                staPumpHydBldDTO.setManufacturerName(manufacturer.getName());
            }

        }

        String path = new PicPathUtil().path("pump").table(staPumpHydBld.getStationId()).path("pumpHydBld").table(staPumpHydBld.getId()).finish();
        staPumpHydBldDTO.setHyBidPicsDetails(picSpaceService.convert(path));


        return staPumpHydBldDTO;
    }

    /**
     * UnifiedException is thrown inside lambdas, so it is unchecked, and Spring rolls back this
     * method's inserts, updates and deletes when it escapes.
     */
    @Transactional
    @Override
    public List<StaPumpHydBldDTO> saveAndModifyAll(List<StaPumpHydBldDTO> list, Long stationId) {

        // Each name is checked against the table through validation and against earlier entries of
        // this batch through the set. Null names skip the in-batch check.
        Set<String> bldNames = new HashSet<>();
        list.forEach(st -> {
            validation(st.getBldName(), st.getId());
            if (st.getBldName() != null && !bldNames.add(st.getBldName())) {
                throw new UnifiedException("建筑名重复");
            }
        });

        List<StaPumpHydBldDTO> returnList = new ArrayList<>();

        // An empty list passes the loop above untouched and is rejected here, before any write.
        if (CollectionUtils.isEmpty(list)) {
            throw new UnifiedException("水工建筑物列表不能为空");
        }
        List<StaPumpHydBld> addList = new ArrayList<>();
        List<StaPumpHydBld> modifyList = new ArrayList<>();
        List<Long> removeList = new ArrayList<>();
        List<List<String>> hyBidPicsList = new ArrayList<>();

        // existing records of the station not present in the submitted list get removed
        List<StaPumpHydBld> staPumpHydBlds = staPumpHydBldMapper.selectList(new LambdaQueryWrapper<StaPumpHydBld>().eq(StaPumpHydBld::getStationId, stationId));
        if (!CollectionUtils.isEmpty(staPumpHydBlds)) {
            // Every stored id starts as a removal candidate. Ids seen in the submitted list are
            // struck off below.
            List<Long> collect = staPumpHydBlds.stream().map(t -> t.getId()).collect(Collectors.toList());
            removeList.addAll(collect);
        }

        list.forEach(t -> {
            StaPumpHydBld staPumpHydBld = new StaPumpHydBld();
            BeanUtils.copyProperties(t, staPumpHydBld);
            staPumpHydBld.setStationId(stationId);
            // New records keep their picture list at the same index as in addList, so the loop
            // after saveBatch can pair each generated id with its pictures. Modified records link
            // pictures at once.
            if (t.getId() == null) {
                addList.add(staPumpHydBld);
                hyBidPicsList.add(t.getHyBidPics());
            } else {
                modifyList.add(staPumpHydBld);
                relatePic(t.getId(), stationId, t.getHyBidPics());

                // getId() is a Long, so remove(Object) runs, not remove(int index). A submitted id
                // from another station is not in this list. It is still updated with this
                // station's id.
                if (removeList.contains(t.getId())) {
                    removeList.remove(t.getId());
                }
            }
        });

        if (!CollectionUtils.isEmpty(addList)) {
            // saveBatch writes the generated keys back into the entities, so getId() below returns
            // the new ids. For example, with addList [A, B] and pictures [pa, pb], index 1 links
            // B's new id to pb.
            this.saveBatch(addList);
            for (int i = 0; i < addList.size(); i++) {
                StaPumpHydBldDTO staPumpHydBldDTO = new StaPumpHydBldDTO();
                BeanUtils.copyProperties(addList.get(i), staPumpHydBldDTO);
                returnList.add(staPumpHydBldDTO);

                // New records link their pictures under the stationId argument, as do modified
                // records.
                relatePic(addList.get(i).getId(), stationId, hyBidPicsList.get(i));
            }

        }

        if (!CollectionUtils.isEmpty(modifyList)) {
            // The returned list holds new records first, then modified ones, so it does not follow
            // the submission order.
            this.updateBatchById(modifyList);
            modifyList.forEach(t -> {
                StaPumpHydBldDTO staPumpHydBldDTO = new StaPumpHydBldDTO();
                BeanUtils.copyProperties(t, staPumpHydBldDTO);
                returnList.add(staPumpHydBldDTO);

            });

        }

        if (!CollectionUtils.isEmpty(removeList)) {
            // Deleted rows also lose their pictures, through the same station and record path used
            // when linking.
            staPumpHydBldMapper.deleteBatchIds(removeList);

            removeList.forEach(t -> {
                picSpaceService.removeByPath(new PicPathUtil().path("pump").table(stationId).path("pumpHydBld").table(t).finish());
            });
        }

        return returnList;
    }

    @Override
    public StaPumpHydBldDTO saveAndModifyOne(StaPumpHydBldDTO staPumpHydBldDTO) {
        validation(staPumpHydBldDTO.getBldName(), staPumpHydBldDTO.getId());
        StaPumpHydBld staPumpHydBld = new StaPumpHydBld();
        BeanUtils.copyProperties(staPumpHydBldDTO, staPumpHydBld);
        Long id = staPumpHydBldDTO.getId();

        if (id == null) {
            staPumpHydBldMapper.insert(staPumpHydBld);
            staPumpHydBldDTO.setId(staPumpHydBld.getId());
        } else {
            staPumpHydBldMapper.updateById(staPumpHydBld);
        }


        if (staPumpHydBldDTO.getHyBidPics() != null) {
            String path = new PicPathUtil().path("pump").table(staPumpHydBld.getStationId()).path("pumpHydBld").table(staPumpHydBld.getId()).finish();
            picSpaceService.relateOne(path, staPumpHydBldDTO.getHyBidPics());
        }


        return staPumpHydBldDTO;
    }

    @Override
    public Boolean removeId(Long id) {
        // The row is loaded before deletion because the picture path needs its station id. A
        // missing id raises an error instead of returning false.
        StaPumpHydBld staPumpHydBld = staPumpHydBldMapper.selectById(id);

        if (staPumpHydBld == null) {
            throw new UnifiedException("不存在该水工建筑物记录");
        }
        int i = staPumpHydBldMapper.deleteById(id);

        String path = new PicPathUtil().path("pump").table(staPumpHydBld.getStationId()).path("pumpHydBld").table(staPumpHydBld.getId()).finish();
        picSpaceService.removeByPath(path);
        // True only if a row was actually deleted.
        return i > 0;
    }

    @Override
    public Boolean removeByStationId(Long stationId) {
        // Only rows are deleted here, and no pictures are touched. The result is false when the
        // station had no records.
        int j = staPumpHydBldMapper.delete(new LambdaQueryWrapper<StaPumpHydBld>().eq(StaPumpHydBld::getStationId, stationId));
        return j > 0;
    }

    /**
     * The name is searched across all stations, not just one. A new record (null id) fails on any
     * match, while an existing record fails only when another row holds the name. For example, if
     * "X" belongs to id 5, then id 5 passes, and both id 6 and null fail.
     */
    private void validation(String bldName, Long id) {
        StaPumpHydBld staPumpHydBld = staPumpHydBldMapper.selectOne(new LambdaQueryWrapper<StaPumpHydBld>()
                .eq(StaPumpHydBld::getBldName, bldName));
        if (staPumpHydBld != null && id == null) {
            throw new UnifiedException("建筑名重复");
        }

        if (staPumpHydBld != null && id != null && !staPumpHydBld.getId().equals(id)) {
            throw new UnifiedException("建筑名重复");
        }
    }

    private void relatePic(Long id, Long stationId, List<String> hyBidPics) {
        // A null list leaves the current links as they are. The path uses the stationId argument,
        // not the record's stored value.
        if (hyBidPics != null) {
            String path = new PicPathUtil().path("pump").table(stationId).path("pumpHydBld").table(id).finish();
            picSpaceService.relateOne(path, hyBidPics);
        }
    }
}
