/*
 * Field annotation read reflectively by DesensitizedAspect, which is why it needs runtime
 * retention; it names the SensitiveType and three integer weights, each defaulting to 0, that are
 * passed unchanged to that type.
 */
package com.valdanix.xihu.permissioncenter.api.annotation;

import com.valdanix.xihu.permissioncenter.api.SensitiveType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Desensitized {

    SensitiveType type();

    int totalWeight() default 0 ;

    int startWeight() default 0 ;

    int endWeight() default 0 ;

}
