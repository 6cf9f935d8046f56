package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;

import java.util.List;

/**
 * <p>
 * 人 服务类
 * </p>
 *
 */
public interface OrgStaffService extends IService<OrgStaff> {


    /**
     * 分页查询列表
     * @param request
     * @return
     */
    Page<OrgStaffPage> page(OrgStaffPageRequest request);

    /**
     * 删除人员
     * @param id
     * @return
     */
    Boolean delete(Long id);

    /**
     * 批量删除人员
     * @param ids
     * @return
     */
    Boolean batchDelete(List<Long> ids);

    /**
     * 新增人员
     * @param request
     * @return
     */
    OrgStaffDTO add(OrgStaffSaveRequest request);

    /**
     * 更新人员
     * @param request
     * @return
     */
    OrgStaffDTO update(OrgStaffSaveRequest request);

    /**
     * 查询列表（根据人员编号和机构部门id）
     * @param request
     * @return
     */
    List<OrgStaffDTO> list(OrgStaffListRequest request);

    /**
     * 查询列表（根据机构id和角色id）
     * @param orgId
     * @param roleId
     * @return
     */
    List<OrgStaffDTO> listAll(String orgId,String roleId);

    /**
     * 人员详情
     * @param id
     * @return
     */
    OrgStaffDetail detail(Long id);

    /**
     * 人员详情(根据手机号)
     * @param phone
     * @return
     */
    OrgStaffDetail detailByContractPhone(String phone);

    /**
     * 根据id批量查询人员
     * @param ids
     * @return
     */
    List<OrgStaffDTO> listByIds(Long[] ids);

    /**
     * 三方应用调用
     * @param thirdId
     * @return
     */
    OrgStaffDetail getByThirdId(String thirdId);
}
