/*
 * Holds one reply to a ponding point: who replied and when, the reply text, attached files as ids
 * and as file objects, submitted and eliminated flags, and the commander, phone and maintenance
 * organisation.
 */
package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so both file
 * lists take part in equality.
 */
@Data
public class PondingPointRepDTO {

    /**
     * Identifier of this record itself, separate from pondingPointId below.
     */
    private Long id;
    /**
     * 积水点ID
     */
    private Long pondingPointId;
    /**
     * 回复时间
     */
    private LocalDateTime replyTime;
    /**
     * 回复内容
     */
    private String replyContent;
    /**
     * 回复人ID
     */
    private Long replyStaffId;
    /**
     * 回复人
     */
    private String replyStaffName;
    /**
     * 回复人类型
     */
    private Integer replyStaffType;
    /**
     * 是否提交
     */
    private Integer isSubmitted;
    /**
     * 是否消除
     */
    private Integer isEliminated;
    /**
     * 回复文件id
     */
    private List<String> repFileIds;

    /**
     * 回复文件
     */
    private List<CommonFileDTO> repFiles;

    /**
     * 指挥人
     */
    private String commander;
    /**
     * 联系电话
     */
    private String contactPhone;
    /**
     * 养护机构ID
     */
    private Long curingOrgId;
    /**
     * 养护机构
     */
    private String curingOrgName;

}
