/*
 * Supplies the government DingTalk access token, kept in Redis under one key. On a cache miss a
 * caller takes a DistributedLock of the same name, polling every 100 ms, and reads Redis again.
 * Only if the token is still absent does it call /gettoken.json through the ExecutableClient bean
 * from the Spring context. The token from content.data.accessToken is stored for 7000 seconds.
 */
package com.valdanix.xihu.thirdpart.application.helper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.xxpt.gateway.shared.client.http.ExecutableClient;
import com.alibaba.xxpt.gateway.shared.client.http.GetClient;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.application.utils.DistributedLock;
import com.valdanix.xihu.thirdpart.application.utils.SpringContextUtils;

import javax.annotation.Resource;

import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 *  <p>
 *    浙政钉 accessToken 获取
 *  </p>
 */
@Data
@Slf4j
@Component
public class GovDTalkHelper {

    @Resource
    private RedisTemplate<String, Object> redisTemplate;
    @Value("${govdingtalk.appkey}")
    private String appKey;
    @Value("${govdingtalk.appsecret}")
    private String appSecret;

    /**
     * Used both as the Redis key and as the lock name, so cache and refresh stay paired.
     */
    private static String GOV_DTALK_ACCESS_TOKEN = "gov_dtalk_access_token";

    /**
     * 获取浙政钉accessToken
     */
    public String getAccessToken(){
        // Stays null, and null is returned, when the gateway replies with success false.
        String accessToken = null;
        Object ak = redisTemplate.opsForValue().get(GOV_DTALK_ACCESS_TOKEN);
        if (ak == null) {
            // The lock value "1" and 30 are passed to DistributedLock; a caller that fails sleeps
            // 100 ms and tries again until it holds the lock.
            boolean f = DistributedLock.getLock(GOV_DTALK_ACCESS_TOKEN, "1", 30);
            while (f != true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    log.error(e.getMessage(), e);
                    throw new UnifiedException("获取accesstoken失败/获取锁失败");
                }
                f = DistributedLock.getLock(GOV_DTALK_ACCESS_TOKEN, "1", 30);
            }
            /**
             *  从Redis中获取一次
             */
            ak = redisTemplate.opsForValue().get(GOV_DTALK_ACCESS_TOKEN);
            // Re-reading after the lock lets a caller that waited reuse a token stored by the
            // previous holder instead of calling the gateway again.
            if (ak == null) {
                try {
                    // The client is looked up by bean name on each fetch through
                    // SpringContextUtils rather than injected.
                    ExecutableClient executableClient = (ExecutableClient) SpringContextUtils.getBean("executableClient");

                    String api = "/gettoken.json";

                    GetClient getClient = executableClient.newGetClient(api);

                    getClient.addParameter("appkey", appKey);
                    getClient.addParameter("appsecret", appSecret);

                    String apiResult = getClient.get();
                    log.info("getAccessToken已返回结果");

                    JSONObject jsonObject = JSONObject.parseObject(apiResult);
                    // The token sits two levels deep, at content.data.accessToken, in the
                    // gateway's reply.
                    if(jsonObject != null && jsonObject.getBoolean("success")){
                        JSONObject contentObj = jsonObject.getJSONObject("content");
                        JSONObject dataObj = contentObj.getJSONObject("data");
                        String token = dataObj.getString("accessToken");
                        accessToken = token;
                        redisTemplate.opsForValue().set(GOV_DTALK_ACCESS_TOKEN, token, 7000, TimeUnit.SECONDS);
                    }

                } catch (Exception e) {
                    log.error("浙政钉-获取accessToken异常", e);
                    // Released here because the release further down is skipped once this block
                    // throws.
                    DistributedLock.releaseLock(GOV_DTALK_ACCESS_TOKEN, "1");
                    throw new UnifiedException("获取浙政钉accesstoken失败");
                }
            }
            else{
                accessToken = (String)ak;
            }
            // Reached both after a successful fetch and when the second read found a token.
            DistributedLock.releaseLock(GOV_DTALK_ACCESS_TOKEN, "1");
        }
        else{
            accessToken = (String)ak;
        }
        return accessToken;
    }


}
