package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineDetailRecord;

/**
 * <p>
 * 监测点在线率记录表(detail) Mapper 接口
 * </p>
 *
 */
public interface StationOnlineDetailRecordMapper extends BaseMapper<StationOnlineDetailRecord> {

}
