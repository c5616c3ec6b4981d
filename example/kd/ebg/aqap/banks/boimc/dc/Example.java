/*
 * Runs the plug-in's balance, payment-pretreatment and reply-check code from the command line
 * without the host. main chooses a mode by the first argument, and each mode builds the host's
 * request objects from the remaining arguments, calls the plug-in and prints the result. Bank
 * replies are read from files decoded as GBK, and the packed balance request is only printed. An
 * EBServiceException ends as one error line, while other failures, such as too few arguments,
 * escape main.
 */
package kd.ebg.aqap.banks.boimc.dc;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.ebg.aqap.banks.boimc.dc.service.ResponseChecker;
import kd.ebg.aqap.banks.boimc.dc.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.boimc.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

/**
 * Does the host platform's part: creates the plug-in's classes, hands them what the host would
 * and prints what they return. Modes: balance ACCNO REPLYFILE | pay SUBBIZTYPE ACCNO SAMEBANK
 * URGENT [USE] | check REPLYFILE ACCNO...
 */
public class Example {

    public static void main(String[] args) throws Exception {
        try {
            if ("balance".equals(args[0])) {
                balance(args[1], Path.of(args[2]));
            } else if ("pay".equals(args[0])) {
                pay(args);
            } else {
                // Any first word but balance or pay lands here: args[1] is the reply file and each
                // later argument is an account number.
                check(Path.of(args[1]), Arrays.asList(args).subList(2, args.length));
            }
        } catch (EBServiceException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private static void balance(String accNo, Path replyFile) throws Exception {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        BankBalanceRequest request = new BankBalanceRequest(acnt, List.of(acnt));
        BalanceImpl impl = new BalanceImpl();
        System.out.println(impl.getBizCode() + " " + impl.getBizDesc());
        System.out.println(impl.pack(request));
        for (BalanceInfo info : impl.parse(request, Files.readString(replyFile, Charset.forName("GBK"))).getBalances()) {
            System.out.println(info.getBankAcnt().getAccNo() + " " + info.getBankCurrency() + " balance="
                    + info.getCurrentBalance() + " available=" + info.getAvailableBalance() + " at " + info.getBalanceDateTime());
        }
    }

    private static void pay(String[] args) {
        PaymentInfo payment = new PaymentInfo();
        payment.setSubBizType(args[1]);
        payment.setAccNo(args[2]);
        payment.set2SameBank(args[3]);
        payment.set2Urgent(args[4]);
        payment.setUse(args.length > 5 ? args[5] : null);
        // appendData writes the implementation names, package key and to-individual flag onto this
        // same object for the lines below to print. A sub-type it rejects, such as income, throws
        // to main's catch.
        new PretreatmentImpl().appendData(payment);
        System.out.println("implClassName=" + payment.getImplClassName());
        System.out.println("queryImplClassName=" + payment.getQueryImplClassName());
        System.out.println("packageKey=" + payment.getPackageKey());
        System.out.println("toIndividual=" + payment.getToIndividual());
    }

    private static void check(Path replyFile, List<String> accNos) throws Exception {
        List<PaymentInfo> payments = new ArrayList<>();
        for (String accNo : accNos) {
            PaymentInfo payment = new PaymentInfo();
            payment.setAccNo(accNo);
            payments.add(payment);
        }
        String reply = Files.readString(replyFile, Charset.forName("GBK"));
        try {
            ResponseChecker.checkResponse(payments, JDomUtils.string2Root(reply, "GBK"), reply);
            System.out.println("accepted");
        } catch (EBServiceException e) {
            System.out.println("error: " + e.getMessage());
        }
        // After an accepted reply the state prints as null.
        for (PaymentInfo payment : payments) {
            System.out.println(payment.getAccNo() + " " + payment.getPaymentState() + " " + payment.getBankCode() + " "
                    + payment.getBankMsg());
        }
    }
}
