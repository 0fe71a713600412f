/*
 * Builds the case-status summary as a JSON string. It picks one of three summary queries by user
 * type and runs it through DataEntityHelperPrutopia.queryEntity. It then decodes the reply into
 * CaseSummary rows and names and renumbers each row's status according to the request type. Rows
 * whose status name ends up empty are dropped before the list is encoded, so the request type
 * works both as a label table and as a filter.
 */
package id.co.galnotia.pmn.casedischarge.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseSummary;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CaseDischargeSummaryService {
	/**
	 * Returns a JSON array string; when the query reply or its body is null, the empty list is
	 * encoded as "[]".
	 */
	@NonBlocking
	public String summaryCase(StatelessFunction.Context inv, GetCaseSummaryReqDTO req, String userType, String hospitalId) throws Exception {
		// This is the query for every user type except SUPER_ADMIN, which is matched
		// case-insensitively.
		String query = QueryConstant.SUMMARY_CASE;

		if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
			// A super admin with a non-empty request hospitalId gets the filtered query; otherwise
			// the unfiltered super-admin query is used, still bound to the argument hospitalId.
			if (req.getHospitalId() != null && !req.getHospitalId().isEmpty()) {
				query = QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER;
				hospitalId = req.getHospitalId();
			} else
				query = QueryConstant.SUMMARY_CASE_SUPER_ADMIN;
		}

		// The bound hospitalId is the method argument, or the request's for a super admin's hospital filter.
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, query, new JsonObject().put("hospitalId", hospitalId)
				.put("dateFrom", req != null ? req.getDateFrom() : null)
				.put("dateTo", req != null ? req.getDateTo() : null));
		List<CaseSummary> replyList = new ArrayList<>();
		String resp = "";
		if (reply != null && reply.getBodyAsString() != null) {
			replyList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseSummary>>() {
			});
			// ALL keeps each decoded status name unless a code below matches; codes 40 and 90 are
			// folded into 4 and 9 so the response uses one code per status.
			if (req.getType().equalsIgnoreCase("ALL")) {
				for (CaseSummary a : replyList) {
					switch (a.getStatusCode()) {
					case "1":
						a.setStatusName("Pendaftaran Cepat");
						break;
					case "2":
						a.setStatusName("Klaim Diproses");
						break;
					case "3":
						a.setStatusName("Penerbit Penjaminan Awal");
						break;
					case "4":
						a.setStatusName("Penerbit Penjaminan Akhir");
						break;
					case "40":
						a.setStatusName("Penerbit Penjaminan Akhir");
						a.setStatusCode("4");
						break;
					case "6":
						a.setStatusName("Permintaan pulang");
						break;
					case "7":
						a.setStatusName("Permintaan Ditunda");
						break;
					case "8":
						a.setStatusName("Pemulangan");
						break;
					case "90":
						a.setStatusName("Ditolak");
						a.setStatusCode("9");
						break;
					case "9":
						a.setStatusName("Ditolak");
						break;
					case "10":
						a.setStatusName("Dibatalkan");
						break;
					case "11":
						a.setStatusName("Rawat Jalan");
						break;
					default:
						break;
					}
				}
			} else if (req.getType().equalsIgnoreCase("INPATIENT")) {
				for (CaseSummary a : replyList) {
					// Clearing the name first means any code not listed, such as 11, 40 or 90,
					// stays empty and is removed by the removeIf below.
					a.setStatusName("");
					switch (a.getStatusCode()) {
					case "1":
						a.setStatusName("Pendaftaran Cepat");
						break;
					case "2":
						a.setStatusName("Klaim Diproses");
						break;
					case "3":
						a.setStatusName("Penerbit Penjaminan Awal");
						break;
					case "4":
						a.setStatusName("Penerbit Penjaminan Akhir");
						break;
					case "6":
						a.setStatusName("Permintaan pulang");
						break;
					case "7":
						a.setStatusName("Permintaan Ditunda");
						break;
					case "8":
						a.setStatusName("Pemulangan");
						break;
					case "9":
						a.setStatusName("Ditolak");
						break;
					case "10":
						a.setStatusName("Dibatalkan");
						break;
					default:
						break;
					}
				}
			} else if (req.getType().equalsIgnoreCase("OUTPATIENT")) {
				for (CaseSummary a : replyList) {
					// Only codes 11, 14 and 19 survive. For example, a row with code 14 leaves as
					// code 4 named Penerbit Penjaminan Akhir, while a row with code 2 keeps an
					// empty name and is removed.
					a.setStatusName("");
					// outpatient codes are mapped onto the inpatient numbering
					switch (a.getStatusCode()) {
					case "11":
						a.setStatusName("Rawat Jalan");
						a.setStatusCode("1");
						break;
					case "14":
						a.setStatusName("Penerbit Penjaminan Akhir");
						a.setStatusCode("4");
						break;
					case "19":
						a.setStatusName("Ditolak");
						a.setStatusCode("9");
						break;
					default:
						break;
					}
				}
			}
			// Any other type value skips all relabelling, so only rows whose decoded name is
			// already empty are dropped.
			replyList.removeIf((n) -> (n.getStatusName().equalsIgnoreCase("")));
		}
		resp = Json.encode(replyList);
		return resp;
	}

}
