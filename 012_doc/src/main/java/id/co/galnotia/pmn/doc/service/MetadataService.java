/*
 * Fills an UploadDirectMetadata for a document upload. getMetaUpload first uses getDocIdandSubDoc
 * to pick a DocId code and Sub_Doc label from the given type array and type string. It then stamps
 * fixed vendor and main-document values, trims the hospital code, and reformats the timestamp,
 * date-of-birth and admission date through TimeUtil. The metadata object passed in is changed in
 * place and returned, so the caller's own instance carries every update. getInfoUpload separately
 * builds a new UploadDirectInfo from an upload request's extension and filename, and the class
 * holds no fields.
 */
package id.co.galnotia.pmn.doc.service;

import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.upload.PmnDocumentUpload;
import id.co.galnotia.pmn.model.document.upload.UploadDirectInfo;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.TimeUtil;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Has no fields, so calls on one instance share no state and their results depend only on the
 * arguments.
 */
public class MetadataService {
	
	/**
	 * Returns the same metadata instance it receives, after classification and formatting.
	 * metadata must be non-null and carry a non-null hospital code, because the code is split
	 * without a null check. The type array passed as type decides the classification branch by
	 * identity.
	 */
	@NonBlocking
	public UploadDirectMetadata getMetaUpload(PmnDocumentUpload docRequestUpload,PmnDocument docRequest,UploadDirectMetadata metadata,Timestamp timestamp,String[] type) {
		
		// The type string comes from the upload request when one is given, otherwise from
		// docRequest. Because of this, docRequest must be non-null whenever docRequestUpload is
		// null.
		if(docRequestUpload == null){
			// Reassigning is harmless because getDocIdandSubDoc always returns the same object it
			// was given.
			metadata=this.getDocIdandSubDoc(type,docRequest.getType(),metadata);
		}else{
			metadata=this.getDocIdandSubDoc(type,docRequestUpload.getType(),metadata);
		}	
		
		metadata.setVendor_Name("PMN");
		metadata.setMain_Doc("PMNN");
		// Keeps only the text after the last "::". For example, "RS01::123" splits into ["RS01",
		// "123"] and becomes "123". A code without "::" yields a one-element array and is kept
		// whole.
		String[] arrHostCode = metadata.getHospital_Code().split("::");
		metadata.setHospital_Code((arrHostCode[arrHostCode.length-1]!=null)?arrHostCode[arrHostCode.length-1]:"0");

		// Timestamp.getTime gives epoch milliseconds, so this plain Date carries the same instant
		// for the metadata formatter.
		Date timestamps = new Date(timestamp.getTime());
		metadata.settIME_STAMP(TimeUtil.toMetadataFormat(timestamps));
		// The date of birth is converted only when present, so a null stays null. Otherwise it is
		// parsed with fromSimpleTime and re-rendered with toTimestampYyMmDd, which means the
		// stored value must already match the format fromSimpleTime reads.
		if(null != metadata.getlA_DOB()){
			Date dobDate = TimeUtil.fromSimpleTime(metadata.getlA_DOB());
			String dob = TimeUtil.toTimestampYyMmDd(dobDate);
			metadata.setlA_DOB(dob);
		}
		// The admission date is read with the year-month-day-with-time parser and written back in
		// the same metadata format used for the timestamp. A null admission date is left
		// unchanged.
		if(null != metadata.getAdmission_Date()){
			Date admDate = TimeUtil.fromTimestampYyMmDdWithTime(metadata.getAdmission_Date());
			
			metadata.setAdmission_Date(TimeUtil.toMetadataFormat(admDate));
		}

		return metadata;
	}
	
