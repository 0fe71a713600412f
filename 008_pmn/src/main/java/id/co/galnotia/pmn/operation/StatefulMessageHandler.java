package id.co.galnotia.pmn.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

/**
 * A handler of one workflow operation: the same shape as StatelessMessageHandler, on the workflow's state
 * instance.
 */
public abstract class StatefulMessageHandler extends CustomMessageHandler {

	public StatefulMessageHandler(boolean secure) {
		super(secure);
	}

	public abstract Message<?> process(Message<?> m, SimpleWorkflow.StateInstance si);

	public abstract void process(Message<?> reply, Message<?> source, SimpleWorkflow.StateInstance si);
}
