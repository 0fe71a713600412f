/*
 * Holds the declaration section of an amendment document, with officer, stamp and signature each
 * defaulting to a single space.
 */
package id.co.galnotia.pmn.model.document.amendment;

import id.co.galnotia.pmn.util.TimeUtil;

public class DocumentGenrateAmendmentDTODeclaration {

    private String hospitalOfficer = " " ;

    /**
     * Evaluated once at construction in TimeUtil's format, so a declaration built inside a new
     * amendment DTO carries that DTO's creation date until setDeclarationDate replaces it.
     */
    private String declarationDate = TimeUtil.getCurrentTimestampDdMmmYyDash() ;

    private String hospitalStamp = " " ;

    private String signature = " ";

    public String getHospitalOfficer() {
        return hospitalOfficer;
    }

    public void setHospitalOfficer(String hospitalOfficer) {
        this.hospitalOfficer = hospitalOfficer;
    }

    public String getDeclarationDate() {
        return declarationDate;
    }

    public void setDeclarationDate(String declarationDate) {
        this.declarationDate = declarationDate;
    }

    public String getHospitalStamp() {
        return hospitalStamp;
    }

    public void setHospitalStamp(String hospitalStamp) {
        this.hospitalStamp = hospitalStamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
