/*
 * Copies a MyBatis-Plus entity's field values into an ArcGIS attribute map, keyed by the column
 * names from each field's TableId or TableField annotation.
 */
package com.valdanix.xihu.mwms.helper;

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
 * @ClassName ArcgisAttrUtil
 * @Desription arcgis展示属性
 */
public class ArcgisAttrUtil {

    /**
     * Only fields declared on the bean's own class are read, through their getters via BeanUtils,
     * so each copied field needs a matching getter. A read failure is printed and only that field
     * is skipped.
     */
    public static void copyProperties(Object bean, Map<String, Object> arcgisMap) {
        Field[] fields = bean.getClass().getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            String key = null == field.getAnnotation(TableId.class) ? null : field.getAnnotation(TableId.class).value();
            String tableField = null == field.getAnnotation(TableField.class) ? null : field.getAnnotation(TableField.class).value();
            // isDeleted and shape are never copied, whatever their annotations.
            if ("isDeleted".equals(fieldName) || "shape".equals(fieldName)) {
                continue;
            }
            if ("updateTime".equals(fieldName)) {
                // updateTime ignores the bean's value. It takes the current local time, adds eight
                // hours, reads that as a +08:00 time and stores its epoch milliseconds under the
                // TableField name.
                arcgisMap.put(tableField, LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
                continue;
            }
            try {
                // A TableId name wins over a TableField name, and fields with neither are left
                // out.
                String name = StringUtils.isBlank(key) ? tableField : key;
                if (StringUtils.isBlank(name)) {
                    continue;
                }
                String value = BeanUtils.getProperty(bean, fieldName);
                // Null or blank values are skipped, so keys already in the map keep their earlier
                // value.
                if (!StringUtils.isBlank(value)) {
                    arcgisMap.put(name, value);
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
