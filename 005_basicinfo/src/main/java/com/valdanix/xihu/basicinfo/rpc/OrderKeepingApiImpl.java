/*
 * Exposes to internal callers, under /feign/orderKeeping/listCurrentByStaffId, the current order
 * keeping entries of one staff member.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.OrderKeepingApi;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.basicinfo.service.OrderKeepingService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 中队保序
 */
@RestController
@RequestMapping("/feign/orderKeeping")
@Api(tags = "中队保序-内部")
public class OrderKeepingApiImpl implements OrderKeepingApi {
    @Resource
    private OrderKeepingService orderKeepingService;

    @Override
    @GetMapping("listCurrentByStaffId")
    public Result<List<OrderKeepingDTO>> listCurrentByStaffId(@RequestParam("staffId") Long staffId) {
        // staffId is a required parameter. The service's list is wrapped in Result.success with no
        // further filtering.
        return Result.success(orderKeepingService.listCurrentByStaffId(staffId));
    }
}
