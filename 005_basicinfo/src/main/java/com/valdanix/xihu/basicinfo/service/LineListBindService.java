/*
 * Declares the service for LineList records, extending MyBatis-Plus IService CRUD. It adds a paged
 * bind query, a bulk synchronize, picture-space saving and listing, export and river line lists,
 * and warning-threshold configuration keyed by entity id and warning type. It also checks one
 * LineDepth reading.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineList;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;

import java.util.List;

@SuppressWarnings("all")
public interface LineListBindService extends IService<LineList> {
   IPage<LineListDTO> findLineBindPage(LineBindRequestDTO requestDTO);

// <editor-fold desc="同步">
  void synchronize( List<LineList> lineLists);
  // </editor-fold>

  //<editor-fold desc="量算设置">

  Long saveAndModifyPic(LineBindRequestDTO requestDTO);

  List<PicSpacePage> listPic(LineBindRequestDTO requestDTO);

  List<LineListDTO> export(LineBindRequestDTO requestDTO);

  List<LineListDTO> findRiverLineList(LineBindRequestDTO requestDTO);

  LineWarningConfigDTO detailWarningConfig(Long entityId, Integer warningType);

  /**
   * One of two save paths: this one takes LineWarningConfigParamDTO, while
   * saveOrUpdateWarningConfig takes the ReqDTO variant; both return a Boolean.
   */
  Boolean addWarningConfig(LineWarningConfigParamDTO param);

  /**
   * Uses the BatchDeleteRequest from the ewc api package, not the basicinfo one.
   */
  Boolean batchDeleteWarningConfig(BatchDeleteRequest request);

  Boolean activateWarningConfig(DataWarningConfigActivateRequest requestDTO);

  Boolean saveOrUpdateWarningConfig(LineWarningConfigParamReqDTO param);

  Boolean modifyWarningStaff(LineWarningStaffDTO staffDTO);

  /**
   * Takes a single LineDepth, the entity that LineDepthService synchronizes in bulk, and returns
   * nothing.
   */
  void checkWarning(LineDepth lineDepth);

  //</editor-fold>
}
