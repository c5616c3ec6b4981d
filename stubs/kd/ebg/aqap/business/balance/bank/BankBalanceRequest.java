// Stand-in for the host platform's class.
package kd.ebg.aqap.business.balance.bank;

import java.util.List;

import kd.ebg.egf.common.model.bank.BankAcnt;

public class BankBalanceRequest {
    private final BankAcnt acnt;
    private final List<BankAcnt> bankAcntList;

    public BankBalanceRequest(BankAcnt acnt, List<BankAcnt> bankAcntList) {
        this.acnt = acnt;
        this.bankAcntList = bankAcntList;
    }

    public BankAcnt getAcnt() {
        return acnt;
    }

    public List<BankAcnt> getBankAcntList() {
        return bankAcntList;
    }
}
