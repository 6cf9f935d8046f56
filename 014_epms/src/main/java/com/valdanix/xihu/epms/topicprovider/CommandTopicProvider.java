/*
 * Sends each command to the environment's shared common topic tagged EmpsCommand, whatever the
 * command holds. It subscribes to that one pair, so commands share the topic with other message
 * kinds and are told apart only by tag.
 */
package com.valdanix.xihu.epms.topicprovider;

import com.qianzhui.enode.commanding.ICommand;
import com.qianzhui.enode.rocketmq.TopicTagData;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class CommandTopicProvider extends AbstractOrderTaskTopicProvider<ICommand> {

    @Inject
    public CommandTopicProvider(@Named("profile") String profile) {
        super(profile);
    }

    @Override
    public TopicTagData getPublishTopic(ICommand command) {
        return new TopicTagData(getProfileTopic("EnodeCommonTopic"), "EmpsCommand");
    }

    public Collection<TopicTagData> getAllSubscribeTopics() {
        // The publish and subscribe pairs must stay identical or commands go unconsumed.
        return new ArrayList<TopicTagData>() {{
            add(new TopicTagData(getProfileTopic("EnodeCommonTopic"), "EmpsCommand"));
        }};
    }
}
