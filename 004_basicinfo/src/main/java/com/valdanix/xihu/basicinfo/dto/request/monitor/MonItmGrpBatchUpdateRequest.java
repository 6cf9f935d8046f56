package com.valdanix.xihu.basicinfo.dto.request.monitor;

import java.util.List;

import lombok.Data;

/**
 * 批量修改监测项组合管理
 */
@Data
public class MonItmGrpBatchUpdateRequest {

    /** 同类对象数组 */
    private List<MonItmGrpSaveRequest> saves;
}
