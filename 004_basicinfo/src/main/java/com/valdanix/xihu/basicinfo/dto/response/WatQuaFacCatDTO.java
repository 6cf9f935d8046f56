/*
 * Lombok @Data response holding a water-quality indicator category with its linked stations and
 * factors as ids and names.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 水质填报指标分类
 */

@Data
public class WatQuaFacCatDTO {

    /**
     * 主键
     */
    private Long id;
    /**
     * 分类名称
     */
    private String name;

    /**
     * Linked station ids, carried alongside the separate stationNames string.
     */
    private List<Long> stationIds;
    /**
     * 关联的填报点位名字
     */
    private String stationNames;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    private List<Long> factorIds;
    /**
     * 关联填报点位指标名字
     */
    private String factorNames;

}
