/*
 * Service contract for the picture space (PicSpace entities) and its links to business keys.
 * Pictures can be listed, paged, related in batch or one at a time, found by business, and removed
 * by file id, row id or path. Most methods return Result, while convert and countByLike return
 * plain values.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PicSpace;
import com.valdanix.xihu.basicinfo.dto.pic.PicRelation;
import com.valdanix.xihu.basicinfo.dto.request.PicSpacePageRequest;
import com.valdanix.xihu.basicinfo.dto.request.PicSpaceRelateRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Set;

/**
 * <p>
 * 图片空间 服务类
 * </p>
 *
 */
public interface PicSpaceService extends IService<PicSpace> {

    /**
     * 查询所有图片
     * @param keyword
     * @param type
     * @return
     */
    Result<List<PicSpacePage>> list(String keyword,Integer type);

    /**
     * 分页查询图片
     * @param requeset
     * @return
     */
    Result<IPage<PicSpacePage>> page(PicSpacePageRequest requeset);

    /**
     * 关联图片
     * @param request
     * @return
     */
    Result relateBatch(PicSpaceRelateRequest request);

    /**
     * 删除图片
     * @param files
     * @return
     */
    Result<Integer> removeByFileId(List<String> files);


    /**
     * Removes by database ids, where removeByFileId takes file id strings. Both report an Integer
     * inside Result.
     */
    Result<Integer> removeById(List<Long> ids);

    /**
     * [附件]删除原始图片的时候, 删除图片原始的路径信息
     * @param deletePath
     * @return
     */
    Result<Integer> removeByPath(String deletePath);

    /**
     * 图片关联查询
     * @param business
     * @return
     */
    Result<List<PicRelation>> findByFileId(String business);


    /**
     * Relates a list of file ids to a single business key.
     */
    Result relateOne(String business, List<String> files);


    /**
     * Takes an old business key and a Set of picture paths, so duplicate paths are already merged
     * before the call.
     */
    Result relatePic(String oldbusiness,Set<String> picpaths);

    List<PicSpacePage> convert(String key);

    int countByLike(String path);
}
