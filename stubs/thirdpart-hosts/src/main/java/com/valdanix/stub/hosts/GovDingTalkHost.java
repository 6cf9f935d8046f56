package com.valdanix.stub.hosts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the government DingTalk gateway: app access tokens, the tenant's employees (held data), one-time
 * login auth codes (issued by /stub/authcode, as the gov DingTalk client does at login).
 */
@RestController
@RequestMapping("/govdingtalk")
public class GovDingTalkHost extends HostSupport {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    @GetMapping("/gettoken.json")
    public Map<String, Object> gettoken(@RequestParam(required = false) String appkey, @RequestParam(required = false) String appsecret) {
        Map<String, Object> app = find(data("govdingtalk", "apps"), "appkey", appkey);
        if (app == null || !app.get("appsecret").equals(appsecret)) {
            return map("success", false, "errorCode", "APP_NOT_EXIST", "errorMsg", "应用不存在或密钥错误");
        }
        String token = newToken();
        // Each token added here is never removed, so it stays accepted until the process stops,
        // unlike the gateway, whose access tokens lapse after the expiresIn of 7200 seconds this
        // answer reports.
        tokens.add(token);
        return map("success", true, "content", map("success", true, "data", map("accessToken", token, "expiresIn", 7200)));
    }

    @GetMapping("/stub/authcode")
    public Map<String, Object> authcode(@RequestParam String employeeCode) {
        if (find(data("govdingtalk", "employees"), "employeeCode", employeeCode) == null) {
            return map("success", false, "errorMsg", "用户不存在");
        }
        String code = newToken();
        codes.put(code, employeeCode);
        return map("success", true, "authCode", code);
    }

    @PostMapping("/rpc/oauth2/dingtalk_app_user.json")
    public Map<String, Object> appUser(@RequestParam(required = false) String access_token, @RequestParam(required = false) String auth_code) {
        if (!tokens.contains(access_token)) {
            return map("success", false, "errorCode", "TOKEN_INVALID", "errorMsg", "access_token无效");
        }
        String employeeCode = auth_code == null ? null : codes.remove(auth_code);
        if (employeeCode == null) {
            return map("success", false, "errorCode", "AUTH_CODE_INVALID", "errorMsg", "授权码无效");
        }
        Map<String, Object> e = find(data("govdingtalk", "employees"), "employeeCode", employeeCode);
        return map("success", true, "data", map("accountId", e.get("accountId"), "employeeCode", employeeCode,
                "lastName", e.get("lastName"), "tenantId", data("govdingtalk", "tenantId")));
    }

    /**
     * Employees of the tenant whose mobile is among the comma-separated mobiles.
     */
    @PostMapping("/mozi/employee/get_by_mobiles")
    public Map<String, Object> byMobiles(@RequestParam Map<String, String> params) {
        if (!String.valueOf((Object) data("govdingtalk", "tenantId")).equals(params.get("tenantId"))) {
            return map("success", true, "content", map("success", false, "responseMessage", "租户不存在"));
        }
        List<Map<String, Object>> rs = new ArrayList<>();
        for (String mobile : String.valueOf(params.get("mobiles")).split(",")) {
            Map<String, Object> e = find(data("govdingtalk", "employees"), "mobile", mobile.trim());
            if (e != null) {
                rs.add(map("mobile", e.get("mobile"), "employeeCode", e.get("employeeCode")));
            }
        }
        return map("success", true, "content", map("success", true, "data", rs));
    }
}
