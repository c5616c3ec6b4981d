/*
 * Checks the Head element of a bank XML reply and returns only when Head/IBSReturnCode equals
 * "000000". Any other code raises a service exception. The two overloads differ in what they do
 * first: one marks the given payments as UNKNOWN with the code and message and reports the journal
 * number, while the other only builds an error tip from the code and message.
 */
package kd.ebg.aqap.banks.boimc.dc.service;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class ResponseChecker {
    public static void checkResponse(List<PaymentInfo> paymentInfos,Element root, String rspStr) {
        Element element = JDomUtils.getChildElementNotNull(root, "Head");
        String returnCode = JDomUtils.getChildTextNotNull(element, "IBSReturnCode");
        if ("000000".equals(returnCode)) {
            return;
        }
        String returnMsg = JDomUtils.getChildText(element, "IBSReturnMsg");
        String jnlNo = JDomUtils.getChildText(element, "IBSJnlNo");
        // The state is written before the throw, so callers holding these PaymentInfo objects keep
        // the bank code and message even though the exception ends the call.
        EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, "", returnCode, returnMsg);
        throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("流水号:%1$s，银行返回码:%2$s。", "ResponseChecker_4", "ebg-aqap-banks-boimc-dc", new Object[0]), jnlNo, returnMsg));
    }


    public static void checkResponse(Element root, String rspStr) {
        Element element = JDomUtils.getChildElementNotNull(root, "Head");
        String returnCode = JDomUtils.getChildTextNotNull(element, "IBSReturnCode");
        if ("000000".equals(returnCode)) {
            return;
        }
        String returnMsg = JDomUtils.getChildText(element, "IBSReturnMsg");
        // Used where no payment list exists, such as balance queries, so nothing is marked and
        // only the error tip is raised.
        throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(returnCode, returnMsg));
    }
}
