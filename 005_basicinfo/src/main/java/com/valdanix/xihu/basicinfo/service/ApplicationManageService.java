package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ApplicationManage;
import com.valdanix.xihu.basicinfo.dto.request.applicationManage.ApplicationManageRequest;
import com.valdanix.xihu.basicinfo.dto.response.applicationManage.ApplicationManageDTO;

import java.util.List;

/**
 * <p>
 * 应用管理 服务类
 * </p>
 */
public interface ApplicationManageService extends IService<ApplicationManage> {

    /**
     * 创建新版本
     *
     * @param request ApplicationManageRequest
     * @return Boolean
     */
    Boolean createNewVersion(ApplicationManageRequest request);

    /**
     * 查询所有版本
     *
     * @return List<ApplicationManageDTO>
     */
    List<ApplicationManageDTO> listAll();

    /**
     * 获取最新版本
     *
     * @param type type
     * @return ApplicationManageDTO
     */
    ApplicationManageDTO newest(Integer type);

}
