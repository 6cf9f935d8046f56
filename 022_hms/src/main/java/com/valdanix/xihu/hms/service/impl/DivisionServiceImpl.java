/*
 * Exposes Division persistence through MyBatis-Plus ServiceImpl, which supplies generic CRUD
 * methods over DivisionMapper. The class adds no logic of its own.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.Division;
import com.valdanix.xihu.hms.dao.mapper.DivisionMapper;
import com.valdanix.xihu.hms.service.DivisionService;

import org.springframework.stereotype.Service;

@Service
public class DivisionServiceImpl extends ServiceImpl<DivisionMapper, Division>  implements DivisionService {

}
