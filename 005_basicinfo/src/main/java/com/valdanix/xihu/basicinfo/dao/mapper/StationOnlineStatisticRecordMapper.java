package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineStatisticRecord;

/**
 * <p>
 * 监测点在线率记录表(statistic) Mapper 接口
 * </p>
 *
 */
public interface StationOnlineStatisticRecordMapper extends BaseMapper<StationOnlineStatisticRecord> {

}
