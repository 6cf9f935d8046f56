/*
 * Registers a Spring REST controller under the /riverGenSinPoint prefix; it has no handler
 * methods, so no endpoint is mapped there.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/riverGenSinPoint")
public class RiverGenSinPointController {
}
