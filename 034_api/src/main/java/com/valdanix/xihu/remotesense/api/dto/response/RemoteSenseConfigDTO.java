/*
 * Configuration of one satellite thematic map layer: its type code, layer id, raster and feature
 * URLs, layer date, memo, change flag and display colour.
 */
package com.valdanix.xihu.remotesense.api.dto.response;

import lombok.Data;

/**
 * 卫星专题图配置
 */
@Data
public class RemoteSenseConfigDTO {
    private Long id;
    private String name;
    /**
     * RemoteSenseLayerEnum 的编码
     */
    private String typeCode;
    private Integer layerId;
    private String rasterUrl;
    private String featureUrl;
    private String layerDate;
    private String memo;
    private Integer isChanged;
    private String color;
}
