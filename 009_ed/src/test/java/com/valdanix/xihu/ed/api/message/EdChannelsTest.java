/*
 * Boots a minimal Spring context on the Spring Cloud Stream test binder and checks that five
 * channel interfaces route messages by the destination names their constants declare. The output
 * test sends through each output channel and reads the payload back from OutputDestination under
 * the same name. The input test subscribes to each input channel and pushes bytes in through
 * InputDestination.
 */
package com.valdanix.xihu.ed.api.message;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.messaging.Message;
import org.springframework.messaging.SubscribableChannel;
import org.springframework.messaging.support.MessageBuilder;

/**
 * The ed channel interfaces bind each channel under the name it declares.
 */
@SpringBootTest(classes = EdChannelsTest.Channels.class)
class EdChannelsTest {

    /**
     * Empty configuration that turns on auto-configuration, imports the in-memory test binder and
     * binds the five interfaces, so no application beans are needed.
     */
    @Configuration
    @EnableAutoConfiguration
    @Import(TestChannelBinderConfiguration.class)
    @EnableBinding({EventStateOutputHandler.class, EventStateInputHandler.class, OtherSysNewEventAddOutputHandler.class,
            OtherSysNewEventAddInputHandler.class, TaskTimeStateChangeInputHandler.class})
    static class Channels {
    }

    @Resource
    private EventStateOutputHandler eventStateOutput;
    @Resource
    private OtherSysNewEventAddOutputHandler otherSysOutput;
    @Resource
    private EventStateInputHandler eventStateInput;
    @Resource
    private OtherSysNewEventAddInputHandler otherSysInput;
    @Resource
    private TaskTimeStateChangeInputHandler taskTimeInput;
    @Resource
    private OutputDestination output;
    @Resource
    private InputDestination input;

    @Test
    void outputsSendToTheirDestinations() {
        eventStateOutput.outEventState().send(MessageBuilder.withPayload("state 3").build());
        otherSysOutput.outOtherSysNewEventAdd().send(MessageBuilder.withPayload("event 9").build());

        // Waits up to 1000 ms for a message on the named destination, then turns the byte payload
        // back into text to compare it.
        assertEquals("state 3", new String(output.receive(1000, EventStateOutputHandler.OUTPUT_EVENT_STATE).getPayload()));
        assertEquals("event 9", new String(output.receive(1000, OtherSysNewEventAddOutputHandler.OUTPUT_OTHER_SYS_NEW_EVENT_ADD).getPayload()));
    }

    @Test
    void inputsReceiveFromTheirDestinations() {
        List<Object> received = new ArrayList<>();
        // Payloads arrive as the byte[] that message() builds, so each subscriber casts and
        // decodes them; the other-system input is cast to SubscribableChannel before subscribing,
        // and all three handlers add to one list.
        eventStateInput.inEventState().subscribe(m -> received.add(new String((byte[]) m.getPayload())));
        ((SubscribableChannel) otherSysInput.inOtherSysNewEventAdd()).subscribe(m -> received.add(new String((byte[]) m.getPayload())));
        taskTimeInput.inputTaskTimeStateChange().subscribe(m -> received.add(new String((byte[]) m.getPayload())));

        input.send(message("a"), EventStateInputHandler.INPUT_EVENT_STATE);
        input.send(message("b"), OtherSysNewEventAddInputHandler.INPUT_OTHER_SYS_NEW_EVENT_ADD);
        input.send(message("c"), TaskTimeStateChangeInputHandler.INTPUT_TASK_TIME_STATE_CHANGE);

        // Checks both that each destination reached its own channel and that deliveries followed
        // the send order a, b, c.
        assertEquals(List.of("a", "b", "c"), received);
    }

    private static Message<byte[]> message(String text) {
        return MessageBuilder.withPayload(text.getBytes()).build();
    }
}
