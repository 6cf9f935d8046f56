/*
 * Looks up the DataInfo row whose code matches and writes a new data update time onto it. It uses
 * the mapper inherited from ServiceImpl for both the select and the update.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.DataInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.DataInfoMapper;
import com.valdanix.xihu.basicinfo.service.DataInfoService;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class DataInfoServiceImpl extends ServiceImpl<DataInfoMapper, DataInfo> implements DataInfoService {

    @Override
    public Boolean updateDataTime(String code, LocalDateTime dataUpdateTime) {
        // selectOne expects at most one row per code. The result is false when no row matches, or
        // when updateById reports that no row changed.
        DataInfo dataInfo = baseMapper.selectOne(new LambdaQueryWrapper<DataInfo>()
                .eq(DataInfo::getCode, code));
        if(dataInfo == null){
            return false;
        }
        dataInfo.setDataUpdateTime(dataUpdateTime);
        int f = baseMapper.updateById(dataInfo);
        return f>0;
    }
}
