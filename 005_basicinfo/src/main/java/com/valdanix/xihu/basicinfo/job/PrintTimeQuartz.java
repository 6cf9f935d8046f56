/*
 * Registers a Spring component named printTimeQuartz that holds only a logger and has no methods.
 */
package com.valdanix.xihu.basicinfo.job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("printTimeQuartz")
public class PrintTimeQuartz {

    private static final Logger log = LoggerFactory.getLogger(PrintTimeQuartz.class);
}
