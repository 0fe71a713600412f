/*
 * Wraps a list of rider code strings under the riderCode property; the list is stored and returned
 * as given and stays null until set.
 */
package id.co.galnotia.pmn.model.document.log;

import java.util.List;

public class GetHSRiderCode {
    private List<String> riderCode;

    public List<String> getRiderCode() {
        return riderCode;
    }

    public void setRiderCode(List<String> riderCode) {
        this.riderCode = riderCode;
    }
}
