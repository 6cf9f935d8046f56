/*
 * Serves ecological facility photo rows through MyBatis-Plus, inheriting generic CRUD from
 * ServiceImpl and adding a lookup of photos by facility record id. The lookup first checks the
 * record table through the record mapper and only then queries the photo mapper, so an unknown id
 * raises an exception instead of returning an empty list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesPic;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesRec;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverEcoFacilitiesPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverEcoFacilitiesRecMapper;
import com.valdanix.xihu.basicinfo.service.RiverEcoFacilitiesPicService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* @description 生态设施照片的数据库操作Service实现
*/
@Service
public class RiverEcoFacilitiesPicServiceImpl extends ServiceImpl<RiverEcoFacilitiesPicMapper, RiverEcoFacilitiesPic>
    implements RiverEcoFacilitiesPicService{

    @Resource
    private RiverEcoFacilitiesPicMapper riverEcoFacilitiesPicMapper;
    @Resource
    private RiverEcoFacilitiesRecMapper riverEcoFacilitiesRecMapper;

    @Override
    public List<RiverEcoFacilitiesPic> listByRecId(Long recId) {
        // Counts facility records whose objectid equals recId, serving purely as an existence
        // check.
        int count = riverEcoFacilitiesRecMapper.selectCount(new LambdaQueryWrapper<RiverEcoFacilitiesRec>().eq(RiverEcoFacilitiesRec::getObjectid,recId));
        if(count<=0){
            throw new UnifiedException("该生态设施记录不存在！");
        }
        // Photos link to their record through facilitiesRecId; an existing record without photos
        // yields an empty list.
        return riverEcoFacilitiesPicMapper.selectList(new LambdaQueryWrapper<RiverEcoFacilitiesPic>().eq(RiverEcoFacilitiesPic::getFacilitiesRecId, recId));
    }
}
