/*
 * Flattens an entity's own declared fields into a map keyed by MyBatis-Plus column names, with
 * string values. The key is the field's TableId value when that is not blank, otherwise its
 * TableField value.
 */
package com.valdanix.xihu.basicinfo.helper;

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

    public static void copyProperties(Object bean,Map<String, Object> m){
        Field[] fields = bean.getClass().getDeclaredFields();
        for(Field field :fields){
            String fieldName = field.getName();
            String tableId = null == field.getAnnotation(TableId.class) ? null : field.getAnnotation(TableId.class).value();
            String tableField = null == field.getAnnotation(TableField.class) ? null : field.getAnnotation(TableField.class).value();
            // These two fields are never copied, whatever their annotations.
            if("isDeleted".equals(fieldName) || "shape".equals(fieldName)){
                continue;
            }
            if("updateTime".equals(fieldName)){
                // Reads the wall clock in the JVM default zone, adds eight hours and reads the
                // result as a +08:00 time, so 10:00 becomes 18:00+08:00. The bean's own updateTime
                // is ignored.
                long updateTime = LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli();
                m.put(tableField, updateTime);
                continue;
            }
            try {
                // A field with neither annotation, or only blank values, yields a blank key and is
                // skipped.
                String key = StringUtils.isBlank(tableId) ? tableField : tableId;
                if(!StringUtils.isBlank(key)){
                    // BeanUtils reads through the getter and converts to String, so map values are
                    // strings; null properties stay out of the map.
                    String value =  BeanUtils.getProperty(bean, fieldName);
                    if(value != null){
                        m.put(key, value);
                    }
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
