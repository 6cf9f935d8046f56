/*
 * String-timed counterpart of TimeValueDTO, used by the single-station export series.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * 以格式化字符串（如 HH:mm:ss、MM-dd、MM）表示时间的数值点
 */
@Data
public class TimeValueDTO2 {

    private String time;

    private Double value;
}
