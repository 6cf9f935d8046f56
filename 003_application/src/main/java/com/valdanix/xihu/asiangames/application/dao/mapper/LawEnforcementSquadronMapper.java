package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.LawEnforcementSquadron;

/**
 * <p>
 * 执法中队档案 Mapper 接口
 * </p>
 *
 */
public interface LawEnforcementSquadronMapper extends BaseMapper<LawEnforcementSquadron> {

}
