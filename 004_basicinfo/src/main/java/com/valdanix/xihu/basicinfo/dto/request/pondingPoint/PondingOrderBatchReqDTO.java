/*
 * Carries a batch work-order request: pondingIds and curingOrgIds hold several ids joined by
 * commas in one string, with disposal details, duration in hours, a 0/1 submit flag and an
 * opinion.
 */
package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString; no field carries a
 * validation annotation.
 */
@Data
public class PondingOrderBatchReqDTO {
    /*
     * 主键ID
     * */
    private  Long id;
    /*
     * 积存主ids
     * */
    private String pondingIds;
    /*
     * 指定处置单位(多选用逗号拼接)
     * */
    private String curingOrgIds;

    /*
     * 处置内容描述(长文本)
     * */
    private String disposalContent;

    /*
     * 处置完成时间
     * */
    private LocalDateTime disposalTime;

    /*
     * 处置时长(小时)
     * */
    private Long timeLength;

    /*
     * 是否提交(0否,1是)
     * */
    private Integer isSubmit;
    /*
     * 处置意见
     * */
    private String content;
}
