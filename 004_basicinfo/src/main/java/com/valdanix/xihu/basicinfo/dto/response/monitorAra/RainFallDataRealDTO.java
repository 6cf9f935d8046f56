package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * &#064;description 雨量
 */
@Data
public class RainFallDataRealDTO {
    /**
     * 雨量筒唯一标识
     */
    private Long id;


    /**
     * 雨量计编码
     */
    private String siteCode;

    /**
     * 雨量计名称
     */
    private String siteName;
    /**
     * 小时雨量
     */
    private Double valueHour;
    /**
     * 累计雨量
     */
    private Double valueAccumulate;
    /**
     * 时间
     */
    private LocalDateTime dateTimestamp;
    /**
     * 监测站在线状态
     */
    private Integer isOnline;

}
