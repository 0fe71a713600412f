package id.co.galnotia.pmn.model.document.lml;

/** Part of the unused DocumentGenerateLmlHospitalDTO; no code reads its members. */
public class DocumentGenerateLmlRoomDTO {
}
