/*
 * Flattens an entity into a column-keyed attribute map by reflection. Each field's @TableId or
 * @TableField value becomes the key and its bean property becomes the value. The caller supplies
 * the map, which is filled in place, and existing entries stay unless a field writes the same key.
 */
package com.valdanix.xihu.hms.helper;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;

public class ArcgisAttrUtil {

    /**
     * Fields are visited in reflection order, so when two fields share a key, the later one
     * written wins.
     */
    public static void copyProperties(Object bean, Map<String, Object> map){
        // Only fields declared on the runtime class are read; inherited fields are never copied.
        Field[] fields = bean.getClass().getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            //获取字段上注解的tableId
            String tableId = null == field.getAnnotation(TableId.class) ? null : field.getAnnotation(TableId.class).value();
            //获取字段上注解的tableField
            String tableField = null == field.getAnnotation(TableField.class) ? null : field.getAnnotation(TableField.class).value();
            // Fields named isDeleted and shape are never written, whatever their annotations.
            if ("isDeleted".equals(fieldName) || "shape".equals(fieldName)) {
                continue;
            }
            if ("updateTime".equals(fieldName)) {
                // Local wall-clock time is moved forward 8 hours and then read as a +08:00 time.
                // For example, 10:00 local becomes 18:00+08:00, which is 10:00 UTC, so the stored
                // millis equal the current instant only when the JVM zone is UTC. The key comes
                // from @TableField alone.
                map.put(tableField,LocalDateTime.now().plusHours(8L).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            } else {
                try {
                    // @TableId takes precedence over @TableField, and a field with neither
                    // annotation is skipped.
                    String key = StringUtils.isBlank(tableId)?tableField:tableId;
                    if(StringUtils.isBlank(key)){
                        continue;
                    }
                    // BeanUtils needs a readable getter for the field name and returns the value
                    // converted to a String. Every copied value is therefore text, and a null or
                    // blank value leaves its key absent.
                    String value = BeanUtils.getProperty(bean, fieldName);
                    if(StringUtils.isBlank(value)){
                        continue;
                    }
                    map.put(key, value);
                } catch (IllegalAccessException e) {
                    // Each reflection failure is only printed and the loop goes on, so one
                    // unreadable property drops just its own entry.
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
