package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.LicProjectPageRequest;
import com.valdanix.xihu.epms.api.dto.request.LicProjectSaveRequest;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.dao.entity.LicProject;

import java.util.List;
import java.util.Map;

/**
 * 类描述: 建管项目 服务接口
 *
 */
public interface LicProjectService extends IService<LicProject> {

    /**
     * 建管项目列表
     *
     * @param request 建管项目信息（根据项目名称模糊搜索）
     * @return
     */
    Result<Page<LicProjectDTO>> page(LicProjectPageRequest request);

    /**
     * 建管项目列表
     *
     * @param request 建管项目信息（根据项目名称模糊搜索）
     * @return
     */
    Result<List<LicProjectDTO>> list(LicProjectPageRequest request);

    /**
     * 导出
     *
     * @param pageDTO
     * @return
     */
    List<LicProjectDTO> export(LicProjectPageRequest pageDTO);

    /**
     * 找寻项目
     *
     * @param id id
     * @return Result<LicProjectDTO>
     */
    Result<LicProjectDTO> findOne(Long id);

    /**
     * 更新几何信息
     *
     * @param geoModel
     * @param projReach
     */
    void updateGeo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> projReach);

    /**
     * 获取序列id
     *
     * @return 序列id
     */
    Long getSequenceId();

    /**
     * Returns nothing, so a rejected request can only be reported by throwing.
     */
    void validate(LicProjectSaveRequest licProjectSaveRequest);

    /**
     * 建管项目-水上作业平台
     *
     * @param projectId 建管项目id
     * @return Result
     */
    Result<List<SteelEasyBridgeDTO>> steelEasyBridge(Long projectId);

    /**
     * 建管项目-监控（围堰）
     *
     * @param projectId 建管项目id
     * @return Result
     */
    Result<List<CofferdamDTO>> cofferdam(Long projectId);

    /**
     * Unlike list, this returns a bare List with no Result wrapper.
     */
    List<LicProjectDTO> listLicProject(LicProjectPageRequest pageDTO);
}
