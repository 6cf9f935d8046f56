/*
 * Saves, lists, reads and deletes pump-station auxiliary facility records, and keeps each record's
 * pictures in the picture space under a path built from the record's station id and its own id.
 * save writes the entity and then links pictures. listByStationId and detail copy entities into
 * detail DTOs and attach the pictures converted from that path. delete removes the row and then
 * the pictures under the path. All four methods build the path the same way ("pump", station id,
 * "pumpOtherFac", id), so changing the segments or their order in one place would stop the others
 * from finding the pictures.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpOtherFac;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpOtherFacMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpOtherFacSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpOtherFacDetailDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpOtherFacService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 泵站配套设施信息 服务实现类
 * </p>
 *
 */
@Service
public class StaPumpOtherFacServiceImpl extends ServiceImpl<StaPumpOtherFacMapper, StaPumpOtherFac> implements StaPumpOtherFacService {

    @Resource
    private StaPumpOtherFacMapper staPumpOtherFacMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public StaPumpOtherFacDetailDTO save(StaPumpOtherFacSaveDTO req) {
        StaPumpOtherFacDetailDTO detailDTO = new StaPumpOtherFacDetailDTO();
        StaPumpOtherFac staPumpOtherFac = new StaPumpOtherFac();
        BeanUtils.copyProperties(req, staPumpOtherFac);
        // A request with an id updates that row, and one without inserts a new row. The picture
        // path below reads staPumpOtherFac.getId(), so on insert it depends on the mapper writing
        // the generated id back onto the entity.
        if (req.getId() != null) {
            staPumpOtherFacMapper.updateById(staPumpOtherFac);
        } else {
            staPumpOtherFacMapper.insert(staPumpOtherFac);
        }
        // Pictures are only linked when the request carries a pics value. A null value leaves
        // whatever is already stored under the path untouched.
        if (req.getPics() != null) {
            String path = new PicPathUtil().path("pump").table(staPumpOtherFac.getStationId()).path("pumpOtherFac").table(staPumpOtherFac.getId()).finish();
            picSpaceService.relateOne(path, req.getPics());
        }
        // The result is copied from the saved entity rather than the request, so after an insert
        // it includes the new id.
        BeanUtils.copyProperties(staPumpOtherFac, detailDTO);
        return detailDTO;
    }

    @Override
    public List<StaPumpOtherFacDetailDTO> listByStationId(Long stationId) {
        List<StaPumpOtherFacDetailDTO> rs = new ArrayList<>();
        // The picture service is called once for each row returned for the station.
        List<StaPumpOtherFac> list = staPumpOtherFacMapper.selectList(new LambdaQueryWrapper<StaPumpOtherFac>().eq(StaPumpOtherFac::getStationId, stationId));
        // When the station has no facilities, the method returns an empty list, not null.
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                StaPumpOtherFacDetailDTO detailDTO = new StaPumpOtherFacDetailDTO();
                BeanUtils.copyProperties(t, detailDTO);
                String workingBridgePath = new PicPathUtil().path("pump").table(t.getStationId()).path("pumpOtherFac").table(t.getId()).finish();
                detailDTO.setPics(picSpaceService.convert(workingBridgePath));
                rs.add(detailDTO);
            });
        }
        return rs;
    }

    @Override
    public StaPumpOtherFacDetailDTO detail(Long id) {
        StaPumpOtherFacDetailDTO staPumpOtherFacDetailDTO = new StaPumpOtherFacDetailDTO();
        StaPumpOtherFac staPumpOtherFac = staPumpOtherFacMapper.selectById(id);
        // An unknown id yields an empty DTO rather than null or an error, unlike delete, which
        // throws.
        if (staPumpOtherFac != null) {
            BeanUtils.copyProperties(staPumpOtherFac, staPumpOtherFacDetailDTO);
            String workingBridgePath = new PicPathUtil().path("pump").table(staPumpOtherFac.getStationId()).path("pumpOtherFac").table(staPumpOtherFac.getId()).finish();
            staPumpOtherFacDetailDTO.setPics(picSpaceService.convert(workingBridgePath));
        }
        return staPumpOtherFacDetailDTO;
    }

    @Override
    public Boolean delete(Long id) {
        // The row is loaded before deletion because the picture path needs its stationId.
        StaPumpOtherFac staPumpOtherFac = staPumpOtherFacMapper.selectById(id);
        if (staPumpOtherFac == null) {
            throw new UnifiedException("没有该设施信息！");
        }
        // The method reports true only if at least one row was deleted, but the pictures are
        // removed either way.
        int f = staPumpOtherFacMapper.deleteById(id);
        String path = new PicPathUtil().path("pump").table(staPumpOtherFac.getStationId()).path("pumpOtherFac").table(staPumpOtherFac.getId()).finish();
        picSpaceService.removeByPath(path);
        return f > 0;
    }
}
