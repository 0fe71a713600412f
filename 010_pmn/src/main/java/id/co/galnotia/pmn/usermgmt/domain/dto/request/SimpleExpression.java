/*
 * Binds one filter expression as four lists that Jackson fills in body order, so positions line up
 * only as the caller sends them.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Parallel lists: lhs[i] (field path) pairs with value[i]; op holds the operators and con the
 * connectives.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleExpression {

    private List<String> lhs;
    private List<String> op;
    /**
     * Each entry is a Value wrapper, so the body gives value as a list of wrapper objects, not
     * bare values.
     */
    private List<Value> value;
    private List<String> con;

    public List<String> getLhs() { return lhs; }
    public void setLhs(List<String> lhs) { this.lhs = lhs; }
    public List<String> getOp() { return op; }
    public void setOp(List<String> op) { this.op = op; }
    public List<Value> getValue() { return value; }
    public void setValue(List<Value> value) { this.value = value; }
    public List<String> getCon() { return con; }
    public void setCon(List<String> con) { this.con = con; }
}
