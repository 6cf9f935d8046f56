/*
 * Registers a Spring REST controller under the /riverGenLine prefix, but it declares no handler
 * methods, so no request is mapped beneath that path.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/riverGenLine")
public class RiverGenLineController {
}
