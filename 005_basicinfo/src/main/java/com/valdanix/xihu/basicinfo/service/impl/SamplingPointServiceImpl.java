/*
 * Manages sampling point records through the MyBatis-Plus base mapper. It covers create, update,
 * batch delete, detail, paged and unpaged lists filtered by position, an export query, Excel
 * import and a dropdown list. Both list methods hand their entities to transFromEntity, which
 * resolves division, river and organisation names in bulk rather than one query per row. The
 * import reads each row, maps division and river names to ids, and reuses the id of any stored
 * point with the same river and name. That point is updated instead of a new one being inserted.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Maps;
import com.valdanix.xihu.basicinfo.api.OrgApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.SamplingPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.SamplingPointMapper;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.SamplingPointPageReq;
import com.valdanix.xihu.basicinfo.dto.request.SamplingPointSaveReq;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointDetailRes;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointExcelDTO;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointPageRes;
import com.valdanix.xihu.basicinfo.dto.vo.SamplingPointImportVo;
import com.valdanix.xihu.basicinfo.enums.SamplingPointPeriodEnum;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.basicinfo.service.SamplingPointService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * SamplingPoint接口实现
 *
 */
@Service
public class SamplingPointServiceImpl extends ServiceImpl<SamplingPointMapper, SamplingPoint> implements SamplingPointService {
 	private static final Logger log = LoggerFactory.getLogger(SamplingPointServiceImpl.class);

	/**
	 * Division lookups, by id when listing and by name when importing.
	 */
	@Resource
	private DivisionService divisionService;
	/**
	 * River lookups, by id when listing and by name (non-deleted only) when importing.
	 */
	@Resource
	private RiverService riverService;
	/**
	 * Remote organisation listing; only its id-to-name pairs are used, for orgName.
	 */
	@Resource
	private OrgApi orgApi;

	/**
	 * 保存
	 * @param req 参数
	 * @return 返回结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Boolean save(SamplingPointSaveReq req) {
 		// 直接save
		SamplingPoint samplingPoint = new SamplingPoint();
		// Copies matching properties by name, so any id in the request is copied onto the new
		// entity as well.
		BeanUtils.copyProperties(req, samplingPoint);
		int insert = baseMapper.insert(samplingPoint);
		return insert > 0;
	}

	/**
	 * 更新数据
	 * @param req 参数
	 * @return 返回结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Boolean update(SamplingPointSaveReq req) {
		// Loads the stored row first so fields missing from the request keep their stored values
		// unless copyProperties overwrites them with nulls.
		SamplingPoint samplingPoint = baseMapper.selectById(req.getId());
		if(samplingPoint == null) throw new UnifiedException("数据为空");
		BeanUtils.copyProperties(req, samplingPoint);
		int insert = baseMapper.updateById(samplingPoint);
		return insert > 0;
	}

	/**
	 * 根据业务id批量删除
	 * @param ids ids
	 * @return 返回结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Boolean delete(Set<Long> ids){
		int i = baseMapper.deleteBatchIds(ids);
		// True only when every id was removed: with 3 ids of which one no longer exists, 2 rows
		// are deleted and the result is false.
		return ids.size() == i;
	}

	/**
	 * 详情
	 * @param id 业务id
	 * @return 返回结果
	 */
	@Override
	public SamplingPointDetailRes detail(Long id) {
 		// 构建返回结果集合
		SamplingPointDetailRes res = new SamplingPointDetailRes();
		SamplingPoint samplingPoint = baseMapper.selectById(id);
		if(samplingPoint == null) throw new UnifiedException("数据为空");
		BeanUtils.copyProperties(samplingPoint, res);
		// The period code is turned into a display name through the enum; the raw code stays in
		// the response too.
		res.setPeriodName(SamplingPointPeriodEnum.getName(res.getPeriod()));
		return res;
	}

	/**
	 * 分页列表
	 * @param req 参数
	 * @return 返回结果
	 */
	@Override
	public IPage<SamplingPointPageRes> page(Page pageable, SamplingPointPageReq req) {
 		// 分页对象
		IPage<SamplingPoint> page = new Page(pageable.getCurrent(), pageable.getSize());
		// 构建返回结果集合
		List<SamplingPointPageRes> dataList = new ArrayList<>();
		// The position filter is applied only when it has non-blank text, so an empty filter pages
		// over all rows, newest first by create time.
		QueryWrapper<SamplingPoint> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda()
				.like(StringUtils.hasText(req.getPosition()),SamplingPoint::getPosition, req.getPosition())
				.orderByDesc(SamplingPoint::getCreateTime);
		//执行分页查询
		IPage<SamplingPoint> paged = baseMapper.selectPage(page, queryWrapper);
		// 转为返回实体
		transFromEntity(paged.getRecords(), dataList);
		// 返回
		IPage<SamplingPointPageRes> retPage = new Page<>(pageable.getCurrent(), pageable.getSize());
		// The response page is a fresh object, so total and page count must be copied from the
		// queried page or the client would see zero totals.
		retPage.setRecords(dataList);
		retPage.setTotal(paged.getTotal());
		retPage.setPages(paged.getPages());
		return retPage;
	}

