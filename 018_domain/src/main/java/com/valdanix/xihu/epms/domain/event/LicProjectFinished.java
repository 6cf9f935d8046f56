/*
 * Carries only the closing user's id; the event type itself marks the closure.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;

/**
 * 项目已结案（userId 为操作人）
 */
public class LicProjectFinished extends DomainEvent<Long> {

    private Long userId;

    public LicProjectFinished(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }
}
