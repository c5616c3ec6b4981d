/*
 * Queries one account's current-day balance from the bank and turns the reply into a single
 * BalanceInfo. pack builds a GBK XML Message with a Head carrying transaction code B2EActBalQry
 * and a timestamp, and a Body/List/Map carrying the account number. parse reads that reply in two
 * stages. First the shared head check runs, then the first List entry's own ReturnCode must also
 * be "000000" before currency, book balance and available balance are read. A failure at either
 * stage raises a service exception.
 */
package kd.ebg.aqap.banks.boimc.dc.service.balance;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.boimc.dc.service.ResponseChecker;
import kd.ebg.aqap.banks.boimc.dc.service.utils.DateFormatter;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.ITodayBatchBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BalanceImpl extends AbstractBalanceImpl implements ITodayBatchBalance {

    EBGLogger logger = EBGLogger.getInstance().getLogger(BalanceImpl.class);

    /**
     * 组装查询余额报文
     */
    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        // A null request is rejected before any XML is built.
        if (bankBalanceRequest == null) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("查询余额的账号信息为空。", "BalanceImpl_0",
                    "ebg-aqap-banks-boimc-dc", new Object[0]));
        }

        BankAcnt bankAcnt = bankBalanceRequest.getAcnt();

        Element element = new Element("Message");
        Element head = new Element("Head");
        JDomUtils.addChild(element, head);
        JDomUtils.addChild(head, "TrsCode", "B2EActBalQry"); //交易码
        // The timestamp comes from the current clock at packing time, not from the request.
        JDomUtils.addChild(head, "ERPTrsTimestamp", DateFormatter.format2DateTime(new Date())); //交易时间戳

        Element body = new Element("Body");
        JDomUtils.addChild(element, body);

        Element list = new Element("List");
        JDomUtils.addChild(body, list);

        // The message tree is built before this check, so a missing account or account number
        // discards it and throws instead of sending a message with an empty List.
        if (bankAcnt != null && bankAcnt.getAccNo() != null) {
            logger.info("账号：" + bankAcnt.getAccNo());
            Element map = new Element("Map");
            JDomUtils.addChild(list, map);

            JDomUtils.addChild(map, "AcNo", bankAcnt.getAccNo());
            // Only one Map is ever added, so each request asks for exactly one account. The
            // encoding here must match the GBK used when parse reads the reply.
            return JDomUtils.root2String(element, "GBK");
        } else {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("查询余额业务缺少账号信息。", "BalanceImpl_1",
                    "ebg-aqap-banks-boimc-dc", new Object[0]));
        }
    }


    /**
     * 解析报文并封装余额数据
     */
    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String rspStr) {
        bankBalanceRequest.getAcnt();
        BalanceInfo balanceInfo = new BalanceInfo();

        //判断是否正常返回
        Element root = JDomUtils.string2Root(rspStr, "GBK");
        // A head code other than "000000" throws here, so the Body is read only for replies that
        // passed the head check.
        ResponseChecker.checkResponse(root, "");

        //解析Body
        Element body = JDomUtils.getChildElementNotNull(root, "Body");
        Element list = JDomUtils.getChildElementNotNull(body, "List");
        List<Element> entries = list.getChildren();

        //解析Body节点下数据
        if (entries == null || entries.size() == 0) {
            logger.error("查询余额返回结果数为空");
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行返回的结果数为空。", "BalanceImpl_3",
                    "ebg-aqap-banks-boimc-dc", new Object[0]));
        }
        // Only the first entry is used, and any further entries in List are ignored.
        Element entry = entries.get(0);

        String accNo = JDomUtils.getChildTextNotNull(entry, "AcNo"); //账号
        // The account number echoed by the bank is handed with the request's account list to the
        // inherited setBankAcnt, so the result is tied to the account the bank reports.
        setBankAcnt(balanceInfo, bankBalanceRequest.getBankAcntList(), accNo);

        String returnCode = JDomUtils.getChildTextNotNull(entry, "ReturnCode", ResManager.loadKDString("响应码", "BalanceImpl_6",
                "ebg-aqap-banks-boimc-dc", new Object[0]));//响应码
        String returnMsg = JDomUtils.getChildTextNotNull(entry, "ReturnMsg", ResManager.loadKDString("响应消息", "BalanceImpl_7",
                "ebg-aqap-banks-boimc-dc", new Object[0])); //响应消息

        // This per-entry code is separate from the head code. For example, a reply with head code
        // "000000" and entry ReturnCode "100001" passes the head check but still ends in the
        // exception below.
        if ("000000".equals(returnCode)) {
            String bankCurrencyString = JDomUtils.getChildTextNotNull(entry, "Currency", ResManager.loadKDString("币种", "BalanceImpl_8",
                    "ebg-aqap-banks-boimc-dc", new Object[0])); //币种
            String currentBalance = JDomUtils.getChildTextNotNull(entry, "Balance", ResManager.loadKDString("账面余额", "BalanceImpl_9",
                    "ebg-aqap-banks-boimc-dc", new Object[0]));  //当前余额
            String availableBalance = JDomUtils.getChildTextNotNull(entry, "AvailBal", ResManager.loadKDString("可用余额", "BalanceImpl_10",
                    "ebg-aqap-banks-boimc-dc", new Object[0])); //可用余额

            // The balance time is the local time at parsing. No time field is read from the reply.
            balanceInfo.setBalanceDateTime(LocalDateTime.now());
            setCurrentBalance(balanceInfo, currentBalance);
            setAvailableBalance(balanceInfo, availableBalance);
            setBankCurrency(balanceInfo, bankCurrencyString);

            // The response always holds exactly one balance on success.
            List<BalanceInfo> balances = new ArrayList<>(1);
            balances.add(balanceInfo);
            return new EBBankBalanceResponse(balances);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(returnCode, returnMsg));
        }
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // Matches the TrsCode that pack writes into the Head.
        return "B2EActBalQry";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("当日余额查询", "BalanceImpl_14", "ebg-aqap-banks-boimc-dc",
                new Object[0]);
    }
}
