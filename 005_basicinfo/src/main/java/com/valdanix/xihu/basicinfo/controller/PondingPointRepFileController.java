package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 积水点回复文件
 *
 */
@RestController
@RequestMapping(value = "/pondingPointRepFile")
public class PondingPointRepFileController {
}
