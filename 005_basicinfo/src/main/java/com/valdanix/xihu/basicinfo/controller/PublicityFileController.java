/*
 * Maps the /publicityFile path prefix but declares no handler methods, so it serves no requests.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/publicityFile")
public class PublicityFileController {
}
