package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** Part of the CaseOpen request; no caller reads its members, so unknown properties are ignored. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseProvider {
}
