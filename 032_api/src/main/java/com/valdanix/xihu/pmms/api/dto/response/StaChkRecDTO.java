/*
 * Response record of one pump-station check, holding station, maintenance unit and staff as ids
 * plus names, check and maintenance details, and a list of per-item check contents.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.request.StaChkConDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class StaChkRecDTO {
    /**
     * id
     */
    private Long id;
    /**
     * 检查日期
     */
    private LocalDateTime checkDate;
    /**
     * 检查类型
     */
    private Integer type;
    /**
     * 泵站
     */
    private Long stationId;
    /**
     * Name shown alongside stationId.
     */
    private String stationName;
    /**
     * 泵站管养单位
     */
    private Long curingOrgId;
    /**
     * Text carried alongside curingOrgId.
     */
    private String curingOrgName;
    private String curingOrgDutyName;
    /**
     * 检查人员id
     */
    private Long checkStaffId;
    /**
     * 检查人员
     */
    private String checkStaffName;
    /**
     * 是否提交
     */
    private Integer isSubmit;
    /**
     * 泵站检查内容集合
     */
    private List<StaChkConDTO> conList;
    /**
     * 检查情况
     */
    private String checkSituation;
    /**
     * 养护时间
     */
    private LocalDateTime maintainDate;
    /**
     * 养护情况
     */
    private String maintainSituation;
    /**
     * Boxed, so it stays null when unset.
     */
    private Double other;
    /**
     * 是否正常
     */
    private Integer isNormal;
}
