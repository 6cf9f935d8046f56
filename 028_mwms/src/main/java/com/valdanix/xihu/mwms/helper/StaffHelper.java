/*
 * Looks up the staff record cached in Redis under a login token. At startup the bean copies its
 * injected RedisTemplate into a static field, so callers can use the static getStaff.
 */
package com.valdanix.xihu.mwms.helper;

import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.mwms.UnifiedException;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class StaffHelper {

    @Resource
    private RedisTemplate redisTemplate;

    /**
     * This field is null until init runs, so getStaff works only after this bean is initialised.
     */
    private static RedisTemplate redisTemp;

    @PostConstruct
    public void init() {
        redisTemp = redisTemplate;
    }
    public static OrgStaffDetail getStaff(String token) {

        Object staff = redisTemp.opsForValue().get(token);

        // A token with no stored value throws instead of returning null.
        if (staff == null) {
            throw new UnifiedException("不存在该用户");
        }
        // The stored value must deserialise to OrgStaffDetail, or this cast throws
        // ClassCastException.
        return (OrgStaffDetail) staff;
    }
}
