/*
 * Contributes two MyBatis-Plus beans, only when its Spring Boot auto-configuration class is
 * present: a plugin chain with Oracle paging and the key generator for sequence ids.
 */
package com.valdanix.xihu.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.incrementer.IKeyGenerator;
import com.baomidou.mybatisplus.extension.incrementer.OracleKeyGenerator;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Oracle pagination and the sequence key generator (@KeySequence) for every service that uses MyBatis-Plus.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnClass(name = "com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration")
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this inner interceptor IPage arguments are not rewritten into paged SQL and page
        // queries return every row; the dialect is fixed to Oracle rather than detected.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.ORACLE));
        return interceptor;
    }

    @Bean
    public IKeyGenerator keyGenerator() {
        // Fetches NEXTVAL of the sequence named in @KeySequence from DUAL before an insert.
        return new OracleKeyGenerator();
    }
}
