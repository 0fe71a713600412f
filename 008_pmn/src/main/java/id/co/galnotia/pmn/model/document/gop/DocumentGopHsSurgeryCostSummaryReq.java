/*
 * Groups four outpatient surgery cost summaries under the properties typeI to typeIV, each held as
 * a DocumentGopHsOutSurgeryCostSummaryReq. No constructor creates them, so every slot stays null
 * until its setter or a deserializer fills it.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties
public class DocumentGopHsSurgeryCostSummaryReq {

	/**
	 * All four fields share one type, so only the property name tells them apart.
	 */
	private DocumentGopHsOutSurgeryCostSummaryReq typeI;
	private DocumentGopHsOutSurgeryCostSummaryReq typeII;
	private DocumentGopHsOutSurgeryCostSummaryReq typeIII;
	private DocumentGopHsOutSurgeryCostSummaryReq typeIV;

	public DocumentGopHsOutSurgeryCostSummaryReq getTypeI() {
		return typeI;
	}

	public void setTypeI(DocumentGopHsOutSurgeryCostSummaryReq typeI) {
		this.typeI = typeI;
	}

	public DocumentGopHsOutSurgeryCostSummaryReq getTypeII() {
		return typeII;
	}

	public void setTypeII(DocumentGopHsOutSurgeryCostSummaryReq typeII) {
		this.typeII = typeII;
	}

	public DocumentGopHsOutSurgeryCostSummaryReq getTypeIII() {
		return typeIII;
	}

	public void setTypeIII(DocumentGopHsOutSurgeryCostSummaryReq typeIII) {
		this.typeIII = typeIII;
	}

	public DocumentGopHsOutSurgeryCostSummaryReq getTypeIV() {
		return typeIV;
	}

	public void setTypeIV(DocumentGopHsOutSurgeryCostSummaryReq typeIV) {
		this.typeIV = typeIV;
	}
	
	
}
