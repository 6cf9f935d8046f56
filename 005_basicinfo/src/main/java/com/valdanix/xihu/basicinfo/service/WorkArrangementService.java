package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangement;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangeDeleteDTO;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementCopyNewRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementCopyRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementListRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.workArrange.WorkArrangeDTO;
import com.valdanix.xihu.basicinfo.dto.response.workArrange.WorkArrangeTodayDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 排班表  服务类
 * </p>
 */
public interface WorkArrangementService extends IService<WorkArrangement> {

    /**
     * 新增排班
     *
     * @return 是否成功
     */
    Boolean save(WorkArrangementSaveRequest saveRequest);

    /**
     * 复制排班
     *
     * @param copyRequest
     * @return
     */
    Boolean copy(WorkArrangementCopyRequest copyRequest);

    /**
     * 排班列表 按工程分页查询
     *
     * @param listRequest 入参
     * @return
     */
    List<WorkArrangeDTO> list(WorkArrangementListRequest listRequest);

    /**
     * 查询当前时间段排班人
     *
     * @return
     */
    List<WorkArrangeTodayDTO> today();

    /**
     * 排班易新增-复制上周
     *
     * @return
     */
    Boolean copyNew(WorkArrangementCopyNewRequest request);

    /**
     * 排班易新增-换班提醒修改提醒时间
     *
     * @param config
     * @return
     */
    Boolean updateWarn(WorkArrangeConfig config);

    /**
     * 查看提醒时间
     *
     * @return
     */
    Result getWarn();

    /**
     * 排班易新增-换班提醒单条删除消息
     *
     * @param request
     * @return
     */
    Result deleteWarn(WorkArrangeDeleteDTO request);
}
