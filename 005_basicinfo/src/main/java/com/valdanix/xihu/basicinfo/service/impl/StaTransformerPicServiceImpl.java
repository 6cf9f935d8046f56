package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformerPic;
import com.valdanix.xihu.basicinfo.dao.mapper.StaTransformerPicMapper;
import com.valdanix.xihu.basicinfo.service.StaTransformerPicService;

import org.springframework.stereotype.Service;

/**
* 变压器图片Service实现
*/
@Service
public class StaTransformerPicServiceImpl extends ServiceImpl<StaTransformerPicMapper, StaTransformerPic>
    implements StaTransformerPicService{

}
