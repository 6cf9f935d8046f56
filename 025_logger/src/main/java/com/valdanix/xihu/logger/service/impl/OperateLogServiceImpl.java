/*
 * Implements the operation-log queries on MyBatis-Plus by building LambdaQueryWrapper conditions
 * over OperateLog columns and running them through OperateLogMapper. Each list query orders by
 * createTime descending and copies every entity into a new OperateLogResponseDTO with BeanUtils,
 * returning an empty list rather than null when nothing matches. Paging runs the mapper's
 * selectPage and rebuilds the result into a fresh Page of copied entities. The account drop-down
 * is handed straight to the mapper's own SQL.
 */
package com.valdanix.xihu.logger.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.logger.api.dto.response.OperateLogResponseDTO;
import com.valdanix.xihu.logger.api.dto.response.StaffAccountDTO;
import com.valdanix.xihu.logger.dao.entity.OperateLog;
import com.valdanix.xihu.logger.dao.mapper.OperateLogMapper;
import com.valdanix.xihu.logger.service.OperateLogService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 操作日志 服务实现类
 * </p>
 *
 */
@Service
public class OperateLogServiceImpl extends ServiceImpl<OperateLogMapper, OperateLog> implements OperateLogService {

    /**
     * Called directly by every query below instead of the inherited service helpers.
     */
    @Resource
    private OperateLogMapper operateLogMapper;


    @Override
    public OperateLogResponseDTO selectById(Long id) {
        // The DTO is created before the null check, so a missing id returns an empty DTO and never
        // null; callers must test its fields, not the reference.
        OperateLog operateLog = operateLogMapper.selectById(id);
        OperateLogResponseDTO operateLogResponseDTO = new OperateLogResponseDTO();
        if (operateLog != null) {
            BeanUtils.copyProperties(operateLog , operateLogResponseDTO);
        }
        return operateLogResponseDTO;
    }

    @Override
    public List<OperateLogResponseDTO> selectListByTime(LocalDateTime sTime, LocalDateTime eTime) {
        LambdaQueryWrapper<OperateLog> queryWrapper = new LambdaQueryWrapper<>();
        // ge and le make both bounds inclusive, so with sTime 10:00 and eTime 11:00 a log created
        // at exactly 11:00 is returned.
        queryWrapper.ge(OperateLog::getCreateTime , sTime)
                .le(OperateLog::getCreateTime , eTime)
                .orderByDesc(OperateLog::getCreateTime);
        List<OperateLog> operateLogs = operateLogMapper.selectList(queryWrapper);
        List<OperateLogResponseDTO> operateLogResponseDTOS = new ArrayList<>();
        // A null or empty result skips the copy and returns the empty list.
        if (CollectionUtils.isNotEmpty(operateLogs)){
            operateLogs.forEach( t -> {
                OperateLogResponseDTO operateLogResponseDTO = new OperateLogResponseDTO();
                BeanUtils.copyProperties(t , operateLogResponseDTO);
                operateLogResponseDTOS.add(operateLogResponseDTO);
            });
        }
        return operateLogResponseDTOS;
    }

    @Override
    public List<OperateLogResponseDTO> selectListByAccount(String account) {
        LambdaQueryWrapper<OperateLog> queryWrapper = new LambdaQueryWrapper<>();
        // The like condition is added only when account has text, so null, "" or "  " returns
        // every log. Otherwise it is a substring match; for example, "adm" finds both "admin" and
        // "sysadm".
        queryWrapper.like(StringUtils.hasText(account) , OperateLog::getAccount , account)
                .orderByDesc(OperateLog::getCreateTime);
        List<OperateLog> operateLogs = operateLogMapper.selectList(queryWrapper);
        List<OperateLogResponseDTO> operateLogResponseDTOS = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(operateLogs)){
            operateLogs.forEach( t -> {
                OperateLogResponseDTO operateLogResponseDTO = new OperateLogResponseDTO();
                BeanUtils.copyProperties(t , operateLogResponseDTO);
                operateLogResponseDTOS.add(operateLogResponseDTO);
            });
        }
        return operateLogResponseDTOS;
    }

    @Override
    public List<OperateLogResponseDTO> selectListByType(Integer type) {
        LambdaQueryWrapper<OperateLog> queryWrapper = new LambdaQueryWrapper<>();
        // A null type adds no condition and so returns every log, newest first.
        queryWrapper.eq(Objects.nonNull(type) ,OperateLog::getType , type)
                .orderByDesc(OperateLog::getCreateTime);
        List<OperateLog> operateLogs = operateLogMapper.selectList(queryWrapper);
        List<OperateLogResponseDTO> operateLogResponseDTOS = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(operateLogs)){
            operateLogs.forEach( t -> {
                OperateLogResponseDTO operateLogResponseDTO = new OperateLogResponseDTO();
                BeanUtils.copyProperties(t , operateLogResponseDTO);
                operateLogResponseDTOS.add(operateLogResponseDTO);
            });
        }
        return operateLogResponseDTOS;
    }

    @Override
    public Page<OperateLog> page(LocalDateTime startTime, LocalDateTime endTime, String account, Long size, Long current) {
        LambdaQueryWrapper<OperateLog> queryWrapper = new LambdaQueryWrapper<>();
        // Each filter is added only when its value is present, so the method also works with
        // missing times or a blank account, even though the controller makes them required.
        queryWrapper.like(StringUtils.hasText(account), OperateLog::getAccount, account).
                ge(Objects.nonNull(startTime),OperateLog::getCreateTime,startTime).
                le(Objects.nonNull(endTime),OperateLog::getCreateTime,endTime).
                orderByDesc(OperateLog::getCreateTime);
        // size and current are optional; missing ones keep the Page defaults
        Page<OperateLog> pageRequest = new Page<>();
        // For example, current=2 and size=20 select the second page, rows 21 to 40 of the
        // newest-first result.
        if (current != null) {
            pageRequest.setCurrent(current);
        }
        if (size != null) {
            pageRequest.setSize(size);
        }
        IPage<OperateLog> page = operateLogMapper.selectPage(pageRequest, queryWrapper);

        // The returned page is rebuilt from the query result, copying total, current and size so
        // callers can work out page counts.
        Page<OperateLog> olPage = new Page<>();
        olPage.setTotal(page.getTotal());
        olPage.setCurrent(page.getCurrent());
        olPage.setSize(page.getSize());

        List<OperateLog> dtoList = new ArrayList<>();
        olPage.setRecords(dtoList);
        // dtoList is already set on olPage, so adding each shallow copy here fills the returned
        // page's records.
        if(!org.springframework.util.CollectionUtils.isEmpty(page.getRecords())){
            page.getRecords().forEach(t -> {
                OperateLog dto = new OperateLog();
                BeanUtils.copyProperties(t,dto );
                dtoList.add(dto);
            });
        }

        return olPage;
    }

    @Override
    public List<StaffAccountDTO> accountList(String account) {
        // The account argument goes to the mapper's accountList query unchanged, and the matching
        // rule lives in that query.
        return operateLogMapper.accountList(account);
    }
}
