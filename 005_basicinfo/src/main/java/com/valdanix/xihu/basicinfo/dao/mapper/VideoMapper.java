/*
 * Video data access: BaseMapper supplies CRUD, and this interface adds two paged searches and
 * relieveSubordinate keyed by id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoRequestDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 视频表 Mapper 接口
 * </p>
 *
 */
public interface VideoMapper extends BaseMapper<Video> {

	/**
	 * The page is declared as a raw IPage, and the filters are read from the statement as
	 * req.<field>.
	 */
	public IPage<Video> page(IPage page,@Param("req") VideoRequestDTO req);

	/**
	 * 解除归属
	 * @param id
	 * @return
	 */
    Boolean relieveSubordinate(@Param("id")Long id);

	/**
	 * The name and entityType filters bind as separate named parameters rather than through a DTO.
	 */
	IPage<Video> selectPageByName(IPage page,@Param("name") String name,@Param("entityType") String entityType);
}
