package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyProblemListDTO;
import com.valdanix.xihu.epms.dao.entity.LicRectifyProblemList;

import java.util.List;
import java.util.Map;

/**
 * Problem list and attachment list of a rectify order. flag is a String: "0" selects the order
 * list and "1" the attachments, so passing a number will not compile.
 */
public interface LicRectifyProblemListService extends IService<LicRectifyProblemList> {


    /**
     * 通过id找整改单或者整改附件清单
     *
     * @param id   整改单id
     * @param flag 0是整改单 1是整改附件
     * @return
     */
    List<LicRectifyProblemListDTO> list(Long id, String flag);

    /**
     * 保存整改单或者整改附件
     *
     * @param flag                  0是整改单 1是整改附件
     * @param rectifyOrderId        整改单id
     * @param licRectifyProblemList 整改单或者整改附件
     * @return licRectifyProblemList
     */
    List<LicRectifyProblemListDTO> saveAndModify(String flag, Long rectifyOrderId, List<LicRectifyProblemListDTO> licRectifyProblemList);

    /**
     * 通过ids删除
     *
     * @param rectifyOrderIds rectifyOrderIds
     * @return boolean
     */
    Boolean removeByIds(List<Long> rectifyOrderIds);

    /**
     * Takes no flag, unlike saveAndModify, so the caller cannot choose between the order list and
     * the attachment list through this method.
     */
    List<LicRectifyProblemListDTO> save(Long rectifyOrderId, List<LicRectifyProblemListDTO> problemLists);

    /**
     * 通过整改单id查找所有问题列表和整改附件等所有信息
     *
     * @param rectifyOrderId rectifyOrderId
     * @return result
     */
    Map<String,Object> listAll(Long rectifyOrderId);

    /**
     * 寻找未整改问题
     *
     * @param rectifyOrderId
     */
    List<StringBuilder> unresolved(Long rectifyOrderId);
}
