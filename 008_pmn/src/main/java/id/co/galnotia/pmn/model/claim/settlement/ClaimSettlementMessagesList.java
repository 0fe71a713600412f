/*
 * Wraps a list of PmnClaimSettlementMessagesDTO in one bean; the list is null until setMessages
 * stores a reference.
 */
package id.co.galnotia.pmn.model.claim.settlement;

import java.util.List;

public class ClaimSettlementMessagesList {
	private List<PmnClaimSettlementMessagesDTO> messages;

	public List<PmnClaimSettlementMessagesDTO> getMessages() {
		return messages;
	}

	public void setMessages(List<PmnClaimSettlementMessagesDTO> messages) {
		this.messages = messages;
	}
	
}
