/*
 * Response carrier of nullable Double indicator values ending in bigIndex, with Lombok @Data
 * generating its accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class ChangshuiIndexDTO {

    //流域水位实时达标率
    private Double level;
    //地下水水位达标情况
    private Double waterLevel;

    private Double region;

    private Double rainFall;

    private Double curing;

    private Double events;

    private Double bigIndex;
}
