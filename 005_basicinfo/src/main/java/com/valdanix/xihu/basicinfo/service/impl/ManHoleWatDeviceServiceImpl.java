/*
 * Manages water-level devices attached to manholes and keeps the manhole rows in step with them.
 * save and delete write the device row, then change the linked manhole's monitoring flag, IMEI and
 * the last digit of its sub-type, then record or drop the device's entity-info entry under one
 * entity type code. listAll reads device DTOs from the mapper and fills in their X/Y from a point
 * query on the manhole map layer, matched by manhole object id. page, detail and findWatDevList
 * pass straight through to mapper queries.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Maps;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDevicePageRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoSinPointFeatureData;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoSinPointLayerQueryResult;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.ManHoleWatDeviceService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ManHoleWatDeviceServiceImpl extends ServiceImpl<ManHoleWatDeviceMapper, ManHoleWatDevice> implements ManHoleWatDeviceService {
    @Resource
    private GeoHelper geoHelper;

    @Resource
    private ManHoleService manHoleService;

    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;

    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * Page number and size both come from the request, which also carries the filters passed to
     * the mapper query.
     */
    @Override
    public Page<ManHoleWatDeviceDTO> page(ManHoleWatDevicePageRequest req) {
        return baseMapper.page(new Page<>(req.getCurrent(), req.getSize()), req);
    }

    @Override
    public ManHoleWatDeviceDTO detail(Long id) {
        return baseMapper.detail(id);
    }

    @Override
    public ManHoleWatDeviceDTO detailByObjectId(Long id) {
        return baseMapper.detailByObjectId(id);
    }

    @Override
    @Transactional
    public Long save(ManHoleWatDeviceSaveDTO req) {
        ManHole nManHole = manHoleService.getById(req.getManHoleId());
        if (null == nManHole) {
            throw new UnifiedException("关联的窨井不存在～");
        }
        List<ManHoleWatDevice> manHoleWatDeviceList = baseMapper.selectList(
                new LambdaQueryWrapper<ManHoleWatDevice>()
                        .eq(ManHoleWatDevice::getManHoleId, req.getManHoleId())
        );
        List<ManHoleWatDevice> manHoleWatDeviceByImei = baseMapper.selectList(
                new LambdaQueryWrapper<ManHoleWatDevice>()
                        .eq(ManHoleWatDevice::getImei, req.getImei())
        );
        ManHoleWatDevice device;
        if (null != req.getId()) {
            // 修改
            device = baseMapper.selectById(req.getId());
            if (null == device) {
                throw new UnifiedException("窨井水位计设备不存在～");
            }
            // 目标窨井已被其他设备绑定时不允许修改
            if ((! CollectionUtils.isEmpty(manHoleWatDeviceList) &&
                    ! manHoleWatDeviceList.get(0).getId().equals(req.getId()))) {
                throw new UnifiedException("被绑定窨井存已经存在绑定关系");
            }
            if ((! CollectionUtils.isEmpty(manHoleWatDeviceByImei) &&
                    ! manHoleWatDeviceByImei.get(0).getId().equals(req.getId()))) {
                throw new UnifiedException("存在imei相同的窨井水位计设备");
            }

            // When the device moves to another manhole, the old one is reset to unmonitored before
            // the new one is set further down. A device with no previous manhole skips this step.
            if (device.getManHoleId() != null && !device.getManHoleId().equals(req.getManHoleId())) {
                //修改窨井基本信息
                ManHole manHole = manHoleService.getById(device.getManHoleId());
                if (manHole == null) {
                    throw new UnifiedException("关联的窨井不存在～");
                }
                manHole.setIsMonitor(0);  //是否带监测 否
                // Keeps the first three characters of the sub-type's text and appends 0. For
                // example, 12.1 gives "12." and then "12.0", parsed back as 12.0. The sub-type
                // must be non-null, with text of at least three characters.
                manHole.setSubType(Double.parseDouble(((manHole.getSubType().toString().substring(0,3)) + 0)));
                manHole.setImei("");
                manHoleService.updateById(manHole);
            }
            // Copies every matching property, id included, from the request onto the loaded row
            // before writing it back.
            BeanUtils.copyProperties(req, device);
            baseMapper.updateById(device);
        } else {
            // 创建
            if ((! CollectionUtils.isEmpty(manHoleWatDeviceList))) {
                throw new UnifiedException("被绑定窨井存已经存在绑定关系");
            }
            if ((! CollectionUtils.isEmpty(manHoleWatDeviceByImei))) {
                throw new UnifiedException("存在imei相同的窨井水位计设备");
            }
            device = new ManHoleWatDevice();
            BeanUtils.copyProperties(req, device);
            baseMapper.insert(device);
        }
        // Runs for both create and update: the target manhole is marked as monitored and takes the
        // device's IMEI.
        nManHole.setIsMonitor(1);  //是否带监测 是
        nManHole.setImei(req.getImei());
        // Same rewrite as for the old manhole but with 1 appended, so a sub-type of 12.0 becomes
        // 12.1.
        nManHole.setSubType(Double.parseDouble(((nManHole.getSubType().toString().substring(0,3)) + 1)));
        manHoleService.updateById(nManHole);
        // 添加实体信息
        entityInfoHelper.save(device.getId(), device.getCode(), EntityTypeCodeEnum.MONITOR_STA_MAN_HOLE_WAT_DEVICE);
        return device.getId();
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        ManHoleWatDevice manHoleWatDevice = baseMapper.selectById(id);
        if (null == manHoleWatDevice) {
            throw new UnifiedException("窨井水位计设备不存在！");
        }
        //修改窨井基本信息
        ManHole manHole = manHoleService.getById(manHoleWatDevice.getManHoleId());
        if (manHole != null) {
            manHole.setImei("");             //设备IMEI号 默认为空
            manHole.setSubType(Double.parseDouble(((manHole.getSubType().toString().substring(0,3) + 0))));  //子类型末位置为0（不带监测）
            manHole.setIsMonitor(0);             //是否带监测 （是否带设备 0：否，1：是）
            manHoleService.updateById(manHole);
        }
        int f = baseMapper.deleteById(id);
        // 删除实体信息
        entityInfoHelper.delete(id, EntityTypeCodeEnum.MONITOR_STA_MAN_HOLE_WAT_DEVICE);
        return f > 0;
    }

    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest req) {
        // Each id passes through delete, which resets its manhole and removes its entity entry. An
        // unknown id throws and stops the loop. The batch entity removal then runs over the whole
        // id list.
        req.getIds().forEach(t -> {
            delete(t);
        });
        // 删除实体信息
        entityInfoHelper.batchDelete(req.getIds(), EntityTypeCodeEnum.MONITOR_STA_MAN_HOLE_WAT_DEVICE);
        return true;
    }

    @Override
    public List<ManHoleWatDeviceDTO> listAll() {
        List<ManHoleWatDeviceDTO> dtos = manHoleWatDeviceMapper.listAll();
        if (CollectionUtils.isEmpty(dtos)) {
            return dtos;
        }
        // Ids are joined with commas, so manholes 5 and 9 give "5,9". The empty check above
        // guarantees a trailing comma to strip.
        List<Long> ids = dtos.stream().map(m -> m.getManHoleId()).collect(Collectors.toList());
        StringBuffer idsStr = new StringBuffer("");
        ids.forEach(id -> {
            idsStr.append(id);
            idsStr.append(",");
        });
        idsStr.deleteCharAt(idsStr.length() - 1);
        Map<String, String> map = Maps.newHashMap();
        map.put("objectIds", idsStr.toString());
        map.put("outFields", "*");
        map.put("returnGeometry", "true");
        // The parameters ask for all fields and point geometry, with an input spatial reference of
        // 4326.
        map.put("inSR", "4326");
        map.put("geometryType", "esriGeometryPoint");
        GeoSinPointLayerQueryResult result = geoHelper.querySinPoint(ArcgisLayerIndexEnum.MAN_HOLE.getIndex().toString(), map);
        if (CollUtil.isNotEmpty(result.getFeatures())) {
            dtos.forEach(dto -> {
                for (GeoSinPointFeatureData g : result.getFeatures()) {
                    // Features are matched on the OBJECTID_1 attribute parsed as a long. The first
                    // match ends the inner loop, and a device with no match or no geometry keeps
                    // its X/Y unset.
                    if (!dto.getManHoleId().equals(Long.parseLong(g.getAttributes().get("OBJECTID_1")))) {
                        continue;
                    }
                    if (g.getGeometry() != null) {
                        dto.setX(g.getGeometry().getX());
                        dto.setY(g.getGeometry().getY());
                    }
                    break;
                }
            });
        }
        return dtos;
    }

    @Override
    public List<ManHoleWatDeviceDTO> findWatDevList(ManHoleWatDeviceRequest req) {
        return manHoleWatDeviceMapper.findWatDevList(req);
    }

    @Override
    public void synAllDataToEntity() {
        // Reads every device with no filter and re-saves its entity-info entry, one call per
        // device.
        List<ManHoleWatDevice> devices = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(devices)) {
            devices.forEach(t -> entityInfoHelper.save(t.getId(), t.getCode(), EntityTypeCodeEnum.MONITOR_STA_MAN_HOLE_WAT_DEVICE));
        }
    }
}
