/*
 * Talks to an EasyNVR server over its HTTP API. It logs in to obtain a token, caches that token in
 * Redis for 60 minutes, and sends it as a cookie to list video channels. getToken returns the
 * cached token, or logs in on a miss; refreshToken always logs in and overwrites the cache. Both
 * login and getAllChannels unwrap the EasyDarwin.Body envelope of the JSON reply and throw
 * UnifiedException when the reply parses to null.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MD5Util;
import com.valdanix.xihu.basicinfo.dto.easynvr.EasyChannel;
import com.valdanix.xihu.basicinfo.dto.easynvr.EasyChannelInfo;
import com.valdanix.xihu.basicinfo.dto.easynvr.EasyLogin;
import com.valdanix.xihu.basicinfo.dto.easynvr.EasynvrRestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpCookie;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class EasyNVRHelper {

    private static final Logger log = LoggerFactory.getLogger(EasyNVRHelper.class);

    @Value("${easynvr.account}")
    private String account;

    @Value("${easynvr.password}")
    private String password;

    @Value("${easynvr.url}")
    private String url;

    @Resource
    private RedisTemplate<String, String> redisTemplate;

    /**
     * One Redis key is shared by every instance of this component; the trailing colon is part of
     * the key.
     */
    private static String TOKEN = "EASYNVR_TOKEN:";

    @Resource
    private RestTemplate restTemplate;

    public String getToken() {
        String token = redisTemplate.opsForValue().get(TOKEN);
        if (token == null) {
            token = login();
            // The 60-minute lifetime is fixed here rather than taken from the server's reply.
            redisTemplate.opsForValue().set(TOKEN, token, 60, TimeUnit.MINUTES);
        }

        return token;
    }

    public String refreshToken() {
        // Login runs before the old entry is removed, so if login throws, the previous token stays
        // cached.
        String token = login();
        redisTemplate.delete(TOKEN);
        redisTemplate.opsForValue().set(TOKEN, token, 60, TimeUnit.MINUTES);
        return token;
    }

    private String login() {
        // 参数
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        // The server receives the 32-character lowercase hex MD5 of the configured password rather
        // than the plain text.
        params.put("password", MD5Util.md5Encrypt32Lower(password));
        // The credentials are URI template variables, so RestTemplate expands and URL-encodes them
        // from params. The url setting needs a trailing slash because it is concatenated directly.
        ResponseEntity<String> restResult = restTemplate.exchange(url + "api/v1/login?" +
                "username={username}&password={password}", HttpMethod.GET, null, new ParameterizedTypeReference<String>() {
        }, params);
        log.info("easynvr login response received");
        EasynvrRestResult<EasyLogin> data = JSON.parseObject(restResult.getBody(), new TypeReference<EasynvrRestResult<EasyLogin>>() {
        });
        if (data != null) {
            // The token is read from EasyDarwin.Body.Token in the reply.
            return data.getEasyDarwin().getBody().getToken();
        }
        throw new UnifiedException("\u767b\u5f55\u5931\u8d25\uff01");
    }


    // 获取所有通道
    public List<EasyChannelInfo> getAllChannels() {
        // This list is returned when the reply parses but its body holds no channel object.
        List<EasyChannelInfo> infos = new ArrayList<>();
        // 参数
        Map<String, String> params = new HashMap<>();
        // 请求头
        HttpHeaders headers = new HttpHeaders();
        // HttpCookie.toString gives "token=<value>", sent as a raw Cookie header. getToken may log
        // in first if the cache is empty.
        HttpCookie httpCookie = new HttpCookie("token", getToken());
        headers.set("Cookie", httpCookie.toString());
        HttpEntity<?> httpEntity = new HttpEntity<>(headers);
        // 将请求头部和参数合成一个请求
        ResponseEntity<String> restResult = restTemplate.exchange(url + "api/v1/getchannels", HttpMethod.GET, httpEntity, new ParameterizedTypeReference<String>() {
        }, params);

        log.error(restResult.getBody());
        // The reply uses the same envelope as login. Only a null parse result throws; a missing
        // body object falls through to the empty list.
        EasynvrRestResult<EasyChannel> data = JSON.parseObject(restResult.getBody(), new TypeReference<EasynvrRestResult<EasyChannel>>() {
        });
        if (data != null) {
            EasyChannel easyChannel = data.getEasyDarwin().getBody();
            if(easyChannel != null){
                return easyChannel.getChannels();
            }
        } else {
            throw new UnifiedException("\u83b7\u53d6\u901a\u9053\u5931\u8d25\u554a\uff01");
        }
        return infos;
    }

    /**
     * The setters replace the injected configuration, but a token already cached under the shared
     * key is still used until it expires or refreshToken runs.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
