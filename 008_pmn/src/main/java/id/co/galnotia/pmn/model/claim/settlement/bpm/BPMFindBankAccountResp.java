/*
 * Describes one bank account linked to an laCode as a mutable bean. Its no-argument constructor
 * fills every field with a non-null default, while the all-argument constructor stores exactly
 * what it is given.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

public class BPMFindBankAccountResp {

    private Integer id;
    private String laCode;
    private String bankCode;
    private String bankName;
    private String bankAccount;
    private String accountName;
    /**
     * A primitive, so it always reads true or false, never null.
     */
    private boolean priority;

    /**
     * Defaults are id 0, empty strings and priority false, so getters on a fresh instance never
     * return null until a setter or the other constructor passes one in.
     */
    public BPMFindBankAccountResp() {
        this.id = 0;
        this.laCode = "";
        this.bankCode = "";
        this.bankName = "";
        this.bankAccount = "";
        this.accountName = "";
        this.priority = false;
    }

    /**
     * Arguments are stored in the order listed with no null checks, so passing null here undoes
     * the non-null defaults of the other constructor.
     */
    public BPMFindBankAccountResp(Integer id, String laCode, String bankCode, String bankName, String bankAccount, String accountName, boolean priority) {
        this.id = id;
        this.laCode = laCode;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.accountName = accountName;
        this.priority = priority;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }
}
