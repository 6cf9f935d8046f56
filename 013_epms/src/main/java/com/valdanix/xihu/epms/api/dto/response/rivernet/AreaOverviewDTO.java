package com.valdanix.xihu.epms.api.dto.response.rivernet;

import com.valdanix.xihu.epms.api.dto.NameValueDTO;

import java.util.List;

import lombok.Data;

/**
 * 区域总览
 */
@Data
public class AreaOverviewDTO {
    /**
     * 区域数量
     */
    private Integer areaCount;
    /**
     * 区域信息
     */
    private List<NameValueDTO> infos;
}
