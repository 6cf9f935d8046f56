/*
 * Extends the stock WarningRecord CRUD with read queries. Records of one warning subject come back
 * as WarningRecordDTO: listed with an optional time window, paged, or only the newest. Entity
 * lists are filtered by a WarningRecordListRequest bound as "req". The paged query takes a
 * MyBatis-Plus Page first and returns it typed as WarningRecordDTO.
 */
package com.valdanix.xihu.ewc.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordReq;
import com.valdanix.xihu.ewc.dao.entity.WarningRecord;
import java.time.LocalDateTime;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WarningRecordMapper extends BaseMapper<WarningRecord> {

    /**
     * 预警主体下的记录，start/end 为空时不限时间
     */
    List<WarningRecordDTO> listByInfoId(@Param("infoId") Long infoId, @Param("start") LocalDateTime start, @Param("end") LocalDateTime end);

    /**
     * 预警主体下最新的一条记录
     */
    WarningRecordDTO lastDataByInfoId(@Param("infoId") Long infoId);

    /**
     * 最新的10条预警记录
     */
    List<WarningRecord> listTop10(@Param("req") WarningRecordListRequest req);

    /**
     * 时间段内的预警记录
     */
    List<WarningRecord> findList(@Param("req") WarningRecordListRequest req);

    /**
     * 预警主体下的记录分页
     */
    Page<WarningRecordDTO> pageByInfoId(Page<WarningRecordDTO> page, @Param("req") WarningRecordReq req);
}
