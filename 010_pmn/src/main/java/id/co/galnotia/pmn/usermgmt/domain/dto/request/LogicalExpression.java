package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Accepted in a filter but read by nothing; its content is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogicalExpression {
}
