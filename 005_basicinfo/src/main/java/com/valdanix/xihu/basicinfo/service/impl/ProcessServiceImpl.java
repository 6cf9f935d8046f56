/*
 * Keeps process records in the database in step with models and deployed definitions held by a
 * workflow service that is reached through FlowableApi, passing the caller's token on every remote
 * call. add creates the remote model first and inserts the row once a model id comes back. publish
 * later deploys that model and stores the returned definition id. updateProcessPublishState
 * compares the model's remote last-updated time with the recorded one to flag published processes
 * whose model changed afterwards. batchDelete removes rows and then their remote model and
 * definition, while page, list and detail only read rows and copy them into DTOs.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.FlowableApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.constants.FlowableConsts;
import com.valdanix.xihu.basicinfo.dao.entity.Process;
import com.valdanix.xihu.basicinfo.dao.mapper.ProcessMapper;
import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.basicinfo.dto.process.ProcessDeployDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessSearchRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessUpdateStateRequest;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.basicinfo.enums.ProcessPublishStateEnum;
import com.valdanix.xihu.basicinfo.service.ProcessService;
import com.valdanix.xihu.common.api.Result;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 流程表-基础表 服务实现类
 * </p>
 */
@Service
public class ProcessServiceImpl extends ServiceImpl<ProcessMapper, Process> implements ProcessService {
    /**
     * Client for the workflow service; the model id and definition id stored on each row are the
     * handles passed back to it.
     */
    @Resource
    private FlowableApi flowableApi;

    /**
     * Name and code are both checked for uniqueness before the remote call, so a rejected request
     * never creates a remote model.
     */
    @Override
    @Transactional
    public Long add(ProcessAddRequest req, String token) {
        //验证同名称
        Process process = baseMapper.selectOne(new LambdaQueryWrapper<Process>().eq(Process::getName, req.getName()));
        if (process != null) {
            throw new UnifiedException("存在名称相同的流程");
        }
        //验证同编码
        process = baseMapper.selectOne(new LambdaQueryWrapper<Process>().eq(Process::getCode, req.getCode()));
        if (process != null) {
            throw new UnifiedException("存在编码相同的流程");
        }

        // A new row always starts UNPUBLISHED, and its processDefineKey equals the model key built
        // below: both are MODEL_PROFIX followed by the code.
        process = new Process();
        process.setCategory(req.getCategory());
        process.setName(req.getName());
        process.setCode(req.getCode());
        process.setPrefixName(req.getPrefixName());
        process.setPublishState(ProcessPublishStateEnum.UNPUBLISHED.getValue());
        //模型标识key
        process.setProcessDefineKey(FlowableConsts.MODEL_PROFIX + process.getCode());
        process.setDescription(req.getDescription());

        //发起流程服务的接口，新增一个模型
        ModelDTO modelDTO = new ModelDTO();
        modelDTO.setDescription("");
        modelDTO.setKey(FlowableConsts.MODEL_PROFIX + process.getCode());
        modelDTO.setName(process.getName() + "模型");
        //一般流程模型
        modelDTO.setModelType(0);

        // The row is inserted only after the remote model exists, because the row must carry the
        // model id and timestamp returned here.
        Result<ModelDTO> modelDTOResult = flowableApi.insert(modelDTO, token);

        if (modelDTOResult != null) {
            if (modelDTOResult.getData() != null && modelDTOResult.getData().getId() != null) {
                process.setProcessModelId(modelDTOResult.getData().getId());
                // The remote Date is converted to LocalDateTime in the system zone and kept as the
                // baseline that updateProcessPublishState later compares against.
                process.setProcessModelLastUpdated(LocalDateTime.ofInstant(modelDTOResult.getData().getLastUpdated().toInstant(), ZoneId.systemDefault()));
                baseMapper.insert(process);
                return process.getId();
            } else {
                // A reply without data or without an id has its message turned into the exception,
                // and no row is inserted.
                throw new UnifiedException(modelDTOResult.getMessage());
            }
        } else {
            throw new UnifiedException("新增模型失败");
        }

    }

    /**
     * Only name, category, prefix name and description change; code and the keys derived from it
     * stay fixed, so the remote model key still matches.
     */
    @Override
    public Long update(ProcessUpdateRequest req, String token) {
        Process process = baseMapper.selectById(req.getId());
        if (process == null) {
            throw new UnifiedException("流程不存在！");
        }
        //验证同名称
        Process exist = baseMapper.selectOne(new LambdaQueryWrapper<Process>().eq(Process::getName, req.getName()));
        // A same-name row is allowed when it is this row itself, so saving with an unchanged name
        // passes.
        if (exist != null && !exist.getId().equals(process.getId())) {
            throw new UnifiedException("存在名称相同的流程");
        }

        process.setName(req.getName());
        process.setCategory(req.getCategory());
        process.setPrefixName(req.getPrefixName());
        process.setDescription(req.getDescription());
        baseMapper.updateById(process);
        return process.getId();
    }

