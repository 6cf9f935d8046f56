/*
 * Reads, updates and nests cockpit configuration rows through the MyBatis-Plus mapper.
 * listByParentId returns the direct children of one parent in id order. save updates a row only if
 * it already exists, and forces status 1 on non-root rows of type 2. tree loads every row once,
 * takes rows whose parent id is null or 0 as roots, and fills each root's child list by
 * recursively scanning that same list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.CockpitConfig;
import com.valdanix.xihu.basicinfo.dao.mapper.CockpitConfigMapper;
import com.valdanix.xihu.basicinfo.dto.request.CockpitConfigReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.CockpitConfigDTO;
import com.valdanix.xihu.basicinfo.service.CockpitConfigService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 服务实现类
 */
@Service
public class CockpitConfigServiceImpl extends ServiceImpl<CockpitConfigMapper, CockpitConfig> implements CockpitConfigService {
    @Resource
    private CockpitConfigMapper cockpitConfigMapper;
    @Override
    public List<CockpitConfig> listByParentId(Long parentId) {
        return cockpitConfigMapper.selectList(new LambdaQueryWrapper<CockpitConfig>()
                .eq(CockpitConfig::getParentId, parentId).orderByAsc(CockpitConfig::getId));
    }

    @Override
    public Boolean save(CockpitConfigReqDTO reqDTO) {
        // The id comes from the request; when no stored row has it, nothing is inserted and false
        // is returned.
        CockpitConfig config = cockpitConfigMapper.selectById(reqDTO.getId());
        if(config!=null){
            CockpitConfig cockpitConfig = new CockpitConfig();
            BeanUtils.copyProperties(reqDTO, cockpitConfig);
            // The test reads the stored row, not the request: a stored row with parent id 5 and
            // type 2 gets status 1 whatever status the request sent, while roots keep the copied
            // status.
            if(config.getParentId()!=null&&config.getParentId()!=0&&config.getType()==2){
                cockpitConfig.setStatus(1);
            }
            // updateById reports the affected row count, so true means at least one row was
            // updated.
            int update = cockpitConfigMapper.updateById(cockpitConfig);
            return update > 0;
        }
        return false;
    }

    @Override
    public List<CockpitConfigDTO> tree() {
        List<CockpitConfigDTO> dto=new ArrayList<>();
        // Ordering by id makes the roots and every child list come out in ascending id order.
        List<CockpitConfig> list = cockpitConfigMapper.selectList(new LambdaQueryWrapper<CockpitConfig>().orderByAsc(CockpitConfig::getId));
        if(!CollectionUtils.isEmpty(list)){
            list.forEach(t->{
                if(t.getParentId()==null||t.getParentId()==0L){
                    CockpitConfigDTO d=new CockpitConfigDTO();
                    d.setId(t.getId());
                    d.setName(t.getName());
                    d.setCode(t.getCode());
                    d.setType(t.getType());
                    d.setStatus(t.getStatus());
                    d.setFrequency(t.getFrequency());
                    d.setChild(new ArrayList<>());
                    getRecursion(d, list);
                    dto.add(d);
                }
            });
        }
        return dto;
    }

    /**
     * Appends to d's child list every row whose parent id equals d's id, then recurses into each
     * one; every call scans the whole list, and parent links must not form a cycle, since a cycle
     * would recurse without end.
     */
    private void getRecursion(CockpitConfigDTO d, List<CockpitConfig> l) {
        List<CockpitConfigDTO> child = d.getChild();
      l.forEach(t->{
          // Rows with a null parent id are skipped here, so they only ever appear as roots.
          if(t.getParentId()!=null&&t.getParentId().equals(d.getId())){
                CockpitConfigDTO dt=new CockpitConfigDTO();
              dt.setId(t.getId());
              dt.setName(t.getName());
              dt.setCode(t.getCode());
              dt.setType(t.getType());
              dt.setStatus(t.getStatus());
              dt.setFrequency(t.getFrequency());
              dt.setChild(new ArrayList<>());
              getRecursion(dt, l);
              child.add(dt);
          }
      });
    }
}
