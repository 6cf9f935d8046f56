/*
 * Masks sensitive String fields in controller return values. afterReturning passes each result to
 * desensitized, which walks arrays, map values and iterables and reflects over the fields of
 * project and MyBatis-Plus pagination classes. An annotated String-typed field is replaced by what
 * its SensitiveType produces from the annotation's weights, and other non-null fields are walked
 * again. All changes are written into the returned objects themselves, so any other holder of the
 * same instance sees the masked values.
 */
package com.valdanix.xihu.permissioncenter.api;

import cn.hutool.core.util.ReflectUtil;

import com.valdanix.xihu.permissioncenter.api.annotation.Desensitized;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Configuration
public class DesensitizedAspect {

    /**
     * Runs only after a controller method under com.valdanix.xihu returns normally, and masks the
     * returned object in place; a thrown exception skips it.
     */
    @AfterReturning(pointcut = "execution(* com.valdanix.xihu..controller..*.*(..)) ",returning="object")
    public void afterReturning(JoinPoint joinPoint , Object object) {
        // Precondition: a servlet request must be bound to the current thread, since
        // getRequestAttributes returns null otherwise and the next line dereferences it.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        attributes.getRequest();
        desensitized(object);
    }

    /**
     * Recurses into arrays, map values and iterables, but reads fields only of classes under
     * com.valdanix or the MyBatis-Plus pagination package; map keys and other types stay unchanged.
     */
    private void desensitized(Object object) {
        if (Objects.isNull(object)) {
            return;
        }
        if (object.getClass().isPrimitive()) {
            return;
        }
        if (object.getClass().isEnum()) {
            return;
        }
        // Primitive arrays are boxed by Array.get; the boxed values match no branch below and are
        // left alone.
        if (object.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(object); i++) {
                Object arrayObject = Array.get(object, i);
                desensitized(arrayObject);
            }
        } else if (Map.class.isAssignableFrom(object.getClass())) {
            Map map = (Map) object;
            for (Object mapValue : map.values()) {
                desensitized(mapValue);
            }
        } else if (Iterable.class.isAssignableFrom(object.getClass())) {
            Iterable iterable = (Iterable) object;
            for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                desensitized(iterator.next());
            }
        } else if (StringUtils.startsWith(object.getClass().getName(), "com.valdanix") || StringUtils.startsWith(object.getClass().getName(), "com.baomidou.mybatisplus.extension.plugins.pagination")) {
            Field[] fields = ReflectUtil.getFields(object.getClass());
            for (Field field : fields) {
                Object value = ReflectUtil.getFieldValue(object, field);
                if (Objects.isNull(value)) {
                    continue;
                }
                Desensitized desensitized = field.getAnnotation(Desensitized.class);
                // isAssignableFrom accepts any field whose declared type can hold a String, such
                // as Object or CharSequence; an annotated Object field holding 42 is masked from
                // "42" and gets a String written back. Annotated fields of other types fall to the
                // else branch, where the annotation is ignored.
                if (field.getType().isAssignableFrom(String.class) && Objects.nonNull(desensitized)) {
                    String valueStr = Objects.toString(value, null);
                    int totalWeight = desensitized.totalWeight();
                    int startWeight = desensitized.startWeight();
                    int endWeight = desensitized.endWeight();
                    SensitiveType sensitiveType = desensitized.type();
                    String desensitizedValue = sensitiveType.desensitized(valueStr, totalWeight, startWeight, endWeight);
                    ReflectUtil.setFieldValue(object,field, desensitizedValue);
                } else {
                    // No visited set is kept, so the returned object graph must be free of cycles
                    // through these classes.
                    desensitized(value);
                }
            }
        }
    }
}
