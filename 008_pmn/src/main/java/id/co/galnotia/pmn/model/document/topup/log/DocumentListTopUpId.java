/*
 * Pairs a boxed Boolean flag with a list of DocumentSubmitTopupLog entries; both start null, so
 * flag can be true, false or unset.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.util.List;

public class DocumentListTopUpId {

	private Boolean flag;
	private List<DocumentSubmitTopupLog> topupLog;

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public List<DocumentSubmitTopupLog> getTopupLog() {
		return topupLog;
	}

	public void setTopupLog(List<DocumentSubmitTopupLog> topupLog) {
		this.topupLog = topupLog;
	}

}
