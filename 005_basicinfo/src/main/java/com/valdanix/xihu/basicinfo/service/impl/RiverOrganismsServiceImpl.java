/*
 * Serves the underwater organism atlas records of a river: paged and per-river listings, a single
 * fetch, save, delete and a flat list. The listings enrich the mapper rows in place. They add a
 * creator name, a district name (resolved through a record's first division and the dictionary of
 * type DTRB0004) and picture DTOs read from the picture space. Pictures are keyed by a path string
 * built with the same PicPathUtil chain from the river id and the record id. Because of this,
 * saveAndModify, both picture listings and remove all reach the same pictures.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganisms;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverOrganismsMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverOrganisnsRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsPicDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsVideoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsPage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverOrganismsService;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 水下生物图集 服务实现类
 * </p>
 *
 */
@Service
public class RiverOrganismsServiceImpl extends ServiceImpl<RiverOrganismsMapper, RiverOrganisms> implements RiverOrganismsService {
    @Resource
    private RiverOrganismsMapper riverOrganismsMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private OrgStaffMapper orgStaffMapper;
    /**
     * Here the picture store is addressed only by the path string built from a record's river id
     * and its own id.
     */
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private DivisionMapper divisionMapper;
    @Override
    public Result<Page<RiverOrganisnsDTO>> findAllByPage(RiverOrganisnsRequest riverOrganisnsRequest) {
        Page<RiverOrganisnsDTO> page = new Page<>();
        page.setSize(riverOrganisnsRequest.getSize());
        page.setCurrent(riverOrganisnsRequest.getCurrent());
        Page<RiverOrganisnsDTO> riverOrganisnsDTOPage = riverOrganismsMapper.selectAllByPage(page, riverOrganisnsRequest);
        if(riverOrganisnsDTOPage != null && !CollectionUtils.isEmpty(riverOrganisnsDTOPage.getRecords())) {
            List<RiverOrganisnsDTO> records = riverOrganisnsDTOPage.getRecords();
            if(!CollectionUtils.isEmpty(records)) {
                for (RiverOrganisnsDTO riverOrganisnsDTO : records) {
                    Long createId = riverOrganisnsDTO.getCreateId();

                    if(createId != null) {
                        // The creator name is taken from the staff row whose id is createId. When
                        // no staff row matches, createName keeps whatever the mapper returned.
                        OrgStaff org = orgStaffMapper.selectById(createId);
                        if(org != null) {
                            riverOrganisnsDTO.setCreateName(org.getName());
                        }

                    }

                    // The dictionary is loaded again for every record and keyed by its value
                    // field. Collectors.toMap throws IllegalStateException if two entries share a
                    // value.
                    List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
                    Map<Integer, Dictionary> map = null;
                    if(!CollectionUtils.isEmpty(dis)) {
                        map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
                    }
                    String divisionIds = riverOrganisnsDTO.getDivisionId();
                    if(!StringUtils.isEmpty(divisionIds)) {
                        // Blank pieces are dropped before parsing, so "12,,34" yields [12, 34] and
                        // only division 12 is used. A non-numeric piece makes Long.valueOf throw
                        // NumberFormatException, and a string of only commas leaves the list empty
                        // so get(0) throws.
                        List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e->StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                        Long divisionId = divisionList.get(0);
                        Division division = divisionMapper.selectById(divisionId);
                        // The district name is that of the dictionary entry whose value equals the
                        // division's areaId. Any missing link in that chain leaves districtName
                        // unset.
                        if(division != null && division.getAreaId() != null && !CollectionUtils.isEmpty(map) && map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
                            riverOrganisnsDTO.setDistrictName(map.get(division.getAreaId()).getName());
                        }
                    }
                    //  图片文件处理
                    List<RiverOrganismsPicDTO> arrayList=new ArrayList<>();
                    // This chain must stay identical to the ones in findListByRiverId,
                    // saveAndModify and remove. Otherwise pictures stored for a record are no
                    // longer found or deleted.
                    String path=new PicPathUtil()
                            .path("river")
                            .table(riverOrganisnsDTO.getRiverId())
                            .path("riverArchives")
                            .abst()
                            .path("riverOrganisms")
                            .table(riverOrganisnsDTO.getId())
                            .finish();
                    List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
                    if(!CollectionUtils.isEmpty(picSpacePages)){
                        picSpacePages.forEach(t->{
                            RiverOrganismsPicDTO riverOrganismsPicDTO =new RiverOrganismsPicDTO();
                            riverOrganismsPicDTO.setFileName(t.getFileName());
                            riverOrganismsPicDTO.setPicId(t.getPic());
                            riverOrganismsPicDTO.setFileSize(t.getFileSize());
                            riverOrganismsPicDTO.setPicurl(t.getPicurl());
                            riverOrganismsPicDTO.setRiverId(riverOrganisnsDTO.getRiverId());
                            riverOrganismsPicDTO.setRiverOrganismsId(riverOrganisnsDTO.getId());
                            riverOrganismsPicDTO.setSuffix(t.getSuffix());
                            arrayList.add(riverOrganismsPicDTO);
                        });
                    }

                    // A record without pictures gets an empty list, not null.
                    riverOrganisnsDTO.setList(arrayList);
                }
            }
        }
        return Result.success(riverOrganisnsDTOPage);
    }

    @Override
    public Result<RiverOrganisnsDTO> findOneById(Long id) {
        if(id == null) {
            return Result.fail("请传入id");
        }
        RiverOrganisms riverOrganisms = riverOrganismsMapper.selectById(id);
        if(riverOrganisms == null) {
            return Result.fail("该条记录不存在");
        }
        RiverOrganisnsDTO riverOrganisnsDTO = new RiverOrganisnsDTO();
        BeanUtils.copyProperties(riverOrganisms, riverOrganisnsDTO);
        return Result.success(riverOrganisnsDTO);
    }

