package com.qianzhui.enode.rocketmq;

/** Stand-in for ENode's TopicTagData: a RocketMQ topic and tag. */
public class TopicTagData {
    private final String topic;
    private final String tag;

    public TopicTagData(String topic, String tag) {
        this.topic = topic;
        this.tag = tag;
    }

    public String getTopic() {
        return topic;
    }

    public String getTag() {
        return tag;
    }
}
