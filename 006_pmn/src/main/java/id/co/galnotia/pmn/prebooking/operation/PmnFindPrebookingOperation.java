/*
 * Handles a message that searches prebookings. The JSON body is decoded into a request whose
 * filter values (hospital id, patient name, status code, date from and to) and paging values
 * (limit, offset) go to PmnPrebookingService.findPrebooking along with the invocation context. The
 * string result becomes the reply body with SUCCESS status. The two-argument process makes the
 * reply from the incoming message and lets the three-argument form fill it. An exception in that
 * form is logged and answered with a null body and SERVER_ERROR.
 */
package id.co.galnotia.pmn.prebooking.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.model.pmncase.prebooking.find.PmnFindPrebookingReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.prebooking.constant.SecurityConstant;
import id.co.galnotia.pmn.prebooking.service.PmnPrebookingService;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnFindPrebookingOperation extends StatelessMessageHandler {

  private static final long serialVersionUID = 4004714405734006314L;

  public PmnFindPrebookingOperation( ) {
    super(true);
  }
  private Logger sLog = LoggerFactory.getLogger( PmnFindPrebookingOperation.class );

  @NonBlocking
  @Override
  public void process( Message<?> reply, Message<?> m, StatelessFunction.Context inv ) {

    sLog.info( "Received request: {} {}", m.getOperation(), m.getBodyAsString() );

    try {

      final PmnFindPrebookingReq req = Json.decodeValue(m.getBodyAsString(), 
          PmnFindPrebookingReq.class);

      PmnPrebookingService pmnPrebookingService = new PmnPrebookingService();
      // If the decoded request has a null filter or paging object, dereferencing it throws here,
      // and the catch below answers with SERVER_ERROR.
      String dbReply = pmnPrebookingService.findPrebooking(inv, req.getFilter().getHospitalId(), 
          req.getFilter().getPatientName(), req.getFilter().getStatusCode(), 
          req.getFilter().getDateFrom(), req.getFilter().getDateTo(), 
          req.getPaging().getLimit(), req.getPaging().getOffset());

      // toString() on the String result returns the same text. A null result would throw here and
      // also end in SERVER_ERROR.
      ResponseUtil.set( reply, dbReply.toString(), GeneralStatus.SUCCESS, languageCode );

    } catch( Exception ex ) {
      sLog.error( "ERROR LOG : ", ex );
      ResponseUtil.set( reply, null, GeneralStatus.SERVER_ERROR, languageCode );
    }
  }

  @NonBlocking
  @Override
  public Message<?> process( Message<?> m, StatelessFunction.Context inv ) {

    Message<?> reply = m.reply();
    process( reply, m, inv );

    return reply;
  }

  @NonBlocking
  @Override
  public void setAllowedOperation( List<String> permissions ) {

    // Grants PREBOOKING_PREBOOKING's operations only for a matching permission. Each match appends
    // them to allowedOperations again.
    for( String permission : permissions ) {

      String[] grantedOperations = null;

      if( SecurityConstant.PREBOOKING_PREBOOKING.getPermission().equals( permission ) ) {

        grantedOperations = SecurityConstant.PREBOOKING_PREBOOKING.getOperations();

        Collections.addAll(allowedOperations, grantedOperations);
      }

    }

  }


}