    @Override
    public  Result<List<RiverOrganisnsDTO>> findListByRiverId(Long riverId) {
        if(riverId == null) {
            return Result.fail("请传入id");
        }

        List<RiverOrganisnsDTO> riverOrganisnsDTOS = riverOrganismsMapper.selectListByRiverId(riverId);
        if(riverOrganisnsDTOS != null && riverOrganisnsDTOS.size() > 0) {
            for (RiverOrganisnsDTO riverOrganisnsDTO : riverOrganisnsDTOS) {
                // Every record here gets the fixed creator name "admin" instead of a staff lookup.
                riverOrganisnsDTO.setCreateName("admin");
                //  图片文件处理
                List<RiverOrganismsPicDTO> arrayList=new ArrayList<>();
                String path=new PicPathUtil()
                        .path("river")
                        .table(riverOrganisnsDTO.getRiverId())
                        .path("riverArchives")
                        .abst()
                        .path("riverOrganisms")
                        .table(riverOrganisnsDTO.getId())
                        .finish();
                List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
                if(!CollectionUtils.isEmpty(picSpacePages)){
                    picSpacePages.forEach(t->{
                        RiverOrganismsPicDTO riverOrganismsPicDTO =new RiverOrganismsPicDTO();
                        riverOrganismsPicDTO.setFileName(t.getFileName());
                        riverOrganismsPicDTO.setFileSize(t.getFileSize());
                        riverOrganismsPicDTO.setPicId(t.getPic());
                        riverOrganismsPicDTO.setPicurl(t.getPicurl());
                        riverOrganismsPicDTO.setRiverId(riverOrganisnsDTO.getRiverId());
                        riverOrganismsPicDTO.setRiverOrganismsId(riverOrganisnsDTO.getId());
                        riverOrganismsPicDTO.setSuffix(t.getSuffix());
                        arrayList.add(riverOrganismsPicDTO);
                    });
                }
                riverOrganisnsDTO.setList(arrayList);
            }
            return Result.success(riverOrganisnsDTOS);
        }
        // A null or empty mapper result is reported as a failure, not as an empty success.
        return Result.fail("该河道下无水下生物图集");
    }

    @Override
    public List<RiverOrganismsVideoDTO> findVideoList(Long riverId) {
        // The river id goes straight to the mapper and its rows are returned unchanged.
        return riverOrganismsMapper.selectVideoByRiverId(riverId);

    }

    @Override
    @Transactional
    public Result saveAndModify(RiverOrganisnsDTO riverOrganisnsDTO) {
        RiverOrganisnsDTO dto= new RiverOrganisnsDTO();
        RiverOrganisms rec=new RiverOrganisms();
        BeanUtils.copyProperties(riverOrganisnsDTO,rec);
        if(riverOrganisnsDTO.getId() == null) {
            riverOrganismsMapper.insert(rec);
        }else{
            riverOrganismsMapper.updateById(rec);
        }

        //  图片文件处理
        if(riverOrganisnsDTO.getPics()!=null){
            // Null pics leaves the stored pictures as they are, while any other value is passed to
            // relateOne. The path is built from rec after the write, so a new record uses the id
            // that the insert sets on rec.
            String path=new PicPathUtil()
                    .path("river")
                    .table(rec.getRiverId())
                    .path("riverArchives")
                    .abst()
                    .path("riverOrganisms")
                    .table(rec.getId())
                    .finish();
            picSpaceService.relateOne(path,riverOrganisnsDTO.getPics());
        }
        // The response is rebuilt from rec, so it holds the stored fields and id but not the
        // submitted pics.
        BeanUtils.copyProperties(rec,dto);
        return Result.success(dto);
    }

    @Override
    @Transactional
    public Result remove(Long id) {
        // A null id gives a failed Result, while an unknown id throws UnifiedException, which also
        // ends the transaction.
        if(id == null) {
            return Result.fail("请传入id");
        }
        RiverOrganisms riverOrganisms = riverOrganismsMapper.selectById(id);
        if(riverOrganisms == null) {
            throw new UnifiedException("水下生物图集不存在");
        }
        // The row is deleted before its pictures, in the same transaction. The path comes from the
        // loaded row because only the id is passed in.
        riverOrganismsMapper.deleteById(id);
        //  图片文件删除
        String path=new PicPathUtil()
                .path("river")
                .table(riverOrganisms.getRiverId())
                .path("riverArchives")
                .abst()
                .path("riverOrganisms")
                .table(riverOrganisms.getId())
                .finish();
        picSpaceService.removeByPath(path);

        return Result.success(id);
    }

    @Override
    public List<RiverOrganisnsPage> list(RiverOrganisnsRequest riverOrganisnsRequest) {
        // Unlike findAllByPage, the district comes straight from the row's districtId, compared as
        // an int against each dictionary value. The first match wins, and no match leaves
        // districtName unset.
        List<RiverOrganisnsPage> list =  riverOrganismsMapper.list(riverOrganisnsRequest);
        for (RiverOrganisnsPage riverOrganisnsPage : list) {
            List<Dictionary> dtrb0004 = dictionaryMapper.selectByDicTypeCode("DTRB0004");
            Long districtId = riverOrganisnsPage.getDistrictId();
            if (districtId != null) {
                //查询区域名称
                for (Dictionary dictionary : dtrb0004) {
                    if (dictionary.getValue().equals(districtId.intValue())) {
                        riverOrganisnsPage.setDistrictName(dictionary.getName());
                        break;
                    }
                }
            }
        }
        return list;
    }
}
