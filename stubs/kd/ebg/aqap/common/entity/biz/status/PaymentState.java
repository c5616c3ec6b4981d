// Stand-in for the host platform's class.
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState {
    UNKNOWN
}
