/*
 * Department node with id, code, name, coordinates, the orgId it belongs to, parentId and a
 * parentIdPath string.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class OrgDepDTO {

    private String parentIdPath;

    private Long id;

    private String code;

    private String latitude;

    private String longitude;

    private String name;

    private Long orgId;

    private Long parentId;

}
