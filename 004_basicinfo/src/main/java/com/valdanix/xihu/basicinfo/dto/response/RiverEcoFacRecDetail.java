/*
 * Detail record for an ecological facility on a river, pairing ids with names and adding unit,
 * amount, specifications and picture count.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * 生态设施详单记录实体
 */
@Data
public class RiverEcoFacRecDetail {

    private Long objectid;

    private Long riverId;

    private String riverName;

    private Long facilitiesId;

    private String facilitiesName;

    private String unit;

    private Long amount;

    private String specifications;

    //图片数量
    private Integer picCount;

}
