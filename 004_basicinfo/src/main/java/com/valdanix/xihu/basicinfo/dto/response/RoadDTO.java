/*
 * Road record with the manager's name and contact, an object id, and a start and end date-time.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RoadDTO {

    private String managerContact;

    private String managerName;

    private String name;

    private Long objectid;

    private LocalDateTime startDate;

    private LocalDateTime endDate;

}
