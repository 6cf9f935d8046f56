package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.CofferdamPic;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 围堰监测结果信息 Mapper
 */
public interface CofferdamPicMapper extends BaseMapper<CofferdamPic> {
    /** 查询时间段内围堰的监测次数 */
    List<Map<String,Object>> getCountByTime(@Param("start") Date start, @Param("end") Date end);
}
