/*
 * Declares saving one or many warning record extend entries and listing them from a
 * WarningRecordExtendDTO request. A single save returns the new id.
 */
package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.dao.entity.WarningRecordExtend;

import java.util.List;

/**
 * 预警记录扩展属性 服务类
 */
public interface WarningRecordExtendService extends IService<WarningRecordExtend> {

    Long save(WarningRecordExtendDTO req);

    Boolean batchSave(List<WarningRecordExtendDTO> req);

    List<WarningRecordExtendDTO> findList(WarningRecordExtendDTO req);
}
