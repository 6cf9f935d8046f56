/*
 * A task id with its start time and an integer ponding count.
 */
package com.valdanix.xihu.basicinfo.dto.response.defenseTask;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DefenseTaskDTO {

    private Long id;

    private Integer pondingNum;

    private LocalDateTime startTime;

}
