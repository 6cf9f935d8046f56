/*
 * Carries only the deleting user's id; the event type itself marks the deletion.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;

/**
 * 项目已删除（userId 为操作人）
 */
public class LicProjectDeleted extends DomainEvent<Long> {

    private Long userId;

    public LicProjectDeleted(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }
}
