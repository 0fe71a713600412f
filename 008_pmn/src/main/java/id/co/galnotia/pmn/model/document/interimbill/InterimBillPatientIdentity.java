package id.co.galnotia.pmn.model.document.interimbill;

/** Part of the unused InterimBillModel; no code reads its members. */
public class InterimBillPatientIdentity {
}
