/*
 * Registers an endpoint with one operation per key of the supplied map. It starts a stateless
 * function on that endpoint, which sends each incoming message to the handler mapped under the
 * message's operation name and returns that handler's reply. The caller's class is used only to
 * pick the logger for per-message logging. A failure while setting up or starting the function is
 * logged and rethrown as IllegalStateException naming the endpoint.
 */
package id.co.galnotia.pmn.commons;

import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import java.io.Serializable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatelessJobExecutionerHandler {

	 
	 private static Logger log = LoggerFactory.getLogger(StatelessJobExecutionerHandler.class);
	 
	 
	 @NonBlocking
	 public void execute(String endPointName, Class clazz, Map<String, StatelessFunction.MessageHandler> operations)  
	 {
			    
					
					try
					{
				
						String endpointName = endPointName;
						Endpoint ep = Env.instance.createEndpoint(endpointName, true);
		                
		                for(String operationName : operations.keySet()) 
		                {
		                    ep.addOperation(new Operation(operationName));
		                }
		                StatelessFunction func = new StatelessFunction(ep);
		                // The intersection cast makes the lambda serializable; its captured
		                // values, clazz and operations, are then serialized with it.
		                func.onMessage((StatelessFunction.MessageHandler & Serializable)(message,  inv) -> 
				                		{
				                			LoggerFactory.getLogger(clazz).info("Executing operations {}",message.getOperation());
				                			// An operation name with no entry in the map yields a
				                			// null handler, and the call below then throws
				                			// NullPointerException.
				                			StatelessFunction.MessageHandler msgHandler = operations.get(message.getOperation());	
											Message<?>reply;
											reply = msgHandler.process(message, inv); 						
											return reply;
				                		})
				                .execute();
					}
					catch(Exception ex)
					{
						log.error("Exception during test processing", ex);
						// The original exception is kept as the cause.
						throw new IllegalStateException("Failed to start handler for endpoint " + endPointName, ex);
					}
				}
}
