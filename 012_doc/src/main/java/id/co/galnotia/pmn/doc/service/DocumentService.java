/*
 * Builds outgoing HTTP requests for an external document service: generating a document from case
 * data, uploading a supplied document with metadata, and downloading one by unique id. It also
 * posts an LML answer notice to a BPM endpoint, with retries. The generate and upload builders
 * query entities through the stateless function context, decode the first metadata row, fill a
 * DocumentReference, pick a type-specific body, and attach the same signed header set. Those
 * builders and the download builder only fill and return an HttpUtil.Request; hitBpmLML is the one
 * method here that sends anything, through the shared static HttpUtil instance. The JsonPath parse
 * context, BPM URL and HTTP client are static and shared by every call.
 */
package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.config.DocumentSettings;
import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.MessageConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.DocumentRetrieveDocumentPmnCase;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.hnwiPasientInfromation;
import id.co.galnotia.pmn.model.document.lml.DocumentLmlDataRequest;
import id.co.galnotia.pmn.model.document.lml.LMLDateAnswerBpmRequest;
import id.co.galnotia.pmn.model.document.lml.LMLDateAnswerData;
import id.co.galnotia.pmn.model.document.upload.PmnDocumentUpload;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.util.DigestUtil;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.shaded.netty4.io.netty.handler.codec.http.HttpHeaderNames;
import org.apache.flink.shaded.netty4.io.netty.handler.codec.http.HttpHeaderValues;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static members are not part of the serialized state, so the parse context, BPM URL and HTTP
 * client are rebuilt from their initializers in each JVM, while metaServices and the logger are
 * per-instance fields.
 */
public class DocumentService implements Serializable {


    private static final long serialVersionUID = 1L;

    private Logger log = LoggerFactory.getLogger(DocumentService.class);
	/**
	 * Passed into every type-specific body builder and used for upload info and metadata, so all
	 * document types share this one MetadataService instance.
	 */
	private MetadataService metaServices = new MetadataService();
    
	/**
	 * With SUPPRESS_EXCEPTIONS a JsonPath read of a missing path returns null instead of throwing;
	 * the hospitalId, la.* and flash-message reads below rely on that and receive null for absent
	 * fields.
	 */
	private static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
    private static ParseContext ctx  = JsonPath.using(cfg);
    /**
     * Read once when the class loads; when the variable is unset this stays null and hitBpmLML
     * falls back to its fixed endpoint.
     */
    private static String BPM_URL = System.getenv("BPM_URL");
    
    private static HttpUtil mHttpUtil = HttpUtil.getInstance();
    
    	
    /**
     * Builds the generate request by dispatching on docRequest.getType() to one body builder per
     * document family. Each exit without a body still carries the URL, so callers cannot tell
     * success from the URL alone. If a type matches no branch, or an inner branch has no matching
     * sub-type, execution falls through to the headers, and the request has headers but no body.
     * Exceptions from queries, decoding or the LML BPM post propagate to the caller.
     */
    @NonBlocking
    public HttpUtil.Request generateData(PmnDocument docRequest, DocumentSettings documentSettings, StatelessFunction.Context inv) throws Exception {
    	HttpUtil.Request request = new HttpUtil.Request();
    	 
    	
		// The compiled-in constant wins whenever it is non-null; documentSettings.getUrlGenerate()
		// is used only when the constant is null.
		request.setUrl(DocumentConstant.URL_DOC_SERVICE_GENERATE == null?documentSettings.getUrlGenerate(): DocumentConstant.URL_DOC_SERVICE_GENERATE);
		
		
		
		log.info("Generate Doc: {} {} {}", docRequest.getCaseId(), docRequest.getType(), request.getUrl());
	
        DocumentRequestDTO req = new DocumentRequestDTO();

        DocumentReference reference = new DocumentReference();
        reference.setAdmissionId(docRequest.getAdmissionId());
        reference.setCaseId(docRequest.getCaseId());
        reference.setPriorApprovalNo(docRequest.getPriorApprovalNo());
        reference.setBpmId(docRequest.getBpmId());
        
        // The HNWI flag comes from the first row of the case information query; a null reply marks
        // the reference as non-HNWI rather than failing.
        Message<?> dbHnwiCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_INFORMATION_HNWI,
                new JsonObject()
                .put("caseId", docRequest.getCaseId())
                );
          if(DataEntityHelperPrutopia.isNull(dbHnwiCase)) {
        	  reference.setHnwi(false);
          }else {
        	  List<hnwiPasientInfromation> hnwiCase = Json.decodeValue(dbHnwiCase.getBodyAsString(),
      				new TypeReference<List<hnwiPasientInfromation>>() {
      				});
          
            // Only the first decoded row is consulted, so extra rows for the same case are
            // ignored.
            reference.setHnwi(hnwiCase.get(0).getHnwi());
          }
		
