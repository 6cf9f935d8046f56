package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.DataResource;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface DataResourceMapper extends BaseMapper<DataResource> {

    /**
     * 根据订阅的资源id列表查询更新时间
     * @param ids
     * @return
     */
    List<DataResourceDTO> listDataUpdateTime(@Param("ids") List<Long> ids);
}
