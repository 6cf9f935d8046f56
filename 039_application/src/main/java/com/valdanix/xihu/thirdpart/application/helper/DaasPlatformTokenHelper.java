/*
 * Supplies an eleFence access token and caches it in Redis, so the remote auth endpoint is called
 * only when the cache is empty. On a miss, a distributed lock under the same key lets one caller
 * fetch and store the token. That caller re-reads the cache under the lock before calling the
 * endpoint.
 */
package com.valdanix.xihu.thirdpart.application.helper;

import com.valdanix.xihu.thirdpart.api.dto.EleFenResult;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.application.config.HttpsClientRequestFactory;
import com.valdanix.xihu.thirdpart.application.utils.DistributedLock;

import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Slf4j
@Component
@Data
public class DaasPlatformTokenHelper {

    @Value("${eleFence.url}")
    private String url;

    @Value("${eleFence.app-id}")
    private String appId;

    @Value("${eleFence.secret}")
    private String secret;

    @Value("${eleFence.grant-type}")
    private String grantType;

    @Autowired
    private RedisTemplate redisTemplate;

    private RestTemplate restTemplate = new RestTemplate(new HttpsClientRequestFactory());

    //凭证
    public static String ACCESS_TOKEN = "ELE_FEN_AK"; //token


    public String getAccessToken() {
        String accessToken = null;
        Object ak = redisTemplate.opsForValue().get(ACCESS_TOKEN);
        if (ak == null) {
            // If the lock is not obtained, accessToken stays null and the method returns null
            // without waiting or fetching.
            boolean f = DistributedLock.getLock(ACCESS_TOKEN, "1", 30);
            if (f) {
                // Another caller may have stored a token between the first read and acquiring the
                // lock, so re-reading here avoids a second remote fetch.
                ak = redisTemplate.opsForValue().get(ACCESS_TOKEN); //双重获取
                if (ak == null) {
                    try {
                        StringBuffer sb = new StringBuffer();
                        // The path is appended directly to url, so url must already end with a
                        // slash. For example, a base ending in "/api/" yields
                        // ".../api/auth/token?app_id=...".
                        sb.append(url);
                        sb.append("auth/token?");
                        sb.append("app_id=").append(appId);
                        sb.append("&secret=").append(secret);
                        sb.append("&grant_type=").append(grantType);
                        EleFenResult eleFenResult = restTemplate.getForObject(sb.toString(), EleFenResult.class);
                        log.info("eleFenResult status:" + (eleFenResult == null ? null : eleFenResult.getStatus()));
                        // Only status 0 counts as success; a null body or a null status is a
                        // failure.
                        if (eleFenResult == null || eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                            throw new UnifiedException("获取token失败");
                        }
                        // For example, expires_in of 7200 stores the token for 7000 seconds.
                        accessToken = eleFenResult.getAccess_token();
                        //比有效期提前200秒过期，以便重新请求
                        redisTemplate.opsForValue().set(ACCESS_TOKEN, accessToken, eleFenResult.getExpires_in() - 200, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        // This catch also receives the UnifiedException thrown for a bad status.
                        // Every failure therefore releases the lock and rethrows one generic
                        // message, and the cause is only logged.
                        log.error(e.getMessage(), e);
                        DistributedLock.releaseLock(ACCESS_TOKEN, "1");
                        throw new UnifiedException("获取accesstoken失败");
                    }
                } else {
                    accessToken = (String) ak;
                }
                DistributedLock.releaseLock(ACCESS_TOKEN, "1");
            }
        } else {
            accessToken = (String) ak;
        }
        log.info("DassPlatform token obtained:" + (accessToken != null));
        return accessToken;
    }

}
