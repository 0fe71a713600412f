/*
 * Holds a policy number together with its rider, plan, status and numbering fields as a
 * serializable bean. It is built either empty and filled through the setters, or all at once
 * through the full constructor, and it does no validation or conversion.
 */
package id.co.galnotia.pmn.model.policy;

import java.io.Serializable;

public class PolicyInquiryPCHC implements Serializable
{

	/**
	 * Primitive, so a bean built with the no-argument constructor reads false until setFlag is
	 * called.
	 */
	private boolean flag;
	private String policyNumber;
	private String rcdDate;
	private String riderCode;
	private String riderDesc;
	private String plan;
	private String status;
	/**
	 * Numbering fields are strings, so a value such as "01" stays "01" instead of becoming 1.
	 */
	private String coverageNo;
	private String lifeNo;
	private String riderNo;

	public PolicyInquiryPCHC()
	{
	}

	/**
	 * Parameter order must match exactly: every parameter after flag is a String, so passing
	 * riderDesc where riderCode belongs, or swapping lifeNo and riderNo, compiles and silently
	 * stores values in the wrong fields.
	 */
	public PolicyInquiryPCHC(final boolean flag, final String policyNumber, final String rcdDate, final String riderCode,
							 final String riderDesc, final String plan, final String status, final String coverageNo, final String lifeNo,
							 final String riderNo)
	{
		this.flag = flag;
		this.policyNumber = policyNumber;
		this.rcdDate = rcdDate;
		this.riderCode = riderCode;
		this.riderDesc = riderDesc;
		this.plan = plan;
		this.status = status;
		this.coverageNo = coverageNo;
		this.lifeNo = lifeNo;
		this.riderNo = riderNo;
	}

	public boolean isFlag()
	{
		return flag;
	}

	public void setFlag(final boolean flag)
	{
		this.flag = flag;
	}

	public String getPolicyNumber()
	{
		return policyNumber;
	}

	public void setPolicyNumber(final String policyNumber)
	{
		this.policyNumber = policyNumber;
	}

	public String getRcdDate()
	{
		return rcdDate;
	}

	public void setRcdDate(final String rcdDate)
	{
		this.rcdDate = rcdDate;
	}

	public String getRiderCode()
	{
		return riderCode;
	}

	public void setRiderCode(final String riderCode)
	{
		this.riderCode = riderCode;
	}

	public String getRiderDesc()
	{
		return riderDesc;
	}

	public void setRiderDesc(final String riderDesc)
	{
		this.riderDesc = riderDesc;
	}

	public String getPlan()
	{
		return plan;
	}

	public void setPlan(final String plan)
	{
		this.plan = plan;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(final String status)
	{
		this.status = status;
	}

	public String getCoverageNo()
	{
		return coverageNo;
	}

	public void setCoverageNo(final String coverageNo)
	{
		this.coverageNo = coverageNo;
	}

	public String getLifeNo()
	{
		return lifeNo;
	}

	public void setLifeNo(final String lifeNo)
	{
		this.lifeNo = lifeNo;
	}

	public String getRiderNo()
	{
		return riderNo;
	}

	public void setRiderNo(final String riderNo)
	{
		this.riderNo = riderNo;
	}
}
