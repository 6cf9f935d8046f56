package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaAreaRel;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.StaAreaRelDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 卡口区域关系 Mapper 接口
 * </p>
 *
 */
public interface StaAreaRelMapper extends BaseMapper<StaAreaRel> {

    /**
     * 根据areaId获取卡口
     * @param areaId
     * @return
     */
    List<StaAreaRelDTO> findMonitorListByAreaId(@Param("areaId") Long areaId);

}
