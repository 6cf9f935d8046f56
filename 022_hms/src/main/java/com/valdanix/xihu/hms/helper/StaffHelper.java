/*
 * Resolves the staff member stored in Redis under a token, through a static method so callers need
 * no injected instance.
 */
package com.valdanix.xihu.hms.helper;

import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.hms.UnifiedException;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class StaffHelper {

    @Resource
    private RedisTemplate redisTemplate;
    private static RedisTemplate redisTemp;

    @PostConstruct
    public void init()  {
        // Copies the injected template into the static field; getStaff reads only that copy, so it
        // works only after the container has run init.
        redisTemp = redisTemplate ;
    }

    public static OrgStaffDetail getStaff(String token){
        Object o= redisTemp.opsForValue().get(token);
        if(o == null){
            // A missing key and an expired token look the same here: both raise this exception
            // instead of returning null.
            throw new UnifiedException("不存在该用户");
        }
        return (OrgStaffDetail) o;
    }

}
