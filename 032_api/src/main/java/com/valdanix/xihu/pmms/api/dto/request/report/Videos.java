/*
 * Describes one video with the same four string fields as Pictures.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import lombok.Data;

@Data
public class Videos {
    private String dir;
    private String id;
    private String originName;
    private String sizes;
}
