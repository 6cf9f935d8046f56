package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.CockpitConfig;
import com.valdanix.xihu.basicinfo.dto.request.CockpitConfigReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.CockpitConfigDTO;

import java.util.List;

/**
 * <p>
 * 驾驶舱配置 服务类
 * </p>
 */
public interface CockpitConfigService extends IService<CockpitConfig> {

    /**
     * 根据父id查询所有下级数据
     *
     * @param parentId Long
     * @return List<CockpitConfig>
     */
    List<CockpitConfig> listByParentId(Long parentId);
    /**
     * 保存
     *
     * @param req CockpitConfigReqDTO
     * @return Boolean
     */
    Boolean save(CockpitConfigReqDTO req);

    /**
     * 驾驶舱配置树形结构
     *
     * @return List<CockpitConfigDTO>
     */
    List<CockpitConfigDTO> tree();
}
