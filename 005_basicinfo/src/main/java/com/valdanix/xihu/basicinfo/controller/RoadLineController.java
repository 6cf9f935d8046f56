/*
 * Declares no handler methods, so the /roadLine prefix serves no requests.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/roadLine")
public class RoadLineController {

}
