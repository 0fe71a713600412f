package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Room of the treatment information sent to BPM: room{level, price, bed}. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PmnMedicalRecordBpmReqDataTreatmentRoom {
    private String level;
    private String price;
    private String bed;
}
