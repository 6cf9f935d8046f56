/*
 * Deprecated DingTalk login: a DingTalk auth code is exchanged for the user's details, and the
 * user's mobile number is matched to a staff record and that staff's organisation. A random token
 * is then issued, and two Redis entries are written for it: the raw staff detail under the bare
 * token, and a JSON LoginInDTO under "TOKEN:" + token. The steps must run in order because the
 * org, role and account lookups all take ids from the staff detail. Token generation uses one
 * shared SecureRandom.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.hutool.core.bean.BeanUtil;
import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.dingtalk.DingTalkStaffLoginResponse;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleResourceApi;
import com.valdanix.xihu.permissioncenter.api.rpc.StaffAccountApi;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.security.SecureRandom;
import java.util.Base64;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 登录相关
 */
@RestController
@Api(tags = "登录相关(废弃)")
@RequestMapping("login")
@Deprecated
public class LoginController {

    private static final Logger log = LoggerFactory.getLogger(LoginController.class);

    @Resource
    private OrgStaffService orgStaffService;

    private static byte[] DES_SCURITY_KEY = "CHANGEME".getBytes();

    /**
     * One SecureRandom shared by all requests. SecureRandom is safe for concurrent use, so
     * newToken needs no locking.
     */
    private static final SecureRandom TOKEN_RANDOM = new SecureRandom();

    @Resource
    private OrgService orgService;

    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    @Resource
    private DingTalkApi dingTalkApi;

    @Resource
    private RoleResourceApi roleResourceApi;

    @Resource
    private StaffAccountApi staffAccountApi;

    /**
     * 根据钉钉code获取用户token
     */
    @GetMapping("getTokenByDingTalkCode")
    @ApiOperation("根据钉钉code获取用户token")
    @OperationLog(action = "登录相关-根据钉钉code获取用户token")
    public Result<DingTalkStaffLoginResponse> getTokenByDingTalkCode(@RequestParam("code") String code) {
        DingTalkStaffLoginResponse rs = new DingTalkStaffLoginResponse();
        log.info("code:" + code);
        Result<DingtalkUserGetResponse> response = dingTalkApi.getUserDetail(code);
        // If the DingTalk call returns no data, the remote error message is rethrown as
        // UnifiedException, and no staff lookup or Redis write happens.
        if (response.getData() == null)
            throw new UnifiedException(response.getMessage());
        // The staff record is matched by the mobile number from DingTalk.
        OrgStaffDetail detail = orgStaffService.detailByContractPhone(response.getData().getMobile());
        OrgDTO orgDTO = orgService.findOneByOrgId(detail.getOrgId());
        String token = newToken();
        //放Redis，过期为不过期
        redisTemplate.delete(token);
        // This key holds the OrgStaffDetail object itself, stored with whatever value serializer
        // the RedisTemplate is configured with.
        redisTemplate.opsForValue().set(token, detail);
        // StaffHelper reads the staff, its org type, its roles and its permission-center account (appType 2: the
        // DingTalk app) as JSON under "TOKEN:" + token.
        LoginInDTO loginInDTO = new LoginInDTO();
        // BeanUtil copies the properties whose names match into a new OrgStaffDTO, then the org
        // type from the separate org lookup is added.
        loginInDTO.setStaffInfo(BeanUtil.copyProperties(detail, OrgStaffDTO.class));
        loginInDTO.getStaffInfo().setOrgType(orgDTO.getType());
        loginInDTO.setRoleResources(roleResourceApi.getAllByStaffId(detail.getId()).getData());
        loginInDTO.setStaffAccount(staffAccountApi.getTokenByStaffId(detail.getId(), 2).getData());
        redisTemplate.opsForValue().set("TOKEN:" + token, JSON.toJSONString(loginInDTO));
        rs.setOrgStaffDetail(detail);
        rs.setOrgDTO(orgDTO);
        // The client gets back the same token that keys both Redis entries, together with the
        // staff detail and org.
        rs.setToken(token);
        return Result.success(rs);
    }

    /**
     * 32 bytes from SecureRandom, Base64url-encoded without padding, give a 43-character token:
     * 256 bits at 6 bits per character, rounded up. The token uses only URL-safe characters.
     */
    private static String newToken() {
        byte[] bytes = new byte[32];
        TOKEN_RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

}