    /**
     * Apart from the id, nothing in the request is used; the method only reconciles the stored
     * state with the remote model.
     */
    @Override
    public Boolean updateProcessPublishState(ProcessUpdateStateRequest req, String token) {
        Process process = baseMapper.selectById(req.getId());
        if (process == null) {
            throw new UnifiedException("流程不存在！");
        }

        Result<ModelDTO> modelDTOResult = flowableApi.detail(process.getProcessModelId(), token);
        // Only PUBLISHED rows can move to UPDATED_UNPUBLISHED; other states are left as they are,
        // even though the model detail is fetched for them too.
        if (process.getPublishState().equals(ProcessPublishStateEnum.PUBLISHED.getValue()) && modelDTOResult != null && modelDTOResult.getData() != null) {
            LocalDateTime lastUpdatedTime = LocalDateTime.ofInstant(modelDTOResult.getData().getLastUpdated().toInstant(), ZoneId.systemDefault());
            //模型是否修改：更新时间晚于记录时间超过1分钟才视为已修改
            if (process.getProcessModelLastUpdated() != null && lastUpdatedTime.isAfter(process.getProcessModelLastUpdated())) {
                // toMinutes truncates, so the gap must reach two whole minutes: recorded 10:00:00
                // and remote 10:01:59 gives 1 and counts as unchanged, while remote 10:02:00 gives
                // 2 and flags the row.
                Duration duration = Duration.between(process.getProcessModelLastUpdated(), lastUpdatedTime);
                if (duration.toMinutes() > 1) {
                    //这里区分"未发布，上次更新未发布"
                    process.setProcessModelLastUpdated(lastUpdatedTime);
                    process.setPublishState(ProcessPublishStateEnum.UPDATED_UNPUBLISHED.getValue());
                    baseMapper.updateById(process);
                }
            }
        }

        // Returns true whether or not the state changed; callers can't tell the two cases apart
        // from the result.
        return true;
    }

    /**
     * All filters are joined with AND, newest rows first, and results are mapped to DTOs.
     */
    @Override
    public Page<ProcessDTO> page(ProcessSearchRequest req) {
        Page<ProcessDTO> rs = new Page<>();
        LambdaQueryWrapper<Process> queryWrapper = new LambdaQueryWrapper<>();
        //分类
        if (req.getCategory() != null) {
            queryWrapper.eq(Process::getCategory, req.getCategory());
        }
        //发布状态
        if (req.getPublishState() != null) {
            queryWrapper.eq(Process::getPublishState, req.getPublishState());
        }
        //关键字
        if (!StringUtils.isEmpty(req.getKeyword())) {
            // The keyword clause is wrapped in its own parentheses, so a name-or-code match can't
            // bypass the category and state filters.
            queryWrapper.and(t -> t.like(Process::getName, req.getKeyword()).or().like(Process::getCode, req.getKeyword()));
        }
        queryWrapper.orderByDesc(Process::getCreateTime);

        IPage<Process> processPage = baseMapper.selectPage(new Page<>(req.getCurrent(), req.getSize()), queryWrapper);
        // Paging figures come from the query result, while records are mapped separately into the
        // DTO page.
        rs.setSize(processPage.getSize());
        rs.setCurrent(processPage.getCurrent());
        rs.setTotal(processPage.getTotal());
        List<ProcessDTO> processList = new ArrayList<>();
        // The list is attached before it is filled, so an empty page returns an empty records list
        // rather than null.
        rs.setRecords(processList);
        if (!CollectionUtils.isEmpty(processPage.getRecords())) {
            processPage.getRecords().forEach(t -> {
                ProcessDTO processDTO = new ProcessDTO();
                // copyProperties copies each property whose name and type match between entity and
                // DTO.
                BeanUtils.copyProperties(t, processDTO);
                processList.add(processDTO);
            });
        }
        return rs;
    }

