package com.valdanix.xihu.epms.domain.model;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 *  现场检查文档
 */
@Data
public class LicInspectionDoc {

    /**
     *  主键
     */
    private Long id;

    /**
     *  项目id
     */
    private Long projectId;

    /**
     *  检查内容
     */
    private String inspection;

    /**
     *  问题
     */
    private Integer problem;

    /**
     *  整改要求
     */
    private String rectification;

    /**
     *  检查人id
     */
    private Long inspectorId;

    /**
     *  检查时间
     */
    private LocalDateTime inspectTime;

    /**
     *  用户id
     */
    private Long userId;

    /**
     *  图片
     */
    private List<String> pics;
}
