/*
 * Config node with id, name, code, type, status and frequency; child holds nested nodes of the
 * same type, so the nodes form a tree of any depth.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class CockpitConfigDTO {

    private Long id;

    private String name;

    private String code;

    private Integer type;

    private Integer status;

    private Integer frequency;

    private List<CockpitConfigDTO> child;

}
