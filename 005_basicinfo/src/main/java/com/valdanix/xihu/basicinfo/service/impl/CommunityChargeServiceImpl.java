/*
 * Loads a community's charge rows and regroups them by charge type, returning one wrapper DTO per
 * type that carries that type's rows in its nested list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityCharge;
import com.valdanix.xihu.basicinfo.dao.mapper.CommunityChargeMapper;
import com.valdanix.xihu.basicinfo.dto.response.CommunityChargeDTO;
import com.valdanix.xihu.basicinfo.service.CommunityChargeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 小区物业收费标准
 */
@Service
public class CommunityChargeServiceImpl extends ServiceImpl<CommunityChargeMapper, CommunityCharge> implements CommunityChargeService {

    @Resource
    private CommunityChargeMapper communityChargeMapper;

    @Override
    public List<CommunityChargeDTO> getCommunityChargeList(Long communityId) {
        List<CommunityChargeDTO> communityChargeDTOS = communityChargeMapper.getCommunityCharge(communityId);
        // No rows give a new empty list rather than the mapper's list.
        if (communityChargeDTOS.size()>0){
            // groupingBy throws NullPointerException for a row with a null charge type. Rows of
            // types 1, 1 and 2 give two groups: type 1 with two rows, type 2 with one.
            Map<Integer, List<CommunityChargeDTO>> collect = communityChargeDTOS.stream().collect(Collectors.groupingBy(CommunityChargeDTO::getChargeType));
            List<CommunityChargeDTO> result = Lists.newArrayList();
            // groupingBy builds a HashMap by default, so wrapper order follows its iteration, not
            // input order.
            collect.forEach((chargeType,list)->{
                CommunityChargeDTO communityChargeDTO = new CommunityChargeDTO();
                communityChargeDTO.setChargeType(chargeType);
                communityChargeDTO.setCommunityChargeDTOS(list);
                result.add(communityChargeDTO);
            });
            return result;
        }

        return new ArrayList<>();
    }
}
