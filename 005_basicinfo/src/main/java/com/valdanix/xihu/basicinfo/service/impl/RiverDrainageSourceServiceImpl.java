/*
 * Pages, saves and batch-deletes drainage-source rows. Page results are joined in memory with the
 * discharge ports of type 2, keyed by port code, because a row's stored name field holds a port
 * code. Saving writes the DTO's code into that name column, so the code goes round through it.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDrainageSource;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverDischargePortMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverDrainageSourceMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverDrainageSourceRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverDrainageSourceDTO;
import com.valdanix.xihu.basicinfo.service.RiverDrainageSourceService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RiverDrainageSourceServiceImpl extends ServiceImpl<RiverDrainageSourceMapper, RiverDrainageSource> implements RiverDrainageSourceService {

    @Resource
    private RiverDrainageSourceMapper riverDrainageSourceMapper;
    @Resource
    private RiverDischargePortMapper riverDischargePortMapper;


    @Override
    public Page<RiverDrainageSourceDTO> page(RiverDrainageSourceRequestDTO requestDTO) {
        Page<RiverDrainageSourceDTO> page = new Page<>();
        page.setSize(requestDTO.getSize()).setCurrent(requestDTO.getCurrent());
        Page<RiverDrainageSourceDTO> resultPage = riverDrainageSourceMapper.page(page, requestDTO);
        List<RiverDischargePortPage> riverDischargePortPages = riverDischargePortMapper.listByType(2);
        Map<String, RiverDischargePortPage> collect = null;
        if (!CollectionUtils.isEmpty(riverDischargePortPages)) {
            collect = riverDischargePortPages.stream().filter(f -> f.getName() != null).collect(Collectors.toMap(RiverDischargePortPage::getCode, Function.identity()));
        }
        if (resultPage.getRecords() != null && !CollectionUtils.isEmpty(resultPage.getRecords())) {
            for (RiverDrainageSourceDTO p : resultPage.getRecords()) {
                if (p.getName() != null && collect != null && collect.containsKey(p.getName())) {
                    p.setCode(collect.get(p.getName()).getCode());
                    p.setName(collect.get(p.getName()).getName());
                } else {
                    // With no match, the stored value is kept as the code and the name is cleared.
                    p.setCode(p.getName());
                    p.setName(null);
                }
            }
        }
        return resultPage;
    }

    @Override
    public RiverDrainageSourceDTO saveAndModify(RiverDrainageSourceDTO requestSaveDTO) {

        RiverDrainageSource riverDrainageSource = new RiverDrainageSource();
        BeanUtils.copyProperties(requestSaveDTO, riverDrainageSource);
        riverDrainageSource.setName(requestSaveDTO.getCode());
        if (requestSaveDTO.getId() == null) {
            riverDrainageSourceMapper.insert(riverDrainageSource);
            requestSaveDTO.setId(riverDrainageSource.getId());
        }
        riverDrainageSourceMapper.updateById(riverDrainageSource);
        return requestSaveDTO;
    }

    @Override
    public Boolean deleteBatches(Long[] id) {
        if (id.length <= 0) {
            throw new UnifiedException("请至少选择一项删除");
        }
        int i = riverDrainageSourceMapper.deleteBatchIds(Arrays.asList(id));
        return i > 0 ? true : false;
    }
}
