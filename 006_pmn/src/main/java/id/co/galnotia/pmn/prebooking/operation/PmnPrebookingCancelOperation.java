/*
 * Handles a message that cancels a prebooking. The caller's principal is taken from the message
 * token, and the body is decoded into a cancel request. The case is then cancelled through
 * PmnPrebookingService, and BPM is notified with the same case id and cancel reason. The reply
 * body is the service's cancel reply in both BPM outcomes; only the status shows whether the BPM
 * call succeeded. The two-argument process creates the reply and lets the three-argument form fill
 * it in place.
 */
package id.co.galnotia.pmn.prebooking.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.prebooking.cancel.PmnPrebookingCancelReasonReq;
import id.co.galnotia.pmn.model.pmncase.prebooking.cancel.PmnPrebookingCancelReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;
import id.co.galnotia.pmn.prebooking.constant.SecurityConstant;
import id.co.galnotia.pmn.prebooking.service.PmnPrebookingService;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnPrebookingCancelOperation extends StatelessMessageHandler {

  private static final long serialVersionUID = 4004714405734006314L;

  public PmnPrebookingCancelOperation( ) {
    super(true);
  }

  private Logger sLog = LoggerFactory.getLogger( PmnPrebookingCancelOperation.class );
  private static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
  private static ParseContext ctx = JsonPath.using(cfg);

  @NonBlocking
  @Override
  public void process( Message<?> reply, Message<?> m, StatelessFunction.Context inv ) {

    sLog.info( "Received request: {} {}", m.getOperation(), m.getBodyAsString() );


    try {

      // The principal is resolved first. If this throws, the body is never decoded and one of the
      // catch blocks sets the reply.
      final Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
      final PmnPrebookingCancelReq req = Json.decodeValue( m.getBodyAsString(), PmnPrebookingCancelReq.class);

      // The user's email is recorded as the canceller only when the body carried a cancel section.
      // Otherwise an empty reason object is put in, so both service calls receive a non-null
      // cancel value.
      if(req.getCancel() != null) {
        req.getCancel().setCancelBy(userPrincipal.getUser().getEmail());
      }else {
        req.setCancel(new PmnPrebookingCancelReasonReq());
      }

      PmnPrebookingService pmnPrebookingService = new PmnPrebookingService();
      // The cancel runs through the service before the BPM call. Its reply is kept so it can be
      // returned even if the BPM call reports failure.
      Message<?> dbReply = pmnPrebookingService.cancelPrebooking(req.getCaseId(), req.getCancel(), inv);

      // A false result from the BPM call still returns the cancel reply body, but with
      // BPM_UNREACHABLE status instead of SUCCESS.
      if (pmnPrebookingService.hitBpmCancelPrebooking(inv, req.getCaseId(), req.getCancel())) {
        ResponseUtil.set( reply, dbReply.getBodyAsString(), GeneralStatus.SUCCESS, languageCode );
      } else {
        ResponseUtil.set( reply, dbReply.getBodyAsString(), CustomStatus.BPM_UNREACHABLE, languageCode );
      }

    } catch (CustomException ex) {
      // CustomException is handled before the general catch, so the reply carries the exception's
      // own status, with a null body.
      sLog.error( "ERROR LOG : ", ex );
      ResponseUtil.set( reply, null, ex.getStatus(), languageCode );
    } catch (Exception ex) {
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

    // Only a permission equal to PREBOOKING_PREBOOKING's adds that constant's operations to
    // allowedOperations. A duplicate permission appends them again.
    for( String permission : permissions ) {

      String[] grantedOperations = null;

      if( SecurityConstant.PREBOOKING_PREBOOKING.getPermission().equals( permission ) ) {

				grantedOperations = SecurityConstant.PREBOOKING_PREBOOKING.getOperations();

        Collections.addAll(allowedOperations, grantedOperations);
      }

    }

  }


}
