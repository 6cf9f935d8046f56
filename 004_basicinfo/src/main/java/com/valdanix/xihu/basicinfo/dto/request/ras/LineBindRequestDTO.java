/*
 * Carries a request to bind a cross-section to an interface river, with current, size, picture
 * ids, order and yearMonth fields; validation rejects it when lineOrder or riversId is null.
 */
package com.valdanix.xihu.basicinfo.dto.request.ras;

import javax.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LineBindRequestDTO implements Serializable {

    private Integer current;

    private Integer size;
    /**
     * 断面序号
     */
    @NotNull(message = "断面序号不能为空")
    private String lineOrder;
    /**
     * 断面名称
     */
    private String lineName;
    /**
     * 流域断面名称
     */
    private String systemRiverName;
    /**
     * 流域断面编码
     */
    private String systemRiverId;
    /**
     * 报警id
     */
    private Long objectId;
    /**
     * 接口河流id
     */
    @NotNull(message = "接口河流id不能为空")
    private Long riversId;

    private List<String> picIds;

    private String order;

    private String yearMonth;
}
