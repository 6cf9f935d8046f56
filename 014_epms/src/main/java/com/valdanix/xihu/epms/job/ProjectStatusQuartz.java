/*
 * Spring bean with three no-argument batch methods that recompute status fields on LicProject rows
 * and save them through LicProjectService.updateBatchById. project marks projects whose license
 * end time has passed as overdue. inspection sets every project's checklist status from whether it
 * has an inspection since Monday midnight of the current week. inspectionReset returns SUBMITTED
 * projects to UNSUBMIT. The two checklist methods also send an asynchronous
 * UpdateLicProjectInpectionStatusCommand for each project they change, so the saved row and the
 * command carry the same status.
 */
package com.valdanix.xihu.epms.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.qianzhui.enode.commanding.CommandReturnType;
import com.qianzhui.enode.rocketmq.command.CommandService;
import com.valdanix.xihu.epms.commands.UpdateLicProjectInpectionStatusCommand;
import com.valdanix.xihu.epms.dao.entity.LicInspection;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.dao.mapper.LicInspectionMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjectMapper;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.service.LicProjectService;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component(value = "projectStatusQuartz")
public class ProjectStatusQuartz {
    @Resource
    private LicProjectMapper licProjectMapper;
    @Resource
    private LicProjectService licProjectService;
    @Resource
    private LicInspectionMapper licInspectionMapper;
    @Resource
    private CommandService commandService;
    public void project() {
        // Only rows with overdueStatus 0 are loaded, so a project already at 1 is never rechecked
        // or set back here.
        List<LicProject> projects = licProjectMapper.selectList(new LambdaQueryWrapper<LicProject>()
                .eq(LicProject :: getOverdueStatus, 0));
        LocalDateTime now = LocalDateTime.now();
        List<LicProject> updates = new ArrayList<>();
        for (LicProject project : projects) {
            LocalDateTime licenseEndTime = project.getLicenseEndTime();
            // The comparison is strict, so a project whose end time equals now stays at 0 on this
            // run. For example, with an end of 10:00 and now at 10:01, the status is set to 1.
            if (now.isAfter(licenseEndTime)) {
                project.setOverdueStatus(1);
                updates.add(project);
            }else {
                long day = Duration.between(now, licenseEndTime).toDays();

            }
        }
        // Only the projects switched to 1 are written; projects not yet due are left untouched.
        licProjectService.updateBatchById(updates);
    }

    public void inspection() {
        List<LicProject> projects = licProjectMapper.selectList(null);
        LocalDateTime end = LocalDateTime.now();
        // start is Monday 00:00:00.0 of the current week, or today's midnight when today is
        // Monday; for example, on a Thursday at 15:30 it is the preceding Monday at 00:00.
        LocalDateTime start = LocalDateTime.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).withHour(0).withMinute(0).withSecond(0).withNano(0);
        // Both bounds are inclusive, so an inspection stamped exactly at start or at end counts
        // for this week.
        List<LicInspection> inspections = licInspectionMapper.selectList(new LambdaQueryWrapper<LicInspection>()
                .ge(LicInspection::getInspectTime, start)
                .le(LicInspection::getInspectTime, end));
        // Only key presence is used afterwards, so one inspection or many give the same result for
        // a project.
        Map<Long, List<LicInspection>> inspectionMap = inspections.parallelStream().collect(Collectors.groupingBy(LicInspection::getProjectId));
        List<LicProject> updates = new ArrayList<>();
        for (LicProject project : projects) {
            // The project's objectid is matched against LicInspection.projectId; a project with no
            // inspection this week becomes OVERDUEUNSUBMIT.
            if (inspectionMap.containsKey(project.getObjectid())) {
                project.setChecklistStatus(ChecklistStatusEnum.SUBMITTED);
                // The value returned by executeAsync is not kept, so the batch update below runs
                // without waiting for the command.
                commandService.executeAsync(new UpdateLicProjectInpectionStatusCommand(project.getObjectid(), ChecklistStatusEnum.SUBMITTED), CommandReturnType.CommandExecuted);
            }else {
                project.setChecklistStatus(ChecklistStatusEnum.OVERDUEUNSUBMIT);
                commandService.executeAsync(new UpdateLicProjectInpectionStatusCommand(project.getObjectid(), ChecklistStatusEnum.OVERDUEUNSUBMIT), CommandReturnType.CommandExecuted);
            }
            // Every project is added whether or not its status actually changed, so the batch
            // writes all rows.
            updates.add(project);
        }
        licProjectService.updateBatchById(updates);
    }

    public void inspectionReset() {
        List<LicProject> projects = licProjectMapper.selectList(null);
        List<LicProject> updates = new ArrayList<>();
        for (LicProject project : projects) {
            // Only SUBMITTED projects are reset; OVERDUEUNSUBMIT and any other status are kept.
            if (!ChecklistStatusEnum.SUBMITTED.equals(project.getChecklistStatus())) {
                continue;
            }
            project.setChecklistStatus(ChecklistStatusEnum.UNSUBMIT);
            commandService.executeAsync(new UpdateLicProjectInpectionStatusCommand(project.getObjectid(), ChecklistStatusEnum.UNSUBMIT), CommandReturnType.CommandExecuted);
            updates.add(project);
        }
        // Only the reset rows are written, matching the commands sent above.
        licProjectService.updateBatchById(updates);
    }
}
