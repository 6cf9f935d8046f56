/*
 * Describes one picture by its directory, id, original name and sizes, all kept as strings.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import lombok.Data;

@Data
public class Pictures {
    private String dir;
    private String id;
    private String originName;
    private String sizes;
}
