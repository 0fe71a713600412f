/*
 * Searches hospital cases and returns them as JSON array text, either as one page of a list or as
 * a single case with its history. In list mode, findCase first asks the data layer for the count
 * and the IDs of HNWI cases. It then serves each page from the HNWI cases first and fills any
 * remaining room with non-HNWI cases, excluding the HNWI IDs. querySearchList supplies the SQL
 * text for each page query, choosing a HNWI or non-HNWI variant by flag. In lookup mode, findCase
 * loads the case by admission ID, picks the admission statuses allowed by its reopen flag and
 * status code, and attaches the matching history rows.
 */
package id.co.galnotia.pmn.casedischarge.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.casedischarge.exception.CaseNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseListShortInformation;
import id.co.galnotia.pmn.model.pmncase.CountHnwi;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.util.QueryUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The only field is the logger, so each findCase call builds all its lists and query text locally
 * and no state carries over between calls.
 */
public class CaseDischargeSearchService {

    private Logger log = LoggerFactory.getLogger(CaseDischargeSearchService.class);

    /**
     * Returns JSON array text in both modes and throws CaseNotFound when a lookup finds no row;
     * req.getFilter() and req.getType() are dereferenced without null checks, so both must be
     * present.
     */
    @NonBlocking
    public String findCase(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType, String hospitalId)
            throws Exception {
        log.info("Find case discharge req : {}, userType : {}, hospitalId : {}", Json.encode(req), userType, hospitalId);
        // Paging values arrive as strings, so the offset defaults to 0 and the limit to 10 when
        // paging or either field is absent; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int loffset = Integer.valueOf(req.getPaging() != null
                ? (req.getPaging().getOffset() != null ? req.getPaging().getOffset() : "0")
                : "0");
        int llimit = Integer.valueOf(req.getPaging() != null
                ? (req.getPaging().getLimit() != null ? req.getPaging().getLimit() : "10")
                : "10");
        String query = "";
        List<Integer> status = new ArrayList<Integer>();
        String resp = "";
        int qLlimitQuery = 0;
        String empty = "";
        // Starts empty and is filled with the HNWI admission IDs, so that the non-HNWI queries
        // skip cases already served from the HNWI block.
        List<String> caseExclude = new ArrayList<String>();
        // Never filled; it is passed as the exclude list for the HNWI page query so that no HNWI
        // case is left out of it.
        List<String> caseExcludeEmpty = new ArrayList<String>();

