/*
 * Enumerates integration-specific response statuses, each pairing a numeric code with a short text
 * code through IResponseStatus. Many statuses share a numeric code of 1 or 5, so code that must
 * tell them apart has to compare the short code or the constant itself, not the number.
 */
package id.co.galnotia.pmn.integration.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum  CustomStatus implements IResponseStatus {

    /**
     * Short codes mostly repeat the constant name, but not always: the CLIENT_ERROR_ entries drop
     * that prefix, and STATUS_CODE_UPLOAD_NOT_MATCH reports STATUS_CODE_UPLOAD_DOES_NOT_MATCH.
     */
    CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA(1,"HOSPITAL_NOT_SUPPORT_TPA"),
    CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN(1,"HOSPITAL_NOT_REGISTERED_IN_PMN"),
    CASE_IS_OPEN(1,"CASE_IS_OPEN"),
    CASE_IS_CANCEL(1,"CASE_IS_CANCEL"),
    BPM_UNREACHABLE(1, "BPM_UNREACHABLE"),
    SERVICE_TYPE_NOT_FOUND(5, "SERVICE_TYPE_NOT_FOUND"),
    MANDATORY_DOCUMENTS_NOT_COMPLETE(5, "MANDATORY_DOCUMENTS_NOT_COMPLETE"),
    MANDATORY_FIELDS_NOT_COMPLETE(5,"MANDATORY_FIELDS_NOT_COMPLETE"),
    CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT(1,"TPA_NOT_SUPPORT_OUTPATIENT"),
    HOSPITAL_API_UNREACHABLE(1,"HOSPITAL_API_UNREACHABLE"),
    HOSPITAL_API_URL_NOT_FOUND(5,"HOSPITAL_API_URL_NOT_FOUND"),
    CASE_NOT_FOUND(5,"CASE_NOT_FOUND"),
    CASE_ALREADY_SUBMITTED(5,"CASE_ALREADY_SUBMITTED"),
    GOP_NOT_FOUND(5,"GOP_NOT_FOUND"),
    DOCUMENT_TYPE_NOT_FOUND(5,"DOCUMENT_TYPE_NOT_FOUND"),
    DOCUMENT_NOT_FOUND(5,"DOCUMENT_NOT_FOUND"),
    STATUS_CODE_UPLOAD_NOT_MATCH(5,"STATUS_CODE_UPLOAD_DOES_NOT_MATCH"),
    NOT_UNDER_ONE_PRODUCT(5,"NOT_UNDER_ONE_PRODUCT"),
    GOP_LIST_NOT_FOUND(5,"GOP_LIST_NOT_FOUND"),
    GOP_GREATER_THAN_INVOICE(5,"GOP_GREATER_THAN_INVOICE"),
    INVOICE_GREATER_THAN_GOP(5,"INVOICE_GREATER_THAN_GOP");

    private int code;
    private String shortCode;

    CustomStatus(int code, String shortCode){
        this.code = code;
        this.shortCode = shortCode;
    }

    @Override
    public int getCode(){
        return this.code;
    }

    @Override
    public String getShortCode(){
        return this.shortCode;
    }

}
