/*
 * Builds the request for a daily monitoring document for one case. getBodyDailyMonitoring decodes
 * the document's data, runs two case queries (monitoring data, then life assured details) and
 * stops with null data if either reply counts as null under DataEntityHelperPrutopia.isNull. It
 * writes the life assured number, name and date of birth into the first metadata entry. It then
 * asks constructData to build the form body for the requested type. The metadata, references, type
 * and form body are written into the passed request, which is returned.
 */
package id.co.galnotia.pmn.doc.service;

import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.dailymonitoring.DocumentDailyMonitoring;
import id.co.galnotia.pmn.model.document.dailymonitoring.DocumentDailyMonitoringDataQuery;
import id.co.galnotia.pmn.model.document.dailymonitoring.DocumentDailyMonitoringPatientIdentity;
import id.co.galnotia.pmn.model.document.dailymonitoring.DocumentDailyMonitoringRequest;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DailyMonitoringService {

	private static Logger log = LoggerFactory.getLogger(DocumentService.class);

	

	/**
	 * Selects the form body by type, using case-insensitive matching against entries of
	 * DOCREQ_TYPE_DAILY_MONITORING. Index 0 gives a blank form marked "True" that carries only
	 * patient name, policy number and room plan. Index 2 loads the saved form for the case and
	 * requested day. Any other type returns a new, empty DocumentDailyMonitoring.
	 */
	@NonBlocking
	private static DocumentDailyMonitoring constructData(StatelessFunction.Context inv,
			DocumentDailyMonitoringRequest dataReqGop,
			DocumentDailyMonitoringDataQuery documentDailyMonitoringDataQuery,String type, String caseId) throws Exception {
		DocumentDailyMonitoring documentDailyMonitoring = new DocumentDailyMonitoring();
		
		final Message<?> dbReply ;
		if (type.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[0])) {
			documentDailyMonitoring.setInBlank("True");
			
			final DocumentDailyMonitoringPatientIdentity documentDailyMonitoringPatientIdentity = new DocumentDailyMonitoringPatientIdentity();
			documentDailyMonitoringPatientIdentity.setName(documentDailyMonitoringDataQuery.getPatientName());
			documentDailyMonitoringPatientIdentity.setPolicyNo(documentDailyMonitoringDataQuery.getPolicyNo());
			documentDailyMonitoringPatientIdentity.setRoomPlan(documentDailyMonitoringDataQuery.getRoomPlan());
			
			documentDailyMonitoring.setPatientIdentity(documentDailyMonitoringPatientIdentity);
		} else if (type.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[2])) {
			// The day arrives as a string and is parsed to an int, so a null or non-numeric day
			// throws NumberFormatException out of this method; for example "3" is sent as 3.
			dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DAILY_MONITORING_FORM_DATA,
					new JsonObject().put("caseId", caseId).put("day", Integer.valueOf(Integer.parseInt(dataReqGop.getDay()))));
			
			// A reply of exactly "[]" means no saved form for that day, so the empty object built
			// above is returned. Otherwise only the first row is used.
			if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
				DocumentDailyMonitoring[] documentDailyMonitoringFormData = (DocumentDailyMonitoring[]) Json
						.decodeValue(dbReply.getBodyAsString(), DocumentDailyMonitoring[].class);
				
				documentDailyMonitoring = documentDailyMonitoringFormData[0];
			} 
		}
		return documentDailyMonitoring;
	}

	@NonBlocking
	public static DocumentRequestDTO getBodyDailyMonitoring(DocumentRequestDTO req, PmnDocument docRequest, StatelessFunction.Context inv,
			UploadDirectMetadata[] metaData, ParseContext ctx, DocumentReference reference, MetadataService metaServices,
			Timestamp timestamp) throws Exception {
		// Round-trips the generic document data through JSON to bind it to the typed request; the
		// day used by constructData comes from here.
		final DocumentDailyMonitoringRequest dataReqGop = Json.decodeValue(Json.encode(docRequest.getData()),
				DocumentDailyMonitoringRequest.class);
		DocumentDailyMonitoringDataQuery documentDailyMonitoringDataQuery = new DocumentDailyMonitoringDataQuery();
		Message<?> dbReply = null;

		log.info("--START GET DATA GENERATE DAILY MONITORING--");

		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_DAILY_MONITORING,
				new JsonObject().put("caseId", docRequest.getCaseId()));
			// On a null reply the request is returned with data cleared, and no metadata or type
			// is set.
			if(DataEntityHelperPrutopia.isNull(dbReply)) {
				log.info("Return empty from {}  || caseId = {}  || {} ",TextUtil.removeScriptTags(QueryConstant.GENERATE_DAILY_MONITORING), 
						TextUtil.removeScriptTags(docRequest.getCaseId()), dbReply);
				req.setData(null);
				return req;
			}
		

		log.info("--END GET DATA GENERATE DAILY MONITORING : {}", dbReply.getBodyAsString());

		DocumentDailyMonitoringDataQuery[] documentDailyMonitoringDataQueryList = Json
				.decodeValue(dbReply.getBodyAsString(), DocumentDailyMonitoringDataQuery[].class);
		// With an empty result array the default empty query object is kept, so a blank form gets
		// null identity fields instead of failing.
		if (documentDailyMonitoringDataQueryList.length > 0)
			documentDailyMonitoringDataQuery = documentDailyMonitoringDataQueryList[0];
		
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
				new JsonObject().put("caseId", docRequest.getCaseId()));
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Failed to get data costumer information for Daily Monitoring with case id : " + docRequest.getCaseId()
					+ ", reply : " + "[" + dbReply + "]");
			req.setData(null);
			return req;
		}
		log.info("GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE: {}", dbReply.getBodyAsString());
		
		// Each read reparses the same reply body and takes the life assured fields from the first
		// array element.
		String clientId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.clientNo", String.class);
		String dob = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.dob", String.class);
		String laName = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.name", String.class);
		// metaData is mutated in place, so the caller's array sees these values after the call.
		metaData[0].setlA_DOB(dob);
		metaData[0].setlA_Number(clientId);
		metaData[0].setlA_Name(laName);

		DocumentDailyMonitoring documentDailyMonitoring = constructData(inv, dataReqGop,
				documentDailyMonitoringDataQuery, docRequest.getType(), docRequest.getCaseId());

		req.setReferences(reference);
		req.setType(docRequest.getType());
		// The metadata is built from metaData[0] after the life assured fields were set above, so
		// this call must stay after those setters.
		req.setMetadata(
				(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING))));
		req.setData(new JsonObject(Json.encode(documentDailyMonitoring)));

		return req;
	}

}
