/*
 * Keeps at most one panorama record per business type and entity id, and serves station lists
 * built by the same mapper. Reads copy the entity into a PanoramaDTO and join longitude and
 * latitude into one comma-separated field. saveAndModify splits that field back before writing, so
 * both sides depend on the "longitude,latitude" order. Inserts are refused when the pair already
 * has a record, while updates go straight to updateById. The station page and the station list
 * label each row by whether its tdUrl is set.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaThreeDimenDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.PanoramaService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PanoramaServiceImpl extends ServiceImpl<PanoramaMapper, Panorama> implements PanoramaService {
	@Resource
	private PanoramaMapper panoramaMapper;

	@Override
	public Result<PanoramaDTO> findOneByEntityId(BusinessTypeEnum type, Long entityId) {
		// Matches on the (type, entityId) pair, which the insert check in saveAndModify keeps to
		// at most one row.
		Panorama entity = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>()
				.eq(Panorama::getType, type)
				.eq(Panorama::getEntityId, entityId));
		PanoramaDTO dto = new PanoramaDTO();
		// A missing record still yields a successful result, carrying an empty DTO, so callers
		// have to inspect its fields.
		if(null == entity) {
			return Result.success(dto);
		}else {
			BeanUtils.copyProperties(entity, dto);
		}
		// The two parts are joined only when both are non-blank, for example "120.1" and "30.2"
		// give "120.1,30.2".
		if(StrUtil.isNotBlank(entity.getLongitude()) && StrUtil.isNotBlank(entity.getLatitude())) {
			dto.setLongitudeAndlatitude(entity.getLongitude() + "," + entity.getLatitude());
		}
		return Result.success(dto);
	}
	
	@Override
	public Result<Panorama> saveAndModify(PanoramaDTO dto) {
		Long id = dto.getId();
		if(null == dto.getType())
			return Result.fail("类型不能为空");
		if(null == dto.getEntityId())
			return Result.fail("关联的实体ID不能为空");
		Panorama entity = new Panorama();
		// The combined coordinate field is handled separately below, and when present it
		// overwrites longitude and latitude.
		BeanUtils.copyProperties(dto, entity);
		if(StringUtils.isNotBlank(dto.getLongitudeAndlatitude())) {
			// "120.1,30.2" gives two parts. "120.1" alone gives one and "1,2,3" gives three, so
			// both fail. String.split also drops trailing empty strings, so "120.1," gives one
			// part and fails.
			String[] split = dto.getLongitudeAndlatitude().split(",");
			if(2 != split.length)
				return Result.fail("无效的经纬度");
			entity.setLongitude(split[0]);
			entity.setLatitude(split[1]);
		}
		// A null id means insert, and only inserts are checked against an existing record for the
		// same type and entity.
		if(null == id) {
			Panorama insertCheck = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>()
					.eq(Panorama::getType, dto.getType())
					.eq(Panorama::getEntityId, dto.getEntityId()));
			if(null != insertCheck) {
				return Result.fail("已绑定全景图");
			}
			panoramaMapper.insert(entity);
			return Result.success(entity);
		}else {
			panoramaMapper.updateById(entity);
			return Result.success(entity);
		}
	}

	@Override
	public Result remove(Long id) {
		panoramaMapper.deleteById(id);
		return Result.success();
	}

	@Override
	public Page<StaThreeDimenDTO> pageStation(StaThreeDimenRequest request) {
		// The page number and size come from the request, and the whole request is also handed to
		// the mapper query as its filter.
		Page<StaThreeDimenDTO > page = panoramaMapper.pageStation(new Page().setCurrent(request.getCurrent()).setSize(request.getSize()),request);
		if (page!=null && !CollectionUtils.isEmpty(page.getRecords())){
			for (StaThreeDimenDTO s:page.getRecords()){
				// Only nullness is tested, so an empty tdUrl string is still labelled as present.
				if (s.getTdUrl()!=null){
					s.setIsTdName("有");
				}else {
					s.setIsTdName("无");
				}
			}
		}
		return page;
	}

	@Override
	public StaThreeDimenDTO detailStation(Long id) {
		if (id == null){
			throw new UnifiedException("请输入id");
		}
		return panoramaMapper.detailStation(id);
	}

	@Override
	public List<StaThreeDimenDTO> findList() {
		// Same labelling as pageStation, but over the unpaged list; an empty or null list is
		// returned as is.
		List<StaThreeDimenDTO> list = panoramaMapper.findList();
		if (!CollectionUtils.isEmpty(list)){
			for (StaThreeDimenDTO s:list){
				if (s.getTdUrl()!=null){
					s.setIsTdName("有");
				}else {
					s.setIsTdName("无");
				}
			}
			return list;
		}

		return list;
	}

	@Override
	public Boolean batchDelete(BatchDeleteRequest request) {
		// Returns the result of ServiceImpl.removeByIds for the ids given in the request.
		Boolean aBoolean = removeByIds(request.getIds());
		return aBoolean;
	}

	@Override
	public Boolean updateViewAngleById(PanoramaDTO dto) {
		if (dto.getId() == null){
			throw new UnifiedException("id不能为空！");
		}
		if (dto.getViewAngle() == null){
			throw new UnifiedException("视角不能为空！");
		}
		// A fresh entity carrying only the id and the view angle is written. rows > 0 means a row
		// with that id was found and updated.
		Panorama panorama = new Panorama();
		panorama.setId(dto.getId());
		panorama.setViewAngle(dto.getViewAngle());
		int rows = baseMapper.updateById(panorama);
		return rows > 0;
	}
}
