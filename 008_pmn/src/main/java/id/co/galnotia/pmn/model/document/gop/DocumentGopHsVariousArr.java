/*
 * Wraps a list of DocumentGopHsVariousCost rows. The constructor starts with an empty ArrayList,
 * so adding through getVariousCost() works at once. setVariousCost replaces that list with the
 * caller's own, which may be null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsVariousArr {

	private List<DocumentGopHsVariousCost> variousCost;

	public DocumentGopHsVariousArr() {
		variousCost = new ArrayList<>();
	}
	
	public List<DocumentGopHsVariousCost> getVariousCost() {
		return variousCost;
	}

	public void setVariousCost(List<DocumentGopHsVariousCost> variousCost) {
		this.variousCost = variousCost;
	}
	
}