    /**
     * Same filters and ordering as page, but every matching row is returned in one list.
     */
    @Override
    public List<ProcessDTO> list(ProcessSearchRequest req) {
        LambdaQueryWrapper<Process> queryWrapper = new LambdaQueryWrapper<>();
        if (req.getCategory() != null) {
            queryWrapper.eq(Process::getCategory, req.getCategory());
        }
        if (req.getPublishState() != null) {
            queryWrapper.eq(Process::getPublishState, req.getPublishState());
        }
        if (!StringUtils.isEmpty(req.getKeyword())) {
            queryWrapper.and(t -> t.like(Process::getName, req.getKeyword()).or().like(Process::getCode, req.getKeyword()));
        }
        queryWrapper.orderByDesc(Process::getCreateTime);
        List<ProcessDTO> processList = new ArrayList<>();
        List<Process> processes = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(processes)) {
            processes.forEach(t -> {
                ProcessDTO processDTO = new ProcessDTO();
                BeanUtils.copyProperties(t, processDTO);
                processList.add(processDTO);
            });
        }
        return processList;
    }

    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest req, String token) {
        // Rows are loaded before deletion so that their model and definition ids are still known
        // for the remote deletes.
        List<Process> processes = baseMapper.selectList(new LambdaQueryWrapper<Process>().in(Process::getId, req.getIds()));
        // When no requested id matches a row, nothing is deleted and the method still returns
        // true.
        if (CollectionUtils.isEmpty(processes)) {
            return true;
        }
        //删除流程记录，再删除对应的模型、流程定义
        baseMapper.deleteBatchIds(req.getIds());
        processes.forEach(t -> {
            // A failed remote delete throws an unchecked exception, so the transaction rolls back
            // the row deletion above.
            if (!StringUtils.isEmpty(t.getProcessModelId())) {
                Result<Boolean> r = flowableApi.modelDelete(t.getProcessModelId(), token);
                if (r == null || r.getData() == null) {
                    throw new UnifiedException("删除流程模型失败！");
                }
            }
            if (!StringUtils.isEmpty(t.getProcessDefineId())) {
                Result<Boolean> r = flowableApi.defineDelelte(t.getProcessDefineId(), null, token);
                if (r == null || r.getData() == null) {
                    throw new UnifiedException("删除流程定义失败！");
                }
            }
        });

        return true;
    }

    /**
     * Deploys the process's remote model and records the resulting definition id; publishing again
     * also returns an UPDATED_UNPUBLISHED row to PUBLISHED.
     */
    @Override
    @Transactional
    public Boolean publish(Long processId, String token) {
        Process process = baseMapper.selectById(processId);
        if (process == null) {
            throw new UnifiedException("流程不存在！");
        }
        ProcessDeployDTO processDeployDTO = new ProcessDeployDTO();
        processDeployDTO.setCategory(FlowableConsts.CATEGORY_PREFIX + process.getCategory());
        // The deploy key uses PROCESS_DEFINE_PREFIX, while the model key stored by add uses
        // MODEL_PROFIX.
        processDeployDTO.setKey(FlowableConsts.PROCESS_DEFINE_PREFIX + process.getCode());
        processDeployDTO.setModelId(process.getProcessModelId());
        processDeployDTO.setName(process.getName());
        processDeployDTO.setTenantId(FlowableConsts.PROCESS_TENANT_ID);
        Result<String> r = flowableApi.deploy(processDeployDTO, token);
        //判断部署成功
        if (r != null && !StringUtils.isEmpty(r.getData())) {
            process.setPublishState(ProcessPublishStateEnum.PUBLISHED.getValue());
            process.setProcessDefineId(r.getData());
            // The baseline is refreshed to the model's time at publishing, so later checks flag
            // only edits made after this point; if the detail call returns nothing, the old
            // baseline stays.
            Result<ModelDTO> modelDTOResult = flowableApi.detail(process.getProcessModelId(), token);
            if (modelDTOResult != null && modelDTOResult.getData() != null) {
                process.setProcessModelLastUpdated(LocalDateTime.ofInstant(modelDTOResult.getData().getLastUpdated().toInstant(), ZoneId.systemDefault()));
            }
            baseMapper.updateById(process);
        } else {
            throw new UnifiedException("流程发布失败！");
        }

        return true;
    }

    @Override
    public List<ProcessUserTaskActivityDTO> listUserTaskActivity(Long processId, String token) {
        Process process = baseMapper.selectById(processId);
        if (process == null) {
            throw new UnifiedException("流程不存在！");
        }
        // A definition id is needed, and publish is where this code sets it, so unpublished
        // processes are rejected here.
        if (process.getProcessDefineId() == null) {
            throw new UnifiedException("流程不存在关联的流程定义！");
        }
        Result<List<ProcessUserTaskActivityDTO>> dtosR = flowableApi.getUserTaskActivityByProcessDefineId(process.getProcessDefineId(), token);
        // A null reply and an empty list both produce an empty list for the caller.
        if (dtosR != null && !CollectionUtils.isEmpty(dtosR.getData())) {
            return dtosR.getData();
        }
        return new ArrayList<>();
    }

    @Override
    public ProcessDTO detail(Long processId) {
        Process process = baseMapper.selectById(processId);
        if (process == null) {
            throw new UnifiedException("流程不存在！");
        }
        ProcessDTO processDTO = new ProcessDTO();
        BeanUtils.copyProperties(process, processDTO);
        return processDTO;
    }
}
