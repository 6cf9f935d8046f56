/*
 * Save payload binding a list of IconPlanConfigDTO items to a plan identified by a String planId.
 */
package com.valdanix.xihu.basicinfo.dto.request.icon;

import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanConfigDTO;

import java.util.List;

import lombok.Data;

@Data
public class IconPlanConfigSaveRequest {

    private List<IconPlanConfigDTO> items;

    private String planId;

}
