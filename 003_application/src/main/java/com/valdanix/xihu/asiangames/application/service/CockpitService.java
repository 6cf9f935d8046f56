/*
 * Declares four query operations that are not bound to an entity, since this interface, unlike its
 * neighbours, does not extend IService. projectOverview takes no input, while each of the other
 * three takes its own request object and returns a DTO or a list of DTOs.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.valdanix.xihu.asiangames.dto.request.AsianProjectListRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectCategoryListRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventoryListRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectListDTO;
import com.valdanix.xihu.asiangames.dto.response.CockpitOverviewDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectCategoryDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryListDTO;

import java.util.List;

public interface CockpitService {
    CockpitOverviewDTO projectOverview();

    AsianProjectListDTO projectList(AsianProjectListRequest request);

    ProjectInventoryListDTO projectInventoryList(ProjectInventoryListRequest request);

    List<ProjectCategoryDTO> projectCategoryList(ProjectCategoryListRequest request);
}
