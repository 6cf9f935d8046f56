/*
 * Adds entity-scoped listing and detail queries returning NoticeDTO to MyBatis-Plus's generic
 * Notice CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Notice;
import com.valdanix.xihu.basicinfo.dto.response.NoticeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公告信息表 Mapper 接口
 * </p>
 *
 */
public interface NoticeMapper extends BaseMapper<Notice> {

     List<NoticeDTO> listObjects(@Param("entityType") Integer entityType,@Param("entityId") Long entityId);

     NoticeDTO detail(Long id);

}
