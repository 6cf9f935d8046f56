package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description 化验结果分页查询参数model
 */
@Data
public class AssayResultPageReq {
    // 采样人员名称
    private String userName;
    // 起始采样日期开始
    private LocalDateTime startCreateTime;
    // 起始采样日期结束
    private LocalDateTime endCreateTime;
    // 取样点id
    private Long samplePointId;
    // 起始化验日期
    private LocalDateTime startAssayTime;
    // 结束化验日期
    private LocalDateTime endAssayTime;
    // 数据来源
    private Integer dataSource;
}
