/*
 * Query input for listing by org and parent department, with an isAll flag.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

/**
* 列出父机构、父组织 下的列表查询入参
*/
@Data
public class OrgDepListRequest {

    private Long orgId;
    private Long parentDepId;
    /**
     * Defaults to true.
     */
    private Boolean isAll = true;
}
