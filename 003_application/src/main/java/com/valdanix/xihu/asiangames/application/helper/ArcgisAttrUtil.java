/*
 * Builds an ArcGIS attribute map from an entity by walking the fields declared on its class and
 * reading each through its bean getter as a string. Keys come from the TableId value, falling back
 * to the TableField value, and fields with neither are left out. isDeleted and shape are never
 * copied, and updateTime is always filled with a fresh timestamp instead of the bean's value.
 */
package com.valdanix.xihu.asiangames.application.helper;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Copies bean properties into an ArcGIS attribute map, keyed by their table column names.
 */
public class ArcgisAttrUtil {

    /**
     * Inherited fields are not read, since only getDeclaredFields is used; entries go into the
     * caller's map and replace any existing value under the same key.
     */
    public static void copyProperties(Object bean, Map<String, Object> map) {
        Class<?> aClass = bean.getClass();
        Field[] fields = aClass.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            String column = null == field.getAnnotation(TableId.class) ? null : field.getAnnotation(TableId.class).value();
            String tableField = null == field.getAnnotation(TableField.class) ? null : field.getAnnotation(TableField.class).value();
            if ("isDeleted".equals(fieldName) || "shape".equals(fieldName)) {
                continue;
            } else if ("updateTime".equals(fieldName)) {
                // current time shifted by 8 hours, as epoch milliseconds
                map.put(tableField,  LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            } else {
                try {
                    // For example, a field marked TableId("objectid") with no TableField gets the
                    // key "objectid".
                    String key = StringUtils.isBlank(column) ? tableField : column;
                    if (StringUtils.isBlank(key)) {
                        continue;
                    }
                    String value = BeanUtils.getProperty(bean, fieldName);
                    // A null property adds no key to the map.
                    if (value != null) {
                        map.put(key, value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