        // Maps the requested status code to the list of admission statuses sent to the queries: 1
        // expands to 1, -1 and 0, and 2, 3, 4, 6, 7, 8, 9 and 10 map to themselves; any other
        // number leaves the list empty.
        if (null != req.getFilter().getStatus() && !empty.equalsIgnoreCase(req.getFilter().getStatus())) {
            Integer intStatus = (Integer.valueOf(req.getFilter().getStatus()));
            if (intStatus == 1) {
                status.add(Integer.valueOf(1));
                status.add(Integer.valueOf(-1));
                status.add(Integer.valueOf(0));
            } else if (intStatus == 4) {
                status.add(Integer.valueOf(4));
            } else if (intStatus == 3) {
                status.add(Integer.valueOf(3));
            } else if (intStatus == 2) {
                status.add(Integer.valueOf(2));
            } else if (intStatus == 7) {
                status.add(Integer.valueOf(7));
            } else if (intStatus == 8) {
                status.add(Integer.valueOf(8));
            } else if (intStatus == 9) {
                status.add(Integer.valueOf(9));
            } else if (intStatus == 6) {
                status.add(Integer.valueOf(6));
            } else if (intStatus == 10) {
                status.add(10);
            } else if ("".equals(req.getFilter().getStatus())) {
                status.add(Integer.valueOf(-1));
                status.add(Integer.valueOf(0));
                status.add(Integer.valueOf(1));
                status.add(Integer.valueOf(2));
                status.add(Integer.valueOf(3));
                status.add(Integer.valueOf(4));
                status.add(Integer.valueOf(6));
                status.add(Integer.valueOf(7));
                status.add(Integer.valueOf(8));
                status.add(Integer.valueOf(9));
                status.add(10);
            }
        }
        // A super admin may search any hospital, so the caller's hospitalId is replaced by the one
        // in the filter, or by an empty string when the filter has none.
        if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
            try {
                hospitalId = req.getFilter().getHospitalId() != null ? req.getFilter().getHospitalId() : "";
            } catch (Exception e) {
                hospitalId = "";
            }
        }

        // Case status codes that every count, ID and page query is restricted to; the inpatient
        // list has 3.6 but not 1.1, and any type other than INPATIENT gets the outpatient list.
        List<String> caseStatusFilter = new ArrayList<String>();
        if(req.getType().equalsIgnoreCase("INPATIENT")) {
            caseStatusFilter.add("3.1");
            caseStatusFilter.add("3.4");
            caseStatusFilter.add("3.5");
            caseStatusFilter.add("3.6");            
            caseStatusFilter.add("4.1");
            caseStatusFilter.add("9.1");
            caseStatusFilter.add("9.2");
            caseStatusFilter.add("10.1");
        } else {
            caseStatusFilter.add("1.1");
            caseStatusFilter.add("3.1");
            caseStatusFilter.add("3.4");
            caseStatusFilter.add("3.5");
            caseStatusFilter.add("4.1");
            caseStatusFilter.add("9.1");
            caseStatusFilter.add("9.2");
            caseStatusFilter.add("10.1");
        }

        // An empty hospital id becomes "%%", the same percent-wildcard form used for the name
        // filter below, and is passed in place of a specific hospital.
        if ("".equalsIgnoreCase(hospitalId)) {
            hospitalId = "%%";
        }

        // List mode, taken when no admission ID is given; the result is one page whose HNWI cases
        // come before the non-HNWI ones.
        if (req.getFilter().getAdmissionID() == null) {
            List<CaseListShortInformation> caseDischargeListTemporary = new ArrayList<>();
            List<CaseListShortInformation> caseDischargeList = new ArrayList<>();
            List<CountHnwi> totalHnwi = new ArrayList<>();

            //get count hnwi
            if (null != req.getFilter().getStatus() && !req.getFilter().getStatus().equals("")) {
                if(req.getType().equalsIgnoreCase("INPATIENT")) {
                    Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_COUNT_ACTIVE_HNWI,
                            new JsonObject().put("hospitalId",hospitalId)
                                    .put("admissionStatus",status)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    // The count query's reply is a list, and only its first element's totalCount
                    // is read further down.
                    totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {});

                    // get list of 'hnwi' meta_ids
                    Message<?> replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_META_ID_ALL_HNWI_FILTER,
                            new JsonObject().put("hospitalId", hospitalId)
                                    .put("admissionStatus", status)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    caseDischargeListTemporary = Json.decodeValue(replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                    });
                } else {
                    Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_COUNT_ACTIVE_HNWI_OUTPATIENT,
                            new JsonObject().put("hospitalId",hospitalId)
                                    .put("admissionStatus",status)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {});

                    // get list of 'hnwi' meta_ids
                    Message<?> replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_META_ID_ALL_HNWI_FILTER_OUTPATIENT,
                            new JsonObject().put("hospitalId", hospitalId)
                                    .put("admissionStatus", status)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    caseDischargeListTemporary = Json.decodeValue(replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                    });
                }
            } else {
                if(req.getType().equalsIgnoreCase("INPATIENT")) {
                    Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_COUNT_ACTIVE_HNWI_NO_FILTER,
                            new JsonObject().put("hospitalId",hospitalId)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {});

                    // get list of 'hnwi' meta_ids
                    Message<?> replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_META_ID_ALL_HNWI,
                            new JsonObject().put("hospitalId", hospitalId)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    caseDischargeListTemporary = Json.decodeValue(replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                    });
                } else {
                    Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_COUNT_ACTIVE_HNWI_NO_FILTER_OUTPATIENT,
                            new JsonObject().put("hospitalId",hospitalId)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {});

                    // get list of 'hnwi' meta_ids
                    Message<?> replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            QueryConstant.GET_META_ID_ALL_HNWI_OUTPATIENT,
                            new JsonObject().put("hospitalId", hospitalId)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    caseDischargeListTemporary = Json.decodeValue(replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                    });
                }
            }
            
            // Records every HNWI admission ID so the non-HNWI queries can exclude them.
            for (CaseListShortInformation data : caseDischargeListTemporary)
            {
                caseExclude.add(data.getAdmissionID());
            }

            caseDischargeListTemporary.clear();
            // leftOver is the offset measured past the end of the HNWI block, e.g. 12 HNWI cases
            // with offset 10 give -2, meaning 2 HNWI cases remain for this page; a count reply
            // with no elements makes get(0) throw.
            int leftOver = loffset - totalHnwi.get(0).getTotalCount();
            int toPositifLeftOver = Math.abs(leftOver);
            boolean flagLeftOver = false;

            // Priority branch: the page starts inside the HNWI block.
            if (0 > leftOver) {
                log.info("enter priority -----------------");
                //calc priority of offset berkurang dan limit
                query = querySearchList(inv,  req,  userType,   query,   status, 1);
                // Takes no more HNWI cases than remain or than the limit allows, e.g. min(2, 10) =
                // 2.
                qLlimitQuery = Math.min(toPositifLeftOver, llimit);
                // Uses the caller's offset directly, because within the HNWI block the page offset
                // and the HNWI offset are the same.
                Message<?> reply = DataEntityHelperPrutopia.queryEntity(
                        inv,
                        query,
                        new JsonObject().put("hospitalId", hospitalId)
                                .put("patientType", req.getType().toLowerCase())
                                .put("lifeAssuredName", ("%" + req.getFilter().getName() + "%"))
                                .put("admissionStatus", status)
                                .put("admissionID", req.getFilter().getAdmissionID())
                                .put("dateFrom", req.getFilter().getDateFrom())
                                .put("dateTo", req.getFilter().getDateTo())
                                .put("sort", req.getPaging() != null ? req.getPaging().getSort() : null)
                                .put("limit", qLlimitQuery)
                                .put("offset", loffset)
                                .put("exclude",caseExcludeEmpty)
                                .put("caseStatusFilter", caseStatusFilter)
                );
                caseDischargeListTemporary = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                });
                for (CaseListShortInformation data : caseDischargeListTemporary)
                {
                    caseDischargeList.add(data);
                }

                caseDischargeListTemporary.clear();

                log.info("case list protity : {} {} , \n leftOver : {} toPositifLeftOver {} flagLeftOver {} {}", Json.encode(caseDischargeListTemporary), Json.encode(caseDischargeList), leftOver, toPositifLeftOver, flagLeftOver, llimit - toPositifLeftOver);

                // Fills leftover room with non-HNWI cases; with limit 10 and 2 HNWI cases
                // remaining, 8 regular cases are taken. When the HNWI cases fill the page, this
                // step is skipped.
                if (0 < llimit - toPositifLeftOver) {
                    query = querySearchList(inv,  req,  userType,   query,   status, 2);

                    qLlimitQuery = llimit - toPositifLeftOver;

                    // Non-HNWI cases start from offset 0 here, because no earlier page has used
                    // any of them yet; the HNWI IDs are excluded.
                    reply = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            query,
                            new JsonObject().put("hospitalId", hospitalId)
                                    .put("patientType", req.getType().toLowerCase())
                                    .put("lifeAssuredName", ("%" + req.getFilter().getName() + "%"))
                                    .put("admissionStatus", status)
                                    .put("admissionID", req.getFilter().getAdmissionID())
                                    .put("dateFrom", req.getFilter().getDateFrom())
                                    .put("dateTo", req.getFilter().getDateTo())
                                    .put("sort", req.getPaging() != null ? req.getPaging().getSort() : null)
                                    .put("limit", qLlimitQuery)
                                    .put("offset", 0)
                                    .put("exclude",caseExclude)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    caseDischargeListTemporary = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                    });
                    for (CaseListShortInformation data : caseDischargeListTemporary)
                    {
                        caseDischargeList.add(data);
                    }

                    caseDischargeListTemporary.clear();
                    caseExclude.clear();

                    log.info("case list subpriotity: {} , \n leftOver : {} toPositifLeftOver {} flagLeftOver {}", Json.encode(caseDischargeList), leftOver, toPositifLeftOver, flagLeftOver);
                }
            }
            // Regular branch: the offset lies at or past the end of the HNWI block. leftOver is
            // not reassigned, so exactly one of the two branches runs.
            if (0 <= leftOver) {
                // When no name filter is given, the HNWI cases are fetched again, up to their
                // total count, and their IDs are added to caseExclude so the non-HNWI query below
                // skips them as well.
                if (req.getFilter().getName() == null) {
                    query = querySearchList(inv,  req,  userType,   query,   status, 1);
                    Message<?> reply = DataEntityHelperPrutopia.queryEntity(
                            inv,
                            query,
                            new JsonObject().put("hospitalId", hospitalId)
                                    .put("patientType", req.getType().toLowerCase())
                                    .put("lifeAssuredName", ("%" + req.getFilter().getName() + "%"))
                                    .put("admissionStatus", status)
                                    .put("admissionID", req.getFilter().getAdmissionID())
                                    .put("dateFrom", req.getFilter().getDateFrom())
                                    .put("dateTo", req.getFilter().getDateTo())
                                    .put("sort", req.getPaging() != null ? req.getPaging().getSort() : null)
                                    .put("limit", totalHnwi.get(0).getTotalCount())
                                    .put("offset", 0)
                                    .put("exclude",caseExclude)
                                    .put("caseStatusFilter", caseStatusFilter)
                    );
                    caseDischargeListTemporary = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                    });
                    for (CaseListShortInformation data : caseDischargeListTemporary)
                    {
                        caseExclude.add(data.getAdmissionID());
                    }
                }

                //calc reguler minus priority
                qLlimitQuery = llimit;
                // The regular query skips the non-HNWI cases already shown; continuing the
                // example, offset 20 with 12 HNWI cases gives offset 8, right after the 8 regular
                // cases that filled the second page.
                query = querySearchList(inv,  req,  userType,   query,   status, 2);

                Message<?> reply = DataEntityHelperPrutopia.queryEntity(
                        inv,
                        query,
                        new JsonObject().put("hospitalId", hospitalId)
                                .put("patientType", req.getType().toLowerCase())
                                .put("lifeAssuredName", ("%" + req.getFilter().getName() + "%"))
                                .put("admissionStatus", status)
                                .put("admissionID", req.getFilter().getAdmissionID())
                                .put("dateFrom", req.getFilter().getDateFrom())
                                .put("dateTo", req.getFilter().getDateTo())
                                .put("sort", req.getPaging() != null ? req.getPaging().getSort() : null)
                                .put("limit", qLlimitQuery)
                                .put("offset", leftOver)
                                .put("exclude",caseExclude)
                                .put("caseStatusFilter", caseStatusFilter)
                );
                caseDischargeListTemporary = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>() {
                });
                for (CaseListShortInformation data : caseDischargeListTemporary)
                {
                    caseDischargeList.add(data);
                }

                caseDischargeListTemporary.clear();
                caseExclude.clear();
            }
            // The merged page is encoded as a JSON array, with HNWI cases first; it is empty when
            // every query returns nothing.
            resp = Json.encode(caseDischargeList);

        } else {
            // Lookup mode: fetch one case by its admission ID, among the hospital's cases, ignoring
            // status and paging.
            String caseId = req.getFilter().getAdmissionID();
            // In the lookup, hospitalId can be the "%%" value set above, for example for a super
            // admin who gave no hospital filter.
            Message<?> reply = DataEntityHelperPrutopia.queryEntity(
                inv,
                QueryConstant.FIND_CASE_BY_CASE_ID,
                new JsonObject().put("admissionID", caseId).put("hospitalId", hospitalId)
            );

            JsonObject findCaseJSON = null;
            // A null body or an empty JSON array means no case matched, and the lookup ends with
            // CaseNotFound.
            if (null == reply.getBodyAsString() || reply.getBodyAsString().equalsIgnoreCase("[]")) {
                throw new CaseNotFound();
            } else {
                // Only the first matching row is used; its own admissionID, not the requested one,
                // keys the history query.
                findCaseJSON = new JsonArray(reply.getBodyAsString()).getJsonObject(0);

                String admissionID = findCaseJSON.getString("admissionID");
                // getInteger returns a boxed value, so a row without statusCode makes this
                // unboxing throw NullPointerException.
                int statusCode = findCaseJSON.getInteger("statusCode");
                List<Integer> statusAdmission = new ArrayList<Integer>();
                // For a reopened case, the statuses admitted in the history query depend on its
                // current code: -1, 0 or 1 allow -1, 0, 1, 9 and 10; 2 also allows 2; 4 allows the
                // full set; any other code allows the full set except 4.
                if (null != findCaseJSON.getBoolean("flagReopen") && false != findCaseJSON.getBoolean("flagReopen")) {
                    if (-1 == statusCode || 0 == statusCode || 1 == statusCode) {
                        statusAdmission.add(Integer.valueOf(-1));
                        statusAdmission.add(Integer.valueOf(0));
                        statusAdmission.add(Integer.valueOf(1));
                        statusAdmission.add(Integer.valueOf(9));
                        statusAdmission.add(Integer.valueOf(10));
                    } else if (2 == statusCode) {
                        statusAdmission.add(Integer.valueOf(-1));
                        statusAdmission.add(Integer.valueOf(0));
                        statusAdmission.add(Integer.valueOf(1));
                        statusAdmission.add(Integer.valueOf(2));
                        statusAdmission.add(Integer.valueOf(9));
                        statusAdmission.add(Integer.valueOf(10));
                    } else if (4 == statusCode) {
                        statusAdmission.add(Integer.valueOf(-1));
                        statusAdmission.add(Integer.valueOf(0));
                        statusAdmission.add(Integer.valueOf(1));
                        statusAdmission.add(Integer.valueOf(2));
                        statusAdmission.add(Integer.valueOf(3));
                        statusAdmission.add(Integer.valueOf(4));
                        statusAdmission.add(Integer.valueOf(6));
                        statusAdmission.add(Integer.valueOf(7));
                        statusAdmission.add(Integer.valueOf(8));
                        statusAdmission.add(Integer.valueOf(9));
                        statusAdmission.add(10);
                    } else {
                        statusAdmission.add(Integer.valueOf(-1));
                        statusAdmission.add(Integer.valueOf(0));
                        statusAdmission.add(Integer.valueOf(1));
                        statusAdmission.add(Integer.valueOf(2));
                        statusAdmission.add(Integer.valueOf(3));
                        statusAdmission.add(Integer.valueOf(6));
                        statusAdmission.add(Integer.valueOf(7));
                        statusAdmission.add(Integer.valueOf(8));
                        statusAdmission.add(Integer.valueOf(9));
                        statusAdmission.add(10);
                    }
                } else {
                    // A case that is not reopened, or whose flagReopen is missing, gets the full
                    // set of statuses -1 to 10, leaving out 5.
                    statusAdmission.add(Integer.valueOf(-1));
                    statusAdmission.add(Integer.valueOf(0));
                    statusAdmission.add(Integer.valueOf(1));
                    statusAdmission.add(Integer.valueOf(2));
                    statusAdmission.add(Integer.valueOf(3));
                    statusAdmission.add(Integer.valueOf(4));
                    statusAdmission.add(Integer.valueOf(6));
                    statusAdmission.add(Integer.valueOf(7));
                    statusAdmission.add(Integer.valueOf(8));
                    statusAdmission.add(Integer.valueOf(9));
                    statusAdmission.add(10);
                }

                log.info("admissionID = {}", admissionID);

                // Loads the history rows for the admission, limited to the chosen statuses; the
                // reply body is parsed as a JSON array.
                reply = DataEntityHelperPrutopia.queryEntity(
                    inv,
                    QueryConstant.FIND_CASE_BY_CASE_ID2,
                    new JsonObject().put("admissionID", admissionID)
                    .put("statusCode", statusAdmission)
                );

                JsonArray historyJSONArray = new JsonArray(reply.getBodyAsString());

                log.info("history = {}", historyJSONArray);

                // Merge history into findCase
                findCaseJSON.put("history", historyJSONArray);
                // Wraps the single case in an array so both modes return the same JSON array
                // shape.
                resp = "[" + Json.encode(findCaseJSON) + "]";
            }

        }

        return resp;
    }

    /**
     * Returns the SQL text for a page query; flagHnwi 1 selects the HNWI variant and any other
     * value selects the non-HNWI one. The incoming query argument is replaced in every path.
     */
    @NonBlocking
    private String querySearchList(
        StatelessFunction.Context inv,     
        GetCaseReqBodyDTO req,
        String userType,
        String query,
        List<Integer> status,
        int flagHnwi
    )
    {
        String baseQuery = "";
        List<String> whereQuery = new ArrayList<String>();
        String limitoffsetQuery = "";
        String orderbyQuery = "";

        // For a super admin the query is assembled from a base, a list of WHERE fragments, an
        // ORDER BY and a LIMIT/OFFSET part, so that each optional filter adds a condition only
        // when it holds a non-empty value.
        if(userType.equalsIgnoreCase("SUPER_ADMIN"))
        {
            baseQuery   = QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_BASE;
            limitoffsetQuery = QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_LIMIT_OFFSET;
            if(req.getType().equalsIgnoreCase("INPATIENT")) {
                orderbyQuery = QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_ORDERBY;
            } else {
                orderbyQuery = QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_OUTPATIENT_ORDERBY; //order by admission date
            }
            if(req.getType().equalsIgnoreCase("INPATIENT")) {
                whereQuery.add(QueryConstant.FIND_CASE_DISCHARGE_INPATIENT);
            } else {
                whereQuery.add(QueryConstant.FIND_CASE_DISCHARGE_OUTPATIENT);
            }
            if (req.getFilter().getName() != null && !"".equals(req.getFilter().getName())) {
                whereQuery.add(QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_NAME);
            }

            // The hospital condition is added only when the filter names a hospital; in the
            // wildcard case the hospital is left unconstrained here.
            if (req.getFilter().getHospitalId() != null && !"".equals(req.getFilter().getHospitalId())) {
                whereQuery.add(QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_HOSPITAL);
            }

            if (req.getFilter().getStatus() != null && !"".equals(req.getFilter().getStatus())) {
                whereQuery.add(QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_STATUS);
            }

            if (req.getFilter().getDateFrom() != null && !"".equals(req.getFilter().getDateFrom())) {
                whereQuery.add(QueryConstant.FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_DATE);
            }
            // The HNWI or non-HNWI condition is always the last fragment, so every super-admin
            // query is limited to one of the two groups.
            if (1 == flagHnwi) {
                whereQuery.add(QueryConstant.WHERE_HNWI);
            } else {
                whereQuery.add(QueryConstant.WHERE_NON_HNWI);
            }

            // QueryUtil.buildQuery joins the pieces in this order: base, WHERE fragments, ORDER
            // BY, then LIMIT/OFFSET.
            query = 
                    QueryUtil.buildQuery(
                            baseQuery,
                            whereQuery,
                            orderbyQuery,
                            limitoffsetQuery
                    );

        } else {
            // Other users get one of four fixed queries, chosen by whether a status filter is
            // present and by the HNWI flag, with no optional name, hospital or date fragments.
            if (req.getFilter().getStatus() != null && !"".equals(req.getFilter().getStatus())) {
                if (1 == flagHnwi) {
                    query = QueryConstant.FIND_CASE_DISCHARGE_SIMPLE_HNWI;
                } else {
                    query = QueryConstant.FIND_CASE_DISCHARGE_SIMPLE;
                }
            } else {
                if (1 == flagHnwi) {
                    query = QueryConstant.FIND_CASE_DISCHARGE_SIMPLE2_HNWI;
                } else {
                    query = QueryConstant.FIND_CASE_DISCHARGE_SIMPLE2;
                }
            }
            // The ORDER BY is appended last: discharge date for inpatients, admission date for any
            // other type.
            if(req.getType().equalsIgnoreCase("INPATIENT")) {
                query=query+QueryConstant.ORDER_BY_DISCHARGE_DATE_INPATIENT;
            } else {
                query=query+QueryConstant.ORDER_BY_ADMISSION_DATE_OUTPATIENT; //order by admission date
            }
        }
        return query;
    }
    
}
