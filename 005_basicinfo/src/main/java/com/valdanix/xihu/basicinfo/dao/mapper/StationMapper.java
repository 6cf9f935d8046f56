/*
 * MyBatis-Plus mapper for monitoring stations. BaseMapper gives CRUD on Station. Pump queries come
 * in paged, unfiltered and filtered-list forms that share StaPumpPageDTO, and other methods cover
 * the side list, full listing and counts.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StationListRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.rivernet.SluicePumpListDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 监测点信息表 Mapper 接口
 * </p>
 *
 */
public interface StationMapper extends BaseMapper<Station> {
    /**
     * 水泵分页
     *
     * @param page
     * @param pumpPageRequest
     * @return
     */
    Page<StaPumpPageDTO> pagePump(Page page, @Param("req") StaPumpPageRequest pumpPageRequest);


    /**
     * Takes no request, so every pump row comes back.
     */
    List<StaPumpPageDTO> allPump();

    /**
     * Filtered like pagePump under the same "req" key, but without paging.
     */
    List<StaPumpPageDTO> listPump(@Param("req") StaPumpPageRequest pumpPageRequest);

    /**
     * The enum is bound as "code". How it reaches SQL depends on the MyBatis enum type handler,
     * which stores the enum name by default.
     */
    List<SluicePumpListDTO> getRightList(@Param("code") BusinessTypeEnum code);

    /**
     * 获取所有
     *
     * @param req
     * @return
     */
    List<StationDTO> listAll(@Param("req") StationListRequest req);

    /**
     * 数量统计
     *
     * @return
     */
    StationCountInfoDTO countInfo();

    /**
     * 全部统计
     *
     * @return
     */
    RiverNetworkInfoDTO countAll();


}
