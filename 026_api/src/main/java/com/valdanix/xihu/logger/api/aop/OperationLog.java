/*
 * Method annotation kept at runtime so it can be read reflectively, carrying an action name, a log
 * type that defaults to ACTION, and a message.
 */
package com.valdanix.xihu.logger.api.aop;

import com.valdanix.xihu.logger.api.enums.LogTypeEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface OperationLog {
    String action() default "";

    LogTypeEnum type() default LogTypeEnum.ACTION;

    String message() default "";
}