        // Both stay null here and are handed to the builders as null; any lookups they need happen
        // inside those builders.
        Message<?> reply = null;
		Message<?> replyFind = null;
       
    
       
        
        // Without metadata for the case no document can be built, so the next check stops here and
        // the request keeps only its URL, with no body and no headers.
        Message<?> replyMetadata = 
        		DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_METADATA, 
                	new JsonObject()
                	.put("caseId", docRequest.getCaseId())
                	);
        
        if(DataEntityHelperPrutopia.isNull(replyMetadata)) {
        	return request;
        }
        
		
		// The reply is a JSON array; only element 0 is read here and it is the element given to
		// each builder through metaData.
		UploadDirectMetadata[] metaData = Json.decodeValue(replyMetadata.getBodyAsString(), UploadDirectMetadata[].class);
		
		// Priority is the request's own prior approval number, then the first metadata row's claim
		// number, then "". For example, a null request value with claim number "C1" gives "C1",
		// and a null claim number as well gives "".
		reference.setPriorApprovalNo(docRequest.getPriorApprovalNo()==null?(metaData[0].getOmni_Claim_Number()==null?"":metaData[0].getOmni_Claim_Number()):docRequest.getPriorApprovalNo());

        
        // The millisecond timestamp is stored as a string on req and later read back for both the
        // timestamp header and the signature, so body, header and signature all carry the same
        // value.
        Timestamp timestamp=new Timestamp(TimeUtil.getTimeNowMilis());
        req.setTimestamp(String.valueOf(timestamp.getTime()));
        // These fixed values are set before dispatch, so every builder receives req already
        // carrying message id, operation and group.
        req.setMsgId("test");
        req.setOperation("generate");
        req.setGroup("pmn");
        
        
        // Arrays.asList(...).contains uses equals, so matching is exact and case-sensitive, unlike
        // the equalsIgnoreCase checks used inside some branches. The first list containing the
        // type wins.
        if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT).contains(docRequest.getType())) {
        	req = InformedConsentService.getInformBody(req, reply, replyFind, docRequest, inv, metaData, ctx, reference, timestamp, metaServices);
        	 // A null request or a request without data both end the call before body and headers
        	 // are set.
        	 if(null== req || req.getData() == null) {
             	return request;
             }
        	 
        	// The body is req.toString(), not Json.encode(req) as in the upload builder, so the
        	// wire format depends on DocumentRequestDTO.toString.
        	request.setBody(req.toString());
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL).contains(docRequest.getType())) {
        	    log.info("--START MEDICAL GENERATE--");
        	
        		// Unlike the other builders, the medical builder also receives the outgoing
        		// request itself.
        		req = MedicalRecordService.getMedicalBody(req, docRequest, request, reply, replyFind, inv, metaData, ctx,
        						reference, metaServices, timestamp);
        		 if(req.getData() == null) {
             	return request;
             }
        		
            	request.setBody(req.toString());
            	log.info("--END MEDICAL GENERATE--");
        	
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LOG).contains(docRequest.getType())) {
        	req = LOGService.getLogBody(
        			req, docRequest, reply, replyFind, inv, metaData, reference, metaServices, timestamp
        			);
        	 if(req.getData() == null) {
             	return request;
             }
        	
        	request.setBody(req.toString());
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML).contains(docRequest.getType())) {
        	// The LML builder receives the case-level reference, including the HNWI flag and prior
        	// approval number set above.
        	req = LmlService.getLmlBody(
        	req, docRequest, reference, inv, metaData, ctx, reply, timestamp, metaServices
        	);
      
		          
		     // The BPM post runs only when the body was built and the type equals the second LML
		     // entry, ignoring case. It runs before the body is set, so a BPM exception aborts the
		     // whole generate call.
		     if(req.getData() == null) {
		         	return request;
		     }else
		    	 if(docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_LML[1])) {
		    	   // flagElectronic is true here, so hitBpmLML copies the document content from
		    	   // docRequest.getData() into the BPM payload.
		    	   hitBpmLML(inv, true,docRequest,docRequest.getCaseId());
		         }
		    	
		        		

        	request.setBody(req.toString());
        }   else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP).contains(docRequest.getType())) {
        	req = GopService.getGopBody(
        			req, docRequest, inv, metaData, ctx, reference, metaServices, timestamp
        			);
        	if(req.getData() == null) {
        		return request;
        	}
        	request.setBody(req.toString());
        } else if(Arrays.asList(DocumentConstant.DOQREQ_GOP_OUTPATIENT).contains(docRequest.getType())) {
        	req = GopService.getGopOutpatientBody(
        			req, docRequest, inv, metaData, ctx, reference, metaServices, timestamp
        			);
        	if(req.getData() == null) {
        		return request;
        	}
        	request.setBody(req.toString());
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER).contains(docRequest.getType())) {
			log.info("--START GENERATE DOC REJECTION--");
			
        	// The outpatient variant is chosen by exact string equality; every other
        	// rejection-letter type uses the general rejection builder with the same arguments.
        	if(docRequest.getType().equals("outpatient-rejection-pmnloosemail")) {
        		req = OutpatientRejectionService.getRejectLetterBody(
    					req, docRequest, reply, inv, replyFind, metaData, ctx, 
    					reference, timestamp, metaServices
        				);
        	}else {
            	req = RejectionLetterService.getRejectLetterBody(
    					req, docRequest, reply, inv, replyFind, metaData, ctx, 
    					reference, timestamp, metaServices
        				);
        	}

		
			// Logged before the data check, so a request that is about to be abandoned still
			// appears in the log.
			log.info("data request {}", Json.encode(req));
            
    		if(req.getData() == null) {
            	return request;
            }
            	request.setBody(req.toString());
            log.info("--END GENERATE DOC REJECTION--");
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG).contains(docRequest.getType())) {
			log.info("--START GENERATE DOC TOP UP LOG");
			// The first approve type is compared exactly and the partial one ignoring case. Any
			// other type in the top-up list reaches neither builder and leaves req as it was
			// before dispatch, so the data check below decides.
			if(docRequest.getType().equals("topup-log-approve-pmnloosemail") 
					|| docRequest.getType().equalsIgnoreCase("topup-log-approve-partial-pmnloosemail")) {
				req = TopUpLogService.getTopUpLogApproveBody(req, docRequest, reply, replyFind, inv, 
						metaData, reference, metaServices, timestamp);
			}else if(docRequest.getType().equals("topup-log-blank-pmnothdoc") 
					|| docRequest.getType().equals("topup-log-electronic-pmnloosemail")) {
					req = TopUpLogService.getTopUpLogBody(req, docRequest, request, reply, replyFind, 
							inv, metaData, ctx, reference, metaServices, timestamp);
			}
			log.info("data request {}", Json.encode(req));        
    		if(req.getData() == null) {
            	return request;
            }
            	request.setBody(req.toString());
            // The whole request is encoded here, so the log shows URL and body before any headers
            // are added.
            log.info("--END GENERATE DOC TOPUP LOG-- {}", Json.encode(request));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PREBOOKING).contains(docRequest.getType())) {
        	// The prebooking builder takes replyFind before reply, an order different from the
        	// other builders; both are null at this point.
        	req = PrebookingService.getPrebookingApproveBody(
        			req, docRequest, replyFind, inv, reply, metaData, ctx, 
        			reference, timestamp, metaServices
        	
        			);
        	 if(req.getData() == null) {
             	return request;
             }
        	request.setBody(req.toString());
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_AMENDMENT).contains(docRequest.getType())) {
        	// Only the first two amendment entries have builders. Any other amendment type falls
        	// through to the headers without a body.
        	if(DocumentConstant.DOCREQ_TYPE_AMENDMENT[0].equalsIgnoreCase(docRequest.getType())) {
        		req = AmendmentService.getAmendmentBody(
            			req, docRequest,
            			reference, inv, metaData, ctx, reply, timestamp, metaServices
            			);
        		 if(req.getData() == null) {
                 	return request;
                 }
        		request.setBody(req.toString());
        	}else if(DocumentConstant.DOCREQ_TYPE_AMENDMENT[1].equalsIgnoreCase(docRequest.getType())) {
        		 // The second amendment entry builds the electronic body from the same inputs as
        		 // the first.
        		 req = AmendmentService.ConstructBodyAmendmentElectronic(req, docRequest, reference, inv,
        				metaData, ctx, reply, timestamp, metaServices);
        	
        		 if(req.getData() == null) {
                 	return request;
                 }
        		request.setBody(req.toString());
				
			}
        
        	
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP_HS).contains(docRequest.getType())) {
        	
        	// HS GOP types use their own GopService builder with the same argument list as the
        	// inpatient and outpatient GOP builders.
        	req = GopService.getBodyGopHs(
        			req, docRequest, inv, metaData, ctx, reference, metaServices, timestamp
        			);
        	if(req.getData() == null) {
        		return request;
        	}
        	request.setBody(req.toString());
         }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING).contains(docRequest.getType())) {
        		// Only entries 0 and 2 of the daily monitoring list build a body. Any other entry,
        		// such as entry 1, falls through and gets headers with no body.
        		if(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[0].equalsIgnoreCase(docRequest.getType()) 
						|| DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[2].equalsIgnoreCase(docRequest.getType()) 
						) {
        		req = DailyMonitoringService.getBodyDailyMonitoring(
                		req, docRequest, inv, metaData, ctx, reference, metaServices, timestamp
                		);
                	if(req.getData() == null) {
                		return request;
                	}
                	request.setBody(req.toString());
        		}
         }
        
        // The same header set is attached whatever branch ran, as long as no early return
        // happened.
        Map<String, String> headers = new HashMap<>();
        
        headers.put(HttpHeaderNames.CONTENT_TYPE.toString(), HttpHeaderValues.APPLICATION_JSON.toString());
		headers.put("apiKey", "api");
		headers.put("operationKey", "generate");
		// The signature is the SHA-1 hex of the concatenation of "generate", "api", the request
		// timestamp and a fixed trailing string. With timestamp "12345" the hashed input starts
		// "generateapi12345". The timestamp header below must carry the same value for the pair to
		// match.
		headers.put("signatureKey", DigestUtil.getSha1Hex("generate" + "api" + req.getTimestamp() + "<DOC_SERVICE_SECRET>"));
		headers.put("timestamp", req.getTimestamp());
		headers.put("x-api-key", "Test");
		request.setHeaders(headers);
		
		log.info("--HEADER={}", request.getHeaders()) ;
		log.info("--BODY={}", request.getBody());

        return request;
        
       
    }
    
    
    /**
     * Builds the upload request for a document already held in docRequest.getContent(). Metadata
     * is looked up by claim settlement or case, depending on type. Life-assured details override
     * metadata fields for case-based types, and then one branch per document family attaches
     * type-specific metadata and references. When metadata is missing the request has only its
     * URL; when the life-assured lookup is empty it has the URL and nothing else.
     */
    @NonBlocking
    public HttpUtil.Request generateSaveDocRequest(PmnDocumentUpload docRequest, DocumentSettings documentSettings,
    		HttpUtil mHttpUtil, StatelessFunction.Context inv) throws Exception {
      
       
        HttpUtil.Request request = new HttpUtil.Request();
        DocumentRequestDTO req = new DocumentRequestDTO();
        // As in generateData, the compiled-in constant takes precedence over the configured upload
        // URL whenever it is non-null.
        request.setUrl(DocumentConstant.URL_DOC_SERVICE_UPLOAD == null ? documentSettings.getUrlUpload()
				: DocumentConstant.URL_DOC_SERVICE_UPLOAD);
        
        
        log.info("URL HIT Service Upload : {} {}", docRequest.getCaseId(), request.getUrl());
       
        // The uploaded content becomes the body's data before any lookup, so every later exit path
        // has the same data on req, even where the request body itself is never set.
        req.setData(docRequest.getContent());
       
        
        Message<?> replyMetadata = null;
        // Claim settlement entries 1 and 2 both read final invoice metadata keyed only by
        // settlement id. Entry 0 reads settlement detail metadata keyed by settlement and case id.
        // Every other type reads case metadata by case id. All comparisons ignore case.
        if (docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1])){
          replyMetadata = 
        		DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_METADATA_FINALINVOICE,
                	new JsonObject()
                	.put("claimSettlementId", docRequest.getClaimSettlementId())
                	);
        }else if (docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0])){
        	replyMetadata = 
            	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_METADATA_CLAIMSETTLEMENT_DETAIL,
                     new JsonObject()
                    .put("claimSettlementId", docRequest.getClaimSettlementId())
                    .put("caseId", docRequest.getCaseId())
                    );
        }else if (docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2])){
              replyMetadata =
            		  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_METADATA_FINALINVOICE,
                   		new JsonObject()
                   		.put("claimSettlementId", docRequest.getClaimSettlementId())
                   		);
        } else { 
          replyMetadata = 
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_METADATA, 
	            	new JsonObject()
	            	.put("caseId", docRequest.getCaseId())
	            	);
        }
        
        // The reference starts with admission and case ids; later branches add type-specific ids
        // to this same object.
        DocumentReference reference = new DocumentReference();
        reference.setAdmissionId(docRequest.getAdmissionId());
        reference.setCaseId(docRequest.getCaseId());
        // The HNWI lookup runs only for a non-null, non-empty case id, so settlement-only uploads
        // leave the HNWI flag unset.
        if(null != docRequest.getCaseId() && !docRequest.getCaseId().equals("")) {
            Message<?>  dbHnwiCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_INFORMATION_HNWI,
                    new JsonObject()
                    .put("caseId", docRequest.getCaseId()));
            
            List<hnwiPasientInfromation> hnwiCase = Json.decodeValue(dbHnwiCase.getBodyAsString(),
    				new TypeReference<List<hnwiPasientInfromation>>() {
    				});
    
    		// As in generateData, only the first decoded row supplies the flag.
    		reference.setHnwi(hnwiCase.get(0).getHnwi());
        }
        
		reference.setBpmId(docRequest.getBpmId());
		reference.setLmlId(docRequest.getLmlId());
	
         
         // A null reply or a reply with a null body skips all body building and reaches the final
         // return with only the URL set.
         if(replyMetadata != null && replyMetadata.getBodyAsString() != null) {
        	 UploadDirectMetadata[] metaData = Json.decodeValue(replyMetadata.getBodyAsString(), UploadDirectMetadata[].class);
     		// Same priority as in generateData: request value, then first metadata claim number,
     		// then "".
     		reference.setPriorApprovalNo(
     				docRequest.getPriorApprovalNo()==null?
     						(metaData[0].getOmni_Claim_Number()==null?"":metaData[0].getOmni_Claim_Number()):docRequest.getPriorApprovalNo());
     		
     		// Every type except claim settlement entries 1 and 2 needs the life-assured record for
     		// the case. Those two entries are keyed by settlement id and skip it.
     		if(!(docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1]) || 
     		      docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2])) ) {
     		  Message<?> replyFind = 
             	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE, 
                     new JsonObject()
                     .put("caseId", docRequest.getCaseId()));
     		     // No life-assured row for the case ends the upload with a URL-only request.
     		     if(DataEntityHelperPrutopia.isNull(replyFind)) {
                  	return request;
                 }

     		     // Because of SUPPRESS_EXCEPTIONS, a missing la field yields null, and that null
     		     // is written into the metadata row below.
     		     String clientId = ctx.parse(replyFind.getBodyAsString()).read("$[0].la.clientNo", String.class);
                 String dob = ctx.parse(replyFind.getBodyAsString()).read("$[0].la.dob", String.class);
                 String name = ctx.parse(replyFind.getBodyAsString()).read("$[0].la.name", String.class);
                 // These writes change metaData[0], which each branch then passes to
                 // getMetaUpload, so the life-assured values override whatever the metadata query
                 // returned.
                 metaData[0].setlA_DOB(dob);
                 metaData[0].setlA_Number(clientId);
                 metaData[0].setlA_Name(name);
     		  }
     		
     		
	          // One instant feeds both the millisecond timestamp string and the scan date, so the
	          // two always describe the same moment.
	          Timestamp timestamp=new Timestamp(TimeUtil.getTimeNowMilis());
	          req.setTimestamp(String.valueOf(timestamp.getTime()));
	          req.setGroup("pmn");
	          Date scan = new Date(timestamp.getTime());
	          // Formatted by TimeUtil from the same Date built out of the timestamp millis.
	          String scanDate = TimeUtil.toStringddMMyyyySimple(scan);
	          req.setScanDate(scanDate);
	          req.setInfo(metaServices.getInfoUpload(docRequest));
	          // References are attached before dispatch, so types whose branch adds nothing still
	          // send the case-level reference.
	          req.setReferences(reference);
	          req.setOperation("generate");
	          req.setGroup("pmn");
	          req.setMsgId("123");
	          // The first list containing the type wins, and membership is exact and
	          // case-sensitive. A type in no list gets no metadata and no type, yet still receives
	          // headers and a body below. Each branch passes its own constant array as the last
	          // getMetaUpload argument.
	          if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD).contains(docRequest.getType())) {
	          		req.setMetadata(metaServices.getMetaUpload(docRequest, null, metaData[0], 
	          					timestamp, DocumentConstant.DOCREQ_TYPE_CONSENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD).contains(docRequest.getType())) {
	        	  req.setMetadata(metaServices.getMetaUpload(docRequest, null, metaData[0], 
	          					timestamp, DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD).contains(docRequest.getType())) {
	        	  // The top-up log id is added only when present and non-empty; this same guard
	        	  // repeats in several branches below.
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  // The LML id set earlier is written again here, then the reference is set on req
	        	  // once more.
	        	  reference.setLmlId(docRequest.getLmlId());
        		  req.setReferences(reference);
	        	  req.setMetadata(
        				  metaServices.getMetaUpload(docRequest, null, metaData[0], timestamp, 
        						  DocumentConstant.DOCREQ_TYPE_LML_UPLOAD));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCHARGE).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0], timestamp, 
  						  DocumentConstant.DOCREQ_TYPE_DISCHARGE));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0], 
          						timestamp, DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LAB_RESULT).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0], 
          						timestamp, DocumentConstant.DOCREQ_TYPE_LAB_RESULT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ID_KTP).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_ID_KTP));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CASEMONITORING).contains(docRequest.getType())) {
	        	  // Case monitoring adds billing date, total billing, timestamp and day from the
	        	  // request to the reference.
	        	  reference.setBillingDate(docRequest.getBillingDate());
	        	  reference.setTotalBilling(docRequest.getTotalBilling());
	        	  reference.setTimestamp(docRequest.getTimestamp());
	        	  reference.setDay(docRequest.getDay());
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_CASEMONITORING));
	        	  
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT).contains(docRequest.getType())) {
	        	  // Settlement uploads carry their settlement id in the reference, matching the id
	        	  // used to pick the metadata query above.
	        	  reference.setClaimSettlementId(docRequest.getClaimSettlementId());
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_TOPUP_LOG));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PBO).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	 }
	           req.setMetadata(
				 metaServices.getMetaUpload(docRequest, null, metaData[0], timestamp,
						DocumentConstant.DOCREQ_TYPE_PBO));
				req.setType(docRequest.getType());
	          			}else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT).contains(docRequest.getType())) {
	        	if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	           req.setMetadata(
				 metaServices.getMetaUpload(docRequest, null, metaData[0], timestamp,
						DocumentConstant.DOCREQ_TYPE_SPT));
				req.setType(docRequest.getType());
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION).contains(docRequest.getType())) {
	        	if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	           req.setMetadata(
				metaServices.getMetaUpload(docRequest, null, metaData[0], timestamp,
						DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION));
				req.setType(docRequest.getType());
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_KUISIONER).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_KUISIONER));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_RECIPE).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_RECIPE));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_LAB).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_DETAIL_LAB));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_HEART_CHECK).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_HEART_CHECK));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OFFERING).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_OFFERING));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCOUNT).contains(docRequest.getType())) {
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_DISCOUNT));
	        	  req.setType(docRequest.getType());
	        	
	          } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_AMENDMENT).contains(docRequest.getType())) {
	        	  // The amendment id is written to the reference, and the reference is set on req
	        	  // again before the metadata is built.
	        	  reference.setAmendmentId(docRequest.getAmendmentId());
	        	  req.setReferences(reference);
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0], timestamp, 
	        					  DocumentConstant.DOCREQ_TYPE_AMENDMENT));
	        	  req.setType(docRequest.getType());
	        	
	          }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOCTOR_CONSULT).contains(docRequest.getType())) {
	        	  if(null!=docRequest.getTopupLogId() && !"".equalsIgnoreCase(docRequest.getTopupLogId()) ) {
	        		  reference.setTopupLogId(docRequest.getTopupLogId());
	        		  req.setReferences(reference);
	        	  }
	        	  req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_DOCTOR_CONSULT));
	        	  req.setType(docRequest.getType());
	         }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING).contains(docRequest.getType())) {
		    	 req.setMetadata(
	        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
          						timestamp, DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING));
	        	  req.setType(docRequest.getType());
	        	  // Unlike the other branches, the day is added and the reference reattached after
	        	  // the metadata call.
	        	  reference.setDay(docRequest.getDay());
		    	  req.setReferences(reference);
		      }else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT).contains(docRequest.getType())) {
		    	 
	        	 
	        	  // Day and treatment number are added to the reference, which is not set on req
	        	  // again in this branch.
	        	  reference.setDay(docRequest.getDay());
	        	  reference.setTreatmentNo(docRequest.getTreatmentNo());
	        	  
	        	  req.setMetadata(
		        			  metaServices.getMetaUpload(docRequest, null, metaData[0],
	          						timestamp, DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT));
		        	  req.setType(docRequest.getType());
		        	
			   }
         
 
		
	        
	          Map<String, String> headers = new HashMap<>();
	          headers.put(HttpHeaderNames.CONTENT_TYPE.toString(), HttpHeaderValues.APPLICATION_JSON.toString());
		      headers.put("apiKey", "api");
		      headers.put("operationKey", "generate");
		      // Same signature scheme as the generate request, built from req's timestamp, so
		      // header and body timestamps match.
		      headers.put("signatureKey", DigestUtil.getSha1Hex("generate" + "api" + req.getTimestamp() + "<DOC_SERVICE_SECRET>"));
		      headers.put("timestamp", req.getTimestamp());
		      headers.put("x-api-key", "Test");
			
			
			request.setHeaders(headers);
			// Json.encode(req) serialises the DTO fields, unlike the toString body used by
			// generateData.
			request.setBody(Json.encode(req));
			
			// The metadata is logged separately as JSON so its contents show beside the full body.
			log.info("--generateSaveDocRequest HEADER UPLOAD={}, BODY UPLOAD={}, METADATA UPLOAD={}", 
					JsonObject.mapFrom(request.getHeaders()).encode(),
					 request.getBody(),
					 JsonObject.mapFrom(req.getMetadata()).encode()) ;
		
			
			return request;
        }
         // Reached only when the metadata reply was null or had no body; the request carries its
         // URL but no headers or body.
         return request;
       
    }
    
    /**
     * Builds the download request. A unique id supplied on the request is used directly; otherwise
     * it is resolved from the case through DocumentRetrieveService. With an id, the request gets
     * base URL plus "/" plus the encoded id and freshly signed headers, and no body. Without one,
     * URL and headers are set to null so callers have nothing to send.
     */
    @NonBlocking
    public HttpUtil.Request generateRetrieveDocRequest(DocumentReference downloadRequest,
    		DocumentSettings documentSettings,
    		StatelessFunction.Context inv) throws Exception {
    	
    	HttpUtil.Request request = new HttpUtil.Request();
    	Message<?> replyMetadata = null;
    	// Both stay null here and are handed to DocumentRetrieveService as null.
    	DocumentRetrieveDocumentPmnCase documentData = null;

		
    	log.info("--START GET UNIQUE ID-- downloadRequest:{}, documentSettings:{}",
    			JsonObject.mapFrom(downloadRequest).encode(),
    			JsonObject.mapFrom(documentSettings).encode()
    			);
		String uniqueId = null;
		// A non-empty unique id on the request always takes the first branch, whatever the case id
		// is.
		if ( (null == downloadRequest.getCaseId() && "" == downloadRequest.getCaseId()) 
				|| (null != downloadRequest.getUniqueId() && !"".equals(downloadRequest.getUniqueId())) ) {
			log.info("--Download with unique id");
			 uniqueId = downloadRequest.getUniqueId();
		}else {
			log.info("--Download with case id");
			 // The case path passes the whole downloadRequest, so the type and case fields it
			 // carries drive the lookup.
			 uniqueId = 
					 DocumentRetrieveService.getUniqueIdFromType(
							documentData,
							downloadRequest, 
							replyMetadata, inv
							);
		}
		
		
		// A null or empty id skips URL building and goes to the cleared request below.
		if(uniqueId != null && !uniqueId.equals("")) {
		log.info("--UNIQUE ID : "+uniqueId);
		
		Timestamp timestamp=new Timestamp(TimeUtil.getTimeNowMilis());
		String time =  String.valueOf(timestamp.getTime());
		
		// The id is percent-encoded as one path segment. For example, "a b/c" becomes "a%20b%2Fc",
		// so a slash inside the id cannot add path levels.
		request.setUrl((DocumentConstant.URL_DOC_SERVICE_DOWNLOAD == null ?documentSettings.getUrlDownload():DocumentConstant.URL_DOC_SERVICE_DOWNLOAD)
				+ "/" + encodePathSegment(uniqueId)) ;
		log.info("--URL HIT GENERATE : {}",request.getUrl());
		
        Map<String, String> headers = new HashMap<>();
		headers.put(HttpHeaderNames.CONTENT_TYPE.toString(), HttpHeaderValues.APPLICATION_JSON.toString());
		headers.put("apiKey", "api");
		headers.put("operationKey", "generate");
		// There is no body here, so the signature uses a local timestamp, sent unchanged in the
		// timestamp header.
		headers.put("signatureKey", DigestUtil.getSha1Hex("generate" + "api" + time + "<DOC_SERVICE_SECRET>"));
		headers.put("timestamp","" + time);
		headers.put("x-api-key", "Test");
		request.setHeaders(headers);
		
	
		return request;
		}
		// URL and headers are explicitly nulled, so an empty result is visible as a null URL.
		request.setUrl(null);
		request.setHeaders(null);
		return request;
		
    }
    
    /**
     * URLEncoder produces form encoding, where a space becomes "+". A literal "+" in the input is
     * already "%2B" by then, so the replace touches only spaces: "x y+z" becomes "x%20y%2Bz". The
     * checked exception comes from the charset-name overload.
     */
    private static String encodePathSegment(String value) throws UnsupportedEncodingException {
    	return URLEncoder.encode(value, StandardCharsets.UTF_8.name()).replace("+", "%20");
    }
    
    
    /**
     * Returns true only when the first row of the LML upload query for the case has a non-null
     * hospitalId. Thanks to suppressed JsonPath exceptions, a missing field or an empty array
     * reads as null and gives false.
     */
    @NonBlocking
	public static boolean getStatusHospital(String hospitalId,String caseId ,StatelessFunction.Context inv) throws Exception {
		Message<?>  reply = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPLOAD_DATA_LML,
				new JsonObject()
		       	.put("caseId", caseId)
		          );
	
		 String hospId = ctx.parse(reply.getBodyAsString())
        		.read("$[0].hospitalId", String.class);
		 if(hospId!=null) {
			 return true;
		 }
		return false;
	
		
	}
    
    /**
     * Posts the LML answer date, plus the document content when flagElectronic is true, to the BPM
     * submitted-LML endpoint, trying up to three times. The first 200 returns at once. After three
     * non-200 replies, it saves the request, the last failed response and a flash notification
     * built from case data as an HttpRetry entity for later resending. An exception from the HTTP
     * call or a query leaves the loop and propagates to the caller.
     */
    @NonBlocking
    public void hitBpmLML(final StatelessFunction.Context inv, boolean flagElectronic, PmnDocument docRequest,
			String caseId) throws Exception {
    	
    	
			 LMLDateAnswerBpmRequest request = new LMLDateAnswerBpmRequest();
			 request.setCaseId(caseId);
			 LMLDateAnswerData data = new LMLDateAnswerData();
			 // The answer date is set on every path; the electronic branch sets it again before
			 // adding content.
			 data.setLmlAnswerDate(TimeUtil.getCurrentTimeStamp());
			 if(true== flagElectronic) {
				 
				 // The encode/decode round trip converts whatever object docRequest.getData()
				 // holds into DocumentLmlDataRequest, so only fields matching that class survive
				 // and an incompatible shape fails here.
				 DocumentLmlDataRequest lmlReq = Json.decodeValue(Json.encode(docRequest.getData()),DocumentLmlDataRequest.class);
				 
				 data.setLmlAnswerDate(TimeUtil.getCurrentTimeStamp());
				 data.setContent(lmlReq.getContent());
				 request.setData(data);
				}else {
					
					request.setData(data);
				}
	    	 
	      
         
	         
	         
	         HttpUtil.Request lRequest = new HttpUtil.Request();
	         // An unset BPM_URL falls back to a fixed full endpoint. When set, "/submittedlml" is
	         // appended, so BPM_URL must not end with a slash.
	         lRequest.setUrl(BPM_URL == null ? "http://203.0.113.10/pmn-bpmintf/rest/api/submittedlml" : BPM_URL+"/submittedlml");
	         lRequest.setBody(Json.encode(request));
	         Map<String, String> headers = new HashMap<>();
	         headers.put("Content-type", "application/json");
	         lRequest.setHeaders(headers);
	         log.info("---Hit BPM LML Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());
	         
	         HttpUtil.Response lResponse = null;    
	         // Overwritten on each failed attempt, so after the loop it holds the status, headers
	         // and body of the third failure.
	         HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
	         // Try the BPM call up to three times before queueing it for a later retry
	         for (int i = 0; i < 3; i++) {
	        	 lResponse = mHttpUtil.executePost(lRequest);
	             log.info("---Hit BPM LML Response--- status : {} , body : {} , headers : {}",lResponse.getStatus(),lResponse.getBody(), lResponse.getHeaders());
	             // Only exactly 200 counts as success; a 201 or 204 is retried like an error and,
	             // after three, queued for retry.
	             if (200 == lResponse.getStatus()) {
	                 return;
	             }else {
	            	
	            	 failedHttpRetryResponse.setStatus(lResponse.getStatus());
	                 failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
	                 failedHttpRetryResponse.setBody(lResponse.getBody());
	                 
	                 log.error("Hit BPM LML failed, hit will be retry.");
	             }
	            
	         }
	
	         log.error("Hit BPM LML has reached maximum retry. Request BPM will be save and retry later.");
	
	         // The stored retry reuses the URL, headers and JSON body of the failed call, so a
	         // later resend repeats the same request.
	         HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST,
	             lRequest.getUrl(),
	             lRequest.getHeaders(),
	             lRequest.getBody()
	         );
	         
	         // Left empty when the case has no flash-message row, and still attached to the retry
	         // record.
	         DocumentFlashNotification flashNotif = new DocumentFlashNotification();
	         Message<?>  dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE,
					new JsonObject()
				    .put("caseId", caseId));
				    
				if (!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
					RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
					List<String> hospitals = new ArrayList<String>();
					// Only the first row's hospitalID becomes the single recipient.
					hospitals.add(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
					flashNotifRecipient.setHospitalsID(hospitals);
					flashNotif.setRecipient(flashNotifRecipient);
					MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
					flashNotifMetadata.setPatientName(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient", String.class));
					// The admission id field is read from approverNumber, not from an admission
					// column.
					flashNotifMetadata.setAdmissionID(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].approverNumber", String.class));
					flashNotifMetadata.setPolicyNo(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo", String.class));
					flashNotifMetadata.setStatus(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].status", String.class));
					flashNotifMetadata.setFlag(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag", String.class));
					flashNotifMetadata.setMessageType("Text");
					flashNotif.setMetadata(flashNotifMetadata);
					ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
					flashNotifReference.setTypeEventAdmission("event-case-process");
					flashNotifReference.setIdPmnCase(caseId);
					flashNotif.setReference(flashNotifReference);				
					// The message template gets the patient name and admission id, in that order,
					// as its two format arguments.
					flashNotif.setMessage(String.format(MessageConstant.MESSAGE_LML_SUCCESS_RETRY_HIT_BPM,flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));
					// The summary is the first 50 characters when the message has at least 50. A
					// 70-character message gives its first 50; a 30-character message is used
					// whole.
					if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
						flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
					} else {
						flashNotif.setSummary(flashNotif.getMessage());
					}
					flashNotif.setSubject(DocumentConstant.REFERENCE_TYPE.LMLSuccessHitBPM.getDataType());
					
		         }
	         // The retry record holds the current timestamp, the replayable request, the last
	         // failed response and the notification; its id is read back for both the log and the
	         // entity key.
	         HttpRetry httpRetry = new HttpRetry(
	             TimeUtil.getCurrentTimeStamp(),
	             httpRetryRequest,
	             failedHttpRetryResponse, flashNotif
	           
	         );
	         
	         log.info("Save retry hit bpm with id : {}", httpRetry.getId());
			 
			 // The retry is stored as a PmnHttpRetry entity keyed by that id.
			 DataEntityHelperPrutopia.createEntity(inv,"PRUTOPIA","PmnHttpRetry",httpRetry.getId(), httpRetry);
		
			
		
		}
    
    
    /**
     * Maps an upload type to the type used for claim document revision, but only when a settlement
     * id is present; with a null id the type comes back unchanged. Claim settlement entry 2
     * becomes entry 1. Any type found inside one of the listed constant entries becomes claim
     * settlement entry 2, and all other types are returned unchanged.
     */
    public String trigerTypeClaimDocumentRevise(String claimSettementId, String type) {
    	if (claimSettementId != null) {
		// Entry 2 is checked first with exact equality, so it maps to entry 1 and never reaches
		// the list below.
		if (type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2])){
			type = DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1];
		}else if (DocumentConstant.DOCREQ_TYPE_ID_KTP[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[9].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD[1].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[8].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_PBO[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_SPT[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_KUISIONER[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[1].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_CASEMONITORING[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_RECIPE[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DETAIL_LAB[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_LAB_RESULT[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[2].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_HEART_CHECK[0].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[5].contains(type) ||
			DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_LML_UPLOAD[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_OFFERING[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_DISCOUNT[0].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_DISCHARGE[7].contains(type)  ||
			DocumentConstant.DOCREQ_TYPE_AMENDMENT[2].contains(type)
		) {
				// Every listed type collapses to the same settlement type, entry 2, losing its
				// original distinction.
				type = DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2];}
		// Logged for every call with a settlement id, whether or not the type changed.
		log.info("Change type upload: {}", type);
		}
    		return type;
		
    	}
}
