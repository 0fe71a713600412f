package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** One therapy of a monitoring day (sent to BPM as HitBpmTherapy{therapyName, dosis}). */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Therapy {
    private String name;
    private String dosis;
}
