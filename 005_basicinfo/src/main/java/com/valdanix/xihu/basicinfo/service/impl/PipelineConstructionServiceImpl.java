/*
 * Spring service bean for pipeline construction records; all its create, read, update and delete
 * behaviour comes from the MyBatis-Plus ServiceImpl base over PipelineConstructionMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PipelineConstruction;
import com.valdanix.xihu.basicinfo.dao.mapper.PipelineConstructionMapper;
import com.valdanix.xihu.basicinfo.service.PipelineConstructionService;

import org.springframework.stereotype.Service;

@Service
public class PipelineConstructionServiceImpl extends ServiceImpl<PipelineConstructionMapper, PipelineConstruction> implements PipelineConstructionService {

}
