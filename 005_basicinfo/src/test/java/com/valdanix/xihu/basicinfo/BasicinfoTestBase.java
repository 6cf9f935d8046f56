/*
 * Boots the basicinfo application once for all subclasses, with service discovery and Quartz
 * auto-start off and stream bindings routed to the in-memory test binder. It then gives subclasses
 * MockMvc and Mockito replacements for the clients of other services.
 */
package com.valdanix.xihu.basicinfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.test.web.servlet.MockMvc;

import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.api.FactorStandardApi;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.thirdpart.api.rpc.RiverListApi;
import com.valdanix.xihu.basicinfo.api.FlowableApi;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleResourceApi;
import com.valdanix.xihu.permissioncenter.api.rpc.StaffAccountApi;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;
import com.valdanix.xihu.thirdpart.api.rpc.WeatherEarlyWarningApi;

/**
 * One Spring context for every basicinfo test class (H2, real Redis on 6379, the stream test binder, no registry).
 * Feign clients of other services that a test must answer are @MockBean fields here, so the context stays shared.
 */
@SpringBootTest(properties = {"eureka.client.enabled=false", "spring.quartz.auto-startup=false",
        "spring.cloud.stream.default-binder=integration"})
@AutoConfigureMockMvc
@Import(TestChannelBinderConfiguration.class)
public abstract class BasicinfoTestBase {

    // Built by AutoConfigureMockMvc from the application context, so requests pass through the
    // real controllers and filters without a server.
    @Autowired
    protected MockMvc mockMvc;

    // Each MockBean replaces that client bean in the context. Unstubbed calls return Mockito
    // defaults such as null, and Spring Boot resets the mocks after every test, so stubs and
    // verify counts do not leak between tests.
    @MockBean
    protected StaffAccountApi staffAccountApi;
    @MockBean
    protected RoleResourceApi roleResourceApi;
    @MockBean
    protected DingTalkApi dingTalkApi;
    @MockBean
    protected FlowableApi flowableApi;

    @MockBean
    protected DataStoreApi dataStoreApi;
    @MockBean
    protected FactorStandardApi factorStandardApi;
    @MockBean
    protected WeatherEarlyWarningApi weatherEarlyWarningApi;
    @MockBean
    protected RiverListApi riverListApi;
    @MockBean
    protected DataWarningConfigApi dataWarningConfigApi;
}
