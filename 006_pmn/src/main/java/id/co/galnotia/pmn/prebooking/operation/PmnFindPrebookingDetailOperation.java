/*
 * Handles a message asking for one prebooking's detail. The JSON body is decoded into a request,
 * and its case id is passed with the invocation context to PmnPrebookingService.findPrebooking.
 * The string that call returns becomes the reply body with SUCCESS status. The two-argument
 * process creates the reply from the incoming message and lets the three-argument form fill it in
 * place. An exception during decoding or lookup is logged and answered with a null body and
 * SERVER_ERROR, so such failures show up as a reply status rather than as a thrown exception.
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
import id.co.galnotia.pmn.model.pmncase.prebooking.find.PmnFindPrebookingDetailReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.prebooking.constant.SecurityConstant;
import id.co.galnotia.pmn.prebooking.service.PmnPrebookingService;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnFindPrebookingDetailOperation extends StatelessMessageHandler {

  private static final long serialVersionUID = 4004714405734006314L;

  public PmnFindPrebookingDetailOperation( ) {
    super(true);
  }

  private Logger sLog = LoggerFactory.getLogger( PmnFindPrebookingDetailOperation.class );
  private static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
  private static ParseContext ctx = JsonPath.using(cfg);

  @NonBlocking
  @Override
  public void process( Message<?> reply, Message<?> m, StatelessFunction.Context inv ) {

    // The whole request body is written to the info log before parsing, so it appears even when
    // decoding fails.
    sLog.info( "Received request: {} {}", m.getOperation(), m.getBodyAsString() );


    try {
      final PmnFindPrebookingDetailReq req = Json.decodeValue( m.getBodyAsString(), PmnFindPrebookingDetailReq.class );

      // A new service instance is built for each message, so nothing is kept from one call to the
      // next.
      PmnPrebookingService pmnPrebookingService = new PmnPrebookingService();
      String dbReply = pmnPrebookingService.findPrebooking(req.getCaseId(), inv);

      ResponseUtil.set( reply, dbReply, GeneralStatus.SUCCESS, languageCode );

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

    // Each permission equal to the PREBOOKING_PREBOOKING permission adds that constant's
    // operations to the inherited allowedOperations. Other permissions are ignored, and a repeated
    // match adds the same operations again.
    for( String permission : permissions ) {

      String[] grantedOperations = null;

      if( SecurityConstant.PREBOOKING_PREBOOKING.getPermission().equals( permission ) ) {

				grantedOperations = SecurityConstant.PREBOOKING_PREBOOKING.getOperations();

        Collections.addAll(allowedOperations, grantedOperations);
      }

    }

  }


}
