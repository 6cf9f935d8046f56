package com.qianzhui.enode.rocketmq;

import java.util.Collection;

/** Stand-in for ENode's AbstractTopicProvider: the topic and tag a kind of message is published on. */
public abstract class AbstractTopicProvider<T> {
    public abstract TopicTagData getPublishTopic(T source);

    public abstract Collection<TopicTagData> getAllSubscribeTopics();
}
