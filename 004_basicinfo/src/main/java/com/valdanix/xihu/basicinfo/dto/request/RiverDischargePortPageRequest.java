/*
 * Paging input filtered by a boxed riverId, which may be null, with ascs and descs arrays.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class RiverDischargePortPageRequest {

    private Long riverId;

    private long current;

    private long size;

    private String[] ascs;

    private String[] descs;

}
