/*
 * Spring bean whose execute method prints a fixed line to standard output.
 */
package com.valdanix.xihu.epms.job;

import org.springframework.stereotype.Component;

@Component(value = "printTimeQuartz")
public class PrintTimeQuartz {

    public void execute() {
        System.out.println("quartz test！");
    }
}
