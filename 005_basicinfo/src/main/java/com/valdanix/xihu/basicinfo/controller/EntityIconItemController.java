/*
 * Exposes one read endpoint under /entityIconItem that returns icon item lists filtered by
 * parameters bound from the query string.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.icon.EntityIconItemListRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.EntityIconItemListDTO;
import com.valdanix.xihu.basicinfo.service.EntityIconItemService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对象图标项表(EntityIconItem)表控制层
 *
 */
@RestController
@RequestMapping("/entityIconItem")
@Api(tags = "对象图标项")
public class EntityIconItemController {

  @Resource
  private EntityIconItemService entityIconItemService;

  /**
   *  查询所有的数据
   */
  @GetMapping("listAll")
  @ApiOperation("查询所有的数据")
  @OperationLog(action = "对象图标项-查询所有的数据")
  public Result<List<EntityIconItemListDTO>> listAll(EntityIconItemListRequest req) {
    // Query parameters bind onto EntityIconItemListRequest fields by name, and the service's list
    // is returned wrapped in a success Result.
    return Result.success(entityIconItemService.listAll(req));
  }
}
