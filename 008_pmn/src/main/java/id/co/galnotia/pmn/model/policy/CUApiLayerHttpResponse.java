package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Reply of the CU API layer; status 0 is success. An instance no reply was decoded into keeps
 * status -1, so callers do not take it for a success.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CUApiLayerHttpResponse {
    private int status = -1;
    private Object result;
}
