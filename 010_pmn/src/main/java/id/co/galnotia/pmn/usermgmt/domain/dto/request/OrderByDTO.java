package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One ORDER BY entry: prop is a dotted field path, order "asc" or "desc".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderByDTO {

    private String prop;
    private String order;

    public String getProp() { return prop; }
    public void setProp(String prop) { this.prop = prop; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
}
