/*
 * Manages manufacturer records through a MyBatis-Plus mapper, converting between the save request,
 * the entity and the detail DTO by copying same-named properties with Spring's BeanUtils. Saving
 * first checks that the name is unique, then inserts or updates depending on whether an id is
 * present. Paging filters by a name prefix and rebuilds the page around converted records, and
 * listing converts every row. Deletes report success when at least one row was removed.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dao.mapper.ManufacturerMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.ManufacturerPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.ManufacturerSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.ManufacturerDetailDTO;
import com.valdanix.xihu.basicinfo.service.ManufacturerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
* <p>
* 厂商 服务实现类
* </p>
*
*/
@Service
public class ManufacturerServiceImpl extends ServiceImpl<ManufacturerMapper, Manufacturer> implements ManufacturerService{

    @Resource
    private ManufacturerMapper manufacturerMapper;

    @Override
    public ManufacturerDetailDTO save(ManufacturerSaveRequest request) {
        ManufacturerDetailDTO manufacturerDetailDTO = new ManufacturerDetailDTO();
        Manufacturer manufacturer = new Manufacturer();
        // Validation runs before anything is copied or written, so a duplicate name aborts with
        // UnifiedException and the table is left untouched.
        validate(request);
        BeanUtils.copyProperties(request, manufacturer);
        if (manufacturer.getId() == null) {
            manufacturerMapper.insert(manufacturer);
        }else {
            manufacturerMapper.updateById(manufacturer);
        }
        // The DTO is built from the entity after the write, so it carries any values the mapper
        // set on the entity during insert or update.
        BeanUtils.copyProperties(manufacturer, manufacturerDetailDTO);
        return manufacturerDetailDTO;
    }

    private void validate(ManufacturerSaveRequest request) {
        // Looks up a row whose name exactly equals the requested name.
        Manufacturer manufacturer = manufacturerMapper.selectOne(new LambdaQueryWrapper<Manufacturer>()
                .eq(Manufacturer::getName, request.getName()));
        // For a new record (no id), any existing row with that name is a conflict.
        if (request.getId() == null&&manufacturer != null) {
            throw new UnifiedException("厂商名称重复！");
        }
        // For an update, a match is a conflict only when it belongs to another id: renaming id 5
        // to its own current name finds id 5 and passes, while finding id 7 throws.
        if (request.getId() != null&& manufacturer != null && !Objects.equals(manufacturer.getId(), request.getId())) {
            throw new UnifiedException("厂商名称重复！");
        }
    }

    @Override
    public ManufacturerDetailDTO detail(Long id) {
        Manufacturer manufacturer = manufacturerMapper.selectById(id);
        if (manufacturer == null) {
            throw new UnifiedException("该厂商不存在！");
        }
        ManufacturerDetailDTO detailDTO = new ManufacturerDetailDTO();
        BeanUtils.copyProperties(manufacturer, detailDTO);
        return detailDTO;
    }

    @Override
    public Page<ManufacturerDetailDTO> page(ManufacturerPageRequest request) {
        Page<ManufacturerDetailDTO> page = new Page<>();
        LambdaQueryWrapper<Manufacturer> w = new LambdaQueryWrapper<>();
        if (!StringUtils.isEmpty(request.getName())) {
            // likeRight makes a prefix match (name LIKE 'abc%'); a null or empty name adds no
            // condition, so every row is paged.
            w.likeRight(Manufacturer::getName, request.getName());
        }
        IPage<Manufacturer> manufacturerPage = manufacturerMapper.selectPage(new Page<>(request.getCurrent(), request.getSize()), w);
        page.setTotal(manufacturerPage.getTotal());
        page.setSize(manufacturerPage.getSize());
        page.setCurrent(manufacturerPage.getCurrent());
        List<ManufacturerDetailDTO> records = new ArrayList<>();
        // The list is attached before it is filled, so records added in the loop show up in the
        // returned page, and with no rows it stays an empty list rather than null.
        page.setRecords(records);
        if (manufacturerPage != null && !CollectionUtils.isEmpty(manufacturerPage.getRecords())) {
            manufacturerPage.getRecords().forEach(t -> {
                ManufacturerDetailDTO detail = new ManufacturerDetailDTO();
                BeanUtils.copyProperties(t, detail);
                records.add(detail);
            });
        }
        return page;
    }

    @Override
    public List<ManufacturerDetailDTO> listAll() {
        List<ManufacturerDetailDTO> rs = new ArrayList<>();
        // A wrapper with no conditions selects every row.
        List<Manufacturer> manufacturers = manufacturerMapper.selectList(new LambdaQueryWrapper<>());
        if (!CollectionUtils.isEmpty(manufacturers)) {
            manufacturers.forEach(t -> {
                ManufacturerDetailDTO detailDTO = new ManufacturerDetailDTO();
                BeanUtils.copyProperties(t, detailDTO);
                rs.add(detailDTO);
            });
        }
        return rs;
    }

    @Override
    public Boolean delete(Long id) {
        int i = manufacturerMapper.deleteById(id);
        // deleteById returns the affected row count, so an unknown id gives 0 and false.
        return i > 0;
    }

    @Override
    public Boolean batchDelete(BatchDeleteRequest request) {
        int i = manufacturerMapper.deleteBatchIds(request.getIds());
        // True when any of the ids was deleted, even if others did not exist.
        return i > 0;
    }
}
