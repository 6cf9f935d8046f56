/*
 * Looks up the logged-in staff member for a token by reading a JSON string from Redis under the
 * TOKEN: prefix and parsing it into a LoginInDTO. Spring injects the RedisTemplate into the
 * instance, and init copies it into a static field so that getStaff can be called statically.
 * Calls made before init runs find that static field still null.
 */
package com.valdanix.xihu.logger.helper;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class StaffHelper {

    @Resource
    private RedisTemplate redisTemplate;

    private static RedisTemplate redisTemp;

    private static String TOKEN = "TOKEN:";

    @PostConstruct
    public void init() {
        redisTemp = redisTemplate;
    }

    public static LoginInDTO getStaff(String token){
        // 从token上获取人员信息
        Object o = redisTemp.opsForValue().get(TOKEN + token);
        // A missing key means no login is cached for this token, so the lookup throws
        // UnifiedException instead of returning null.
        if (o == null){
            throw new UnifiedException("不存在该用户");
        }
        // The cached value must be a String of JSON, because any other stored type fails the cast.
        return JSON.parseObject((String) o,LoginInDTO.class);
    }
}
