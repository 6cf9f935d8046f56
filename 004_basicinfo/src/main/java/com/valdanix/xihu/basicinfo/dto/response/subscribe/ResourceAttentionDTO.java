package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import lombok.Data;

@Data
public class ResourceAttentionDTO {

    private String fullShow;

    private String resourceName;

    private String tabIndexShow;

}
