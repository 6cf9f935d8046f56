/*
 * Spring service behind ComprehensiveDisplayService; it holds a river mapper injected by field
 * name through @Resource and builds a BishuiIndexDTO when bishuiIndex is called.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.valdanix.xihu.waterenv.api.dto.response.BishuiIndexDTO;
import com.valdanix.xihu.waterenv.dao.mapper.RiverMapper;
import com.valdanix.xihu.waterenv.service.ComprehensiveDisplayService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ComprehensiveDisplayServiceImpl implements ComprehensiveDisplayService {


    @Resource
    private RiverMapper riverMapper;

    @Override
    public BishuiIndexDTO bishuiIndex() {
        BishuiIndexDTO dto = new BishuiIndexDTO();

        return null;
    }



}
