/*
 * Lombok @Data response row for one water-quality site on a water-safety dashboard, with an
 * assessment code, its label, a warning value and a data time.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水安全-水质董事长驾驶舱
 */

@Data
public class WaterQualityStationByDefenseDTO {

    private Long  id;

    private String siteName;

    private String siteCode;

    private Long belongRiverId;

    private String address;


    /**
     * Numeric assessment, paired with its display name on the next field.
     */
    private Integer synthesizeDecide;

    private String synthesizeDecideName;

    private Integer warningValue;

    private LocalDateTime dataTime;

}
