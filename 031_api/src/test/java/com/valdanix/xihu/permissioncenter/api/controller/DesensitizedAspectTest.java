/*
 * Checks that DesensitizedAspect, applied to a plain controller through AspectJProxyFactory, masks
 * the @Desensitized String fields of the returned objects in place. It also checks objects inside
 * nested lists, and checks that fields without the annotation keep their value.
 */
package com.valdanix.xihu.permissioncenter.api.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valdanix.xihu.permissioncenter.api.DesensitizedAspect;
import com.valdanix.xihu.permissioncenter.api.SensitiveType;
import com.valdanix.xihu.permissioncenter.api.annotation.Desensitized;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class DesensitizedAspectTest {

    @AfterEach
    void clearRequest() {
        // Clears the request bound to the thread so it does not carry over into later tests.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void controllerResultIsMaskedInPlaceDownNestedLists() {
        // Binds a mock servlet request to the current thread, so the proxied call runs as it would
        // inside a web request.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        AspectJProxyFactory factory = new AspectJProxyFactory(new ContactController());
        // Forces a class-based proxy, so the proxy is itself a ContactController and can be
        // assigned to that type.
        factory.setProxyTargetClass(true);
        factory.addAspect(DesensitizedAspect.class);
        ContactController controller = factory.getProxy();

        Contact contact = controller.list().get(0);

        // Mobile masking keeps the first three and last four digits: 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", contact.phone);
        // Name masking here hides all but the last character: 张三 becomes *三.
        assertEquals("*三", contact.name);
        // plain holds the same number but has no annotation, so it must come back unchanged.
        assertEquals("13812345678", contact.plain);
        // The child inside the nested list is masked too, and its null name and null children do
        // not make the call fail.
        assertEquals("139****4321", contact.children.get(0).phone);
    }

    static class Contact {
        @Desensitized(type = SensitiveType.MOBILE_PHONE_NUMBER)
        String phone;
        @Desensitized(type = SensitiveType.PERSON_NAME)
        String name;
        String plain;
        List<Contact> children;

        Contact(String phone, String name, List<Contact> children) {
            this.phone = phone;
            this.name = name;
            // plain copies phone so the test can compare a masked and an unmasked copy of the same
            // value.
            this.plain = phone;
            this.children = children;
        }
    }
}

class ContactController {
    public List<DesensitizedAspectTest.Contact> list() {
        DesensitizedAspectTest.Contact child = new DesensitizedAspectTest.Contact("13987654321", null, null);
        return Collections.singletonList(new DesensitizedAspectTest.Contact("13812345678", "张三", Collections.singletonList(child)));
    }
}
