/*
 * Service contract for Division records, extending MyBatis-Plus IService so implementations also
 * inherit generic CRUD. Its methods fall into several groups. Tree reads cover the whole tree, a
 * subtree by id and a list by level. Paged town and community searches return MyBatis-Plus Page
 * objects. Towns and communities each have a save-or-update and a batch delete. Further methods
 * look up by town id, build an overview summary and update polygon geometry.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunityReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunitySaveAndModifyDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownPageReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownSaveAndModifyDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionCommunityPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionOverviewsDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownAreaDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownBasicInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;

import java.util.List;
import java.util.Map;

/**
 * getTreeById takes an Integer id while the town and community methods take Long ids, so callers
 * must convert between the two. The save-or-update methods return the same DTO type they receive.
 * townDeletes and comunityDeletes accept a list of ids and report one Boolean for the whole batch.
 * updateGeoPolygon has the same GeoModel<GeoPolygon> and Map<String, Object> signature as the ones
 * in ElectricFenceService and EnvSanRoadService, so geometry callers share one calling shape.
 */
public interface DivisionService extends IService<Division> {

    /**
     * 树
     *
     * @return
     */
    List<DivisionDTO> tree();

    /**
     * 根据区域等级返回区域
     * @param level
     * @return
     */
    List<DivisionDetailDTO> listByLevel(Integer level);

    /**
     * 根据区域id返回树
     *
     * @return
     */
    DivisionDTO getTreeById(Integer id);

    /**
     * 根据区域编码模糊搜索所有级联子区域和自己
     * 返回河道名称 等于 上级区域名称
     *
     * @param reqDTO
     * @return
     */
    Page<DivisionTownPageDTO> townStreetPage(DivisionTownPageReqDTO reqDTO);

    /**
     * 根据区县级别 6  社区名称搜索
     * @param reqDTO
     * @return
     */
    Page<DivisionCommunityPageDTO> communityPage(DivisionCommunityReqDTO reqDTO);

    /**
     * 根据街道id,获取所有关联关系的id
     * @param townIds
     * @return
     */
    List<DivisionTownAreaDTO> getAreaIdByTownId(List<Long> townIds);

    /**
     * 街道保存更新
     * @param townSaveAndModifyDTO
     * @return
     */
    DivisionTownSaveAndModifyDTO townSaveAndModify(DivisionTownSaveAndModifyDTO townSaveAndModifyDTO);

    /**
     * 社区保存更新
     * @param communitySaveAndModifyDTO
     * @return
     */
    DivisionCommunitySaveAndModifyDTO communitySaveAndModify(DivisionCommunitySaveAndModifyDTO communitySaveAndModifyDTO);

    /**
     * 修改地理信息
     * @param model
     * @param property
     */
    void updateGeoPolygon(GeoModel<GeoPolygon> model, Map<String, Object> property);

    /**
     * 街道删除
     * @param townId
     * @return
     */
    Boolean townDeletes(List<Long> townId);
    /**
     * 社区删除
     *
     * @param ids
     * @return
     */
    Boolean comunityDeletes(List<Long> ids);

    /**
     * 根据街道id,查询下面的所有社区
     * @param townId
     * @return
     */
    List<DivisionCommunityPageDTO> findCommunitiesByTownId(Long townId);

    /**
     * 首页区域概览
     * @return
     */
    DivisionOverviewsDTO divisionOverview();

    /**
     * 根据townId， 回显街道基本信息
     * @param townId
     * @return
     */
    DivisionTownBasicInfoDTO fingBasicInfoByTownId(Long townId);
}
