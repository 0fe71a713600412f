package id.co.galnotia.pmn.doc.service;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.MessageConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.ReviseClaimSettlementDocContent;
import id.co.galnotia.pmn.model.document.topup.log.DocumentSubmitTopupLog;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns a document upload event into updates of PRUTOPIA entities, choosing the target entity and
 * field from the document type.
 */
public class EventListenerService {

    private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);

    ParseContext ctx = JsonPath.using(cfg);

    /**
     * Records an uploaded document's unique id against the matching case, claim
     * settlement, top-up log, amendment or monitoring entity. Returns false when
     * the type matches none of the known document groups.
     */
    @NonBlocking
    private boolean updateDataPart2(StatelessFunction.Context inv, String id, String type, String uniqueId,
    		String lmlId, String dateBilling, double billingIdr, long timeStamp, String typeId, boolean flagUpdate, boolean flagHnwi,
    		String idAmendment, String idTopupLog, String dayStartId, String admTypeId, String idDay, String idTreatment) throws Exception {

        if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT).contains(type)) {
            // Detail uploads need typeId, id and uniqueId all non-null. The invoice branch below
            // does not need id.
            if( type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0]) && typeId != null && id != null && uniqueId != null){
           	 	log.info("---UPDATE PmnClaimSettlement Docs DETAIL type:{}, claimSettlementId: {}, caseId: {}, uniqueId: {}", type, typeId, id, uniqueId);

			   	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CLAIMSETTLEMENT_CASE_MULTIPLE_UNIQUEID,
						new JsonObject().put("caseId", id).put("claimSettlementId", typeId).put("uniqueId", uniqueId));

           } else if(type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1])  && typeId != null && uniqueId != null){
           	 	log.info("---UPDATE PmnClaimSettlement Docs INVOICE type:{}, claimSettlementId: {}, caseId: {}, uniqueId: {}", type, typeId, id, uniqueId);

           	 	Message<?> dbReplyCheckDocExisting = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID,
        					new JsonObject().put("claimId", typeId));

            // A reply whose body is "[{}]" counts as no existing revise document, the same as a
            // null reply. Either way the settlement entity keyed by typeId is updated directly in
            // the else branch.
            if (!DataEntityHelperPrutopia.isNull(dbReplyCheckDocExisting) && !"[{}]".equalsIgnoreCase(dbReplyCheckDocExisting.getBodyAsString())) {

                ReviseClaimSettlementDocContent content = new ReviseClaimSettlementDocContent();
                content.setTimeStamp(TimeUtil.getCurrentTime8601());
                content.setUniqueId(uniqueId);

                JsonObject params = new JsonObject();
                // The same content object goes under both keys, so the docs query and the revise
                // query below record the same uniqueId and timestamp.
                params.put("reviseClaim", JsonObject.mapFrom(content));
                params.put("docClaim", JsonObject.mapFrom(content));
                params.put("claimId", typeId);

                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID, params);
                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID, params);
            } else {
            	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnClaimSettlement", typeId,
    					new JsonObject().put("docs",new JsonObject().put("uniqueId",uniqueId).put("timestamp",TimeUtil.getCurrentTime8601())));
            	
            }

           } else if( type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2]) && typeId != null && id != null && uniqueId != null){
           	 	log.info("---UPDATE PmnClaimSettlement Docs LOOSEMAIL type:{}, claimSettlementId: {}, caseId: {}, uniqueId: {}", type, typeId, id, uniqueId);
           	 	JsonObject params = new JsonObject();
		       	params.put("claimSettlementId", typeId);
		       	params.put("caseId", id);
		       	params.put("uniqueId", uniqueId);
        	 	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CLAIMSETTLEMENT_CASE_MULTIPLE_UNIQUEID, params);
           }

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG).contains(type)) {
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[0]) ){
        		int count = 0;
        		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TOPUP_LOG_COUNT,
						new JsonObject().put("caseId", id));
				if (!DataEntityHelperPrutopia.isNull(reply)) {
					// The reply is expected to be an array whose first element has an integer
					// count. The stored count is incremented, so a stored 2 is written as 3. If
					// the reply is null the count stays 0.
					count = ctx.parse(reply.getBodyAsString()).read("$[0].count", int.class);
					count++;
				}
        		DocumentSubmitTopupLog dataDocument = new DocumentSubmitTopupLog();
        		dataDocument.setCreated(TimeUtil.getTimeNowMilis());
        		dataDocument.setId(uniqueId);

            	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_TOPUP_LOG_UPLOAD, new JsonObject()
						.put("dataDocumentUpload", new JsonObject(Json.encode(dataDocument))).put("count", count).put("caseId", id));

            	// The top-up log entity is linked only when idTopupLog is non-null and non-empty.
            	// The e-form branch below never links it.
            	if(null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                    DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                            new JsonObject().put("topUpLogUpload", uniqueId));
            	}

            	// Top-up history is written only when flagUpdate is true, which is the opposite of
            	// the SPT admission branch.
            	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
            		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Pengajuan Top Up Log", type);
            	}

            	// The HNWI email is sent with no message body.
            	if(true == flagHnwi) {
            		this.hitEmailService(inv, id, "Top Up LOG", "PmnHnwi", null);
            	}

        	} else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[1])) {
        		// Same counting rule as the upload branch, but this branch goes through the e-form
        		// query and field.
        		int count = 0;
        		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TOPUP_LOG_COUNT,
						new JsonObject().put("caseId", id));
				if (!DataEntityHelperPrutopia.isNull(reply)) {
					count = ctx.parse(reply.getBodyAsString()).read("$[0].count", int.class);
					count++;
				}
        		DocumentSubmitTopupLog dataDocument = new DocumentSubmitTopupLog();
        		dataDocument.setCreated(TimeUtil.getTimeNowMilis());
        		dataDocument.setId(uniqueId);
            	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_TOPUP_LOG_EFORM, new JsonObject()
						.put("dataDocumentEform", new JsonObject(Json.encode(dataDocument))).put("count", count).put("caseId", id));

            	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
            		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Pengajuan Top Up Log", type);
            	}

            	if(true == flagHnwi) {
            		this.hitEmailService( inv, id, "Top Up LOG", "PmnHnwi", null);
            	}

        	} else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[2])) {
	        	// The blank form sets the document and clears topupLogFlag in a single update.
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
	    				new JsonObject().put("document", new JsonObject().put("topupLog", new JsonObject().put("topupLogBlank", uniqueId))).put("topupLogFlag", false));

	        } else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[3])) {
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("topupLog", new JsonObject().put("topupLogApprove", uniqueId))));

	        	// The approve branches clear topupLogFlag in a second, separate update after the
	        	// document field is written.
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("topupLogFlag", false));

	        	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
	        		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Top Up LOG Diterima", type);
	        	}

	        } else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[4])) {
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("topupLog", new JsonObject().put("topupLogApprovePartial", uniqueId))));

	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("topupLogFlag", false));

	        	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
	        		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Top Up LOG Partial Diterima", type);
	        	}
	        }
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION).contains(type)) {
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION[0]) ){
				DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_TOPUP_LOG_COMPLICATION,
						new JsonObject().put("uidDocComplication", uniqueId).put("caseId", id));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT).contains(type)) {
        	// Only the first member of this group writes a field. Any other member does nothing
        	// and still returns true.
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT[0]) )
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("outpatientControlLetter", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOQREQ_GOP_OUTPATIENT).contains(type)) {
        	if( type.equals(DocumentConstant.DOQREQ_GOP_OUTPATIENT[0]) )
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("outpatient", new JsonObject().put("approve", uniqueId))));

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PREBOOKING).contains(type)) {
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_PREBOOKING[0]) )
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("prebooking", new JsonObject().put("approve", uniqueId))));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
    			new JsonObject().put("document", new JsonObject().put("prudentialCard", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("letterOfPower", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("letterOfPowerLin", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT).contains(type)) {
        	// Only index 0 is matched ignoring case. Every other type in this group is stored as
        	// the blank form.
        	if(type.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT[0])) {
	    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("chronologicalAccident", uniqueId)));
	        }
        	else {
	    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("chronologicalAccidentBlank", uniqueId)));
        	}

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PBO).contains(type)) {
        	// With a top-up log id, the document is attached to that top-up log as an
        	// additionDocument entry with a search keyword and the current time. Without one, it
        	// is stored on the case instead.
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Perkiraan biaya tindakan").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
				DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("pbo", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Surat Permintaan Tindakan").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("spt", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog, new JsonObject()
						.put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId)
								.put("keywordSearch", "Surat Permintaan Tindakan Admission").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("sptAdmission", uniqueId)));
        	}

        	// History, notification, email and flash message happen only when flagUpdate is false.
        	if (!flagUpdate) {
        		addPmnCaseHistory(inv, id, uniqueId, "SPT", "Upload Dokumen SPT", type);

        		String hospitalId = null;

        		// get hospital id for the notification
        		Message<?> dbReplyHospitalId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_ID,
						new JsonObject().put("caseId", id));

        		// If the hospital lookup returns null, hospitalId stays null. The hospital
        		// notification is then skipped, but the email and flash message are still
        		// attempted.
        		if(!DataEntityHelperPrutopia.isNull(dbReplyHospitalId)) {
        			hospitalId =  ctx.parse(dbReplyHospitalId.getBodyAsString()).read("$[0].hospitalId", String.class);
        		} else {
        			log.error("-- Error get hospital id by caseId : "+ id);
        		}

        		// When no message content is found, nothing is sent or stored and only an error is
        		// logged.
        		DocumentFlashNotification messageDocument = ContentFlashMessageService.getContentMessage(inv, id, type, DocumentConstant.REFERENCE_TYPE.SptUploaded.getDataType(), MessageConstant.MESSAGE_SPT_UPLOADED, null, null, null, null, null, null, null);

        		if(null != messageDocument) {
        			//hit notification
    				if(hospitalId != null) {
    					// A failed notification is logged and swallowed, so the email and flash
    					// message still go ahead.
    					try {
    						hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.SptUploaded.getDataType());
    					} catch (Exception e) {
    						log.error("-- Error hit notification service with hospitalId : "+ hospitalId + " subject : " + DocumentConstant.REFERENCE_TYPE.SptUploaded.getDataType(), e);
    					}
    				}

    				// hit email service
    				hitEmailService(inv, id, "Upload SPT Berhasil", "PmnDocument", messageDocument.getMessage());

            		//store to document flash message
            		try {
						// A random UUID gives every upload its own flash message entity, for
						// example "Pmn::FlashMessage::" followed by a new UUID.
						String metaID = "Pmn::FlashMessage::" + UUID.randomUUID().toString();
						DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnFlashMessage", metaID, messageDocument);
						log.info("Create flash-message document with parameter [uID : " + metaID + ", type: " + type + ", document :" + io.vertx.core.json.Json.encode(messageDocument) + " ]");
					} catch (Exception e) {
						log.info("Error create flash-message document ", e);
					}
        		} else {
        			log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+ id +", type: "+ type + "]");
        		}
        	}

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_KUISIONER).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("kuisioner", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("skRevisiMedis", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("skRevisiFinalInvoice", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("reviseInvoice", uniqueId)));

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("detailFinalBilling", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_RECIPE).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("recipe", uniqueId)));

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_LAB).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("detailLab", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_HEART_CHECK).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Hasil pemeriksaan Jantung").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("heartCheck", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Laporan Operasi").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("operasiReport", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OFFERING).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("offeringLetter", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("allPrebooking", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("allOutpatient", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("allInpatient", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("allDischarge", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("bankAccount", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCOUNT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("discount", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_AMENDMENT).contains(type)) {

        	// Each amendment type writes two places: a timestamped entry on the case document, and
        	// on the amendment entity keyed by idAmendment a documentGeneratedId field. That field
        	// is questions, electronic or upload, depending on the type.
        	if(type.equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[0])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("amendment",
	        				new JsonObject().put("questions", new JsonArray().add(new JsonObject().put("id", uniqueId).
	        						put("time", TimeUtil.toTime8601(new Date())))))));
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnAmendment", idAmendment,
					new JsonObject().put("documentGeneratedId", new JsonObject().put("questions", uniqueId)));

        	} else if(type.equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[1])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("amendment",
	        				new JsonObject().put("answerElectronic", new JsonArray().add(new JsonObject().put("id", uniqueId).
	        						put("time", TimeUtil.toTime8601(new Date())))))));
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnAmendment", idAmendment,
					new JsonObject().put("documentGeneratedId", new JsonObject().put("electronic", uniqueId)));

        	} else if(type.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_AMENDMENT[2])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("amendment",
	        				new JsonObject().put("answerManual", new JsonArray().add(new JsonObject().put("id", uniqueId).
	        						put("time", TimeUtil.toTime8601(new Date())))))));
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnAmendment", idAmendment,
					new JsonObject().put("documentGeneratedId", new JsonObject().put("upload", uniqueId)));

        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOCTOR_CONSULT).contains(type)) {
        	// The consult result is always attached to the top-up log keyed by idTopupLog. It
        	// never falls back to the case.
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog, new JsonObject()
					.put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId)
					.put("keywordSearch", "Hasil Konsultasi Dokter").put("time", TimeUtil.toTime8601(new Date())))));
        } else if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP_HS).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("guaranteeOfPayment", uniqueId)));
        } else if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING).contains(type)) {
        	if(type.equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[0])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("dailyMonitoringBlank", uniqueId)));
        	} else if(type.equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[1]) && idDay != null) {
        		// The monitoring id is derived by swapping the case prefix, so "Pmn::Case::X"
        		// becomes "Pmn::Daily::Monitoring::X". An id without that prefix is passed on
        		// unchanged.
        		String dailyMonitoringId = id.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
	        	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING_DOCUMENT_MANUAL_UNIQUEID,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
								.put("monitoringDay", Integer.parseInt(idDay))
								.put("uniqueId", uniqueId));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT).contains(type)) {
        	// The medical treatment is updated only when flagUpdate is true. Both idDay and
        	// idTreatment must then parse as decimal integers.
        	if (flagUpdate) {
	        String dailyMonitoringId = id.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
				log.info("Get medical treatment before update the document unique id.");
				
				// The order here is lookup, update, then lookup again, with a log line before each
				// lookup. All three calls use the same monitoring id, day and treatment number.
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MEDICAL_TREATMENT,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
						.put("day", Integer.parseInt(idDay))
						.put("treatmentNo", Integer.parseInt(idTreatment)));
				
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_MEDICAL_TREATMENT,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
						.put("day", Integer.parseInt(idDay))
						.put("treatmentNo", Integer.parseInt(idTreatment))
						.put("uniqueId", uniqueId));
				
				log.info("Get medical treatment after update the document unique id.");
				
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MEDICAL_TREATMENT,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
						.put("day", Integer.parseInt(idDay))
						.put("treatmentNo", Integer.parseInt(idTreatment)));
        	}
        } else {
            return false;
        }
        return true;

	}
}
