/*
 * Keeps a station's water pumps and their two picture spaces in step. Pump rows go through the
 * mapper and the inherited batch methods. PicSpaceService links, reads or removes pictures under
 * paths that PicPathUtil builds from the station id and the pump id. The batch save treats the
 * submitted list as the station's complete set, so it updates, inserts and deletes in one
 * transaction. The reads fill in manufacturer names, the pump type name and the picture lists.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpWatPump;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpWatPumpMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpWatPumpSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManufacturerDetailDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpWatPumpDetailDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.ManufacturerService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpWatPumpService;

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

@Service
public class StaPumpWatPumpServiceImpl extends ServiceImpl<StaPumpWatPumpMapper, StaPumpWatPump> implements StaPumpWatPumpService {

    @Resource
    private StaPumpWatPumpMapper staPumpWatPumpMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private ManufacturerService manufacturerService;

    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * @Description 保存水泵
     **/
    @Override
    @Transactional
    public List<StaPumpWatPumpDetailDTO> save(List<StaPumpWatPumpSaveDTO> list, Long stationId) {
        List<StaPumpWatPumpDetailDTO> rs = new ArrayList<>();
        // An empty list throws before any query runs, so an empty submission can never be read as
        // "delete every pump of this station".
        if (CollectionUtils.isEmpty(list)){
            throw new UnifiedException("水泵列表不能为空！");
        }
        List<StaPumpWatPump> updateList = new ArrayList<>();
        List<StaPumpWatPump> insertList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        // deleteIds starts with every existing id; for example, with pumps 1, 2 and 3 stored and a
        // submission holding id 2 plus one new pump, pump 2 is updated, one row is inserted and
        // pumps 1 and 3 are deleted.
        List<StaPumpWatPump> pumpWatPumps = staPumpWatPumpMapper.selectList(new LambdaQueryWrapper<StaPumpWatPump>().eq(StaPumpWatPump::getStationId,stationId));
        // These lists stay index-aligned with insertList, because new pumps have no id until
        // saveBatch runs, so their pictures must wait until after insertion.
        List<List<String>> waterPumpPicsList = new ArrayList<>();
        List<List<String>> machinePicsList = new ArrayList<>();

        // existing pumps that are not in the submitted list get deleted
        if (!CollectionUtils.isEmpty(pumpWatPumps)){
            deleteIds.addAll(pumpWatPumps.stream().map(t->t.getId()).collect(Collectors.toList()));
        }
        list.forEach(t->{
            StaPumpWatPump s = new StaPumpWatPump();
            // The copy also brings over the submitted id, which updateById needs; stationId is
            // then forced to the argument whatever the DTO held.
            BeanUtils.copyProperties(t,s);
            s.setStationId(stationId);

            if (t.getId()!=null){
                updateList.add(s);
                //关联图片空间
                relatePic(t.getId(), stationId,t.getWaterPumpPics(),t.getMachinePics());

                // A submitted id that is not among this station's pumps is still updated, but it
                // was never in deleteIds, so nothing else happens to it.
                if (deleteIds.contains(t.getId())){
                    deleteIds.remove(t.getId());
                }
            }else {
                insertList.add(s);
                waterPumpPicsList.add(t.getWaterPumpPics());
                machinePicsList.add(t.getMachinePics());
            }
        });

        if (!CollectionUtils.isEmpty(updateList)){
            updateBatchById(updateList);
            updateList.forEach(t->{
                StaPumpWatPumpDetailDTO staPumpWatPumpDetailDTO1 = new StaPumpWatPumpDetailDTO();
                // The result holds only the copied entity fields, with no names or picture lists.
                BeanUtils.copyProperties(t,staPumpWatPumpDetailDTO1);
                rs.add(staPumpWatPumpDetailDTO1);
            });
        }
        if (!CollectionUtils.isEmpty(insertList)){
            // MyBatis-Plus writes generated ids back into the insertList entities, and the loop
            // below relies on this for its picture paths.
            this.saveBatch(insertList);
            //关联图片空间

            for (int i = 0; i < insertList.size(); i++) {
                StaPumpWatPumpDetailDTO staPumpWatPumpDetailDTO = new StaPumpWatPumpDetailDTO();
                BeanUtils.copyProperties(insertList.get(i),staPumpWatPumpDetailDTO);
                rs.add(staPumpWatPumpDetailDTO);

                // Index i pairs each inserted entity with the pictures it was submitted with.
                relatePic(insertList.get(i).getId(), stationId,waterPumpPicsList.get(i),machinePicsList.get(i));
            }
        }


        if (!CollectionUtils.isEmpty(deleteIds)){
            staPumpWatPumpMapper.deleteBatchIds(deleteIds);

            // Both picture spaces of each removed pump are cleared, using the same path shapes
            // that relatePic and addPicInfo build.
            deleteIds.forEach(t->{
                picSpaceService.removeByPath(new PicPathUtil()
                        .path("pump").table(stationId).path("pumpInfo").abst().path("pumpWatPumpInfo").table(t).finish());

                picSpaceService.removeByPath(new PicPathUtil()
                        .path("pump").table(stationId).path("pumpInfo").abst().path("pumpWatPumpMotor").table(t).finish());
            });

        }

        return rs;
    }

    /**
     * A null list leaves that picture space untouched; any other list, empty included, is passed
     * to relateOne for the path built from this station and pump id.
     */
    private void relatePic(Long id, Long stationId,List<String> waterPumpPics, List<String> machinePics) {
        if (waterPumpPics != null){
            String path = new PicPathUtil()
                    .path("pump").table(stationId).path("pumpInfo").abst().path("pumpWatPumpInfo").table(id).finish();
            picSpaceService.relateOne(path,waterPumpPics);
        }
        if (machinePics != null){
            String path = new PicPathUtil()
                    .path("pump").table(stationId).path("pumpInfo").abst().path("pumpWatPumpMotor").table(id).finish();
            picSpaceService.relateOne(path,machinePics);
        }
    }

    @Override
    public StaPumpWatPumpDetailDTO save(StaPumpWatPumpSaveDTO staPumpWatPumpSaveDTO) {
        StaPumpWatPumpDetailDTO detailDTO = new StaPumpWatPumpDetailDTO();
        StaPumpWatPump staPumpWatPump = new StaPumpWatPump();

        BeanUtils.copyProperties(staPumpWatPumpSaveDTO,staPumpWatPump);
        if (staPumpWatPump.getId() != null){
            staPumpWatPumpMapper.updateById(staPumpWatPump);
        }else {
            staPumpWatPumpMapper.insert(staPumpWatPump);
        }

        relatePic(staPumpWatPump.getId(), staPumpWatPump.getStationId(),staPumpWatPumpSaveDTO.getWaterPumpPics(),staPumpWatPumpSaveDTO.getMachinePics());


        BeanUtils.copyProperties(staPumpWatPump,detailDTO);

        return detailDTO;
    }

    @Override
    public List<StaPumpWatPumpDetailDTO> listByStationId(Long stationId) {
        List<StaPumpWatPumpDetailDTO> detailDTOS = new ArrayList<>();
        List<StaPumpWatPump> staPumpWatPumps = staPumpWatPumpMapper.selectList(new LambdaQueryWrapper<StaPumpWatPump>().eq(StaPumpWatPump::getStationId,stationId));
        // The dictionary and manufacturer lookups are loaded once for all pumps, and only when the
        // station has any pumps.
        if (!CollectionUtils.isEmpty(staPumpWatPumps)){
            List<Dictionary> pumpType = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_TYPE.getCode());
            // Collectors.toMap throws if two dictionary entries share a value; the same applies to
            // duplicate manufacturer ids below.
            Map<Integer,Dictionary> pumpTypeMap = pumpType.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));

            List<ManufacturerDetailDTO> manufacturer = manufacturerService.listAll();
            Map<Long,String> manufacturerMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(manufacturer)){
                // One map serves both the pump manufacturer and eleMacMan; an id that is not in it
                // leaves the name null.
                manufacturerMap.putAll(manufacturer.stream().collect(Collectors.toMap(ManufacturerDetailDTO::getId,t->t.getName())));
            }

            staPumpWatPumps.forEach(t->{
                StaPumpWatPumpDetailDTO detailDTO = new StaPumpWatPumpDetailDTO();
                BeanUtils.copyProperties(t,detailDTO);

                // Each manufacturer name is only filled when that manufacturer is set.
                if (detailDTO.getManufacturer() != null){
                    detailDTO.setManufacturerName(manufacturerMap.get(detailDTO.getManufacturer()));
                }
                if (detailDTO.getEleMacMan() != null){
                    detailDTO.setEleMacManName(manufacturerMap.get(detailDTO.getEleMacMan()));
                }

                if (t.getPumpType() != null){
                    // A pump type without a dictionary entry leaves pumpTypeName unset instead of
                    // failing.
                    Dictionary pumpTypeDic = pumpTypeMap.get(t.getPumpType());
                    if (pumpTypeDic != null){
                        detailDTO.setPumpTypeName(pumpTypeDic.getName());
                    }
                }

                // Each pump costs two picture lookups, one per path.
                addPicInfo(detailDTO);


                detailDTOS.add(detailDTO);
            });
        }

        return detailDTOS;
    }

    @Override
    public StaPumpWatPumpDetailDTO detail(Long id) {
        StaPumpWatPumpDetailDTO detailDTO = new StaPumpWatPumpDetailDTO();
        // A missing id returns an empty DTO rather than throwing, unlike delete.
        StaPumpWatPump staPumpWatPump = staPumpWatPumpMapper.selectById(id);
        if (staPumpWatPump != null){
            BeanUtils.copyProperties(staPumpWatPump,detailDTO);
        }
        addPicInfo(detailDTO);
        return detailDTO;
    }


    /**
     * Reads stationId and id from the DTO, so callers must copy the entity into it first.
     */
    private void addPicInfo(StaPumpWatPumpDetailDTO detailDTO){

        String path1 = new PicPathUtil().path("pump").table(detailDTO.getStationId()).path("pumpInfo").abst().path("pumpWatPumpInfo").table(detailDTO.getId()).finish();
        detailDTO.setWaterPumpPics(picSpaceService.convert(path1));

        String path2 = new PicPathUtil().path("pump").table(detailDTO.getStationId()).path("pumpInfo").abst().path("pumpWatPumpMotor").table(detailDTO.getId()).finish();
        detailDTO.setMachinePics(picSpaceService.convert(path2));
    }

    /**
     * @Description 删除水泵
     * @Param [id]
     * @return java.lang.Boolean
     **/
    @Override
    @Transactional
    public Boolean delete(Long id) {
        // The row is loaded first because its stationId is needed to build the picture paths after
        // the delete.
        StaPumpWatPump staPumpWatPump = staPumpWatPumpMapper.selectById(id);
        if (staPumpWatPump == null){
            throw new UnifiedException("水泵不存在！");
        }
        int i = staPumpWatPumpMapper.deleteById(id);

        String path1 = new PicPathUtil().path("pump").table(staPumpWatPump.getStationId()).path("pumpInfo").abst().path("pumpWatPumpInfo").table(id).finish();
        picSpaceService.removeByPath(path1);
        String path2 = new PicPathUtil().path("pump").table(staPumpWatPump.getStationId()).path("pumpInfo").abst().path("pumpWatPumpMotor").table(id).finish();
        picSpaceService.removeByPath(path1);
        picSpaceService.removeByPath(path2);

        // true only when deleteById reported at least one affected row.
        return i > 0;
    }

}
