/*
 * Builds the signed configuration a web page needs to call the DingTalk JSAPI, keeping the access
 * token and the jsapi ticket in Redis so they are fetched from DingTalk only when the cache is
 * empty. getJsApiConfig asks getJsApiTicket for the ticket, and getJsApiTicket authorizes its own
 * remote call with getAccessToken. It then signs ticket, nonce, timestamp and URL in jsApiSign.
 * When a cache read misses, the caller waits on a DistributedLock named after the same Redis key,
 * polling every 100 ms, and stores what it fetches for 7000 seconds. Any failure surfaces as
 * UnifiedException.
 */
package com.valdanix.xihu.thirdpart.application.helper;

import cn.hutool.core.util.HexUtil;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.request.OapiGetJsapiTicketRequest;
import com.dingtalk.api.request.OapiGettokenRequest;
import com.dingtalk.api.response.OapiGetJsapiTicketResponse;
import com.dingtalk.api.response.OapiGettokenResponse;
import com.taobao.api.ApiException;
import com.valdanix.xihu.thirdpart.api.dto.JsApiConfigResult;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.application.utils.DistributedLock;

import javax.annotation.Resource;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 *  <p>
 *    钉钉 jsapi 签名及 accessToken 获取
 *  </p>
 */
@Data
@Slf4j
@Component
public class DingTalkHelper {

    @Resource
    private RedisTemplate<String, Object> redisTemplate;
    @Value("${dingtalk.agentid}")
    private String agentId;
    @Value("${dingtalk.appkey}")
    private String appKey;
    @Value("${dingtalk.appsecret}")
    private String appSecret;
    @Value("${dingtalk.corpid}")
    private String corpId;
    @Value("${dingtalk.corpsecret}")
    private String corpSecret;
    @Value("${dingtalk.url:https://oapi.dingtalk.com}")
    private String dingTalkUrl;


    /**
     * Shared by all instances; the nonce is the decimal text of a double in [0,1), such as
     * "0.418...", and it is both returned and signed.
     */
    private static Random random = new SecureRandom();
    /**
     * Redis key of the cached access token, also used as the name of the lock that guards its
     * refresh.
     */
    private static String ACCESS_TOKEN = "access_token";
    private static String TEMPLATE_TICKET = "template_ticket";

    /**
     * The timestamp is milliseconds since the epoch, and the nonce and timestamp set on the result
     * are the exact values signed, so the page can send them back unchanged; url must be the page
     * address as the page will present it.
     */
    public JsApiConfigResult getJsApiConfig(String url){
        JsApiConfigResult result = new JsApiConfigResult();
        //次参数需要从redis中获取
        String ticket = getJsApiTicket();
        long timestamps = new Date().getTime();
        String nonceStr = String.valueOf(random.nextDouble());
        //生成signature
        String sign = jsApiSign(ticket,nonceStr,timestamps,url);
        result.setAgentId(agentId);
        result.setCorpId(corpId);
        result.setNonceStr(nonceStr);
        result.setSignature(sign);
        result.setTimeStamp(timestamps);
        return result;
    }

    public String getJsApiTicket() {
        Object ticket = redisTemplate.opsForValue().get(TEMPLATE_TICKET);
        if (ticket == null) {
            // Only the caller holding this lock fetches a ticket; others sleep 100 ms between
            // attempts until they get the lock.
            boolean f = DistributedLock.getLock(TEMPLATE_TICKET, "1", 30);
            while (f != true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    log.error(e.getMessage(), e);
                    // An interrupt while waiting aborts the call instead of retrying.
                    throw new UnifiedException("获取ticket失败/获取锁失败");
                }
                f = DistributedLock.getLock(TEMPLATE_TICKET, "1", 30);
            }
            DefaultDingTalkClient client = new DefaultDingTalkClient(dingTalkUrl + "/get_jsapi_ticket");
            OapiGetJsapiTicketRequest req = new OapiGetJsapiTicketRequest();
            req.setTopHttpMethod("GET");
            try {
                // getAccessToken may itself take a lock, but under a different key name, so the
                // two waits never block on the same lock.
                OapiGetJsapiTicketResponse execute = client.execute(req, getAccessToken());
                if (execute.isSuccess()) {
                    String templateTicket = execute.getTicket();
                    // Cached for 7000 seconds; a later call finds it in Redis and skips the remote
                    // request.
                    redisTemplate.opsForValue().set(TEMPLATE_TICKET, templateTicket, 7000, TimeUnit.SECONDS);
                    ticket = templateTicket;
                } else {
                    throw new UnifiedException("获取jsapi_ticket失败!");
                }
            } catch (ApiException e) {
                log.error(e.getErrMsg(), e);
                throw new UnifiedException("获取jsapi_ticket失败!");
            } finally {
                // Runs on success, on a failure response and on ApiException, so the lock is
                // always given back once taken.
                DistributedLock.releaseLock(TEMPLATE_TICKET, "1");
            }
        }
        // Values under this key are written only as Strings by this class, so the cast holds for
        // them.
        return (String) ticket;
    }

    public String getAccessToken(){
        Object ak = redisTemplate.opsForValue().get(ACCESS_TOKEN);
        String token;
        if (ak == null) {
            boolean f = DistributedLock.getLock(ACCESS_TOKEN, "1", 30);
            while (f != true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    log.error(e.getMessage(), e);
                    throw new UnifiedException("获取accesstoken失败/获取锁失败");
                }
                f = DistributedLock.getLock(ACCESS_TOKEN, "1", 30);
            }
            try {
            /**
             *  从Redis中获取一次
             */
            ak = redisTemplate.opsForValue().get(ACCESS_TOKEN);
            // Re-reading after the lock lets a caller that waited reuse the token the previous
            // lock holder just stored, avoiding a second remote fetch.
            if (ak == null) {
                DefaultDingTalkClient client = new DefaultDingTalkClient(dingTalkUrl + "/gettoken");
                OapiGettokenRequest request = new OapiGettokenRequest();
                request.setAppkey(appKey);
                request.setAppsecret(appSecret);
                request.setHttpMethod("GET");
                try {
                    OapiGettokenResponse response = client.execute(request);
                    if(response.isSuccess()){
                        token = response.getAccessToken();
                        redisTemplate.opsForValue().set(ACCESS_TOKEN, token, 7000, TimeUnit.SECONDS);
                    }
                    else{
                        // Carries DingTalk's own error message to the caller.
                        throw new UnifiedException(response.getErrmsg());
                    }
                } catch (ApiException e) {
                    log.error(e.getErrMsg(), e);
                    throw new UnifiedException("获取accesstoken失败");
                }
            }
            else{
                token = (String)ak;
            }
            } finally {
                DistributedLock.releaseLock(ACCESS_TOKEN, "1");
            }
        }
        else{
            token = (String)ak;
        }
        return token;
    }

    public String jsApiSign(String ticket,String nonceStr,long timeStamp,String url){
        String plain = "jsapi_ticket=" + ticket + "&noncestr=" + nonceStr +
                "&timestamp=" + String.valueOf(timeStamp) + "&url=" + url;
        try
        {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.reset();
            sha1.update(plain.getBytes("UTF-8"));
            // Returns the 20-byte SHA-1 digest of the UTF-8 bytes as a 40-character hex string.
            return HexUtil.encodeHexStr(sha1.digest());
        }
        catch (Exception e){
            log.error(e.getMessage(), e);
            throw new UnifiedException("签名失败！");
        }
    }

}
