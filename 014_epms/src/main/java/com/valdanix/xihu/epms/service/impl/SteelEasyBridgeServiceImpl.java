/*
 * Maintains simple steel bridge records on top of MyBatis-Plus's generic service and adds river
 * names from the basic-info river API. Create, edit and dismantle all go through the inherited
 * saveOrUpdate, and dismantling only changes the status field. The paged listing and the
 * per-project river lookup both collect river ids and resolve them in one batch call to
 * riverApi.listByIds. They then index the returned rivers by object id to get their names.
 */
package com.valdanix.xihu.epms.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.RiverApi;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.NameValueDTO;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeQueryRequest;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.dao.entity.SteelEasyBridge;
import com.valdanix.xihu.epms.dao.mapper.LicProjectMapper;
import com.valdanix.xihu.epms.dao.mapper.SteelEasyBridgeMapper;
import com.valdanix.xihu.epms.service.SteelEasyBridgeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 简易钢便桥基本信息 服务实现类
 * </p>
 *
 */
@Service
public class SteelEasyBridgeServiceImpl extends ServiceImpl<SteelEasyBridgeMapper, SteelEasyBridge> implements SteelEasyBridgeService {

    @Resource
    private SteelEasyBridgeMapper steelEasyBridgeMapper;
    @Resource
    private RiverApi riverApi;
    @Resource
    private LicProjectMapper licProjectMapper;


    @Override
    public SteelEasyBridge addOrUpdate(SteelEasyBridgeDTO request) {
        // Copies matching properties from the request into a fresh entity. saveOrUpdate inserts
        // when the id is null; otherwise it updates the row with that id, or inserts if there is
        // none. After an insert, the returned entity carries the generated id.
        SteelEasyBridge steelEasyBridge = new SteelEasyBridge();
        BeanUtils.copyProperties(request,steelEasyBridge);
        saveOrUpdate(steelEasyBridge);
        return steelEasyBridge;
    }

    @Override
    public Result dismantle(Long id) {
        SteelEasyBridge steelEasyBridge = getById(id);
        // Dismantling keeps the row and only sets its status to 2, then saves it through the same
        // saveOrUpdate path as edits.
        steelEasyBridge.setStatus(2);
        saveOrUpdate(steelEasyBridge);
        return Result.success("拆除成功");
    }

    @Override
    public  Result getAll(SteelEasyBridgeQueryRequest request){
        // Pages with the request's current page and size; the custom mapper query does the
        // filtering and returns DTOs whose riverName is filled in below.
        IPage<SteelEasyBridgeDTO> dtoiPage = steelEasyBridgeMapper.getAll(new Page<>(request.getCurrent(), request.getSize()), request);
        if (CollUtil.isNotEmpty(dtoiPage.getRecords())) {
            // Null river ids are dropped so only real ids reach the lookup, and all records on the
            // page share one remote call.
            List<Long> rivers = dtoiPage.getRecords().stream().filter(e -> null != e.getRiverId()).map(e -> e.getRiverId()).collect(Collectors.toList());
            Long[] riverIds = rivers.toArray(new Long[rivers.size()]);
            Result<List<RiverDTO>> riverResult = riverApi.listByIds(riverIds);
            // If the river API returns no data the map stays empty and every record keeps
            // riverName unset; records whose river is absent from the response are left unchanged
            // too.
            Map<Long, String> longStringMap = null != riverResult.getData() ? riverResult.getData().stream().collect(Collectors.toMap(e -> e.getObjectId(), e -> e.getName())) : new HashMap<>();
            dtoiPage.getRecords().forEach(dto->{
                if (longStringMap.containsKey(dto.getRiverId())){
                    dto.setRiverName(longStringMap.get(dto.getRiverId()));
                }
            });
        }
        return Result.success(dtoiPage);
    }

    @Override
    public Result getRiverByProject(Long id) {
        LicProject licProject = licProjectMapper.selectById(id);
        Map<Long, String> stringMap = new HashMap<>();
        // A missing project or a blank river field gives an empty list rather than an error.
        if (null != licProject && StrUtil.isNotBlank(licProject.getRiverId())) {
            // The project stores its rivers as a comma-separated id string; for example "12,,34"
            // splits into "12", "" and "34", the blank entry is filtered out, and ids 12 and 34
            // are looked up.
            List<Long> ids = Arrays.asList(licProject.getRiverId().split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
            Long[] riverIds = ids.toArray(new Long[ids.size()]);
            List<RiverDTO> riverDTOS = riverApi.listByIds(riverIds).getData();
            if (null != riverDTOS) {
                stringMap = riverDTOS.stream().collect(Collectors.toMap(e -> e.getObjectId(), e -> e.getName()));
            }
        }
        List<NameValueDTO> dtos = new ArrayList<>();
        if (CollUtil.isNotEmpty(stringMap)){
            // Each resolved river becomes an id/name pair. The order follows HashMap iteration,
            // not the order in the project's string.
            for (Long riverId : stringMap.keySet()) {
                dtos.add(new NameValueDTO(riverId,stringMap.get(riverId)));
            }
        }
        return Result.success(dtos);
    }
}
