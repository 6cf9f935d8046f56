/*
 * Request body with a required name and an optional list of station ids; no constraint covers the
 * ids, so they may be null or empty.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class WatQuaFunCatAddRequest {

    /**
     * 名称
     */
    @NotEmpty(message = "名称不能为空！")
    private String name;

    /**
     * 站点id
     */
    private List<Long> stationIds;
}
