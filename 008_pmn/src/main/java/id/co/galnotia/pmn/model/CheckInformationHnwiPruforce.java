package id.co.galnotia.pmn.model;

import java.util.List;

import lombok.Data;

/** Body of the HNWI information check: the client numbers to look up. */
@Data
public class CheckInformationHnwiPruforce {
    private List<String> clientNum;
}
