/*
 * Generic BaseMapper CRUD for CommunityCharge, plus one lookup by community id that returns DTOs.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityCharge;
import com.valdanix.xihu.basicinfo.dto.response.CommunityChargeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 社区信息 Mapper 接口
 * </p>
 *
 */
public interface CommunityChargeMapper extends BaseMapper<CommunityCharge> {

    /**
     * The id is bound under the name communityId, and the result is a list, so several rows can
     * come back.
     */
    List<CommunityChargeDTO> getCommunityCharge (@Param("communityId") Long communityId);

}
