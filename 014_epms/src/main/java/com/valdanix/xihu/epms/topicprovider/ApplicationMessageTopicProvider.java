/*
 * Publishes each application message to the environment's shared common topic with the
 * EmpsAppMessage tag, ignoring the message content. The subscription list holds that same topic
 * and tag pair, so consumers listen exactly where publishers send.
 */
package com.valdanix.xihu.epms.topicprovider;

import com.qianzhui.enode.infrastructure.IApplicationMessage;
import com.qianzhui.enode.rocketmq.TopicTagData;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class ApplicationMessageTopicProvider extends AbstractOrderTaskTopicProvider<IApplicationMessage> {

    @Inject
    public ApplicationMessageTopicProvider(@Named("profile") String profile) {
        super(profile);
    }

    @Override
    public TopicTagData getPublishTopic(IApplicationMessage applicationMessage) {
        return new TopicTagData(getProfileTopic("EnodeCommonTopic"), "EmpsAppMessage");
    }

    public Collection<TopicTagData> getAllSubscribeTopics() {
        // The anonymous subclass's initializer block fills a one-element list each time this is
        // called.
        return new ArrayList<TopicTagData>() {{
            add(new TopicTagData(getProfileTopic("EnodeCommonTopic"), "EmpsAppMessage"));
        }};
    }
}
