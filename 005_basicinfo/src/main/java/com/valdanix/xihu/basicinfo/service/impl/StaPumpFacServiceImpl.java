/*
 * Manages a station's pump electromechanical facility rows and the pictures tied to each one. Read
 * methods copy each entity into a DTO, turn up to seven manufacturer ids into names through
 * ManufacturerMapper, and attach picture details from PicSpaceService. Write methods persist
 * through the mapper or through batch methods inherited from ServiceImpl, then relate pictures.
 * The picture key is a path built by one PicPathUtil chain from the station id and the facility
 * id, so reads, writes and deletes must build it the same way. saveAndModifyList reconciles the
 * station's whole set of rows: it adds, updates and deletes within one transaction.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpFac;
import com.valdanix.xihu.basicinfo.dao.mapper.ManufacturerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpFacMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpFacListReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpFacDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpFacService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 泵站机电设施表 服务实现类
 * </p>
 *
 */
@Service
public class StaPumpFacServiceImpl extends ServiceImpl<StaPumpFacMapper, StaPumpFac> implements StaPumpFacService {

    @Resource
    private StaPumpFacMapper staPumpFacMapper;
    @Resource
    private ManufacturerMapper manufacturerMapper;
    /**
     * Stores picture records by path string. Every method here hands it the path built from the
     * station id and the facility id.
     */
    @Resource
    private PicSpaceService picSpaceService;

    /**
     * 根据id获取一条机电设施详情
     *
     * @param id
     * @return
     */
    @Override
    public StaPumpFacDTO findOneById(Long id) {
        // A missing id returns null instead of throwing, unlike removeById.
        StaPumpFacDTO staPumpFacDTO = null;
        StaPumpFac staPumpFac = staPumpFacMapper.selectById(id);
        if (staPumpFac != null) {
            staPumpFacDTO = new StaPumpFacDTO();
            BeanUtils.copyProperties(staPumpFac, staPumpFacDTO);
        } else {
            return null;
        }
        // Each manufacturer field is resolved on its own. A null id or an unknown manufacturer
        // leaves that name null, and one record can cost up to seven extra queries.
        if (staPumpFac.getWatPumMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getWatPumMan());
            if (manufacturer != null) {
                staPumpFacDTO.setWatPumManName(manufacturer.getName());
            }
        }

