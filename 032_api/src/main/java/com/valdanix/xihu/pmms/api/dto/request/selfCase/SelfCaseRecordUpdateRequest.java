/*
 * Holds the data for updating an existing case record, with Bean Validation rules that a validator
 * checks on the id, subject, discovery time, status and the required text fields.
 */
package com.valdanix.xihu.pmms.api.dto.request.selfCase;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

/**
 * @Description 案件记录更新请求
 **/
@Data
public class SelfCaseRecordUpdateRequest {

    @NotNull(message = "id不能为空！")
    private Long id;
    @NotNull(message = "对象主体类型不能为空！")
    private Long entityTypeId;
    @NotNull(message = "主体id不能为空！")
    private Long entityId;
    /**
     * Location and coordinates are optional strings with no format check.
     */
    private String location;
    private String latitude;
    private String longitude;
    @NotNull(message = "发现时间不能为空！")
    private LocalDateTime discoverTime;
    /**
     * NotEmpty rejects null or an empty string but accepts whitespace such as " ".
     */
    @NotEmpty(message = "问题类型不能为空！")
    private String problemTypeIds;
    @NotEmpty(message = "问题描述不能为空！")
    private String description;
    private String picIds;
    private String voiceIds;
    private String videoIds;
    private String videoFrameIds;
    @NotEmpty(message = "处理结果不能为空！")
    private String handleResult;
    private String handlePicIds;
    private String handleVoiceIds;
    private String handleVideoIds;
    private String handleVideoFrameIds;
    /**
     * Range admits only 1 or 2, and NotNull is required because Range counts null as valid.
     */
    @NotNull(message = "状态不能为空！")
    @Range(min = 1, max = 2, message = "状态值数值不正确！")
    private Integer status;
    //最后修改人id
    private Long updatorId;
}
