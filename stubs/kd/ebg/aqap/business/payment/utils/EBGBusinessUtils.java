// Stand-in for the host platform's class.
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {
    /** Sets the state and the bank's code and message on every payment; this stand-in keeps no state message. */
    public static void setPaymentState(List<PaymentInfo> paymentInfos, PaymentState state, String stateMsg,
            String bankCode, String bankMsg) {
        for (PaymentInfo paymentInfo : paymentInfos) {
            paymentInfo.setPaymentState(state);
            paymentInfo.setBankCode(bankCode);
            paymentInfo.setBankMsg(bankMsg);
        }
    }
}
