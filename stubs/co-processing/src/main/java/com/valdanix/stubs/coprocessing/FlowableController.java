/*
 * Stand-in for the workflow service's endpoints that 004_basicinfo's FlowableApi calls (paths
 * flowable/model/* and flowable/processDefinition/*): process models and the definitions deployed
 * from them are kept in memory. A model is created empty (its diagram is drawn in the workflow
 * service's own editor, which this stand-in does not serve), so a definition deployed from it has
 * no user tasks until a diagram is given. The token header is taken but not checked: sign-in is
 * not rebuilt here.
 */
package com.valdanix.stubs.coprocessing;

import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.basicinfo.dto.process.ProcessDeployDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.common.api.Result;
import lombok.Data;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@RestController
@RequestMapping("flowable")
public class FlowableController {

    /** A deployed definition: its id, key, version, the model it came from and that model's user tasks. */
    @Data
    public static class Definition {
        private String id;
        private String key;
        private int version;
        private String name;
        private String category;
        private String tenantId;
        private String modelId;
        private List<ProcessUserTaskActivityDTO> userTasks = new ArrayList<>();
    }

    private final Map<String, ModelDTO> models = new ConcurrentHashMap<>();
    private final Map<String, Definition> definitions = new ConcurrentHashMap<>();

    @PostMapping("model/insert")
    public Result<ModelDTO> insert(@RequestBody ModelDTO model) {
        if (!StringUtils.hasText(model.getKey())) {
            return Result.fail("模型key不能为空");
        }
        if (models.values().stream().anyMatch(m -> model.getKey().equals(m.getKey()))) {
            return Result.fail("模型key已存在");
        }
        ModelDTO saved = new ModelDTO();
        BeanUtils.copyProperties(model, saved);
        saved.setId(UUID.randomUUID().toString());
        saved.setLastUpdated(new Date());
        models.put(saved.getId(), saved);
        return Result.success(saved);
    }

    /** Logical delete: the model is no longer found; definitions deployed from it stay. */
    @PutMapping("model/delete/{modelId}")
    public Result<Boolean> modelDelete(@PathVariable("modelId") String modelId) {
        return models.remove(modelId) == null ? Result.fail("模型不存在") : Result.success(true);
    }

    @GetMapping("model/detail/{modelId}")
    public Result<ModelDTO> detail(@PathVariable("modelId") String modelId) {
        ModelDTO model = models.get(modelId);
        return model == null ? Result.fail("模型不存在") : Result.success(model);
    }

    /** Deploys the model as the next version of the definition key; answers the definition id. */
    @PostMapping("processDefinition/deploy")
    public Result<String> deploy(@RequestBody ProcessDeployDTO deploy) {
        ModelDTO model = deploy.getModelId() == null ? null : models.get(deploy.getModelId());
        if (model == null) {
            return Result.fail("模型不存在");
        }
        String key = StringUtils.hasText(deploy.getKey()) ? deploy.getKey() : model.getKey();
        Definition definition = new Definition();
        definition.setKey(key);
        definition.setVersion(1 + (int) definitions.values().stream().filter(d -> key.equals(d.getKey())).count());
        definition.setId(key + ":" + definition.getVersion() + ":" + UUID.randomUUID());
        definition.setName(deploy.getName());
        definition.setCategory(deploy.getCategory());
        definition.setTenantId(deploy.getTenantId());
        definition.setModelId(model.getId());
        definitions.put(definition.getId(), definition);
        return Result.success(definition.getId());
    }

    @DeleteMapping("processDefinition/delete")
    public Result<Boolean> defineDelete(@RequestParam("processDefinitionId") String processDefinitionId,
                                        @RequestParam(value = "cascade", required = false, defaultValue = "false") Boolean cascade) {
        return definitions.remove(processDefinitionId) == null ? Result.fail("流程定义不存在") : Result.success(true);
    }

    @GetMapping("processDefinition/getUserTaskActivity")
    public Result<List<ProcessUserTaskActivityDTO>> getUserTaskActivity(@RequestParam("processDefineId") String processDefineId) {
        Definition definition = definitions.get(processDefineId);
        return definition == null ? Result.fail("流程定义不存在") : Result.success(definition.getUserTasks());
    }
}