	/**
	 * 转为返回实体
	 * @param list 集合
	 * @param dataList 实体
	 */
	private void transFromEntity(List<SamplingPoint> list, List<SamplingPointPageRes> dataList) {
		// Returning early also keeps the in() queries below from being built with empty id sets.
		if (CollUtil.isEmpty(list)) return;
		Map<Long, String> divisionIdMap = Maps.newHashMap();
		Map<Long, String> orgMap = new HashMap<>(16);
		// Collecting ids into sets gives one division query and one river query for the whole
		// page, whatever the number of rows.
		Set<Long> divisionIds = list.stream().map(SamplingPoint::getDivisionId).collect(Collectors.toSet());
		List<Division> divisions = divisionService.list(new LambdaQueryWrapper<Division>().in(Division::getObjectid, divisionIds));
		// On duplicate division ids the later name wins; ids with no match simply give a null
		// divisionName.
		if (CollUtil.isNotEmpty(divisions)) divisionIdMap.putAll(divisions.stream().collect(Collectors.toMap(Division::getObjectid, Division::getName, (x1, x2) -> x2)));
		Set<Long> riverIds = list.stream().map(SamplingPoint::getBelongRiverId).collect(Collectors.toSet());
		List<River> riverList = riverService.list(new LambdaQueryWrapper<River>().in(River::getObjectId, riverIds));
		Map<Long, String> riverIdMap = Maps.newHashMap();
		if (CollUtil.isNotEmpty(riverList)) riverIdMap.putAll(riverList.stream().collect(Collectors.toMap(River::getObjectId, River::getName, (x1, x2) -> x2)));
		// The organisation list is fetched in full on every call, not filtered by the orgIds on
		// this page.
		List<OrgDTO> orgList = orgApi.listOrg().getData();
		if (CollUtil.isNotEmpty(orgList)) orgMap.putAll(orgList.stream().collect(Collectors.toMap(OrgDTO::getId, OrgDTO::getName, (x1, x2) -> x2)));
		list.forEach(i->{
			SamplingPointPageRes res = new SamplingPointPageRes();
			BeanUtils.copyProperties(i, res);
			res.setPeriodName(SamplingPointPeriodEnum.getName(res.getPeriod()));
			res.setDivisionName(divisionIdMap.get(i.getDivisionId()));
			res.setBelongRiverName(riverIdMap.get(i.getBelongRiverId()));
			res.setOrgName(orgMap.get(i.getOrgId()));
			dataList.add(res);
		});
	}

	/**
	 * 列表不分页
	 * @param req 参数
	 * @return 返回结果
	 */
	@Override
	public List<SamplingPointPageRes> selectList(SamplingPointPageReq req) {
 		// 构建返回结果集合
		List<SamplingPointPageRes> dataList = new ArrayList<>();
		QueryWrapper<SamplingPoint> queryWrapper = new QueryWrapper();
		queryWrapper.lambda()
				.like(StringUtils.hasText(req.getPosition()),SamplingPoint::getPosition, req.getPosition())
				.orderByDesc(SamplingPoint::getCreateTime);
		List<SamplingPoint> list = super.list(queryWrapper);
		// Returns the empty list straight away, matching the early return in transFromEntity.
		if(CollUtil.isEmpty(list)) return dataList;
 		// 转为返回结果
		transFromEntity(list, dataList);
		return dataList;
	}


	/**
	 * 根据条件查询
	 * @param keywords position
	 * @param ids       commaSeparatedBusinessIds
	 * @return 返回结果
	 */
	@Override
	public List<SamplingPointExcelDTO> queryList(String keywords, String ids) {
		List<SamplingPointExcelDTO> dtos = new ArrayList<>();
		QueryWrapper<SamplingPoint> lambdaQueryWrapper = new QueryWrapper<>();
		// Both filters are optional; with neither, every sampling point is returned, newest first.
		if (!StringUtils.isEmpty(keywords)) {
			lambdaQueryWrapper.lambda().like(SamplingPoint::getPosition,keywords);
		}
		if (!StringUtils.isEmpty(ids)) {
			// ids is a comma-separated string such as "3,8,15", split into the string values "3",
			// "8" and "15" for the IN clause. Spaces around commas are not trimmed.
			lambdaQueryWrapper.lambda().in(SamplingPoint::getId, Arrays.asList(ids.split(",")));
		}
		lambdaQueryWrapper .lambda().orderByDesc(SamplingPoint::getCreateTime);
		List<SamplingPoint> list = list(lambdaQueryWrapper);
		for (SamplingPoint samplingPoint : list) {
			SamplingPointExcelDTO dto = new SamplingPointExcelDTO();
			// Unlike the page and list methods, the export resolves only the period name;
			// division, river and organisation names are not looked up.
			BeanUtils.copyProperties(samplingPoint,dto);
			dto.setPeriodName(SamplingPointPeriodEnum.getName(dto.getPeriod()));
			dtos.add(dto);
		}
		return dtos;
	}


