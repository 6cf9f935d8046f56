/*
 * One problem source for special actions, as an id and a name.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

/**
 * 专项行动问题来源
 */
@Data
public class ProblemSourceDTO {

    private String id;
    private String name;
}
