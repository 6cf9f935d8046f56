/*
 * Publishes each domain event to the environment's shared common topic tagged EmpsDomainEvent,
 * without looking at the event. The subscription list returns the identical pair, keeping
 * consumers aligned with publishers and separated from commands and application messages by tag.
 */
package com.valdanix.xihu.epms.topicprovider;

import com.qianzhui.enode.eventing.IDomainEvent;
import com.qianzhui.enode.rocketmq.TopicTagData;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class DomainEventTopicProvider extends AbstractOrderTaskTopicProvider<IDomainEvent> {

    @Inject
    public DomainEventTopicProvider(@Named("profile") String profile) {
        super(profile);
    }

    @Override
    public TopicTagData getPublishTopic(IDomainEvent domainEvent) {
        return new TopicTagData(getProfileTopic("EnodeCommonTopic"), "EmpsDomainEvent");
    }

    public Collection<TopicTagData> getAllSubscribeTopics() {
        // Builds a one-element list; the topic suffix comes from the profile given at
        // construction.
        return new ArrayList<TopicTagData>() {{
            add(new TopicTagData(getProfileTopic("EnodeCommonTopic"), "EmpsDomainEvent"));
        }};
    }
}
