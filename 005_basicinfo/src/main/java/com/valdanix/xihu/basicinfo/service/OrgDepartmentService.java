package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 部门 服务类
 * </p>
 *
 */
public interface OrgDepartmentService extends IService<OrgDepartment> {

    /**
     * 分页查询
     * @param request
     * @return
     */
    Page<OrgDepPage> page(OrgDepPageRequest request);

    /**
     * 删除部门
     * @param id
     * @return
     */
    Boolean delete(Long id);

    /**
     * 批量删除部门
     * @param ids
     * @return
     */
    Boolean batchDelete(List<Long> ids);

    /**
     * 新增部门
     * @param request
     * @return
     */
    OrgDepDTO add(OrgDepSaveRequest request);

    /**
     * 编辑部门
     * @param request
     * @return
     */
    OrgDepDTO update(OrgDepSaveRequest request);


    /**
     * 查询部门列表
     * @param request
     * @return
     */
    List<OrgDepPage> list(OrgDepListRequest request);

    /**
     * 生成部门地理位置信息
     * @param geoModel
     * @param conditionMap
     */
    void updateGeo(GeoModel<GeoSinPoint> geoModel,Map<String,Object> conditionMap);

    /**
     * 通过部门查询人员
     * @param id
     * @return
     */
    List<OrgStaffPage> listById(Long id);

    /**
     * 通过部门编号查询部门
     * @param code 部门编号
     * @return List<OrgDepPage> 部门
     */
    List<OrgDepPage> findByCode(@RequestParam String code);

    /**
     * 通过名字查找养护部门
     * @param name 部门名
     * @return List<OrgDepPage> 部门
     */
    List<OrgDepPage> findByName(String name);

}
