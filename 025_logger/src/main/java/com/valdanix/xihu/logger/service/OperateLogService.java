/*
 * Declares the operation-log queries used by the controllers and Feign endpoints, on top of the
 * generic MyBatis-Plus CRUD it inherits. The lookups return response DTOs, while page returns
 * entities.
 */
package com.valdanix.xihu.logger.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.logger.api.dto.response.OperateLogResponseDTO;
import com.valdanix.xihu.logger.api.dto.response.StaffAccountDTO;
import com.valdanix.xihu.logger.dao.entity.OperateLog;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 操作日志 服务类
 * </p>
 *
 */
public interface OperateLogService extends IService<OperateLog> {

    OperateLogResponseDTO selectById(Long id);

    List<OperateLogResponseDTO> selectListByTime(LocalDateTime sTime, LocalDateTime eTime);

    List<OperateLogResponseDTO> selectListByAccount(String account);

    List<OperateLogResponseDTO> selectListByType(Integer type);

    /**
     * size and current may be null, which means default paging.
     */
    Page<OperateLog> page(LocalDateTime startTime, LocalDateTime endTime, String account, Long size, Long current);

    List<StaffAccountDTO> accountList(String account);
}
