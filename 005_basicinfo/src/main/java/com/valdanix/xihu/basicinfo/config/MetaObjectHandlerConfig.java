/*
 * Registered as a Spring bean so that MyBatis-Plus calls insertFill before each insert and
 * updateFill before each update made through its mappers.
 */
package com.valdanix.xihu.basicinfo.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * Fills the entity fields marked with @TableField(fill = ...): not deleted, and the times of creation and update.
 */
@Component
public class MetaObjectHandlerConfig implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        // A strict fill sets a property only if the entity has it with the given type and its
        // value is still null, so the two deletion flags cover entities that use either type.
        strictInsertFill(metaObject, "isDeleted", Integer.class, 0);
        strictInsertFill(metaObject, "deleted", Boolean.class, false);
        strictInsertFill(metaObject, "createTime", LocalDateTime.class, LocalDateTime.now());
        // Two createTime fills cover both types: a LocalDate createTime, as in Advice, gets
        // today's date, and a LocalDateTime one gets the current time.
        strictInsertFill(metaObject, "createTime", LocalDate.class, LocalDate.now());
        strictInsertFill(metaObject, "updateTime", LocalDateTime.class, LocalDateTime.now());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        strictUpdateFill(metaObject, "updateTime", LocalDateTime.class, LocalDateTime.now());
    }
}
