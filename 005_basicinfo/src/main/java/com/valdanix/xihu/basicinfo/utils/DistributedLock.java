/*
 * Offers a Redis lock through static methods. getLock writes the prefixed key only if it is
 * absent, with an expiry in seconds. releaseLock compares and deletes in one Lua script, so a key
 * now holding another caller's value is left alone.
 */
package com.valdanix.xihu.basicinfo.utils;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.stereotype.Component;

/**
 * Redis 分布式锁：键不存在时才写入并带过期时间；只有持有同一值者才能释放
 */
@Component
public class DistributedLock {

    private static final String LOCK_PREFIX = "lock:";

    private static final DefaultRedisScript<Long> RELEASE_SCRIPT = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end", Long.class);

    private static StringRedisTemplate redisTemplate;

    /**
     * Stores the template in the static field, so the static methods work only after Spring has
     * created this bean.
     */
    public DistributedLock(StringRedisTemplate stringRedisTemplate) {
        redisTemplate = stringRedisTemplate;
    }

    /**
     * 获取锁，expireSeconds 秒后自动失效
     */
    public static boolean getLock(String key, String value, long expireSeconds) {
        // Boolean.TRUE.equals turns a null reply into false.
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(LOCK_PREFIX + key, value, expireSeconds, TimeUnit.SECONDS));
    }

    public static boolean releaseLock(String key, String value) {
        Long n = redisTemplate.execute(RELEASE_SCRIPT, Collections.singletonList(LOCK_PREFIX + key), value);
        return n != null && n > 0;
    }
}
