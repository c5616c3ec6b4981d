// Stand-in for the host platform's class.
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String msg) {
        return String.format("银行返回码:%s，银行返回信息:%s", code, msg);
    }
}
