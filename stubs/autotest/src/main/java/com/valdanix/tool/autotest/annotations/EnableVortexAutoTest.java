/*
 * Stand-in for the autotest tool's annotation, which no registry serves: a marker on the
 * dev/test AutoTestConfig classes, with no behaviour of its own.
 */
package com.valdanix.tool.autotest.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnableVortexAutoTest {
}
