/*
 * Adds org, parent department and isAll filters to SearchBase; generated equals and hashCode
 * ignore the inherited fields.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 列出父机构、父组织 分页
*/
@EqualsAndHashCode(callSuper = false)
@Data
public class OrgDepPageRequest extends SearchBase {
    private Long orgId;
    private Long parentDepId;
    /**
     * Defaults to false, whereas OrgDepListRequest defaults to true.
     */
    private Boolean isAll = false;

}
