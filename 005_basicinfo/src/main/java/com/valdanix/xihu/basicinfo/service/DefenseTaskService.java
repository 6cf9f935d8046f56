/*
 * Service contract for DefenseTask records; extending MyBatis-Plus IService gives implementations
 * generic CRUD alongside the task-specific operations declared here.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.DefenseTask;
import com.valdanix.xihu.basicinfo.dto.request.defenseTask.DefenseTaskCreateRequest;
import com.valdanix.xihu.basicinfo.dto.request.defenseTask.DefenseTaskListRequest;
import com.valdanix.xihu.basicinfo.dto.response.defenseTask.DefenseTaskDTO;

import java.time.LocalDateTime;
import java.util.List;

public interface DefenseTaskService extends IService<DefenseTask> {

    Long create(DefenseTaskCreateRequest request);

    List<DefenseTaskDTO> list(DefenseTaskListRequest request);

    DefenseTaskDTO detail(Long id);

    /**
     * Unlike discard and delete, this state change also needs a LocalDateTime, supplied along with
     * the acting user id.
     */
    Boolean relieve(Long id, Long userId, LocalDateTime date);

    Boolean discard(Long id, Long userId);

    Boolean delete(Long id, Long userId);

    /**
     * Takes the same DefenseTaskListRequest as list, so both queries share one filter type.
     */
    List<DefenseTaskDTO> listByTime(DefenseTaskListRequest request);
}
