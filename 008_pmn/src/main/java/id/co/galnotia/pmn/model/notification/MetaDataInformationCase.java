/*
 * Carries a case's flag and status as two free strings, with plain accessors and no checks on the
 * values.
 */
package id.co.galnotia.pmn.model.notification;

@SuppressWarnings({"squid:CommentedOutCodeLine", "squid:S001"})
public class MetaDataInformationCase {
	private String flag;
	private String caseStatus;
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getCaseStatus() {
		return caseStatus;
	}
	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}
}
