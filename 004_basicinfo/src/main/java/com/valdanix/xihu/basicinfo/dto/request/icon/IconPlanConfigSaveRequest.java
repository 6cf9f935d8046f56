package com.valdanix.xihu.basicinfo.dto.request.icon;

import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelBindItem;

import java.util.List;

import lombok.Data;

@Data
public class IconPlanConfigSaveRequest {

    private List<PondingPointRelBindItem> items;

    private String planId;

}
