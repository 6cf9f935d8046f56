/*
 * Response object for one on-site survey record of a new event: it says who surveyed, when, what
 * they found, whether the survey was overdue or the first one, and lists the attached files by
 * media kind. It holds no logic and shares no state.
 */
package com.valdanix.xihu.ed.api.dto.response;

import com.valdanix.xihu.ed.api.dto.CommonFileDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class NewEventProspectDTO {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 新增事件ID
     */
    private Long eventId;

    /**
     * 机构ID
     */
    private Long orgId;

    /**
     * 勘察时间
     */
    private LocalDateTime prospectTime;

    /**
     * 勘察人员ID
     */
    private Long prospectStaffId;

    /**
     * 勘察人员
     */
    private String prospectStaffName;

    /**
     * 人员联系方式
     */
    private String contact;

    /**
     * 勘察情况
     */
    private String prospectContent;

    /**
     * 是否逾期  1：是    0：否
     */
    private Integer isOverdue;

    /**
     * 是否首次勘察  1：是    0：否
     */
    private Integer isFirst;

    /**
     * 勘察逾期处理时间
     */
    private LocalDateTime overdueTime;

    /**
     * 勘察照片列表
     */
    private List<CommonFileDTO> picDetails;
    /**
     * 勘察附件列表
     */
    private List<CommonFileDTO> appendixDetails;
    /**
     * 语音/音频列表
     */
    private List<CommonFileDTO> voiceDetails;
    /**
     * 视频列表
     */
    private List<CommonFileDTO> videoDetails;
}
