/*
 * Obtains an ArcGIS token and caches the whole JSON response in Redis under one fixed key, so
 * callers share a token until shortly before it expires. getToken reads the cache first. Only on a
 * miss does it call generateToken, which posts credentials to the server. It then stores the
 * response with a TTL taken from the reported expiry.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.basicinfo.dto.ArcgisTokenResponse;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Component
public class ArcgisTokenHelper {

    private static final Logger log = LoggerFactory.getLogger(ArcgisTokenHelper.class);

    @Resource
    private RedisTemplate<String, String> redisTemplate;

    @Resource
    private RestTemplate restTemplate;

    private static String ARCGIS_TOKEN = "ARCGIS_TOKEN";

    private static String GENERATE_TOKE_URL = "tokens/generateToken";
    /**
     * Requested token lifetime, sent as the expiration form parameter, which the ArcGIS
     * generateToken API reads in minutes.
     */
    private static String EXPIRE_TIME = "60";

    @Value("${arcgis.server}")
    private String serverUrl;
    @Value("${arcgis.username}")
    private String username;
    @Value("${arcgis.password}")
    private String password;
    @Value("${arcgis.clientIp}")
    private String clientId;

    public ArcgisTokenResponse getToken(){
        ArcgisTokenResponse rs = null;
        String token = redisTemplate.opsForValue().get(ARCGIS_TOKEN);
        if(token == null){
           ArcgisTokenResponse response = generateToken();
           // If the response lacks a token or an expiry, nothing is cached and null is returned.
           if(response != null && response.getToken() != null){
               if(response != null && response.getToken() != null  && response.getExpires()!= null){
                   // The TTL is the reported expiry in epoch millis, minus now, minus ten seconds,
                   // so the cached entry vanishes before the token does. For example, expires =
                   // now + 3,600,000 gives a TTL of 3,590,000 ms.
                   redisTemplate.opsForValue().set(ARCGIS_TOKEN, JSONObject.toJSONString(response),
                           Long.valueOf(response.getExpires()) - System.currentTimeMillis() - 10000, TimeUnit.MILLISECONDS);
                   token = response.getToken();
                   rs = response;
               }
           }

        }else{
            // On a cache hit, the stored JSON is the full response, so the token and expiry come
            // back as they were generated.
            rs =  JSONObject.parseObject(token,ArcgisTokenResponse.class);
        }
        return rs;
    }

    private ArcgisTokenResponse generateToken(){
        // serverUrl is concatenated directly, so it needs a trailing slash.
        String url = serverUrl + GENERATE_TOKE_URL;
        MultiValueMap<String, Object> postParameters = new LinkedMultiValueMap<String, Object>();
        postParameters.add("username", username);
        postParameters.add("password", password);
        postParameters.add("referer", clientId);
        postParameters.add("f", "json");
        postParameters.add("expiration", EXPIRE_TIME);
        // header
        HttpHeaders headers = new HttpHeaders();
        // The endpoint reads the credentials as form fields; the referer sent is the configured
        // clientIp value.
        headers.add("Content-Type", "application/x-www-form-urlencoded");
        HttpEntity<MultiValueMap> r = new HttpEntity<>(postParameters, headers);

        ArcgisTokenResponse result = restTemplate.postForObject(url, r, ArcgisTokenResponse.class);
        log.info("arcgis token generated, expires: {}", result.getExpires());

        return result;
    }
}
