/*
 * Returns the staff record that Redis stores under a login token, through a static method. At
 * @PostConstruct the Spring bean copies its injected RedisTemplate into a static field, so
 * getStaff works only after the bean has been initialized.
 */
package com.valdanix.xihu.epms.helper;

import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;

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
    public void init() {
        redisTemp = redisTemplate;
    }

    /**
     * 使用redis获取用户信息
     * @param token 令牌
     * @return OrgStaffDetail
     */
    public static OrgStaffDetail getStaff(String token) {
        // A missing key throws UnifiedException; a stored value of another type fails the cast
        // with ClassCastException.
        Object staff = redisTemp.opsForValue().get(token);
        if (staff == null) {
            throw new UnifiedException("不存在该用户");
        }
        return (OrgStaffDetail) staff;
    }
}
