package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 积水点回复信息保存
 */
@Data
public class PondingPointRepSaveRequest {

    /**
     * id
     */
    private Long id;

    /**
     * 积水点id
     */
    @NotNull(message = "积水点")
    private Long pondingPointId;

    /**
     * 回复内容
     */
    @NotEmpty(message = "回复内容不能为空！")
    private String replyContent;

    /**
     * 是否消除
     */
    @NotNull(message = "是否消除不能为空！")
    private Integer isEliminated;

    /**
     * 文件id
     */
    private List<String> repFileIds;

    /**
     * 处置单位
     */
    @NotNull(message = "处置单位不能为空！")
    private Long curingOrgId;

    /**
     * 回复时间
     */
    private LocalDateTime replyTime;

    /**
     * 现场指挥
     */
    @NotEmpty(message = "现场指挥")
    private String commander;

    /**
     * 联系电话
     */
    @NotEmpty(message = "现场指挥")
    private String contactPhone;
}
