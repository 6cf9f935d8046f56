package com.valdanix.xihu.logger.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.logger.api.dto.response.StaffAccountDTO;
import com.valdanix.xihu.logger.dao.entity.OperateLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 操作日志 Mapper 接口
 * </p>
 *
 */
public interface OperateLogMapper extends BaseMapper<OperateLog> {

    /**
     * 账号下拉
     */
    List<StaffAccountDTO> accountList(@Param("account") String account);
}
