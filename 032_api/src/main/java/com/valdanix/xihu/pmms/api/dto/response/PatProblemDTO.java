/*
 * A problem that belongs to an event, given by id and name.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 事件的问题
 */
@Data
public class PatProblemDTO {
    private Long id;
    private String name;
}
