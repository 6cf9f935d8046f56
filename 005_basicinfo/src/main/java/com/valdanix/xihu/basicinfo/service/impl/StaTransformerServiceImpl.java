/*
 * Reads and saves the single transformer record of a station, along with its manufacturer name and
 * pictures. Pictures live under a path built from the station type (type 1 uses sluice segments,
 * any other type uses pump segments), the station id and the transformer id. findOneByStationId
 * and saveAndModify build that path the same way, so pictures linked on save are the ones returned
 * on read. Saving runs in one transaction, and it writes the row before linking pictures because
 * the path needs the transformer id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformer;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.ManufacturerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaTransformerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.response.station.StaTransformerDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaTransformerService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 变压器Service实现
 */
@Service
public class StaTransformerServiceImpl extends ServiceImpl<StaTransformerMapper, StaTransformer>
        implements StaTransformerService {

    @Resource
    private StaTransformerMapper staTransformerMapper;

    @Resource
    private ManufacturerMapper manufacturerMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private StationMapper stationMapper;

    @Override
    public StaTransformerDTO findOneByStationId(Long stationId) {
        StaTransformerDTO staTransformerDTO = new StaTransformerDTO();
        // The lookup is by station id, so each station is expected to have at most one transformer
        // row.
        StaTransformer staTransformer = staTransformerMapper.selectOne(new LambdaQueryWrapper<StaTransformer>()
                .eq(StaTransformer::getStationId, stationId));
        // With no transformer, the method returns an empty DTO and never looks up the station.
        if (staTransformer != null) {
            BeanUtils.copyProperties(staTransformer, staTransformerDTO);
            // The manufactor field holds a manufacturer id; an unknown id leaves the name null
            // instead of failing.
            if (staTransformer.getManufactor() != null) {
                Manufacturer manufacturer = manufacturerMapper.selectById(staTransformer.getManufactor());
                if (manufacturer != null) {
                    staTransformerDTO.setManufactorName(manufacturer.getName());
                }
            }
            // A missing station throws only when a transformer exists, since this lookup sits
            // inside the branch.
            Station station = stationMapper.selectById(stationId);
            if (station == null) {
                throw new UnifiedException("站点记录不能为空");
            }
            // 类型1为水闸，其余按泵站处理
            if (station.getType().equals(1)) {
                // For station 7 and transformer 3 the segments are sluice, table 7,
                // sluiceFacilities, abst, sluiceTransformer, table 3; saveAndModify builds the
                // same path.
                String path = new PicPathUtil().path("sluice").table(stationId).path("sluiceFacilities").abst().path("sluiceTransformer").table(staTransformer.getId()).finish();
                staTransformerDTO.setTransformerPicsDetails(picSpaceService.convert(path));
            } else{
                String path = new PicPathUtil().path("pump").table(stationId).path("pumpFacilities").abst().path("pumpTransformer").table(staTransformer.getId()).finish();
                staTransformerDTO.setTransformerPicsDetails(picSpaceService.convert(path));
            }
        }

        return staTransformerDTO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public StaTransformerDTO saveAndModify(StaTransformerDTO staTransformerDTO) {
        StaTransformer staTransformer = new StaTransformer();
        BeanUtils.copyProperties(staTransformerDTO, staTransformer);
        // A null id means a new record is inserted; any other id updates that row.
        Long id = staTransformerDTO.getId();
        if (id == null) {
            staTransformerMapper.insert(staTransformer);
            // The generated id is copied back so that both the returned DTO and the picture path
            // below carry it.
            staTransformerDTO.setId(staTransformer.getId());
        } else {
            staTransformerMapper.updateById(staTransformer);
        }
        Long stationId = staTransformerDTO.getStationId();
        // 站点类型
        Station station = stationMapper.selectById(stationId);
        // This check runs after the transformer row is written, so the exception rolls back the
        // insert or update.
        if (station == null) {
            throw new UnifiedException("站点记录不能为空");
        }
        // 编辑站点添加、修改图片
        if (station.getType().equals(1)) {
            // Null pictures leave existing attachments untouched; relateOne runs only when
            // pictures are supplied.
            if (staTransformerDTO.getTransformerPics() != null) {
                // 图片路径
                String path = new PicPathUtil().path("sluice").table(staTransformer.getStationId()).path("sluiceFacilities").abst().path("sluiceTransformer").table(staTransformer.getId()).finish();
                // 关联附件
                picSpaceService.relateOne(path, staTransformerDTO.getTransformerPics());
            }
        } else {
            if (staTransformerDTO.getTransformerPics() != null) {
                // 图片路径
                String path = new PicPathUtil().path("pump").table(stationId).path("pumpFacilities").abst().path("pumpTransformer").table(staTransformer.getId()).finish();
                // 关联附件
                picSpaceService.relateOne(path, staTransformerDTO.getTransformerPics());
            }
        }

        // The input DTO is returned as given, with the id filled in only on insert; the
        // manufacturer name and picture details are not loaded here.
        return staTransformerDTO;
    }
}
