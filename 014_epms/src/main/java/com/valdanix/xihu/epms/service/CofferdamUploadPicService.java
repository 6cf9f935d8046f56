package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.FileDTO;
import com.valdanix.xihu.epms.dao.entity.CofferdamUploadPic;

import java.util.List;
import java.util.Map;

/**
 * Pictures attached to a cofferdam upload. listByUploadId and mapByUploadIds return FileDTO views,
 * while listPicsByUploadId returns the raw CofferdamUploadPic entities; pick by what the caller
 * needs.
 */
public interface CofferdamUploadPicService extends IService<CofferdamUploadPic> {

    /**
     * 上传图片信息
     *
     * @param uploadId
     * @param picUrls
     * @param type
     */
    void saveUploadPic(Long uploadId, List<String> picUrls, String type);

    /**
     * 根据上传id查询图片
     *
     * @param uploadId
     * @return
     */
    List<FileDTO> listByUploadId(Long uploadId);

    /**
     * 根据上传id查询图片
     *
     * @param uploadIds
     * @return
     */
    Map<Long, List<FileDTO>> mapByUploadIds(List<Long> uploadIds);

    /**
     * 根据上传id查询图片
     *
     * @param uploadId
     * @return
     */
    List<CofferdamUploadPic> listPicsByUploadId(Long uploadId);
}
