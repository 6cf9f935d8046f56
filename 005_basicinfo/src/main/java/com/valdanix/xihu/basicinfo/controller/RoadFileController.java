/*
 * Declares no handler methods, so the /roadFile prefix serves no requests.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/roadFile")
public class RoadFileController {

}
