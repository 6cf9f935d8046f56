package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRel;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelBindItem;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelListRequest;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRelListDTO;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface PondingPointRelService extends IService<PondingPointRel> {
    /**
     * 绑定
     *
     * @param pondingPointId 积水点id
     * @param type           绑定id类型
     * @param relatedIds     相关id
     * @return
     */
    public Boolean bind(Long pondingPointId, Integer type, List<Long> relatedIds);

    /**
     * 绑定
     *
     * @param pondingPointId 积水点id
     * @param itemList       绑定项列表
     * @return
     */
    public Boolean bind(Long pondingPointId, List<PondingPointRelBindItem> itemList);

    /**
     * 根据积水点id查询绑定列表
     *
     * @param request
     * @return
     */
    public List<PondingPointRelListDTO> listByPondingPoint(PondingPointRelListRequest request);
}
