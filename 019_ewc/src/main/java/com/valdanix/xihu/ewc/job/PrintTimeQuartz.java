/*
 * Spring bean named printTimeQuartz whose execute method prints a fixed test line to standard
 * output.
 */
package com.valdanix.xihu.ewc.job;

import org.springframework.stereotype.Component;

@Component("printTimeQuartz")
public class PrintTimeQuartz {

    public void execute(){
        System.out.println("quartz test！");
    }
}
