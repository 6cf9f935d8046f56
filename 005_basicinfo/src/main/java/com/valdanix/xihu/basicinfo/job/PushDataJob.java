package com.valdanix.xihu.basicinfo.job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description: 推送数据作业
 */
@Component("pushDataJob")
public class PushDataJob {
    /**
     * Registered as bean "pushDataJob"; pushData is the entry point QuartzConfig and PushDataController call.
     */
    private static final Logger log = LoggerFactory.getLogger(PushDataJob.class);

    public void pushData() {
        log.info("PushDataJob.pushData: no push target is configured, nothing pushed");
    }
}
