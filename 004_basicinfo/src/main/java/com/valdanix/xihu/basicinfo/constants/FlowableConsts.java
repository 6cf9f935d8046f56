/*
 * Holds string prefixes for flowable model, process-definition and category keys plus the tenant
 * id "basicinfo"; the model and definition prefixes are equal.
 */
package com.valdanix.xihu.basicinfo.constants;

/**
 * 流程引擎（flowable）模型、流程定义与分类的键前缀。模型键与流程定义键同前缀：
 * 流程记录的 processDefineKey 用模型键，部署时的流程定义键须与之一致。
 */
public class FlowableConsts {

    public static final String MODEL_PROFIX = "process_";

    public static final String PROCESS_DEFINE_PREFIX = "process_";

    public static final String CATEGORY_PREFIX = "category_";

    public static final String PROCESS_TENANT_ID = "basicinfo";

}
