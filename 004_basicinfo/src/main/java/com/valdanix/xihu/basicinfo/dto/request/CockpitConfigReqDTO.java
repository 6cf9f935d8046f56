/*
 * Configuration item input with a parentId link and Integer frequency, status and type.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class CockpitConfigReqDTO {

    private Long id;

    private String code;

    private Integer frequency;

    private String name;

    private Long parentId;

    private Integer status;

    private Integer type;

}
