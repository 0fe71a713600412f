/*
 * Holds the daily billing total; the setter stores CurrencyUtil's rupiah-formatted text instead of
 * the raw input, and the default stays empty.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

import id.co.galnotia.pmn.util.CurrencyUtil;

public class DocumentDailyMonitoringAdditionalDailyBilling {

    private String totalDailyBilling = "";

    public String getTotalDailyBilling() {
        return totalDailyBilling;
    }

    public void setTotalDailyBilling(String totalDailyBilling) {
        this.totalDailyBilling = CurrencyUtil.getCurrencyToRupiahWithDec(totalDailyBilling, false);
    }
}
