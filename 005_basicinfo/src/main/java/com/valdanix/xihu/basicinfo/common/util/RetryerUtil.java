/*
 * Builds a guava-retrying Retryer that waits a fixed time and calls again whenever the call throws
 * or returns a value equal to retryOn.
 */
package com.valdanix.xihu.basicinfo.common.util;

import com.github.rholder.retry.Retryer;
import com.github.rholder.retry.RetryerBuilder;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 重试器：结果等于 retryOn 或抛出异常时，等待 sleep 后重试，最多 attempts 次
 */
public class RetryerUtil {

    public static <T> Retryer<T> getRetryer(T retryOn, long sleep, TimeUnit unit, int attempts) {
        // attempts counts the first call, so 3 means at most two retries; Objects.equals makes a
        // null retryOn retry on null results.
        return RetryerBuilder.<T>newBuilder()
                .retryIfException()
                .retryIfResult(r -> Objects.equals(r, retryOn))
                .withWaitStrategy(WaitStrategies.fixedWait(sleep, unit))
                .withStopStrategy(StopStrategies.stopAfterAttempt(attempts))
                .build();
    }
}
