/*
 * Save input linking an imei and other device fields to a manHoleId. Every field is boxed or a
 * reference, so any may be null, including id.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ManHoleWatDeviceSaveDTO {

    private Long manHoleId;

    private String imei;

    private Long id;

    private String code;

    private String position;

    private String contactName;

    private String contactPhone;

    private Double wellDepth;

    private LocalDateTime installTime;

    private Long orderField;

}
