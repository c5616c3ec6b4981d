// Stand-in for the host platform's class.
package kd.ebg.aqap.common.framework.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class UseConvertor {
    public static boolean isSalary(PaymentInfo paymentInfo) {
        return "salary".equals(paymentInfo.getUse());
    }

    public static boolean isTransfer(PaymentInfo paymentInfo) {
        return "transfer".equals(paymentInfo.getUse());
    }
}
