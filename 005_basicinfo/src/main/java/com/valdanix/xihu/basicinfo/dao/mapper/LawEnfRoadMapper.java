package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoad;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadPageDTO;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 执法道路信息表 Mapper 接口
 * </p>
 *
 */
public interface LawEnfRoadMapper extends BaseMapper<LawEnfRoad> {

    /**
     * 分页查询
     */
    Page<LawEnfRoadPageDTO> page(Page page,@Param("req") LawEnfRoadPageRequest req,@Param("now") LocalDateTime now);

    /**
     * 列表查询
     */
    List<LawEnfRoadPageDTO> list(@Param("req") LawEnfRoadPageRequest req,@Param("now") LocalDateTime now);
}
