/*
 * Response object for a staff member's resource collection entry, holding the resource address
 * plus tab and filter selections. Each selection is kept as a pair of comma-separated lists, one
 * of ids and one of display names.
 */
package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResourceCollectionDTO implements Serializable {

    /**
     * Fixed version id for Java serialization; change it only when the serialized form should stop
     * matching older copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;
    /**
     * 资源id
     */
    private Long resourceId;
    /**
     * 资源名称
     */
    private String resourceName;
    /**
     * 地址
     */
    private String url;
    /**
     * 展示页签Id，多个逗号分隔
     */
    private String tabIndex;
    /**
     * 展示页签名称，多个逗号分隔
     */
    private String tabIndexShow;

    /**
     * 筛选条件Id，多个逗号分隔
     */
    private String searchCriteria;
    /**
     * 筛选条件名称，多个逗号分隔
     */
    private String searchCriteriaShow;
    /**
     * 人员ID
     */
    private Long staffId;

    /**
     * Lombok includes this field in equals, hashCode and toString like the others.
     */
    private String fullShow;
}
