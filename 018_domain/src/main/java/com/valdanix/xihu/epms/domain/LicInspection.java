/*
 * Keeps the state of a licence daily inspection checklist as an event-sourced aggregate: the
 * constructor and the update and commit commands check their rules and apply an event, and the
 * handle methods set the fields from that event. Creation is refused when the given project status
 * is FINISHED. Update and commit are refused once the checklist is committed or when that copied
 * project status is FINISHED. No handler changes status after creation, so the FINISHED check sees
 * the project status as it was when the checklist was created.
 */
package com.valdanix.xihu.epms.domain;

import com.qianzhui.enode.domain.AggregateRoot;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.domain.event.LicInspectionCommit;
import com.valdanix.xihu.epms.domain.event.LicInspectionCreated;
import com.valdanix.xihu.epms.domain.event.LicInspectionUpdated;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

/**
 * 许可证日常检查单聚合根
 */
public class LicInspection extends AggregateRoot<Long> {

    /**
     * 问题总数
     */
    private Integer problem;

    /**
     * 提交状态,0=未提交
     */
    private Integer inspectStatus;

    /**
     * 项目状态
     */
    private ProjectStatusEnum status;

    public LicInspection() {
    }

    /**
     * status is the owning project's status at creation time, passed in by
     * LicProject.createLicInspectionDoc after its own checks.
     */
    public LicInspection(Long licInspectionId, ProjectStatusEnum status, LicInspectionDoc licInspectionDoc) {
        super(licInspectionId);
        if(status.equals(ProjectStatusEnum.FINISHED)){
            throw new UnifiedException("项目已结案，不能再创建检查单！");
        }
        applyEvent(new LicInspectionCreated(licInspectionDoc, status));
    }

    public void updateLicInspection(LicInspectionDoc licInspectionDoc) {
        // inspectStatus is 0 after creation and 1 after commit, so both guards reject any
        // committed checklist.
        if(inspectStatus > 0){
            throw new UnifiedException("已提交的检查单不能再编辑！");
        }
        if(status.equals(ProjectStatusEnum.FINISHED)){
            throw new UnifiedException("项目已结案，不能再修改检查单！");
        }
        applyEvent(new LicInspectionUpdated(licInspectionDoc));
    }

    public void commitLicInspection(LicInspectionDoc licInspectionDoc){
        if(inspectStatus > 0){
            throw new UnifiedException("已提交的检查单不能再提交！");
        }
        if(status.equals(ProjectStatusEnum.FINISHED)){
            throw new UnifiedException("项目已结案，不能再提交检查单！");
        }
        applyEvent(new LicInspectionCommit(licInspectionDoc));
    }

    /**
     * Starting inspectStatus at 0 gives the update and commit guards a number to compare against.
     */
    protected void handle(LicInspectionCreated licInspectionCreated){
        this.status = licInspectionCreated.getProjectStatusEnum();
        this.problem = licInspectionCreated.getLicInspectionDoc().getProblem();
        this.inspectStatus = 0;
    }

    protected void handle(LicInspectionUpdated licInspectionUpdated){
        this.problem = licInspectionUpdated.getLicInspectionDoc().getProblem();
    }

    /**
     * Commit only sets the flag; the problem count in the committed document is not copied.
     */
    protected void handle(LicInspectionCommit licInspectionCommit){
        this.inspectStatus = 1;
    }

}
