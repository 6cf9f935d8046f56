/*
 * Manages the panorama of each river, stored as Panorama rows whose type is BusinessTypeEnum.RIVER
 * and whose entityId is the river id. Queries enrich rows in place with a district name from the
 * dictionary of type DTRB0004 and with a combined "longitude,latitude" string. Both save methods
 * split such a string back into the two fields. saveAndModify and save share one rule: a write is
 * refused when another river-type row already has the same entityId, so each river keeps at most
 * one panorama through these paths.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPanorama;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPanoramaMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverPanoramaRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaDTO2;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaPage;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.RiverPanoramaService;
import com.valdanix.xihu.common.api.Result;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 河道全景图 服务实现类
 * </p>
 *
 */
@Service
public class RiverPanoramaServiceImpl extends ServiceImpl<RiverPanoramaMapper, RiverPanorama> implements RiverPanoramaService {
    @Resource
    private RiverPanoramaMapper riverPanoramaMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private PanoramaMapper panoramaMapper;
    @Resource
    private DivisionMapper divisionMapper;

    @Override
    public Result<Page<PanoramaDTO>> findAllByPage(RiverPanoramaRequest riverPanoramaRequest) {
        Page<RiverPanoramaDTO> page = new Page<>();
        page.setCurrent(riverPanoramaRequest.getCurrent());
        page.setSize(riverPanoramaRequest.getSize());
        if(riverPanoramaRequest.getType() ==null){
            throw new UnifiedException("请输入需要查询的类型值");
        }
        Page<PanoramaDTO> panoramaDTOPage = panoramaMapper.selectAllByPage(page, riverPanoramaRequest);
        List<PanoramaDTO> records = panoramaDTOPage.getRecords();
        if(!CollectionUtils.isEmpty(records)) {
            for (PanoramaDTO panoramaDTO : records) {
                // The dictionary is fetched once per record and keyed by value. A duplicate value
                // makes toMap throw IllegalStateException.
                List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
                Map<Integer, Dictionary> map = null;
                if(!CollectionUtils.isEmpty(dis)) {
                    map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
                }
                String divisionIds = panoramaDTO.getDivisionId();
                if(!StringUtils.isEmpty(divisionIds)) {
                    // Only the first non-blank id of the comma-separated list is used. For
                    // example, "7,9" resolves the district through division 7, and a non-numeric
                    // piece throws NumberFormatException.
                    List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e->StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                    Long divisionId = divisionList.get(0);
                    Division division = divisionMapper.selectById(divisionId);
                    if(division != null && division.getAreaId() != null && !CollectionUtils.isEmpty(map) && map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
                        panoramaDTO.setDistrictName(map.get(division.getAreaId()).getName());
                    }
                }
                // Both coordinates must be non-blank. For example, "120.15" and "30.25" give
                // "120.15,30.25"; otherwise the combined field keeps the mapper's value.
                if(StrUtil.isNotBlank(panoramaDTO.getLongitude()) && StrUtil.isNotBlank(panoramaDTO.getLatitude())){
                    String longitudeAndlatitude= panoramaDTO.getLongitude()+","+panoramaDTO.getLatitude();
                    panoramaDTO.setLongitudeAndlatitude(longitudeAndlatitude);
                }
            }
        }
        return Result.success(panoramaDTOPage);
    }

    @Override
    public List<RiverPanoramaPage> list(RiverPanoramaRequest riverPanoramaRequest) {
        // Here the district name is matched directly from districtId against dictionary values
        // compared as int, with no division lookup. The first matching entry wins.
        List<RiverPanoramaPage> list =  panoramaMapper.list(riverPanoramaRequest);
        for (RiverPanoramaPage riverPanoramaPage : list) {
            List<Dictionary> dtrb0004 = dictionaryMapper.selectByDicTypeCode("DTRB0004");
            Long districtId = riverPanoramaPage.getDistrictId();
            if (districtId != null) {
                //查询区域名称
                for (Dictionary dictionary : dtrb0004) {
                    if (dictionary.getValue().equals(districtId.intValue())) {
                        riverPanoramaPage.setDistrictName(dictionary.getName());
                        break;
                    }
                }
            }
            if(StrUtil.isNotBlank(riverPanoramaPage.getLongitude()) && StrUtil.isNotBlank(riverPanoramaPage.getLatitude())){
                String longitudeAndlatitude= riverPanoramaPage.getLongitude()+","+riverPanoramaPage.getLatitude();
                riverPanoramaPage.setLongitudeAndlatitude(longitudeAndlatitude);
            }
        }
        return list;
    }

