/*
 * Data types a metadata parameter can declare, named after SQL column types.
 */
package com.valdanix.xihu.datalayer.api.enums;

/**
 * 元数据参数类型
 */
public enum MetadataParamTypeEnum {

    BIGINT,
    INTEGER,
    SMALLINT,
    TINYINT,
    FLOAT,
    VARCHAR,
    CLOB,
    BLOB,
    DATE,
    BOOLEAN;
}
