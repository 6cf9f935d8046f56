package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import java.util.List;

import lombok.Data;

/**
 * 积水点关联实体
 */
@Data
public class PondingPointRelListDTO {

    /**
     * 实体类型
     */
    private Integer entityType;

    /**
     * 具体关联列表
     */
    private List<PondingPointRelDTO> rels;
}
