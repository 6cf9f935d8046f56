/*
 * Declares how spatial analysis links are written and read for a business record. bind attaches a
 * list of ids under one type and source type. bindByBusinessId attaches a list of bind items under
 * a business type. listByBusinessId reads the links back from a request object.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.SpatialAnalysisRel;
import com.valdanix.xihu.asiangames.dto.request.SpatialAnalysisRelBindItem;
import com.valdanix.xihu.asiangames.dto.request.SpatialAnalysisRelListRequest;
import com.valdanix.xihu.asiangames.dto.response.SpatialAnalysisRelListDTO;

import java.util.List;

public interface SpatialAnalysisRelService extends IService<SpatialAnalysisRel> {

    Boolean bind(Long businessId, Integer type, Integer sourceType, List<Long> ids);

    Boolean bindByBusinessId(Long businessId, Integer businessType, List<SpatialAnalysisRelBindItem> items);

    List<SpatialAnalysisRelListDTO> listByBusinessId(SpatialAnalysisRelListRequest request);
}
