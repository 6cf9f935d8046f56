/*
 * Keeps relational read tables for licensed projects and their supervisory orders in step with
 * domain events. Each handleAsync overload takes one event type, maps its payload to positional
 * SQL parameters, and returns the future from an inherited async helper. Project events write
 * SERV_LIC_PROJECT keyed by the aggregate root id in OBJECTID. Supervisory document events write
 * SERV_LIC_SUPERVISORY_ORDER keyed by the document's own id, and the confirm-document events also
 * replace picture rows in SERV_LIC_SUPERVISORY_ORDER_PIC inside one transaction. No statement here
 * removes a row; deletion is a flag, and handlers share no state beyond the data source.
 */
package com.valdanix.xihu.epms.denormalizer;

import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.infrastructure.IMessageHandler;
import com.qianzhui.enode.infrastructure.impl.AbstractAsyncDenormalizer;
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
import com.valdanix.xihu.epms.enums.FinishStatusEnum;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;
import javax.inject.Named;
import javax.sql.DataSource;

/**
 * <p>Title: LicProjectDenormalizer</p>
 * Description：CQRS模式同步数据到读库
 */
public class LicProjectDenormalizer extends AbstractAsyncDenormalizer implements IMessageHandler {

    /**
     * The constructor is injected, and the qualifier picks the data source bound under the name
     * epmsDatasource; every statement the handlers issue runs against it.
     */
    @Inject
    public LicProjectDenormalizer(@Named("epmsDatasource") DataSource ds) {
        // The base class keeps the data source, and the tryInsertRecordAsync, tryUpdateRecordAsync
        // and tryTransactionAsync helpers used below run against it.
        super(ds);
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProjectCreated evnt) {
        // Read once so that CREATE_TIME and UPDATE_TIME on the new row hold the same instant; this
        // is the handler's clock, not the event's timestamp.
        LocalDateTime now = LocalDateTime.now();
        // The 33 placeholders match the 33 array values by position, so a column added to the list
        // needs its value inserted at the same index. IS_DELETED starts at 0. A null LON_LAT is
        // stored as an empty string and a null licence finish time as SQL null. The other date
        // fields go to DateUtils.localDate2Date without a null check. Both status enums are stored
        // by their toString() text.
        return this.tryInsertRecordAsync("insert into SERV_LIC_PROJECT(OBJECTID, RIVER_ID, CODE, \"NAME\", NATURE, MANAGE_ORG_ID, LICENCE_STATUS, APPLICATION_TIME, COMPLETE_TIME, LICENCE_CODE," +
                        " COUNTERPART, RIVER_SECTION, LICENSE_SUMMARY, \"LOCATION\", LON_LAT, CONTACTS, CONTACT_INFO, LEGAL_PERSON, LEGAL_CONTACT_INFO, LICENSE_START_TIME," +
                        " LICENSE_END_TIME, LICENSE_FINISH_TIME, LICENSE_EVALUATE, GIS_VISIBLE, CHECKLIST_STATUS, OVERDUE_STATUS, " +
                        "FINISH_STATUS, PROJECT_STATUS, IS_DELETED, CREATE_ID, CREATE_TIME, UPDATE_ID, UPDATE_TIME) " +
                        "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{evnt.aggregateRootId(), evnt.getProjectInfo().getRiverIds(), evnt.getProjectInfo().getCode(), evnt.getProjectInfo().getName(), evnt.getProjectInfo().getNature(), evnt.getProjectInfo().getManageOrg(), evnt.getProjectInfo().getLicenceStatus(), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getApplicationTime()).getTime()), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getCompleteTime()).getTime()), evnt.getProjectInfo().getLicenceCode(), evnt.getProjectInfo().getCounterpart(), evnt.getProjectInfo().getRiverSection(), evnt.getProjectInfo().getLicenseSummary(), evnt.getProjectInfo().getLocation(), evnt.getProjectInfo().getLonLat()!=null?evnt.getProjectInfo().getLonLat():"", evnt.getProjectInfo().getContacts(), evnt.getProjectInfo().getContactInfo(), evnt.getProjectInfo().getLegalPerson(), evnt.getProjectInfo().getLegalContactInfo(), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getLicenseStartTime()).getTime()), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getLicenseEndTime()).getTime()), evnt.getProjectInfo().getLicenseFinishTime() !=null? new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getLicenseFinishTime()).getTime()): null, evnt.getProjectInfo().getLicenseEvaluate(), evnt.getProjectInfo().getGisVisible(), evnt.getProjectInfo().getChecklistStatus().toString(),  evnt.getProjectInfo().getOverdueStatus(), evnt.getProjectInfo().getFinishStatus(), evnt.getProjectInfo().getProjectStatus().toString(), 0, evnt.getProjectInfo().getCreateId(), new Timestamp(DateUtils.localDate2Date(now).getTime()), evnt.getProjectInfo().getUpdateId(), new Timestamp(DateUtils.localDate2Date(now).getTime())});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProjectUpdated evnt) {
        // Handling time, not event time, becomes UPDATE_TIME, so replaying the same event writes a
        // newer value.
        LocalDateTime now = LocalDateTime.now();
        // Overwrites the editable project fields but leaves CHECKLIST_STATUS, FINISH_STATUS,
        // IS_DELETED and the CREATE columns as they were. Unlike the insert, LON_LAT is passed
        // through as is. The aggregate root id is the last value because it fills the WHERE
        // placeholder.
        return this.tryUpdateRecordAsync("update SERV_LIC_PROJECT set RIVER_ID=?, CODE=?, \"NAME\"=?, NATURE=? ,MANAGE_ORG_ID=?, LICENCE_STATUS=?, " +
                        "APPLICATION_TIME=?, COMPLETE_TIME=?,LICENCE_CODE=?, COUNTERPART=?, RIVER_SECTION=? , LICENSE_SUMMARY=?, \"LOCATION\"=?, " +
                        "LON_LAT=?, CONTACTS=?, CONTACT_INFO=?, LEGAL_PERSON=?, LEGAL_CONTACT_INFO=?, LICENSE_START_TIME=?, LICENSE_END_TIME=?, " +
                        "LICENSE_FINISH_TIME=?, LICENSE_EVALUATE=?, GIS_VISIBLE=?, OVERDUE_STATUS=?,  PROJECT_STATUS=?," +
                        "UPDATE_ID=?, " +
                        "UPDATE_TIME=? where OBJECTID=?",
                new Object[]{evnt.getProjectInfo().getRiverIds(), evnt.getProjectInfo().getCode(), evnt.getProjectInfo().getName(), evnt.getProjectInfo().getNature(), evnt.getProjectInfo().getManageOrg(), evnt.getProjectInfo().getLicenceStatus(), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getApplicationTime()).getTime()), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getCompleteTime()).getTime()), evnt.getProjectInfo().getLicenceCode(), evnt.getProjectInfo().getCounterpart(), evnt.getProjectInfo().getRiverSection(), evnt.getProjectInfo().getLicenseSummary(), evnt.getProjectInfo().getLocation(), evnt.getProjectInfo().getLonLat(), evnt.getProjectInfo().getContacts(), evnt.getProjectInfo().getContactInfo(), evnt.getProjectInfo().getLegalPerson(), evnt.getProjectInfo().getLegalContactInfo(), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getLicenseStartTime()).getTime()), new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getLicenseEndTime()).getTime()),evnt.getProjectInfo().getLicenseFinishTime() !=null? new Timestamp(DateUtils.localDate2Date(evnt.getProjectInfo().getLicenseFinishTime()).getTime()): null, evnt.getProjectInfo().getLicenseEvaluate(), evnt.getProjectInfo().getGisVisible(), evnt.getProjectInfo().getOverdueStatus(), evnt.getProjectInfo().getProjectStatus().toString(),evnt.getProjectInfo().getUpdateId(), new Timestamp(DateUtils.localDate2Date(now).getTime()), evnt.aggregateRootId()});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProjectInspectionStatusUpdated evnt) {
        // Stores the checklist status carried by the event and, whatever that status is, sets the
        // project status to INSPECTION.
        return this.tryUpdateRecordAsync("update SERV_LIC_PROJECT set CHECKLIST_STATUS=?, PROJECT_STATUS=? where OBJECTID=?",
                new Object[]{evnt.getStatusEnum().toString(),ProjectStatusEnum.INSPECTION.toString(),evnt.aggregateRootId()});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProjectFinished evnt) {
        // One event timestamp fills three columns: LICENSE_FINISH_TIME, CLOSING_TIME and
        // UPDATE_TIME. For example, an event stamped at 10:00 gives all three 10:00. The values
        // are ordered status, finish status, finish time, user, closing time, update time, id to
        // follow the placeholders.
        return this.tryUpdateRecordAsync("update SERV_LIC_PROJECT set PROJECT_STATUS=?, FINISH_STATUS=?, LICENSE_FINISH_TIME=?, UPDATE_ID=?," +
                        "CLOSING_TIME=? ," +
                        "UPDATE_TIME=? where OBJECTID=?",
                new Object[]{ProjectStatusEnum.FINISHED.toString(), FinishStatusEnum.FINISHED.toString(),  new Timestamp(evnt.timestamp().getTime()), evnt.getUserId(),  new Timestamp(evnt.timestamp().getTime()), new Timestamp(evnt.timestamp().getTime()), evnt.aggregateRootId()});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProjectDeleted evnt) {
        // Soft delete: the row stays and only IS_DELETED becomes 1, with the acting user and the
        // event time recorded.
        return this.tryUpdateRecordAsync("update SERV_LIC_PROJECT set UPDATE_ID=?, UPDATE_TIME=?, IS_DELETED=1 where OBJECTID=?",
                new Object[]{evnt.getUserId(), new Timestamp(evnt.timestamp().getTime()), evnt.aggregateRootId()});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProSupDocCreated evnt) {
        // One value serves as CREATE_TIME, MANAGE_UPDATE_TIME and UPDATE_TIME, so all three match
        // on insert.
        LocalDateTime now = LocalDateTime.now();
        // The order row takes its ID from the document's supDocId and links to the project through
        // PROJECT_ID, which is the aggregate root id. IS_DELETED starts at 0.
        return this.tryInsertRecordAsync("insert into SERV_LIC_SUPERVISORY_ORDER(ID, REVIEW_OPINIONS, PROJECT_ID, CURING_ORG_ID," +
                        "IS_DELETED, CREATE_TIME, MANAGE_UPDATE_ID, MANAGE_UPDATE_TIME," +
                        "UPDATE_TIME) " +
                        "values(?,?,?,?,?,?,?,?,?)",
                new Object[]{evnt.getLicProSupDoc().getSupDocId(), evnt.getLicProSupDoc().getReviewOpinions(),evnt.aggregateRootId(),evnt.getLicProSupDoc().getCuringOrgId(),0, new Timestamp(DateUtils.localDate2Date(now).getTime()), evnt.getLicProSupDoc().getUserId(), new Timestamp(DateUtils.localDate2Date(now).getTime()), new Timestamp(DateUtils.localDate2Date(now).getTime())});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProSupDocUpdated evnt) {
        LocalDateTime now = LocalDateTime.now();
        // Matched by the document's supDocId in ID rather than the aggregate id, so only that one
        // order changes. MANAGE_UPDATE_TIME and UPDATE_TIME share the same instant.
        return this.tryUpdateRecordAsync("update SERV_LIC_SUPERVISORY_ORDER set REVIEW_OPINIONS=?, CURING_ORG_ID=?, MANAGE_UPDATE_ID=?," +
                        " MANAGE_UPDATE_TIME=?, " +
                        " UPDATE_TIME=? where ID=?",
                new Object[]{evnt.getSupervisionDocuments().getReviewOpinions(),evnt.getSupervisionDocuments().getCuringOrgId(), evnt.getSupervisionDocuments().getUserId(), new Timestamp(DateUtils.localDate2Date(now).getTime()), new Timestamp(DateUtils.localDate2Date(now).getTime()), evnt.getSupervisionDocuments().getSupDocId()});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProSupDocDistribute evnt) {
        LocalDateTime now = LocalDateTime.now();
        // Distributing an order changes only the parent project's status, to SUPERVISION_ISSUED;
        // the order row itself is not touched here.
        return this.tryUpdateRecordAsync("update SERV_LIC_PROJECT set PROJECT_STATUS=?, UPDATE_ID=?, UPDATE_TIME=? where OBJECTID=?",
                new Object[]{ProjectStatusEnum.SUPERVISION_ISSUED.toString(), evnt.getLicProSupDoc().getUserId(), new Timestamp(DateUtils.localDate2Date(now).getTime()), evnt.aggregateRootId()});
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProSupComDocSaveCommitAfter evnt) {
        // Used for both CREATE_ID and UPDATE_ID on every new picture row.
        Long userId = evnt.getLicProSupConfirmDoc().getUserId();
        List<Object[]> params = new ArrayList<>();
        // The event timestamp, not the handler's clock, stamps every statement in this
        // transaction.
        Timestamp timestamp= new Timestamp(evnt.timestamp().getTime());
        // With no after pictures the list stays empty, so no picture rows are inserted.
        if(evnt.getLicProSupConfirmDoc().getAfterPics()!=null){
            // Each row holds nine values in insert-column order: project id, picture id, order id,
            // IS_DELETED 0, creator, create time, updater, update time, and TYPE 1 for after
            // pictures.
            evnt.getLicProSupConfirmDoc().getAfterPics().stream().forEach(img->params.add(new Object[]{
                      evnt.aggregateRootId(),img,evnt.getLicProSupConfirmDoc().getId(),0,userId,timestamp,userId,timestamp,1
            }));
        }
        // Converts the list to the two-dimensional array batchStatement takes. For example, two
        // pictures give a 2 by 9 array and two inserted rows.
        Object[][] parameters =  new Object[params.size()][];
        for (int i = 0; i < params.size(); i++) {
            parameters[i] = params.get(i);
        }
        // The steps run in one transaction in this order. The existing TYPE 1 rows are flagged
        // deleted before the batch insert, because the flagging update matches on order id and
        // TYPE. If the insert came first, the new rows would be flagged too. Each new row's ID
        // comes from the sequence.
        return this.tryTransactionAsync(
                updateStatement("update SERV_LIC_SUPERVISORY_ORDER set DAILY_SUPERVISOR_ID=?, CURING_UPDATE_ID=?, CURING_UPDATE_TIME=? where ID=?",new Object[]{evnt.getLicProSupConfirmDoc().getDailySupervisorId(),evnt.getLicProSupConfirmDoc().getUserId(),timestamp,evnt.getLicProSupConfirmDoc().getId()}),
                updateStatement("update SERV_LIC_SUPERVISORY_ORDER_PIC set IS_DELETED=? ,UPDATE_TIME=?, UPDATE_ID=? where SUPERVISORY_ORDER_ID=? and \"TYPE\" = ?",new Object[]{1,timestamp,evnt.getLicProSupConfirmDoc().getUserId(),evnt.getLicProSupConfirmDoc().getId(),1}),
                batchStatement("insert into SERV_LIC_SUPERVISORY_ORDER_PIC (ID,PROJECT_ID,PIC_ID,SUPERVISORY_ORDER_ID,IS_DELETED,CREATE_ID,CREATE_TIME,UPDATE_ID,UPDATE_TIME,TYPE) values(SERV_LIC_SUP_ORDER_PIC_ID_SEQ.nextval,?,?,?,?,?,?,?,?,?)",parameters)
        );
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProSupComDocSaveCommitBefore evnt) {
        // Shared by every picture row built below as both creator and updater.
        Long userId = evnt.getLicProSupConfirmDoc().getUserId();
        List<Object[]> params = new ArrayList<>();
        Timestamp timestamp= new Timestamp(evnt.timestamp().getTime());
        // Before pictures carry TYPE 0. A null list leaves the first batch empty.
        if(evnt.getLicProSupConfirmDoc().getBeforePics()!=null){
            evnt.getLicProSupConfirmDoc().getBeforePics().stream().forEach(img->params.add(new Object[]{
                    evnt.aggregateRootId(),img,evnt.getLicProSupConfirmDoc().getId(),0,userId,timestamp,userId,timestamp,0
            }));
        }
        Object[][] parameters =  new Object[params.size()][];
        for (int i = 0; i < params.size(); i++) {
            parameters[i] = params.get(i);
        }
        // A second list for after pictures, TYPE 1, so each picture type can be replaced
        // separately in the transaction.
        List<Object[]> params2 = new ArrayList<>();
        if(evnt.getLicProSupConfirmDoc().getAfterPics()!=null){
            evnt.getLicProSupConfirmDoc().getAfterPics().stream().forEach(img->params2.add(new Object[]{
                    evnt.aggregateRootId(),img,evnt.getLicProSupConfirmDoc().getId(),0,userId,timestamp,userId,timestamp,1
            }));
        }
        // Same list-to-array copy as above, giving one nine-value row per after picture.
        Object[][] parameters2 =  new Object[params2.size()][];
        for (int i = 0; i < params2.size(); i++) {
            parameters2[i] = params2.get(i);
        }
        // Also stores SITE_SITUATION on the order. Each picture type is soft-deleted and then
        // reinserted: TYPE 0 with parameters, TYPE 1 with parameters2. Each delete must come
        // before its own insert, or the fresh rows would be flagged deleted. Being one
        // transaction, all five statements apply together.
        return this.tryTransactionAsync(
                updateStatement("update SERV_LIC_SUPERVISORY_ORDER set DAILY_SUPERVISOR_ID=?, SITE_SITUATION=?, CURING_UPDATE_ID=?, CURING_UPDATE_TIME=? where ID=?",new Object[]{evnt.getLicProSupConfirmDoc().getDailySupervisorId(),evnt.getLicProSupConfirmDoc().getSiteSituation(),evnt.getLicProSupConfirmDoc().getUserId(),timestamp,evnt.getLicProSupConfirmDoc().getId()}),
                updateStatement("update SERV_LIC_SUPERVISORY_ORDER_PIC set IS_DELETED=? ,UPDATE_TIME=?, UPDATE_ID=? where SUPERVISORY_ORDER_ID=? and \"TYPE\" = ?",new Object[]{1,timestamp,evnt.getLicProSupConfirmDoc().getUserId(),evnt.getLicProSupConfirmDoc().getId(),0}),
                batchStatement("insert into SERV_LIC_SUPERVISORY_ORDER_PIC (ID,PROJECT_ID,PIC_ID,SUPERVISORY_ORDER_ID,IS_DELETED,CREATE_ID,CREATE_TIME,UPDATE_ID,UPDATE_TIME,TYPE) values(SERV_LIC_SUP_ORDER_PIC_ID_SEQ.nextval,?,?,?,?,?,?,?,?,?)",parameters),
               updateStatement("update SERV_LIC_SUPERVISORY_ORDER_PIC set IS_DELETED=? ,UPDATE_TIME=?, UPDATE_ID=? where SUPERVISORY_ORDER_ID=? and \"TYPE\" = ?",new Object[]{1,timestamp,evnt.getLicProSupConfirmDoc().getUserId(),evnt.getLicProSupConfirmDoc().getId(),1}),
               batchStatement("insert into SERV_LIC_SUPERVISORY_ORDER_PIC (ID,PROJECT_ID,PIC_ID,SUPERVISORY_ORDER_ID,IS_DELETED,CREATE_ID,CREATE_TIME,UPDATE_ID,UPDATE_TIME,TYPE) values(SERV_LIC_SUP_ORDER_PIC_ID_SEQ.nextval,?,?,?,?,?,?,?,?,?)",parameters2)
        );
    }

    public CompletableFuture<AsyncTaskResult> handleAsync(LicProSupComDocCommit evnt) {
        // Moves the project status to SCENE and stamps UPDATE_TIME with the event time. UPDATE_ID
        // is left unchanged.
        return this.tryUpdateRecordAsync("update SERV_LIC_PROJECT set PROJECT_STATUS=?, UPDATE_TIME=? where OBJECTID=?",
                new Object[]{ProjectStatusEnum.SCENE.toString(), new Timestamp(evnt.timestamp().getTime()), evnt.aggregateRootId()});
    }


}
