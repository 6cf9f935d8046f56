/*
 * Provides the generic MyBatis-Plus CRUD service for bridge file link rows, which the bridge
 * service uses to store and read each bridge's picture links.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.BridgeFile;
import com.valdanix.xihu.basicinfo.dao.mapper.BridgeFileMapper;
import com.valdanix.xihu.basicinfo.service.BridgeFileService;

import org.springframework.stereotype.Service;

@Service
public class BridgeFileServiceImpl  extends ServiceImpl<BridgeFileMapper, BridgeFile>  implements BridgeFileService {
}
