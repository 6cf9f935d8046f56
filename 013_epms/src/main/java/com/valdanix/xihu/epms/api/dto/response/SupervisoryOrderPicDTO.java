/*
 * Links a picture to a supervisory order and project; type separates pictures taken before
 * rectification from those taken after.
 */
package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 监管单图片
 */
@Data
public class SupervisoryOrderPicDTO {
    private Long id;
    private Long projectId;
    private Long supervisoryOrderId;
    private String picId;
    /**
     * 0 整改前, 1 整改后
     */
    private Integer type;
    private String suffix;
    private String picurl;
}
