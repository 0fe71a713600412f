/*
 * Maps a permission string to the operation names it grants; its single constant ties
 * ClaimSettlement:ClaimSettlement to all eight OP_ names in ApplicationConstant.
 */
package id.co.galnotia.pmn.claim.settlement.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {

	CLAIMSETTLEMENT_CLAIMSETTLEMENT("ClaimSettlement:ClaimSettlement", new String[] { "pmnSummaryInvoice",
			"pmnFindInvoice", "pmnFindInvoiceDetail", "pmnCaseList", "pmnCreateInvoice", "pmnBankAccount", "pmnRevisiInvoice", "pmnCalculateDiscountTax"});

	private String permission;
	private String[] operations;

	SecurityConstant(String permission, String[] operations) {
		this.permission = permission;
		this.operations = operations;
	}

	@NonBlocking
	public String getPermission() {
		return this.permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	/**
	 * Returns the stored array itself, and the setters change the one enum instance that every
	 * caller sees.
	 */
	public String[] getOperations() {
		return operations;
	}

	public void setOperations(String[] operations) {
		this.operations = operations;
	}

}
