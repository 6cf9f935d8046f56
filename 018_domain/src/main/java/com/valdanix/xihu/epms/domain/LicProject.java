/*
 * Keeps the state of a licensed project as an event-sourced aggregate: each public command checks
 * the current fields, then applies an event, and the matching handle method below writes the
 * fields. Project status starts as APPROVED or UNAPPROVED from the licence audit status. It
 * becomes SUPERVISION_ISSUED when the supervision document is distributed, SCENE when the
 * confirmation is committed, INSPECTION on any checklist-status update, and FINISHED on finish.
 * supervisionDocumentInit and lastCheckDocTime gate the supervision-document commands, and
 * licenseStart and licenseEnd bound inspection times. Deletion blocks every command except
 * updateInspctionStatus, and createLicInspectionDoc builds LicInspection aggregates from the
 * current status.
 */
package com.valdanix.xihu.epms.domain;

import com.qianzhui.enode.domain.AggregateRoot;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.DateUtils;
import com.valdanix.xihu.epms.domain.event.LicProSupComDocCommit;
import com.valdanix.xihu.epms.domain.event.LicProSupComDocSaveCommitAfter;
import com.valdanix.xihu.epms.domain.event.LicProSupComDocSaveCommitBefore;
import com.valdanix.xihu.epms.domain.event.LicProSupDocCreated;
import com.valdanix.xihu.epms.domain.event.LicProSupDocDistribute;
import com.valdanix.xihu.epms.domain.event.LicProSupDocUpdated;
import com.valdanix.xihu.epms.domain.event.LicProjectCreated;
import com.valdanix.xihu.epms.domain.event.LicProjectDeleted;
import com.valdanix.xihu.epms.domain.event.LicProjectFinished;
import com.valdanix.xihu.epms.domain.event.LicProjectInspectionStatusUpdated;
import com.valdanix.xihu.epms.domain.event.LicProjectUpdated;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.enums.LicenseAuditStatusEnum;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import java.time.LocalDateTime;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 项目聚合根
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class LicProject extends AggregateRoot<Long> {

    /**
     * Used only to trace the week classification in updateInspection.
     */
    private static Logger logger = LoggerFactory.getLogger(LicProject.class);

    /**
     * 项目状态
     */
    private ProjectStatusEnum status;

    /**
     * 许可开始日期
     */
    private LocalDateTime licenseStart;

    /**
     * 许可结束日期
     */
    private LocalDateTime licenseEnd;

    /**
     * 已生成监管单
     */
    private boolean supervisionDocumentInit;

    /**
     * 最后编制检查单状态
     */
    private ChecklistStatusEnum lastCheckDocumentStatus;

    /**
     * 最后编制检查单时间
     */
    private LocalDateTime lastCheckDocTime;

    /**
     * 是否删除
     */
    private Boolean isDeleted;

    /**
     * 结案时间
     */
    private LocalDateTime closingTime;

    public LicProject() {

    }

    /**
     * Derives fields on the passed LicProjectInfo before emitting it. Overdue is 1 when the
     * licence end time is already past, and 0 otherwise. The checklist status starts at UNSUBMIT.
     * The project status is APPROVED only when the licence status equals the AUDITED index. The
     * info object itself is modified and carried by the event.
     */
    public LicProject(Long id,LicProjectInfo licProjectInfo) {
        super(id);
        LocalDateTime now = LocalDateTime.now();
        if (licProjectInfo.getLicenseEndTime().isBefore(now)) {
            licProjectInfo.setOverdueStatus(1);
        } else {
            licProjectInfo.setOverdueStatus(0);
        }
        licProjectInfo.setChecklistStatus(ChecklistStatusEnum.UNSUBMIT);
        // Any licence status other than the AUDITED index, including NOT_AUDIT, gives UNAPPROVED.
        if(licProjectInfo.getLicenceStatus().equals(LicenseAuditStatusEnum.AUDITED.getIndex())){
            licProjectInfo.setProjectStatus(ProjectStatusEnum.APPROVED);
        }else {
            licProjectInfo.setProjectStatus(ProjectStatusEnum.UNAPPROVED);
        }
        applyEvent(new LicProjectCreated(licProjectInfo));
    }

    public void update(LicProjectInfo licProjectInfo){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        LocalDateTime now = LocalDateTime.now();
        if (licProjectInfo.getLicenseEndTime().isBefore(now)) {
            licProjectInfo.setOverdueStatus(1);
        } else {
            licProjectInfo.setOverdueStatus(0);
        }
        // Audit status re-derives the project status only while the project is in one of the two
        // pre-supervision states. From any later status the current one is copied, so a project in
        // SCENE stays SCENE whatever licence status is sent.
        if(status.equals(ProjectStatusEnum.UNAPPROVED) || status.equals(ProjectStatusEnum.APPROVED)){
            if(licProjectInfo.getLicenceStatus().equals(LicenseAuditStatusEnum.AUDITED.getIndex())){
                licProjectInfo.setProjectStatus(ProjectStatusEnum.APPROVED);
            }else {
                licProjectInfo.setProjectStatus(ProjectStatusEnum.UNAPPROVED);
            }
        }else {
            licProjectInfo.setProjectStatus(status);
        }
        // This runs after the info object has been modified but before any event, so a rejected
        // update leaves the aggregate's fields unchanged.
        if(supervisionDocumentInit && licProjectInfo.getLicenceStatus().equals(LicenseAuditStatusEnum.NOT_AUDIT.getIndex())){
            throw new UnifiedException("监管单已生成不能修改许可为待审核！");
        }
        applyEvent(new LicProjectUpdated(licProjectInfo));
    }

    public void delete(Long userId){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        applyEvent(new LicProjectDeleted(userId));
    }

    /**
     * Applies the given checklist status with no checks and reuses the current lastCheckDocTime,
     * so only the status changes. Its handler also moves the project to INSPECTION.
     */
    public void updateInspctionStatus(ChecklistStatusEnum checklistStatusEnum){
        applyEvent(new LicProjectInspectionStatusUpdated(checklistStatusEnum,lastCheckDocTime));
    }

    /**
     * Refused only when deleted or already FINISHED, so a project can be finished from any other
     * status, including UNAPPROVED.
     */
    public void finish (Long projectId,Long userId){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(status.equals(ProjectStatusEnum.FINISHED)){
            throw new UnifiedException("项目已经被结案！");
        }
        applyEvent(new LicProjectFinished(userId));
    }

    /**
     * Defaults a null status to UNSUBMIT by assigning the field directly, not through an event, so
     * the equals calls below cannot fail on null.
     */
    public void updateInspection(LocalDateTime inspectionTime){
        if(lastCheckDocumentStatus == null){
            lastCheckDocumentStatus = ChecklistStatusEnum.UNSUBMIT;
        }
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        // inspectionTime becomes epoch milliseconds for comparison with the DateUtils week bounds.
        // Both bounds of each week are inclusive.
        long currentInspectionTime = DateUtils.localDate2Date(inspectionTime).getTime();
        boolean isCurrentWeek  = false;
        boolean isLastWeek = false;
        long lastWeekStart = DateUtils.getLastWeekZero().getTime();
        long lastWeekEnd = DateUtils.getLastWeekEnd().getTime();
        // now is the wall clock, not the inspection time, so the Friday cutoff depends on when the
        // update is made.
        long now = (new Date()).getTime();
        long startWeek = DateUtils.getThisWeekZero().getTime();
        long endWeek = DateUtils.getThisWeekEnd().getTime();
        // 本周开始后111小时，即周五15:00
        long fridayThreePm = startWeek+399600000;
        if(currentInspectionTime >= lastWeekStart && currentInspectionTime<= lastWeekEnd){
            isLastWeek =true;
        }
        if(currentInspectionTime >= startWeek && currentInspectionTime<= endWeek){
            isCurrentWeek =true;
        }
        logger.info("isCurrentWeek:"+isCurrentWeek+",isLastWeek:"+isLastWeek+",fiveTree:"+fridayThreePm);
        // fridayThreePm is 111 h × 3,600,000 ms = 399,600,000 ms after the week start. An inspection
        // this week is SUBMITTED before it and OVERDUESUBMIT after it. When now equals it exactly,
        // no event is applied.
        if(isCurrentWeek){
            // For an inspection dated Monday of this week, recording it on Thursday gives
            // SUBMITTED, and recording it on Saturday gives OVERDUESUBMIT.
            if(now < fridayThreePm){
                applyEvent(new LicProjectInspectionStatusUpdated(ChecklistStatusEnum.SUBMITTED,inspectionTime));
            }else if(now > fridayThreePm){
                applyEvent(new LicProjectInspectionStatusUpdated(ChecklistStatusEnum.OVERDUESUBMIT,inspectionTime));
            }
        }else if(isLastWeek){
            if(lastCheckDocumentStatus.equals(ChecklistStatusEnum.OVERDUEUNSUBMIT)){
                applyEvent(new LicProjectInspectionStatusUpdated(ChecklistStatusEnum.OVERDUESUBMIT,inspectionTime));
            }else if (lastCheckDocumentStatus.equals(ChecklistStatusEnum.UNSUBMIT)){
                applyEvent(new LicProjectInspectionStatusUpdated(ChecklistStatusEnum.OVERDUESUBMIT,inspectionTime));
            }
        }else {
            if (lastCheckDocumentStatus.equals(ChecklistStatusEnum.UNSUBMIT)){
                applyEvent(new LicProjectInspectionStatusUpdated(ChecklistStatusEnum.OVERDUESUBMIT,inspectionTime));
            }
        }


    }

    /**
     * Only an APPROVED project without a supervision document passes. UNAPPROVED gets its own
     * message, and every later status falls to the generic error. Setting supervisionDocumentInit
     * later stops update from moving the licence back to NOT_AUDIT.
     */
    public void createSupervisionDocuments(LicProSupDoc licProSupDoc){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(status.equals(ProjectStatusEnum.UNAPPROVED)){
            throw new UnifiedException("该项目未被许可！不能创建监管单！");
        }
        if(status.equals(ProjectStatusEnum.APPROVED) && supervisionDocumentInit){
            throw new UnifiedException("监管单已存在！");
        }
        if(status.equals(ProjectStatusEnum.APPROVED)){
            applyEvent(new LicProSupDocCreated(licProSupDoc));
        } else{
            throw new UnifiedException("状态错误！不能创建监管单！");
        }

    }

    /**
     * Allowed only after the document exists and before any inspection time is recorded. The
     * handler changes no field, so the event only carries the document.
     */
    public void updateSupervisionDocuments(LicProSupDoc licProSupDoc){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(!supervisionDocumentInit){
            throw new UnifiedException("监管单不存在！");
        }
        if(lastCheckDocTime != null){
            throw new UnifiedException("已存在检查单，不能更新监管单！！");
        }
        applyEvent(new LicProSupDocUpdated(licProSupDoc));
    }

    /**
     * Its handler moves the project to SUPERVISION_ISSUED, which is the only status that allows
     * committing the confirmation document.
     */
    public void distributeSupervisionDocuments(LicProSupDoc licProSupDoc){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(!supervisionDocumentInit){
            throw new UnifiedException("监管单不存在！");
        }
        if(lastCheckDocTime != null){
            throw new UnifiedException("已存在检查单，不能下发监管单！！");
        }
        applyEvent(new LicProSupDocDistribute(licProSupDoc));
    }

    /**
     * Before commit (SUPERVISION_ISSUED) a save emits the Before event, and in SCENE or INSPECTION
     * it emits the After event. Both handlers leave the fields untouched, so the two differ only
     * in event type.
     */
    public void saveSupervisionComfirmDocument(LicProSupConfirmDoc licProSupConfirmDoc){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(status.equals(ProjectStatusEnum.SUPERVISION_ISSUED)){
            applyEvent(new LicProSupComDocSaveCommitBefore(licProSupConfirmDoc));
        }else if(status.equals(ProjectStatusEnum.SCENE)){
            applyEvent(new LicProSupComDocSaveCommitAfter(licProSupConfirmDoc));
        }else if(status.equals(ProjectStatusEnum.INSPECTION)){
            applyEvent(new LicProSupComDocSaveCommitAfter(licProSupConfirmDoc));
        }else {
            throw new UnifiedException("该状态下不能保存监管确认!");
        }

    }

    /**
     * Commit moves the project to SCENE, so a second commit fails because the status is no longer
     * SUPERVISION_ISSUED.
     */
    public void commitSupervisionComfirmDocument(LicProSupConfirmDoc licProSupConfirmDoc){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(status.equals(ProjectStatusEnum.SUPERVISION_ISSUED)){
            applyEvent(new LicProSupComDocCommit(licProSupConfirmDoc));
        }else {
            throw new UnifiedException("该状态下不能提交监管确认!");
        }
    }

    /**
     * Requires SCENE or INSPECTION and an inspection time inside the licence period. isBefore and
     * isAfter are strict, so a time equal to licenseStart or licenseEnd is accepted. It returns a
     * new LicInspection with the document's id and this status and applies no event on the
     * project.
     */
    public LicInspection createLicInspectionDoc(LicInspectionDoc licInspectionDoc){
        if(isDeleted != null && isDeleted){
            throw new UnifiedException("该项目已删除");
        }
        if(!status.equals(ProjectStatusEnum.SCENE) && !status.equals(ProjectStatusEnum.INSPECTION)){
            throw new UnifiedException("不能再创建新的检查单！状态不正确！");
        }
        if(licInspectionDoc.getInspectTime().isBefore(licenseStart) || licInspectionDoc.getInspectTime().isAfter(licenseEnd)){
            throw new UnifiedException("检查单时间不在许可范围！");
        }
        return (new LicInspection(licInspectionDoc.getId(),status,licInspectionDoc));
    }

    /**
     * Sets the starting values that the guards rely on: not deleted, no supervision document, and
     * checklist UNSUBMIT.
     */
    protected void handle(LicProjectCreated evnt) {
        this.licenseStart = evnt.getProjectInfo().getLicenseStartTime();
        this.licenseEnd = evnt.getProjectInfo().getLicenseEndTime();
        this.supervisionDocumentInit = false;
        this.status = evnt.getProjectInfo().getProjectStatus();
        this.isDeleted = false;
        this.lastCheckDocumentStatus = ChecklistStatusEnum.UNSUBMIT;
    }

    /**
     * Only the licence period and status are replaced. The supervision flag, the deletion flag and
     * the checklist fields keep their values.
     */
    protected void handle(LicProjectUpdated evnt){
        this.licenseStart = evnt.getProjectInfo().getLicenseStartTime();
        this.licenseEnd = evnt.getProjectInfo().getLicenseEndTime();
        this.status = evnt.getProjectInfo().getProjectStatus();
    }

    protected void handle(LicProjectDeleted evnt){
        this.isDeleted = true;
    }

    protected void handle(LicProSupDocCreated evnt){
        this.supervisionDocumentInit = true;
    }

    protected void handle(LicProSupDocUpdated evnt){
    }

    protected void handle(LicProSupDocDistribute evnt){
        this.status = ProjectStatusEnum.SUPERVISION_ISSUED;
    }

    protected void handle(LicProSupComDocSaveCommitBefore evnt){

    }

    protected void handle(LicProSupComDocSaveCommitAfter evnt){

    }

    protected void handle(LicProSupComDocCommit evnt){
        this.status = ProjectStatusEnum.SCENE;
    }

    /**
     * Any checklist-status event moves the project to INSPECTION whatever its previous status was.
     */
    protected void handle(LicProjectInspectionStatusUpdated evnt){
        this.lastCheckDocumentStatus = evnt.getStatusEnum();
        this.lastCheckDocTime = evnt.getLastCheckDocTime();
        this.status = ProjectStatusEnum.INSPECTION;
    }

    protected void handle(LicProjectFinished evnt){
        this.status = ProjectStatusEnum.FINISHED;
    }
}
