// Stand-in for the host platform's class.
package kd.ebg.aqap.common.model;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;

/** A payment; the flags same-bank, urgent and to-individual are kept as "true"/"false". */
public class PaymentInfo {
    private String accNo;
    private String subBizType;
    private String sameBank;
    private String urgent;
    private String toIndividual;
    private String use;
    private String implClassName;
    private String queryImplClassName;
    private String packageKey;
    private PaymentState paymentState;
    private String bankCode;
    private String bankMsg;

    public boolean is2SameBank() {
        return Boolean.parseBoolean(sameBank);
    }

    public boolean is2Urgent() {
        return Boolean.parseBoolean(urgent);
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getSubBizType() {
        return subBizType;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    public void set2SameBank(String sameBank) {
        this.sameBank = sameBank;
    }

    public void set2Urgent(String urgent) {
        this.urgent = urgent;
    }

    public String getToIndividual() {
        return toIndividual;
    }

    public void setToIndividual(String toIndividual) {
        this.toIndividual = toIndividual;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getImplClassName() {
        return implClassName;
    }

    public void setImplClassName(String implClassName) {
        this.implClassName = implClassName;
    }

    public String getQueryImplClassName() {
        return queryImplClassName;
    }

    public void setQueryImplClassName(String queryImplClassName) {
        this.queryImplClassName = queryImplClassName;
    }

    public String getPackageKey() {
        return packageKey;
    }

    public void setPackageKey(String packageKey) {
        this.packageKey = packageKey;
    }

    public PaymentState getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(PaymentState paymentState) {
        this.paymentState = paymentState;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setBankMsg(String bankMsg) {
        this.bankMsg = bankMsg;
    }
}
