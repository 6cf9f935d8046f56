/*
 * Looks up a single entity type by its id or by its code for internal callers and returns it as an
 * EntityTypeDTO. The id lookup goes through the service, while the code lookup queries the mapper
 * directly. In both cases a missing record yields a successful result whose data is null rather
 * than a failure, so callers must check the payload itself.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.EntityTypeApi;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityTypeMapper;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityTypeDTO;
import com.valdanix.xihu.basicinfo.service.EntityTypeService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 通用主体类型
 */
@RestController
@RequestMapping("feign/entityType")
@Api(tags = "通用主体类型-内部接口")
public class EntityTypeApiImpl implements EntityTypeApi {

    @Resource
    private EntityTypeService entityTypeService;
    /**
     * Used only by getByCode, which needs an equality query on the code column rather than a
     * primary-key read.
     */
    @Resource
    private EntityTypeMapper entityTypeMapper;

    @GetMapping("getById")
    @ApiOperation("根据id查询")
    public Result<EntityTypeDTO> getById(@RequestParam("id")Long id){
        EntityTypeDTO entityTypeDTO = null;
        EntityType entityType = entityTypeService.getById(id);
        if(entityType != null) {
            entityTypeDTO = new EntityTypeDTO();
            BeanUtils.copyProperties(entityType, entityTypeDTO);
        }
        return Result.success(entityTypeDTO);
    }

    @GetMapping("getByCode")
    @ApiOperation("根据code查询")
    public Result<EntityTypeDTO> getByCode(@RequestParam("code") String code){
        EntityTypeDTO entityTypeDTO = null;
        // MyBatis-Plus selectOne raises an error when more than one row matches, so this lookup
        // depends on each code appearing only once in the table.
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, code)
        );
        if(entityType != null) {
            entityTypeDTO = new EntityTypeDTO();
            BeanUtils.copyProperties(entityType, entityTypeDTO);
        }
        return Result.success(entityTypeDTO);
    }
}
