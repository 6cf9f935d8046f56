package com.valdanix.xihu.ed.api.dto.response;

import com.valdanix.xihu.ed.api.dto.CommonFileDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * <p> 事件勘察(定级)信息 </P>
 *
 */
@Data
public class EventProspectResponseDTO {

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 事件ID
     */
    private Long eventId;

    /**
     * 管控单位ID
     */
    private Long curingOrgId;

    /**
     * 勘察(定级)时间
     */
    private LocalDateTime prospectTime;

    /**
     * 勘察(定级)人id
     */
    private Long prospectStaffId;

    /**
     * 勘察(定级)人
     */
    private String prospectStaffName;

    /**
     * 联系电话
     */
    private String contact;

    /**
     * 勘察内容
     */
    private String prospectContent;

    /**
     * 现场照片
     */
    private List<CommonFileDTO> picDetails;

    /**
     * 其他附件
     */
    private List<CommonFileDTO> appendixDetails;

}
