/*
 * Registers a REST controller under the /river path. It declares no handler methods, so it maps no
 * requests.
 */
package com.valdanix.xihu.hms.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/river")
public class RiverController {
}
