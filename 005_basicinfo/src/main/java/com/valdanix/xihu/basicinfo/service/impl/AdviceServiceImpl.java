/*
 * Reads and writes advice records through MyBatis-Plus, sending every query and write through the
 * injected AdviceMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.Advice;
import com.valdanix.xihu.basicinfo.dao.mapper.AdviceMapper;
import com.valdanix.xihu.basicinfo.dto.request.AdviceSeaDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.like.AdviceReqDTO;
import com.valdanix.xihu.basicinfo.service.AdviceService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 意见 服务实现类
 * </p>
 *
 */
@Service
public class AdviceServiceImpl extends ServiceImpl<AdviceMapper, Advice> implements AdviceService {


    @Resource
    private AdviceMapper adviceMapper;

    @Override
    public List<Advice> listByEntityId(Long entityId, Integer entityType) {
        return adviceMapper.selectList(
                new LambdaQueryWrapper<Advice>()
                        .eq(Advice::getEntityId, entityId)
                        .eq(Advice::getEntityType,entityType)
                        .orderByDesc(Advice::getCreateTime)
        );
    }

    @Override
    public Boolean insert(AdviceReqDTO reqDTO) {

        Advice advice = new Advice();

        BeanUtils.copyProperties(reqDTO,advice);

         int i = adviceMapper.insert(advice);

        return i>0;
    }

    @Override
    public IPage<Advice> page(AdviceSeaDTO seaDTO) {

        Page<Advice> page = new Page<>();

        //分页条件
        Page<Advice> page1 = page.setSize(seaDTO.getSize()).setCurrent(seaDTO.getCurrent());
        IPage<Advice> adviceIPage = null;

        if(seaDTO.getStart()!= null && seaDTO.getEnd()!=null ){
            adviceIPage =  adviceMapper.selectPage(page1,
                    new LambdaQueryWrapper<Advice>()
                            .ge(Advice::getCreateTime,seaDTO.getStart())
                            .le(Advice::getCreateTime,seaDTO.getEnd())
                            .orderByDesc(Advice::getCreateTime)
                            );
        }else{
            adviceIPage = adviceMapper.selectPage(page1,new LambdaQueryWrapper<Advice>()
                    .orderByDesc(Advice::getCreateTime));
        }

        return adviceIPage;
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int i = adviceMapper.deleteBatchIds(request.getIds());

        return i == request.getIds().size();
    }


}
