package com.valdanix.xihu.basicinfo.enums;

/**
 * 图片引用分类
 *
 */
public enum PicCategoryTypeEnum {
    /**
     * 企业表用filedId
     */
    TABLE,

    /**
     * 企业自定义字段保存用fileld
     */
    FIELD,

    /**
     * 河道摘要使用key
     */
    ABSTRACT
}
