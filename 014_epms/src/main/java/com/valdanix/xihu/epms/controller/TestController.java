/*
 * Two GET endpoints each create a project record that holds only a name. They send a
 * CreateLicProjectCommand with a fresh snowflake id through ENodeCommandHelper and return its
 * DeferredResult. The second endpoint also requests the EventHandled return type.
 */
package com.valdanix.xihu.epms.controller;

import cn.hutool.core.lang.Snowflake;

import com.qianzhui.enode.commanding.CommandReturnType;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.commands.CreateLicProjectCommand;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;
import com.valdanix.xihu.epms.helper.ENodeCommandHelper;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * Mounted under "test", so the paths are test/do and test/defer_do.
 */
@RequestMapping("test")
@RestController
public class TestController {

    /**
     * Logger field; the handlers shown never call it.
     */
    private final static Logger log= LoggerFactory.getLogger(TestController.class);

    /**
     * Sends the project-creation commands and turns their outcome into a DeferredResult.
     */
    @Resource
    private ENodeCommandHelper commandHelper;

    /**
     * Supplies the new project id for each request.
     */
    @Resource
    private Snowflake snowflake;

    /**
     * Each call creates a new project, because the id comes from the snowflake and not from the
     * name, so repeating a name does not reuse a record.
     */
    @GetMapping("do")
    public DeferredResult<Result> test(@RequestParam("name") String name){
        boolean f=false;
        LicProjectInfo licProjectInfo = new LicProjectInfo();
        licProjectInfo.setName(name);
        // This call uses the helper's default return type.
        return commandHelper.executeAsync(new CreateLicProjectCommand(snowflake.nextId(), licProjectInfo));
    }

    @GetMapping("/defer_do")
    public DeferredResult<Result> testByBobo(@RequestParam("name") String name) {
        LicProjectInfo licProjectInfo = new LicProjectInfo();
        licProjectInfo.setName(name);
        // With CommandReturnType.EventHandled, the result is reported after the command's
        // resulting event has been handled, not just after the command is processed.
        return commandHelper.executeAsync(new CreateLicProjectCommand(snowflake.nextId(), licProjectInfo), CommandReturnType.EventHandled);
    }
}
