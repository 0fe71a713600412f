package id.co.galnotia.pmn.model.policy.client.detail;

import java.util.LinkedHashMap;

/**
 * The client detail row (getPolicyClientDetailBN / getPolicyClientDetailNonBN), passed to the
 * caller as read; no member of it is read in the code.
 */
public class PolicyClientsDetailRespDTO extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
