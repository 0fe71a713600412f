/*
 * Serves hospital lookup by name, behind a maintenance gate checked on every request. A query on
 * the maintenance config document yields MAINTENANCE when the current time is between timeStart
 * and timeFinish and isActive is true. That result raises ServerMaintenanceException before any
 * operation runs. The find operation then builds a case-insensitive substring search and returns
 * the database reply body unchanged.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.ServerMaintenanceException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.Value;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HospitalHandler extends StatelessMessageHandler {

    private static Logger sLog = LoggerFactory.getLogger(HospitalHandler.class);
    private static final long serialVersionUID = 2L;

    public HospitalHandler() {
        super(false);
    }

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        this.process(reply, m, inv);

        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
        try {
            String operation = source.getOperation();

            // SUPPRESS_EXCEPTIONS makes read return null instead of throwing on a missing path.
            // The equalsIgnoreCase call then fails, and the request ends as DATA_ERROR.
            Configuration cfg = Configuration.defaultConfiguration().
                    addOptions(Option.SUPPRESS_EXCEPTIONS);
            ParseContext ctx = JsonPath.using(cfg);
            
            // USE KEYS fetches the single config document directly, so one row with statusMt is
            // expected at index 0.
            Message<?> maintenanceReply = CommonData.queryEntity(inv, 
            		"SELECT CASE WHEN NOW_MILLIS() BETWEEN (STR_TO_MILLIS(timeStart)) AND  (STR_TO_MILLIS(timeFinish)) AND isActive = TRUE THEN 'MAINTENANCE' ELSE 'NO_MAINTENANCE' END AS statusMt "
            		+ "FROM PRUTOPIA USE KEYS 'Pmn::Config::Maintenance' ", 
            		new JsonObject());
            
            String statusMt = ctx.parse(maintenanceReply.getBodyAsString()).read("[0].statusMt", String.class);
            
            // The gate runs before the operation is dispatched, so even unhandled operations are
            // refused during maintenance.
            if(statusMt.equalsIgnoreCase("MAINTENANCE")) {
            	throw new ServerMaintenanceException();
            }

            if (operation.equals(ApplicationConstant.OP_FIND_HOSPITAL)) {
                QueryDTO query = Json.decodeValue(source.getBodyAsString(), QueryDTO.class);
                // the search text is passed as a named parameter
                String queryString = QueryConstant.queryGetAllHospitalByName() + 
                		"LOWER(hospital.hospitalName) LIKE LOWER  ('%' || $hospitalName || '%') ";
                // Only the first value of the simple expression is used, cast to Value. An empty
                // value list throws IndexOutOfBoundsException, which is reported as SERVER_ERROR.
                JsonObject params = new JsonObject()
                		.put("hospitalName", ((Value) query.getFilter().getSimpleExpression().getValue().get(0)).getValue());
                
                Message<?> dbReply = CommonData.queryEntity(inv, queryString, params);
        		ResponseUtil.set(reply, dbReply.getBodyAsString(), CustomStatus.SUCCESS_QUERY, languageCode);
            }
        } catch (NullPointerException ex) {
        	sLog.error("ERROR LOG NULL POINTER HOSPITAL HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : " + source.getBodyAsString() + " ]", ex);
        	ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);

        } catch (CustomException ex) {
            sLog.error("ERROR LOG COSTUM HOSPITAL HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : " + source.getBodyAsString() + " ]", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

        } catch (DecodeException ex) {
        	sLog.error("ERROR LOG DECODE HOSPITAL HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : " + source.getBodyAsString() + " ]", ex);
        	ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);

        } catch (Exception ex) {
        	sLog.error("ERROR LOG HOSPITAL HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : " + source.getBodyAsString() + " ]", ex);
        	ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    /**
     * Registers no allowed operations for this handler.
     */
    @Override
    public void setAllowedOperation(List<String> permissions) {
     
    }
}
