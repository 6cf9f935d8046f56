/*
 * Holds a score paired with the id of an assessment.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * 调用中心对接的存储的结构
 *
 */
@Data
public class CenInpRecConDTO {

    private Long assessId;

    private Double score;



}