        if (staPumpFac.getMainTraMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getMainTraMan());
            if (manufacturer != null) {
                staPumpFacDTO.setMainTraManName(manufacturer.getName());
            }
        }

        if (staPumpFac.getStaUseTraMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getStaUseTraMan());
            if (manufacturer != null) {
                staPumpFacDTO.setStaUseTraManName(manufacturer.getName());
            }
        }

        if (staPumpFac.getMotorMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getMotorMan());
            if (manufacturer != null) {
                staPumpFacDTO.setMotorManName(manufacturer.getName());
            }
        }

        if (staPumpFac.getMnsMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getMnsMan());
            if (manufacturer != null) {
                staPumpFacDTO.setMnsManName(manufacturer.getName());
            }
        }

        if (staPumpFac.getCcsMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getCcsMan());
            if (manufacturer != null) {
                staPumpFacDTO.setCcsManName(manufacturer.getName());
            }
        }

        if (staPumpFac.getLigEquMan() != null) {
            Manufacturer manufacturer = manufacturerMapper.selectById(staPumpFac.getLigEquMan());
            if (manufacturer != null) {
                staPumpFacDTO.setLigEquManName(manufacturer.getName());
            }
        }
        //facPics
        String path = new PicPathUtil().path("pump").table(staPumpFac.getStationId()).path("pumpFac").table(staPumpFac.getId()).finish();
        staPumpFacDTO.setFacPicsDetails(picSpaceService.convert(path));
        return staPumpFacDTO;
    }

    /**
     * 根据节点id获取全部机电设施详情
     *
     * @param stationId
     * @return
     */
    @Override
    public List<StaPumpFacDTO> findAllByList(Long stationId) {
        List<StaPumpFacDTO> returnList = new ArrayList<>();
        // Rows come newest-created first. Each row then costs up to seven manufacturer queries
        // plus one picture conversion.
        List<StaPumpFac> staPumpFacs = staPumpFacMapper.selectList(new LambdaQueryWrapper<StaPumpFac>().eq(StaPumpFac::getStationId, stationId).orderByDesc(StaPumpFac::getCreateTime));

        // No rows gives an empty list, never null.
        if (!CollectionUtils.isEmpty(staPumpFacs)) {
            staPumpFacs.forEach(t -> {
                StaPumpFacDTO staPumpFacDTO = new StaPumpFacDTO();
                BeanUtils.copyProperties(t, staPumpFacDTO);
                if (t.getWatPumMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getWatPumMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setWatPumManName(manufacturer.getName());
                    }
                }

                if (t.getMainTraMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getMainTraMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setMainTraManName(manufacturer.getName());
                    }
                }

                if (t.getStaUseTraMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getStaUseTraMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setStaUseTraManName(manufacturer.getName());
                    }
                }

                if (t.getMotorMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getMotorMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setMotorManName(manufacturer.getName());
                    }
                }

                if (t.getMnsMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getMnsMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setMnsManName(manufacturer.getName());
                    }
                }

                if (t.getCcsMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getCcsMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setCcsManName(manufacturer.getName());
                    }
                }

                if (t.getLigEquMan() != null) {
                    Manufacturer manufacturer = manufacturerMapper.selectById(t.getLigEquMan());
                    if (manufacturer != null) {
                        staPumpFacDTO.setLigEquManName(manufacturer.getName());
                    }
                }
                //facPics
                String path = new PicPathUtil().path("pump").table(t.getStationId()).path("pumpFac").table(t.getId()).finish();
                staPumpFacDTO.setFacPicsDetails(picSpaceService.convert(path));

                returnList.add(staPumpFacDTO);
            });
        }
        return returnList;
    }

    /**
     * 添加or修改一条机电设施
     *
     * @param staPumpFacDTO
     * @return
     */
    @Override
    public StaPumpFacDTO saveAndModifyOne(StaPumpFacDTO staPumpFacDTO) {
        StaPumpFac staPumpFac = new StaPumpFac();
        BeanUtils.copyProperties(staPumpFacDTO, staPumpFac);

        Long id = staPumpFacDTO.getId();

        if (id == null) {
            // The id generated on insert is read back from the entity on the next line, so the DTO
            // and the picture path both use the new key.
            staPumpFacMapper.insert(staPumpFac);
            staPumpFacDTO.setId(staPumpFac.getId());
        } else {
            staPumpFacMapper.updateById(staPumpFac);
        }

        // A null picture list leaves existing relations alone. A non-null list, even an empty one,
        // is passed to relateOne.
        if (staPumpFacDTO.getFacPics() != null) {
            String path = new PicPathUtil().path("pump").table(staPumpFac.getStationId()).path("pumpFac").table(staPumpFac.getId()).finish();
            picSpaceService.relateOne(path, staPumpFacDTO.getFacPics());
        }

        // Copying the entity back makes the returned DTO reflect the fields as persisted.
        BeanUtils.copyProperties(staPumpFac, staPumpFacDTO);
        return staPumpFacDTO;

    }

    /**
     * 批量添加or修改机电设施
     *
     * @param staPumpFacListReq
     * @return
     */
    @Override
    @Transactional
    public List<StaPumpFacDTO> saveAndModifyList(StaPumpFacListReq staPumpFacListReq) {
        Long stationId = staPumpFacListReq.getStationId();
        // Validation failures throw UnifiedException here, where the fixed-assets service returns
        // Result.fail.
        if (stationId == null) throw new UnifiedException("站点id不能为空");

        List<StaPumpFacDTO> list = staPumpFacListReq.getFacDTOList();
        if (CollectionUtils.isEmpty(list)) {
            throw new UnifiedException("机电设备及其辅助设备列表不能为空");
        }

        List<StaPumpFacDTO> returnList = new ArrayList<>();
        List<StaPumpFac> addList = new ArrayList<>();
        List<StaPumpFac> modifyList = new ArrayList<>();
        List<Long> removeList = new ArrayList<>();
        List<List<String>> facPicsList = new ArrayList<>();

        //原有机电设施ID，后续判定要删除哪些
        List<StaPumpFac> staPumpFacs = staPumpFacMapper.selectList(new LambdaQueryWrapper<StaPumpFac>().eq(StaPumpFac::getStationId, stationId));
        if (!CollectionUtils.isEmpty(staPumpFacs)) {
            removeList.addAll(staPumpFacs.stream().map(t -> t.getId()).collect(Collectors.toList()));
        }

        //添加addList&modifyList&removeList
        list.forEach(t -> {
            StaPumpFac staPumpFac = new StaPumpFac();
            BeanUtils.copyProperties(t, staPumpFac);
            // The request's station id overrides any station id in the item. An item whose id
            // belongs to another station still goes to the update list and is moved to this
            // station.
            staPumpFac.setStationId(stationId);
            if (t.getId() != null) {
                modifyList.add(staPumpFac);

                //修改附件列表
                relatePic(t.getId(), stationId, t.getFacPics());

                //保留的机电设施，从removeList中移除其id
                if (removeList.contains(t.getId())) {
                    // getId returns a Long, so remove(Object) is chosen: it removes the value, not
                    // the element at that index.
                    removeList.remove(t.getId());
                }
            } else {
                addList.add(staPumpFac);
                // facPicsList is kept parallel to addList by index, so each picture list can be
                // matched to its row once ids exist.
                facPicsList.add(t.getFacPics());
            }
        });

        //添加
        if (!CollectionUtils.isEmpty(addList)) {
            this.saveBatch(addList);

            //添加至DTO及关联附件列表
            for (int i = 0; i < addList.size(); i++) {
                StaPumpFacDTO staPumpFacDTO = new StaPumpFacDTO();
                BeanUtils.copyProperties(addList.get(i), staPumpFacDTO);
                returnList.add(staPumpFacDTO);
                //关联附件列表
                relatePic(addList.get(i).getId(), stationId, facPicsList.get(i));
            }
        }
        //修改
        if (!CollectionUtils.isEmpty(modifyList)) {
            // The returned list has added rows first, then updated rows; deleted rows are not
            // returned.
            this.updateBatchById(modifyList);

            modifyList.forEach(t -> {
                StaPumpFacDTO staPumpFacDTO = new StaPumpFacDTO();
                BeanUtils.copyProperties(t, staPumpFacDTO);

                returnList.add(staPumpFacDTO);
            });
        }
        //删除
        if (!CollectionUtils.isEmpty(removeList)) {
            // The rows are deleted first, then each deleted id's picture path is removed under the
            // request's station id.
            staPumpFacMapper.deleteBatchIds(removeList);

            //删除附件列表
            removeList.forEach(t -> {
                picSpaceService.removeByPath(new PicPathUtil().path("pump").table(stationId).path("pumpFac").table(t).finish());
            });
        }

        return returnList;
    }

    /**
     * 删除一条机电设施
     *
     * @param id
     * @return
     */
    @Override
    public Boolean removeById(Long id) {
        // The row is fetched before deleting because its station id is needed to build the picture
        // path. A missing row throws.
        StaPumpFac staPumpFac = staPumpFacMapper.selectById(id);
        if (staPumpFac == null) throw new UnifiedException("不存在该机电设施记录");
        int i = staPumpFacMapper.deleteById(id);
        //删除相关文件列表
        String path = new PicPathUtil().path("pump").table(staPumpFac.getStationId()).path("pumpFac").table(staPumpFac.getId()).finish();
        picSpaceService.removeByPath(path);
        // True when at least one row was deleted.
        return i > 0;
    }

    /**
     * 根据站点id删除所有机电设施
     *
     * @param stationId
     * @return
     */
    @Override
    public Boolean removeByStationId(Long stationId) {
        // Only rows are deleted here; no picture path is removed, unlike in removeById.
        int delete = staPumpFacMapper.delete(new LambdaQueryWrapper<StaPumpFac>().eq(StaPumpFac::getStationId, stationId));
        return delete > 0;
    }

    /**
     * Same null rule as saveAndModifyOne: a null list skips relating, and any other list,
     * including an empty one, is sent to relateOne.
     */
    private void relatePic(Long id, Long stationId, List<String> facPics) {
        if (facPics != null) {
            String path = new PicPathUtil().path("pump").table(stationId).path("pumpFac").table(id).finish();
            picSpaceService.relateOne(path, facPics);
        }
    }
}
