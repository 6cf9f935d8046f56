/*
 * Handles CRUD for hydrology monitoring records of a river and the pictures stored under each
 * record's path. Every method that touches pictures builds the same path from the river id and
 * record object id, then passes it to `PicSpaceService` to count, relate or remove pictures.
 * `findOneById` gets its picture list from `RiverHydrologyPicService.list`. Writes and removals
 * run in one transaction together with their picture-space changes.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrology;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverHydrologyMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverHydrologyPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPicDto;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverHydrologyPicService;
import com.valdanix.xihu.basicinfo.service.RiverHydrologyService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiverHydrologyServiceImpl extends ServiceImpl<RiverHydrologyMapper, RiverHydrology> implements RiverHydrologyService {

    @Resource
    private RiverHydrologyMapper riverHydrologyMapper;

    @Resource
    private RiverHydrologyPicMapper riverHydrologyPicMapper;

    @Resource
    private RiverHydrologyPicService riverHydrologyPicService;

    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    @Resource
    private DictionaryService dictionaryService;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public Result<List<RiverHydrologyPage>> list(Long riverId) {
        // Rows come from the mapper's custom `list` query for the river; each row then gets a
        // function name and a picture count.
        List<RiverHydrologyPage> list = this.riverHydrologyMapper.list(riverId);
        // Dictionary entries of this type map an integer value to a display name. `toMap` throws
        // if two entries share a value, and a row whose function has no entry gets a null name.
        List<DictionaryDTO> functions = this.dictionaryService.listByDicTypeCode("DTRM0001");
        Map<Integer, String> functionMap = functions.stream().collect(Collectors.toMap(DictionaryDTO::getValue,DictionaryDTO::getName));
        for (RiverHydrologyPage dto :list){
            dto.setFunctionName(functionMap.get(dto.getFunction()));
            String path = new PicPathUtil()
                    .path("river")
                    .table(dto.getRiverId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverHydrology")
                    .table(dto.getObjectid())
                    .finish();
            // One count query per row, matching stored pictures against the record's path.
            int c = this.picSpaceService.countByLike(path);
            dto.setPicNum(c);
        }
        return Result.success(list);
    }

    @Override
    public Result<RiverHydrologyDTO> findOneById(Long objectid) {
        RiverHydrology source = this.riverHydrologyMapper.selectById(objectid);
        // A missing record returns a failed result rather than throwing, so callers must check the
        // result.
        if(null==source){
            return Result.fail("无效的ID");
        }
        RiverHydrologyDTO target = new RiverHydrologyDTO();
        BeanUtils.copyProperties(source,target);
        // The record is known to exist here, so the picture service's not-found exception is not
        // expected from this call.
        Result<List<RiverHydrologyPicDto>> picResult = this.riverHydrologyPicService.list(objectid);
        target.setPictures(picResult.getData());
        return Result.success(target);
    }

    @Transactional
    @Override
    public Result<Long> saveAndModify(RiverHydrologyDTO dto) {
        RiverHydrology entity = new RiverHydrology();
        BeanUtils.copyProperties(dto, entity);
        List<String> picIds = dto.getPicIds();
        // A null object id means insert, otherwise update by id.
        Long objectId = entity.getObjectid();
        if(null == objectId){
            this.riverHydrologyMapper.insert(entity);
        }
        else{
            this.riverHydrologyMapper.updateById(entity);
        }
        // Null `picIds` leaves the pictures untouched; an empty list is still passed on to
        // `relateOne`.
        if (picIds != null) {
            // The object id is read from the entity after the insert, so any key the insert set on
            // it is used. The river id comes from the DTO, unlike in `list` and `remove`, where it
            // comes from the stored row.
            String path = new PicPathUtil()
                    .path("river")
                    .table(dto.getRiverId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverHydrology")
                    .table(entity.getObjectid())
                    .finish();
            this.picSpaceService.relateOne(path,picIds);
        }
        return Result.success(entity.getObjectid());
    }

    @Transactional
    @Override
    public Result remove(Long objectid) {
        // The row is loaded before deletion because its river id is needed to build the picture
        // path afterwards.
        RiverHydrology riverHydrology = this.riverHydrologyMapper.selectById(objectid);
        if (riverHydrology == null) {
            throw new UnifiedException("该水文监测信息不存在！");
        }
        this.riverHydrologyMapper.deleteById(objectid);
        String path = new PicPathUtil()
                .path("river")
                .table(riverHydrology.getRiverId())
                .path("riverMonitor")
                .abst()
                .path("riverHydrology")
                .table(riverHydrology.getObjectid())
                .finish();
        // Runs after the row delete in the same transaction, so a failure here also undoes that
        // delete.
        this.picSpaceService.removeByPath(path);
        return Result.success();
    }
}
