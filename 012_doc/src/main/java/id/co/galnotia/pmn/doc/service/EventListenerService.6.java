package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.notification.MetaDataInformationCase;
import id.co.galnotia.pmn.model.pmncase.monitoring.BillingInfoUploadDocument;
import id.co.galnotia.pmn.model.pmncase.monitoring.GetPatientInfoForBillingInfo;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListenerService {
	private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);

	/**
	 * Stores an uploaded document id on the record that matches docReqType and may add case
	 * history, hit integrations or send email. It returns false only when docReqType is in none of
	 * the known lists. Any exception from a helper or from parsing is passed up to the caller.
	 */
	@NonBlocking
	private boolean updateDataPart1(StatelessFunction.Context inv, String docReqId, String docReqType, String documentTypeId,
			String lmlId, String yyyymmdd, double totalBilling, long timestamp, String vId, boolean flgUpdJwbLML, 
			boolean flagHnwi, String amendmentCaseId, String topupId, String los, String price, String day)throws Exception {
		
		// The branches are checked in order, so a type listed in two constant arrays is handled
		// only by the first branch that contains it.
		if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT).contains(docReqType) || Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD).contains(docReqType)) {
			// Index 0 is the non-TTD consent. Every other value in either consent list is stored
			// as TTD.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_CONSENT[0])) {
				// Non TTD, Please Update Field Informconsent.InformConsentNonTTD
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA", "PmnCase", docReqId, new JsonObject().put("document",new JsonObject().put("informConsent",new JsonObject().put("informConsentNonTtd",documentTypeId))));
			}else {
				// TTD, Please Update Field Informconsent.InformConsentTTD
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA", "PmnCase", docReqId, new JsonObject().put("document", new JsonObject().put("informConsent",new JsonObject().put("informConsentTtd",documentTypeId))));
			}
		}else if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL).contains(docReqType) || Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD).contains(docReqType)) {
			// Indexes 0 and 1 go to electronic, 2 and 3 to manualBlank, and every other medical or
			// medical-upload value to manualUpload.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[0]) || docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[1])) {
				//Electronic MR,Electronic MR Re-upload, Please Update Field MedicalRecord.Initial.Electronic
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document", new JsonObject().put("medicalRecord",new JsonObject().put("initial",new JsonObject().put("electronic",documentTypeId)))));
			}else if (docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[2]) || docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[3])) {
			//Manual Blank MR,Manual Blank MR Re-upload, Please Update Field MedicalRecord.Initial.ManualBlank
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("medicalRecord",new JsonObject().put("initial",new JsonObject().put("manualBlank",documentTypeId)))));
			}else {
				//Manual Online MR,Manual Online MR Re-upload, Please Update Field MedicalRecord.Initial.ManualUpload 
				Message<?> dataTypeAdmission = DataEntityHelperPrutopia.queryEntity(
						inv,
						QueryConstant.GET_TYPE_ADMISSION,
						new JsonObject().put("caseId", docReqId));
				// Only a body other than "[{}]" (compared ignoring case) counts as having
				// admission data. Any other body, including an empty array, runs the steps below.
				if(!dataTypeAdmission.getBodyAsString().equalsIgnoreCase("[{}]")){
					Message<?> dataCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_META_DATA_CASE_FLASH_MESSAGE, new JsonObject().put("caseId", docReqId));
					List<MetaDataInformationCase> metadataList = Json.decodeValue(dataCase.getBodyAsString(),new TypeReference<List<MetaDataInformationCase>>() {});
					// Reads the first row, so the metadata query must return at least one element
					// with a non-null flag.
					if(metadataList.get(0).getFlag().equalsIgnoreCase("inpatient")){
						hitTpaIntegration(inv,docReqId,2,false);
					}
					// The reopen flag is reset for every case with admission data, inpatient or
					// not.
					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN, new JsonObject().put("statusFlag", false).put("caseId", docReqId)); 
				}
				// manualUpload is written whether or not admission data was found, after the
				// optional TPA hit and reset.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document", new JsonObject().put("medicalRecord",new JsonObject().put("initial",new JsonObject().put("manualUpload",documentTypeId)))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LOG).contains(docReqType)) {
			// Please Update Field Document.LetterOfGuarantee
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("letterOfGuarantee",new JsonArray().add(new JsonObject().put("id",documentTypeId).put("time",TimeUtil.toTime8601(new Date()))))));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML).contains(docReqType) ||Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD).contains(docReqType)) {
			// LML, Please Update Field FollowUp
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[0])) { //UPLOAD LML PERTAMA (LML)
				// The first LML upload updates both the case follow-up questions and the follow-up
				// record keyed by lmlId.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("followUp",new JsonObject().put("questions",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())))))));
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnMedicalRecordFollowup",lmlId,new JsonObject().put("document",new JsonObject().put("questions",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[1])) { //UPLOAD JAWAPAN LML ELEKTRONIK
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("followUp",new JsonObject().put("answerElectronic",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())))))));
				// Storing an electronic answer also sets lmlNotification to false on the follow-up
				// record.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnMedicalRecordFollowup",lmlId,new JsonObject().put("document",new JsonObject().put("answerElectronic",documentTypeId)).put("lmlNotification",false));
			}else if(topupId != null && !"".equalsIgnoreCase(topupId)) {
				//UPLOAD JAWAPAN LML MANUAL TOPUP
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Jawaban Medis Lanjutan (LML)").put("time", TimeUtil.toTime8601(new Date())))));
			}else { //UPLOAD JAWABAN LML MANUAL
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("followUp",new JsonObject().put("answerManual",new JsonArray().add(new JsonObject().put("id",documentTypeId).put("time",TimeUtil.toTime8601(new Date())))))));
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnMedicalRecordFollowup",lmlId,new JsonObject().put("document",new JsonObject().put("answerManual",documentTypeId)));
			}
			// History runs after the upload writes. For an electronic answer or LML_UPLOAD index
			// 0, it is added only when flgUpdJwbLML is true. For the first LML it is always added.
			// Other manual answers add no history.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[1]) || docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD[0])) {
				//Jika flgUpdJwbLML == true, berarti LML sudah dijawab
				if(flgUpdJwbLML) {
					addPmnCaseHistory(inv,docReqId,documentTypeId,"LML","LML sudah dijawab",docReqType);
				}
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[0])) { //LML Untuk upload LML yg pertama
				addPmnCaseHistory(inv,docReqId,documentTypeId,"LML","Ada LML baru",docReqType);
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP).contains(docReqType)) {
			//Guarantee Of Payment, Please Update Field Document.guaranteeOfPayment
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("guaranteeOfPayment",documentTypeId)));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER).contains(docReqType)) {
			//Doctor Reference Letter Untuk Surat Rujukan Dokter, menggunakan Setter Document.DoctorReferenceLetter 
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("doctorReferenceLetter",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date()))))));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LAB_RESULT).contains(docReqType)) {
			// An empty topupId is treated the same as null, and the upload goes to the case
			// instead of the top-up log.
			if(topupId != null && !"".equalsIgnoreCase(topupId)) {
				//Hasil Labor, Jika topuplog Please Update Field TopupLog.AdditionDocument.KeywordSearch Hasil Laboratorium
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Hasil Laboratorium").put("time", TimeUtil.toTime8601(new Date())))));
			}else {
				//Hasil Labor, jika bukan topuplog Please Update Field Document.LabResult
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("labResult",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date()))))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ID_KTP).contains(docReqType)) {
			//Please Update Field Document.StateId
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("stateId",documentTypeId)));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER).contains(docReqType)) {
			// Index 1 writes guaranteeOfPayment, the same field as the GOP branch. Index 0 and any
			// index above 4 fall through to letterOfGuarantee.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[1])) {
				//Reject LOG, Please Update Field Document.GuaranteeOfPayment
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("guaranteeOfPayment",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[2])) {
				//Reject Letter Topup, Please Update Field Document.TopupLog.TopupLogReject
				if(Double.parseDouble(los) > 0 && Double.parseDouble(price) > 0) {
					// Reached only when both los and price parse to values above zero. A null
					// string or a non-numeric string throws before either write. Both values are
					// stored as the original strings.
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("topupLog",new JsonObject().put("topupLogReject",documentTypeId))).put("topupLogFlag", false).put("letterOfGuarantee", new JsonObject().put("benefitLimit", new JsonObject().put("lengthOfStay", los).put("price", price))));
				}else {
					// When either value is zero or negative, only the reject document and the
					// cleared topupLogFlag are written.
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("topupLog",new JsonObject().put("topupLogReject",documentTypeId))).put("topupLogFlag", false));
				}
				// History is added for a top-up rejection whichever write ran.
				addPmnCaseHistory(inv,docReqId,documentTypeId,"Top Up LOG","Top Up LOG Ditolak",docReqType);
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[3])) {
				//Reject Letter Rencana Rawat Jalan, Please Update Field Document.OutPatient.Rejection
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("outpatient",new JsonObject().put("rejection",documentTypeId))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[4])) {
				//Reject Letter Prebooking SPK, Please Update Field Document.Prebooking.Rejection
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("prebooking",new JsonObject().put("rejection",documentTypeId))));
			} else {
				//Reject Letter, Please Update Field Document.LetterOfGuarantee
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("letterOfGuarantee",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date()))))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCHARGE).contains(docReqType)) {
			// A discharge type past index 9 matches no inner branch, so nothing is written, yet
			// the method still returns true.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[0])) {
				//RMA, Please Update Field Document.Rma
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("rma",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[1])) {
				//Final Bill, Please Update Field Document.FinalBilling
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("finalBilling",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[2])) {
				//Hasil Radiologi, jika kosong = Please Update Field Document.Checklistdocument.radiologi , jika ada topup = Update Field TopupLog.AdditionDocument.KeywordSearch:Hasil Radiologi
				if(topupId != null && !"".equalsIgnoreCase(topupId)) {
					//Updated ke topuplog
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Hasil Radiologi").put("time", TimeUtil.toTime8601(new Date())))));
				}else {
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "radiologi")))));
				}
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[3])) {
				//X Ray, Please Update Field Document.Checklistdocument.xRay
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "xRay")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[4])) {
				//Hasil Hematologi, Please Update Field Document.Checklistdocument.Hematologi
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "hematologi")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[5])) {
				//Hasil Patologi, Please Update Field Document.Checklistdocument.Patologi
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "patologi")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[6])) {
				//Hasil Ct Scan, Please Update Field Document.Checklistdocument.CtScan
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "ctScan")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[7])) {
				//Hasil Medis Lainnya, jika kosong =  Please Update Field Document.AdditionalDocument.otherDoc , jika ada topup = Update Field TopupLog.AdditionDocument.KeywordSearch:Hasil medis pendukung lainnya
				if(topupId != null && !"".equalsIgnoreCase(topupId)) {
					//Updated ke topuplog
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Hasil medis pendukung lainnya").put("time", TimeUtil.toTime8601(new Date())))));
				}else {
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("additionalDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "otherDoc")))));
				}
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[8])) {
				//Surat Dari Kepolisian, Please Update Field Document.AdditionalDocument.policeLetter
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("additionalDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "policeLetter")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[9])) {
				//Surat Dari Rs yang menangani Kematian, Please Update Field Document.AdditionalDocument.roomLetter
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("additionalDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "roomLetter")))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CASEMONITORING).contains(docReqType)) {
			//Jika Daily Billing :
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_CASEMONITORING[0])) {
				// Swaps the case prefix for the billing-info prefix, e.g. "Pmn::Case::123" becomes
				// "Pmn::BillingInfo::123". An id without the prefix is used unchanged.
				String billingInfoId = docReqId.replace("Pmn::Case::", "Pmn::BillingInfo::");
				Message<?> dataBody = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PATIENT_INFO_FOR_BILLING_INFO, new JsonObject().put("caseId", docReqId));
				// Expects at least one row, because only the first element is read.
				GetPatientInfoForBillingInfo[] patientInfo = Json.decodeValue(dataBody.getBodyAsString(),GetPatientInfoForBillingInfo[].class);
				BillingInfoUploadDocument dataAdd = new BillingInfoUploadDocument();
				dataAdd.setHospitalId(patientInfo[0].getHospitalId());
				dataAdd.setHospitalName(patientInfo[0].getHospitalName());
				dataAdd.setPatientName(patientInfo[0].getPatientName());
				dataAdd.setPolicyNo(patientInfo[0].getPolicyNo());
				dataAdd.setTotalBilling(totalBilling);
				dataAdd.setUniqueId(documentTypeId);
				// Without a billing date, the entry is stored with timestamp 0 and daily
				// monitoring and BPM are skipped.
				if(yyyymmdd != null) {
					dataAdd.setBillingDate(yyyymmdd);
					dataAdd.setTimestamp(timestamp);
					// The billing entry is saved before the daily monitoring update and the BPM
					// calls, so it stays stored even if those later steps fail.
					DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_BILLINGINFO_UPLOADDOCUMENT,new JsonObject().put("billingInfoId", billingInfoId).put("addBilling", new JsonObject(Json.encode(dataAdd))));
					String monitoringId = docReqId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
					if(null != day) {
						// day must be a decimal integer string, otherwise parseInt throws. When
						// day is null, the daily monitoring update is skipped.
						DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_DAILYMONITORING_DAILYBILLING,new JsonObject().put("dailyMonitoringId", monitoringId).put("day", Integer.parseInt(day)).put("uniqueId", documentTypeId));
					}
					// Calls BPM at most three times and stops at the first HTTP 200. If all three
					// attempts fail, nothing is thrown and processing continues. An exception from
					// the call is not caught and ends the loop.
					int retry = 3;
					String hitBpmStatus = "failed";
					do {
						// dataAdd.getTimestamp() equals the timestamp argument set just above.
						HttpUtil.Response responseHitBpm = hitBpmDailyBilling(inv,docReqId,documentTypeId,totalBilling,yyyymmdd,dataAdd.getTimestamp());
						retry--;
						if(responseHitBpm.getStatus() == 200) {
							hitBpmStatus = "succeed";
						}
					}while(retry > 0 && hitBpmStatus.equalsIgnoreCase("failed"));					
				}else {
					dataAdd.setTimestamp(0);
					DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_BILLINGINFO_UPLOADDOCUMENT,new JsonObject().put("billingInfoId", billingInfoId).put("addBilling", new JsonObject(Json.encode(dataAdd))));
				}
				
				// The HNWI email is sent whether or not a billing date was given and whatever the
				// BPM result was.
				if(true == flagHnwi) {
					hitEmailService(inv, docReqId, "Daily Billing", "PmnHnwi", null);
				}
			}else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_INTERIM_BILL).contains(docReqType)) {			
				//Interim Bill Untuk Pengajuan Perhitungan Sementara
				log.info("hasil generate masuk ke {}",docReqType);
				// This branch is nested inside the CASEMONITORING check, so an interim bill type
				// is reached only when it is also listed in DOCREQ_TYPE_CASEMONITORING. The
				// interimBill field is written for every interim bill type, but history is added
				// only for index 0.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("interimBill",documentTypeId)));
				if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_INTERIM_BILL[0])) {
					//Interim Bill, Please Update Field Create History :Title Perhitungan Sementara dan Description Pengajuan Perhitungan Sementara
					addPmnCaseHistory(inv,docReqId,documentTypeId,"Perhitungan Sementara","Pengajuan Perhitungan Sementara",docReqType);
				}
			}
		} else {
			//CASE YANG BELUM DI DEFINED ?
			return false;
		}
		// True means the type matched a known category, even if no inner branch wrote anything.
		return true;
	}
}
