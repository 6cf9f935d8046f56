/*
 * Add request holding a required name plus unconstrained stationIds and factorIds lists.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * @Description: WatQuaFacCatAddRequest
 */
@Data
public class WatQuaFacCatAddRequest {
    @NotEmpty(message = "名称不能为空！")
    private String name;
    private List<Long> stationIds;
    private List<Long> factorIds;
}