    /**
     * 根据河道ID查询全景图
     */
    @Override
    public Result<PanoramaDTO> findOneByRiverId(Long riverId) {
        if(riverId == null) {
            return Result.fail("请传入id");
        }
        PanoramaDTO panoramaDTO = panoramaMapper.selectOneByRiverId(riverId, BusinessTypeEnum.RIVER);
        if (panoramaDTO == null) {
            // A river with no panorama gives a success with no data, whereas a null riverId fails.
            return Result.success();
        }
        if(StrUtil.isNotBlank(panoramaDTO.getLongitude()) && StrUtil.isNotBlank(panoramaDTO.getLatitude())){
            panoramaDTO.setLongitudeAndlatitude(panoramaDTO.getLongitude()+","+panoramaDTO.getLatitude());
        }
        return Result.success(panoramaDTO);
    }


    @Override
    public Result<Panorama> findOneById(Long id) {
        if(id == null) {
            return Result.fail("请传入id");
        }
        // Only river-type rows match, so an id of another type counts as missing and throws
        // UnifiedException.
        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>().eq(Panorama::getType, BusinessTypeEnum.RIVER).eq(Panorama::getId, id));
        if (panorama == null) {
            throw new UnifiedException("不存在该条记录");
        }
        return Result.success(panorama);
    }

    /**
     * 新增或修改
     */
    @Override
    public Result saveAndModify(PanoramaDTO panoramaDTO) {
        Long id = panoramaDTO.getId();
        Long riverId = panoramaDTO.getEntityId();
        // The ne condition is added only when id is non-null, so on insert every river-type row of
        // this river is counted.
        Integer count = panoramaMapper.selectCount(new LambdaQueryWrapper<Panorama>().eq(Panorama::getEntityId, riverId).eq(Panorama::getType, BusinessTypeEnum.RIVER).ne(id != null, Panorama::getId, id));
        Panorama panorama = new Panorama();
        panorama.setType(BusinessTypeEnum.RIVER);
        String longitudeAndlatitude = panoramaDTO.getLongitudeAndlatitude();
        if(StrUtil.isNotBlank(longitudeAndlatitude)){
            // Only the first two comma pieces are used: "120.15,30.25" sets longitude 120.15 and
            // latitude 30.25. A string without a comma leaves the DTO's own coordinates in place.
            String[] split = longitudeAndlatitude.split(",");
            if(split.length>1){
                panoramaDTO.setLongitude(split[0]);
                panoramaDTO.setLatitude(split[1]);
            }
        }
        // The copy runs after the split so the parsed coordinates reach the entity.
        BeanUtils.copyProperties(panoramaDTO,panorama);
        if (id == null){

            if (count > 0){
                return Result.fail("该河道已绑定全景图");
            }
            panoramaMapper.insert(panorama);
            // Insert answers with the whole entity, while update answers with the id only.
            return Result.success(panorama);

        } else {
            // On update the edited row itself is excluded from the count.
            if (count>0){
                return Result.fail("该河道已绑定全景图");
            }
            panorama.setId(id);
            panoramaMapper.updateById(panorama);
            return Result.success(id);
        }

    }

    /**
     * 删除
     */
    @Override
    public Result remove(Long id) {
        if(id == null) {
            return Result.fail("请传入id");
        }
        // Returns the number of rows deleted, 0 when no row has that id. The delete matches on id
        // alone, with no type condition.
        int i = panoramaMapper.deleteById(id);
        return Result.success(i);
    }

    @Override
    public Result save(RiverPanoramaDTO2 riverPanoramaDTO2) {
        Panorama panorama=new Panorama();
        BeanUtils.copyProperties(riverPanoramaDTO2,panorama);
        panorama.setType(BusinessTypeEnum.RIVER);
        String longitudeAndLatitude = riverPanoramaDTO2.getLongitudeAndLatitude();
        if(StrUtil.isNotBlank(longitudeAndLatitude)){
           String[]  split = longitudeAndLatitude.split(",");
           if(split.length>1){
               panorama.setLongitude(split[0]);
               panorama.setLatitude(split[1]);
           }

        }

        Long id = riverPanoramaDTO2.getId();
        Long entityId = riverPanoramaDTO2.getEntityId();
        Integer count = panoramaMapper.selectCount(new LambdaQueryWrapper<Panorama>().eq(Panorama::getEntityId, entityId).eq(Panorama::getType, BusinessTypeEnum.RIVER).ne(id != null, Panorama::getId, id));
        // Inserts and updates are checked against the one-panorama-per-river count; an edited
        // row is not counted against itself.
        if(count > 0) {
            return Result.fail("该河道已绑定全景图");
        }
        if(id == null) {
            panoramaMapper.insert(panorama);
            return Result.success(panorama);
        }
        panorama.setId(id);
        panoramaMapper.updateById(panorama);
        return Result.success(panorama);

    }
}
