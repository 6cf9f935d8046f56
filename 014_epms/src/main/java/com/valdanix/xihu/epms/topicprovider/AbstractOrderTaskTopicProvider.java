/*
 * Turns a profile name into a capitalized environment suffix that subclasses append to topic
 * names, so each non-production environment gets its own topics.
 */
package com.valdanix.xihu.epms.topicprovider;

import com.qianzhui.enode.rocketmq.AbstractTopicProvider;

public abstract class AbstractOrderTaskTopicProvider<T> extends AbstractTopicProvider<T> {

    private String env;

    public AbstractOrderTaskTopicProvider(String profile) {
        if(profile == null || profile.trim().equals("")) {
            profile = "dev";
        }
        if(profile.equals("prod")) {
            profile = "prd";
        }
        // Example: "test" becomes "Test"; null or blank becomes "Dev"; "prod" or "prd" becomes
        // "Prd".
        env = profile.substring(0, 1).toUpperCase() + profile.substring(1);
    }

    public String getEnv() {
        return env;
    }

    protected String getProfileTopic(String topicPrefix) {
        // Production keeps the bare prefix; with env "Dev", "EnodeCommonTopic" becomes
        // "EnodeCommonTopicDev".
        return topicPrefix + (env.equals("Prd") ? "" : env);
    }
}
