/*
 * One remote sense configuration with its name, type, layer, raster and feature URLs, date, memo,
 * change flag and color.
 */
package com.valdanix.xihu.remotesense.api.dto.request;

import lombok.Data;

/**
 * 入参 <br>
 */
@Data
public class RemoteSenseConfigRequest {

    /**
     * Boxed, so it stays null when the caller sends no id.
     */
    private Long id;

    private String name;

    private String typeCode;

    private Integer layerId;

    private String rasterUrl;

    private String featureUrl;

    private String layerDate;

    private String memo;
    private Integer isChanged;

    private String color;
}
