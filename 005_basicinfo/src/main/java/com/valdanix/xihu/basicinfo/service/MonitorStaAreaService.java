/*
 * Service contract for monitoring-station area relations stored as MonitorStaArea entities. On top
 * of the generic IService CRUD methods it adds paging by a search DTO, listing by entity type
 * code, save-or-modify, batch delete, detail by id and batch modification.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorStaArea;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.MonitorStaAreaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 监测项目关系表 服务类
 * </p>
 *
 */
public interface MonitorStaAreaService extends IService<MonitorStaArea> {

    Page<MonitorStaAreaDTO> page(MonitorStaAreaSearchDTO searchDTO);

    List<MonitorStaAreaDTO> listAll(String entityTypeCode);

    /**
     * Takes a request DTO and returns the same type rather than the entity.
     */
    MonitorStaAreaReqDTO saveAndModify(MonitorStaAreaReqDTO reqDTO);

    /**
     * Batch delete takes a plain list of ids, while NoticeService and PanoramaService wrap ids in
     * a BatchDeleteRequest.
     */
    Boolean deleteBatches(List<Long> ids);

    MonitorStaAreaDTO detail(@Param("id") Long id);

    Boolean modifyBatches(List<MonitorStaAreaReqDTO> reqDTO);
}
