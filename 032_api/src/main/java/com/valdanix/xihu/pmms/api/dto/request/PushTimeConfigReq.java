/*
 * Holds morning, noon and afternoon push times as plain strings.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

@Data
public class PushTimeConfigReq {
    private String MorningTime;
    private String noonTime;
    private String afternoonTime;
}
