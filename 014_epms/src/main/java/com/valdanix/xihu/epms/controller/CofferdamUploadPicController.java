/*
 * Maps /cofferdamUploadPic as a REST controller that declares no endpoints.
 */
package com.valdanix.xihu.epms.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cofferdamUploadPic")
public class CofferdamUploadPicController {
}
