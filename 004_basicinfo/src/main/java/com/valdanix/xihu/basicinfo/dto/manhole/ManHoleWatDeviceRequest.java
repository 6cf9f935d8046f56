/*
 * Request body whose map numbers select which manholes to query.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import java.util.List;

import lombok.Data;

/**
 * 查询查井
 *
 */

@Data
public class ManHoleWatDeviceRequest {

    private List<String> mapNos;
}
