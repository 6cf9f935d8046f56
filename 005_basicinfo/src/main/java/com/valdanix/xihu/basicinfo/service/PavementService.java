/*
 * Service contract for station and pump-station pavement records. Save-or-modify returns the DTO,
 * and detail is fetched by id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Pavement;
import com.valdanix.xihu.basicinfo.dto.response.PavementDTO;

/**
 * <p>
 * 站点泵站铺装信息 服务类
 * </p>
 *
 */
public interface PavementService extends IService<Pavement> {

    PavementDTO saveAndModify(PavementDTO pavementDTO);

    PavementDTO detail(Long id);
}
