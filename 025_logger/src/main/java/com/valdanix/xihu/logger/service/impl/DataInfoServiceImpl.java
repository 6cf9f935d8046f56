/*
 * Sets the stored data update time of one DataInfo record, found by its code, in two steps through
 * the MyBatis-Plus base mapper: it selects the row by code, then updates that loaded row by its
 * id.
 */
package com.valdanix.xihu.logger.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.logger.dao.entity.DataInfo;
import com.valdanix.xihu.logger.dao.mapper.DataInfoMapper;
import com.valdanix.xihu.logger.service.DataInfoService;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

@Service
public class DataInfoServiceImpl extends ServiceImpl<DataInfoMapper, DataInfo> implements DataInfoService {

    @Override
    public Boolean updateDataTime(String code, LocalDateTime dataUpdateTime) {
        DataInfo dataInfo = baseMapper.selectOne(new LambdaQueryWrapper<DataInfo>().eq(DataInfo::getCode, code));
        // If no row has this code, the method returns false and writes nothing.
        if (dataInfo == null) {
            return false;
        }
        dataInfo.setDataUpdateTime(dataUpdateTime);
        // The result is true only when the update by id changed at least one row.
        int rows = baseMapper.updateById(dataInfo);
        return rows > 0;
    }
}
