package com.valdanix.xihu.basicinfo;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Component scanning also covers com.valdanix.dfs.ui, so its beans load alongside this service's
 * own. Feign proxies are created only for interfaces in the listed packages, so a client interface
 * placed elsewhere is never injected.
 */
@SpringBootApplication(scanBasePackages = { "com.valdanix.xihu", "com.valdanix.dfs.ui" })
@EnableEurekaClient
@EnableFeignClients(basePackages = {"com.valdanix.dfs.ui","com.valdanix.xihu.epms.api.rpc",
  "com.valdanix.xihu.thirdpart", "com.valdanix.xihu.basicinfo.api",
  "com.valdanix.xihu.permissioncenter.api", "com.valdanix.xihu.ewc.api.rpc",
  "com.valdanix.xihu.hms.api.rpc", "com.valdanix.xihu.waterenv.api.rpc",
  "com.valdanix.xihu.message.api.rpc","com.valdanix.xihu.mwms.api.rpc",
  "com.valdanix.xihu.ed.api.rpc","com.valdanix.xihu.logger.api.rpc","com.valdanix.xihu.pmms"})
@EnableTransactionManagement
@ServletComponentScan("com.valdanix.xihu.basicinfo.config")
@EnableScheduling
@MapperScan("com.valdanix.xihu.basicinfo.dao.mapper")
public class BasicinfoApplication {

	// Starts the embedded server, Eureka registration, Feign clients and the scheduled tasks
	// enabled on this class.
	public static void main(String[] args) {
		SpringApplication.run(BasicinfoApplication.class, args);
	}


}
