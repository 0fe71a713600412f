/*
 * Answers a request for HNWI case information about one client. The body is decoded into
 * CheckInformationHnwiPruforce, its client number is passed to
 * PolicyInquiryService.getDataInfromationVip, and the returned list is written to the reply as
 * JSON with a SUCCESS status through ResponseUtil. A null list still gives SUCCESS, but with a
 * null body, and any exception gives SERVER_ERROR. The two-argument process creates the reply from
 * the source and fills it through the three-argument one.
 */
package id.co.galnotia.pmn.policy.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.model.CheckInformationHnwiPruforce;
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.constant.SecurityConstant;
import id.co.galnotia.pmn.policy.service.PolicyInquiryService;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchInformationHnwiOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;
	private Logger log = LoggerFactory.getLogger(SearchInformationHnwiOperation.class);

	public SearchInformationHnwiOperation() {
		super(false);
	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		log.info("-- Start process check information hnwi operation : {} ,request : {}", source.getOperation(),
				source.getOperation());
		
		try {
		
		// Malformed JSON throws here and lands in the catch below, so the caller gets SERVER_ERROR
		// rather than SUCCESS.
		CheckInformationHnwiPruforce request = Json.decodeValue(source.getBodyAsString(), CheckInformationHnwiPruforce.class);
			

			List<CaseHnwiInformation> response = PolicyInquiryService.getDataInfromationVip(inv, request.getClientNum());
			
			// An empty list is not null, so it is encoded as an empty JSON array with SUCCESS;
			// only a null result takes the else branch.
			if(null != response) {
				ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, LanguageCode.EN);
			}else {
				log.error("data response for pruforce null or not found all result : " + Json.encode(response));
				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS, LanguageCode.EN);
			}
			
		}catch(Exception e) {
			log.info("-- Error check information hnwi pruforce with request "+source.getBodyAsString(), e);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, LanguageCode.EN);
		}

	}

	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context context) {
		Message<?> reply = source.reply();
		this.process(reply, source, context);
		return reply;
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Only the CHECK_INFORMATION_PASIENT permission grants anything; every other permission is
		// skipped, so an empty list adds nothing to the inherited allowedOperations.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.CHECK_INFORMATION_PASIENT.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CHECK_INFORMATION_PASIENT.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}

}
