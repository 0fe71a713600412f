package id.co.galnotia.pmn.model.admission;

import java.io.Serializable;

/**
 * Base of audited store records; its callers use no member of its own.
 */
public abstract class AbstractAuditingEntity implements Serializable {
}
