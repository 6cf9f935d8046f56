/*
 * Keeps pavement data per road. saveAndModify inserts when the DTO has no id and updates by id
 * otherwise, while detail looks a record up by road id alone.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Pavement;
import com.valdanix.xihu.basicinfo.dao.mapper.PavementMapper;
import com.valdanix.xihu.basicinfo.dto.response.PavementDTO;
import com.valdanix.xihu.basicinfo.service.PavementService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PavementServiceImpl extends ServiceImpl<PavementMapper, Pavement> implements PavementService {
	@Resource
	private PavementMapper pavementMapper;

	@Override
	public PavementDTO saveAndModify(PavementDTO reqDTO) {
		// roadId is required on both insert and update, because detail finds the record only
		// through it.
		if (reqDTO.getRoadId() == null){
			throw new UnifiedException("请输入道路id");
		}
		Pavement pavement = new Pavement();
		BeanUtil.copyProperties(reqDTO,pavement);
		if (reqDTO.getId() == null){
			pavementMapper.insert(pavement);
			// The id generated on insert is copied back into the request DTO, which is what the
			// method returns.
			reqDTO.setId(pavement.getId());
		}else {
			pavementMapper.updateById(pavement);
		}

		return reqDTO;
	}

	@Override
	public PavementDTO detail(Long roadId) {
		if (roadId == null){
			throw new UnifiedException("请输入道路id");
		}
		// selectOne by road id expects at most one pavement row per road.
		Pavement pavement = pavementMapper.selectOne(new LambdaQueryWrapper<Pavement>()
				.eq(Pavement::getRoadId, roadId));

		PavementDTO pavementDTO = new PavementDTO();
		// With no record for the road, an empty DTO is returned instead of an error.
		if (pavement!=null){
			BeanUtil.copyProperties(pavement,pavementDTO);
		}
		return pavementDTO;
	}
}
