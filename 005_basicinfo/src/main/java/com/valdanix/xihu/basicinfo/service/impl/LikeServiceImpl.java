/*
 * Keeps one like-count row for each entity id and type pair, and reads, raises or lowers its
 * count. Raising uses a compare-and-set update on the old count and retries after re-reading, so
 * concurrent increments are not lost. Lowering updates by id without that check.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Like;
import com.valdanix.xihu.basicinfo.dao.mapper.LikeMapper;
import com.valdanix.xihu.basicinfo.dto.request.like.LikeReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.like.LikeResDTO;
import com.valdanix.xihu.basicinfo.service.LikeService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 点赞实体表 服务实现类
 * </p>
 *
 */
@Service
public class LikeServiceImpl extends ServiceImpl<LikeMapper, Like> implements LikeService {

    @Resource
    private LikeMapper likeMapper;

    /**
     * 获取点赞数量
     * @param entityId  实体id
     * @param entityType  实体类型
     * @return 点赞数量
     */
    @Override
    public LikeResDTO getOneByEntityId(Long entityId, Integer entityType) {
        // When no row exists, the returned DTO has all fields unset rather than a zero count.
        Like one = likeMapper.selectOne(new LambdaQueryWrapper<Like>()
                .eq(Like::getEntityId, entityId)
                .eq(Like::getEntityType, entityType));
        LikeResDTO likeResDTO=new LikeResDTO();
        if(one!=null){
            BeanUtils.copyProperties(one,likeResDTO);
        }
        return  likeResDTO;
    }

    /**
     * 添加点赞
     * @param reqDTO 请求信息
     * @return 是否添加成功
     */
    @Override
    public Boolean insert(LikeReqDTO reqDTO) {
        Like like = likeMapper.selectOne(new LambdaQueryWrapper<Like>()
                .eq(Like::getEntityId, reqDTO.getEntityId())
                .eq(Like::getEntityType, reqDTO.getEntityType()));
        // The first like for a pair inserts a row with count 1, plus the fields copied from the
        // request.
        int i=0;
        if(like==null){
            Like insertLike=new Like();
            BeanUtils.copyProperties(reqDTO,insertLike);
            insertLike.setLikeNum(1L);
            i=likeMapper.insert(insertLike);
        }else{
            while(true){
                Long oldNum=like.getLikeNum();
                like.setLikeNum(oldNum+1);
                // The update matches only while likeNum still equals oldNum. With a stored 5 this
                // writes 6; if another request already wrote 6, no row matches, the row is re-read
                // and the next pass writes 7.
                i=likeMapper.update(like, new LambdaUpdateWrapper<Like>()
                        .eq(Like::getEntityId, reqDTO.getEntityId())
                        .eq(Like::getEntityType, reqDTO.getEntityType())
                        .eq(Like::getLikeNum, oldNum));
                if(i>0){
                    break;
                }
                like = likeMapper.selectOne(new LambdaQueryWrapper<Like>()
                        .eq(Like::getEntityId, reqDTO.getEntityId())
                        .eq(Like::getEntityType, reqDTO.getEntityType()));
                // If the row vanished between attempts, the loop ends with i at 0 and false is
                // returned.
                if(like==null){
                    break;
                }
            }
        }
        // True once the insert or one conditional update changed a row.
        return i>0;
    }

    /**
     * 取消点赞
     * @param reqDTO 请求信息
     * @return 是否取消成功
     */
    @Override
    public Boolean delete(LikeReqDTO reqDTO) {
        Like like = likeMapper.selectOne(new LambdaQueryWrapper<Like>()
                .eq(Like::getEntityId, reqDTO.getEntityId())
                .eq(Like::getEntityType, reqDTO.getEntityType()));
        // Throws when the pair has no row. A count already at 0 is left untouched and false is
        // returned.
        int i=0;
        if(like==null){
            throw new UnifiedException("不存在该实体");
        }else{
            // Lowers the stored count by one, never below zero.
            if(like.getLikeNum()>0){
                like.setLikeNum(like.getLikeNum()-1);
                i=likeMapper.updateById(like);
            }
        }
        return i>0;
    }
}
