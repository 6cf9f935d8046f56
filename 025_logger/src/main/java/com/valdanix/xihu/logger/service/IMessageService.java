/*
 * Contract for handing a MessageDataDTO to a message queue.
 */
package com.valdanix.xihu.logger.service;

import com.valdanix.xihu.logger.api.dto.MessageDataDTO;

public interface IMessageService {


    void putIntoMQ(MessageDataDTO messageDataDTO);
}
