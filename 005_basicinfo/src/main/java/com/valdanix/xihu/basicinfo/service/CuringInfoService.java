package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.SluiceAndPumpDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 养护信息 服务类
 * </p>
 */
public interface CuringInfoService extends IService<CuringInfo> {

    /**
     * 根据id查询一个养护配置
     * @param id 参数id
     * @return 养护配置信息
     */
    Result<CuringInfoDTO> findOneById(Long id);

    /**
     * 根据实体id查询养护配置信息
     * @param type 实体类型
     * @param entityId 实体id
     * @return 养护配置信息列表
     */
    Result<List<CuringInfoDTO>> findOneByEntityId(BusinessTypeEnum type, Long entityId);

    /**
     * 新增或修改养护配置
     * @param curingInfoDTO 养护配置信息
     * @return 养护配置信息
     */
    Result<CuringInfo> saveAndModify(CuringInfoDTO curingInfoDTO);

    /**
     * 删除养护配置
     * @param id 参数id
     * @return 删除结果
     */
    Result remove(Long id);

    /**
     * 查询全部养护配置信息
     * @param pageNum 页码
     * @param pageSize 页尺寸
     * @param type 类型
     * @param keyword 关键字
     * @return 养护配置信息
     */
    Result getAll(Integer pageNum, Integer pageSize, BusinessTypeEnum type, String keyword);

    /**
     * 导出养护配置
     * @param type 类型
     * @param keyword 关键字
     * @return 导出养护配置信息
     */
    List<CuringInfoDTO> export(BusinessTypeEnum type, String keyword);

    /**
     * 生成计划
     * @param orgId 参数orgId
     * @param type 类型
     * @return 生成查询结果
     */
    Result generatePlan(Long orgId, BusinessTypeEnum type);

    /**
     * 查询根据id2
     * @param id 参数id
     * @return 根据id2
     */
    Result<RiverCuringDTO> findOneById2(Long id);

    /**
     * 根据河流id查询
     * @param riverId 河流id
     * @return 根据河流id
     */
    Result<List<RiverCuringDTO>> findListByRiverId(Long riverId);

    /**
     * 查询当前匹配通过河流id
     * @param riverId 河流id
     * @return 当前匹配通过河流id
     */
    RiverCuringDTO findCurrentByRiverId(Long riverId);

    /**
     * 保存和修改了2
     * @param riverCuringDTO 河流养护dto
     * @return 是否成功
     */
    Result saveAndModify2(RiverCuringDTO riverCuringDTO);

    /**
     * 根据orgId查询一个管理接口
     * @param orgId 参数orgId
     * @return 根据orgId查询一个管理接口
     */
    RiverCuringDTO findOneByOrgId(Long orgId);

    /**
     * 查询一个列表
     * @return 查询一个列表
     */
    List<RiverCuringDTO> listOne();

    /**
     * 找到最接近
     * @param riverId 河流id
     * @return 找到最接近信息
     */
    List<RiverCuringDTO> findNearestByRiverId(Long riverId);

    /**
     * 根据养护配置orgId查询闸站泵站
     * @param orgId 部门id
     * @param keyword 关键字
     * @return 配置闸站泵站信息
     */
    List<SluiceAndPumpDTO> findSluiceAndPumpsByCuringOrgId(Long orgId, String keyword);

    /**
     * 根据养护配置orgId查询道路
     * @param orgId 部门id
     * @param keyword 关键字
     * @return 配置道路信息
     */
    List<RoadDTO> findRoadsByCuringOrgId(Long orgId,String keyword);

    /**
     * 根据养护配置orgId查询河道或者智慧闸站泵站
     * @param orgId orgId
     * @param type 类型
     * @return 养护配置信息
     */
    List<CuringInfoDTO> findRiversOrSluicesByCuringOrgId(Long orgId, BusinessTypeEnum type);

    /**
     * 查找养护信息
     * @param orgId orgId
     * @param entityId 实体id
     * @param date 时间
     * @param businessTypeEnum 养护配置类型
     * @return 养护配置信息
     */
    CuringInfoDTO findCuringInfo(Long orgId, Long entityId, LocalDate date, BusinessTypeEnum businessTypeEnum);

    /**
     * 根据部门id查询当前部门的养护计划
     * @param orgId 部门id
     * @param type 类型
     * @return 养护配置信息
     */
    List<CuringInfoDTO> listCurrentByOrgIdAndType(Long orgId,String type);

    /**
     * 根据对象id查询当前对象的养护计划
     * @param entityId 实体id
     * @param type 类型
     * @return 养护配置信息
     */
    List<CuringInfoDTO> listCurrentByEntityIdAndType(Long entityId,String type);

    /**
     * Takes no arguments, so callers cannot narrow the result. Unlike
     * listCurrentByEntityIdAndType, there is no entity id or type to filter by.
     */
    List<CuringInfoDTO> listByEntityType();
}
