package com.valdanix.stub.hosts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the DingTalk open API (oapi): app access tokens, jsapi tickets, the org's users (held data),
 * one-time login codes (issued by /stub/authcode, as the DingTalk client does at login), chat messages and work
 * notices (kept in memory). Errors come back as errcode != 0 with errmsg.
 */
@RestController
@RequestMapping("/dingtalk")
public class DingTalkHost extends HostSupport {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> chats = new ConcurrentHashMap<>();
    private final List<Object> notices = new ArrayList<>();
    private final AtomicLong taskIds = new AtomicLong(1000);

    @GetMapping("/gettoken")
    public Map<String, Object> gettoken(@RequestParam(required = false) String appkey, @RequestParam(required = false) String appsecret) {
        Map<String, Object> app = find(data("dingtalk", "apps"), "appkey", appkey);
        if (app == null || !app.get("appsecret").equals(appsecret)) {
            return map("errcode", 40089, "errmsg", "不合法的corpid或corpsecret");
        }
        String token = newToken();
        // The stub keeps each issued token for the life of the process and never lets it expire,
        // unlike DingTalk, whose access_token lapses after the 7200 seconds this answer reports; a
        // call made with an old token still passes every `tokens.contains` check here.
        tokens.add(token);
        return map("errcode", 0, "errmsg", "ok", "access_token", token, "expires_in", 7200);
    }

    @GetMapping("/get_jsapi_ticket")
    public Map<String, Object> ticket(@RequestParam(required = false) String access_token) {
        if (!tokens.contains(access_token)) {
            return invalidToken();
        }
        return map("errcode", 0, "errmsg", "ok", "ticket", newToken(), "expires_in", 7200);
    }

    /**
     * Issues a one-time login code for a user of the org, as the DingTalk client does when the user opens the app.
     */
    @GetMapping("/stub/authcode")
    public Map<String, Object> authcode(@RequestParam String userid) {
        if (find(data("dingtalk", "users"), "userid", userid) == null) {
            return map("errcode", 60121, "errmsg", "找不到该用户");
        }
        String code = newToken();
        codes.put(code, userid);
        return map("errcode", 0, "errmsg", "ok", "code", code);
    }

    @GetMapping("/user/getuserinfo")
    public Map<String, Object> getuserinfo(@RequestParam(required = false) String access_token, @RequestParam(required = false) String code) {
        if (!tokens.contains(access_token)) {
            return invalidToken();
        }
        // Removing the code makes it single-use, as DingTalk's login codes are, but in this stub a
        // code never expires with time, unlike DingTalk, where an unused code lapses after about
        // five minutes.
        String userid = code == null ? null : codes.remove(code);
        if (userid == null) {
            return map("errcode", 40078, "errmsg", "不存在的临时授权码");
        }
        return map("errcode", 0, "errmsg", "ok", "userid", userid);
    }

    @GetMapping("/user/get")
    public Map<String, Object> userGet(@RequestParam(required = false) String access_token, @RequestParam(required = false) String userid) {
        if (!tokens.contains(access_token)) {
            return invalidToken();
        }
        Map<String, Object> user = find(data("dingtalk", "users"), "userid", userid);
        if (user == null) {
            return map("errcode", 60121, "errmsg", "找不到该用户");
        }
        Map<String, Object> rs = map("errcode", 0, "errmsg", "ok");
        rs.putAll(user);
        return rs;
    }

    @GetMapping("/user/get_by_mobile")
    public Map<String, Object> getByMobile(@RequestParam(required = false) String access_token, @RequestParam(required = false) String mobile) {
        if (!tokens.contains(access_token)) {
            return invalidToken();
        }
        Map<String, Object> user = find(data("dingtalk", "users"), "mobile", mobile);
        if (user == null) {
            return map("errcode", 60121, "errmsg", "找不到该用户");
        }
        return map("errcode", 0, "errmsg", "ok", "userid", user.get("userid"));
    }

    /**
     * Keeps the message in the chat's list; the answer carries its number in that chat.
     */
    @PostMapping("/chat/send")
    public Map<String, Object> chatSend(@RequestParam(required = false) String access_token, @RequestBody Map<String, Object> req) {
        if (!tokens.contains(access_token)) {
            return invalidToken();
        }
        Object chatid = req.get("chatid");
        if (chatid == null || chatid.toString().isEmpty() || req.get("msg") == null) {
            return map("errcode", 40035, "errmsg", "缺少参数 chatid 或 msg");
        }
        List<Object> chat = chats.computeIfAbsent(chatid.toString(), k -> new ArrayList<>());
        synchronized (chat) {
            chat.add(req.get("msg"));
            return map("errcode", 0, "errmsg", "ok", "messageId", chatid + "-" + chat.size());
        }
    }

    /**
     * Work notice to the listed users of the org; an unknown user id is refused.
     */
    @PostMapping("/topapi/message/corpconversation/asyncsend_v2")
    public Map<String, Object> asyncSend(@RequestParam(required = false) String access_token, @RequestBody Map<String, Object> params) {
        if (!tokens.contains(access_token)) {
            return invalidToken();
        }
        String userids = (String) params.get("userid_list");
        if (userids == null || userids.isEmpty() || params.get("msg") == null) {
            return map("errcode", 40035, "errmsg", "缺少参数 userid_list 或 msg");
        }
        for (String userid : userids.split(",")) {
            if (find(data("dingtalk", "users"), "userid", userid) == null) {
                return map("errcode", 60121, "errmsg", "找不到该用户: " + userid);
            }
        }
        long taskId = taskIds.incrementAndGet();
        synchronized (notices) {
            notices.add(map("task_id", taskId, "agent_id", params.get("agent_id"), "userid_list", userids, "msg", params.get("msg")));
        }
        return map("errcode", 0, "errmsg", "ok", "task_id", taskId, "request_id", newToken());
    }

    private Map<String, Object> invalidToken() {
        return map("errcode", 40014, "errmsg", "不合法的access_token");
    }
}
