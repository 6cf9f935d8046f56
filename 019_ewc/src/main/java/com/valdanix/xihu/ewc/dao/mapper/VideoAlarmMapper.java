/*
 * Stock MyBatis-Plus CRUD on VideoAlarm rows; each pushed video alarm is stored through it.
 */
package com.valdanix.xihu.ewc.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.ewc.dao.entity.VideoAlarm;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface VideoAlarmMapper extends BaseMapper<VideoAlarm> {
}
