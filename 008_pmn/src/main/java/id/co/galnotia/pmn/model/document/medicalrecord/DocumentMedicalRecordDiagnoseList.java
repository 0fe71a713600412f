/*
 * Carries 26 numbered check values and 26 numbered date strings as a Jackson-mapped bean with no
 * logic beyond get and set. Each check field is renamed by @JsonProperty, so the bean reads and
 * writes the keys check1 to check26. The date fields keep their Java names, dateDiagnosisDate1 to
 * dateDiagnosisDate26. Every field starts as null, unlike the empty-string presets of the other
 * record sections, so callers reading an unfilled instance get null back.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentMedicalRecordDiagnoseList {

	/**
	 * Jackson joins this annotated field with getcheck_1 and setcheck_1 because all three share
	 * the implicit name check_1, so the rename to check1 covers both reading and writing. If the
	 * field's name stopped matching the accessors, Jackson would see two separate properties, one
	 * keyed check1 and one keyed check_1.
	 */
	@JsonProperty("check1")
	private String check_1;
	@JsonProperty("check2")
	private String check_2;
	@JsonProperty("check3")
	private String check_3;
	@JsonProperty("check4")
	private String check_4;
	@JsonProperty("check5")
	private String check_5;
	@JsonProperty("check6")
	private String check_6;
	@JsonProperty("check7")
	private String check_7;
	@JsonProperty("check8")
	private String check_8;
	@JsonProperty("check9")
	private String check_9;
	/**
	 * Two-digit numbers follow the same pattern: the field check_10 maps to the key check10, and
	 * check_10 is not a key this bean declares.
	 */
	@JsonProperty("check10")
	private String check_10;
	@JsonProperty("check11")
	private String check_11;
	@JsonProperty("check12")
	private String check_12;
	@JsonProperty("check13")
	private String check_13;
	@JsonProperty("check14")
	private String check_14;
	@JsonProperty("check15")
	private String check_15;
	@JsonProperty("check16")
	private String check_16;
	@JsonProperty("check17")
	private String check_17;
	@JsonProperty("check18")
	private String check_18;
	@JsonProperty("check19")
	private String check_19;
	@JsonProperty("check20")
	private String check_20;
	@JsonProperty("check21")
	private String check_21;
	@JsonProperty("check22")
	private String check_22;
	@JsonProperty("check23")
	private String check_23;
	@JsonProperty("check24")
	private String check_24;
	@JsonProperty("check25")
	private String check_25;
	/**
	 * Both numbered series stop at 26. Code that walks them by number must end there, since there
	 * is no check_27 or dateDiagnosisDate27.
	 */
	@JsonProperty("check26")
	private String check_26;
	/**
	 * The date fields carry no annotation, so each is exposed under the name Jackson derives from
	 * its getter; for example, getDateDiagnosisDate1 gives dateDiagnosisDate1. The values are
	 * plain strings with no date parsing, so whatever format arrives is kept as is.
	 */
	private String dateDiagnosisDate1;
	private String dateDiagnosisDate2;
	private String dateDiagnosisDate3;
	private String dateDiagnosisDate4;
	private String dateDiagnosisDate5;
	private String dateDiagnosisDate6;
	private String dateDiagnosisDate7;
	private String dateDiagnosisDate8;
	private String dateDiagnosisDate9;
	private String dateDiagnosisDate10;
	private String dateDiagnosisDate11;
	private String dateDiagnosisDate12;
	private String dateDiagnosisDate13;
	private String dateDiagnosisDate14;
	private String dateDiagnosisDate15;
	private String dateDiagnosisDate16;
	private String dateDiagnosisDate17;
	private String dateDiagnosisDate18;
	private String dateDiagnosisDate19;
	private String dateDiagnosisDate20;
	private String dateDiagnosisDate21;
	private String dateDiagnosisDate22;
	private String dateDiagnosisDate23;
	private String dateDiagnosisDate24;
	private String dateDiagnosisDate25;
	private String dateDiagnosisDate26;
	
	/**
	 * Jackson strips "get" from getcheck_1, leaving check_1, the same implicit name as the field,
	 * which is what ties this getter to the check1 key. It returns null until setcheck_1 runs or
	 * mapped input supplies check1, so a caller that concatenates or compares the value must allow
	 * for null.
	 */
	public String getcheck_1() {
		return check_1;
	}
	/**
	 * Stores the value as given, null or empty included, with no trimming or validation. Every
	 * setter in this class behaves the same way.
	 */
	public void setcheck_1(String check_1) {
		this.check_1 = check_1;
	}
	public String getcheck_2() {
		return check_2;
	}
	public void setcheck_2(String check_2) {
		this.check_2 = check_2;
	}
	public String getcheck_3() {
		return check_3;
	}
	/**
	 * For example, reading {"check3":"x","dateDiagnosisDate3":"y"} calls this setter with x and
	 * setDateDiagnosisDate3 with y, and leaves the other 50 fields null.
	 */
	public void setcheck_3(String check_3) {
		this.check_3 = check_3;
	}
	public String getcheck_4() {
		return check_4;
	}
	public void setcheck_4(String check_4) {
		this.check_4 = check_4;
	}
	public String getcheck_5() {
		return check_5;
	}
	public void setcheck_5(String check_5) {
		this.check_5 = check_5;
	}
	public String getcheck_6() {
		return check_6;
	}
	public void setcheck_6(String check_6) {
		this.check_6 = check_6;
	}
	public String getcheck_7() {
		return check_7;
	}
	public void setcheck_7(String check_7) {
		this.check_7 = check_7;
	}
	public String getcheck_8() {
		return check_8;
	}
	public void setcheck_8(String check_8) {
		this.check_8 = check_8;
	}
	public String getcheck_9() {
		return check_9;
	}
	public void setcheck_9(String check_9) {
		this.check_9 = check_9;
	}
	public String getcheck_10() {
		return check_10;
	}
	public void setcheck_10(String check_10) {
		this.check_10 = check_10;
	}
	public String getcheck_11() {
		return check_11;
	}
	public void setcheck_11(String check_11) {
		this.check_11 = check_11;
	}
	public String getcheck_12() {
		return check_12;
	}
	public void setcheck_12(String check_12) {
		this.check_12 = check_12;
	}
	public String getcheck_13() {
		return check_13;
	}
	public void setcheck_13(String check_13) {
		this.check_13 = check_13;
	}
	public String getcheck_14() {
		return check_14;
	}
	public void setcheck_14(String check_14) {
		this.check_14 = check_14;
	}
	public String getcheck_15() {
		return check_15;
	}
	public void setcheck_15(String check_15) {
		this.check_15 = check_15;
	}
	public String getcheck_16() {
		return check_16;
	}
	public void setcheck_16(String check_16) {
		this.check_16 = check_16;
	}
	public String getcheck_17() {
		return check_17;
	}
	public void setcheck_17(String check_17) {
		this.check_17 = check_17;
	}
	public String getcheck_18() {
		return check_18;
	}
	public void setcheck_18(String check_18) {
		this.check_18 = check_18;
	}
	public String getcheck_19() {
		return check_19;
	}
	public void setcheck_19(String check_19) {
		this.check_19 = check_19;
	}
	public String getcheck_20() {
		return check_20;
	}
	public void setcheck_20(String check_20) {
		this.check_20 = check_20;
	}
	public String getcheck_21() {
		return check_21;
	}
	public void setcheck_21(String check_21) {
		this.check_21 = check_21;
	}
	public String getcheck_22() {
		return check_22;
	}
	public void setcheck_22(String check_22) {
		this.check_22 = check_22;
	}
	public String getcheck_23() {
		return check_23;
	}
	public void setcheck_23(String check_23) {
		this.check_23 = check_23;
	}
	public String getcheck_24() {
		return check_24;
	}
	public void setcheck_24(String check_24) {
		this.check_24 = check_24;
	}
	public String getcheck_25() {
		return check_25;
	}
	public void setcheck_25(String check_25) {
		this.check_25 = check_25;
	}
	public String getcheck_26() {
		return check_26;
	}
	public void setcheck_26(String check_26) {
		this.check_26 = check_26;
	}
	
	
	/**
	 * A check and its date are paired by number only through their names. Nothing in this class
	 * links them, so keeping the two in step is up to the callers.
	 */
	public String getDateDiagnosisDate1() {
		return dateDiagnosisDate1;
	}
	/**
	 * The value is never converted to a date type, so any ordering or comparison done on these
	 * fields works on text, not on calendar dates.
	 */
	public void setDateDiagnosisDate1(String dateDiagnosisDate1) {
		this.dateDiagnosisDate1 = dateDiagnosisDate1;
	}
	public String getDateDiagnosisDate2() {
		return dateDiagnosisDate2;
	}
	public void setDateDiagnosisDate2(String dateDiagnosisDate2) {
		this.dateDiagnosisDate2 = dateDiagnosisDate2;
	}
	public String getDateDiagnosisDate3() {
		return dateDiagnosisDate3;
	}
	public void setDateDiagnosisDate3(String dateDiagnosisDate3) {
		this.dateDiagnosisDate3 = dateDiagnosisDate3;
	}
	public String getDateDiagnosisDate4() {
		return dateDiagnosisDate4;
	}
	public void setDateDiagnosisDate4(String dateDiagnosisDate4) {
		this.dateDiagnosisDate4 = dateDiagnosisDate4;
	}
	public String getDateDiagnosisDate5() {
		return dateDiagnosisDate5;
	}
	public void setDateDiagnosisDate5(String dateDiagnosisDate5) {
		this.dateDiagnosisDate5 = dateDiagnosisDate5;
	}
	public String getDateDiagnosisDate6() {
		return dateDiagnosisDate6;
	}
	public void setDateDiagnosisDate6(String dateDiagnosisDate6) {
		this.dateDiagnosisDate6 = dateDiagnosisDate6;
	}
	public String getDateDiagnosisDate7() {
		return dateDiagnosisDate7;
	}
	public void setDateDiagnosisDate7(String dateDiagnosisDate7) {
		this.dateDiagnosisDate7 = dateDiagnosisDate7;
	}
	public String getDateDiagnosisDate8() {
		return dateDiagnosisDate8;
	}
	public void setDateDiagnosisDate8(String dateDiagnosisDate8) {
		this.dateDiagnosisDate8 = dateDiagnosisDate8;
	}
	public String getDateDiagnosisDate9() {
		return dateDiagnosisDate9;
	}
	public void setDateDiagnosisDate9(String dateDiagnosisDate9) {
		this.dateDiagnosisDate9 = dateDiagnosisDate9;
	}
	public String getDateDiagnosisDate10() {
		return dateDiagnosisDate10;
	}
	public void setDateDiagnosisDate10(String dateDiagnosisDate10) {
		this.dateDiagnosisDate10 = dateDiagnosisDate10;
	}
	public String getDateDiagnosisDate11() {
		return dateDiagnosisDate11;
	}
	public void setDateDiagnosisDate11(String dateDiagnosisDate11) {
		this.dateDiagnosisDate11 = dateDiagnosisDate11;
	}
	public String getDateDiagnosisDate12() {
		return dateDiagnosisDate12;
	}
	public void setDateDiagnosisDate12(String dateDiagnosisDate12) {
		this.dateDiagnosisDate12 = dateDiagnosisDate12;
	}
	public String getDateDiagnosisDate13() {
		return dateDiagnosisDate13;
	}
	public void setDateDiagnosisDate13(String dateDiagnosisDate13) {
		this.dateDiagnosisDate13 = dateDiagnosisDate13;
	}
	public String getDateDiagnosisDate14() {
		return dateDiagnosisDate14;
	}
	public void setDateDiagnosisDate14(String dateDiagnosisDate14) {
		this.dateDiagnosisDate14 = dateDiagnosisDate14;
	}
	public String getDateDiagnosisDate15() {
		return dateDiagnosisDate15;
	}
	public void setDateDiagnosisDate15(String dateDiagnosisDate15) {
		this.dateDiagnosisDate15 = dateDiagnosisDate15;
	}
	public String getDateDiagnosisDate16() {
		return dateDiagnosisDate16;
	}
	public void setDateDiagnosisDate16(String dateDiagnosisDate16) {
		this.dateDiagnosisDate16 = dateDiagnosisDate16;
	}
	public String getDateDiagnosisDate17() {
		return dateDiagnosisDate17;
	}
	public void setDateDiagnosisDate17(String dateDiagnosisDate17) {
		this.dateDiagnosisDate17 = dateDiagnosisDate17;
	}
	public String getDateDiagnosisDate18() {
		return dateDiagnosisDate18;
	}
	public void setDateDiagnosisDate18(String dateDiagnosisDate18) {
		this.dateDiagnosisDate18 = dateDiagnosisDate18;
	}
	public String getDateDiagnosisDate19() {
		return dateDiagnosisDate19;
	}
	public void setDateDiagnosisDate19(String dateDiagnosisDate19) {
		this.dateDiagnosisDate19 = dateDiagnosisDate19;
	}
	public String getDateDiagnosisDate20() {
		return dateDiagnosisDate20;
	}
	public void setDateDiagnosisDate20(String dateDiagnosisDate20) {
		this.dateDiagnosisDate20 = dateDiagnosisDate20;
	}
	public String getDateDiagnosisDate21() {
		return dateDiagnosisDate21;
	}
	public void setDateDiagnosisDate21(String dateDiagnosisDate21) {
		this.dateDiagnosisDate21 = dateDiagnosisDate21;
	}
	public String getDateDiagnosisDate22() {
		return dateDiagnosisDate22;
	}
	public void setDateDiagnosisDate22(String dateDiagnosisDate22) {
		this.dateDiagnosisDate22 = dateDiagnosisDate22;
	}
	public String getDateDiagnosisDate23() {
		return dateDiagnosisDate23;
	}
	public void setDateDiagnosisDate23(String dateDiagnosisDate23) {
		this.dateDiagnosisDate23 = dateDiagnosisDate23;
	}
	public String getDateDiagnosisDate24() {
		return dateDiagnosisDate24;
	}
	public void setDateDiagnosisDate24(String dateDiagnosisDate24) {
		this.dateDiagnosisDate24 = dateDiagnosisDate24;
	}
	public String getDateDiagnosisDate25() {
		return dateDiagnosisDate25;
	}
	public void setDateDiagnosisDate25(String dateDiagnosisDate25) {
		this.dateDiagnosisDate25 = dateDiagnosisDate25;
	}
	/**
	 * The last getter in the date series. Serialization writes its value under
	 * dateDiagnosisDate26, and it stays null unless set.
	 */
	public String getDateDiagnosisDate26() {
		return dateDiagnosisDate26;
	}
	public void setDateDiagnosisDate26(String dateDiagnosisDate26) {
		this.dateDiagnosisDate26 = dateDiagnosisDate26;
	}
}
