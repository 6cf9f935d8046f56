/*
 * Declares a REST controller bound to the /associationConfiguration path that defines no request
 * handlers.
 */
package com.valdanix.xihu.waterenv.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/associationConfiguration")
public class AssociationConfigurationController {

}
