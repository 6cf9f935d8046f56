package com.valdanix.xihu.basicinfo.job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as bean "pushHourDataJob"; the class holds only this logger.
 */
@Component("pushHourDataJob")
public class PushHourDataJob {
    private static final Logger log = LoggerFactory.getLogger(PushHourDataJob.class);
}
