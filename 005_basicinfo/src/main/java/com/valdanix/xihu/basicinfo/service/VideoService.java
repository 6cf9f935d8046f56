package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dto.request.VideoBindDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoRequestDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformControlRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewURL;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewUrlRequest;

import java.util.List;

/**
 * Video service. page(...) with five arguments overloads the inherited IService.page(IPage); it
 * does not override it. listById takes an object id plus a business type. It is unrelated to the
 * inherited listByIds, which loads videos by their own primary keys.
 */
public interface VideoService extends IService<Video> {

    /**
     * Returns the page wrapped in Result, whereas page(...) below returns a bare Page, so callers
     * unwrap this one.
     */
    Result<IPage<VideoDTO>> pageVideo(VideoRequestDTO baseStationRequestDTO);

    /**
     * 新增修改
     *
     * @param videoDTO
     * @return
     */
    Video addOrUpdate(VideoDTO videoDTO);

    /**
     * 根据对象id查询视频
     *
     * @param objectId
     * @param businessTypeEnum
     * @return
     */
    Result<List<VideoDTO>> listById(Long objectId, BusinessTypeEnum businessTypeEnum);

    /**
     * 视频列表
     *
     * @return
     */
    List<VideoDTO> listAll(BusinessTypeEnum businessTypeEnum, Integer queryType);

    /**
     * 分页及查询【用于可视化视频】
     *
     * @param businessTypeEnum
     * @param queryType
     * @param name
     * @param pageNum
     * @param pageSize
     * @return
     */
    Page<VideoDTO> page(BusinessTypeEnum businessTypeEnum, Integer queryType, String name, Integer pageNum, Integer pageSize);

    /**
     * 视频导出
     *
     * @param name
     * @return
     */
    List<VideoDTO> export(String name, BusinessTypeEnum businessType);

    /**
     * 绑定
     *
     * @param bindRequest
     * @return
     */
    Boolean bind(VideoBindDTO bindRequest);

    /**
     * 未绑定的视频列表
     *
     * @return
     */
    List<VideoDTO> unBindList();

    /**
     * 关联视频列表
     *
     * @param businessType 关联类型
     * @param relativeType 关联子类型
     * @return
     */
    List<VideoDTO> relationList(BusinessTypeEnum businessType, String relativeType);

    /**
     * 管理单位,河道,工程关联视频列表
     *
     * @param type
     * @param id
     * @return
     */
    List<VideoDTO> entityRelationList(String type, Long id);

    /**
     * 按对象id查询绑定的视频
     *
     * @param objId
     * @return
     */
    List<VideoDTO> listBindByObjectId(Long objId, BusinessTypeEnum businessType);

    /**
     * 取消隶属关系
     * @param id 视频id
     */
    Boolean relieveSubordinate(Long id);

    /**
     * 同步已有的视频站到视频点实体
     */
    void synAllDataToEntity();

    /**
     * 重新同步已经绑定的工程河道的DTO
     *
     * @return
     */
    public Boolean synchronize();

    /**
     * Takes one id as a String, while the other methods here use Long ids. The no-argument
     * synchronize() above has no id.
     */
    Boolean synchronizeDistrictPlatform(String id);

    /**
     * 大华云平台平台管控推送URL获取
     */
    public String getDistrictPlatformUrl(String appkey, String secret, String baseUrl);

    /**
     * 大华平台云台控制推送
     *
     * @return
     */
    public String districtPlatformControlling(DistrictPlatformControlRequest request);

    /**
     * 大华平台获取视频流
     * @param request
     * @return
     */
    public PreviewURL districtPlatformPreviewurl(PreviewUrlRequest request);

}
