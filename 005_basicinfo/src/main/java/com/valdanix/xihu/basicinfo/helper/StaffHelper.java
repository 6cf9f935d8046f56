/*
 * Looks up the logged-in user in Redis under "TOKEN:" plus the token and parses the stored JSON
 * string into LoginInDTO. The injected template is copied into a static field during startup so
 * that the static getStaff can reach it.
 */
package com.valdanix.xihu.basicinfo.helper;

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

    /**
     * Null until init runs, so getStaff only works after this bean has been constructed by Spring.
     */
    private static RedisTemplate redisTemp;

    private static String TOKEN = "TOKEN:";

    @PostConstruct
    public void init() {
        redisTemp = redisTemplate;
    }

    /**
     * 获取当前用户
     *
     * @return
     */
    public static LoginInDTO getStaff(String token) {
        // A missing key throws UnifiedException instead of returning null.
        Object value = redisTemp.opsForValue().get(TOKEN + token);
        if(value == null){
            throw new UnifiedException("不存在该用户");
        }
        // The stored value must be a String; any other type fails this cast with
        // ClassCastException.
        return JSON.parseObject((String) value, LoginInDTO.class);
    }

}
