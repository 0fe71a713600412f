/*
 * Holds one tpacode string and is marked Serializable; its only field is a String, so the whole
 * object can go through Java serialization.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

public class LifeAsiaTPACode implements Serializable {

    private String tpacode;

    public String getTpacode() {
        return tpacode;
    }

    public void setTpacode(String tpacode) {
        this.tpacode = tpacode;
    }

}
