/*
 * Maps each permission string to the operation names it grants, using the operation constants from
 * ApplicationConstant. Both entries list the same seven operations in the same order, so a caller
 * with either permission can reach the same operations.
 */
package id.co.galnotia.pmn.casedischarge.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
	DISCHARGE_DISCHARGE(	
		"Discharge:Discharge", 
		new String[] { 
			ApplicationConstant.OP_CASE_DISCHARGE_SEARCH,
			ApplicationConstant.OP_CASE_DISCHARGE_SUMMARY, 
			ApplicationConstant.OP_CASE_DISCHARGE_INITIAL,
			ApplicationConstant.OP_FINAL_MEDICAL_RECORD, 
			ApplicationConstant.OP_CASE_DISCHARGE_PENDING,
			ApplicationConstant.OP_CASE_DISCHARGE_CANCEL,
			ApplicationConstant.OP_CASE_DISCHARGE_CANCEL_REASON
		}
	),

	OUTPATIENT_OUTPATIENT(	
		"Outpatient:Outpatient", 
		new String[] { 
			ApplicationConstant.OP_CASE_DISCHARGE_SEARCH,
			ApplicationConstant.OP_CASE_DISCHARGE_SUMMARY,
			ApplicationConstant.OP_CASE_DISCHARGE_INITIAL,
			ApplicationConstant.OP_FINAL_MEDICAL_RECORD,
			ApplicationConstant.OP_CASE_DISCHARGE_PENDING,
			ApplicationConstant.OP_CASE_DISCHARGE_CANCEL,
			ApplicationConstant.OP_CASE_DISCHARGE_CANCEL_REASON
		}
	);
	
	private String permission;
	/**
	 * The getter returns this array itself. The setters change the enum constant, which exists
	 * once per run, so any change made through them is seen by every user of that constant until
	 * the process ends.
	 */
	private String[] operations;
	
	SecurityConstant(String permission, String[] operations) {
		this.permission = permission;
		this.operations = operations;
	}

	@NonBlocking
	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String[] getOperations() {
		return operations;
	}

	public void setOperations(String[] operations) {
		this.operations = operations;
	}
}
