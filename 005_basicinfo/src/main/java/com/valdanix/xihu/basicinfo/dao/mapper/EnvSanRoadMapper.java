/*
 * Data access for EnvSanRoad: the generic BaseMapper CRUD methods plus a paged query and an
 * unpaged query that take the same request object and a caller-supplied current time.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoad;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadPageDTO;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 环卫一体化道路 Mapper 接口
 * </p>
 *
 */
public interface EnvSanRoadMapper extends BaseMapper<EnvSanRoad> {


    /**
     * 分页
     * @param page
     * @param req
     * @param now
     * @return
     */
    Page<EnvSanRoadPageDTO> page(Page page, @Param("req") EnvSanRoadPageRequest req, @Param("now") LocalDateTime now);

    /**
     * Takes the same request and time arguments as page but no Page object, so the result is one
     * List rather than a paged slice.
     */
    List<EnvSanRoadPageDTO> list(@Param("req") EnvSanRoadPageRequest req, @Param("now") LocalDateTime now);
}
