/*
 * Lists document identifiers and groups of document type codes, so a type can be tested for
 * membership in a stage such as initial, LML, suspend, discharge or claim settlement. Lookups are
 * by exact string, so a code not listed in any array matches none of them.
 */
package id.co.galnotia.pmn.integration.constant;

public class DocumentConstant {

    /**
     * Identifiers are eight-digit strings, so they compare with String equality and not as
     * numbers.
     */
    public static final String DOC_ID_INFORM_CONSENT_TTD = "21010102";
    public static final String DOC_ID_KTP = "21010118";
    public static final String DOC_ID_RMA = "21010114";
    public static final String DOC_ID_FINAL_BILLING = "21010119";
    public static final String DOC_ID_OUTPATIENT_CONTROL_LETTER = "21010133";
    public static final String DOC_ID_OTHER_DOC = "21010199";
    public static final String DOC_ID_MANUAL_LMK = "21010106";
    public static final String DOC_ID_CHRONOLOGICAL_ACCIDENT = "21010144";

    /**
     * DOCGROUP arrays hold short group names, while DOCREQ arrays hold hyphenated request codes.
     * The suffix of those codes varies even within one group, as in DOCREQ_TYPE_AMENDMENT, which
     * mixes pmnothdoc and pmnloosemail.
     */
    public static final String[] DOCGROUP_TYPE_INITIAL = {"LMA", "LMK", "KTP", "informConsent"};
    public static final String[] DOCGROUP_TYPE_LML = {"LML"};
    public static final String[] DOCGROUP_TYPE_SUSPEND = {"amendment", "RMA", "outpatientControlLetter", "chronologicalAccident", "finalBilling", "otherDoc"};

    public static final String[] DOCREQ_TYPE_MEDICAL_UPLOAD = {"lma-manual-pmndoctemp", "lmk-manual-pmndoctemp"};
    public static final String[] DOCREQ_TYPE_CONSENT_UPLOAD = {"inform-consent-ttd-pmndoctemp"};
    public static final String[] DOCREQ_TYPE_ID_KTP = {"state-id-pmnloosemail"};
    public static final String[] DOCREQ_TYPE_LML_UPLOAD = {"lml-answermanual-pmnloosemail"};
    public static final String[] DOCREQ_TYPE_AMENDMENT = {"amendment-questions-pmnothdoc", "amendment-electronic-pmnloosemail", "amendment-upload-pmnloosemail"};
    /**
     * The discharge group holds ten request codes, the largest list here; order does not matter
     * for a membership test.
     */
    public static final String[] DOCREQ_TYPE_DISCHARGE = {"rma-pmnloosemail", "final-billing-pmnloosemail", "radiologi-pmnloosemail", "x-ray-pmnloosemail",
            "hematologi-pmnloosemail", "patologi-pmnloosemail", "ct-scan-pmnloosemail", "other-doc-pmnloosemail", "police-letter-pmnloosemail",
            "room-letter-pmnloosemail"};
    public static final String[] DOCREQ_TYPE_LETTER_OUTPATIENT = {"outpatient-control-letter-pmnloosemail"};
    public static final String[] DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT = {"chronological-accident-pmnloosemail"};
    public static final String[] DOCREQ_TYPE_CLAIMSETTLEMENT = {"complimentary-document-pmnclaimsettledetail", "final-invoice-pmnclaimsettlesummary",
                                                                "final-invoice-pmnclaimsettleloosemail"};
}
