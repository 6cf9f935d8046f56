package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgTreeDTO;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 组织 服务类
 * </p>
 *
 */
public interface OrgService extends IService<Org> {

    /**
     * 分页
     * @param request
     * @return
     */
    Page<OrgPage> page(OrgPageRequest request);

    /**
     * 查询列表（根据type）
     * @param request
     * @return
     */
    List<OrgPage> list(OrgPageRequest request);

    /**
     * 树形（带部门）
     * @param keyword
     * @return
     */
    List<OrgTreeDTO> getTree(String keyword);

    /**
     * 树形（带人员）
     * @param type
     * @return
     */
    List<OrgTreeDTO> getTreeWithStaff(Integer type);

    /**
     * 删除
     * @param id
     * @return
     */
    Boolean delete(Long id);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    Boolean batchDelete(List<Long> ids);

    /**
     * 新增
     * @param request
     * @return
     */
    OrgDTO add(OrgSaveRequest request);

    /**
     * 编辑
     */
    OrgDTO update(OrgSaveRequest request);

    /**
     * 根据类型查询组织
     * @param type
     * @return
     */
    List<OrgDTO> listByType(Integer type);

    /**
     * 根据编码查询组织
     * @param code
     * @return
     */
    List<OrgDTO> listByCode(String code);

    /**
     * 生成地理信息
     * @param geoModel
     * @param conditionMap
     */
    void updateGeo(GeoModel<GeoSinPoint> geoModel,Map<String,Object> conditionMap);

    /**
     * 根据组织id查询信息
     * @param orgId
     * @return
     */
    OrgDTO findOneByOrgId(Long orgId);


    /**
     * 根据组织id查询人员
     * @param orgId
     * @return
     */
    List<OrgStaffPage> findListByOrgId(Long orgId);


    /**
     * 组织部门人员树
     * @param type
     * @return
     */
    List<OrgTreeDTO> getOrgDepStaffTree(Integer type);

    /**
     * 通过id查询养护单位或部门
     * @param id 组织机构id
     * @param name 养护单位名字或部门名字
     * @return List<OrgTreeDTO> orgTreeDTO树形结构
     */
    List<OrgTreeDTO> getDepartOrCuringOrgOrAll(Long id, String name);

     /**
      * Staff of the department with the given depId. The rows are OrgStaffDTO, while
      * findListByOrgId returns OrgStaffPage rows.
      */
     List<OrgStaffDTO> findStaffsByDepId(@RequestParam Long depId);

    /**
     * 收集事件处理的角色树
     * @return
     */
    List<OrgTreeDTO> getHandlerRoleTree();
}
