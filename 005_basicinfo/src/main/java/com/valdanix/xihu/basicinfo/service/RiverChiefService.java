/*
 * Service contract for river chief records, layered on MyBatis-Plus generic CRUD for RiverChief;
 * it adds filtered lookup, lookup by river, an Apache POI workbook export, and a combined
 * add-or-update from a DTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverChief;
import com.valdanix.xihu.basicinfo.dto.request.riverchief.RiverChiefDTO;
import com.valdanix.xihu.common.api.Result;

import java.io.IOException;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * <p>
 * 河道负责人 服务类
 * </p>
 */
public interface RiverChiefService extends IService<RiverChief> {
	
	Result getAll(Long riverId, Long areaId, Integer level, String name, Long userId);

	Workbook export(Integer level, String name) throws IOException;
	
	RiverChief addOrUpdate(RiverChiefDTO riverChiefDTO);

	Result getAllByRiverId(Long riverId);
}
