/*
 * Registers /pipelineConstruction as a REST controller base path; it declares no handler methods.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pipelineConstruction")
public class PipelineConstructionController {

}
