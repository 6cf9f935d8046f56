/*
 * Exposes pondingOrder endpoints to dispatch ponding point orders, singly or in batch, change a
 * dispatch, and read order information. The three write endpoints pass the token header straight
 * to PondingOrderService along with the body. The two lookups by ponding point id first resolve
 * the token to a LoginInDTO through StaffHelper and hand that object to the service. Each handler
 * wraps the service's return value in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderBatchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingOrderReqUpdateDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingOrderDetailDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.PondingOrderService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 积水点订单
 */
@RestController
@RequestMapping("/pondingOrder")
@Api(tags =  "积水点订单")
public class PondingOrderController {

	@Resource
	private PondingOrderService pondingOrderService;

	/**
	 * 派单(单个)
	 */
	@PostMapping("distribution")
	@ApiOperation(value = "派单（单个）")
	@OperationLog(action = "积水点订单-派单（单个）")
	public Result<PondingOrderReqDTO> distribution(
			@RequestHeader("token") String token,
			@RequestBody PondingOrderReqDTO reqDTO
	) {
		// The token header is required, so a request without it is rejected before this method
		// runs; the returned DTO is whatever the service produced.
		PondingOrderReqDTO orderReqDTO = pondingOrderService.distribution(token, reqDTO);
		return Result.success(orderReqDTO);
	}

	/**
	 * 批量派单(多个积水点派给多个处置单位)
	 */
	@PostMapping("distributionBatches")
	@ApiOperation(value = "批量派单（多个积水点派给多个处置单位）")
	@OperationLog(action = "积水点订单-批量派单（多个积水点派给多个处置单位）")
	public Result<Boolean> distributionBatches(
			@RequestHeader("token") String token,
			@RequestBody PondingOrderBatchReqDTO reqDTO
	) {
		// The boolean from the batch dispatch is passed through unchanged.
		Boolean isFlag = pondingOrderService.distributionBatches(token, reqDTO);
		return Result.success(isFlag);
	}

	/**
	 * 派单修改
	 */
	@PostMapping("distributionUpdate")
	@ApiOperation(value = "派单修改")
	@OperationLog(action = "积水点订单-派单修改")
	public Result<PondingOrderReqUpdateDTO> distributionUpdate(
			@RequestHeader("token") String token,
			@RequestBody PondingOrderReqUpdateDTO reqDTO
	) {
		// The token is required here too and is handed to the service unresolved.
		PondingOrderReqUpdateDTO orderReqDTO = pondingOrderService.distributionUpdate(token, reqDTO);
		return Result.success(orderReqDTO);
	}

	/***
	 * 派单提交后查询派单信息
	 */
	@GetMapping("detailOfSubmit")
	@ApiOperation(value = "派单提交后查询派单信息（单个）")
	@ApiImplicitParams(
			@ApiImplicitParam(name = "orderId", value = "订单id")
	)
	@OperationLog(action = "积水点订单-派单提交后查询派单信息（单个））")
	public Result<PondingOrderDTO> detailOfSubmit(@RequestParam Long orderId) {
		// orderId is a required query parameter; no token is read for this lookup.
		PondingOrderDTO orderDTO = pondingOrderService.detailOfSubmit(orderId);
		return Result.success(orderDTO);
	}

	/**
	 * 根据积水点id查询暂存但未提交的派单信息
	 */
	@ApiOperation(value = "根据积水点id查询暂存但未提交的派单信息")
	@GetMapping("getByPondingPointId")
	@OperationLog(action = "积水点订单-根据积水点id查询暂存但未提交的派单信息")
	public Result<PondingOrderDetailDTO> getByPondingPointId(
			@RequestParam("pondingPointId") Long pondingPointId, @RequestHeader("token") String token) {
		// Unlike the dispatch endpoints, the token is turned into a staff login here, and only
		// that object reaches the service.
		LoginInDTO loginInDTO = StaffHelper.getStaff(token);
		return Result.success(pondingOrderService.getByPondingPointId(pondingPointId, loginInDTO));
	}

	/**
	 * 根据积水点id查询派单信息
	 */
	@ApiOperation(value = "根据积水点id查询派单信息")
	@GetMapping("listByPondingPointId")
	@OperationLog(action = "积水点订单-根据积水点id查询派单信息")
	public Result<PondingOrderDetailDTO> listByPondingPointId(
			@RequestParam("pondingPointId") Long pondingPointId, @RequestHeader("token") String token) {
		LoginInDTO loginInDTO = StaffHelper.getStaff(token);
		// The same staff resolution happens first, so both lookups by ponding point id get the
		// caller as a LoginInDTO rather than a raw token.
		return Result.success(pondingOrderService.listByPondingPointId(pondingPointId, loginInDTO));
	}

}
