/*
 * Prints a fixed test line to standard output whenever execute is called.
 */
package com.valdanix.xihu.hms.job;

import org.springframework.stereotype.Component;

@Component("printTimeQuartz")
public class PrintTimeQuartz {
    public void execute() {
        System.out.println("quartz test！");
    }
}
