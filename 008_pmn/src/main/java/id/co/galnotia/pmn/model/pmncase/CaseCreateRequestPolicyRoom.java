package id.co.galnotia.pmn.model.pmncase;

/** Part of CaseCreateRequestPolicy, which nothing reads; no member of it is used. */
public class CaseCreateRequestPolicyRoom {
}
