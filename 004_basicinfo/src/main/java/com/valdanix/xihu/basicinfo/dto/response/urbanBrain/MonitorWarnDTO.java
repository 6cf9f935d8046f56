/*
 * Per type: an online count against a total, with the type's name.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanBrain;

import lombok.Data;

@Data
public class MonitorWarnDTO {

    private Integer onLineNum;

    private Integer total;

    private Integer type;

    private String typeName;

}
