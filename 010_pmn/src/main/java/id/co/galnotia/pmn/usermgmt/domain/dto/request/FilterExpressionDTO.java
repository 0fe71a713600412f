/*
 * Request holder placing a simple expression and a logical expression side by side in separate
 * fields. Nothing here makes exactly one of them set, so either, both or neither may be present,
 * and the reader of this object decides which to use.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.request;

public class FilterExpressionDTO {

    private SimpleExpression simpleExpression;
    private LogicalExpression logicalExpression;

    public SimpleExpression getSimpleExpression() {
        return simpleExpression;
    }

    public void setSimpleExpression(SimpleExpression simpleExpression) {
        this.simpleExpression = simpleExpression;
    }

    public LogicalExpression getLogicalExpression() {
        return logicalExpression;
    }

    public void setLogicalExpression(LogicalExpression logicalExpression) {
        this.logicalExpression = logicalExpression;
    }
}
