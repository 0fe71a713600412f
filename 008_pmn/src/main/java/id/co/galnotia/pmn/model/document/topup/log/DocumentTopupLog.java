/*
 * Represents one stored topup log. It holds identifiers for the case, the admission, the prior
 * approval and the log itself, a created value, two boxed Boolean flags, the DocumentDataTopupLog
 * content, an upload string and a list of addition documents. It implements Serializable with a
 * fixed version id and carries Jackson's JsonIgnoreProperties annotation for JSON binding. Every
 * field is a plain mutable value with no validation.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/*
   object Document topup log
 */
@JsonIgnoreProperties
public class DocumentTopupLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private  String caseId;
    private  String admissionId;
    private String priorApprovalNo;
    private String topupLogId;
    /**
     * Primitive long, so an unset instance reports 0 rather than null; nothing here fixes the unit
     * of the value.
     */
    private long created;
    /**
     * Boxed Boolean, like flag below, so it has three states: null when never set, true or false.
     * Unboxing a null value into a boolean throws NullPointerException.
     */
    private Boolean topupLogFlag;
    private DocumentDataTopupLog data;
    private String topUpLogUpload;
    private List<ListAdditionDocumentTopUp> additionDocument;
    private Boolean flag;

    public String getTopupLogId() {
		return topupLogId;
	}

	public void setTopupLogId(String topupLogId) {
		this.topupLogId = topupLogId;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getAdmissionId() {
		return admissionId;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}

	public String getPriorApprovalNo() {
		return priorApprovalNo;
	}

	public void setPriorApprovalNo(String priorApprovalNo) {
		this.priorApprovalNo = priorApprovalNo;
	}

	public DocumentDataTopupLog getData() {
		return data;
	}

	public void setData(DocumentDataTopupLog data) {
		this.data = data;
	}

	/**
	 * Static accessor for the serialVersionUID constant; because it is static, it is not an
	 * instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Boolean getTopupLogFlag() {
		return topupLogFlag;
	}

	public void setTopupLogFlag(Boolean topupLogFlag) {
		this.topupLogFlag = topupLogFlag;
	}

	public List<ListAdditionDocumentTopUp> getAdditionDocument() {
		return additionDocument;
	}

	public void setAdditionDocument(List<ListAdditionDocumentTopUp> additionDocument) {
		this.additionDocument = additionDocument;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String getTopUpLogUpload() {
		return topUpLogUpload;
	}

	public void setTopUpLogUpload(String topUpLogUpload) {
		this.topUpLogUpload = topUpLogUpload;
	}

}