	// arrType is matched by reference against the DocumentConstant arrays
	@NonBlocking
	private UploadDirectMetadata getDocIdandSubDoc(String[] arrType, String type, UploadDirectMetadata metadata){
		// An array with equal contents that is a different instance matches no branch here, so the
		// metadata keeps whatever DocId and Sub_Doc it already had.
		if(arrType==DocumentConstant.DOCREQ_TYPE_MEDICAL){
			if(arrType[0].equals(type)){
				metadata.setDocId("21010103");
				metadata.setSub_Doc("Electronic LMA");
				return metadata;
			}
			else if(arrType[1].equals(type)){
				metadata.setDocId("21010105");
				metadata.setSub_Doc("Electronic LMK");
				return metadata;
			}
			else if(arrType[2].equals(type)){
				metadata.setDocId("21010104");
				metadata.setSub_Doc("Manual LMA");
				return metadata;
			}
			else if(arrType[3].equals(type)){
				metadata.setDocId("21010106");
				metadata.setSub_Doc("Manual LMK");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD){
			if(arrType[0].equals(type)){
				metadata.setDocId("21010104");
				metadata.setSub_Doc("Manual LMA");
				return metadata;
			}
			else{
				metadata.setDocId("21010106");
				metadata.setSub_Doc("Manual LMK");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_CONSENT){
			if(arrType[0].equals(type)){
				metadata.setDocId("21010101");
				metadata.setSub_Doc("Inform Consent, Non TTD");
				return metadata;
			}
			else{
				metadata.setDocId("21010102");
				metadata.setSub_Doc("Inform Consent, TTD");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LOG){
			metadata.setDocId("21010109");
			metadata.setSub_Doc("LOG (letter of Guarantee)");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LML){
			if(arrType[1].equals(type)){
				metadata.setDocId("21010108");
				metadata.setSub_Doc("LML Answer");
				return metadata;
			}
			else if(arrType[0].equals(type)){
				metadata.setDocId("21010107");
				metadata.setSub_Doc("LML Questions");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LML_UPLOAD){
			metadata.setDocId("21010108");
			metadata.setSub_Doc("LML Answer");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_GOP){
			metadata.setDocId("21010110");
			metadata.setSub_Doc("GOP (Guarantee of Payment)");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DISCHARGE){
			// Indexes 0 through 9 are tested in order, and the first equal entry wins. A type
			// matching none of them leaves DocId and Sub_Doc unchanged.
			if(arrType[0].equals(type)){				
				metadata.setDocId("21010114");
				metadata.setSub_Doc("Resume Medis Akhir (RMA)");
				return metadata;
			}
			else if(arrType[1].equals(type)){
				metadata.setDocId("21010119");
				metadata.setSub_Doc("Final Billing");
				return metadata;
			}
			else if(arrType[2].equals(type)){
				metadata.setDocId("21010120");
				metadata.setSub_Doc("Radiologi");
				return metadata;
			}
			else if(arrType[3].equals(type)){
				metadata.setDocId("21010121");
				metadata.setSub_Doc("Hasil X-Ray");
				return metadata;
			}
			if(arrType[4].equals(type)){
				metadata.setDocId("21010122");
				metadata.setSub_Doc("Hematologi");
				return metadata;
			}	
			else if(arrType[5].equals(type)){
				metadata.setDocId("21010123");
				metadata.setSub_Doc("Patologi");
				return metadata;
			}
			else if(arrType[6].equals(type)){
				metadata.setDocId("21010124");
				metadata.setSub_Doc("CT-Scan");
				return metadata;
			}
			else if(arrType[7].equals(type)){
				metadata.setDocId("21010199");
				metadata.setSub_Doc("Dokumen PMN Lainnya");
				return metadata;
			}
			else if(arrType[8].equals(type)){
				metadata.setDocId("21010125");
				metadata.setSub_Doc("Surat Dari Kepolisian");
				return metadata;
			}
			else if(arrType[9].equals(type)){
				metadata.setDocId("21010126");
				metadata.setSub_Doc("Surat Keterangan Kamar");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_CASEMONITORING){
			metadata.setDocId("21010127");
			metadata.setSub_Doc("Daily Billing");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_INTERIM_BILL){
			metadata.setDocId("21010168");
			metadata.setSub_Doc("Interim Bill");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT){
			// Indexes 1 and 2 map to the same final-invoice values. Index 2 is compared ignoring
			// case, so any casing of that entry matches.
			if(arrType[0].equals(type)){
				metadata.setDocId("21010129");
				metadata.setSub_Doc("Settlement Complimentary Document");
				return metadata;
			}
			else if(arrType[1].equals(type)){
				metadata.setDocId("21010128");
				metadata.setSub_Doc("Settlement Final Invoice");
				return metadata;
			}
			else if(arrType[2].equalsIgnoreCase(type)){
				metadata.setDocId("21010128");
				metadata.setSub_Doc("Settlement Final Invoice");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER){
			metadata.setDocId("21010115");
			metadata.setSub_Doc("Surat Referensi Dokter");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LAB_RESULT){
			metadata.setDocId("21010116");
			metadata.setSub_Doc("Lab Test Result");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_REJECT_LETTER){
			metadata.setDocId("21010117");
			metadata.setSub_Doc("Surat Penolakan Penjaminan");
			if(arrType[3].equals(type)){	
				metadata.setDocId("21010135");
				metadata.setSub_Doc("Surat Penolakan Penjaminan, Outpatient");
			}else{
				if(arrType[2].equals(type)){
					metadata.setDocId("21010139");
					metadata.setSub_Doc("Surat Penolakan Top UP LOG");
					return metadata;
				}else if(arrType[4].equals(type)){
					metadata.setDocId("21010137");
					metadata.setSub_Doc("Surat Penolakan PRE Booking (LOG)");
					return metadata;
				}else{
					metadata.setDocId("21010117");
					metadata.setSub_Doc("Surat Penolakan Penjaminan");
					return metadata;
				}
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_ID_KTP){
			metadata.setDocId("21010118");
			metadata.setSub_Doc("ID KTP");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_TOPUP_LOG){
			// None of these branches returns early. Indexes 0 and 1 share the same values, and a
			// type matching none of indexes 0 to 3 leaves the previous DocId and Sub_Doc.
			if (arrType[0].equals(type)) {
				metadata.setDocId("21010113");
				metadata.setSub_Doc("TopUp Log");
			} else if (arrType[1].equals(type)) {
				metadata.setDocId("21010113");
				metadata.setSub_Doc("TopUp Log");
			} else if(arrType[2].equals(type)) {
				metadata.setDocId("21010131");
				metadata.setSub_Doc("TopUp Log (BLANK)");
			} else if (arrType[3].equals(type)) {
				metadata.setDocId("21010130");
				metadata.setSub_Doc("Approval TopUp LOG");
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION){
			metadata.setDocId("21010133");
			metadata.setSub_Doc("Form Komplikasi");
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT){
			metadata.setDocId("21010133");
			metadata.setSub_Doc("Surat Kontrol Rawat Jalan");
		}else if(arrType==DocumentConstant.DOQREQ_GOP_OUTPATIENT){
			metadata.setSub_Doc("GOP (Guarantee of payment) Outpatient");
			metadata.setDocId("21010134");
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_PREBOOKING){
			metadata.setSub_Doc("Approval PRE Booking (LOG)");
			metadata.setDocId("21010136");
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_AMENDMENT){
			// All three amendment labels share one DocId and differ only in Sub_Doc. An unmatched
			// type leaves both fields unchanged.
			if(arrType[1].equals(type)){
				metadata.setDocId("21010140");
				metadata.setSub_Doc("Amendment Electronic");
				return metadata;
			}else if(arrType[0].equals(type)){
				metadata.setDocId("21010140");
				metadata.setSub_Doc("Amendment Questions");
				return metadata;
			}else if(arrType[2].equals(type)){
				metadata.setDocId("21010140");
				metadata.setSub_Doc("Amendment Upload");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD){
			metadata.setDocId("21010141");
			metadata.setSub_Doc("Kartu Prudential");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER){
			metadata.setDocId("21010142");
			metadata.setSub_Doc("Surat kuasa");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN){
			metadata.setDocId("21010143");
			metadata.setSub_Doc("Surat Kuasa (format RS untuk LIN)");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT){
			metadata.setDocId("21010144");
			metadata.setSub_Doc("Kronologis Kecelakaan");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_PBO){
			metadata.setDocId("21010145");
			metadata.setSub_Doc("PBO");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_SPT){
			metadata.setDocId("21010146");
			metadata.setSub_Doc("SPT ( Surat Pengantar Tindakan)");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION){
			metadata.setDocId("21010167");
			metadata.setSub_Doc("SPT ( Surat Pengantar Tindakan) Admission");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_KUISIONER){
			metadata.setDocId("21010147");
			metadata.setSub_Doc("Kuesioner Nasabah");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS){
			metadata.setDocId("21010148");
			metadata.setSub_Doc("SK Revisi Info Medis");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE){
			metadata.setDocId("21010149");
			metadata.setSub_Doc("SK Revisi Final Invoice");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE){
			metadata.setDocId("21010150");
			metadata.setSub_Doc("Revisi Invoice");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING){
			metadata.setDocId("21010151");
			metadata.setSub_Doc("Perincian Biaya Akhir");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_RECIPE){
			metadata.setDocId("21010152");
			metadata.setSub_Doc("Resep");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DETAIL_LAB){
			metadata.setDocId("21010153");
			metadata.setSub_Doc("Perincian Laboratorium");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_HEART_CHECK){
			metadata.setDocId("21010154");
			metadata.setSub_Doc("Hasil Pemeriksaan Jantung");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT){
			metadata.setDocId("21010155");
			metadata.setSub_Doc("Hasil Laporan Operasi");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_OFFERING){
			metadata.setDocId("21010156");
			metadata.setSub_Doc("Surat Penawaran atas tinjau ulang polis (proses reUW)");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING){
			metadata.setDocId("21010157");
			metadata.setSub_Doc("Seluruh dokumen Prebooking");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT){
			metadata.setDocId("21010158");
			metadata.setSub_Doc("Seluruh dokumen OP");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT){
			metadata.setDocId("21010159");
			metadata.setSub_Doc("Seluruh Dokumen IP");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE){
			metadata.setDocId("21010160");
			metadata.setSub_Doc("Seluruh Dokumen Discharge");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT){
			metadata.setDocId("21010161");
			metadata.setSub_Doc("Perubahan Bank Account ");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DISCOUNT){
			metadata.setDocId("21010162");
			metadata.setSub_Doc("Rebate - Discount");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DOCTOR_CONSULT){
			metadata.setDocId("21010163");
			metadata.setSub_Doc("Hasil Konsultasi Dokter");
			return metadata;
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_GOP_HS){
			if(arrType[0].equalsIgnoreCase(type)){
				metadata.setDocId("21010110");
				metadata.setSub_Doc("GOP (Guarantee of Payment)");
				return metadata;
			}else{
				metadata.setSub_Doc("GOP (Guarantee of payment) Outpatient");
				metadata.setDocId("21010134");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING){
			// Indexes 1 and 2 share a DocId but keep separate Sub_Doc labels. All comparisons
			// ignore case, and an unmatched type leaves the fields unchanged.
			if(arrType[0].equalsIgnoreCase(type)){
				metadata.setDocId("21010164");
				metadata.setSub_Doc("Daily Monitoring Blank");
				return metadata;
			}else if(arrType[1].equalsIgnoreCase(type)){
				metadata.setDocId("21010165");
				metadata.setSub_Doc("Manual Daily Monitoring");
				return metadata;
			}else if(arrType[2].equalsIgnoreCase(type)){
				metadata.setDocId("21010165");
				metadata.setSub_Doc("Form Daily Monitoring");
				return metadata;
			}
		}else if(arrType==DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT){
			metadata.setDocId("21010166");
			metadata.setSub_Doc("Laporan Hasil Tindakan Medis");
			return metadata;
		}

		// This is reached when a branch sets values without returning or when nothing matched. In
		// both cases it returns the same instance.
		return metadata;
	}

	/**
	 * Builds a new UploadDirectInfo rather than changing the request. The file extension is copied
	 * into both the extension and mime fields, and the filename is lowercased, so "Scan.PDF"
	 * becomes "scan.pdf". docRequest and its filename must be non-null, since toLowerCase is
	 * called directly.
	 */
	@NonBlocking
	public UploadDirectInfo getInfoUpload(PmnDocumentUpload docRequest) {
		UploadDirectInfo info = new UploadDirectInfo();

		info.setFileExtension(docRequest.getFileExtension());
		info.setMime(docRequest.getFileExtension());
		info.setFilename(docRequest.getFilename().toLowerCase());

		return info;
	}

}
