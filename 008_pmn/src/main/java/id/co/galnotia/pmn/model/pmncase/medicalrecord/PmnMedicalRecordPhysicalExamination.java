package id.co.galnotia.pmn.model.pmncase.medicalrecord;

/** Part of the unused detail holders (PmnMedicalRecordLmaDetail/LmkDetail/Management/HospitalConfinement); no code reads its members. */
public class PmnMedicalRecordPhysicalExamination {
}
