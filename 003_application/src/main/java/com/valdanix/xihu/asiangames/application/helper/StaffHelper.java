/*
 * Looks up the logged-in user for a token in Redis, where the value is a JSON string under
 * "TOKEN:" plus the token, and parses it into a LoginInDTO. A missing key raises UnifiedException.
 */
package com.valdanix.xihu.asiangames.application.helper;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.asiangames.common.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;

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
        // Copies the injected template into a static field so the static getStaff can reach it;
        // getStaff needs init to have run first.
        redisTemp = redisTemplate;
    }

    public static LoginInDTO getStaff(String token) {
        // A token "abc" reads key "TOKEN:abc"; the stored value must be a String, because it is
        // cast before parsing.
        Object value = redisTemp.opsForValue().get(TOKEN + token);
        if (null == value) {
            throw new UnifiedException("不存在该用户");
        }
        return JSON.parseObject((String) value, LoginInDTO.class);
    }
}
