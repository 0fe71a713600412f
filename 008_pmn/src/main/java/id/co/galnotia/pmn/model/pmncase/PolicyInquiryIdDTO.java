/*
 * Carries one clientId string.
 */
package id.co.galnotia.pmn.model.pmncase;

public class PolicyInquiryIdDTO {
    /**
     * The field has package-private access, so other classes in this package can read and write it
     * directly without the accessors.
     */
    String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
