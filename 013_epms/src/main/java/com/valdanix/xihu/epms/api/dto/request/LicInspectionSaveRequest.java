/*
 * Body for saving an inspection record; once validation runs, the @NotNull checks reject a missing
 * project id, problem flag, inspector id or inspect time.
 */
package com.valdanix.xihu.epms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class LicInspectionSaveRequest {

    private Long id;
    /**
     *项目id
     */
    @NotNull(message = "项目id不能为空")
    private Long projectId;

    /**
     *检查描述
     */
    private String inspection;

    /**
     *是否有问题
     */
    @NotNull(message = "是否有问题")
    private Integer problem;

    /**
     *整改描述
     */
    private String rectification;

    /**
     *检查人
     */
    @NotNull(message = "检查人不能为空！")
    private Long inspectorId;

    /**
     *检查时间
     */
    @NotNull(message = "检查时间不能为空！")
    private LocalDateTime inspectTime;

    /**
     * Picture strings with no constraint, so the list may be null or empty.
     */
    private List<String> pics;


}
