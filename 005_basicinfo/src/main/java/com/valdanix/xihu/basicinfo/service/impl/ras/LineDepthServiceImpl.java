/*
 * Synchronizes incoming line-depth records into the table by looking each one up by id, one query
 * per record. Records with no match, or with exactly one match, are gathered and saved in a single
 * saveOrUpdateBatch call at the end. A matched record first takes the stored row's objectId, so
 * both share that value when the batch save runs.
 */
package com.valdanix.xihu.basicinfo.service.impl.ras;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineDepthMapper;
import com.valdanix.xihu.basicinfo.service.LineDepthService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("lineDepthServiceImpl")
public class LineDepthServiceImpl extends ServiceImpl<LineDepthMapper, LineDepth> implements LineDepthService {
    private final static Logger log = LoggerFactory.getLogger(LineDepthServiceImpl.class);

    @Override
    public void lineDepthSynchronize(List<LineDepth> data) {
        // A null or empty list returns before any query or save.
        if (CollectionUtils.isEmpty(data)){
            return;
        }
        List<LineDepth> lineEntityList= Lists.newArrayList();
        for (LineDepth d : data) {
            List<LineDepth> lineDepths = this.baseMapper.selectList(new LambdaQueryWrapper<LineDepth>().eq(LineDepth::getId, d.getId()));
            if (CollectionUtils.isEmpty(lineDepths)){
                lineEntityList.add(d);
            }else {
                // Two or more stored rows with the same id leave this record out of the batch
                // entirely, with nothing logged.
                if (lineDepths.size()==1){
                    //如果找到了,就拿到原数据的objectId赋值给本条数据,然后修改
                    d.setObjectId(lineDepths.get(0).getObjectId());
                    lineEntityList.add(d);
                }
            }
        }
        saveOrUpdateBatch(lineEntityList);
    }
}
