package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.DefenseTask;
import com.valdanix.xihu.basicinfo.dto.request.defenseTask.DefenseTaskListRequest;
import com.valdanix.xihu.basicinfo.dto.response.defenseTask.DefenseTaskDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 防汛任务配置 Mapper 接口
 * </p>
 *
 */
public interface DefenseTaskMapper extends BaseMapper<DefenseTask> {
    /**
     * 列表
     *
     * @param defenseTaskListRequest
     * @return
     */
    List<DefenseTaskDTO> listObjects(@Param("req") DefenseTaskListRequest defenseTaskListRequest);

    /**
     * 详情
     *
     * @param id
     * @return
     */
    DefenseTaskDTO detail(@Param("id") Long id);
}
