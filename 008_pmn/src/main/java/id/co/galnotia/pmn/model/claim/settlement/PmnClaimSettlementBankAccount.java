/*
 * Holds one bank account record as a mutable bean with no validation: an id, a laCode, bank code
 * and name, account number and holder, a priority flag and virtual-account fields. The String
 * fields start null, and id and both booleans start at 0 and false.
 */
package id.co.galnotia.pmn.model.claim.settlement;

public class PmnClaimSettlementBankAccount {
	private long id;
	private String laCode;
	private String bankCode;
	private String bankName;
	private String bankAccount;
	private String accountName;
	/**
	 * Primitive, so it reads false until set and can never be null, unlike the String fields.
	 */
	private boolean priority;
	private String virtualAccount;
	/**
	 * The field name starts with capitals, so the accessors are isVAFlag and setVAFlag; the
	 * setter's parameter is vAFlag, which is why it assigns without this.
	 */
	private boolean VAFlag;
	private String aliasNameVa;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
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
	
	public String getVirtualAccount() {
		return virtualAccount;
	}
	
	public void setVirtualAccount(String virtualAccount) {
		this.virtualAccount = virtualAccount;
	}
	
	public boolean isVAFlag() {
		return VAFlag;
	}
	
	public void setVAFlag(boolean vAFlag) {
		VAFlag = vAFlag;
	}
	
	public String getBankAccount() {
		return bankAccount;
	}
	
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	
	public String getAliasNameVa() {
		return aliasNameVa;
	}
	
	public void setAliasNameVa(String aliasNameVa) {
		this.aliasNameVa = aliasNameVa;
	}
}