	/**
	 * 批量导入
	 * @param file 参数
	 * @return 返回结果
	 */
	@Override
	public int importExcel(MultipartFile file) {
		int b = 0;
		try {
			InputStream inputStream = file.getInputStream();
			List<SamplingPointImportVo> vos = ExcelUtil.getInputList(inputStream, SamplingPointImportVo.class, 1 ,1);
			if(vos == null || vos.isEmpty()) return 0;
			Map<String, Division> divisionMap = new HashMap<>(16);
			Map<String, River> riverMap = new HashMap<>(16);
			List<River> riverList = riverService.list(new LambdaQueryWrapper<River>().eq(River::getIsDeleted, 0));
			List<Division>  divisionList = divisionService.list();
			// Keyed by name; when two divisions share a name, the later one in the list is used.
			if (CollUtil.isNotEmpty(divisionList)) divisionMap.putAll(divisionList.stream().collect(Collectors.toMap(Division::getName, Function.identity(), (x1, x2) -> x2)));
			if (CollUtil.isNotEmpty(riverList)) riverMap.putAll(riverList.stream().collect(Collectors.toMap(River::getName, Function.identity(), (x1, x2) -> x2)));

			List<SamplingPoint> list = list();
			// Existing points are indexed by "riverId,name", e.g. river 7 and name "A" give "7,A".
			// An imported row with the same pair takes over that point's id.
			Map<String, SamplingPoint> listMap = list.stream().collect(Collectors.toMap(e -> e.getBelongRiverId() + "," + e.getName(),Function.identity(), (x1, x2) -> x2));

			List<SamplingPoint> data = new ArrayList<>();
			// Rows are checked in order and the first bad row aborts the import. Nothing is saved
			// before saveOrUpdateBatch runs, so a failing row means no rows are written. Row
			// numbers in messages count from 1.
			for (int i = 0; i < vos.size(); i++) {
				if (StringUtils.isEmpty(vos.get(i).getBelongRiverName())) {
					throw new UnifiedException("第"+ (i +1) +"行河道清淤断面是必填项，不可为空，请修改后重新导入。");
				}
				if (StringUtils.isEmpty(vos.get(i).getDivisionName())) {
					throw new UnifiedException("第"+ (i + 1) +"行所属区域是必填项，不可为空，请修改后重新导入。");
				}
				SamplingPoint info = new SamplingPoint();
				BeanUtils.copyProperties(vos.get(i), info);
				Division d = divisionMap.get(vos.get(i).getDivisionName());
				// An unknown division name is not an error; the row is kept with whatever
				// divisionId the copy left on it.
				if (d != null) {
					info.setDivisionId(d.getObjectid());
				}

				River r = riverMap.get(vos.get(i).getBelongRiverName());
				if (r == null) {
					throw new UnifiedException("第"+ (i + 1) +"行河道名称不符合要求，请修改后重新导入。");
				}else{
					info.setBelongRiverId(r.getObjectId());
					// Without this id carry-over, re-importing the same file would insert
					// duplicates instead of updating.
					if (listMap.containsKey(r.getObjectId() + "," + info.getName())) {
						info.setId(listMap.get(r.getObjectId() + "," + info.getName()).getId());
					}
				}
				data.add(info);
			}
			if(!data.isEmpty() && saveOrUpdateBatch(data)){
				// The count returned is the number of rows read, reported only when the batch save
				// succeeds; otherwise 0.
				b = vos.size();
			}
		}catch (UnifiedException e){
			// Validation messages are passed through unchanged, while any other failure, such as
			// an unreadable file, becomes a generic import failure.
			throw  new UnifiedException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw  new UnifiedException("导入失败");
		}
		return b;
	}

	/**
	 * 下拉列表
	 * @return 返回结果
	 */
	@Override
	public List<NameValueDTO> querySelList() {
		List<NameValueDTO> list = new ArrayList<>();
		List<SamplingPoint> dataList = super.list();
		if (CollUtil.isNotEmpty(dataList)) {
			dataList.forEach(data -> {
				NameValueDTO vo = new NameValueDTO();
				// toIntExact throws ArithmeticException if an id exceeds the int range.
				vo.setId(Math.toIntExact(data.getId()));
				vo.setName(data.getName());
				list.add(vo);
			});
		}
		return list;
	}
}
