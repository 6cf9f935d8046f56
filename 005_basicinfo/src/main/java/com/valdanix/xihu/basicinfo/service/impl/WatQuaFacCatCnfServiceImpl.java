package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCatCnf;
import com.valdanix.xihu.basicinfo.dao.mapper.WatQuaFacCatCnfMapper;
import com.valdanix.xihu.basicinfo.service.WatQuaFacCatCnfService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 水质设施类别和水质分类、处理设施明细表关系表 服务实现类
 * </p>
 *
 */
@Service
public class WatQuaFacCatCnfServiceImpl extends ServiceImpl<WatQuaFacCatCnfMapper, WatQuaFacCatCnf> implements WatQuaFacCatCnfService {

}
