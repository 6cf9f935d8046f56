/*
 * Serves role listing, saving and deletion under /role, plus a loader that seeds the resource
 * table from a JSON menu file. loadResource turns each top-level entry into a type-1 resource
 * under parent 0. recurse then walks the nested menu and sub lists depth-first, saving each node
 * before its children so the saved id can form their parent id and path. Child codes that end in
 * one of the operations words become type 3, and all others become type 2.
 */
package com.valdanix.xihu.permissioncenter.controller;

import com.alibaba.fastjson.JSONArray;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceLoadDTO;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceMenuDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.service.ResourceService;
import com.valdanix.xihu.permissioncenter.service.RoleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/role")
@Api(tags = "角色")
public class RoleController {

    @Resource
    private RoleService roleService;
    @Resource
    private ResourceService resourceService;
    /**
     * These are the dash-separated code endings that mark a node as an operation: "user-add" ends
     * in add and becomes type 3, while "user-list" does not and becomes type 2.
     */
    private List<String> operations = Arrays.asList("add","edit","delete","export");
    /**
     * Location of the menu JSON, taken from permission.menu-file and defaulting to AccessMenu.json
     * on the classpath.
     */
    @Value("${permission.menu-file:classpath:AccessMenu.json}")
    private org.springframework.core.io.Resource menuFile;

    @GetMapping("listAll")
    @ApiOperation(value = "查询所有角色")
    @OperationLog(action = "角色-查询所有角色")
    public Result<List<RoleDTO>> listAll() {
        return Result.success(roleService.listAll());
    }

    @PostMapping("save")
    @ApiOperation(value = "保存角色")
    @OperationLog(action = "角色-保存角色")
    public Result<RoleDTO> save(@RequestBody RoleDTO roleDTO) {
        return Result.success(roleService.save(roleDTO));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除角色")
    @OperationLog(action = "角色-删除角色")
    public Result<Boolean> delete(@PathVariable("id") Long id) {
        return Result.success(roleService.delete(id));
    }

    @GetMapping("loadResourse")
    @ApiOperation(value = "加载资源")
    @OperationLog(action = "角色-加载资源")
    public Result<Boolean> loadResource() throws IOException {
        // The whole file is copied into memory in chunks of up to 1 MB, and os.toString() then
        // decodes it with the platform default charset.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (InputStream file = menuFile.getInputStream()) {
            byte[] bs = new byte[1024 * 1024];
            int n;
            while ((n = file.read(bs)) != -1) {
                os.write(bs, 0, n);
            }
        }
        String s = os.toString();
        List<ResourceLoadDTO> dtos = JSONArray.parseArray(s, ResourceLoadDTO.class);
        dtos.forEach(t -> {
            ResourceLoadDTO sys = t;
            com.valdanix.xihu.permissioncenter.dao.entity.Resource r = new com.valdanix.xihu.permissioncenter.dao.entity.Resource();
            r.setCode(sys.getKey());
            r.setIcon(sys.getIcon());
            r.setName(sys.getTitle());
            r.setParentId(0L);
            // Every top-level node sits under parent 0, so a node saved with id 7 gives its
            // children the path /0/7/.
            String parentPath = "/0/";
            r.setParentPath(parentPath);
            r.setType(1);
            // 菜单
            resourceService.save(r);
            // 子菜单
            recurse(t.getMenu(), r.getId(), parentPath + r.getId() + "/");
        });
        return Result.success();
    }


    private void recurse(List<ResourceMenuDTO> children, Long parentId, String parentPath) {
        // A null or empty list ends that branch without saving anything.
        if (!CollectionUtils.isEmpty(children)) {
            children.forEach(t -> {
                com.valdanix.xihu.permissioncenter.dao.entity.Resource r = new com.valdanix.xihu.permissioncenter.dao.entity.Resource();
                r.setCode(t.getKey());
                r.setName(t.getTitle());
                r.setParentId(parentId);
                r.setParentPath(parentPath);
                r.setUrl(t.getUrl());
                // A code with no dash splits into one part, so the whole code is checked against
                // operations.
                String[] op = r.getCode().split("-");
                if (operations.contains(op[op.length - 1])) {
                    r.setType(3);
                } else {
                    r.setType(2);
                }
                resourceService.save(r);
                // Each level appends its own id, so a grandchild of top node 7 under child 12 gets
                // the path /0/7/12/.
                recurse(t.getSub(), r.getId(), parentPath + r.getId() + "/");
            });
        }
    }


}
