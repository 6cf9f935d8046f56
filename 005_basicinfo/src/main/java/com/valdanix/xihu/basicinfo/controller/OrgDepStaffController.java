/*
 * Registers a Spring REST controller that maps requests under the /orgDepStaff base path.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/orgDepStaff")
public class OrgDepStaffController {
}
