/*
 * Builds the gateway client as a Spring bean named "executableClient" from four configuration
 * properties: key, secret, domain name and protocol. Startup fails if any of the first three
 * properties is missing, while the protocol falls back to https when it is not set.
 */
package com.valdanix.xihu.thirdpart.application.config;

import com.alibaba.xxpt.gateway.shared.client.http.ExecutableClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class GovDTalkConfig {

    /**
     * 浙政钉appkey
     */
    @Value("${govdingtalk.appkey}")
    private String appKey;

    /**
     * 浙政钉appsecret
     */
    @Value("${govdingtalk.appsecret}")
    private String appSecret;

    /**
     * 浙政钉域名
     */
    @Value("${govdingtalk.domainname}")
    private String domainName;

    /**
     * 浙政钉网关协议
     */
    @Value("${govdingtalk.protocal:https}")
    private String protocal;

    /**
     * 获取浙政钉Client
     * @return
     */
    @Bean("executableClient")
    public ExecutableClient getClient(){
        // All four values are set on the client before init() is called, so initialization runs
        // with the configured key, secret, domain and protocol.
        ExecutableClient executableClient = ExecutableClient.getInstance();
        // 设置正式app公钥
        executableClient.setAccessKey(appKey);
        // 设置正式app密钥
        executableClient.setSecretKey(appSecret);
        // 设置生产环境域名
        executableClient.setDomainName(domainName);
        // 设置网关协议
        executableClient.setProtocal(protocal);
        // 初始化
        executableClient.init();

        return executableClient;
    }
}
