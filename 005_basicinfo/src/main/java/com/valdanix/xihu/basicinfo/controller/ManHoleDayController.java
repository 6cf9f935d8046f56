/*
 * Registers a REST controller under /manHoleDay that maps no endpoints.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manHoleDay")
public class ManHoleDayController {
}
