package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ApplicationManage;

import java.time.LocalDateTime;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface ApplicationManageMapper extends BaseMapper<ApplicationManage> {

    /**
     * 最新的开放运营时间
     * @param now
     * @param type
     * @return
     */
    ApplicationManage newest(@Param("now") LocalDateTime now, @Param("type") Integer type);
}
