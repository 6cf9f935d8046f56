package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.FloodControlKeyPoint;
import com.valdanix.xihu.basicinfo.dto.CommunityFileDTO;
import com.valdanix.xihu.basicinfo.dto.CommunityFileReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FloodControlKeyPointDTO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 防汛重点对象 服务类
 * </p>
 *
 */
public interface FloodControlKeyPointService extends IService<FloodControlKeyPoint> {

    /**
     * 根据村委会id查询防汛重点对象
     *
     * @param communityId
     * @return
     */
    List<FloodControlKeyPointDTO> getFloodControlKeyPoint(Long communityId);

    /**
     * 导入防汛重点对象
     *
     * @param file
     * @param id
     * @return
     */
    boolean importFloodControlInfo(MultipartFile file, Long id);

    /**
     * 防汛重点对象模板下载到本地
     *
     * @param response
     */
    void exportTemplate(HttpServletResponse response);

    /**
     * 查询图片列表
     *
     * @param floodControlKeyPointId
     * @return
     */
    List<CommunityFileDTO> getFloodControlKeyPointPicList(Long floodControlKeyPointId);

    /**
     * 保存并修改图片
     *
     * @param communityFileReqDTO
     * @return
     */
    CommunityFileReqDTO saveAndModifyFloodControlKeyPointPic(CommunityFileReqDTO communityFileReqDTO);

    /**
     * 删除图片
     *
     * @param id
     * @return
     */
    Boolean deleteFloodControlKeyPointPic(Long id);
}
