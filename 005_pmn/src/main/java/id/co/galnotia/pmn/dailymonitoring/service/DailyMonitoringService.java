/*
 * Serves daily monitoring records of hospital cases. It lists them a page at a time with HNWI
 * cases first, saves one day's entry into a per-case document, forwards that entry over HTTP with
 * a stored retry on failure, builds a day-by-day history, and reads a day's entry with fallback to
 * earlier days. Every method reaches the data store through DataEntityHelperPrutopia with query
 * texts from QueryConstant and decodes the JSON replies with Vert.x Json. Case ids and daily
 * monitoring ids convert into each other by swapping the "Pmn::Case::" and
 * "Pmn::Daily::Monitoring::" prefixes, which is how the submit, detail and read paths find the
 * same document.
 */
package id.co.galnotia.pmn.dailymonitoring.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.dailymonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.CountHnwi;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoring;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoringDetailResponse;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoringHistory;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.HitBpmDailyReq;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.HitBpmPhysicalExamination;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.HitBpmRoomInformation;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.HitBpmTherapy;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnDailyMonitoring;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnFindDailyReq;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnFindDailyResp;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnReadDailyMonitoringReq;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnReadDailyMonitoringResp;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnSubmitDailyReq;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.Therapy;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.QueryUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DailyMonitoringService {
	private Logger sLog = LoggerFactory.getLogger(DailyMonitoringService.class);
	/**
	 * Read once when the class loads and may be null; hitBpmSubmitDaily falls back to a fixed base
	 * in that case.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");

	/**
	 * One HttpUtil instance is shared by every call of every DailyMonitoringService object.
	 */
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();

	// Support for JsonPath
	private static Configuration parseCtxConfig = Configuration.defaultConfiguration()
			.addOptions(Option.SUPPRESS_EXCEPTIONS);
	/**
	 * With SUPPRESS_EXCEPTIONS, reading a path that is absent from the parsed JSON returns null
	 * instead of throwing, so a missing field in the flash message row leaves the matching
	 * notification field null.
	 */
	private static ParseContext parseCtx = JsonPath.using(parseCtxConfig);

	/**
	 * Returns a JSON array for one page of cases: HNWI cases fill the page first and non-HNWI
	 * cases fill the rest. It returns an empty string when the filter's status, hospitalId or name
	 * is null. Paging values arrive as strings and default to offset "0" and limit "10"; a
	 * non-numeric value makes Integer.valueOf throw NumberFormatException.
	 */
	@NonBlocking
	public String findDailyMonitoring(StatelessFunction.Context inv, PmnFindDailyReq req, String userType, String hospitalId)
			throws Exception {
		Integer loffset = Integer
				.valueOf(req.getPaging() != null ? req.getPaging().getOffset() != null ? req.getPaging().getOffset() : "0" : "0");
		Integer llimit = Integer
				.valueOf(req.getPaging() != null ? req.getPaging().getLimit() != null ? req.getPaging().getLimit() : "10" : "10");
		String query = "";
		String resp = "";
		String baseQuery = "";
		int qLlimitQuery = 0;
		String exclude = "";
		List<CountHnwi> totalHnwi = new ArrayList<>();
		List<String> caseExclude = new ArrayList<String>();
		List<PmnFindDailyResp> dailyMonitoringListTemporary = new ArrayList<PmnFindDailyResp>();
		List<PmnFindDailyResp> dailyMonitoringList = new ArrayList<PmnFindDailyResp>();

		// A super admin lists the hospital chosen in the filter, not their own. Any exception
		// while reading it, such as a null filter, leaves an empty id, which is widened below.
		if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
			try {
				hospitalId = req.getFilter().getHospitalId();
			} catch (Exception e) {
				hospitalId = "";
			}
		}

		// Admission status codes bound as admissionStatus for the HNWI count, id and page queries.
		List<Integer> admissionStatusHNWI = new ArrayList<Integer>();
		admissionStatusHNWI.add(-1);
		admissionStatusHNWI.add(0);
		admissionStatusHNWI.add(1);
		admissionStatusHNWI.add(2);
		admissionStatusHNWI.add(3);
		admissionStatusHNWI.add(6);
		admissionStatusHNWI.add(7);
		admissionStatusHNWI.add(8);

		// The non-HNWI page query also accepts codes 4, 9 and 10, which the HNWI list leaves out.
		List<Integer> admissionStatusNoHNWI = new ArrayList<Integer>();
		admissionStatusNoHNWI.add(-1);
		admissionStatusNoHNWI.add(0);
		admissionStatusNoHNWI.add(1);
		admissionStatusNoHNWI.add(2);
		admissionStatusNoHNWI.add(3);
		admissionStatusNoHNWI.add(4);
		admissionStatusNoHNWI.add(6);
		admissionStatusNoHNWI.add(7);
		admissionStatusNoHNWI.add(8);
		admissionStatusNoHNWI.add(9);
		admissionStatusNoHNWI.add(10);

		// Case status codes bound as caseStatusFilter for the HNWI queries; the non-HNWI list
		// below adds the 4.x, 9.x and 10.x codes.
		List<String> caseStatusFilterHNWI = new ArrayList<String>();
		caseStatusFilterHNWI.add("1.1");
		caseStatusFilterHNWI.add("3.1");
		caseStatusFilterHNWI.add("3.4");
		caseStatusFilterHNWI.add("3.5");
		caseStatusFilterHNWI.add("3.6");
		caseStatusFilterHNWI.add("3.6");

		List<String> caseStatusFilterNoHNWI = new ArrayList<String>();
		caseStatusFilterNoHNWI.add("1.1");
		caseStatusFilterNoHNWI.add("3.1");
		caseStatusFilterNoHNWI.add("3.4");
		caseStatusFilterNoHNWI.add("3.5");
		caseStatusFilterNoHNWI.add("3.6");
		caseStatusFilterNoHNWI.add("3.6");
		caseStatusFilterNoHNWI.add("4.1");
		caseStatusFilterNoHNWI.add("9.1");
		caseStatusFilterNoHNWI.add("9.2");
		caseStatusFilterNoHNWI.add("10.1");

		// An empty id, from the caller or from the super admin branch above, becomes the pattern
		// "%%" before it is bound as hospitalId.
		if ("".equalsIgnoreCase(hospitalId)) {
			hospitalId = "%%";
		}

		// All three filter fields must be present. Otherwise none of the queries run and the
		// method returns the empty resp.
		if (null != req.getFilter().getStatus() && null != req.getFilter().getHospitalId() && null != req.getFilter().getName()) {

			List<String> whereQuery = new ArrayList<String>();
			String limitoffsetQuery = "";
			String orderbyQuery = "";

			// Counts every HNWI case that matches the filters. The hospital clause is added unless
			// a super admin left the filter hospital empty. Status "0" and "1" pick one of two
			// daily-status clauses, and any other status adds none.
			baseQuery = QueryConstant.GET_COUNT_ACTIVE_HNWI_FILTER;
			if (!userType.equalsIgnoreCase("SUPER_ADMIN") || !req.getFilter().getHospitalId().equals(""))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYHOSPITAL);
			if (req.getFilter().getStatus().equals("0"))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYDAILYSTATUS_BELUMLENGKAP);
			else if (req.getFilter().getStatus().equals("1"))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYDAILYSTATUS_LENGKAP);
			if (!req.getFilter().getName().equals(""))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYNAME);

			query = QueryUtil.buildQuery(baseQuery, whereQuery, orderbyQuery, limitoffsetQuery);

			Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(inv, query,
					new JsonObject().put("hospitalId", hospitalId).put("caseStatusFilter", caseStatusFilterHNWI).put("admissionStatus", admissionStatusHNWI)
							.put("dateFrom", req.getFilter().getDateFrom())
							.put("dateTo", req.getFilter().getDateTo())
							.put("lifeAssuredName", "%" + req.getFilter().getName() + "%"));

			totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {
			});

			// Fetches the case ids of all matching HNWI cases without paging. They become the
			// exclude parameter of the non-HNWI query.
			baseQuery = QueryConstant.GET_META_ID_ALL_HNWI_FILTER;
			if (!userType.equalsIgnoreCase("SUPER_ADMIN") || !req.getFilter().getHospitalId().equals(""))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYHOSPITAL);
			if (req.getFilter().getStatus().equals("0"))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYDAILYSTATUS_BELUMLENGKAP);
			else if (req.getFilter().getStatus().equals("1"))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYDAILYSTATUS_LENGKAP);
			if (!req.getFilter().getName().equals(""))
				whereQuery.add(QueryConstant.GET_ALL_HNWI_FILTER_BYNAME);

			query = QueryUtil.buildQuery(baseQuery, whereQuery, orderbyQuery, limitoffsetQuery);

			Message<?> replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(inv, query,
					new JsonObject().put("hospitalId", hospitalId).put("caseStatusFilter", caseStatusFilterHNWI).put("admissionStatus", admissionStatusHNWI)
							.put("dateFrom", req.getFilter().getDateFrom())
							.put("dateTo", req.getFilter().getDateTo())
							.put("lifeAssuredName", "%" + req.getFilter().getName() + "%"));

			dailyMonitoringListTemporary = Json.decodeValue(replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<PmnFindDailyResp>>() {
			});
			
			for (PmnFindDailyResp data : dailyMonitoringListTemporary) {
				caseExclude.add(data.getCaseId());
			}

			dailyMonitoringListTemporary.clear();
			// The count query is expected to return at least one row; an empty reply makes get(0)
			// throw IndexOutOfBoundsException.
			Integer totalHnwiCount = totalHnwi.get(0).getTotalCount();

			// HNWIs
			query = querySearchList(inv, req, userType, query, 1);
			// HNWI cases form the head of one combined list, so their query uses the requested
			// limit and offset unchanged.
			Integer hnwiLimit = llimit;
			Integer hnwiOffset = loffset;

			sLog.info("priority query -----------------");
			// The HNWI page query binds the same filters plus limit and offset, built by
			// querySearchList with flag 1.
			Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, query,
					new JsonObject().put("hospitalId", hospitalId).put("lifeAssuredName", "%" + req.getFilter().getName() + "%")
							.put("dateFrom", req.getFilter().getDateFrom())
							.put("dateTo", req.getFilter().getDateTo()).put("limit", hnwiLimit).put("offset", hnwiOffset)
							.put("caseStatusFilter", caseStatusFilterHNWI)
							.put("admissionStatus", admissionStatusHNWI));
			dailyMonitoringListTemporary = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<PmnFindDailyResp>>() {
			});
			for (PmnFindDailyResp data : dailyMonitoringListTemporary) {
				dailyMonitoringList.add(data);
			}

			// no HNWI
			Integer hnwiSize = dailyMonitoringListTemporary.size();
			// The non-HNWI part fills whatever room the HNWI rows left. For example, with limit
			// 10, offset 2 and 4 HNWI cases, the HNWI query returns 2 rows, so nonHnwiLimit is 8
			// and nonHnwiOffset is 0.
			Integer nonHnwiLimit = llimit - hnwiSize;
			Integer nonHnwiOffset;
			// Once the offset passes every HNWI case, the non-HNWI offset is shifted back by the
			// HNWI total. For example, with offset 10 and 4 HNWI cases, no HNWI rows come back,
			// nonHnwiLimit is 10 and nonHnwiOffset is 6, which is position 10 of the combined
			// list.
			if (loffset > 0 && loffset > totalHnwiCount - 1) {
				nonHnwiOffset = loffset - totalHnwiCount;
			} else {
				nonHnwiOffset = 0;
			}

			sLog.info(
					"requestLimit:{}, requestOffset:{}, totalHnwi:{}, hnwiLimit:{}, hnwiOffset:{}, nonHnwiLimit:{}, nonHnwiOffset:{}",
					llimit, loffset, totalHnwiCount, hnwiLimit, hnwiOffset, nonHnwiLimit, nonHnwiOffset);

			dailyMonitoringListTemporary.clear();

			// Any flag other than 1 makes querySearchList build the non-HNWI query.
			query = querySearchList(inv, req, userType, query, 2);
			sLog.info("non priority query -----------------");
			// Binds the HNWI case ids as exclude and uses the wider status lists for this query.
			reply = DataEntityHelperPrutopia.queryEntity(inv, query,
					new JsonObject().put("hospitalId", hospitalId).put("lifeAssuredName", "%" + req.getFilter().getName() + "%")
							.put("dateFrom", req.getFilter().getDateFrom())
							.put("dateTo", req.getFilter().getDateTo()).put("limit", nonHnwiLimit).put("offset", nonHnwiOffset)
							.put("exclude", caseExclude).put("caseStatusFilter",caseStatusFilterNoHNWI)
							.put("admissionStatus", admissionStatusNoHNWI));

			dailyMonitoringListTemporary = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<PmnFindDailyResp>>() {
			});
			
			for (PmnFindDailyResp data : dailyMonitoringListTemporary) {				
				dailyMonitoringList.add(data);
			}

			// merase array
			dailyMonitoringListTemporary.clear();
			caseExclude.clear();

			// The result keeps its order: the HNWI rows come first, then the non-HNWI rows.
			resp = Json.encode(dailyMonitoringList);
		}
		return resp;
	}

	/**
	 * Builds the SQL text for one part of the listing. Flag 1 selects the HNWI constants and any
	 * other value selects the non-HNWI ones. The incoming query argument is only overwritten and
	 * never read. In each branch the opener, closer, order-by and limit/offset fragments come from
	 * matching constants, and QueryUtil.buildQuery joins them with the chosen where clauses.
	 */
	@NonBlocking
	private String querySearchList(StatelessFunction.Context inv, PmnFindDailyReq req, String userType, String query, int flagHnwi) {

		String baseQuery = "";
		String baseQueryOpener = "";
		String baseQueryCloser = "";

		List<String> whereQuery = new ArrayList<String>();
		String limitoffsetQuery = "";
		String orderbyQuery = "";
		// HNWI
		if (1 == flagHnwi) {
			// The no-filter variant applies only when both status and name are empty strings; it
			// can then add only the hospital clause. The hospital clause is added for any non
			// super admin, or for a super admin whose filter hospital is non-empty.
			if ("".equals(req.getFilter().getStatus()) && "".equals(req.getFilter().getName())) {
				//// No Filter
				baseQueryOpener = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_HNWI_OPENER;
				baseQueryCloser = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_HNWI_CLOSER;
				limitoffsetQuery = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_HNWI_LIMITOFFSET;
				orderbyQuery = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_HNWI_ORDERBY;

				// filter by hospital
				if (!userType.equalsIgnoreCase("SUPER_ADMIN")
						|| (!"".equals(req.getFilter().getHospitalId()) && userType.equalsIgnoreCase("SUPER_ADMIN")))
					whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_NOFILTER_HNWI_BYHOSPITAL);

				// build query
				query = QueryUtil.buildQuery(baseQueryOpener, baseQueryCloser, whereQuery, orderbyQuery,
						limitoffsetQuery);

			} else {
				//// Filter
				baseQueryOpener = QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_OPENER;
				// The filter variant can add a name clause, a hospital clause and a daily-status
				// clause, in that order.
				baseQueryCloser = QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_CLOSER;
				limitoffsetQuery = QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_LIMITOFFSET;
				orderbyQuery = QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_ORDERBY;

				// filter by name
				if (!"".equals(req.getFilter().getName()))
					whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_BYNAME);

				// filter by hospital
				if (!userType.equalsIgnoreCase("SUPER_ADMIN")
						|| (!"".equals(req.getFilter().getHospitalId()) && userType.equalsIgnoreCase("SUPER_ADMIN")))
					whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_BYHOSPITAL);

				// filer by daily monitoring status
				if (!"".equals(req.getFilter().getStatus())) {
					// The status comparison ignores case, but only "0" and "1" match; any other
					// non-empty status adds no status clause.
					if (req.getFilter().getStatus().equalsIgnoreCase("0")) {
						// belum lengkap
						whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_BYDAILYSTATUS_BELUMLENGKAP);
					} else if (req.getFilter().getStatus().equalsIgnoreCase("1")) {
						// lengkap
						whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_HNWI_BYDAILYSTATUS_LENGKAP);
					}
				}

				// build query
				query = QueryUtil.buildQuery(baseQueryOpener, baseQueryCloser, whereQuery, orderbyQuery,
						limitoffsetQuery);
			}
		} else {
			// non HNWI
			if ("".equals(req.getFilter().getStatus()) && "".equals(req.getFilter().getName())) {
				//// No Filter
				baseQueryOpener = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_OPENER;
				baseQueryCloser = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_CLOSER;
				limitoffsetQuery = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_LIMITOFFSET;
				orderbyQuery = QueryConstant.FIND_DAILY_MONITORING_NOFILTER_ORDERBY;

				// filter by hospital
				if (!userType.equalsIgnoreCase("SUPER_ADMIN")
						|| (!"".equals(req.getFilter().getHospitalId()) && userType.equalsIgnoreCase("SUPER_ADMIN")))
					whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_NOFILTER_BYHOSPITAL);

				// build query
				query = QueryUtil.buildQuery(baseQueryOpener, baseQueryCloser, whereQuery, orderbyQuery,
						limitoffsetQuery);

			} else {
				//// Filter
				baseQueryOpener = QueryConstant.FIND_DAILY_MONITORING_FILTER_OPENER;
				baseQueryCloser = QueryConstant.FIND_DAILY_MONITORING_FILTER_CLOSER;
				limitoffsetQuery = QueryConstant.FIND_DAILY_MONITORING_FILTER_LIMITOFFSET;
				orderbyQuery = QueryConstant.FIND_DAILY_MONITORING_FILTER_ORDERBY;

				// filter by name
				if (!"".equals(req.getFilter().getName()))
					whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_BYNAME);

				// filter by hospital
				if (!userType.equalsIgnoreCase("SUPER_ADMIN")
						|| (!"".equals(req.getFilter().getHospitalId()) && userType.equalsIgnoreCase("SUPER_ADMIN")))
					whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_BYHOSPITAL);

				// filer by daily monitoring status
				if (!"".equals(req.getFilter().getStatus())) {
					// Same status handling as the HNWI branch, using the non-HNWI clause
					// constants.
					if (req.getFilter().getStatus().equalsIgnoreCase("0")) {
						// belum lengkap
						whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_BYDAILYSTATUS_BELUMLENGKAP);
					} else if (req.getFilter().getStatus().equalsIgnoreCase("1")) {
						// lengkap
						whereQuery.add(QueryConstant.FIND_DAILY_MONITORING_FILTER_BYDAILYSTATUS_LENGKAP);
					}
				}

				// build query
				query = QueryUtil.buildQuery(baseQueryOpener, baseQueryCloser, whereQuery, orderbyQuery,
						limitoffsetQuery);
			}
		}

		return query;
	}

	/**
	 * Saves one day's entry into the case's daily monitoring document. It creates the document on
	 * the first submit. On later submits it replaces the entry for the same monitoring day or
	 * appends a new one. It returns the document as built in memory, and the create or update
	 * reply is not inspected.
	 */
	@NonBlocking
	public String submitDailyMonitoring(StatelessFunction.Context inv, PmnSubmitDailyReq req, String userType, String hospitalId,
			String email, String createdDate) throws Exception {
		String caseId = req.getCaseId();
		// For example, "Pmn::Case::X" becomes "Pmn::Daily::Monitoring::X". An id without the case
		// prefix is used unchanged.
		String dailyMonitoringId = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
		boolean firstInsert = true;

		PmnDailyMonitoring checkDailyMonitoring = new PmnDailyMonitoring();
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_DAILY_MONITORING, new JsonObject()
				.put("dailyMonitoringId", dailyMonitoringId));

		// An empty result is detected by the reply text being exactly "[]". Only the first row is
		// decoded, and firstInsert stays true unless its id equals the derived id, ignoring case.
		if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
			checkDailyMonitoring = Json.decodeValue(dbReply.getBodyAsString(), PmnDailyMonitoring[].class)[0];
			if (checkDailyMonitoring.getDailyMonitoringId().equalsIgnoreCase(dailyMonitoringId)) {
				firstInsert = false;
			}
		}

		// The caller's email and createdDate are stored on the entry, and the last two fields are
		// left null.
		DailyMonitoring dailyMonitoring = new DailyMonitoring(req.getMonitoringDay(), req.getMonitoringDate(),
				req.getTotalDay(), req.getUploadFlag(), req.getFormFlag(), req.getPatientInformation(),
				req.getRoomInformation(), req.getDiagnose(), req.getPhysicalExamination(), req.getMedicalTreatment(),
				req.getTherapy(), req.getInpatientIndication(), req.getTotalBilling(), req.getDoctorInformation(),
				req.getHospitalUserInformation(), req.getNotes(), req.getInstruksi(), email, createdDate, null, null);

		PmnDailyMonitoring pmnDailyMonitoring = new PmnDailyMonitoring();
		if (firstInsert) {
			List<DailyMonitoring> dailyMonitoringList = new ArrayList<DailyMonitoring>();
			dailyMonitoringList.add(dailyMonitoring);
			pmnDailyMonitoring = new PmnDailyMonitoring(req.getCaseId(), req.getAdmissionId(), dailyMonitoringId,
					dailyMonitoringList);
			dbReply = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnDailyMonitoring", dailyMonitoringId,
					pmnDailyMonitoring);
		} else {

			boolean dayExist = false;
			for (DailyMonitoring dm : checkDailyMonitoring.getDailyMonitoring()) {
				// The stored and requested monitoring days are compared with ==. A match makes the
				// update path replace that day instead of appending.
				if (dm.getMonitoringDay() == req.getMonitoringDay()) {
					dayExist = true;
				}
			}

			sLog.info("final dayExist:{}", dayExist);

			if (dayExist) {
				// replaceAll swaps each matching entry for the new one in place, so the day keeps
				// its position in the returned list.
				checkDailyMonitoring.getDailyMonitoring().replaceAll(
						dm -> dm.getMonitoringDay() == req.getMonitoringDay() ? dailyMonitoring : dm);
			} else {
				checkDailyMonitoring.getDailyMonitoring().add(dailyMonitoring);
			}
			pmnDailyMonitoring = checkDailyMonitoring;
			if (dayExist) {

				// The store itself is changed by these queries, not by writing back the merged
				// document. UPDATE_DAILY_MONITORING also receives the day to target, while the
				// new-day query receives only the entry.
				dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
								.put("dailyMonitoring", JsonObject.mapFrom(dailyMonitoring))
								.put("day", req.getMonitoringDay()));
			} else {
				dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING_NEW_DAY,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("dailyMonitoring",
								JsonObject.mapFrom(dailyMonitoring)));
			}
		}

		return Json.encode(pmnDailyMonitoring);
	}

	/**
	 * Posts the day's entry to the "pmn-ui" dailyMonitoring endpoint up to three times and returns
	 * true on the first status 200. If all three attempts fail, it stores a PmnHttpRetry record
	 * holding the request, the last response and a flash notification, then returns false.
	 */
	@NonBlocking
	public boolean hitBpmSubmitDaily(StatelessFunction.Context inv, PmnSubmitDailyReq req, String email, String createdDate)
			throws Exception {

		String caseId = req.getCaseId();
		String dailyMonitoringId = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");

		// create hit BPM request
		HttpUtil.Request lRequest = new HttpUtil.Request();
		
		sLog.debug("----BPM URL---- {}",BPM_URL);

		// The URL is BPM_URL with its "pmn-bpmintf" segment replaced by "pmn-ui", plus
		// "/dailyMonitoring". When the variable is unset, a fixed default base gets the same
		// replacement.
		lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api".replace("pmn-bpmintf", "pmn-ui") + "/dailyMonitoring"
				: BPM_URL.replace("pmn-bpmintf", "pmn-ui") + "/dailyMonitoring");

		// hit BPM request init
		List<HitBpmTherapy> hitbpmTherapies = new ArrayList<HitBpmTherapy>();
		// Only each therapy's name and dose are forwarded; the request's therapy list must be
		// non-null.
		for (Therapy t : req.getTherapy()) {
			hitbpmTherapies.add(new HitBpmTherapy(t.getName(), t.getDosis()));
		}

		// Copies the physical examination and room information field by field into the shapes the
		// endpoint expects. Both must be non-null in the request.
		HitBpmPhysicalExamination hitBpmPhysicalExamination = new HitBpmPhysicalExamination(
				req.getPhysicalExamination().getKu(), req.getPhysicalExamination().getTemperature(),
				req.getPhysicalExamination().getPulse(), req.getPhysicalExamination().getCorPurmo(),
				req.getPhysicalExamination().getExhalation(), req.getPhysicalExamination().getBloodPressure(),
				req.getPhysicalExamination().getVas(), req.getPhysicalExamination().getSpO2(),
				req.getPhysicalExamination().getPemeriksaanFisik(), req.getPhysicalExamination().getExam());

		HitBpmRoomInformation hitBpmRoomInformation = new HitBpmRoomInformation(req.getRoomInformation().getName(),
				req.getRoomInformation().get_class(), req.getRoomInformation().getBed(),
				req.getRoomInformation().getRoomPrice(), req.getRoomInformation().getTreatmentRoom(),
				req.getRoomInformation().getLowPrice(), req.getRoomInformation().getHighPrice(),
				req.getRoomInformation().getOtherTreatmentRoom());

		// Uses the same prefix-swapped dailyMonitoringId as submitDailyMonitoring, so both sides
		// refer to one document.
		HitBpmDailyReq hitBpmDailyReq = new HitBpmDailyReq(req.getCaseId(), req.getAdmissionId(), dailyMonitoringId,
				req.getMonitoringDay(), req.getMonitoringDate(), req.getTotalDay(), req.getUploadFlag(),
				req.getFormFlag(), req.getPatientInformation(), hitBpmRoomInformation, req.getDiagnose(),
				hitBpmPhysicalExamination, req.getMedicalTreatment(), hitbpmTherapies, req.getInpatientIndication(),
				req.getTotalBilling(), req.getDoctorInformation(), req.getHospitalUserInformation(), req.getNotes(),
				req.getInstruksi(), email, createdDate);

		lRequest.setBody(Json.encode(hitBpmDailyReq));
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);

		sLog.info("---Hit BPM DailyMonitoring Request --- body: {}  header: {}", lRequest.getBody(),
				lRequest.getHeaders());

		HttpUtil.Response lResponse = null;

		int i = 0;
		// Attempts run back to back with no delay. Any status other than 200, including other 2xx
		// codes, counts as a failure.
		for (; i < 3; i++) {
			lResponse = mHttpUtil.executePost(lRequest);
			sLog.info("---Hit BPM DailyMonitoring Response--- status : {} , body : {} , headers : {}",
					lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());

			if (200 == lResponse.getStatus()) {
				return true;
			}

			sLog.error("Hit BPM DailyMonitoring failed, hit will be retry.");
		}

		sLog.error("Hit BPM DailyMonitoring has reached maximum retry. Request BPM will be save and retry later.");

		// The retry record keeps the exact URL, headers and body, so a later replay can resend the
		// same request.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());

		// Records the response of the third and last attempt only.
		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse(lResponse.getStatus(), lResponse.getHeaders(),
				lResponse.getBody());

		// If the flash message query finds no content, this empty notification is still saved with
		// the retry record.
		DocumentFlashNotification flashNotif = new DocumentFlashNotification();

		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia
				.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId",
						req.getCaseId()));
		if (!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			List<String> hospitals = new ArrayList<>();
			// Each field is read from the first row, and the body is parsed again for every read.
			// A missing field yields null because of the suppress-exceptions configuration.
			hospitals.add(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
			flashNotifRecipient.setHospitalsID(hospitals);
			flashNotif.setRecipient(flashNotifRecipient);
		
			MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			flashNotifMetadata.setPatientName(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient", String.class));
			flashNotifMetadata.setAdmissionID(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId", String.class));
			flashNotifMetadata.setPolicyNo(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo", String.class));
			flashNotifMetadata.setStatus(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus", String.class));
			flashNotifMetadata.setFlag(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag", String.class));
			flashNotifMetadata.setMessageType("Text");
			flashNotif.setMetadata(flashNotifMetadata);
			
			
			ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			flashNotifReference.setTypeEventAdmission("event-case-process");
			flashNotifReference.setIdPmnCase(req.getCaseId());
			flashNotif.setReference(flashNotifReference);
			
			// The message names the patient and the admission id taken from the metadata above.
			flashNotif.setMessage(String.format("Monitoring pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()));
			// A message of 50 characters or more is cut to its first 50 characters for the
			// summary; a shorter one is used whole.
			if(flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
			}else {
				flashNotif.setSummary(flashNotif.getMessage());				
			}
			flashNotif.setSubject("Case Process");
		}

		// Stamped with the current time; the record's id comes from HttpRetry and keys the stored
		// entity.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
				flashNotif);

		sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());

		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);

		// false tells the caller that delivery did not succeed now, even though the retry record
		// was saved.
		return false;
	}

	/**
	 * Returns the case's detail with a history that has one slot per day of totalDay. Days without
	 * a stored entry show as "Belum Diisi" with "-". The filter's admissionID value is used as the
	 * case id and is prefix-swapped to find the daily monitoring history.
	 */
	@NonBlocking
	public String findDailyMonitoringDetail(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType, String hospitalId)
			throws Exception {
		String caseId = req.getFilter().getAdmissionID();
		String dailyMonitoringId = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
		DailyMonitoringDetailResponse response = new DailyMonitoringDetailResponse();

		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DAILY_MONITORING_DETAIL,
				new JsonObject().put("caseId", caseId));

		if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
			response = Json.decodeValue(dbReply.getBodyAsString(), DailyMonitoringDetailResponse[].class)[0];
		}

		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DAILY_MONITORING_HISTORY,
				new JsonObject().put("dailyMonitoringId", dailyMonitoringId));

		List<DailyMonitoringHistory> dmHistoryFromDB = new ArrayList<DailyMonitoringHistory>();
		List<DailyMonitoringHistory> responseDmHistory = new ArrayList<DailyMonitoringHistory>();

		if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
			dmHistoryFromDB = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<DailyMonitoringHistory>>() {
			});
		}

		// Only the first ten characters, the date part, are parsed. A missing admission date
		// leaves admissionDate null.
		Date admissionDate = null != response.getAdmissionDate()
				? TimeUtil.toDateFromString(response.getAdmissionDate().substring(0, 10)) : null;

		if (null != response.getTotalDay()) {
			// For example, with totalDay 3 and admission date D, the placeholder slots are days 1,
			// 2 and 3, dated D, D+1 and D+2.
			for (int i = 0; i < response.getTotalDay(); i++) {
				String dayDate = TimeUtil.toTimestampYyMmDd(TimeUtil.addDay(admissionDate, i));
				DailyMonitoringHistory curDmHistory = new DailyMonitoringHistory(i + 1, "Belum Diisi", "-", dayDate);
				responseDmHistory.add(curDmHistory);
			}
		}

		// A stored entry replaces the slot at dayNo - 1, so dayNo 2 fills index 1. A dayNo below 1
		// or above totalDay, or any stored entry when totalDay is null, throws
		// IndexOutOfBoundsException.
		for (DailyMonitoringHistory dmHistory : dmHistoryFromDB) {
			responseDmHistory.set(dmHistory.getDayNo() - 1, dmHistory);
		}

		response.setDailyMonitoringHistory(responseDmHistory);

		return Json.encode(response);
	}

	/**
	 * Returns the entry for the requested day. If that day has none, it steps back one day at a
	 * time, and if day 1 also has none, it falls back to READ_DAILY_EMPTY by case id. It returns
	 * an empty response object when nothing is found at all.
	 */
	@NonBlocking
	public String readDailyMonitoring(StatelessFunction.Context inv, PmnReadDailyMonitoringReq req, String hospitalId) throws Exception {
		// An empty hospitalId, as a super admin has, matches every hospital's case.
		if ("".equalsIgnoreCase(hospitalId)) {
			hospitalId = "%%";
		}
		String dailyMonitoringId = req.getDailyMonitoringId();
		// Reverses the prefix swap, giving the case id for the fallback query.
		String caseId = dailyMonitoringId.replace("Pmn::Daily::Monitoring::", "Pmn::Case::");
		PmnReadDailyMonitoringResp response = new PmnReadDailyMonitoringResp();
		Integer day = req.getDay();

		Message<?> dbReply;
		// Trace for day 3 with data only on day 1: the queries for 3 and 2 return "[]", and the
		// query for 1 finds the row and breaks. A found day above 1 still decrements day before
		// the loop ends, so the check below cannot run. A null day throws on unboxing at day > 1.
		do {
			dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.READ_DAILY_MONITORING,
					new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("day", day).put("hospitalId", hospitalId));
			if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
				response = Json.decodeValue(dbReply.getBodyAsString(), PmnReadDailyMonitoringResp[].class)[0];
			}
			if (day > 1) {
				day--;
			} else {
				break;
			}
		} while (dbReply.getBodyAsString().equalsIgnoreCase("[]"));

		// The fallback runs only when the search reached day 1 empty. A requested day of 0 or less
		// queries once and never falls back.
		if (dbReply.getBodyAsString().equalsIgnoreCase("[]") && day == 1) {
			dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.READ_DAILY_EMPTY,
					new JsonObject().put("caseId", caseId).put("hospitalId", hospitalId));
			if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
				response = Json.decodeValue(dbReply.getBodyAsString(), PmnReadDailyMonitoringResp[].class)[0];
			}
		}

		// Without any matching row, this encodes the empty PmnReadDailyMonitoringResp created at
		// the start.
		return Json.encode(response);
	}
}
