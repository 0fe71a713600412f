/*
 * Builds a stamped TPA form for one hospital case and returns it Base64-encoded in the reply. The
 * request body supplies the document type and caseId. The case query gives the patient, policy,
 * room and TPA fields, with extra queries for a missing hospital name and, for ADM/AdMedika, the
 * card number. The TPA and request type choose the PDF or image stamper, and getDocumentRequest
 * turns the case fields into printable values. Any exception inside the main try becomes a FAIL
 * reply that carries the exception message.
 */
package id.co.galnotia.pmn.docext.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.docext.constant.CustomStatus;
import id.co.galnotia.pmn.docext.constant.SecurityConstant;
import id.co.galnotia.pmn.docext.helper.TpaDocumentResultWrapper;
import id.co.galnotia.pmn.docext.helper.TpaImageTextStamper;
import id.co.galnotia.pmn.docext.helper.TpaPdfTextStamper;
import id.co.galnotia.pmn.docext.model.DocumentGenerateResponse;
import id.co.galnotia.pmn.docext.model.DocumentRequest;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.PropertiesLoader;
import id.co.galnotia.pmn.util.PropertiesLoaderFactory;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentHandler extends StatelessMessageHandler
{

	public static final String OP_GEN = "pmnDownloadDocumentExt";

	private final String TEXT_SOS = "SOS";

	private final String TEXT_PSJ = "PSJ";

	private final String TEXT_ADM = "ADM";

	private final String TEXT_ADMEDIKA = "AdMedika";

	private final String REQ_TYPE_CONSENT = "InformedConsent";

	private final String REQ_TYPE_IMEDREC = "InitialMedicalRecord";

	private final String REQ_TYPE_IMEDRECACC = "InitialMedicalRecordAccident";

	/**
	 * Finds a yyyy-MM-dd run anywhere in a string, but captureDateFromString only uses one that
	 * starts the string.
	 */
	private final Pattern DATE_REGEX_MATCHER = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})");

	/**
	 * Output format for admission date and DOB on the form: two-digit day, short month name,
	 * four-digit year, separated by hyphens.
	 */
	private final SimpleDateFormat PRINT_DATE_FORMAT = new SimpleDateFormat("dd-MMM-yyyy");

	private final SimpleDateFormat CAPTURE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	private final SimpleDateFormat INTEGER_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

	private Logger log = LoggerFactory.getLogger(DocumentHandler.class);

	private PropertiesLoader mProp;

	private TpaImageTextStamper mTpaImageStamper;

	private TpaPdfTextStamper mTpaPdfStamper;

	public DocumentHandler ()
	{
		super(true);
		// Supplies the named queries GetCaseByMetaId, GetHospitalByMetaId and
		// GetCardNoByPolicyNoAndClientNo used in process.
		mProp = PropertiesLoaderFactory.getProperties("query.properties");
		mTpaImageStamper = new TpaImageTextStamper();
		mTpaPdfStamper = new TpaPdfTextStamper();
	}

	@Override
	public Message<?> process (Message<?> m, StatelessFunction.Context inv)
	{
		log.info("Received request document-ext-handler-1: {} {}", m.getOperation(), m.getBodyAsString());
		// The reply is built from the incoming message and then filled by the four-argument
		// overload, which sets both status and body on it.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process (Message<?> reply, Message<?> source, StatelessFunction.Context inv)
	{
		log.info("Received request document-ext-handler-2: {} {}", source.getOperation(), source.getBodyAsString());

		GenericMessage gm = (GenericMessage) source;

		// SUPPRESS_EXCEPTIONS makes read() return null for a missing path instead of throwing, so
		// the null checks below are how absent fields are detected.
		Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
		ParseContext ctx = JsonPath.using(cfg);

		try
		{
			//Get the request properties
			DocumentContext requestBodyCtx = ctx.parse(gm.getBodyAsString());
			String requestType = requestBodyCtx.read("$.type");
			String caseId = requestBodyCtx.read("$.caseId");
			// A missing type or caseId throws NullPointerException with this text, which the catch
			// block returns as the FAIL message.
			Objects.requireNonNull(requestType, "Document type required");
			Objects.requireNonNull(caseId, "Case Id required");

			//Query the case
			Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, mProp.get("GetCaseByMetaId"),
					new JsonObject().put("caseId", caseId));

			DataEntityHelperPrutopia.requireNonNull(dbReply, "Case Information not Found");

			log.debug("dbCaseReply = {}", dbReply.getBodyAsString());
			DocumentContext caseCtx = ctx.parse(dbReply.getBodyAsString());
			// The case query returns an array, and only its first element is read here and in
			// getDocumentRequest.
			String policyNo = caseCtx.read("$.[0].policy.policyNo");
			String clientNo = caseCtx.read("$.[0].patient.clientNo");
			String hospitalName = caseCtx.read("$.[0].hospitalName");
			// A blank hospital name on the case falls back to a lookup by hospitalId.
			if (null == hospitalName || hospitalName.isEmpty())
			{
				String hospitalId = caseCtx.read("$.[0].hospitalId");
				dbReply = DataEntityHelperPrutopia.queryEntity(inv, mProp.get("GetHospitalByMetaId"),
						new JsonObject().put("hospitalId", hospitalId));
				log.debug("dbCaseReply = {}", dbReply.getBodyAsString());
				// No hospital row leaves the name empty rather than failing the request.
				if (DataEntityHelperPrutopia.isNull(dbReply))
				{
					hospitalName = "";
				} else
				{
					DocumentContext hospitalInfoCtx = ctx.parse(dbReply.getBodyAsString());
					hospitalName = hospitalInfoCtx.read("$.[0].hospitalName");
				}
			}

			// The TPA comes from tpa.code, falling back to pulse.tpaName, and the request fails
			// when both are null or empty.
			String tpa = caseCtx.read("$.[0].tpa.code");
			if (null == tpa || tpa.isEmpty())
			{
				//Try to read from tpa name
				tpa = caseCtx.read("$.[0].pulse.tpaName");
				if (null == tpa || tpa.isEmpty())
				{
					throw new IllegalArgumentException("Unknown TPA type");
				}
			}
			// cardNo stays empty for every TPA except ADM/AdMedika, and also when their card query
			// finds no row.
			String cardNo = "";
			if (TEXT_ADM.equalsIgnoreCase(tpa) || TEXT_ADMEDIKA.equalsIgnoreCase(tpa))
			{
				dbReply = DataEntityHelperPrutopia.queryEntity(inv, mProp.get("GetCardNoByPolicyNoAndClientNo"),
						new JsonObject().put("policyNo", policyNo).put("clientNo", clientNo));
				log.debug("dbCardNoReply = {}", dbReply.getBodyAsString());
				if (!DataEntityHelperPrutopia.isNull(dbReply))
				{
					DocumentContext cardNoCtx = ctx.parse(dbReply.getBodyAsString());
					cardNo = cardNoCtx.read("$.[0].cardNo");
				}
			}
			TpaDocumentResultWrapper tpaDoc;
			// SOS/PSJ support all three request types through the PDF stamper, and ADM/AdMedika
			// support only InformedConsent and InitialMedicalRecord. Any other TPA or type
			// combination throws and ends in a FAIL reply. Matching is case-insensitive.
			if (TEXT_SOS.equalsIgnoreCase(tpa) || TEXT_PSJ.equalsIgnoreCase(tpa))
			{
				//For sos/psj we use PDF stamping
				if (REQ_TYPE_CONSENT.equalsIgnoreCase(requestType))
				{
					tpaDoc = mTpaPdfStamper.getSosInformedConsent(getDocumentRequest(caseCtx, cardNo, hospitalName));
				} else if (REQ_TYPE_IMEDREC.equalsIgnoreCase(requestType))
				{
					tpaDoc = mTpaPdfStamper.getSosInitialMedicalRecord(getDocumentRequest(caseCtx, cardNo, hospitalName));
				} else if (REQ_TYPE_IMEDRECACC.equalsIgnoreCase(requestType))
				{
					tpaDoc = mTpaPdfStamper.getSosInitialMedicalRecordAccident(getDocumentRequest(caseCtx, cardNo, hospitalName));
				} else
				{
					throw new IllegalArgumentException("Unknown request type");
				}
			} else if (TEXT_ADM.equalsIgnoreCase(tpa) || TEXT_ADMEDIKA.equalsIgnoreCase(tpa))
			{
				//Image processing is only used for ADM
				if (REQ_TYPE_CONSENT.equalsIgnoreCase(requestType))
				{
					// For ADM, the consent form still goes through the PDF stamper, and only the
					// initial medical record uses the image stamper.
					tpaDoc = mTpaPdfStamper.getAdmInformedConsent(getDocumentRequest(caseCtx, cardNo, hospitalName));
				} else if (REQ_TYPE_IMEDREC.equalsIgnoreCase(requestType))
				{
					tpaDoc = mTpaImageStamper.getAdmInitialMedicalRecord(getDocumentRequest(caseCtx, cardNo, hospitalName));
				} else
				{
					throw new IllegalArgumentException("Unknown request type");
				}
			} else
			{
				throw new IllegalArgumentException("Unknown TPA Definition");
			}

			//Build the response object
			DocumentGenerateResponse response = new DocumentGenerateResponse();
			//Set file name
			response.setFileName(String.format("%s_%s_%s_%s%s", tpa, policyNo, clientNo, requestType, tpaDoc.getExtension()));
			//Serialize byte content to b64
			Base64.Encoder b64Encoder = Base64.getEncoder();
			// The stamped bytes are Base64-encoded so the binary document can travel inside the
			// JSON response body.
			String content = b64Encoder.encodeToString(tpaDoc.getContent());
			response.setContent(content);
			//Set content type
			response.setType(tpaDoc.getMime());
			ResponseUtil.set(reply, Json.encode(response), CustomStatus.SUCCESS, languageCode);
		} catch (Exception ex)
		{
			log.error("Failed to generate document", ex);
			// The failure body holds only the exception message, for example "Case Id required"
			// when caseId is absent.
			ResponseUtil.set(reply, new JsonObject().put("message", ex.getMessage()).encode(), CustomStatus.FAIL, languageCode);
		}
	}

	@NonBlocking
	private int getAge (Date dob, Date dateNow)
	{
		// Both dates are converted in the system default zone, and Period counts completed years
		// only. For example, a birthday that falls tomorrow still gives the lower age.
		LocalDate localDob = dob.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate localNow = dateNow.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

		return Period.between(localDob, localNow).getYears();
	}

	@NonBlocking
	private Date captureDateFromString (String d) throws Exception
	{
		// A value made of exactly eight digits is parsed as yyyyMMdd. Any other value goes to the
		// regex path. A null value throws here, which lands in the caller's catch.
		if (d.matches("[0-9]+") && d.length() == 8)
		{
			return captureDateIntFormat(d);
		}
		Matcher m = DATE_REGEX_MATCHER.matcher(d);
		// This loop only logs each date-like match. lookingAt below decides the result from the
		// start of the string.
		while (m.find())
		{
			log.debug("Text {} found at {} to {}", m.group(), m.start(), m.end());
		}
		// Only a date at the very start counts, for example the date part of a yyyy-MM-dd
		// timestamp. A date found later in the text gives null.
		if (m.lookingAt())
		{
			String datePart = m.group(0);
			return CAPTURE_DATE_FORMAT.parse(datePart);
		}
		return null;
	}

	@NonBlocking
	private Date captureDateIntFormat (String d) throws Exception
	{
		return INTEGER_DATE_FORMAT.parse(d);
	}

	@Override
	public void setAllowedOperation (List<String> permissions)
	{
		// Each permission is mapped through SecurityConstant to its operations, which are appended
		// to the inherited allowedOperations. A null or empty operation array adds nothing.
		String[] allowedOps = null;
		for (String p : permissions)
		{
			SecurityConstant docExtSecurity = SecurityConstant.getFromPermission(p);
			allowedOps = docExtSecurity.getOperations();
			if (null != allowedOps && allowedOps.length > 0)
			{
				Collections.addAll(allowedOperations, allowedOps);
			}
		}
	}

	@NonBlocking
	private DocumentRequest getDocumentRequest (DocumentContext caseInfo, String cardNo, String hospitalName)
	{
		DocumentRequest docReq = new DocumentRequest();
		//Parse readable date of admission, get string format
		String admDate = caseInfo.read("$.[0].admissionDate");
		try
		{
			Date d = captureDateFromString(admDate);
			docReq.setAdmissionDate(PRINT_DATE_FORMAT.format(d));
		} catch (Exception ex)
		{
			log.error("Failed to process admission date", ex);
			docReq.setAdmissionDate(admDate);
		}


		docReq.setHospitalName(hospitalName);
		//Parse DOB to readable format
		String dob = caseInfo.read("$.[0].patient.dob");
		// The parsed DOB drives both the printed DOB and the age, so a failure in either step
		// blanks both fields.
		try
		{
			//Get date information
			Date d = captureDateFromString(dob);
			//Set it to request
			docReq.setPatientDob(PRINT_DATE_FORMAT.format(d));
			int age = getAge(d, new Date());
			//Set it to request
			docReq.setPatientAge(Integer.toString(age));
		} catch (Exception ex)
		{
			log.error("Failed to process age", ex);
			docReq.setPatientAge("");
			docReq.setPatientDob("");
		}

		docReq.setPatientCardNo(cardNo);
		//Determine gender
		String gender = caseInfo.read("$.[0].patient.gender");
		// Gender stays unset when it is missing or empty. M/male and F/female match
		// case-insensitively, and any other value maps to UNKNOWN.
		if (null != gender && !gender.isEmpty())
		{
			if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase("male"))
			{
				docReq.setPatientGender(DocumentRequest.Gender.MALE);
			} else if (gender.equalsIgnoreCase("F") || gender.equalsIgnoreCase("female"))
			{
				docReq.setPatientGender(DocumentRequest.Gender.FEMALE);
			} else
			{
				docReq.setPatientGender(DocumentRequest.Gender.UNKNOWN);
			}
		}
		// Each optional text field is read twice, once for the null check and once for the value,
		// so a missing path yields an empty string.
		docReq.setPatientName(null == caseInfo.read("$.[0].patient.name") ?
				"" : (String) caseInfo.read("$.[0].patient.name"));
		docReq.setPatientStateId(null == caseInfo.read("$.[0].patient.stateId") ?
				"" : (String) caseInfo.read("$.[0].patient.stateId"));
		docReq.setPolicyNo(null == caseInfo.read("$.[0].policy.policyNo") ?
				"" : (String) caseInfo.read("$.[0].policy.policyNo"));
		docReq.setRoomClass(null == caseInfo.read("$.[0].roomInformation.roomClass") ?
				"" : (String) caseInfo.read("$.[0].roomInformation.roomClass"));
		docReq.setRoomName(null == caseInfo.read("$.[0].roomInformation.roomName") ?
				"" : (String) caseInfo.read("$.[0].roomInformation.roomName"));

		String roomplanPrice = caseInfo.read("$.[0].planPrice");
		String roomPrice = caseInfo.read("$.[0].roomPrice");
		// Plan and room prices are passed as raw strings from the case to CurrencyUtil with the
		// same false flag.
		docReq.setRoomPlanPrice(CurrencyUtil.getCurrencyToRupiah(roomplanPrice, false));
		docReq.setRoomPrice(CurrencyUtil.getCurrencyToRupiah(roomPrice, false));

		return docReq;
	}
}
