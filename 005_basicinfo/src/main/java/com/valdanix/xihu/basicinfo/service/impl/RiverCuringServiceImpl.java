/*
 * Serves river maintenance records by reading and writing them through the record mapper and
 * filling each result's organization name with a separate organization lookup by org id. Id-based
 * lookup, lookup by river, save and delete wrap their outcome in Result, returning fail with a
 * message on bad input instead of throwing. Lookup by organization throws UnifiedException
 * instead, and the full listing returns the bare list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.RiverCuring;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverCuringMapper;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.basicinfo.service.RiverCuringService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class RiverCuringServiceImpl extends ServiceImpl<RiverCuringMapper, RiverCuring> implements RiverCuringService {

    @Resource
    private RiverCuringMapper riverCuringMapper;

    /**
     * Used only to turn a record's org id into a display name; records are never joined to
     * organizations in SQL here.
     */
    @Resource
    private OrgMapper orgMapper;

    /**
     * 根据id查询信息
     *
     * @param id 要查询的id
     * @return
     */
    @Override
    public Result<RiverCuringDTO> findOneById(Long id) {
        if (id == null){
            return Result.fail("无效id");
        }
        RiverCuring riverCuring = riverCuringMapper.selectById(id);
        if (riverCuring == null){
            return Result.fail("不存在该条记录");
        }
        RiverCuringDTO riverCuringDTO = new RiverCuringDTO();
        // A missing organization leaves orgName unset instead of failing the whole lookup.
        Org org = orgMapper.selectById(riverCuring.getOrgId());
        if (org != null){
            riverCuringDTO.setOrgName(org.getName());
        }
        BeanUtils.copyProperties(riverCuring,riverCuringDTO);
        return Result.success(riverCuringDTO);
    }

    /**
     * 根据河道id查询信息
     *
     * @param riverId 河道id
     * @return
     */
    @Override
    public Result<List<RiverCuringDTO>> findListByRiverId(Long riverId) {
        if (riverId == null){
            return Result.fail("无效id");
        }
        List<RiverCuringDTO> riverCuringDTOS = riverCuringMapper.selectByRiverId(riverId);
        // An empty result is reported as a failure, not as success with an empty list, so callers
        // cannot tell "no records" from a service error by the success flag alone.
        if (riverCuringDTOS == null || riverCuringDTOS.size() <= 0){
            return Result.fail("该河道下不存在养护信息");
        }
        // Runs one organization query per record, so a river with 20 records costs 21 queries in
        // total.
        for (RiverCuringDTO riverCuringDTO : riverCuringDTOS) {
            Org org = orgMapper.selectById(riverCuringDTO.getOrgId());
            if (org != null){
                riverCuringDTO.setOrgName(org.getName());
            }
        }
        return Result.success(riverCuringDTOS);
    }

    /**
     * 新增/修改
     *
     * @param riverCuringDTO 要修改的对象
     * @return
     */
    @Override
    @Transactional
    public Result saveAndModify(RiverCuringDTO riverCuringDTO) {
        Long id = riverCuringDTO.getId();
        RiverCuring riverCuring = new RiverCuring();
        // A null id selects insert, and any other id selects an update keyed on that id. In both
        // branches every property is copied from the DTO, and the saved entity is returned.
        if (id == null){
            BeanUtils.copyProperties(riverCuringDTO,riverCuring);
            riverCuringMapper.insert(riverCuring);
            return Result.success(riverCuring);
        } else {
            BeanUtils.copyProperties(riverCuringDTO,riverCuring);
            riverCuringMapper.updateById(riverCuring);
            return Result.success(riverCuring);
        }
    }

    /**
     * 根据id删除
     *
     * @param id 要删除的id
     * @return
     */
    @Override
    public Result remove(Long id) {
        if (id == null){
            return Result.fail("无效id");
        }
        // deleteById returns the number of affected rows, so an id with no record still yields
        // success, carrying 0.
        int i = riverCuringMapper.deleteById(id);
        return Result.success(i);
    }

    /**
     * 根据单位查询信息
     *
     * @param orgId 单位id
     * @return
     */
    @Override
    public RiverCuringDTO findOneByOrgId(Long orgId) {
        if (orgId == null){
            // Unlike the other lookups, this throws, so callers must handle the exception rather
            // than check a Result.
            throw new UnifiedException("单位id不能为空");
        }
        // MyBatis-Plus selectOne expects at most one record per organization and raises an error
        // when several rows match.
        RiverCuring riverCuring = riverCuringMapper.selectOne(new LambdaQueryWrapper<RiverCuring>().eq(RiverCuring::getOrgId, orgId));
        if (riverCuring == null){
            throw new UnifiedException("不存在记录");
        }
        RiverCuringDTO riverCuringDTO = new RiverCuringDTO();
        BeanUtils.copyProperties(riverCuring,riverCuringDTO);
        return riverCuringDTO;
    }

    /**
     * 查询全部养护信息并填充单位名称
     *
     * @return
     */
    @Override
    public List<RiverCuringDTO> listOne() {
        List<RiverCuringDTO> riverCuringDTOS = riverCuringMapper.selectAll();
        // A null or empty list from the mapper is returned unchanged, so callers may receive null.
        if (!CollectionUtils.isEmpty(riverCuringDTOS)){
            riverCuringDTOS.forEach(t->{
                Org org = orgMapper.selectById(t.getOrgId());
                if (org != null){
                    t.setOrgName(org.getName());
                }
            });
        }
        return riverCuringDTOS;
    }

}
