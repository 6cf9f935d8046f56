package com.valdanix.xihu.basicinfo.dto.request.monitor;

import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorItemDTO;

import java.util.List;

import lombok.Data;

@Data
public class MonItmGrpSaveRequest {

    private String name;

    private Long id;

    private Long entityTypeId;

    private List<MonitorItemDTO> items;

}
