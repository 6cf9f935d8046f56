/*
 * Declares the service over warning records. VideoAlarmServiceImpl calls save with a
 * WarningRecordDTO copied from a warning subject for each video alarm push that reaches its record
 * step. The list, top-10 and paged reads take the same request types as the WarningRecordMapper
 * queries findList, listTop10 and pageByInfoId.
 */
package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.WarnInfoNumDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordReq;
import com.valdanix.xihu.ewc.dao.entity.WarningRecord;

import java.util.List;

/**
 * 预警记录 服务类
 */
public interface WarningRecordService extends IService<WarningRecord> {

    Long save(WarningRecordDTO req);

    Boolean batchSave(List<WarningRecordDTO> req);

    Page<WarningRecordDTO> page(WarningRecordPageRequest req);

    WarningRecordDTO detail(Long id);

    List<WarningRecordDTO> list(WarningRecordListRequest req);

    List<WarningRecordDTO> listTOP10(WarningRecordListRequest req);

    Boolean addEvent(Long warningRecordId, Long eventId);

    WarnInfoNumDTO warnInfoNum();

    List<WarningRecordDTO> findList(WarningRecordListRequest req);

    Page<WarningRecordDTO> pageByInfoId(WarningRecordReq recordReq);

    WarningRecordDTO lastDataByInfoId(Long infoId);
}
