/*
 * Maps each document kind to a fixed code string that getCode returns.
 */
package id.co.galnotia.pmn.constant;

public enum DocumentConstant {
    /**
     * Codes run consecutively from the first entry to the last. Each constant is a single shared
     * instance, so setCode changes it everywhere in the JVM.
     */
    INFORM_CONSENT_NON_TTTD("21010101"),
    INFORM_CONSENT_TTD("21010102"),
    ELECTRONIC_LMA("21010103"),
    MANUAL_LMA("21010104"),
    ELECTRONIC_LMK("21010105"),
    MANUAL_LMK("21010106"),
    LML_QUESTIONS("21010107"),
    LML_ANSWER("21010108"),
    LOG("21010109"),
    GOP("21010110"),
    HOSPITAL_INVOICE("21010111"),
    LETTER_OF_AUTHORIZATION("21010112"),
    TOP_UP_LOG("21010113");

    private String code;

    DocumentConstant(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
