package id.co.galnotia.pmn.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

/**
 * A handler of one stateless operation: process(m, inv) answers the message, process(reply, source, inv)
 * fills the reply in place.
 */
public abstract class StatelessMessageHandler extends CustomMessageHandler {

	public StatelessMessageHandler(boolean secure) {
		super(secure);
	}

	public abstract Message<?> process(Message<?> m, StatelessFunction.Context inv);

	public abstract void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv);
}
