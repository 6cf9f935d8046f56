package com.valdanix.xihu.basicinfo.job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as bean "pushHourDataJob"; pushData is the entry point QuartzConfig and PushDataController call.
 */
@Component("pushHourDataJob")
public class PushHourDataJob {
    private static final Logger log = LoggerFactory.getLogger(PushHourDataJob.class);

    public void pushData() {
        log.info("PushHourDataJob.pushData: no push target is configured, nothing pushed");
    }
}
