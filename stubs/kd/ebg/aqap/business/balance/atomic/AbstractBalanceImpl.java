// Stand-in for the host platform's class.
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.model.bank.BankAcnt;

public abstract class AbstractBalanceImpl {
    public abstract String pack(BankBalanceRequest bankBalanceRequest);

    public abstract EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String rspStr);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    /** Sets the account of the list whose number the bank returned. */
    protected void setBankAcnt(BalanceInfo balanceInfo, List<BankAcnt> bankAcnts, String accNo) {
        balanceInfo.setBankAcnt(bankAcnts.stream().filter(acnt -> accNo.equals(acnt.getAccNo())).findFirst()
                .orElseThrow(() -> EBExceiptionUtil.serviceException("银行返回的账号不在查询之列:" + accNo)));
    }

    protected void setCurrentBalance(BalanceInfo balanceInfo, String amount) {
        balanceInfo.setCurrentBalance(toAmount(amount));
    }

    protected void setAvailableBalance(BalanceInfo balanceInfo, String amount) {
        balanceInfo.setAvailableBalance(toAmount(amount));
    }

    protected void setBankCurrency(BalanceInfo balanceInfo, String currency) {
        balanceInfo.setBankCurrency(currency);
    }

    private static BigDecimal toAmount(String amount) {
        try {
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            throw EBExceiptionUtil.serviceException("金额格式错误:" + amount);
        }
    }
}
