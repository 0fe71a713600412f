package id.co.galnotia.pmn.admission.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

/** Statuses of the admission exceptions (AdmissionService); short codes as the sibling modules name them. */
public enum CustomStatus implements IResponseStatus {

    CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA(1, "HOSPITAL_NOT_SUPPORT_TPA"),
    CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN(1, "HOSPITAL_NOT_REGISTERED_IN_PMN"),
    CLIENT_ERROR_TPA_NOT_ASSOCIATED(1, "TPA_NOT_ASSOCIATED"),
    CLIENT_ERROR_FAIL_LIMIT(1, "FAIL_LIMIT"),
    CLIENT_ERROR_FAIL_PRE_ADMISSION(1, "FAIL_PRE_ADMISSION"),
    CASE_IS_OPEN(1, "CASE_IS_OPEN"),
    CARD_NUMBER_NOT_FOUND(5, "CARD_NUMBER_NOT_FOUND"),
    TPA_UNREACHABLE(2, "TPA_UNREACHABLE");

    private int code;
    private String shortCode;

    CustomStatus(int code, String shortCode) {
        this.code = code;
        this.shortCode = shortCode;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getShortCode() {
        return this.shortCode;
    }
}
