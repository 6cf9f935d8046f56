package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnforcementSquadron;
import com.valdanix.xihu.basicinfo.dto.response.lawEnforcement.LawEnforcementSquadronDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 执法中队 Mapper 接口
 * </p>
 *
 */
public interface LawEnforcementSquadronMapper extends BaseMapper<LawEnforcementSquadron> {

    /**
     * 分页查询
     */
    Page<LawEnforcementSquadronDTO> page(Page page,@Param("name") String name);

    /**
     * 列表查询
     */
    List<LawEnforcementSquadronDTO> listAll();
}
