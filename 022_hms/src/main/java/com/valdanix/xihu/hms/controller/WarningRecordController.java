/*
 * Registers a REST controller under /earlyWarningRecord with a Swagger tag. It holds only a logger
 * and maps no request handlers.
 */
package com.valdanix.xihu.hms.controller;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/earlyWarningRecord")
@Api(tags = "预警纪录")
public class WarningRecordController {

    private static final Logger log = LoggerFactory.getLogger(WarningRecordController.class);
}
