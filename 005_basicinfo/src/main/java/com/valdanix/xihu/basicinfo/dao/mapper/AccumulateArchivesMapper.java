/*
 * Generic BaseMapper CRUD for AccumulateArchives rows; it declares no queries of its own.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.AccumulateArchives;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AccumulateArchivesMapper extends BaseMapper<AccumulateArchives> {

}
