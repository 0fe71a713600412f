/*
 * Builds the subject and body text for three kinds of notification mail by passing the arguments
 * to String.format with format strings from TemplateMailConstant. The three body builders share
 * one step: a nursingFlag of "inpatient" or "outpatient", matched case-insensitively, becomes a
 * fixed label, and any other value becomes an empty string. Besides serialVersionUID the class
 * keeps no state, so its methods can be called in any order.
 */
package id.co.galnotia.pmn.mail.service;

import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.mail.constant.TemplateMailConstant;

import java.io.Serializable;

public class MailBodyService implements Serializable {
	private static final long serialVersionUID = 1L;
	@NonBlocking
	public String createSubjectHnwi(String type, String nomorPolish,String name) {
		// The format string receives type, nomorPolish and name in that order. String.format
		// ignores extra arguments but throws if the template has more specifiers than the three
		// given.
		String subjectMail =  String.format(TemplateMailConstant.GET_PLAIN_SUBJECT_HNWI, type,nomorPolish,name);
		return subjectMail;
	}
	
	/**
	 * The parameters list nomorPolish before type, but the template below receives type first.
	 * Callers must follow the parameter list, not the template's order.
	 */
	@NonBlocking
	public String createBodyMailHnwi(String nomorPolish,String type,String name,String dob,String hospital,String admissionDate, String admissionId,String plan,String nursingFlag) {
		// A null nursingFlag throws NullPointerException here. "INPATIENT" still maps to the
		// inpatient label, while an unmatched value such as "daycare" leaves nursing empty.
		String nursing = "";
		if(nursingFlag.equalsIgnoreCase("inpatient") ) {
			nursing = "Rawat Inap";
		} else if (nursingFlag.equalsIgnoreCase("outpatient")) {
			nursing = "Rawat Jalan";
		} 
		
		String bodyMail = String.format(TemplateMailConstant.GET_PLAIN_TEMPLATE_HNWI, type,nomorPolish,name,dob,hospital,admissionDate,admissionId,plan,nursing);
		return bodyMail;
	}
	
	@NonBlocking
	public String createSubjectDecissionPruhub(String type, String policyNo,String name) {
		String subjectMail =  String.format(TemplateMailConstant.GET_PLAIN_SUBJECT_DECISSION_PRUHUB, type,policyNo,name);
		return subjectMail;
	}
	
	@NonBlocking
	public String createBodyMailDecissionPruhub(String type, String policyNo, String name,String admissionId,String nursingFlag, String message) {
		String nursing = "";
		if(nursingFlag.equalsIgnoreCase("inpatient") ) {
			nursing = "Rawat Inap";
		} else if (nursingFlag.equalsIgnoreCase("outpatient")) {
			nursing = "Rawat Jalan";
		} 
		String bodyMail = String.format(TemplateMailConstant.GET_PLAIN_TEMPLACE_DECISSION_PRUHUB, type,policyNo,name,admissionId,nursing,message);
		return bodyMail;
	}
	
	@NonBlocking
	public String createSubjectPulse(String type, String policyNo,String name) {
		String subjectMail =  String.format(TemplateMailConstant.GET_PLAIN_SUBJECT_PULSE, type,policyNo,name);
		return subjectMail;
	}
	
	@NonBlocking
	public String createBodyMailPulse(String type, String policyNo, String name,String admissionId,String nursingFlag, String message) {
		String nursing = "";
		if(nursingFlag.equalsIgnoreCase("inpatient") ) {
			nursing = "Rawat Inap";
		} else if (nursingFlag.equalsIgnoreCase("outpatient")) {
			nursing = "Rawat Jalan";
		} 
		String bodyMail = String.format(TemplateMailConstant.GET_PLAIN_TEMPLACE_PULSE, type,policyNo,name,admissionId,nursing,message);
		return bodyMail;
	}
}
