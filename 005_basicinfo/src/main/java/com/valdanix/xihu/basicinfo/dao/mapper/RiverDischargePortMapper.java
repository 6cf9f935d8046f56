/*
 * Queries river discharge ports. Paging and listing share one request bound as request, and there
 * are also a detail, overall and per-river counts, a list by type, and grouped name/value
 * statistics.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDischargePort;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverDischargePortPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道排口信息表 Mapper 接口
 * </p>
 */
public interface RiverDischargePortMapper extends BaseMapper<RiverDischargePort> {

    /**
     * 分页查询
     */
    IPage<RiverDischargePortPage> page(IPage<RiverDischargePortPage> page, @Param("request") RiverDischargePortPageRequest request);

    /**
     * 列表查询
     */
    List<RiverDischargePortPage> list(@Param("request") RiverDischargePortPageRequest request);


    RiverDischargePortDTO detail(@Param("id") Long id);

    RiverNetworkInfoDTO count();

    /**
     * The Java parameter is id, but the statement sees it as objectId. Renaming the annotation
     * value breaks the binding, while renaming the variable does not.
     */
    Integer countByRiver(@Param("objectId") Long id);

    /**
     * In the same way, the argument code is bound as type.
     */
    List<RiverDischargePortPage> listByType(@Param("type") Integer code);

    List<NameValueDTO> countStatistics();
}
