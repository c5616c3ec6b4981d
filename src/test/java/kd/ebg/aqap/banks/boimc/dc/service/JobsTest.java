/*
 * Tests BalanceImpl, ResponseChecker and PretreatmentImpl directly with hand-built objects and
 * inline XML, with no bank involved. Helpers build a one-account balance request, wrap Map rows in
 * the Message/Head/Body/List shape of a reply, and run a pretreatment for account 622 with urgent
 * set to true. message() asserts that a job throws EBServiceException and returns its text, so a
 * bare message() call is itself the assertion that the call fails.
 */
package kd.ebg.aqap.banks.boimc.dc.service;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.banks.boimc.dc.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.boimc.dc.service.payment.BankCrossPayImpl;
import kd.ebg.aqap.banks.boimc.dc.service.payment.BankInnerPayImpl;
import kd.ebg.aqap.banks.boimc.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.junit.jupiter.api.Test;

class JobsTest {
    private static final String OK_HEAD = "<Head><IBSReturnCode>000000</IBSReturnCode></Head>";
    /**
     * JUnit makes a new instance per test method by default, so each test gets its own
     * BalanceImpl.
     */
    private final BalanceImpl balance = new BalanceImpl();

    private static BankBalanceRequest request(String accNo) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        return new BankBalanceRequest(acnt, List.of(acnt));
    }

    /**
     * The list text is inserted as is, so an empty string yields an empty List element.
     */
    private static String reply(String head, String list) {
        return "<?xml version=\"1.0\" encoding=\"GBK\"?><Message>" + head + "<Body><List>" + list + "</List></Body></Message>";
    }

    private static String message(Runnable job) {
        return assertThrows(EBServiceException.class, job::run).getMessage();
    }

    private static PaymentInfo pretreat(String subBizType, String sameBank, String use) {
        PaymentInfo payment = new PaymentInfo();
        payment.setAccNo("622");
        payment.setSubBizType(subBizType);
        payment.set2SameBank(sameBank);
        payment.set2Urgent("true");
        payment.setUse(use);
        new PretreatmentImpl().appendData(payment);
        return payment;
    }

    @Test
    void balanceRequestCarriesOneAccount() {
        String packed = balance.pack(request("622"));
        assertTrue(packed.contains("encoding=\"GBK\""));
        Element root = JDomUtils.string2Root(packed, "GBK");
        assertEquals("B2EActBalQry", root.getChild("Head").getChildText("TrsCode"));
        assertNotNull(root.getChild("Head").getChildText("ERPTrsTimestamp"));
        assertEquals("622", root.getChild("Body").getChild("List").getChild("Map").getChildText("AcNo"));
        message(() -> balance.pack(null));
        message(() -> balance.pack(request(null)));
    }

    @Test
    void balanceReplyGivesTheMatchedAccountsBalance() {
        BankBalanceRequest request = request("622");
        // BigDecimal equality counts scale, so the parsed amounts must keep the reply's digits:
        // 12.50 read as 12.5 would fail the check below.
        BalanceInfo info = balance.parse(request, reply(OK_HEAD, "<Map><AcNo>622</AcNo><ReturnCode>000000</ReturnCode>"
                + "<ReturnMsg>OK</ReturnMsg><Currency>CNY</Currency><Balance>12.50</Balance><AvailBal>10</AvailBal></Map>"))
                .getBalances().get(0);
        // assertSame requires the request's own BankAcnt object, not a new one holding the same
        // number.
        assertSame(request.getAcnt(), info.getBankAcnt());
        assertEquals(new BigDecimal("12.50"), info.getCurrentBalance());
        assertEquals(new BigDecimal("10"), info.getAvailableBalance());
        assertEquals("CNY", info.getBankCurrency());
    }

    @Test
    void balanceReplyErrorsThrowWithTheBanksWords() {
        // This reply has no Body, so the message must come from the head check alone.
        String head = message(() -> balance.parse(request("622"), "<Message><Head><IBSReturnCode>E1</IBSReturnCode>"
                + "<IBSReturnMsg>busy</IBSReturnMsg></Head></Message>"));
        assertTrue(head.contains("E1") && head.contains("busy"), head);
        assertEquals("银行返回的结果数为空。", message(() -> balance.parse(request("622"), reply(OK_HEAD, ""))));
        // The head succeeds here, so the failure comes from the row's own ReturnCode.
        String entry = message(() -> balance.parse(request("622"), reply(OK_HEAD,
                "<Map><AcNo>622</AcNo><ReturnCode>E2</ReturnCode><ReturnMsg>closed</ReturnMsg></Map>")));
        assertTrue(entry.contains("E2") && entry.contains("closed"), entry);
    }

    @Test
    void failingPaymentHeadMarksEveryPaymentUnknown() {
        // List.of gives a fixed list, but its PaymentInfo elements stay mutable, and the elements
        // are all that checkResponse changes.
        List<PaymentInfo> payments = List.of(new PaymentInfo(), new PaymentInfo());
        Element ok = JDomUtils.string2Root(reply(OK_HEAD, ""), "GBK");
        ResponseChecker.checkResponse(payments, ok, "");
        assertNull(payments.get(0).getPaymentState());
        Element failed = JDomUtils.string2Root("<Message><Head><IBSReturnCode>E3</IBSReturnCode>"
                + "<IBSReturnMsg>frozen</IBSReturnMsg><IBSJnlNo>J9</IBSJnlNo></Head></Message>", "GBK");
        assertTrue(message(() -> ResponseChecker.checkResponse(payments, failed, "")).contains("J9"));
        for (PaymentInfo payment : payments) {
            assertEquals(PaymentState.UNKNOWN, payment.getPaymentState());
            assertEquals("E3", payment.getBankCode());
            assertEquals("frozen", payment.getBankMsg());
        }
    }

    @Test
    void pretreatmentPicksImplementationAndPackageKey() {
        String inner = BankInnerPayImpl.class.getName();
        String cross = BankCrossPayImpl.class.getName();
        // The package key joins the account, same-bank and urgent values as key=value pairs
        // separated by semicolons.
        PaymentInfo pay = pretreat("pay", "false", "other");
        assertEquals(cross, pay.getImplClassName());
        assertEquals("accNo=622;sameBank=false;urgent=true", pay.getPackageKey());
        assertEquals(inner, pretreat("pay_for_salary", "true", null).getImplClassName());
        // Capital allocation takes the cross-bank class even when same bank is true, and marks the
        // payment as not to an individual.
        PaymentInfo allocation = pretreat("pay_for_capital_allocation", "true", null);
        assertEquals(cross, allocation.getImplClassName());
        assertEquals("false", allocation.getToIndividual());
        // Use transfer switches a pay to another bank over to the same-bank class.
        assertEquals(inner, pretreat("pay", "false", "transfer").getImplClassName());
        // Link pay gets no implementation rather than an error, while income and refund throw.
        assertNull(pretreat("pay_for_linkpay", "true", null).getImplClassName());
        message(() -> pretreat("income", "true", null));
        message(() -> pretreat("refund", "true", null));
    }
}
