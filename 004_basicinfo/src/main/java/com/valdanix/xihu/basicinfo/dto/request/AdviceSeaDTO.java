/*
 * Paging input with a date range whose start is a LocalDate while end is a String.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDate;

import lombok.Data;

@Data
public class AdviceSeaDTO {

    private long size;

    private long current;

    private LocalDate start;

    private String end;

}
