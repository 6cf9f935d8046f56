/*
 * Adds two queries to the stock WarningInfo CRUD: the newest subject that matches a
 * WarningInfoRequest, and a paged list of video warnings shaped as VideoAlarmResDTO. Both bind
 * their request under the name "req", so the mapped SQL reads its fields as req.field. The page
 * query takes the MyBatis-Plus Page as its first argument.
 */
package com.valdanix.xihu.ewc.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmResDTO;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmSearDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.dao.entity.WarningInfo;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WarningInfoMapper extends BaseMapper<WarningInfo> {

    /**
     * 最新的一条预警主体（按请求中非空的主体、类型、级别、状态过滤）
     */
    WarningInfoDTO lastData(@Param("req") WarningInfoRequest req);

    /**
     * 视频预警分页
     */
    Page<VideoAlarmResDTO> pageByWarningVideo(Page<VideoAlarmResDTO> page, @Param("req") VideoAlarmSearDTO req);
}
