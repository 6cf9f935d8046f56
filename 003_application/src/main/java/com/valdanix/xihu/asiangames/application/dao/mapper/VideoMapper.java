package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.Video;

/**
 * <p>
 * 摄像头表 Mapper 接口
 * </p>
 *
 */
public interface VideoMapper extends BaseMapper<Video> {

}
