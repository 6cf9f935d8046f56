/*
 * Carries the body of a request to hand an event's content down to departments, together with an
 * estimated duration and its unit, an estimate text and attached files.
 */
package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.dto.DepartmentDistributeContentDTO;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class DepartmentDisRequest {

    /**
     * 事件id
     */
    @NotNull(message = "事件id不能为空～")
    private Long eventId;
    /**
     * 下派内容信息
     */
    @Valid
    @NotEmpty(message = "下派内容信息不能为空！")
    private List<DepartmentDistributeContentDTO> contentInfos;
    /**
     * 预估时长
     */
    private Double prospectDuring;

    /**
     * 时间单位
     */
    private Integer prospectDuringUnit;

    /**
     * 预估内容
     */
    private String prospectContent;

    /**
     * 关联文件
     */
    private List<EventFileRequest> files;

    /**
     * 预留字段
     */
    private String another;
}
