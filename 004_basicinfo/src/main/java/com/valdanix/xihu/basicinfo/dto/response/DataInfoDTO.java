/*
 * One numeric reading: a Double value paired with its time.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DataInfoDTO {

    private Double value;

    private LocalDateTime time;

}
