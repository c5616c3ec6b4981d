/*
 * Chooses which payment implementation class handles a payment and builds a key that groups
 * payments together. appendData runs pretreatPaymentInfo, which returns the payment unchanged,
 * then calls getBusiImplInfo and copies the chosen implementation name, query implementation name
 * and package key onto the payment. getBusiImplInfo branches on the sub business type. Income is
 * rejected, salary and company payments go to the inner-bank or cross-bank pay implementation by
 * is2SameBank, and plain "pay" is split further through UseConvertor. Any other type throws. The
 * remaining interface methods return null or false.
 */
package kd.ebg.aqap.banks.boimc.dc.service.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.framework.utils.UseConvertor;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBBaseException;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;

public class PretreatmentImpl implements IPretreat {

    public PretreatmentImpl() {
    }

    /**
     * A payee at the same bank goes to BankInnerPayImpl, and any other payee goes to
     * BankCrossPayImpl.
     */
    private void setSubBizType4Company(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) {
        if (paymentInfo.is2SameBank()) {
            busiImplInfo.setImplName(BankInnerPayImpl.class.getName());
        } else {
            busiImplInfo.setImplName(BankCrossPayImpl.class.getName());
        }
    }

    /**
     * Salary payments follow exactly the same routing as company payments.
     */
    private void setSubBizType4Salary(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) throws EBServiceException {
        setSubBizType4Company(paymentInfo, busiImplInfo);
    }


    private void setSubBizType4CapitalAllocation(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) {
        // Capital allocation is always treated as a payment to a company, so the payee flag is
        // forced to "false" before routing.
        paymentInfo.setToIndividual("false");
        if (paymentInfo.is2SameBank()) {
            busiImplInfo.setImplName(BankCrossPayImpl.class.getName());
        } else {
            busiImplInfo.setImplName(BankInnerPayImpl.class.getName());
        }
    }

    @Override
    public void appendData(PaymentInfo paymentInfo) {
        paymentInfo = pretreatPaymentInfo(paymentInfo);
        // getBusiImplInfo must run before the copies below, because it fills the BusiImplInfo they
        // read from, and it throws for unsupported types before anything is copied.
        BusiImplInfo busiImplInfo = getBusiImplInfo(paymentInfo);
        paymentInfo.setImplClassName(busiImplInfo.getImplName());
        paymentInfo.setQueryImplClassName(busiImplInfo.getQueryImplName());
        paymentInfo.setPackageKey(busiImplInfo.getPackageKey());
    }

    private PaymentInfo pretreatPaymentInfo(PaymentInfo paymentInfo) throws EBBaseException {

        return paymentInfo;
    }

    @Override
    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        BusiImplInfo busiImplInfo = new BusiImplInfo();

        // The key joins account, same-bank flag and urgency. For example, account 123, same bank
        // and not urgent give "accNo=123;sameBank=true;urgent=false". Payments with equal values
        // for all three share one key.
        StringBuilder packageKey = new StringBuilder();
        packageKey.append("accNo=").append(paymentInfo.getAccNo());
        packageKey.append(';');
        packageKey.append("sameBank=").append(paymentInfo.is2SameBank());
        packageKey.append(';');
        packageKey.append("urgent=").append(paymentInfo.is2Urgent());

        // Income (batch debit) payments are refused with an exception.
        if ("income".equals(paymentInfo.getSubBizType())) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("内蒙古银行暂未支持批扣业务。", "PretreatmentImpl_0",
                    "ebg-aqap-banks-boimc-dc", new Object[0]));
        } else if ("pay_for_capital_allocation".equals(paymentInfo.getSubBizType())) {
            setSubBizType4CapitalAllocation(paymentInfo, busiImplInfo);
        } else if ("pay_for_salary".equals(paymentInfo.getSubBizType())) {
            setSubBizType4Salary(paymentInfo, busiImplInfo);
        } else if ("pay_for_linkpay".equals(paymentInfo.getSubBizType())) {
            paymentInfo.setImplClassName(null);
        } else if ("pay".equals(paymentInfo.getSubBizType())) {
            // Salary is tested before transfer, so a payment that UseConvertor would class as both
            // is routed as salary. Payments classed as neither fall back to company routing.
            if (UseConvertor.isSalary(paymentInfo)) {
                setSubBizType4Salary(paymentInfo, busiImplInfo);
            } else if (UseConvertor.isTransfer(paymentInfo)) {
                setSubBizType4CapitalAllocation(paymentInfo, busiImplInfo);
            } else {
                setSubBizType4Company(paymentInfo, busiImplInfo);
            }
        } else {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("该业务类型未实现，请检查是否正确。", "PretreatmentImpl_3", "ebg-aqap-banks-boimc-dc", new Object[0]), paymentInfo.getSubBizType()));
        }
        // The key is stored only on branches that do not throw.
        busiImplInfo.setPackageKey(packageKey.toString());
        return busiImplInfo;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest request) {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        // Always returns false for any payment.
        return false;
    }


}
