package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 积水点文件
 *
 */
@RestController
@RequestMapping(value = "/pondingPointFile")
public class PondingPointFileController {
}
