/*
 * A group id with its list of MonitorItemDTO entries.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitor;

import java.util.List;

import lombok.Data;

@Data
public class MonItmGrpDTO {

    private List<MonitorItemDTO> items;

    private Long id;

}
