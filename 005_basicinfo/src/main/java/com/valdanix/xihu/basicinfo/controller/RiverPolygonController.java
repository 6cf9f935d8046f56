/*
 * Declares a Spring REST controller mapped to the /riverPolygon base path, with no request handler
 * methods.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/riverPolygon")
public class RiverPolygonController {

}
