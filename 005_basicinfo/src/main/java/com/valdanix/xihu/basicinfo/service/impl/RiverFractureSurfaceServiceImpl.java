/*
 * Handles river fracture sections: listing, paging, exporting, detail, save and remove. Listed
 * rows get display names from dictionary codes, and each row's picture count comes from a path
 * built with PicPathUtil from its riverId and objectid. saveAndModify relates picture ids to that
 * path, and remove clears the path before deleting the row. findOneById fills pictures through
 * RiverFraSurPicService.list, which reads the same path. Write operations are transactional.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFractureSurfaceMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFraSurPicDto;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfacePage;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverFraSurPicService;
import com.valdanix.xihu.basicinfo.service.RiverFractureSurfaceService;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class RiverFractureSurfaceServiceImpl extends ServiceImpl<RiverFractureSurfaceMapper, RiverFractureSurface> implements RiverFractureSurfaceService {

    private static final Logger log = LoggerFactory.getLogger(RiverFractureSurfaceServiceImpl.class);

    @Resource
    private RiverFractureSurfaceMapper riverFractureSurfaceMapper;

    @Resource
    private RiverFraSurPicService riverFraSurPicService;

    @Resource
    private DictionaryService dictionaryService;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public Result<List<RiverFractureSurfacePage>> list(Long riverId) {
        // Water level and type names are resolved in memory from two dictionary lists, keyed by
        // their integer value.
        List<RiverFractureSurfacePage> list = riverFractureSurfaceMapper.list(riverId);
        List<DictionaryDTO> waterLevels = dictionaryService.listByDicTypeCode("DTRM0003");
        // Collectors.toMap throws if two dictionary entries share a value or an entry has a null
        // name, which would fail the whole call.
        Map<Integer, String> waterLevelMap = waterLevels.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
        List<DictionaryDTO> stautsNames = dictionaryService.listByDicTypeCode("DTRM0002");
        Map<Integer, String> stautsNamesMap = stautsNames.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));

        for (RiverFractureSurfacePage dto : list) {
            // A level code missing from the dictionary leaves the name null.
            dto.setWaterLevelName(waterLevelMap.get(dto.getWaterLevel()));
            // type must be null or a numeric string here, because Integer.valueOf throws on other
            // text and ends the whole list.
            dto.setTypeName(dto.getType() == null ? null : stautsNamesMap.get(Integer.valueOf(dto.getType())));

            String path = new PicPathUtil()
                    .path("river")
                    .table(dto.getRiverId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverFracture")
                    .table(dto.getObjectid())
                    .finish();
            // Runs one count query per row, so a list of n sections makes n extra calls.
            int c = picSpaceService.countByLike(path);
            dto.setPicNum(c);
        }

        return Result.success(list);
    }

    @Override
    public Page<RiverFractureSurfacePage> page(RiverFraSurPageRequest req) {
        // The return value of mapper.page is not used. The loop reads page.getRecords(), so only
        // records placed on this page object get names and counts; otherwise the empty list set
        // below is returned.
        Page<RiverFractureSurfacePage> page = new Page<>();
        page.setSize(req.getSize());
        page.setCurrent(req.getCurrent());
        List<RiverFractureSurfacePage> list = new ArrayList<>();
        page.setRecords(list);
        riverFractureSurfaceMapper.page(page, req);
        // Unlike list(Long), page resolves district names but not type names.
        List<DictionaryDTO> waterLevels = dictionaryService.listByDicTypeCode("DTRM0003");
        List<DictionaryDTO> districts = dictionaryService.listByDicTypeCode("DTRB0004");
        Map<Integer, String> waterLevelMap = waterLevels.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
        Map<Integer, String> districtMap = districts.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));

        for (RiverFractureSurfacePage dto : page.getRecords()) {
            dto.setWaterLevelName(waterLevelMap.get(dto.getWaterLevel()));
            // A district id is looked up only when present; a null id leaves the district name
            // unset.
            if (dto.getDistrictId() != null) {
                dto.setDistrictName(districtMap.get(dto.getDistrictId()));
            }
            String path = new PicPathUtil()
                    .path("river")
                    .table(dto.getRiverId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverFracture")
                    .table(dto.getObjectid())
                    .finish();
            int c = picSpaceService.countByLike(path);
            dto.setPicNum(c);
        }
        return page;
    }

    @Override
    public List<RiverFractureSurfacePage> list(RiverFraSurExportRequest req) {
        // The dictionaries are fetched only when the export has rows; an empty or null result is
        // returned as it is.
        List<RiverFractureSurfacePage> l = this.riverFractureSurfaceMapper.exportList(req);
        if (!CollectionUtils.isEmpty(l)) {
            List<DictionaryDTO> waterLevels = this.dictionaryService.listByDicTypeCode("DTRM0003");
            List<DictionaryDTO> districts = this.dictionaryService.listByDicTypeCode("DTRB0004");
            List<DictionaryDTO> types = this.dictionaryService.listByDicTypeCode(DictionaryTypeEnum.FRACTURE_SURFACE_TYPE.getCode());
            Map<Integer, String> waterLevelMap = waterLevels.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
            Map<Integer, String> districtMap = districts.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
            Map<Integer, String> typeMap = types.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
            l.forEach((dto) -> {
                dto.setWaterLevelName(waterLevelMap.get(dto.getWaterLevel()));
                if (dto.getDistrictId() != null) {
                    dto.setDistrictName(districtMap.get(dto.getDistrictId()));
                }
                // Unlike list(Long), a type that is not numeric is logged and left without a name
                // instead of failing the export.
                if (dto.getType()!=null){
                    try {
                        dto.setTypeName(typeMap.get(Integer.valueOf(dto.getType())));
                    } catch (Exception e) {
                        log.error(e.getMessage());
                    }

                }

                // status must be non-null. A value of 1 gives "启用" and any other value gives "注销";
                // for example, 0 gives "注销".
                dto.setStatusName(dto.getStatus().equals(1) ? "启用" : "注销");
                // Joins the coordinates with a comma, for example 120.1 and 30.2 give
                // "120.1,30.2". A null coordinate appears as the text "null".
                dto.setLocation(dto.getLongitude()+","+dto.getLatitude());
            });
        }
        return l;
    }

    @Override
    public Result<RiverFractureSurfaceDTO> findOneById(Long objectid) {
        RiverFractureSurface detail = riverFractureSurfaceMapper.selectById(objectid);
        if (null == detail) {
            // An unknown id gives a failure result rather than an exception.
            return Result.fail("无效的ID");
        }
        RiverFractureSurfaceDTO result = new RiverFractureSurfaceDTO();
        BeanUtils.copyProperties(detail, result);

        // Pictures come from the path-based lookup in RiverFraSurPicService.list, not from the
        // link table.
        Result<List<RiverFraSurPicDto>> picResult = riverFraSurPicService.list(objectid);
        result.setPictures(picResult.getData());

        return Result.success(result);
    }

    @Override
    @Transactional
    public Result<Long> saveAndModify(RiverFractureSurfaceDTO dto) {
        RiverFractureSurface entity = new RiverFractureSurface();
        BeanUtils.copyProperties(dto, entity);
        List<String> picIds = dto.getPicIds();
        Long objectId = entity.getObjectid();
        // A missing riverId is rejected before the code check or any write, because the picture
        // path needs it.
        if(null==entity.getRiverId()){
        	return Result.fail("riverId必填");
        }
        // The code must be unique across sections. The matching row, if any, decides whether the
        // insert or update below may go ahead.
        RiverFractureSurface rfs = riverFractureSurfaceMapper.selectOne(new LambdaQueryWrapper<RiverFractureSurface>().eq(RiverFractureSurface::getCode, dto.getCode()));
        // A null objectid means create, and any existing row with this code rejects it. An update
        // is rejected only when the code belongs to another row: editing section 5 with a code
        // held by section 7 throws, while keeping section 5's own code passes.
        if (null == objectId) {
            if (rfs != null) {
                throw new UnifiedException("水质断面编码重复～");
            }
            // The path and the return value below read entity.getObjectid() after this insert, so
            // they rely on the insert filling in the generated id.
            riverFractureSurfaceMapper.insert(entity);
        } else {
            if (rfs != null && !rfs.getObjectid().equals(dto.getObjectid())) {
                throw new UnifiedException("水质断面编码重复～");
            }
            riverFractureSurfaceMapper.updateById(entity);
        }

        // A null picIds leaves the pictures untouched; an empty list is still passed to relateOne.
        if (picIds != null) {
            String path = new PicPathUtil()
                    .path("river")
                    .table(dto.getRiverId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverFracture")
                    .table(entity.getObjectid())
                    .finish();
            picSpaceService.relateOne(path, picIds);
        }
        return Result.success(entity.getObjectid());
    }

    @Override
    @Transactional
    public Result remove(Long objectid) {
        // A missing section throws rather than returning a failure result as findOneById does, so
        // the transaction ends with an error.
        RiverFractureSurface riverFractureSurface = riverFractureSurfaceMapper.selectById(objectid);
        if (riverFractureSurface == null) {
            throw new UnifiedException("该断面不存在！");
        }

        String path = new PicPathUtil()
                .path("river")
                .table(riverFractureSurface.getRiverId())
                .path("riverMonitor")
                .abst()
                .path("riverFracture")
                .table(riverFractureSurface.getObjectid())
                .finish();
        // Pictures are removed first because their path needs riverId and objectid from the loaded
        // row. Both steps share the transaction.
        picSpaceService.removeByPath(path);

        riverFractureSurfaceMapper.deleteById(objectid);
        return Result.success();
    }





	@Override
	public List<RiverFractureSurfaceDTO> listById(Long id, LocalDateTime time) {

		// Both arguments are required. Matching rows have this objectid and a createTime in the
		// half-open window from time up to the same time one day later.
		if (id != null && time !=null){
			List<RiverFractureSurface> riverFractureSurfaces = riverFractureSurfaceMapper.selectList(new LambdaQueryWrapper<RiverFractureSurface>()
							.eq(RiverFractureSurface::getObjectid, id)
							.ge(RiverFractureSurface::getCreateTime,time)
							.lt(RiverFractureSurface::getCreateTime,time.plusDays(1)));

			List<RiverFractureSurfaceDTO> riverFractureSurfaceDTOS = new ArrayList<>();
			if (!CollectionUtils.isEmpty(riverFractureSurfaces)){
				riverFractureSurfaces.forEach(r->{
					RiverFractureSurfaceDTO riverFractureSurfaceDTO = new RiverFractureSurfaceDTO();
					BeanUtils.copyProperties(r,riverFractureSurfaceDTO);
					riverFractureSurfaceDTOS.add(riverFractureSurfaceDTO);
				});
			}
			return riverFractureSurfaceDTOS;
		}
		// Reached only when id or time is null.
		throw new UnifiedException("id和time不能为空");
	}

	@Override
	public List<RiverFractureSurface> findALLlist() {
		// A null wrapper applies no conditions and returns every section.
		return riverFractureSurfaceMapper.selectList(null);
	}

	@Override
	public List<RiverFractureSurfaceDTO> findALLlist2() {
		List<RiverFractureSurfaceDTO> list=new ArrayList<>();
		// Same full read as findALLlist, copied into DTOs; an empty or null result gives an empty
		// list.
		List<RiverFractureSurface>  riverFractureSurfaces=riverFractureSurfaceMapper.selectList(null);
		if(!CollectionUtils.isEmpty(riverFractureSurfaces)) {
			riverFractureSurfaces.forEach(r->{
				RiverFractureSurfaceDTO dto=new RiverFractureSurfaceDTO();
				BeanUtils.copyProperties(r,dto);
				list.add(dto);
			});
		}
		return list;
	}

}
