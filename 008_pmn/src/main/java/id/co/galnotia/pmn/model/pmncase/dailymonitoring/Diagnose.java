/*
 * Diagnosis data for one monitoring entry. Text fields cover diagnose, keluhanSaatIni, the current
 * and additional diagnose with their Icd fields, keluhanTambahan and a date. An open map holds any
 * extra named values.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.HashMap;
import java.util.Map;

public class Diagnose {
    private  String diagnose;
    private  String keluhanSaatIni;
    private  String currentDiagnose;
    private  String currentIcd;
    private  String additionalDiagnose;
    private  String additionalIcd;
    private  String keluhanTambahan;
    /**
     * The date is a plain string, and no format is parsed or checked here.
     */
    private  String date;

    /**
     * Created with the object, and no setter replaces it, so it is never null;
     * setAdditionalProperty adds to this same map.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getKeluhanSaatIni() {
        return keluhanSaatIni;
    }

    public void setKeluhanSaatIni(String keluhanSaatIni) {
        this.keluhanSaatIni = keluhanSaatIni;
    }

    public String getCurrentDiagnose() {
        return currentDiagnose;
    }

    public void setCurrentDiagnose(String currentDiagnose) {
        this.currentDiagnose = currentDiagnose;
    }

    public String getCurrentIcd() {
        return currentIcd;
    }

    public void setCurrentIcd(String currentIcd) {
        this.currentIcd = currentIcd;
    }

    public String getAdditionalDiagnose() {
        return additionalDiagnose;
    }

    public void setAdditionalDiagnose(String additionalDiagnose) {
        this.additionalDiagnose = additionalDiagnose;
    }

    public String getAdditionalIcd() {
        return additionalIcd;
    }

    public void setAdditionalIcd(String additionalIcd) {
        this.additionalIcd = additionalIcd;
    }

    public String getKeluhanTambahan() {
        return keluhanTambahan;
    }

    public void setKeluhanTambahan(String keluhanTambahan) {
        this.keluhanTambahan = keluhanTambahan;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live map, so callers can read or change its entries directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds one entry. A repeated name replaces the earlier value, because HashMap.put overwrites;
     * HashMap also accepts a null name or null value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
