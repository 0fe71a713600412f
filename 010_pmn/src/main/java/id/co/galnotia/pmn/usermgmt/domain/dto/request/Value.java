/*
 * Keeps the value as a plain Object, so Jackson fills it with whatever JSON type arrives: string,
 * number, boolean, list or map.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One filter value, {"value": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Value {

    private Object value;

    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
}
